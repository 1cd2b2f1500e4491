/*
 * Loads the question of the day for the view and posts habit-tracker log entries. Both requests
 * first obtain a token and then flatMap into an interactor call. Their subscriptions go into a
 * CompositeDisposable that is created on each attach and disposed on detach.
 */
package com.sellatix.meditation.feature.questionOfTheDay

import com.sellatix.meditation.feature.shared.base.BasePresenter
import com.sellatix.meditation.feature.shared.model.request.habitTracker.HabitTrackerLogRequest
import io.reactivex.disposables.CompositeDisposable

class QuestionOfTheDayPresenter : BasePresenter<QuestionOfTheDayView>() {

    /**
     * Null before the first attach, so any subscription added earlier is silently not tracked.
     */
    var compositeDisposable: CompositeDisposable? = null

    override fun attachView(view: QuestionOfTheDayView) {
        super.attachView(view)
        compositeDisposable = CompositeDisposable()
    }

    override fun detachView() {
        super.detachView()
        // Disposing cancels in-flight requests so their callbacks no longer reach the view. A
        // disposed container accepts no more additions, which is why attachView creates a new one.
        compositeDisposable?.dispose()
    }

    fun getQuestionOfTheDay(timezone: String?) {
        ifViewAttached { view ->
            view.showLoading("Loading...")

            // The token request runs first and the question fetch is chained on its result;
            // hideLoading runs on both success and error.
            getToken().flatMap { token ->
                QuestionOfTheDayInteractor().getQuestionOfTheDay(token, timezone)
            }.subscribe({ questionOfTheDayResponse ->
                view.hideLoading()
                view.onQuestionOfTheDayResponseReceived(questionOfTheDayResponse)
            }, { error ->
                view.hideLoading()
                // The error's localized message is shown as a toast.
                view.showToast(error.localizedMessage)
            }).let {
                compositeDisposable?.add(it)
            }
        }
    }

    fun logQuestionOfTheDay(timezone: String?, habitTrackerLogRequest: HabitTrackerLogRequest) {
        ifViewAttached {
            // Logging is fire-and-forget: both the success and the error handlers are empty.
            getToken().flatMap { token ->
                QuestionOfTheDayInteractor().logHabitTracker(token, timezone, habitTrackerLogRequest)
            }.subscribe({

            }, {

            }).let {
                compositeDisposable?.add(it)
            }
        }
    }
}
