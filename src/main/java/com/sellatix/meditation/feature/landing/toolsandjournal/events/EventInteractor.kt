/*
 * Hands journal entry saves to ToolsRepository and returns its Single unchanged, so the caller
 * subscribes and chooses threads.
 */
package com.sellatix.meditation.feature.landing.toolsandjournal.events

import com.sellatix.meditation.feature.shared.model.request.tools.EventRequest
import com.sellatix.meditation.feature.shared.model.response.tool.Event
import com.sellatix.meditation.feature.shared.repository.ToolsRepository
import io.reactivex.Single

/**
 * Stateless pass-through to ToolsRepository for saving journal entries.
 */
class EventInteractor {

    /**
     * Creates a new entry, and the Single emits the Event the repository returns.
     */
    fun postEvents(token: String, eventRequest: EventRequest): Single<Event> {
        return ToolsRepository.doPostEvents(token, eventRequest)
    }

    /**
     * Changes the entry with the given id, which is passed to the repository as given.
     */
    fun updateEvents(token: String, eventRequest: EventRequest, id: Int): Single<Event> {
        return ToolsRepository.doUpdateEvents(token, eventRequest, id)
    }
}
