/*
 * Holds one meditation-of-the-day entry. Both fields start as default-constructed objects instead
 * of null, so a response that leaves out either key still yields an object.
 */
package com.sellatix.meditation.feature.shared.model.response.dashboard

import com.google.gson.annotations.SerializedName
import com.sellatix.meditation.feature.shared.model.response.today.FeaturedHomeVideo
import com.sellatix.meditation.feature.shared.model.response.today.FeaturedTeacher

data class MeditationOfTheDay(
    @SerializedName("featured_home_video") var featuredHomeVideo: FeaturedHomeVideo? = FeaturedHomeVideo(),
    @SerializedName("featured_teacher") var featuredTeacher: FeaturedTeacher? = FeaturedTeacher()

)
