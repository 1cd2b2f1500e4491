/*
 * Wraps the JSON "data" object, which Gson maps onto the field named course.
 */
package com.sellatix.meditation.feature.shared.model.response.coursedetails.likevideo

import com.google.gson.annotations.SerializedName

data class DataMainClass(
    @SerializedName("data")
    var course: CourseDetailsLikedVideoResponse? = null
)
