package com.sellatix.meditation.feature.shared.profile.badge.badgemodel

import java.io.Serializable

/**
 * A badge the user has won, or (nextBadget) the next one to win. Field names are the server's.
 */
data class UserBadge(
    val id: Int? = null,
    val badgeId: Int? = null,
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
    val image: String? = null,
    val nextBadget: Boolean = false
) : Serializable {
    val isNextBadge: Boolean
        get() = nextBadget
}
