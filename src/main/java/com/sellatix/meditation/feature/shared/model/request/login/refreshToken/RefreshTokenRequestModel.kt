/*
 * Request body for the OAuth-style refresh-token call, with snake_case JSON keys mapped by Gson.
 */
package com.sellatix.meditation.feature.shared.model.request.login.refreshToken

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class RefreshTokenRequestModel(

        @Expose
        @SerializedName("client_id")
        val clientId: String? = null,

        @Expose
        @SerializedName("client_secret")
        val clientSecret: String? = null,

        @Expose
        @SerializedName("grant_type")
        val grantType: String? = null,

        @Expose
        @SerializedName("refresh_token")
        val refresh_token: String? = null

)
