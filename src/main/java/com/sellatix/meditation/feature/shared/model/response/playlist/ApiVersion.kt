/*
 * Carries an optional API version string, which Meta nests as its api field.
 */
package com.sellatix.meditation.feature.shared.model.response.playlist

data class ApiVersion(
        val version: String? = null
)
