package com.sellatix.meditation.feature.shared.profile.badge.badgemodel

/**
 * A badge of the catalogue, with its category.
 */
data class RecentBadge(
    val id: Int? = null,
    val label: String? = null,
    val createdAt: String? = null,
    val criteriaValue: String? = null,
    val shape: String? = null,
    val color: String? = null,
    val type: String = "",
    val image: String? = null,
    val badgeCategory: WonBadgeCategory = WonBadgeCategory()
)
