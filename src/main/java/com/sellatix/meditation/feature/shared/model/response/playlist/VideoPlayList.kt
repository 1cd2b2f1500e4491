package com.sellatix.meditation.feature.shared.model.response.playlist

import com.google.gson.annotations.SerializedName

/**
 * A video's place in a playlist.
 */
data class VideoPlayList(
    @SerializedName("id")
    var id: Int? = null,
    @SerializedName("video_id")
    var videoId: Int? = null,
    @SerializedName("playlist_id")
    var playlistId: Int? = null,
    @SerializedName("sort_order")
    var sortOrder: Int? = null
)
