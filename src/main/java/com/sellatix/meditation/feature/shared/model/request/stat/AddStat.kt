/*
 * Describes one listening stat for a video, serialized by Gson with snake-case keys.
 */
package com.sellatix.meditation.feature.shared.model.request.stat

import com.google.gson.annotations.SerializedName
import com.sellatix.meditation.utils.util.DateTime

/**
 * lastListen calls DateTime.getWatchHistoryUtcTime() anew each time an instance is built without
 * it.
 */
data class AddStat(
    var duration: String? = null,
    var video_id: Int? = null,
    var start_time: String? = null,
    @SerializedName("last_listen")
    var lastListen: String? = DateTime.getWatchHistoryUtcTime()
)
