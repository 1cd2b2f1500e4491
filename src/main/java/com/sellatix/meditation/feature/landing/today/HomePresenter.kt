/*
 * Drives the home screen. Each public method runs only while a HomeView is attached, starts one
 * interactor request, and reports loading state, data or an error message back to that view. Every
 * subscription goes into homeDisposables, which detachView clears before detaching, so in-flight
 * requests are cancelled with the screen. homeInteractor and videoInteractor exist only between
 * attachView and detachView, which is why the methods using them guard against null. Some methods
 * take the token from PreferenceUtils directly. Others start from getToken or getTokenEmptyOrNot
 * and chain the real request with flatMap.
 */
package com.sellatix.meditation.feature.landing.today

import android.content.Context
import android.util.Log
import com.sellatix.meditation.feature.landing.course.CourseIntractor
import com.sellatix.meditation.feature.landing.discover.teachers.TeachersInteractor
import com.sellatix.meditation.feature.landing.discover.time.TimeInteractor
import com.sellatix.meditation.feature.landing.discover.topics.TopicsInteractor
import com.sellatix.meditation.feature.landing.today.video.VideoInteractor
import com.sellatix.meditation.feature.questionOfTheDay.QuestionOfTheDayInteractor
import com.sellatix.meditation.feature.shared.auth.login.LoginInteractor
import com.sellatix.meditation.feature.shared.base.BasePresenter
import com.sellatix.meditation.feature.shared.model.request.habitTracker.HabitTrackerLogRequest
import com.sellatix.meditation.feature.shared.model.response.course.CoursesResponseModel
import com.sellatix.meditation.utils.extensions.getSubscription
import com.sellatix.meditation.utils.extensions.shouldLock
import com.sellatix.meditation.utils.shared.NetworkChecker
import com.sellatix.meditation.utils.util.Logger
import com.sellatix.meditation.utils.util.PreferenceUtils
import io.reactivex.disposables.CompositeDisposable

class HomePresenter(var context: Context?) : BasePresenter<HomeView>() {

    private val loginInteractor = LoginInteractor()
    var topicInteractor: TopicsInteractor = TopicsInteractor()
    var timeInteractor: TimeInteractor = TimeInteractor()
    /**
     * Set in attachView and reset to null in detachView, so it is non-null only while a view is
     * attached.
     */
    var videoInteractor: VideoInteractor ?= null
    var teacherInteractor: TeachersInteractor = TeachersInteractor()
    /**
     * Same lifecycle as videoInteractor. getNewsLetter, getDashboard and getUserDetails skip their
     * request when it is null.
     */
    var homeInteractor: HomeInteractor ?= null
    var courseIntractor: CourseIntractor = CourseIntractor()
    /**
     * Collects every request started by this presenter so they can be cancelled together. clear()
     * leaves the container usable if the view attaches again.
     */
    private val homeDisposables = CompositeDisposable()

    override fun attachView(view: HomeView) {
        super.attachView(view)
        homeInteractor = HomeInteractor()
        videoInteractor = VideoInteractor()
    }

    override fun detachView() {
        // Pending requests are cancelled first, so their callbacks cannot reach the view that is
        // being detached.
        homeDisposables.clear()
        super.detachView()
        homeInteractor = null
        videoInteractor = null
    }

    fun doGetTeachers(page: Int, refreshed: Boolean) {
        ifViewAttached { view ->

            if (!NetworkChecker.isNetworkConnected(context)) {
                // When offline, only a user-triggered refresh gets feedback: the loader is hidden
                // and a generic toast is shown. A first load returns silently, without ever
                // showing a loader.
                if (refreshed) {
                    view.hideLoading()
                    view.showToast("Something went wrong")
                }

                return@ifViewAttached
            }
            view.showLoading()
            // Asks for page size 8. Both success and error hide the loader shown just above.
            val disposable = teacherInteractor.getTeachers(page, 8)
                .subscribe({
                    view.hideLoading()
                    view.populateTeacherData(it.toMutableList())
                }, {
                    view.hideLoading()
                    view.showToast(it.localizedMessage)
                })
            homeDisposables.add(disposable)
        }

    }

    fun doGetTimes(page: Int, refreshed: Boolean) {
        ifViewAttached { view ->
            if (!NetworkChecker.isNetworkConnected(context)) {
                if (refreshed) {
                    view.hideLoading()
                    view.showToast("Something went wrong")
                }

                return@ifViewAttached
            }
            view.showLoading()
            // Asks for page size 20, using the same offline handling as doGetTeachers.
            val disposable = timeInteractor.getVideoByTime(page, 20)
                .subscribe({
                    view.populateTimeData(it.toMutableList())
                }, {
                    view.hideLoading()
                    view.showToast(it.localizedMessage)
                })
            homeDisposables.add(disposable)
        }
    }

    fun doGetTopics(page: Int, refreshed: Boolean) {
        ifViewAttached { view ->
            if (!NetworkChecker.isNetworkConnected(context)) {
                if (refreshed) {
                    view.hideLoading()
                    view.showToast("Something went wrong")
                }

                return@ifViewAttached
            }
            view.showLoading()
            // Asks for page size 5. Both outcomes hide the loader.
            val disposable = topicInteractor.getVideoByTopics(page, 5)
                .subscribe({
                    view.hideLoading()
                    view.populateTopicsData(it.toMutableList())
                }, {
                    view.hideLoading()
                    view.showToast(it.localizedMessage)
                })
            homeDisposables.add(disposable)
        }

    }

    fun getCourseList(page: Int) {
        ifViewAttached { view ->
            view.showLoading()
            // Unlike the discover loads above, there is no network check. It uses the stored token
            // with page size 5, and the result is copied into a mutable list so arrangeCourseData
            // can change it before the view sees it.
            val disposable = courseIntractor.getCourseList(PreferenceUtils.getToken(context), page, 5)
                .getSubscription()
                .subscribe({
                    arrangeCourseData(it.toMutableList())
                    view.hideLoading()
                }, {
                    view.showToast(it.localizedMessage)
                    view.hideLoading()
                })
            homeDisposables.add(disposable)
        }
    }

    private fun arrangeCourseData(courseData: MutableList<CoursesResponseModel>) {
        ifViewAttached { view ->
            // Every course gets the same lock state, decided by the user's access
            val lockVideo = context!!.shouldLock()
            // The list is changed in place, so the view receives the same list object with
            // isLocked already set on every entry.
            for (e in courseData) {
                e?.apply {
                    isLocked = lockVideo
                }
            }
            view.populateData(courseData)
        }
    }


    fun getOfflineVideos() {
        ifViewAttached { view ->
            val disposable = getTokenEmptyOrNot()
                .flatMap {
                    // The token from getTokenEmptyOrNot is passed to the offline-video lookup,
                    // which runs only after the token has been emitted.
                    videoInteractor?.getOfflineVideos(it)
                }
                .subscribe({
                    view.getOfflineVideo(it)
                }, {
                    // On failure the error is only logged and the loader hidden, with no toast,
                    // unlike the other loaders here.
                    Log.e("fail", it.localizedMessage ?: "")
                    view.hideLoading()
                })

            homeDisposables.add(disposable)
        }
    }

    fun getUserProfile() {
        ifViewAttached { view ->
            view.showLoading()
            Logger.e("tokennn", getToken().toString())

            val disposable = getToken()
                .flatMap {
                    if (context != null) loginInteractor.getProfile(it) else null
                }
                .subscribe({
                    // The fetched profile is saved to preferences before the view gets it, so the
                    // stored user data matches what is on screen.
                    PreferenceUtils.editUserData(context, it)
                    view.getUserProfile(it)
                }, {
                    view.showToast(it.localizedMessage)
                })
            homeDisposables.add(disposable)
        }
    }

    fun getNewsLetter() {
        ifViewAttached { view ->
            if (homeInteractor != null) {
                val disposable = homeInteractor!!.getNewsLetter()
                    .subscribe({
                        // The newsletter list is cached only when a context is available. The view
                        // receives it in either case.
                        context?.let { context -> PreferenceUtils.saveNewsLetter(it, context) }
                        view.getNewsLetter(it)
                    }, {
                        view.hideLoading()
                        view.showToast(it.localizedMessage)
                    })

                homeDisposables.add(disposable)
            }

        }
    }

    fun getDashboard() {
        ifViewAttached {view ->
            view.showLoading()
            if (homeInteractor != null) {
                // Both outcomes hide the loader shown just before the null check.
                val disposable = homeInteractor!!.getDashboard()
                    .subscribe({
                        view.hideLoading()
                        view.dashboardSuccess(it)
                    }, {
                        view.hideLoading()
                        view.showToast(it.localizedMessage)
                    })

                homeDisposables.add(disposable)
            }
        }
    }

    fun getUserDetails() {
        ifViewAttached { view ->
            view.showLoading()
            if (homeInteractor != null) {
                // Session stats use the token stored in preferences, not the getToken chain used
                // elsewhere.
                val disposable = homeInteractor!!.getSessionStat(
                    PreferenceUtils.getToken(context))
                    .subscribe({
                        view.hideLoading()
                        view.getTotalSessions(it)
                    }, {
                        view.hideLoading()
                        view.showToast(it.localizedMessage)

                    })
                homeDisposables.add(disposable)
            }
        }
    }

    fun getHabitTracker(
        timezone: String?
    ) {
        ifViewAttached { view ->
            val disposable = getToken()
                .flatMap { token ->
                            homeInteractor?.getHabitTrackerTitles(token, timezone)
                }
                .subscribe({
                    view.onHabitTrackerTitleResponse(it)
                }, {
                    view.hideLoading()
                    view.showToast(it.localizedMessage)
                })
            homeDisposables.add(disposable)
        }
    }

    fun logQuestionOfTheDay(
        timezone: String?,
        habitTrackerLogRequest: HabitTrackerLogRequest
    ) {
        ifViewAttached { view ->
            var bearerToken = ""

            // Log the answer, then reload the habit tracker titles with the same token
            val disposable = getToken()
                    .flatMap {  token ->
                        bearerToken = token
                        QuestionOfTheDayInteractor().logHabitTracker(token, timezone, habitTrackerLogRequest)
                            }.doOnSuccess {
                                view.onHabitTrackerMessageResponse(it)
                            }
                    .flatMap {
                        homeInteractor?.getHabitTrackerTitles(bearerToken, timezone)
                    }
                    .subscribe({
                        // Shows the titles reloaded after logging, through the same view callback
                        // that getHabitTracker uses.
                        view.onHabitTrackerTitleResponse(it)
                    }, {
                        view.hideLoading()
                        view.showToast(it.localizedMessage)
                    })
            homeDisposables.add(disposable)
        }
    }
}
