/*
 * Deletes a playlist, or a single video from a playlist, through apiService and returns each
 * result as an RxJava Single. Both methods subscribe to the call via getSubscription and link that
 * subscription to the emitter. They succeed only for a successful response with a non-null body,
 * and any other HTTP response becomes an error from getErrorName on the error body.
 */
package com.sellatix.meditation.feature.shared.repository

import com.sellatix.meditation.feature.shared.base.BaseRepository
import com.sellatix.meditation.feature.shared.model.response.coursedetails.likevideo.DataMainClass
import com.sellatix.meditation.feature.shared.model.response.mylibrarydetails.MyLibraryVideoDelete
import com.sellatix.meditation.utils.extensions.getSubscription
import io.reactivex.Single

class MyLibraryDetailsRepository : BaseRepository() {
    fun deletePlayList(token: String,id: Int): Single<DataMainClass> {
        return Single.create { e ->
            val apiCall = apiService.deletePlaylist(token,id)
            getSubscription(apiCall).subscribe({ response ->


                if (response.isSuccessful) {
                    if (response.body() != null) {
                        e.onSuccess(response.body()!!)
                    }
                    else{
                        e.onError(error)
                    }
                } else {
                    e.onError(getErrorName(response.errorBody()?.string()))
                }

            }, {
                // Request failures are rewrapped as a new Throwable that holds only the localized
                // message, so the original exception type and stack are not passed on.
                e.onError(Throwable(it.localizedMessage))
            }).let {
                e.setDisposable(
                    it
                )
            }
        }
    }
fun deleteVideo(token: String,playlistId: Int,videoId:Int): Single<List<MyLibraryVideoDelete>> {
    return Single.create { e ->
        val apiCall = apiService.deleteVideo("video-to-playlist/$playlistId/$videoId",token)
        getSubscription(apiCall).subscribe({ response ->


            if (response.isSuccessful) {
                if (response.body() != null) {
                    // A body with null data is reported as an error.
                    response.body()!!.data?.let { it1 ->
                        e.onSuccess(it1)
                    } ?: e.onError(error)
                }
                else{
                    e.onError(error)
                }
            } else {
                e.onError(getErrorName(response.errorBody()?.string()))
            }

        }, {
            e.onError(Throwable(it.localizedMessage))
        }).let {
            e.setDisposable(
                it
            )
        }
    }
}
}
