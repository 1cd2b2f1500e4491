package com.sellatix.meditation.feature.shared.profile.badge.badgemodel

/**
 * The next badge of a category that the user can win.
 */
data class NextBadge(
    val id: Int? = null,
    val createdAt: String? = null,
    val updatedAt: String? = null,
    val category: String? = null,
    val color: String? = null,
    val label: String? = null,
    val criteriaValue: String? = null,
    val shape: String? = null,
    val status: String? = null,
    val congratulationMessage: String? = null,
    val position: Int? = null,
    val type: String? = null,
    val image: String? = null
)
