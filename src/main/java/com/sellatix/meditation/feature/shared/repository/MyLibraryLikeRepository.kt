/*
 * Fetches the liked playlists for the given token as an RxJava Single, passing the token and
 * Constants.limit to apiService. A successful response whose body and data are non-null emits that
 * list. Any other HTTP response becomes an error from getErrorName on the error body.
 */
package com.sellatix.meditation.feature.shared.repository

import com.sellatix.meditation.feature.shared.base.BaseRepository
import com.sellatix.meditation.feature.shared.model.response.mylibrarylike.PlaylistLikeResponse
import com.sellatix.meditation.utils.constants.Constants
import com.sellatix.meditation.utils.extensions.getSubscription
import io.reactivex.Single

class MyLibraryLikeRepository : BaseRepository() {
    fun getLikePlaylist(token: String): Single<List<PlaylistLikeResponse>> {
        return Single.create { e ->
            getSubscription(apiService.getLikePlaylist(token, Constants.limit))
                .subscribe({ response ->
                    if (response.isSuccessful) {
                        if (response.body() != null) {
                            // A body with null data is reported as an error.
                            response.body()!!.data?.let { it1 ->
                                e.onSuccess(it1)
                            } ?: e.onError(error)
                        } else {
                            e.onError(error)
                        }
                    } else {
                        e.onError(getErrorName(response.errorBody()?.string()))
                    }

                }, {

                    // Request failures are not forwarded; the inherited error value is emitted in
                    // their place.
                    e.onError(error)

                })
                .let {
                    // Tying the subscription to the emitter cancels the request when the returned
                    // Single is disposed.
                    e.setDisposable(
                        it
                    )
                }
        }
    }
}
