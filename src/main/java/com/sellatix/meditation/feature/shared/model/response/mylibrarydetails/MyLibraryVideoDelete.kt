package com.sellatix.meditation.feature.shared.model.response.mylibrarydetails

import com.google.gson.annotations.SerializedName

/**
 * A video left in the playlist after a delete.
 */
data class MyLibraryVideoDelete(
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("video_id")
    val videoId: Int? = null,
    @SerializedName("playlist_id")
    val playlistId: Int? = null
)
