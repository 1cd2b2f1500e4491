package com.sellatix.meditation.feature.shared.profile.badge.badgemodel

/**
 * The outcome of recording watch history: how many records were skipped and how many saved.
 */
data class ResponseData(
    val message: String? = null,
    val status: String? = null,
    val skipped: Int? = null,
    val recorded: Int? = null
)
