/*
 * Sign-up form that Gson serializes under snake_case keys; @Expose on each field keeps it included
 * even if Gson only writes exposed fields.
 */
package com.sellatix.meditation.feature.shared.model.request.signup

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SignUpRequest(
    @Expose
    @SerializedName("first_name")
    val firstName: String? = null,
    @Expose
    @SerializedName("last_name")
    val lastName: String? = null,
    @Expose
    @SerializedName("email")
    val email: String? = null,
    @Expose
    @SerializedName("password")
    val password: String? = null
)
