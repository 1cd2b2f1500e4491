/*
 * Gson request body naming a video, its playlist, and lastListen text.
 */
package com.sellatix.meditation.feature.shared.model.request

import com.google.gson.annotations.SerializedName

data class RecordVideo(
    @SerializedName("playlist_id")
    var playlistId: Int? = null,
    @SerializedName("video_id")
    var videoId: Int? = null,
    @SerializedName("last_listen")
    var lastListen: String? = null
)
