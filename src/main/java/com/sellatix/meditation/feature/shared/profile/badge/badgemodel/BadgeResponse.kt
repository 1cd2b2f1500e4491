package com.sellatix.meditation.feature.shared.profile.badge.badgemodel

/**
 * The user's badges of one category and the next one to win.
 */
data class BadgeResponse(
    val data: Data? = null
) {
    data class Data(
        val userBadges: List<UserBadge>? = null,
        val nextBadge: NextBadge? = null
    )
}
