/*
 * Holds text, a gratefulFor list and a date; text and date default to empty strings.
 */
package com.sellatix.meditation.feature.shared.model.request.tools

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class EventRequest(
    @Expose @SerializedName("text")
    val text: String = "",

    @Expose @SerializedName("grateful_for")
    val gratefulFor: List<String>? = null,

    @Expose @SerializedName("date")
    val date: String = "",

    val quote: String? = null
)
