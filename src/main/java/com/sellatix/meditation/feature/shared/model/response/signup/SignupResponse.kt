package com.sellatix.meditation.feature.shared.model.response.signup

import com.google.gson.annotations.SerializedName

/**
 * The new account's access token (without the scheme).
 */
data class SignupResponse(
    @SerializedName("access_token")
    val accessToken: String? = null
)
