/*
 * Runs playlist requests for a view: create a playlist, load all playlists, add a video to one and
 * remove a video from one. Each method starts from getToken() and chains the matching
 * VideoInteractor call through flatMap. It reports the result to the attached view and then calls
 * hideLoading on success and on error alike. Errors are logged by every method except the playlist
 * load. Add and remove call showLoading before the request, while create and load do not call it
 * here.
 */
package com.sellatix.meditation.feature.landing.today.playlist

import android.util.Log
import com.sellatix.meditation.feature.landing.today.video.VideoInteractor
import com.sellatix.meditation.feature.shared.base.BasePresenter
import com.sellatix.meditation.feature.shared.model.request.MyLibrary.MyPlaylistRequest
import com.sellatix.meditation.feature.shared.model.request.playlist.AddVideo
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

class PlaylistActivityPresenter : BasePresenter<PlaylistView>() {
    /**
     * One interactor is built per presenter and shared by all four requests.
     */
    private var videoInteractor: VideoInteractor

    init {
        videoInteractor = VideoInteractor()
    }

    fun createPlaylist(myPlaylistRequestModel: MyPlaylistRequest?) {
        // Work starts only while a view is attached, and results reach the view only if it is
        // still attached.
        ifViewAttached { view ->
            val disposable: Disposable = getToken()
                    .flatMap { token -> myPlaylistRequestModel?.let { videoInteractor.createPlaylist(token, it) } }
                    .subscribe({ value ->
                        ifViewAttached { attached ->
                            attached.createPlaylist(value!!)
                            // hideLoading comes after the result callback, so the view has already
                            // received the data when loading stops.
                            attached.hideLoading()
                        }
                    }) { error ->
                        Log.e("fail",error.localizedMessage ?: "")
                        ifViewAttached { attached ->
                            attached.hideLoading()
                        }
                    }
            CompositeDisposable().add(disposable)
        }
    }

    fun getPlayList() {
        // Failures here are not logged, and the view simply stops loading; no loading indicator is
        // started by this method.
        ifViewAttached { view ->
            val disposable: Disposable = getToken()
                    .flatMap { token -> videoInteractor.getPlayList(token) }
                    .subscribe({ value ->
                        ifViewAttached { attached ->
                            attached.getPlaylist(value)
                            attached.hideLoading()
                        }
                    }) { error ->
                        ifViewAttached { attached ->
                            attached.hideLoading()
                        }
                    }

            CompositeDisposable().add(disposable)
        }
    }

    /**
     * The caller's AddVideo is passed to the interactor as given, after the token arrives.
     */
    fun addVideoInPlaylist(addVideo: AddVideo?) {
        ifViewAttached { view ->
            view.showLoading()
            val disposable: Disposable = getToken()
                    .flatMap { token -> addVideo?.let { videoInteractor.addVideoInPlaylist(token, it) } }
                    .subscribe({ value ->
                        ifViewAttached { attached ->
                            attached.addOrRemoveVideoToPlaylist(value!!)
                            attached.hideLoading()
                        }
                    }) { error ->
                        Log.e("fail",error.localizedMessage ?: "")
                        ifViewAttached { attached ->
                            attached.hideLoading()
                        }
                    }
            CompositeDisposable().add(disposable)
        }
    }

    /**
     * This takes the playlist id first and the video id second, the same order in which they go to
     * the interactor.
     */
    fun removeVideoFromPlaylist(playlistId: Int?, videoId: Int?) {
        ifViewAttached { view ->
            view.showLoading()
            val disposable: Disposable = getToken()
                    .flatMap { token ->
                        playlistId?.let { playlistIdValue ->
                            videoId?.let { videoIdValue ->
                                videoInteractor.removeVideoFromPlaylist(token, playlistIdValue, videoIdValue)
                            }
                        }
                    }
                    .subscribe({ value ->
                        ifViewAttached { attached ->
                            attached.addOrRemoveVideoToPlaylist(value!!)
                            attached.hideLoading()
                        }
                    }) { error ->
                        Log.e("fail",error.localizedMessage ?: "")

                        // As in the other methods, a failure only ends the loading state on the
                        // view.
                        ifViewAttached { attached ->
                            attached.hideLoading()
                        }

                    }
            CompositeDisposable().add(disposable)
        }
    }
}
