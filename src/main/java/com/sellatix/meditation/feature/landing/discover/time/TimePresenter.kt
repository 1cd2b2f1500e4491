/*
 * Fetches one page of time-grouped videos from TimeInteractor and passes them to the attached
 * TimeView, showing loading while the request runs. attachView creates the interactor, so it must
 * run before doGetTimes.
 */
package com.sellatix.meditation.feature.landing.discover.time

import android.content.Context
import com.sellatix.meditation.feature.shared.base.BasePresenter
import com.sellatix.meditation.utils.shared.NetworkChecker
import io.reactivex.disposables.CompositeDisposable

class TimePresenter(var context: Context) : BasePresenter<TimeView>() {
    lateinit var interactor: TimeInteractor
    override fun attachView(view: TimeView) {
        super.attachView(view)
        interactor = TimeInteractor()
    }


    /**
     * refreshed only changes offline handling: during paging it hides loading and shows a toast,
     * and on the first load it returns silently.
     */
    fun doGetTimes(page: Int, refreshed: Boolean) {
        ifViewAttached { view ->
            if (!NetworkChecker.isNetworkConnected(context = context)) {
                if (refreshed) {
                    view.hideLoading()
                    view.showToast("Something went wrong")
                }
                return@ifViewAttached
            }
            view.showLoading()
            CompositeDisposable().apply {
                // The page size is fixed at 20 items.
                add(interactor.getVideoByTime(page, 20)
                    .subscribe({ topicsGroupItem ->
                        ifViewAttached { attached ->
                            attached.hideLoading()
                            // hideLoading runs before populateTimeData, so the view's
                            // pending-request state is cleared before the new page is added.
                            attached.populateTimeData(topicsGroupItem.toMutableList())
                        }
                    }, { error ->
                        ifViewAttached { attached ->
                            attached.hideLoading()
                            // On failure the view hides loading and shows the error's localized
                            // message.
                            attached.showToast(error.localizedMessage)
                        }
                    })
                )
            }
        }
    }
}
