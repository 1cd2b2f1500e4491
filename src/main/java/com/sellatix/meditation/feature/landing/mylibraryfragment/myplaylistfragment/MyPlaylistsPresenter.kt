/*
 * Loads playlists and offline videos for the view and creates new playlists, chaining network
 * calls with RxJava. displayPlaylistAndOfflineVideo fetches offline videos, passes them to
 * view.saveOfflineData, and only then fetches playlists. createPlaylist posts a new playlist and
 * then fetches the list again. Both paths end in arrangeMyPlayList, which sets each playlist's
 * lock flag from context.shouldLock() before calling populateDataMain.
 */
package com.sellatix.meditation.feature.landing.mylibraryfragment.myplaylistfragment

import android.content.Context

import com.sellatix.meditation.feature.landing.mylibraryfragment.myplaylistfragment.offlinevideos.OfflineIntractor
import com.sellatix.meditation.feature.shared.base.BasePresenter
import com.sellatix.meditation.feature.shared.model.request.MyLibrary.MyPlaylistRequest
import com.sellatix.meditation.feature.shared.model.response.mylibraryfragment.myplaylist.displayplaylist.DisplayPlaylistResponse
import com.sellatix.meditation.utils.extensions.shouldLock
import com.sellatix.meditation.utils.util.FieldValidationUtils
import com.sellatix.meditation.utils.util.PreferenceUtils

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.android.schedulers.AndroidSchedulers

class MyPlaylistsPresenter(var context: Context?) : BasePresenter<MyPlaylistsView>() {

    private var myPlayListIterator = MyPlaylistsIntractor()
    private var offlineIntractor = OfflineIntractor()
    fun createPlaylist(title: String) {
        ifViewAttached {
            // When checkPlaylist rejects the title for this view, no request is made.
            if (FieldValidationUtils.checkPlaylist(it, title)) {
                val myPlaylistRequest = MyPlaylistRequest(title, "Playlist", "false", "false", "33")
                context?.let { it1 ->
                    myPlayListIterator.createPlaylist(it1, myPlaylistRequest)
                        .flatMap { myPlayListIterator.displayPlayList(it1) }
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                            { playlists -> arrangeMyPlayList(playlists.toMutableList()) },
                            { error -> println("Error in api call of both  -->${error.localizedMessage}") }
                        ).also {disposable-> CompositeDisposable().add(disposable) }
                }
            }
        }
    }

    fun displayPlaylistAndOfflineVideo() {
        ifViewAttached { view ->
            view.showLoading("Loading...")
            offlineIntractor.getOfflineVideo(PreferenceUtils.getToken(context))
                .flatMap { response ->
                    view.saveOfflineData(response)
                    // If context is null, the exception thrown here inside flatMap goes to the
                    // error handler, which shows a toast.
                    myPlayListIterator.displayPlayList(context!!)
                }
                .subscribe({
                    arrangeMyPlayList(it.toMutableList())
                    // Attachment is checked again because the view may detach while the requests
                    // run.
                    ifViewAttached { attached ->
                        attached.hideLoading()
                    }
                }, { error ->
                    ifViewAttached { attached ->
                        attached.showToast(error.localizedMessage)
                        attached.hideLoading()
                    }
                })
                .also { CompositeDisposable().add(it) }
        }
    }


    private fun arrangeMyPlayList(myPlaylist: List<DisplayPlaylistResponse>) {
        ifViewAttached { view ->
            val isVip = context?.shouldLock()
            // map is used only for its side effect. Each response's isLocked is set in place, and
            // the same list is then passed to the view.
            myPlaylist.map { response ->
                if (isVip != null) {
                    response.isLocked = isVip
                }
            }
            view.populateDataMain(myPlaylist)
        }
    }

}
