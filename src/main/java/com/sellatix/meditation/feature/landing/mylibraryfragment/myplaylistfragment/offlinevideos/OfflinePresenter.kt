/*
 * Backs the offline-videos list. It loads the user's offline video records from the server, marks
 * each one by whether a downloaded copy is found on the device, and asks the view to delete one or
 * all downloads both on the server and locally. Each operation starts only while a Mosby view is
 * attached and checks attachment again inside every callback, because the view may detach before a
 * request finishes. Tokens come from PreferenceUtils through two Single helpers:
 * getTokenEmptyOrNot passes any stored token along, while getToken opens login when the token is
 * empty.
 */
package com.sellatix.meditation.feature.landing.mylibraryfragment.myplaylistfragment.offlinevideos

import android.content.Context
import android.util.Log

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter
import com.sellatix.meditation.feature.landing.today.video.VideoInteractor
import com.sellatix.meditation.feature.shared.auth.login.LoginActivity
import com.sellatix.meditation.feature.shared.model.response.offlineVideo.OfflineVideo
import com.sellatix.meditation.utils.extensions.getSubscription
import com.sellatix.meditation.utils.router.Router
import com.sellatix.meditation.utils.util.CheckIfVideoIsAvailableInDevice
import com.sellatix.meditation.utils.util.PreferenceUtils

import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable

class OfflinePresenter(var context: Context)
    : MvpBasePresenter<OfflineView>() {

    private val deviceVideoList = mutableListOf<Boolean>()
    private val offlineIntractor = OfflineIntractor()
    private val videoInteractor = VideoInteractor()

    /**
     * Deletes every download on the server first. On success it tells the view to remove the local
     * files and shows the server's message; on failure it shows the error text as a toast and
     * hides loading.
     */
    fun clearAllDownloads() {
        ifViewAttached { view ->
            view.showLoading("Loading...")
            CompositeDisposable().add(offlineIntractor.deleteAllDownloads(PreferenceUtils.getToken(context)).getSubscription()
                    .subscribe({ response ->
                        ifViewAttached { attached ->
                            attached.hideLoading()
                            attached.deleteAllDownlaodsVideosFromDevice()
                            attached.showMessage(response)
                        }
                    }, { err ->
                        ifViewAttached { attached ->
                            attached.showToast(err.localizedMessage)
                            attached.hideLoading()
                        }
                    })
            )
        }
    }

    /**
     * Unlike the watch screen's version, this one does not check connectivity and does not require
     * a non-empty token before calling the server. The local file is removed only after the server
     * call succeeds.
     */
    fun removeDownloadVideo(videoId: Int?) {
        ifViewAttached { view ->
            CompositeDisposable().add(getTokenEmptyOrNot().flatMap { token ->
                videoId?.let { videoInteractor.removeDownloadVideo(token, it) }
            }
                    .subscribe({ response ->
                        ifViewAttached { attached ->
                            attached.showDeleteMessage(response)
                            attached.deleteSingleVideoFromDevice()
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
     * Emits the stored token only when a view is attached and the token is non-empty. An empty
     * token opens LoginActivity, and the Single emits nothing.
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

    /**
     * Emits whatever token is stored, including an empty one, as long as a view is attached at
     * subscription time.
     */
    fun getTokenEmptyOrNot(): Single<String> {
        return Single.create<String> { emitter ->
            ifViewAttached {
                val token = PreferenceUtils.getToken(context)
                emitter.onSuccess(token)
            }
        }
    }


    fun getOfflineVideos() {
        ifViewAttached { view ->
            view.showLoading("Loading...")
            // Loading is hidden on both success and error. arrangeOffline runs before hideLoading,
            // so the list has already been handed to the view.
            CompositeDisposable().add(
                    getTokenEmptyOrNot().flatMap { token ->
                        videoInteractor.getOfflineVideos(token)
                    }.subscribe({ response ->
                        arrangeOffline(response)
                        ifViewAttached { attached ->
                            attached.hideLoading()
                        }
                    }, { error ->
                        Log.e("fail", error.localizedMessage ?: "")
                        ifViewAttached { attached ->
                            attached.hideLoading()
                        }
                    }))

        }
    }

    private fun arrangeOffline(response: List<OfflineVideo>) {
        for (i in 0..response.size - 1) {
            // A missing video or title becomes an empty string, so the title!! below cannot throw.
            val title = if (response[i].video?.title == null) "" else response[i].video?.title
            // showDialogIcon is the inverse of the device check for this title, so it is true
            // exactly when that check returns false.
            response[i].showDialogIcon = !CheckIfVideoIsAvailableInDevice.checkAndGetDownloadVideoPath(title!!, context)
        }
        ifViewAttached {
            it.poupulateDate(response)
        }
    }


}
