/*
 * Holds one offline video record read with Gson, with snake_case keys mapped through
 * @SerializedName, plus mutable flags for progress, dialog icon, network, availability and
 * on-device state.
 */
package com.sellatix.meditation.feature.shared.model.response.offlineVideo

import com.google.gson.annotations.SerializedName
import com.sellatix.meditation.feature.shared.model.response.video.VideoById

/**
 * Every property has a default, so an instance can be built with no arguments; the var flags and
 * downloadId can change after creation.
 */
data class OfflineVideo(
        val id: Int? = null,
        @SerializedName("user_id") val userId: Int? = null,
        @SerializedName("video_id") val videoId: Int? = null,
        @SerializedName("created_at") val createdAt: String? = null,
        @SerializedName("video") val video: VideoById? = null,
        var showProgressBar: Boolean = false,
        var showDialogIcon: Boolean = false,
        var downloadId: Long? = null,
        var isNetworkAvailable: Boolean = true,
        var isVideoAvailable: Boolean = false,
        var isVideoExistInDevice: Boolean = false
)
