package com.sellatix.meditation.feature.shared.model.response.stat

import com.google.gson.annotations.SerializedName
import com.sellatix.meditation.feature.shared.model.response.playlist.PlaylistData

/**
 * A recorded session: its message and the badges it won.
 */
data class AddStatResponseV2(
    @SerializedName("data")
    val data: PlaylistData = PlaylistData()
)
