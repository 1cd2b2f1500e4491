/*
 * Forwards each journal request for events or quotes to ToolsRepository with the caller's token
 * and returns the repository's Single unchanged. The combined call zips the event list and the
 * quotes into one result for screens that need both at once.
 */
package com.sellatix.meditation.feature.landing.toolsandjournal.journal

import com.sellatix.meditation.feature.shared.model.response.habitTracker.JournalQuotesResponse
import com.sellatix.meditation.feature.shared.model.response.tool.Event
import com.sellatix.meditation.feature.shared.repository.ToolsRepository

import io.reactivex.Single
import io.reactivex.functions.BiFunction

class JournalInteractor() {

    fun getEvents(token: String): Single<List<Event>> {
        return ToolsRepository.doGetEvents(token)
    }

    fun getEventsByDate(token: String, date: String): Single<List<Event>> {
        return ToolsRepository.doGetEventsByDate(token, date)
    }

    fun getEventsByDateForMonth(token: String, date: String): Single<List<Event>> {
        return ToolsRepository.doGetEventsByDateForMonth(token, date)
    }
    fun getEventsByDateForWeek(token: String, date: String): Single<List<Event>> {
        return ToolsRepository.doGetEventsByDateForWeek(token, date)
    }

    fun getJournalQuotes(token: String): Single<JournalQuotesResponse> {
        return ToolsRepository.getJournalQuotes(token)
    }

    /**
     * Both Singles are built before zipping, and each is given the same token.
     */
    fun getEventsAndJournalQuotes(token: String) : Single<Pair<List<Event>, JournalQuotesResponse>> {
        val getEvents = ToolsRepository.doGetEvents(token)
        val getJournalQuotes = ToolsRepository.getJournalQuotes(token)

        // Emits a single Pair once both sources succeed, as in (events, quotes); if either source
        // errors, the whole result errors and no partial pair is returned.
        return Single.zip(getEvents, getJournalQuotes, BiFunction<List<Event>, JournalQuotesResponse,
                                                                  Pair<List<Event>, JournalQuotesResponse>> { events, journalQuotes ->
            Pair(events, journalQuotes)
        })
    }
}
