/*
 * Sends a new or edited journal event to the server for the add-event screen and reports the
 * outcome to its view. attachView creates both interactors, so postEvents and updateEvents may
 * only run after the view is attached. Each method checks connectivity, shows loading, then chains
 * getToken into the network calls. On success it hides loading and calls returnBack; on error it
 * hides loading and toasts the error message. Posting also logs a habit-tracker entry after the
 * event is saved, reusing the same token.
 */
package com.sellatix.meditation.feature.landing.toolsandjournal.events

import android.content.Context
import com.sellatix.meditation.feature.questionOfTheDay.QuestionOfTheDayInteractor
import com.sellatix.meditation.feature.shared.base.BasePresenter
import com.sellatix.meditation.feature.shared.model.request.habitTracker.HabitTrackerLogRequest
import com.sellatix.meditation.feature.shared.model.request.tools.EventRequest
import com.sellatix.meditation.feature.shared.model.response.tool.Event
import com.sellatix.meditation.utils.shared.NetworkChecker
import io.reactivex.disposables.CompositeDisposable
import java.util.TimeZone

class AddEventPresenter(c : Context) : BasePresenter<AddEventView>() {
    /**
     * Used in the shown code only for the connectivity check in both methods.
     */
    var context = c
    /**
     * Set in attachView; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var interactor: EventInteractor
    private lateinit var questionOfTheDayInteractor: QuestionOfTheDayInteractor
    override fun attachView(view: AddEventView) {
        super.attachView(view)
        interactor = EventInteractor()
        questionOfTheDayInteractor= QuestionOfTheDayInteractor()
    }

    /**
     * The habit-tracker log runs only after the event post succeeds, and a failure in either step
     * ends in the same error toast.
     */
    fun postEvents(event: Event, habitTrackerLogRequest: HabitTrackerLogRequest) {
        // The second flatMap receives the post result, not the token, so it reads the token from
        // here after the first step has filled it.
        var accessToken = ""
        // Null text or createdAt is sent as an empty string, while gratefulFor and quote pass
        // through unchanged.
        var eventRequest =
            EventRequest(
                event.text.orEmpty(),event.gratefulFor,event.createdAt.orEmpty(),
                event.quote
            )
        ifViewAttached { view ->
            if (!NetworkChecker.isNetworkConnected(context)) {
                view.hideLoading()
                view.showToast("Something went wrong")
            }else {
                view.showLoading()
                getToken()
                    .flatMap { token ->
                        // Keep the token for the habit tracker call that follows
                        accessToken = token
                        interactor.postEvents(accessToken, eventRequest)
                    }
                    .flatMap {
                        questionOfTheDayInteractor.logHabitTracker(
                            accessToken,
                            TimeZone.getDefault().id,
                            habitTrackerLogRequest
                        )
                    }
                    .subscribe({
                        ifViewAttached { attached ->
                            attached.hideLoading()
                            attached.returnBack()
                        }
                    }, {
                        ifViewAttached { attached ->
                            attached.hideLoading()
                            attached.showToast(it.localizedMessage)
                        }
                    })
                    .let { disposable ->
                        CompositeDisposable().add(disposable)
                    }
            }
        }
    }

    /**
     * Precondition: event.id is non-null. Otherwise the !! throws inside flatMap, RxJava passes it
     * to the error callback, and the user sees a toast.
     */
    fun updateEvents(event: Event) {
        var eventRequest =
            EventRequest(
                event.text.orEmpty(),event.gratefulFor,event.createdAt.orEmpty(),
                event.quote
            )

        ifViewAttached { view ->
            if (!NetworkChecker.isNetworkConnected(context)) {
                view.hideLoading()
                view.showToast("Something went wrong")
            }else {
                view.showLoading()
                getToken()
                    .flatMap { token ->
                        interactor.updateEvents(token,eventRequest,event.id!!)
                    }
                    .subscribe({
                        ifViewAttached { attached ->
                            attached.hideLoading()
                            attached.returnBack()
                        }
                    }, {
                        ifViewAttached { attached ->
                            attached.hideLoading()
                            attached.showToast(it.localizedMessage)
                        }
                    })
                    .let { disposable ->
                        CompositeDisposable().add(disposable)
                    }
            }
        }
    }
}
