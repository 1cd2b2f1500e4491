/*
 * Loads journal entries and journal quotes through the interactors, sends new or edited entries
 * and habit-tracker logs, and pushes each result to the JournalView. Every public request method
 * follows the same path. It checks connectivity first, then chains getToken into one or more
 * requests with flatMap. It subscribes and adds the subscription to the shared disposables, which
 * detachView clears. On success, the handlers keep only the most recently updated entry for today,
 * put it first, and stamp each event's localDate. attachView must run before any request, because
 * it creates the interactors.
 */
package com.sellatix.meditation.feature.landing.toolsandjournal

import android.content.Context
import com.sellatix.meditation.R
import com.sellatix.meditation.feature.landing.toolsandjournal.events.EventInteractor
import com.sellatix.meditation.feature.landing.toolsandjournal.journal.JournalInteractor
import com.sellatix.meditation.feature.questionOfTheDay.QuestionOfTheDayInteractor
import com.sellatix.meditation.feature.shared.base.BasePresenter
import com.sellatix.meditation.feature.shared.model.request.habitTracker.HabitTrackerLogRequest
import com.sellatix.meditation.feature.shared.model.request.tools.EventRequest
import com.sellatix.meditation.feature.shared.model.response.MessageResponse
import com.sellatix.meditation.feature.shared.model.response.habitTracker.JournalQuotesResponse
import com.sellatix.meditation.feature.shared.model.response.tool.Event
import com.sellatix.meditation.utils.shared.NetworkChecker
import io.reactivex.disposables.CompositeDisposable
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.TimeZone

@Suppress("UNCHECKED_CAST")
class JournalPresenter(var context: Context) : BasePresenter<JournalView>() {
    /**
     * Created anew on every attachView, so each request method needs attachView to have run first;
     * reading a lateinit field before that throws UninitializedPropertyAccessException.
     */
    lateinit var interactor: JournalInteractor
    lateinit var eventInteractor: EventInteractor
    private lateinit var questionOfTheDayInteractor: QuestionOfTheDayInteractor
    /**
     * Holds every subscription that the request methods start; clear() rather than dispose()
     * leaves it usable if the presenter is attached again.
     */
    private val disposables = CompositeDisposable()
    override fun attachView(view: JournalView) {
        super.attachView(view)
        interactor = JournalInteractor()
        eventInteractor = EventInteractor()
        questionOfTheDayInteractor = QuestionOfTheDayInteractor()
    }

    override fun detachView() {
        // Disposing first stops pending callbacks, which hold the view captured when the call
        // began, from reaching that view after it is detached.
        disposables.clear()
        super.detachView()
    }

    /**
     * Fetches events and journal quotes for the initial load.
     */
    fun doGetEvents() {
        ifViewAttached { view ->
            if (!NetworkChecker.isNetworkConnected(context)) {
                // Offline path: no request is made, the loader is hidden, an error toast is shown,
                // and the method leaves the ifViewAttached block.
                view.hideLoading()
                view.showToast(context.getString(R.string.txtSomethingWentWeong))
                return@ifViewAttached
            }
            view.showLoading()
            // The combined result is destructured into the events list and the quotes response;
            // isInitialLoad = true makes handleGetSuccess call populateEvent rather than
            // onJournalUpdate.
            getToken()
                .flatMap { token ->
                    interactor.getEventsAndJournalQuotes(token)
                }
                .subscribe(
                    { (events, journal) -> handleGetSuccess(events, journal, view, isInitialLoad = true) },
                    { e ->
                        view.hideLoading()
                        view.showToast(e.localizedMessage)
                    }
                ).also { disposables.add(it) }
        }
    }

    /**
     * Shows a single day. Only the first event of the result is passed on, null for a day with
     * no entry.
     */
    fun doGetEventsByDate(eventDate: String) {
        ifViewAttached { view ->
            if (!NetworkChecker.isNetworkConnected(context)) {
                view.hideLoading()
                view.showToast(context.getString(R.string.txtSomethingWentWeong))
                return@ifViewAttached
            }
            view.showLoading()
            var token = ""
            getToken()
                .flatMap { _token ->
                    token = _token
                    interactor.getEventsByDate(token, eventDate)
                }
                .subscribe(
                    { events -> handleGetSuccessByDate(events.firstOrNull(), view, isInitialLoad = true) },
                    { e ->
                        view.hideLoading()
                        view.showToast(e.localizedMessage)
                    }
                ).also { disposables.add(it) }
        }
    }

    /**
     * Month variant of the date load; unlike the day load it shows no loader before the request,
     * though both outcomes still call hideLoading.
     */
    fun doGetEventsByDateForMonth(eventDate: String) {
        ifViewAttached { view ->
            if (!NetworkChecker.isNetworkConnected(context)) {
                view.hideLoading()
                view.showToast(context.getString(R.string.txtSomethingWentWeong))
                return@ifViewAttached
            }
            var token = ""
            getToken()
                .flatMap { _token ->
                    token = _token
                    interactor.getEventsByDateForMonth(token, eventDate)
                }
                .subscribe(
                    { events -> handleGetSuccessByDateForMonth(events, view, isInitialLoad = true) },
                    { e ->
                        view.hideLoading()
                        view.showToast(e.localizedMessage)
                    }
                ).also { disposables.add(it) }
        }
    }

    /**
     * Week variant; its list goes through the same today-first reduction before
     * populateEventByDateForWeek.
     */
    fun doGetEventsByDateForWeek(eventDate: String) {
        ifViewAttached { view ->
            if (!NetworkChecker.isNetworkConnected(context)) {
                view.hideLoading()
                view.showToast(context.getString(R.string.txtSomethingWentWeong))
                return@ifViewAttached
            }
            var token = ""
            getToken()
                .flatMap { _token ->
                    token = _token
                    interactor.getEventsByDateForWeek(token, eventDate)
                }
                .subscribe(
                    { events -> handleGetSuccessByDateForWeek(events, view, isInitialLoad = true) },
                    { e ->
                        view.hideLoading()
                        view.showToast(e.localizedMessage)
                    }
                ).also { disposables.add(it) }
        }
    }

    fun postEvents(event: Event, habitTrackerLogRequest: HabitTrackerLogRequest) {
        // Null text and createdAt become empty strings, while gratefulFor and quote pass through
        // unchanged.
        val apiEventRequest = EventRequest(
            text = event.text ?: "",
            gratefulFor = event.gratefulFor,
            date = event.createdAt ?: "",
            quote = event.quote
        )
        ifViewAttached { view ->
            if (!NetworkChecker.isNetworkConnected(context)) {
                view.hideLoading()
                view.showToast("Something went wrong")
                return@ifViewAttached
            }
            // Kept outside the chain because the later habit log and refetch steps need the same
            // token, not only the first flatMap.
            var token = ""
            // Steps run strictly in order: post the entry, log the habit, then refetch; the first
            // two results are ignored, and an error at any step skips the rest and reaches the
            // error callback.
            getToken()
                .flatMap { _token ->
                    token = _token
                    eventInteractor.postEvents(token, apiEventRequest)
                }
                .flatMap {
                    // Sends the device's default time zone ID, such as "Europe/Berlin", with the
                    // log.
                    questionOfTheDayInteractor.logHabitTracker(liveToken = token,timeZone =TimeZone.getDefault().id, habitTrackerLogRequest)
                }
                .flatMap {
                    interactor.getEventsAndJournalQuotes(token)
                }
                .subscribe(
                    { (events, journal) ->
                        handleGetSuccess(events, journal, view, isInitialLoad = false)
                        // Follows a non-initial handleGetSuccess, which has already called
                        // onJournalUpdate, so the view gets the list before this signal.
                        view.onSuccessFetchWeekData()
                    },
                    { e ->
                        view.hideLoading()
                        view.showToast(e.localizedMessage)
                    }
                ).also { disposables.add(it) }
        }
    }

    fun postEvents(event: Event) {
        val apiEventRequest = EventRequest(
            text = event.text ?: "",
            gratefulFor = event.gratefulFor,
            date = event.createdAt ?: "",
            quote = event.quote
        )
        ifViewAttached { view ->
            if (!NetworkChecker.isNetworkConnected(context)) {
                view.hideLoading()
                view.showToast("Please check your internet connection")
                return@ifViewAttached
            }
            // Posts only, with no refetch; the success callback ignores the returned value and
            // reports only whether the entry belongs to today.
            getToken()
                .flatMap { token ->
                    eventInteractor.postEvents(token, apiEventRequest)
                }
                .subscribe(
                    { event ->
                        val selectedDate =
                            LocalDate.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd"))

                        // Compares against the yyyy-MM-dd day sent as the request date.
                        val isToday = selectedDate == apiEventRequest.date
                        // isToday is true only when the request date equals today's date string
                        // exactly, so an empty date from a null createdAt gives false.
                        view.onPostEventSuccess(isToday)
                    },
                    { e ->
                        view.hideLoading()
                        view.showToast(e.localizedMessage)
                    }
                ).also { disposables.add(it) }
        }
    }

    fun logHabitTrackerAndGetEvents(habitTrackerLogRequest: HabitTrackerLogRequest) {
        ifViewAttached { view ->
            if (!NetworkChecker.isNetworkConnected(context)) {
                view.hideLoading()
                view.showToast("Please check your internet connection")
                return@ifViewAttached
            }
            var token = ""
            // Holds the habit log reply until the refetch finishes, so the view receives the
            // message and the new list in the same callback.
            var reponse: MessageResponse? = null
            getToken()
                .flatMap { _token ->
                    token = _token
                   questionOfTheDayInteractor.logHabitTracker(liveToken = token,timeZone =TimeZone.getDefault().id, habitTrackerLogRequest)
                }
                .flatMap {
                    // Saved here because this flatMap replaces the stream's value with the events
                    // result, and the reply would otherwise be lost.
                    reponse = it
                    interactor.getEventsAndJournalQuotes(token)
                }
                .subscribe(
                    { (events, journal) ->
                        view.onSuccessMessageResponse(reponse)
                        handleGetSuccess(events, journal, view, isInitialLoad = false)
                        view.onSuccessFetchWeekData()
                    },
                    { e ->
                        view.hideLoading()
                        view.showToast(e.localizedMessage)
                    }
                ).also { disposables.add(it) }
        }
    }

    /**
     * Refreshes events and quotes without showing a loader first, and routes through
     * onJournalUpdate rather than populateEvent.
     */
    fun getEventsAndJournal() {
        ifViewAttached { view ->
            if (!NetworkChecker.isNetworkConnected(context)) {
                view.hideLoading()
                view.showToast("Please check your internet connection")
                return@ifViewAttached
            }
            var token = ""
            getToken()
                .flatMap { _token ->
                    token = _token
                    interactor.getEventsAndJournalQuotes(token)
                }
                .subscribe(
                    { (events, journal) ->
                        handleGetSuccess(events, journal, view, isInitialLoad = false)
                        view.onSuccessFetchWeekData()
                    },
                    { e ->
                        view.hideLoading()
                        view.showToast(e.localizedMessage)
                    }
                ).also { disposables.add(it) }

        }
    }

    fun updateEvents(event: Event) {
        val apiEventRequest = EventRequest(
            text = event.text ?: "",
            gratefulFor = event.gratefulFor,
            date = event.createdAt ?: "",
            quote = event.quote
        )
        ifViewAttached { view ->
            if (!NetworkChecker.isNetworkConnected(context)) {
                view.hideLoading()
                view.showToast("Please check your internet connection")
                return@ifViewAttached
            }
            view.showLoading("Saving...")
            var token = ""
            getToken()
                .flatMap {
                    token = it
                    // A null id makes !! throw inside the flatMap; RxJava delivers that exception
                    // to the error callback, so it ends in a toast.
                    eventInteractor.updateEvents(token, apiEventRequest, event.id!!)
                }
                .flatMap {
                    // Refetches the week with an empty date string, not the edited entry's date.
                    interactor.getEventsByDateForWeek(token, "")
                }
                .subscribe(
                    {
                        // The whole refetched week is handed on.
                        handleGetSuccessByDateForWeek(it, view, isInitialLoad = false)
                        view.onSuccessFetchWeekData()
                    },
                    { e ->
                        view.hideLoading()
                        view.showToast(e.localizedMessage)
                    }
                ).also { disposables.add(it) }
        }
    }

    // ---------------------- Success Handlers ----------------------

    private fun handleGetSuccess(events: List<Event>, journal: JournalQuotesResponse, view: JournalView, isInitialLoad: Boolean) {
        // Hides the loader, then collapses today's entries to one placed first, while the rest
        // keep server order. maxByOrNull compares updatedAt as plain strings, with null counting
        // as empty, and on a tie keeps the first match. Example: today entries with updatedAt
        // "T09:40" and "T10:05" plus one older entry give [the T10:05 entry, the older entry]; the
        // T09:40 entry is dropped.
        view.hideLoading()

        // LocalDate.now uses the device's default zone, so only createdAt values starting with
        // that exact ISO prefix count as today.
        val todayStr = LocalDate.now().toString() // "yyyy-MM-dd"

        // 1) Split today's events and others
        val todayEvents      = events.filter { it.createdAt?.startsWith(todayStr) == true }
        // An event with null createdAt fails the == true test and lands here, so every event falls
        // into exactly one of the two lists.
        val non_todayEvents  = events.filter { it.createdAt?.startsWith(todayStr) != true }

        // 2) Pick one "main" from today's events
        val mainTodayEvent = todayEvents
            .maxByOrNull { it.updatedAt ?: "" }

        // 3) Combine → main first, then rest
        val orderedEvents = listOfNotNull(mainTodayEvent) + non_todayEvents
        // Mutates the event objects in place; an empty or unparseable createdAt becomes today
        // through convertDate's fallback.
        orderedEvents.forEach { it.localDate = convertDate(it.createdAt ?: "") }

        // 4) Update UI
        if (isInitialLoad) view.populateEvent(orderedEvents.toMutableList(), journal)
        else          view.onJournalUpdate(orderedEvents.toMutableList(), journal)
    }


    private fun handleGetSuccessByDate(events: Event?, view: JournalView, isInitialLoad: Boolean) {
        view.hideLoading()
        view.populateEventByDate(events)
    }

    /**
     * Applies the same today-first reduction as handleGetSuccess to the month list and hands it to
     * populateEventByDateForMonth; no quotes are involved.
     */
    private fun handleGetSuccessByDateForMonth(events: List<Event>, view: JournalView, isInitialLoad: Boolean) {
        view.hideLoading()

        val todayStr = LocalDate.now().toString()

        val todayEvents     = events.filter { it.createdAt?.startsWith(todayStr) == true }
        val non_todayEvents = events.filter { it.createdAt?.startsWith(todayStr) != true }

        val newest = todayEvents.maxByOrNull { it.updatedAt ?: "" }
        val orderedEvents = listOfNotNull(newest) + non_todayEvents
        orderedEvents.forEach { it.localDate = convertDate(it.createdAt ?: "") }

        view.populateEventByDateForMonth(orderedEvents.toMutableList())
    }


    /**
     * Same reduction for the week list; both the week load and updateEvents end here.
     */
    private fun handleGetSuccessByDateForWeek(events: List<Event>, view: JournalView, isInitialLoad: Boolean) {
        view.hideLoading()

        val todayStr = LocalDate.now().toString()

        val todayEvents     = events.filter { it.createdAt?.startsWith(todayStr) == true }
        val non_todayEvents = events.filter { it.createdAt?.startsWith(todayStr) != true }

        val newest = todayEvents.maxByOrNull { it.updatedAt ?: "" }
        val orderedEvents = listOfNotNull(newest) + non_todayEvents
        orderedEvents.forEach { it.localDate = convertDate(it.createdAt ?: "") }

        view.populateEventByDateForWeek(orderedEvents.toMutableList())
    }

    // ---------------------- Utils ----------------------

    private fun convertDate(date: String): LocalDate {
        // Builds the formatter from a string resource on every call; LocalDate.parse needs the
        // whole string to match the pattern, so trailing text fails.
        return try {
            val formatter = DateTimeFormatter.ofPattern(context.getString(R.string.txtDateFormat))
            LocalDate.parse(date, formatter)
        } catch (e: Exception) {
            // Any failure, whether an invalid pattern or a parse error, yields today's date
            // instead of throwing, so every event gets a non-null localDate.
            LocalDate.now()
        }
    }

}
