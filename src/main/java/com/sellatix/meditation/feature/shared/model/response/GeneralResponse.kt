/*
 * Wraps one nullable message string, mapped by Gson to the message key.
 */
package com.sellatix.meditation.feature.shared.model.response

import com.google.gson.annotations.SerializedName

data class GeneralResponse(
    @SerializedName("message")
    var message: String? = null
)
