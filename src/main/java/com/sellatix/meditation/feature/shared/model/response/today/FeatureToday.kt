package com.sellatix.meditation.feature.shared.model.response.today

import com.google.gson.annotations.SerializedName

/**
 * Today's featured content; its home video backs the app's "featured video" shortcut.
 */
data class FeatureToday(
    @SerializedName("featured_home_video")
    var featuredHomeVideo: FeaturedHomeVideo? = null
)
