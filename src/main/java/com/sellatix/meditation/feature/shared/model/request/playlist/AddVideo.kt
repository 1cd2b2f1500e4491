/*
 * Request body for adding a video to a playlist at a given position.
 */
package com.sellatix.meditation.feature.shared.model.request.playlist

import com.google.gson.annotations.SerializedName

data class AddVideo(

    @SerializedName("video_id")
    var videoId: Int? = null,

    @SerializedName("playlist_id")
    var playlistId: Int? = null,

    @SerializedName("sort_order")
    var sortOrder: Int? = null

)
