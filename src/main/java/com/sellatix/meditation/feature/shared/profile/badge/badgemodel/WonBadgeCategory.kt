package com.sellatix.meditation.feature.shared.profile.badge.badgemodel

/**
 * A badge category; key is e.g. "daily_checkin", "meditation_streak" or "monthly_challenge".
 */
data class WonBadgeCategory(
    val key: String = ""
)
