/*
 * Fetches one page of topic groups for TopicsView, showing the loader around the request and
 * passing back either the groups or the error message. Subscriptions are cleared in detachView.
 */
package com.sellatix.meditation.feature.landing.discover.topics

import android.content.Context

import com.sellatix.meditation.feature.shared.base.BasePresenter
import com.sellatix.meditation.utils.shared.NetworkChecker

import io.reactivex.disposables.CompositeDisposable

class TopicsPresenter(var context: Context) : BasePresenter<TopicsView>() {

    lateinit var interactor: TopicsInteractor

    private val disposables = CompositeDisposable()

    override fun attachView(view: TopicsView) {
        super.attachView(view)
        interactor = TopicsInteractor()
    }

    override fun detachView() {
        disposables.clear()
        super.detachView()
    }

    /**
     * Each call asks for one page of up to 500 groups. Offline, only refreshed calls hide the
     * loader and show a toast; the initial load returns silently.
     */
    fun doGetTopics(page: Int, refreshed: Boolean) {
        ifViewAttached { view ->
            if (!NetworkChecker.isNetworkConnected(context)) {
                if (refreshed) {
                    view.hideLoading()
                    view.showToast("Something went wrong")
                }
                return@ifViewAttached
            } else {
                view.showLoading()
                val disposable = interactor.getVideoByTopics(page, 500)
                    .subscribe({
                        view.hideLoading()
                        view.populateTopicsData(it.toMutableList())
                    }, {
                        view.hideLoading()
                        view.showToast(it.localizedMessage)
                    })
                disposables.add(disposable)
            }
        }
    }


}
