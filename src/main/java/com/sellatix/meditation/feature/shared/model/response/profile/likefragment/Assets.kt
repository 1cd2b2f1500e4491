/*
 * Describes one asset entry from a JSON list, mapping snake_case keys through Gson annotations.
 */
package com.sellatix.meditation.feature.shared.model.response.profile.likefragment

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Width and height stay strings as sent, so callers must parse them; every field defaults to null,
 * which also gives Gson a no-argument constructor.
 */
data class Assets(
    @Expose
    @SerializedName("url")
    val url: String? = null,
    @Expose
    @SerializedName("width")
    val width: String? = null,
    @Expose
    @SerializedName("height")
    val height: String? = null,
    @Expose
    @SerializedName("asset_type")
    val asset_type: String? = null,
    @Expose
    @SerializedName("content_type")
    val content_type: String? = null
)
