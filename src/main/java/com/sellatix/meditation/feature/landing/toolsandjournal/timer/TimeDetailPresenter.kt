/*
 * Sends timer results to the backend and reports them to an attached TimeDetailView. attachView
 * creates the three interactors and the CompositeDisposable, and all request work runs only inside
 * ifViewAttached. Each public method first resolves a token through getToken(), then flatMaps it
 * into one interactor request. It keeps the resulting subscription in the shared
 * CompositeDisposable.
 */
package com.sellatix.meditation.feature.landing.toolsandjournal.timer

import android.content.Context
import android.util.Log
import com.sellatix.meditation.feature.landing.today.video.VideoInteractor
import com.sellatix.meditation.feature.questionOfTheDay.QuestionOfTheDayInteractor
import com.sellatix.meditation.feature.shared.base.BasePresenter
import com.sellatix.meditation.feature.shared.model.request.habitTracker.HabitTrackerLogRequest
import com.sellatix.meditation.feature.shared.model.request.stat.AddStatFromTimer
import com.sellatix.meditation.feature.shared.profile.badge.badgemodel.WatchHistory
import com.sellatix.meditation.utils.util.WatchHistoryEvents

class TimeDetailPresenter(var context: Context) :
    BasePresenter<TimeDetailView>() {
    /**
     * Null until attachView runs; the ?. calls below then drop the subscription instead of
     * tracking it.
     */
    private var compositeDisposable: io.reactivex.disposables.CompositeDisposable? = null
    lateinit var timeDetailInteractor: TimeDetailInteractor
    private var questionOfTheDayInteractor: QuestionOfTheDayInteractor? = null
    private var videoInteractor: VideoInteractor? =
        null

    public override fun attachView(view: TimeDetailView) {
        super.attachView(view)
        // Fresh instances on every attach replace any from a previous attach.
        timeDetailInteractor = TimeDetailInteractor()
        questionOfTheDayInteractor = QuestionOfTheDayInteractor()
        videoInteractor = VideoInteractor()
        compositeDisposable = io.reactivex.disposables.CompositeDisposable()
    }

    fun addStatFromTimer(addStat: AddStatFromTimer?) {
        // A null stat is ignored without contacting the view or network.
        if (addStat == null) return
        // Nothing is sent unless a view is attached; the result reaches the view only while it
        // is still attached.
        ifViewAttached { view ->
            val disposable: io.reactivex.disposables.Disposable =
                getToken().flatMap { token ->
                    timeDetailInteractor.addStatFromTimer(token, addStat)
                }.subscribe({
                    // Logged at error level even on success; the parsed response is then handed to
                    // statResponse.
                    Log.e("successa", it.toString())
                    ifViewAttached { attached -> attached.statResponse(it) }
                }, { Log.e("fail", it.localizedMessage ?: "Unknown error") })
            compositeDisposable?.add(disposable)
        }
    }

    fun logMeditationOfTheDay(
        timezone: String?,
        habitTrackerLogRequest: HabitTrackerLogRequest
    ) {
        // Uses the caller's timezone, which may be null. Failures reach the empty error handler
        // below, so the view hears nothing when the log fails.
        ifViewAttached { view ->
            val disposable: io.reactivex.disposables.Disposable =
                getToken().flatMap { token ->
                    questionOfTheDayInteractor?.logHabitTracker(
                        token,
                        timezone,
                        habitTrackerLogRequest
                    )
                }
                    .subscribe(
                        { messageResponse ->
                            ifViewAttached { attached ->
                                attached.onSuccessMessageResponse(messageResponse)
                            }
                        }
                    ) { }
            compositeDisposable?.add(disposable)
        }
    }


    /**
     * Sends a one-item watch-history list and, on success, broadcasts a recently-watched update
     * through WatchHistoryEvents instead of calling the view.
     */
    fun recordWatchHistory(watchHistory: WatchHistory?) {
        ifViewAttached { view ->
            getToken().flatMap { token ->
                watchHistory?.let {
                    videoInteractor?.addWatchHistory(
                        token,
                        mutableListOf(it)
                    )
                }
            }.subscribe(
                {
                    // context is a non-null property, so this block runs on every success.
                    context?.let { it1 ->
                        WatchHistoryEvents.notifyRecentlyWatchedUpdated(
                            it1
                        )
                    }
                },
                {
                    Log.e("faillllllll", it.localizedMessage ?: "Unknown error")
                }
            )?.let {
                // subscribe returns a non-null Disposable, so it is added whenever the container
                // exists.
                compositeDisposable?.add(
                    it
                )
            }
        }
    }
}
