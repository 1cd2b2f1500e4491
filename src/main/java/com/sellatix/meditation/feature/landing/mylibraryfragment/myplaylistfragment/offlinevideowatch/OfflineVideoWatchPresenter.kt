/*
 * Handles deleting a downloaded video from the offline player screen. With no network it only asks
 * the view to delete the local copy. Otherwise it gets the stored token and calls the server to
 * remove the download record; on success it deletes the local copy, shows the server message and
 * hides loading. An empty token sends the user to login instead.
 */
package com.sellatix.meditation.feature.landing.mylibraryfragment.myplaylistfragment.offlinevideowatch

import android.content.Context
import android.util.Log

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter
import com.sellatix.meditation.feature.landing.today.video.VideoInteractor
import com.sellatix.meditation.feature.shared.auth.login.LoginActivity
import com.sellatix.meditation.utils.router.Router
import com.sellatix.meditation.utils.shared.NetworkChecker
import com.sellatix.meditation.utils.util.PreferenceUtils

import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable

class OfflineVideoWatchPresenter(var context: Context)
    : MvpBasePresenter<OfflineVideoWatchView>() {

    private val videoInteractor = VideoInteractor()

    fun removeDownloadVideo(videoId: Int?) {
        ifViewAttached { view ->
            if (!NetworkChecker.isNetworkConnected(context)) {
                view.deleteSingleVideoFromDevice()
                return@ifViewAttached
            }

            CompositeDisposable().add(getToken().flatMap { token ->
                videoId?.let { videoInteractor.removeDownloadVideo(token, it) }
            }
                    .subscribe({ response ->
                        ifViewAttached { attached ->
                            attached.deleteSingleVideoFromDevice()
                            attached.showDeleteMessage(response)
                            attached.hideLoading()
                        }
                    }, { err ->
                        Log.e("fail", err.localizedMessage ?: "")
                        ifViewAttached { attached ->
                            attached.hideLoading()
                        }
                    })
            )
        }
    }

    /**
     * Succeeds only for a non-empty token while a view is attached. For an empty token it opens
     * login and emits nothing, so no server call follows.
     */
    fun getToken(): Single<String> {
        return Single.create<String> { emitter ->
            ifViewAttached {
                val token = PreferenceUtils.getToken(context)
                if (token.isEmpty())
                    Router.navigateActivity(context, false, LoginActivity::class)
                else {
                    emitter.onSuccess(token)
                }
            }
        }
    }

}
