/*
 * Gson fills tokens, expiry and a nested User from snake_case keys.
 */
package com.sellatix.meditation.feature.shared.model.response.login

import com.google.gson.annotations.SerializedName

/**
 * Without defaults, code building it must pass all four.
 */
data class LoginResponse(
    @SerializedName("access_token")
    val access_token: String?,
    @SerializedName("refresh_token")
    val refresh_token: String?,
    @SerializedName("expires_in")
    val expires_in: Long?,
    @SerializedName("user")
    val user: User?,

    )
