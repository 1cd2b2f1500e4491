/*
 * Bundles an email, password, last-login value and client id, secret and grant type into one body
 * that Gson serializes by reflection.
 */
package com.sellatix.meditation.feature.shared.model.request.login

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every field is private and read-only, so values are set only through the constructor; under
 * Gson's default settings any field left null is omitted.
 */
data class LoginRequest(
    @SerializedName("email")
    @Expose
    private val email: String? = null,

    @SerializedName("password")
    @Expose
    private val password: String? = null,

    @SerializedName("last_login")
    @Expose
    private val lastLogin: String? = null,

    @SerializedName("client_id")
    @Expose
    private val clientId: String? = null,

    @SerializedName("client_secret")
    @Expose
    private val clientSecret: String? = null,

    @SerializedName("grant_type")
    @Expose
    private val grantType: String? = null,
)
