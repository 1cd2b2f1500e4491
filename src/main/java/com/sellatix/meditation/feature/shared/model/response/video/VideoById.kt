package com.sellatix.meditation.feature.shared.model.response.video

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.sellatix.meditation.feature.shared.model.response.discover.Teacher

/**
 * One video as the video endpoint and the offline list return it; data holds its encodings.
 */
data class VideoById(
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
    @SerializedName("thumbnail_url")
    val thumbnailUrl: String? = null,

    @Expose
    @SerializedName("duration")
    val duration: Float? = null,

    @Expose
    @SerializedName("data")
    val data: VideoData? = null,

    @Expose
    @SerializedName("teacher")
    val teacher: Teacher? = null,

    @Expose
    @SerializedName("is_liked")
    val isLiked: Boolean? = null
)
