package com.sellatix.meditation.feature.shared.profile.badge.badgemodel

import com.google.gson.annotations.SerializedName

/**
 * One watch-history record of a session: when it started (UTC), its length and the seconds
 * actually watched, all under the session's frameId.
 */
data class WatchHistory(
    @SerializedName("video_id")
    val videoId: Int? = null,
    @SerializedName("session_date")
    val sessionDate: String? = null,
    @SerializedName("session_duration")
    val sessionDuration: Int? = null,
    @SerializedName("total_watch_duration")
    val totalWatchDuration: Int? = null,
    @SerializedName("frame_id")
    val frameId: String? = null
)
