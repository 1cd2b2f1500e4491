/*
 * Groups a title, a list of Assets and a duration, read from JSON by Gson.
 */
package com.sellatix.meditation.feature.shared.model.response.profile.likefragment

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The JSON key assets fills assetsList, and duration is a Float, so fractional values are kept.
 */
data class Data(
    @Expose
    @SerializedName("title")
    val title: String? = null,
    @Expose
    @SerializedName("assets")
    val assetsList: List<Assets>? = null,
    @Expose
    @SerializedName("duration")
    val duration: Float? = null
)
