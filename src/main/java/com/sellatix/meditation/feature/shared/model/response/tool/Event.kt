package com.sellatix.meditation.feature.shared.model.response.tool

import com.google.gson.annotations.SerializedName
import com.sellatix.meditation.feature.shared.model.GsonParcelable
import com.sellatix.meditation.feature.shared.model.gsonCreator
import java.time.LocalDate

/**
 * A journal entry: the note, what the user is grateful for, and the quote shown with it.
 * createdAt is the entry's day (yyyy-MM-dd); localDate is the calendar's copy and is not sent.
 */
data class Event(
    @SerializedName("id")
    var id: Int? = null,
    @SerializedName("text")
    var text: String? = null,
    @SerializedName("grateful_for")
    var gratefulFor: List<String>? = null,
    @SerializedName("quote")
    var quote: String? = null,
    @SerializedName("quote_id")
    var quoteId: Int? = null,
    @SerializedName("created_at")
    var createdAt: String? = null,
    @SerializedName("updated_at")
    var updatedAt: String? = null,
    @Transient
    var localDate: LocalDate? = null
) : GsonParcelable() {
    companion object {
        @JvmField
        val CREATOR = gsonCreator<Event>()
    }
}
