/*
 * A review's title, message and author name, each optional.
 */
package com.sellatix.meditation.feature.shared.model.response.userReview

data class UserReview(
    val title: String? = null,
    val userMessage: String? = null,
    val userName: String? = null
)
