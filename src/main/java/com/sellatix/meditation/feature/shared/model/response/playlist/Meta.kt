package com.sellatix.meditation.feature.shared.model.response.playlist

/**
 * All fields default to null, so missing keys never fail deserialization.
 */
data class Meta(
        val copyright: String? = null,
        val email: String? = null,
        val api: ApiVersion? = null
)
