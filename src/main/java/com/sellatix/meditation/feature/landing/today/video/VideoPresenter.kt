/*
 * Connects a VideoView to the interactors for videos, comments, the question of the day and course
 * details. Most public methods follow one path: inside ifViewAttached they take the token Single
 * from getToken(), flatMap it into one interactor call, pass the result to a matching view
 * callback and hide the loading indicator on both success and error. Each subscription goes into
 * compositeDisposable, so detachView can cancel the pending ones. attachView must run before any
 * other call because it creates the interactors and the disposable container.
 */
package com.sellatix.meditation.feature.landing.today.video

import android.content.Context
import android.util.Log
import com.sellatix.meditation.feature.landing.course.coursedetails.CourseDetailsIntractor
import com.sellatix.meditation.feature.landing.today.comment.CommentInteractor
import com.sellatix.meditation.feature.questionOfTheDay.QuestionOfTheDayInteractor
import com.sellatix.meditation.feature.shared.base.BasePresenter
import com.sellatix.meditation.feature.shared.model.request.MyLibrary.MyPlaylistRequest
import com.sellatix.meditation.feature.shared.model.request.RecordPlaylist
import com.sellatix.meditation.feature.shared.model.request.RecordVideo
import com.sellatix.meditation.feature.shared.model.request.habitTracker.HabitTrackerLogRequest
import com.sellatix.meditation.feature.shared.model.request.playlist.AddVideo
import com.sellatix.meditation.feature.shared.model.request.stat.AddStat
import com.sellatix.meditation.feature.shared.model.request.video.DownloadVideoRequest
import com.sellatix.meditation.feature.shared.model.request.video.LastMeditate
import com.sellatix.meditation.feature.shared.model.response.offlineVideo.OfflineVideo
import com.sellatix.meditation.feature.shared.profile.badge.badgemodel.WatchHistory
import com.sellatix.meditation.utils.extensions.toJsonString
import com.sellatix.meditation.utils.extensions.getSubscription
import com.sellatix.meditation.utils.util.CheckIfVideoIsAvailableInDevice
import com.sellatix.meditation.utils.util.Logger
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable

class VideoPresenter : BasePresenter<VideoView>() {
    private var videoInteractor: VideoInteractor? = null
    var commentInteractor: CommentInteractor? = null
    private var questionOfTheDayInteractor: QuestionOfTheDayInteractor? = null
    /**
     * Holds every subscription started here, so detachView can dispose all of them in one step.
     */
    private var compositeDisposable: CompositeDisposable? = null
    private var courseDetailsIntractor: CourseDetailsIntractor? = null

    /**
     * Builds new interactors and a new CompositeDisposable on each attach. A disposed
     * CompositeDisposable immediately disposes anything added to it, so reusing the one from the
     * last detach would cancel new requests at once.
     */
    override fun attachView(view: VideoView) {
        super.attachView(view)
        videoInteractor = VideoInteractor()
        commentInteractor = CommentInteractor()
        compositeDisposable = CompositeDisposable()
        questionOfTheDayInteractor = QuestionOfTheDayInteractor()
        courseDetailsIntractor = CourseDetailsIntractor()
    }

    /**
     * After this, videoInteractor is null, so a flatMap lambda that runs later returns null
     * instead of a Single, and RxJava's flatMap sends that to the error callback.
     */
    override fun detachView() {
        super.detachView()
        videoInteractor = null
        commentInteractor = null
        compositeDisposable?.dispose()
    }

    /**
     * Shows loading before the token is fetched. If videoId is null, the lambda returns null, the
     * chain fails and only hideLoading runs.
     */
    fun getVideoComments(videoId: Int?) {
        ifViewAttached { view ->
            view.showLoading()
            getToken()
                .flatMap {
                    videoId?.let { videoId ->
                        videoInteractor?.getComments(it, videoId)
                    }
                }.subscribe({

                    view.getComments(it)
                    view.hideLoading()

                }, {

                    view.hideLoading()

                }).also { compositeDisposable?.add(it) }
        }
    }

    fun getCommentAndVideo(videoId: Int?) {
        ifViewAttached { view ->
            view.showLoading()
            // Gets its token from getTokenEmptyOrNot rather than getToken, unlike the other
            // requests here.
            getTokenEmptyOrNot()
                .flatMap {
                    videoId?.let { videoId ->
                        videoInteractor?.getCommentAndVideo(it, videoId)
                    }
                }
                .subscribe({

                    // One combined response fills both the comment list and the video before
                    // loading is hidden.
                    view.getComments(it.comments)
                    view.getVideo(it.video)
                    view.hideLoading()

                }, {

                    Logger.e("throw", it.toString())
                    view.hideLoading()

                }).also { compositeDisposable?.add(it) }
        }
    }

    /**
     * Does not call showLoading itself, but hides any indicator already showing on either outcome.
     */
    fun getPlayList() {
        ifViewAttached { view ->
            getToken()
                .flatMap {
                    videoInteractor?.getPlayList(it)
                }
                .subscribe({

                    view.getPlaylist(it)
                    view.hideLoading()
                }, {
                    view.hideLoading()
                }).also { compositeDisposable?.add(it) }
        }
    }

    /**
     * isLiked is passed through unchanged, including null; only a null videoId stops the request.
     */
    fun likeVideo(videoId: Int?, isLiked: Boolean?) {
        ifViewAttached { view ->
            getToken()
                .flatMap {
                    videoId?.let { videoId ->
                        videoInteractor?.getLike(it, videoId, isLiked)
                    }
                }
                .subscribe({

                    view.getLike(it)
                    view.hideLoading()
                }, {
                    Logger.e("errorLike", it.toString())
                    view.hideLoading()
                }).also { compositeDisposable?.add(it) }
        }
    }

    /**
     * The parameter is the full download request, which is forwarded as is to the interactor.
     */
    fun downloadVideo(videoId: DownloadVideoRequest) {
        ifViewAttached { view ->
            getToken()
                .flatMap {
                    videoInteractor?.downloadVideo(it, videoId)
                }
                .subscribe({

                    view.getVideoResponse(it)
                    view.hideLoading()

                }, {

                    Log.e("fail", it.localizedMessage ?: it.toString())
                    view.hideLoading()

                }).also { compositeDisposable?.add(it) }

        }
    }

    fun getOfflineVideos(context: Context) {
        ifViewAttached { view ->
            Logger.d("khai k vayo", "haha thaha vayena")
            getToken()
                .flatMap {
                    videoInteractor?.getOfflineVideos(it)
                }
                .subscribe({
                    // The server list goes through arrangeOffline before it reaches the view, not
                    // straight to a view callback.
                    arrangeOffline(context, it)
                    view.hideLoading()

                }, {

                    Log.e("fail", it.localizedMessage ?: it.toString())
                    view.hideLoading()

                }).also { compositeDisposable?.add(it) }

        }
    }

    /**
     * Marks each offline entry in place. showDialogIcon becomes true when
     * checkAndGetDownloadVideoPath returns false for the video's title, and a missing video or
     * title is checked as an empty string. For example, with three entries of which two return
     * true, those two get false and the third gets true.
     */
    private fun arrangeOffline(context: Context, response: MutableList<OfflineVideo>) {
        val size = response.size
        for (i in 0 until size) {
            response[i].showDialogIcon = (
                !CheckIfVideoIsAvailableInDevice.checkAndGetDownloadVideoPath(
                    response[i].video?.title.orEmpty(),
                    context
                )
            )

        }


        // The view is checked again because this runs in an asynchronous callback, after the view
        // may have detached.
        ifViewAttached { view ->
            view.getDownloadedVideos(response)
        }


    }

    fun removeDownloadVideo(videoId: Int?) {
        ifViewAttached { view ->
            getToken()
                .flatMap {
                    videoId?.let { videoId ->
                        videoInteractor?.removeDownloadVideo(it, videoId)
                    }
                }
                .subscribe({

                    view.removeDownloadedVideoResponse(it)
                    view.hideLoading()

                }, {

                    Log.e("fail", it.localizedMessage ?: it.toString())
                    view.hideLoading()

                }).also { compositeDisposable?.add(it) }
        }
    }

    /**
     * Inside this block, `it` is the view, so the inner lambdas use named parameters to keep it
     * reachable. No loading state is changed; a failure goes to onAddStatFailed.
     */
    fun addStat(addStat: AddStat?) {

        ifViewAttached {
            getToken()
                .flatMap { token ->
                    addStat?.let {
                        videoInteractor?.addStat(token, it)
                    }
                }
                .subscribe({ response ->
                    it.statResponse(response)
                }, { e ->
                    Log.e("fail", e.localizedMessage ?: "addStat error")
                    it.onAddStatFailed()
                }).also { disposable -> compositeDisposable?.add(disposable) }
        }
    }

    fun logMeditationOfTheDay(
        timezone: String?,
        habitTrackerLogRequest: HabitTrackerLogRequest
    ) {
        ifViewAttached {
            getToken()
                .flatMap { token ->
                    it.showLoading()
                    questionOfTheDayInteractor?.logHabitTracker(
                        token,
                        timezone,
                        habitTrackerLogRequest
                    )
                }
                .subscribe({ response ->
                    it.hideLoading()
                    it.habitTrackerMessageResponse(response)
                }, { _ ->
                    it.hideLoading()
                    it.onHabitTrackerFailed()
                }).also { disposable -> compositeDisposable?.add(disposable) }

        }
    }

    /**
     * The caller supplies the token here instead of getToken(). The interactor's Single goes
     * through the getSubscription extension before it is subscribed.
     */
    fun getCourseDetails(token: String, id: Int) {
        ifViewAttached { view ->
            view.showLoading()

            val disposable = courseDetailsIntractor
                ?.getCourseDetails(token, id)
                ?.getSubscription()
                ?.subscribe({ response ->
                    view.hideLoading()
                    view.onCourseDetailSuccess(response)
                }, {
                    view.hideLoading()
                    view.onCourseDetailFailed()
                })
            compositeDisposable?.add(disposable!!)
        }
    }

    /**
     * currentToken is set in the first flatMap so that the second flatMap, which only receives the
     * video, can still send the authenticated completion record. Nothing runs when videoId is
     * null.
     */
    fun getVideoById(videoId: Int?, playListID: Int?, lastListen: String?) {
        var currentToken: String = ""
        ifViewAttached { view ->

            videoId?.let { videoId ->
                getToken()
                    .flatMap { token ->
                        currentToken = token
                        videoInteractor?.getVideoById(videoId)
                    }
                    ?.flatMap {
                        // The video reaches the view inside the chain, before any recording, so
                        // the view gets it even if the record call fails later.
                        view.getVideo(it)
                        // Record the video as watched only when it belongs to a real playlist
                        if (playListID != null && playListID != -1 && playListID != 0) {
                            videoInteractor?.addVideoComplete(
                                currentToken,
                                RecordVideo(playListID, videoId, lastListen)
                            )
                        } else {
                            // Returns a Single that succeeds at once, so videoRecordSuccess still
                            // fires when there is no playlist. For example, playListID 0 or -1
                            // skips addVideoComplete but reports success.
                            Single.just("")
                        }

                    }
                    ?.subscribe({

                        view.hideLoading()
                        view.videoRecordSuccess()

                    }, {

                        Logger.e("throw", it.toString())
                        view.hideLoading()
                        view.onVideoRecordFailed()

                    })?.let { compositeDisposable?.add(it) }

            }
        }
    }

    fun getCompletedPlaylist(playListID: Int?, timezone: String?) {
        ifViewAttached { view ->
            if (playListID != null && playListID > 0) {
                getToken()
                    .flatMap {
                        // Loading appears after the token resolves, just before the completion is
                        // recorded with the given timezone.
                        view.showLoading()
                        videoInteractor?.addPlaylistComplete(
                            it,
                            RecordPlaylist(playListID, timezone)
                        )
                    }
                    .subscribe({

                        view.hideLoading()
                        Logger.e("dataaa", it.toJsonString())
                        view.playlistWatchCompleted(it)

                    }, {

                        Logger.e("throw", it.toString())
                        view.hideLoading()
                        view.onGetCompletedPlaylistFailed()

                    }).also { compositeDisposable?.add(it) }
            } else {
                view.hideLoading()
                view.onGetCompletedPlaylistFailed()
            }
        }
    }

    /**
     * A null request model makes the lambda return null, so the chain fails and only hideLoading
     * runs.
     */
    fun createPlaylist(myPlaylistRequestModel: MyPlaylistRequest?) {
        ifViewAttached { view ->
            getToken()
                .flatMap { token ->
                    myPlaylistRequestModel?.let {
                        videoInteractor?.createPlaylist(token, it)
                    }
                }
                .subscribe({

                    view.createPlaylist(it)
                    view.hideLoading()

                }, {

                    Log.e("fail", it.localizedMessage ?: it.toString())
                    view.hideLoading()

                }).also { compositeDisposable?.add(it) }
        }
    }

    fun addVideoInPlaylist(addVideo: AddVideo?) {
        ifViewAttached { view ->
            getToken()
                .flatMap {
                    // `it` is the token and it1 is the AddVideo payload; a null payload sends the
                    // chain to the error callback.
                    addVideo?.let { it1 -> videoInteractor?.addVideoInPlaylist(it, it1) }
                }
                .subscribe({

                    view.addVideoToPlaylist(it)
                    view.hideLoading()

                }, {

                    Log.e("fail", it.localizedMessage ?: it.toString())
                    view.hideLoading()

                }).also { compositeDisposable?.add(it) }
        }
    }

    /**
     * The single entry is wrapped in a one-item list because addWatchHistory takes a list. Neither
     * callback changes the loading state.
     */
    fun recordWatchHistory(watchHistory: WatchHistory?) {
        ifViewAttached { view ->
            getToken()
                .flatMap {
                    watchHistory?.let { it1 ->
                        videoInteractor?.addWatchHistory(
                            it,
                            mutableListOf(it1)
                        )
                    }
                }
                .subscribe({

                    view.addWatchHistory(it)

                }, {

                    Log.e("fail", it.localizedMessage ?: it.toString())

                }).also { compositeDisposable?.add(it) }
        }
    }

    /**
     * Uses commentInteractor rather than videoInteractor. A null commentId fails the chain, so
     * only hideLoading runs.
     */
    fun deleteComment(commentId: Int?) {
        ifViewAttached { view ->
            view.showLoading()
            getToken()
                .flatMap {
                    commentId?.let { it1 ->
                        commentInteractor?.deleteComment(
                            it,
                            it1
                        )
                    }
                }.subscribe({

                    view.deleteComments(it)
                    view.hideLoading()

                }, {

                    view.hideLoading()

                }).also { compositeDisposable?.add(it) }
        }
    }

    fun postVideoBufferingLog() {
        ifViewAttached { view ->
        }
    }

    /**
     * The result is only logged; no view callback runs on either outcome.
     */
    fun recordLastMeditate(lastMeditate: LastMeditate) {
        ifViewAttached {
            getToken()
                .flatMap {
                    videoInteractor?.recordLastMeditate(it, lastMeditate)
                }
                .subscribe({

                    Logger.d("LastMeditate", "${it.message}")

                }, {

                    Log.e("fail", it.localizedMessage ?: it.toString())

                }).also { compositeDisposable?.add(it) }
        }
    }


}
