/*
 * Gson result of adding a stat: only a message string.
 */
package com.sellatix.meditation.feature.shared.model.response.stat

import com.google.gson.annotations.SerializedName

data class AddStatResponse(
    @SerializedName("message")
    val message: String? = null
)
