/*
 * Gson request body carrying a playlist id and a timezone string.
 */
package com.sellatix.meditation.feature.shared.model.request

import com.google.gson.annotations.SerializedName

data class RecordPlaylist(
    @SerializedName("playlist_id")
    var playlistId: Int? = null,
    @SerializedName("timezone")
    var timezone: String? = null
)
