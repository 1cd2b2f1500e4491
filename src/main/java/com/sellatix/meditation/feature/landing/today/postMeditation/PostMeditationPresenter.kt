/*
 * Drives the post-meditation screen. It records stats, video and playlist completions and
 * habit-tracker logs, and it fetches videos, course details and session totals, pushing each
 * result to the attached PostMeditationView. attachView creates the interactors and a
 * CompositeDisposable, and detachView disposes that container, so requests belong between those
 * two calls. Most requests run inside ifViewAttached, get a token from getToken and flatMap it
 * into an interactor call. In all but getCourseDetails, both success and error end with
 * hideLoading.
 */
package com.sellatix.meditation.feature.landing.today.postMeditation

import com.sellatix.meditation.feature.landing.course.coursedetails.CourseDetailsIntractor
import com.sellatix.meditation.feature.landing.today.HomeInteractor
import com.sellatix.meditation.feature.landing.today.video.VideoInteractor
import com.sellatix.meditation.feature.questionOfTheDay.QuestionOfTheDayInteractor
import com.sellatix.meditation.feature.shared.base.BasePresenter
import com.sellatix.meditation.feature.shared.model.request.RecordPlaylist
import com.sellatix.meditation.feature.shared.model.request.RecordVideo
import com.sellatix.meditation.feature.shared.model.request.habitTracker.HabitTrackerLogRequest
import com.sellatix.meditation.feature.shared.model.request.stat.AddStat
import com.sellatix.meditation.utils.extensions.getSubscription
import com.sellatix.meditation.utils.util.Logger

import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable

class PostMeditationPresenter : BasePresenter<PostMeditationView>() {

    private var videoInteractor: VideoInteractor? = null
    private var homeInteractor: HomeInteractor? = null
    private var questionOfTheDayInteractor: QuestionOfTheDayInteractor? = null
    private var courseDetailsIntractor: CourseDetailsIntractor? = null
    /**
     * Holds every subscription made while attached, so detachView can cancel them together and no
     * late callback reaches a detached view.
     */
    private var compositeDisposable: CompositeDisposable? = null

    override fun attachView(view: PostMeditationView) {
        super.attachView(view)
        videoInteractor = VideoInteractor()
        questionOfTheDayInteractor = QuestionOfTheDayInteractor()
        homeInteractor = HomeInteractor()
        courseDetailsIntractor = CourseDetailsIntractor()
        compositeDisposable = CompositeDisposable()
    }

    override fun detachView() {
        super.detachView()
        videoInteractor = null
        homeInteractor = null
        questionOfTheDayInteractor = null
        // Disposing the container cancels requests still in flight; the interactors set to null
        // above also make later chains produce no call.
        compositeDisposable?.dispose()
    }

    fun addStat(addStat: AddStat?) {
        // A null addStat skips everything, including showLoading.
        addStat?.run {
            ifViewAttached { view ->
                view.showLoading()
                getToken().flatMap { token ->
                    videoInteractor?.addStat(token, addStat)
                }.subscribe({
                    view.hideLoading()
                    view.statResponse(it)
                }, {
                    Logger.e("fail", it.localizedMessage ?: "addStat error")
                    view.hideLoading()
                    view.onAddStatFailed()
                }).also { compositeDisposable?.add(it) }
            }
        }
    }

    /**
     * Fetches the video, shows it, then records it as completed in the playlist. The token from
     * the first step is saved in currentToken because the second flatMap only receives the video.
     */
    fun getVideoById(videoId: Int?, playListID: Int?, lastListen: String?) {
        var currentToken = ""
        ifViewAttached { view ->
            videoId?.run {
                getToken().flatMap { token ->
                    currentToken = token
                    videoInteractor?.getVideoById(videoId)
                }?.flatMap {
                    // Only a playlist id other than null, -1 or 0 triggers the completion record.
                    // For example, playListID 12 and videoId 5 send RecordVideo(12, 5,
                    // lastListen). Otherwise Single.just("") stands in, so the chain still reaches
                    // hideLoading.
                    view.getVideo(it)
                    (if (playListID != null && playListID != -1 && playListID != 0
                    ) videoInteractor?.addVideoComplete(currentToken, RecordVideo(playListID, videoId,lastListen)) else Single.just(
                        ""
                    ))
                }?.subscribe({
                    view.hideLoading()
                }, {
                    Logger.e("throw", it.toString())
                    view.hideLoading()
                })?.also { compositeDisposable?.add(it) }
            }
        }

    }

    /**
     * Unlike the other requests, this one takes the token from the caller and never shows or hides
     * loading. Failures appear only as a toast of the error message.
     */
    fun getCourseDetails(token: String, id: Int) {
        ifViewAttached { view ->
            courseDetailsIntractor?.getCourseDetails(token, id)?.getSubscription()
                ?.let { courseDetailResponseSingle ->
                    courseDetailResponseSingle.subscribe(
                        { view.onCourseDetailSuccess(it) }
                    ) { view.showToast(it.localizedMessage) }
                }.let { compositeDisposable?.add(it!!) }
        }

    }

    fun getCompletedPlaylist(playListID: Int?, timezone: String?) {
        ifViewAttached { view ->
            playListID?.takeIf { it > 0 }?.run {
                getToken().flatMap { token ->
                    videoInteractor?.addPlaylistComplete(
                        token,
                        RecordPlaylist(playListID, timezone)
                    )
                }.subscribe({
                    view.playlistWatchCompleted(it)
                    view.hideLoading()
                }, {
                    Logger.e("throw", it.toString())
                    view.hideLoading()
                }).also { compositeDisposable?.add(it) }
            } ?: view.hideLoading()
        }
    }

    fun logMeditationOfTheDay(
        timezone: String?,
        habitTrackerLogRequest: HabitTrackerLogRequest
    ) {
        ifViewAttached { view ->
            view.showLoading()
            // Success hands the server message to habitTrackerMessageResponse. Failure calls
            // onHabitTrackerFailed, which does nothing unless the view overrides it.
            getToken().flatMap { token ->
                questionOfTheDayInteractor?.logHabitTracker(
                    token,
                    timezone, habitTrackerLogRequest
                )
            }?.subscribe({
                view.hideLoading()
                view.habitTrackerMessageResponse(it)
            }, {
                view.hideLoading()
                view.onHabitTrackerFailed()
            })?.also {
                compositeDisposable?.add(it)
            }
        }
    }

    /**
     * This single-argument overload fetches the video without a token, records no completion and
     * does not show loading first.
     */
    fun getVideoById(videoId: Int?) {
        ifViewAttached { view ->
            videoId?.run {
                videoInteractor?.getVideoById(videoId)
            }?.subscribe({
                view.getVideo(it)
                view.hideLoading()
            }, {
                Logger.e("throw", it.toString())
                view.hideLoading()
            })?.also { compositeDisposable?.add(it) }
        }

    }

    /**
     * Passes the Sessions result to getTotalSessions; on failure, the error message is shown as a
     * toast.
     */
    fun getSession() {
        ifViewAttached { view ->
            view.showLoading()
            getToken().flatMap {
                homeInteractor?.getSessionStat(it)
            }.subscribe({
                view.hideLoading()
                view.getTotalSessions(it)
            }, {
                view.hideLoading()
                view.showToast(it.localizedMessage)
            }).also { compositeDisposable?.add(it) }
        }

    }

}
