/*
 * JSON keys must match these property names; missing ones stay null.
 */
package com.sellatix.meditation.feature.shared.model.response.habitTracker

data class HabitTrackerTitle(
    val id: Int? = null,
    val name: String? = null,
    val status: Boolean? = null,

)
