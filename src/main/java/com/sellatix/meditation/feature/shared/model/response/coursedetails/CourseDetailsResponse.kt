package com.sellatix.meditation.feature.shared.model.response.coursedetails

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A course with its videos in order.
 */
data class CourseDetailsResponse(
    @Expose
    @SerializedName("id")
    val id: Int? = null,

    @Expose
    @SerializedName("title")
    val title: String? = null,

    @Expose
    @SerializedName("description")
    val description: String? = null,

    @Expose
    @SerializedName("cover_image")
    val cover_image: String? = null,

    @Expose
    @SerializedName("is_liked_by_current_user")
    val is_liked_by_current_user: Boolean? = null,

    @Expose
    @SerializedName("video_playlists")
    val video_playlists: List<VideoList> = emptyList()
)
