/*
 * Carries an access token with its type, plus client id, secret and grant type, as one
 * Gson-serialized request body.
 */
package com.sellatix.meditation.feature.shared.model.request.login

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The field: target puts each name annotation on the backing field, where Gson reads it; private
 * fields are still written.
 */
data class LoginSocial(

	@field:SerializedName("access_token")
	@Expose
	private val access_token: String? = null,

	@field:SerializedName("type")
	@Expose
    private val type: String? = null,

	@field:SerializedName("client_id")
	@Expose
    private val clientId: String? = null,

	@field:SerializedName("client_secret")
	@Expose
    private val clientSecret: String? = null,

	@field:SerializedName("grant_type")
	@Expose
    private val grantType:String? = null,
)
