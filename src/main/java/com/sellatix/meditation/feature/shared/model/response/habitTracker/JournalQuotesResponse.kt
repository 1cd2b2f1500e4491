/*
 * Carries one quote and its id; keys map by property name.
 */
package com.sellatix.meditation.feature.shared.model.response.habitTracker

data class JournalQuotesResponse(
    val id: Int? = null,
    val quote: String? = null,
)
