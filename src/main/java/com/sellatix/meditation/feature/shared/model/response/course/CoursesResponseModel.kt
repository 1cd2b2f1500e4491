package com.sellatix.meditation.feature.shared.model.response.course

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A course (a playlist of the CMS). isLocked is set by the app from the billing account.
 */
data class CoursesResponseModel(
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
    @SerializedName("thumb")
    val thumb: String? = null,

    @Expose
    @SerializedName("cover_image")
    val coverImage: String? = null,

    @Expose
    @SerializedName("videoCount")
    val videoCount: Int? = null,

    @Expose
    @SerializedName("is_liked_by_current_user")
    val isLiked: Boolean? = null,

    @Expose
    @SerializedName("video_playlists")
    val videoPlaylists: List<CoursesVideoModel>? = null,

    var isLocked: Boolean = true
) : Serializable
