/*
 * Turns each home-screen API call into an RxJava Single. Every method subscribes to its apiService
 * call through getSubscription, sends a 2xx reply toward onSuccess and anything else to onError,
 * and ties the inner subscription to the emitter, so disposing the Single disposes it. The methods
 * differ in two ways: whether an empty 2xx payload is an error or falls back to a default object,
 * and whether a non-2xx reply reads the server's error body or uses the base class's shared error.
 */
package com.sellatix.meditation.feature.shared.repository

import com.sellatix.meditation.feature.shared.base.BaseRepository
import com.sellatix.meditation.feature.shared.model.response.base.BaseArrayResponse
import com.sellatix.meditation.feature.shared.model.response.course.CoursesResponseModel
import com.sellatix.meditation.feature.shared.model.response.dashboard.DashboardResponse
import com.sellatix.meditation.feature.shared.model.response.dashboard.MeditationOfTheDay
import com.sellatix.meditation.feature.shared.model.response.habitTracker.HabitTrackerResponse
import com.sellatix.meditation.feature.shared.model.response.newsLetter.NewsLetterBody
import com.sellatix.meditation.feature.shared.model.response.today.Sessions
import com.sellatix.meditation.utils.extensions.getSubscription
import com.sellatix.meditation.utils.util.Logger

import io.reactivex.Single

/**
 * Because this is an object, a single instance serves every caller, so anything held by
 * BaseRepository is shared across them.
 */
object HomeRepository : BaseRepository() {
    fun getNewsLetter(): Single<List<NewsLetterBody>> =
        Single.create { e ->
            val disposable = getSubscription(apiService.getNewsLetter()).subscribe({ response ->

                if (response.isSuccessful) {
                    // A null body or null data yields an empty list, so a 2xx reply never fails
                    // here.
                    val data = (response.body() as BaseArrayResponse<*>?)?.data
                        ?: arrayListOf<NewsLetterBody>()
                    // The cast is unchecked, so element types are not verified when the list is
                    // emitted.
                    e.onSuccess(data as List<NewsLetterBody>)
                } else {
                    // Here both non-2xx replies and stream failures report the base class's error,
                    // and the error body is never read.
                    e.onError(error)
                }
            }, {
                e.onError(error)
            })
            e.setDisposable(disposable)

        }

    fun getDashboard(): Single<DashboardResponse> =
        Single.create { e ->
            val disposable = getSubscription(apiService.getDashBoard()).subscribe({ response ->

                if (response.isSuccessful) {
                    // An empty 2xx body falls back to a default DashboardResponse, so this call
                    // fails only on a non-2xx status or a stream failure.
                    e.onSuccess(response.body() as DashboardResponse? ?: DashboardResponse())
                } else {
                    e.onError(error)
                }
            }, {
                e.onError(error)
            })
            e.setDisposable(disposable)
        }

    fun getFeatureToday(): Single<MeditationOfTheDay> =
        Single.create { e ->
            val disposable = getSubscription(apiService.getFeatureToday()).subscribe({ response ->
                Logger.e("getFeatureTodayResp",
                    response.toString())
                if (response.isSuccessful) {
                    // Unlike getDashboard, a 2xx reply without data is an error here.
                    // getFeaturedCourses and getSessionStat apply the same rule.
                    if (response.body()?.data != null) {
                        val data = (response.body()?.data as MeditationOfTheDay?)
                            ?: MeditationOfTheDay()
                        e.onSuccess(data)
                    } else {
                        e.onError(error)
                    }
                } else {
                    // A non-2xx reply builds its error from the server's error body through
                    // getErrorName rather than using the shared error.
                    e.onError(getErrorName(response.errorBody()?.string()))
                }
            }, {
                e.onError(error)
            })
            e.setDisposable(disposable)
        }

    fun getFeaturedCourses(): Single<CoursesResponseModel> =
        Single.create { e ->
            val disposable = getSubscription(apiService.featuredCourses()).subscribe({ response ->
                if (response.isSuccessful) {
                    if (response.body()?.data != null) {
                        val data = (response.body()?.data as CoursesResponseModel?)
                            ?: CoursesResponseModel()
                        e.onSuccess(data)
                    } else {
                        e.onError(error)
                    }
                } else {
                    e.onError(getErrorName(response.errorBody()?.string()))
                }
            }, {
                e.onError(error)
            })
            e.setDisposable(disposable)
        }

    /**
     * The token is non-null here, unlike the nullable token that getHabitTrackerTitles takes.
     */
    fun getSessionStat(token: String): Single<Sessions> = Single.create { e ->
        val disposable = getSubscription(apiService.getSessions(token)).subscribe({ response ->
            if (response.isSuccessful) {
                if (response.body()?.data != null) {
                    val data = (response.body()?.data as Sessions?) ?: Sessions()
                    e.onSuccess(data)
                } else {
                    e.onError(error)
                }
            } else {
                e.onError(getErrorName(response.errorBody()?.string()))
            }
        }, {
            e.onError(error)
        })
        e.setDisposable(disposable)
    }

    /**
     * Both token and timezone may be null and are passed to the API as given.
     */
    fun getHabitTrackerTitles(
        token: String?,
        timezone: String?,
    ): Single<HabitTrackerResponse> =
        Single.create { e ->
            val disposable = getSubscription(apiService.getHabitTrackerTitles(token, timezone)).subscribe(
                { response ->
                    if (response.isSuccessful) {
                        // A 2xx reply with no body yields a default HabitTrackerResponse instead
                        // of an error, while a non-2xx reply uses the error body.
                        e.onSuccess(response.body() as HabitTrackerResponse? ?: HabitTrackerResponse())
                    } else {
                        e.onError(getErrorName(response.errorBody()?.string()))
                    }
                }, {
                    e.onError(error)
                })
            e.setDisposable(disposable)
        }

}
