/*
 * Loads the subtopic videos for an id and hands them to the attached SubTopicView, showing a
 * loading state around the request.
 */
package com.sellatix.meditation.feature.landing.discover.topics.subtopic

import android.content.Context
import com.sellatix.meditation.feature.shared.base.BasePresenter
import com.sellatix.meditation.utils.extensions.getSubscription
import io.reactivex.disposables.CompositeDisposable

class SubTopicPresenter(context: Context) : BasePresenter<SubTopicView>() {

    private var subTopicIntractor: SubTopicIntractor = SubTopicIntractor()

    fun getCourseDetails(id: Int) {
        // The request is only made while a view is attached. Both callbacks reach the view only
        // if it is still attached.
        ifViewAttached {view->
            view.showLoading("Loading...")
            val compositeDisposable: CompositeDisposable = CompositeDisposable()
            // On success the response is copied into a mutable list for populateData before
            // loading is hidden. On failure the loading state is hidden and the error's localized
            // message is shown as a toast.
            compositeDisposable.add(subTopicIntractor.getSubTopics(id).getSubscription().subscribe({ response ->
                ifViewAttached { attached ->
                    attached.populateData(response.toMutableList())
                    attached.hideLoading()
                }
            }, { error ->
                ifViewAttached { attached ->
                    attached.hideLoading()
                    attached.showToast(error.localizedMessage)
                    attached.hideLoading()
                }
            }))
        }
    }
}
