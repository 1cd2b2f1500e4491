/*
 * Carries one mutable timezone string, which Gson serializes under the key timezone.
 */
package com.sellatix.meditation.feature.shared.model.request.video

import com.google.gson.annotations.SerializedName

data class LastMeditate(
    @SerializedName("timezone")
    var timezone: String? = null
)
