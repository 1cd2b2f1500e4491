/*
 * Wraps a reply's message, kept as var so it can be reassigned.
 */
package com.sellatix.meditation.feature.shared.model.response.like

data class LikeResponse(
    var message: String? = null,
)
