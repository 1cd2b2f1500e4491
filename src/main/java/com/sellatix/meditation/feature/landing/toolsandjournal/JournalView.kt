/*
 * Declares the callbacks a journal screen implements to receive results: events with journal
 * quotes on load and on update, events for a chosen day, week or month, message responses, a
 * signal that week data was fetched, and the outcome of posting an event.
 */
package com.sellatix.meditation.feature.landing.toolsandjournal

import com.sellatix.meditation.feature.shared.base.BaseView
import com.sellatix.meditation.feature.shared.model.response.MessageResponse
import com.sellatix.meditation.feature.shared.model.response.habitTracker.JournalQuotesResponse
import com.sellatix.meditation.feature.shared.model.response.tool.Event

interface JournalView : BaseView {
    fun populateEvent(event: List<Event>, journalQuotes: JournalQuotesResponse)
    fun populateEventByDate(event: Event?)
    fun populateEventByDateForWeek(event: List<Event>?)
    fun populateEventByDateForMonth(event: List<Event>?)
    fun onSuccessMessageResponse(messageResponse: MessageResponse?)
    fun onJournalUpdate(event: List<Event>, journalQuotes: JournalQuotesResponse)
    fun onSuccessFetchWeekData()
    fun onPostEventSuccess(isJournalPostedInTodayDate: Boolean)
}
