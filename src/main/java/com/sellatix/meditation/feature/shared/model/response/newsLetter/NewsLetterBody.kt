package com.sellatix.meditation.feature.shared.model.response.newsLetter

import com.google.gson.annotations.SerializedName

/**
 * An announcement shown once per user until "got it".
 */
data class NewsLetterBody(
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("link")
    val link: String? = null,
    @SerializedName("thumbnail_image")
    val thumbnailImage: String? = null
)
