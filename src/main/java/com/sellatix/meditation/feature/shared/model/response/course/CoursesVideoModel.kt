package com.sellatix.meditation.feature.shared.model.response.course

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.sellatix.meditation.feature.shared.model.response.discover.Teacher
import java.io.Serializable

/**
 * A video of a course.
 */
data class CoursesVideoModel(
    @Expose
    @SerializedName("id")
    val id: Int? = null,

    @Expose
    @SerializedName("title")
    val title: String? = null,

    @Expose
    @SerializedName("thumbnail_url")
    val thumbnailUrl: String? = null,

    @Expose
    @SerializedName("duration")
    val duration: Float? = null,

    @Expose
    @SerializedName("teacher")
    val teacher: Teacher? = null
) : Serializable
