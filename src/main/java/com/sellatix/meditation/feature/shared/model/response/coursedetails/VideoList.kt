/*
 * Gson-mapped entry of a course's video list that can travel in an Intent: GsonParcelable writes
 * the whole entry, including its nested teacher, as one JSON string, and CREATOR parses that
 * string back into a VideoList.
 */
package com.sellatix.meditation.feature.shared.model.response.coursedetails

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.sellatix.meditation.feature.shared.model.GsonParcelable
import com.sellatix.meditation.feature.shared.model.gsonCreator
import com.sellatix.meditation.feature.shared.model.response.discover.Teacher

/**
 * A video of a course's list; isWatched when the user has finished it.
 */
data class VideoList(
    @Expose
    @SerializedName("id")
    val id: Int? = null,

    @Expose
    @SerializedName("title")
    val title: String? = null,

    @Expose
    @SerializedName("thumbnail_url")
    val thumbnail_url: String? = null,

    @Expose
    @SerializedName("duration")
    val duration: Float? = null,

    @Expose
    @SerializedName("video_label")
    val videoLabel: String? = null,

    @Expose
    @SerializedName("is_watched")
    val isWatched: Boolean? = null,

    @Expose
    @SerializedName("teacher")
    val teacher: Teacher? = null
) : GsonParcelable() {
    companion object {
        @JvmField
        val CREATOR = gsonCreator<VideoList>()
    }
}
