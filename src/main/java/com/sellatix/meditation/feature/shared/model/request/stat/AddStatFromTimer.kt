/*
 * Sends duration, timezone and last_listen as nullable strings; unlike AddStat, lastListen starts
 * null rather than getting a default.
 */
package com.sellatix.meditation.feature.shared.model.request.stat

import com.google.gson.annotations.SerializedName

data class AddStatFromTimer (
    @SerializedName("duration")
    var duration: String? = null,
    @SerializedName("timezone")
    var timezone: String? = null,
    @SerializedName("last_listen")
    var lastListen: String? = null
)
