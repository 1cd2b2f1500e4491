/*
 * Loads the sound tracks for the timer screen and records a last-meditation entry. Both requests
 * first call getToken and then chain into an interactor call. The track result and errors go to
 * the view, while the meditation record only logs its outcome. attachView creates both
 * interactors, so both methods rely on it having run.
 */
package com.sellatix.meditation.feature.landing.toolsandjournal.timer

import android.content.Context
import android.util.Log
import com.sellatix.meditation.feature.landing.today.video.VideoInteractor
import com.sellatix.meditation.feature.shared.base.BasePresenter
import com.sellatix.meditation.feature.shared.model.request.video.LastMeditate
import com.sellatix.meditation.utils.shared.NetworkChecker
import com.sellatix.meditation.utils.util.Logger
import io.reactivex.disposables.CompositeDisposable

class TimerPresenter(var context: Context) : BasePresenter<TimerView>() {

    lateinit var interactor: TimerInteractor
    private var videoInteractor: VideoInteractor? = null

    override fun attachView(view: TimerView) {
        super.attachView(view)
        videoInteractor = VideoInteractor()
        interactor = TimerInteractor()
    }

    fun doGetTrackSound() = ifViewAttached { view ->
        val compositeDis = CompositeDisposable()
        // With no network, no request is made, any loading indicator is hidden and a fixed toast
        // is shown.
        if (!NetworkChecker.isNetworkConnected(context)) {
            view.hideLoading()
            view.showToast("Something went wrong")
        } else {
            view.showLoading()
            getToken()
                .flatMap {
                    interactor.getSoundTRrack(it)
                }.run {
                    compositeDis.add(subscribe({ data ->
                        ifViewAttached { v ->
                            v.hideLoading()
                            v.populateTrackData(data.toMutableList())
                        }
                    }, { error ->
                        ifViewAttached { v ->
                            v.hideLoading()
                            v.showToast(error.localizedMessage)
                        }
                    })
                    )
                }
        }
    }

    /**
     * There is no network check here, and the result goes only to the log, never to the view.
     */
    fun recordLastMeditate(lastMeditate: LastMeditate) = ifViewAttached {
        val compositeDis = CompositeDisposable()
        getToken().flatMap {
            // videoInteractor is assigned in attachView.
            videoInteractor?.recordLastMeditate(it, lastMeditate)
        }.run {
            compositeDis.add(subscribe({
                Logger.d("LastMeditate", it.message.toString())
            }, {
                Log.e("fail", it.localizedMessage ?: "")
            }))
        }
    }
}
