/*
 * Holds a playlist's title, description, featured flag, homepage flag and sort order as nullable
 * strings, each mapped by Gson to the snake_case JSON key in its annotation.
 */
package com.sellatix.meditation.feature.shared.model.request.MyLibrary

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null, and Gson leaves null fields out of its JSON by default, so a
 * partly filled request sends only the set values.
 */
data class MyPlaylistRequest(
    @Expose
    @SerializedName("title")
    val title: String? = null,

    @Expose
    @SerializedName("description")
    val description: String? = null,

    @Expose
    @SerializedName("is_featured")
    val is_featured: String? = null,

    @Expose
    @SerializedName("enable_homepage")
    val enable_homepage: String? = null,

    @Expose
    @SerializedName("sort_order")
    val sort_order: String? = null,
                   )
