package com.sellatix.meditation.feature.shared.model.response.appReview

/**
 * A store review shown on the paywall; rating is the star count as text.
 */
data class AppReview(
    val title: String,
    val rating: String,
    val review: String,
    val name: String
)
