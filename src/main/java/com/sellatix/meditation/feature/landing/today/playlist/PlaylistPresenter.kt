/*
 * Sends playlist requests for a bottom-sheet view. Each public method gets a token from
 * getToken(playlistView), flatMaps it into a VideoInteractor call and subscribes, passing a
 * success result to the matching PlaylistView callback. Every success and error path calls
 * playlistView.hideLoading(), but no method here shows loading, so callers are expected to do that
 * first. Errors are logged under the tag "fail" everywhere except getPlayList.
 */
package com.sellatix.meditation.feature.landing.today.playlist

import android.util.Log

import com.sellatix.meditation.feature.landing.today.video.VideoInteractor
import com.sellatix.meditation.feature.shared.base.BottomSheetBasePresenter
import com.sellatix.meditation.feature.shared.model.request.MyLibrary.MyPlaylistRequest
import com.sellatix.meditation.feature.shared.model.request.playlist.AddVideo

import io.reactivex.disposables.CompositeDisposable

class PlaylistPresenter(var playlistView: PlaylistView) : BottomSheetBasePresenter() {

    /**
     * One interactor per presenter, shared by all four requests.
     */
    private var videoInteractor = VideoInteractor()

    fun createPlaylist(myPlaylistRequestModel: MyPlaylistRequest?) {
        // If myPlaylistRequestModel is null, the let block makes the flatMap mapper return null.
        // RxJava reports that through the error callback, so it is logged and loading is hidden.
        getToken(playlistView).flatMap { token ->
            myPlaylistRequestModel?.let {
                videoInteractor.createPlaylist(token, it)
            }
        }
            .subscribe({
                playlistView.createPlaylist(it)
                playlistView.hideLoading()
            }, {
                Log.e("fail", it.localizedMessage ?: it.toString())
                playlistView.hideLoading()
            }).also { CompositeDisposable().add(it) }
    }

    fun getPlayList() {
        getToken(playlistView).flatMap { videoInteractor.getPlayList(it) }
            .subscribe({
                playlistView.getPlaylist(it)
                playlistView.hideLoading()
            }, {
                playlistView.hideLoading()

            }).also { CompositeDisposable().add(it) }
    }

    fun addVideoInPlaylist(addVideo: AddVideo?) {
        getToken(playlistView).flatMap { token ->
            addVideo?.run {
                videoInteractor.addVideoInPlaylist(token, this)
            }
        }.subscribe({
            // Adding and removing both report through addOrRemoveVideoToPlaylist, so the view
            // cannot tell the two results apart by callback alone.
            playlistView.addOrRemoveVideoToPlaylist(it)
            playlistView.hideLoading()
        }, {
            Log.e("fail", it.localizedMessage ?: it.toString())
            playlistView.hideLoading()
        }).also { CompositeDisposable().add(it) }
    }

    fun removeVideoFromPlaylist(playlistId: Int?, videoId: Int?) {
        getToken(playlistView).flatMap { token ->
            playlistId?.run {
                videoId?.run {
                    videoInteractor.removeVideoFromPlaylist(token, playlistId, videoId)
                }
            }
        }.subscribe({
            playlistView.addOrRemoveVideoToPlaylist(it)
            playlistView.hideLoading()
        }, {
            Log.e("fail", it.localizedMessage ?: it.toString())
            playlistView.hideLoading()
        }).also { CompositeDisposable().add(it) }
    }
}
