/*
 * Carries one optional email that Gson writes under the "email" key.
 */
package com.sellatix.meditation.feature.shared.model.request.forgotpassword

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ForgotPasswordModel(
    @Expose
    @SerializedName("email")
    private val email: String? = null,
)
