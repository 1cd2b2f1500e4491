/*
 * Holds two optional ids that Gson writes under the snake_case keys given by each annotation.
 */
package com.sellatix.meditation.feature.shared.model.request.habitTracker

import com.google.gson.annotations.SerializedName

data class HabitTrackerLogRequest(
    @SerializedName("habit_event_title_id")
    var habitEventTitleId: String? = null,

    @SerializedName("habit_event_id")
    var habitEventId: String? = null,
)
