/*
 * Gson model for a video response: title, asset list and duration in JSON keys of the same names,
 * all nullable and defaulting to null.
 */
package com.sellatix.meditation.feature.shared.model.response.video

import com.google.gson.annotations.SerializedName
import com.sellatix.meditation.feature.shared.model.response.discover.Asset

data class VideoData(
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("assets")
    val assets: List<Asset>? = null,
    @SerializedName("duration")
    val duration: Double? = null
)
