/*
 * Exposes two offline-download endpoints as RxJava Singles: one fetches the user's offline video
 * list, the other clears all downloads and returns the server's response object. Each takes the
 * token directly from the caller and emits the body's data on a success status. A failure status
 * is mapped through getErrorName using the error body text, and a missing data field or a
 * transport failure becomes the inherited error.
 */
package com.sellatix.meditation.feature.shared.repository

import com.sellatix.meditation.feature.shared.base.BaseRepository
import com.sellatix.meditation.feature.shared.model.response.base.BaseArrayResponse
import com.sellatix.meditation.feature.shared.model.response.base.BaseResponse
import com.sellatix.meditation.feature.shared.model.response.coursedetails.likevideo.CourseDetailsLikedVideoResponse
import com.sellatix.meditation.feature.shared.model.response.offlineVideo.OfflineVideo
import com.sellatix.meditation.utils.extensions.getSubscription
import io.reactivex.Single

class OfflineVideoRepository : BaseRepository() {

    fun getOfflineVideos(token: String): Single<List<OfflineVideo>> {
        return Single.create { e ->
            apiService.getOfflineVideo(token).getSubscription().subscribe({ response ->
                if (response.isSuccessful) {
                    if ((response.body() as BaseArrayResponse<OfflineVideo>?)?.data != null) {
                        // The check above already found body and data non-null, so these !! do not
                        // throw.
                        e.onSuccess(response.body()!!.data!!)
                    } else
                        e.onError(error)
                } else
                    e.onError(getErrorName(response.errorBody()?.string()))
            }, {
                e.onError(error)
            }).apply { e.setDisposable(this) }
        }
    }

    fun deleteAllDownloads(token: String): Single<CourseDetailsLikedVideoResponse> {
        return Single.create { e ->
            apiService.clearAllDownloads(token).getSubscription().subscribe({ response ->
                println("Response code in clear download is ${response.code()}")
                if (response.isSuccessful) {
                    if ((response.body() as BaseResponse<CourseDetailsLikedVideoResponse>?)?.data != null) {
                        e.onSuccess(response.body()?.data!!)
                    } else
                        e.onError(error)
                } else
                    e.onError(getErrorName(response.errorBody()?.string()))
            }, {
                e.onError(error)
            }).apply { e.setDisposable(this) }
        }
    }
}
