/*
 * Envelope of the watch-history recording outcome; data may be null.
 */
package com.sellatix.meditation.feature.shared.profile.badge.badgemodel

data class WatchHistoryResponse(
    val data: ResponseData? = null
)
