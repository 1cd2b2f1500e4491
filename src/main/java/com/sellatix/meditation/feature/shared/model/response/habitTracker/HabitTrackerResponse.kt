package com.sellatix.meditation.feature.shared.model.response.habitTracker

import com.google.gson.annotations.SerializedName

/**
 * Missing "titles" key gives an empty list, but JSON null gives null.
 */
data class HabitTrackerResponse(
    @SerializedName("titles")
    val titles: List<HabitTrackerTitle>? = emptyList(), // The array of habit tracker titles

)
