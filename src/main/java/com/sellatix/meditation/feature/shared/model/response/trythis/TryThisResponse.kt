package com.sellatix.meditation.feature.shared.model.response.trythis

import com.google.gson.annotations.SerializedName
import com.sellatix.meditation.feature.shared.model.response.course.CoursesResponseModel
import com.sellatix.meditation.feature.shared.model.response.discover.Teacher
import com.sellatix.meditation.feature.shared.model.response.discover.Topics
import com.sellatix.meditation.feature.shared.model.response.discover.Video

/**
 * The "have you tried" suggestion. category names which one of topic, video, course or teacher
 * it points at.
 */
data class TryThisResponse(
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("category")
    val category: String? = null,
    @SerializedName("topic")
    val topic: Topics? = null,
    @SerializedName("video")
    val video: Video? = null,
    @SerializedName("course")
    val course: CoursesResponseModel? = null,
    @SerializedName("teacher_id")
    val teacher_id: Int? = null,
    @SerializedName("teacher")
    val teacher: Teacher? = null
)
