/*
 * Pairs a comment body with a numeric videoId; both are nullable and default to null.
 */
package com.sellatix.meditation.feature.shared.model.request.comment

data class CommentUpdate(
    var body: String? = null,
    var videoId: Int? = null,
)
