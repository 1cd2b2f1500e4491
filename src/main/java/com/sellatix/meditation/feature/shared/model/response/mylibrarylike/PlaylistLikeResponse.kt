package com.sellatix.meditation.feature.shared.model.response.mylibrarylike

import com.google.gson.annotations.SerializedName
import com.sellatix.meditation.feature.shared.model.response.course.CoursesResponseModel

/**
 * A liked course. isLocked is set by the app from the billing account.
 */
data class PlaylistLikeResponse(
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("playlist_id")
    val playlist_id: Int? = null,
    @SerializedName("playlist")
    val playlist: CoursesResponseModel? = null,
    var isLocked: Boolean = true
)
