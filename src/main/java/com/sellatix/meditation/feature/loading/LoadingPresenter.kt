/*
 * Serves the sleep deep link. It fetches the feature topics and picks the first topic video whose
 * title contains "Sleep". It then hands that video's id to the view. With no network, a request
 * error or no matching topic, it goes to LandingActivity.
 */
package com.sellatix.meditation.feature.loading

import android.content.Context
import com.sellatix.meditation.feature.landing.LandingActivity
import com.sellatix.meditation.feature.landing.discover.timeandtopicsdetail.TimeTopicsDetailInteractor
import com.sellatix.meditation.feature.shared.base.BasePresenter
import com.sellatix.meditation.feature.shared.model.response.discover.FeatureTopics
import com.sellatix.meditation.feature.shared.model.response.discover.TopicVideo
import com.sellatix.meditation.utils.router.Router
import com.sellatix.meditation.utils.shared.NetworkChecker
import io.reactivex.disposables.CompositeDisposable

class LoadingPresenter(var context: Context): BasePresenter<LoadingView>() {

    fun getFeatureTopics() = ifViewAttached { view ->
        val compositeDisposable = CompositeDisposable()
        // When offline, it skips the toast and goes straight to landing.
        if (!NetworkChecker.isNetworkConnected(context)) {
            Router.navigateActivity(context, true, LandingActivity::class)
        } else {
            TimeTopicsDetailInteractor().getFeatureTopic().run {
                compositeDisposable.add(subscribe({
                    filterSleepVideo(it)
                }, {
                    // On error, a toast is shown and then the user is routed to landing.
                    view.showToast(it.localizedMessage)
                    Router.navigateActivity(context, true, LandingActivity::class)
                }))
            }
        }
    }

    private fun filterSleepVideo(it: FeatureTopics?) {
        // The match is case-sensitive and the first hit wins. For example, "Deep Sleep Story"
        // matches, but "sleep sounds" does not.
        val topicVideo: TopicVideo? = it?.topicVideos?.firstOrNull { item ->
            item.video?.title?.contains("Sleep") == true
        }
        // If nothing matches, or the topics or the video list are null, topicVideo is null and the
        // elvis branch opens landing.
        topicVideo?.run {
            ifViewAttached { view ->
                video?.id?.let { id -> view.setMeditationOfNight(id) }
            }
        } ?: Router.navigateActivity(context, true, LandingActivity::class)
    }
}
