/*
 * Gson reads the "message" key into a nullable string.
 */
package com.sellatix.meditation.feature.shared.model.response.forgotpassword

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ForgotpasswordResponse(

    @Expose
    @SerializedName("message")
    val message: String? = null
)
