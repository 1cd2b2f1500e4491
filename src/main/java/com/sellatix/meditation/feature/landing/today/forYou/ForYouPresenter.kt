/*
 * Loads topic data for a ForYouView. Each request shows loading, obtains a token through getToken
 * and passes it to TimeTopicsDetailInteractor. It then reports either the result or the error back
 * to the view, hiding loading on both paths. The interactor exists only between attachView and
 * detachView.
 */
package com.sellatix.meditation.feature.landing.today.forYou

import com.sellatix.meditation.feature.landing.discover.timeandtopicsdetail.TimeTopicsDetailInteractor
import com.sellatix.meditation.feature.shared.base.BasePresenter
import com.sellatix.meditation.utils.util.Logger

class ForYouPresenter : BasePresenter<ForYouView>() {

    var timeTopicsDetailInteractor: TimeTopicsDetailInteractor? = null

    override fun attachView(view: ForYouView) {
        super.attachView(view)
        // A new interactor is created on each attach and dropped on detach, so requests are meant
        // to be made only while a view is attached.
        timeTopicsDetailInteractor = TimeTopicsDetailInteractor()
    }

    override fun detachView() {
        super.detachView()
        timeTopicsDetailInteractor = null
    }

    fun getTopicDetail(topicId: Int?) {
        ifViewAttached {
            it.showLoading()
            // Inside flatMap, it is the token; in the subscribe lambdas, it still refers to the
            // view from ifViewAttached.
            getToken().flatMap { timeTopicsDetailInteractor?.doGetFeatureTopicsById(it, topicId) }
                .subscribe({ topicDetail ->
                    it.getFeaturedTopicById(topicDetail)
                    it.hideLoading()
                }, { throwable ->
                    it.hideLoading()
                    Logger.e("error", throwable.toString())
                    it.showToast(throwable.localizedMessage)
                })
        }
    }

    fun getTopicsById(topicId: Int?) {
        ifViewAttached {
            it.showLoading()
            // A single combined response supplies both parts. The featured topic is delivered
            // before the topic's video list, and loading is hidden only after both.
            getToken().flatMap { token ->
                timeTopicsDetailInteractor?.getTopicAndFeaturedTopic(
                    token, topicId
                )
            }.subscribe({ response ->
                it.getFeaturedTopicById(response.featuredTopic)
                it.getTopicById(response.topic)
                it.hideLoading()
            }, { throwable ->
                it.hideLoading()
                // On failure, the error is logged and its localizedMessage is shown as a toast
                // after loading is hidden.
                Logger.e("error", throwable.toString())
                it.showToast(throwable.localizedMessage)
            })
        }
    }
}
