package com.sellatix.meditation.feature.landing.discover.topics.subtopic

import android.content.Context
import com.sellatix.meditation.feature.shared.base.BasePresenter
import com.sellatix.meditation.utils.extensions.getSubscription
import io.reactivex.disposables.CompositeDisposable

class SubTopicPresenter(context: Context) : BasePresenter<SubTopicView>() {

    private var subTopicIntractor: SubTopicIntractor = SubTopicIntractor()

    fun getCourseDetails(id: Int) {
        // The request is only made while a view is attached. Both callbacks use the view captured
        // here.
        ifViewAttached {view->
            view.showLoading("Loading...")
            val compositeDisposable: CompositeDisposable = CompositeDisposable()
            compositeDisposable.add(subTopicIntractor.getSubTopics(id).getSubscription().subscribe({ response ->
                view.populateData(response.toMutableList())
                view.hideLoading()
            }, { error ->
                view.hideLoading()
                view.showToast(error.localizedMessage)
                view.hideLoading()
            }))
        }
    }
}
