/*
 * Loads a course's details and sends like or dislike requests for a course video, and also fetches
 * habit tracker titles, passing every result or error on to the attached CourseDetailsView. Each
 * public method runs only while a view is attached and builds one Rx request with the auth token.
 * Its callbacks check for the view again because it may detach before the response arrives. The
 * course calls share one CourseDetailsIntractor, while the habit tracker call goes through a new
 * HomeInteractor.
 */
package com.sellatix.meditation.feature.landing.course.coursedetails

import android.content.Context

import com.sellatix.meditation.feature.landing.today.HomeInteractor
import com.sellatix.meditation.feature.shared.base.BasePresenter
import com.sellatix.meditation.utils.extensions.getSubscription
import com.sellatix.meditation.utils.util.PreferenceUtils

import io.reactivex.disposables.CompositeDisposable

/**
 * The context may be null and is passed unchanged to PreferenceUtils.getToken on every course
 * request.
 */
class CourseDetailsPresenter(var context: Context?) :
    BasePresenter<CourseDetailsView>() {

    /**
     * Shared by getCourseDetails, likeCourseVideo and dislikeCourseVideo; getHabitTracker does not
     * use it.
     */
    private var courseDetailsIntractor: CourseDetailsIntractor = CourseDetailsIntractor()

    init {
        this.context = context
    }

    /**
     * The loading indicator shown here is hidden in both the success and the error branch, so it
     * ends up hidden whatever the outcome.
     */
    fun getCourseDetails(id: Int) {
        ifViewAttached { view ->
            view.showLoading("Loading...")
            // The token is read when the call is made, so a token stored after a previous call is
            // used by the next one.
            val disposable = getSubscription(
                courseDetailsIntractor.getCourseDetails(
                    PreferenceUtils.getToken(
                        context
                    ), id
                )
            )
                .subscribe(
                    { response ->
                        ifViewAttached { attached ->
                            attached.setData(response = response)
                            // setData runs before hideLoading, so the view already has its data
                            // when the indicator goes away.
                            attached.hideLoading()
                        }
                    },
                    { error ->
                        ifViewAttached { attached ->
                            attached.showToast(error.localizedMessage)
                            // localizedMessage comes from the Throwable and can be null, so
                            // showToast may receive null.
                            attached.hideLoading()
                        }
                    })
            val compositeDisposable = CompositeDisposable()
            compositeDisposable.add(disposable)
        }
    }

    /**
     * Shows no loading indicator. On success the UI switches to the liked state before the
     * response message is handed over.
     */
    fun likeCourseVideo(id: Int) {
        ifViewAttached { view ->
            val disposable = getSubscription(
                courseDetailsIntractor.likeCourseVideo(PreferenceUtils.getToken(context), id)
            )
                .subscribe(
                    { dataMainClass ->
                        ifViewAttached { attached ->
                            attached.useLikeUi()
                            // The response must be non-null, because the !! throws inside the
                            // success callback otherwise.
                            attached.getLikedMessage(dataMainClass!!)
                        }
                    },
                    { error ->
                        ifViewAttached { attached ->
                            attached.showToast(error.localizedMessage)
                        }
                    })
            val compositeDisposable = CompositeDisposable()
            compositeDisposable.add(disposable)
        }
    }

    /**
     * The token comes from BasePresenter's getToken and is chained with flatMap, so the titles
     * request starts only after a token is emitted; timezone is forwarded unchanged.
     */
    fun getHabitTracker(timezone : String) {
        ifViewAttached { view ->
            val disposable = getToken().flatMap {
                HomeInteractor().getHabitTrackerTitles(it,timezone)
            }.subscribe({ response ->
                ifViewAttached { attached ->
                    attached.onHabitTrackerTitleResponse(response!!)
                }
            },
                { error ->
                    ifViewAttached { attached ->
                        attached.hideLoading()
                        // Only the error path touches the loading indicator; the success path just
                        // forwards the non-null response.
                        attached.showToast(error.localizedMessage)
                    }
                })
            val compositeDisposable = CompositeDisposable()
            compositeDisposable.add(disposable)
        }
    }


    /**
     * Follows the same flow as likeCourseVideo but calls the dislike endpoint, switches to the
     * disliked UI and requires a non-null response.
     */
    fun dislikeCourseVideo(id: Int) {
        ifViewAttached { view ->
            val disposable = getSubscription(
                courseDetailsIntractor.dislikedCourseVideo(
                    PreferenceUtils.getToken(
                        context
                    ), id
                )
            )
                .subscribe(
                    { dataMainClass ->
                        ifViewAttached { attached ->
                            attached.useDislikeUI()
                            attached.getDisLikedMessage(dataMainClass!!)
                        }
                    },
                    { error ->
                        ifViewAttached { attached ->
                            attached.showToast(error.localizedMessage)
                        }
                    })
            val compositeDisposable = CompositeDisposable()
            compositeDisposable.add(disposable)
        }
    }
}
