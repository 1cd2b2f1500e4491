/*
 * Loads the video list for one time or topic group and hands it to the view with a featured video
 * placed at the front. Each detail request first fetches the featured list for its kind and stores
 * it in a field. It then chains the detail request with flatMap, so the stored list is filled
 * before the check that reads it runs. The result passes through a featured check, then an arrange
 * step that sets each video's lock flag before populateTopicsDetailData. Subscriptions collect in
 * one CompositeDisposable that detachView clears.
 */
package com.sellatix.meditation.feature.landing.discover.timeandtopicsdetail

import android.content.Context

import com.sellatix.meditation.feature.landing.today.HomeInteractor
import com.sellatix.meditation.feature.shared.base.BasePresenter
import com.sellatix.meditation.feature.shared.model.response.discover.TimeVideo
import com.sellatix.meditation.feature.shared.model.response.discover.TopicVideo
import com.sellatix.meditation.feature.shared.model.response.discover.Video
import com.sellatix.meditation.utils.constants.StringConstants
import com.sellatix.meditation.utils.extensions.shouldLock
import com.sellatix.meditation.utils.shared.NetworkChecker

import io.reactivex.disposables.CompositeDisposable

class TimeTopicsDetailPresenter(var context: Context) : BasePresenter<TimeTopicDetailView>() {

    /**
     * Assigned in attachView, so each attach replaces it with a new instance.
     */
    lateinit var interactor: TimeTopicsDetailInteractor
    /**
     * Replaced by each featured-topic response whose topicVideos is non-null; a null topicVideos
     * keeps the previous list.
     */
    private var featuredTopicList = mutableListOf<TopicVideo>()
    private var featuredTimeList = mutableListOf<TimeVideo>()
    private val compositeDisposable = CompositeDisposable()

    override fun attachView(view: TimeTopicDetailView) {
        super.attachView(view)
        interactor = TimeTopicsDetailInteractor()
    }

    override fun detachView() {
        compositeDisposable.clear()
        super.detachView()
    }

    fun doGetTimeDetail(id: Int,  page: Int, limit: Int, refreshed: Boolean) {
        ifViewAttached { view ->
            if (!NetworkChecker.isNetworkConnected(context)) {

                // Offline with refreshed false returns with no message; only a refresh hides the
                // loader and shows the toast.
                if (refreshed) {
                    view.hideLoading()
                    view.showToast("Something went wrong")
                }
                return@ifViewAttached
            } else {
                view.showLoading()
                val disposable = interactor.getFeatureTime().flatMap {
                    if (it.timeVideos != null) featuredTimeList = it.timeVideos.toMutableList()
                    // The detail call starts only after the featured response has been stored, so
                    // featuredTimeList is current when checkForFeatureTime reads it.
                    interactor.getTimeDetail(id.toString(), page, limit)
                }.subscribe({
                    view.hideLoading()
                    view.setHeader(it)
                    it.videos?.toMutableList()?.let {
                        // A null or empty video list skips the featured step, so
                        // populateTopicsDetailData is not called for this response.
                        if (it.size > 0) checkForFeatureTime(it,id)
                    }
                }, {
                    view.hideLoading()
                    view.showToast(it.localizedMessage)
                })
                compositeDisposable.add(disposable)
            }
        }
    }

    fun doGetTopicsDetail(id: Int, page: Int, limit: Int, refreshed: Boolean) {
        ifViewAttached { view ->
            if (!NetworkChecker.isNetworkConnected(context)) {

                if (refreshed) {
                    view.hideLoading()
                    view.showToast("Something went wrong")
                }
                return@ifViewAttached
            } else {
                view.showLoading()
                val disposable = interactor.getFeatureTopic().flatMap {
                    if (it.topicVideos != null)  featuredTopicList = it.topicVideos.toMutableList()
                    interactor.getTopicDetail(id.toString(), page, limit)
                }.subscribe({ group ->
                    view.hideLoading()
                    view.setHeader(group)
                    group.videos?.toMutableList()?.let {
                        if (it.size > 0) checkForFeatureTopics(it,id,group.title)
                    }
                }, {
                    view.hideLoading()
                    view.showToast(it.localizedMessage)
                })
                compositeDisposable.add(disposable)
            }
        }
    }

    /**
     * Picks the first featured entry whose topicId equals the group id and inserts its video at
     * index 0, titled by whether the group title equals StringConstants.sleep. With no match, the
     * first video is inserted again at index 0, so a list [a, b] becomes [a, a, b]. A match whose
     * video is null adds nothing.
     */
    private fun checkForFeatureTopics(it1: MutableList<Video>, id: Int,title : String?) {
        ifViewAttached { view ->
            val videoTopic = featuredTopicList.filter {
                return@filter it.topicId == id
            }.firstOrNull()
            if (videoTopic != null) {
                val video = videoTopic.video
                video?.let {

                    video.featureTitle = if(title == StringConstants.sleep){
                        "MEDITATION OF THE NIGHT"
                    }else   "Featured Video"
                    it1.add(0, video)
                }
            }else{
                it1.add(0,it1.get(0))
            }
            arrangeVideo(it1)
        }
    }

    /**
     * Same lookup by timeId, but with no match the list is passed on unchanged.
     */
    private fun checkForFeatureTime(it1: MutableList<Video>,id : Int) {
        ifViewAttached { view ->
            val videoTopic = featuredTimeList.filter { return@filter it.timeId == id }.firstOrNull()
            if (videoTopic != null) {
                val video = videoTopic.video
                video?.let {
                    video.featureTitle = "Featured Video"
                    it1.add(0, video)
                }
            }
            arrangeVideoTime(it1)
        }
    }

    private fun arrangeVideo(it1: MutableList<Video>) {
        ifViewAttached { view ->
            val lock = shouldLock(context)
            // map is used only for its side effect: every video, the inserted featured one
            // included, gets the same lock flag from a single shouldLock call.
            it1.map {
                it.isLocked = lock
            }
            view.populateTopicsDetailData(it1)
        }
    }

    private fun arrangeVideoTime(it1: MutableList<Video>) {
        ifViewAttached { view ->
            val lock = shouldLock(context)
            it1.map {
                it.isLocked = lock
            }
            view.populateTopicsDetailData(it1)
        }
    }

    /**
     * Chains the token from getToken into the habit tracker titles request for the given timezone;
     * a failure hides the loader and toasts the error message.
     */
    fun getHabitTracker(timezone: String) {
        ifViewAttached { view ->
            val disposable = getToken().flatMap { token ->
                 HomeInteractor().getHabitTrackerTitles(token, timezone)
            }.subscribe({
                view.onHabitTrackerTitleResponse(it)
            },{
                view.hideLoading()
                view.showToast(it.localizedMessage)
            })
            compositeDisposable.add(disposable)
        }
    }
}
