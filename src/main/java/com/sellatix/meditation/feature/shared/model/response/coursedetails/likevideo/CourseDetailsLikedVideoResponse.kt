/*
 * Holds the optional "message" string that Gson reads from a liked-video response.
 */
package com.sellatix.meditation.feature.shared.model.response.coursedetails.likevideo

import com.google.gson.annotations.SerializedName

data class CourseDetailsLikedVideoResponse(
    @SerializedName("message")
    var message: String? = null
)
