package com.sellatix.meditation.feature.shared.model.response.today

import com.google.gson.annotations.SerializedName
import com.sellatix.meditation.feature.shared.model.response.discover.Asset

/**
 * The meditation of the day: the video and its encodings.
 */
data class FeaturedHomeVideo(
    @SerializedName("id")
    var featuredHomeVideoId: Int? = null,
    @SerializedName("title")
    var title: String? = null,
    @SerializedName("thumbnail_url")
    var thumbnailUrl: String? = null,
    @SerializedName("duration")
    var duration: Float? = null,
    @SerializedName("assets")
    var assets: List<Asset>? = null
)
