/*
 * Envelope of the recent-badge list; both levels may be null.
 */
package com.sellatix.meditation.feature.shared.profile.badge.badgemodel

data class RecentBadgeResponse(
    val data: Data? = null
) {
    data class Data(
        val recentBadges: List<RecentBadge>? = null
    )
}
