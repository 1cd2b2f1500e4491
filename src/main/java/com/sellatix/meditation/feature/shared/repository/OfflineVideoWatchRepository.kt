/*
 * Requests the offline video list for the given token through apiService.getOfflineVideo and emits
 * it as an RxJava Single, handling success and errors the same way as
 * OfflineVideoRepository.getOfflineVideos.
 */
package com.sellatix.meditation.feature.shared.repository

import com.sellatix.meditation.feature.shared.base.BaseRepository
import com.sellatix.meditation.feature.shared.model.response.base.BaseArrayResponse
import com.sellatix.meditation.feature.shared.model.response.offlineVideo.OfflineVideo
import com.sellatix.meditation.utils.extensions.getSubscription
import io.reactivex.Single

class OfflineVideoWatchRepository : BaseRepository() {

    fun deleteOfflineVideo(token: String): Single<List<OfflineVideo>> {
        return Single.create { e ->
            apiService.getOfflineVideo(token).getSubscription().subscribe({ response ->
                if (response.isSuccessful) {
                    // A null body or null data on a success status emits the inherited error; an
                    // empty list is emitted as-is.
                    if ((response.body() as BaseArrayResponse<OfflineVideo>?)?.data != null) {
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
}
