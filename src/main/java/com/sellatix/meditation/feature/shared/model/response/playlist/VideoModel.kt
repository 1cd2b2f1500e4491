package com.sellatix.meditation.feature.shared.model.response.playlist

import com.google.gson.annotations.SerializedName

/**
 * A video of a user's playlist.
 */
data class VideoModel(
    @SerializedName("id")
    var id: Int? = null
)
