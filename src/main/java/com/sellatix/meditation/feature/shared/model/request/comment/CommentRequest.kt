/*
 * Wraps one nullable comment body, which is null unless given.
 */
package com.sellatix.meditation.feature.shared.model.request.comment

data class CommentRequest(
    var body: String? = null,
)
