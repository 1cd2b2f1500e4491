/*
 * Wraps the playlist endpoints of apiService in RxJava Singles: one creates a playlist from a
 * request model, the other fetches the user's playlists, both authorised by the token read from
 * PreferenceUtils. Each emits the response's data list on a success status, maps a failure status
 * through getErrorName and reports a missing data list or a transport failure as the inherited
 * error.
 */
package com.sellatix.meditation.feature.shared.repository

import android.content.Context
import com.sellatix.meditation.feature.shared.base.BaseRepository
import com.sellatix.meditation.feature.shared.model.request.MyLibrary.MyPlaylistRequest
import com.sellatix.meditation.feature.shared.model.response.base.BaseArrayResponse
import com.sellatix.meditation.feature.shared.model.response.mylibraryfragment.myplaylist.addplaylist.MyPlaylistResponseModel
import com.sellatix.meditation.feature.shared.model.response.mylibraryfragment.myplaylist.displayplaylist.DisplayPlaylistResponse
import com.sellatix.meditation.utils.extensions.getSubscription
import com.sellatix.meditation.utils.util.PreferenceUtils
import io.reactivex.Single

class MyPlaylistRepository : BaseRepository() {

    fun createPlaylist(context: Context, myPlaylistRequestModel: MyPlaylistRequest): Single<List<MyPlaylistResponseModel>> {
        // Single.create runs nothing until subscription, so each subscriber triggers its own
        // createPlaylist call; setDisposable ties the inner subscription to the emitter, so
        // disposing the returned Single disposes it too.
        return Single.create { e ->
            apiService.createPlaylist(
                PreferenceUtils.getToken(context),
                getGlobalUtils(myPlaylistRequestModel)
            ).getSubscription().subscribe({ response ->
                if (response.isSuccessful) {
                    // A success status whose body or data is null still counts as a failure and
                    // emits the inherited error.
                    if ((response.body() as BaseArrayResponse<MyPlaylistResponseModel>?)?.data != null)
                        e.onSuccess((response.body() as BaseArrayResponse<MyPlaylistResponseModel>?)?.data!!)
                    else
                        e.onError(error)
                } else
                    e.onError(getErrorName(response.errorBody()?.string()))
            }, {
                e.onError(error)
            }).apply { e.setDisposable(this) }
        }
    }

    /**
     * Same flow as createPlaylist but sends only the token; an empty data list is a success, since
     * only null is rejected.
     */
    fun displayPlayList(context: Context): Single<List<DisplayPlaylistResponse>> {
        return Single.create { e ->
            apiService.displayPlayList(
                PreferenceUtils.getToken(context)
            ).getSubscription().subscribe({ response ->
                if (response.isSuccessful) {
                    if ((response.body() as BaseArrayResponse<DisplayPlaylistResponse>?)?.data != null)
                        e.onSuccess((response.body() as BaseArrayResponse<DisplayPlaylistResponse>?)?.data!!)
                    else
                        e.onError(error)
                } else
                    e.onError(getErrorName(response.errorBody()?.string()))
            }, {
                e.onError(error)
            }).apply { e.setDisposable(this) }
        }
    }
}
