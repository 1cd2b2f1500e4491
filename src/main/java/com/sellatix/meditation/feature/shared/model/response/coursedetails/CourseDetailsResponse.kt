/*
 * Gson-mapped course details whose description, cover image and video list default to empty values
 * when their keys are missing, while id, title and the liked flag stay nullable.
 */
package com.sellatix.meditation.feature.shared.model.response.coursedetails

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A course, or a user playlist, with its videos in order.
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
    val description: String = "",

    @Expose
    @SerializedName("cover_image")
    val cover_image: String = "",

    @Expose
    @SerializedName("is_liked_by_current_user")
    private val isLikedByCurrentUser: Boolean? = null,

    @Expose
    @SerializedName("video_playlists")
    val video_playlists: List<VideoList> = emptyList()
) {
    /**
     * Exposes the private liked flag under its JSON-style name; null when the response left it
     * out.
     */
    fun is_liked_by_current_user(): Boolean? = isLikedByCurrentUser
}
