/*
 * Loads one page of topics for ChooseTopicsActivity through ChooseTopicsInteractor and reports
 * back to the attached view. It calls showLoading first, then hideLoading followed by either
 * populateTopicsData or an error toast. Each callback checks again that a view is still attached
 * before touching it.
 */
package com.sellatix.meditation.feature.onbaord.chooseTopics

import android.content.Context
import com.sellatix.meditation.feature.shared.base.BasePresenter
import com.sellatix.meditation.utils.shared.NetworkChecker
import io.reactivex.disposables.CompositeDisposable

class ChosseTopicsPresenter(
    var context: Context,
) : BasePresenter<ChooseTopicsView>() {
    var interactor = ChooseTopicsInteractor()

    override fun attachView(view: ChooseTopicsView) {
        super.attachView(view)
    }

    fun doGetTopics(
        page: Int,
        refreshed: Boolean,
    ) {
        ifViewAttached { view ->
            if (NetworkChecker.isNetworkConnected(context)) {
                view.showLoading()
                // Page size is fixed at 20 items.
                val observable = interactor.getTopics(page, 20)
                val disposable =
                    observable.subscribe({ response ->
                        ifViewAttached { attached ->
                            attached.hideLoading()
                            attached.populateTopicsData(response.toMutableList())
                        }
                    }, { error: Throwable ->
                        ifViewAttached { attached ->
                            attached.hideLoading()
                            attached.showToast(error.localizedMessage)
                        }
                    })
                val compositeDisposable = CompositeDisposable()
                compositeDisposable.add(disposable)
            } else {
                // When offline, refreshed=false shows nothing; with true, the loading state is
                // cleared and a generic toast is shown.
                if (refreshed) {
                    view.hideLoading()
                    view.showToast("Something went wrong")
                }
            }
        }
    }
}
