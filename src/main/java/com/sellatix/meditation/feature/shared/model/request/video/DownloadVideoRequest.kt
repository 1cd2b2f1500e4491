/*
 * Request body whose video id list Gson writes under video_id.
 */
package com.sellatix.meditation.feature.shared.model.request.video

import com.google.gson.annotations.SerializedName

data class DownloadVideoRequest(
    @SerializedName("video_id")
    val videoId: List<String>? = null
)
