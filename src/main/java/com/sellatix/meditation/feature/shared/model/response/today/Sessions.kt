package com.sellatix.meditation.feature.shared.model.response.today

import com.google.gson.annotations.SerializedName

/**
 * The lifetime session count of v2/stats (the same payload as StatsModel).
 */
data class Sessions(
    @SerializedName("sessions")
    var sessions: Int? = null
)
