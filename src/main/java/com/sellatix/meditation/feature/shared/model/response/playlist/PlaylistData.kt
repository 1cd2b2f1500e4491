/*
 * Holds a response message together with any badges awarded and the next badge, each null when
 * absent.
 */
package com.sellatix.meditation.feature.shared.model.response.playlist

import com.sellatix.meditation.feature.shared.profile.badge.badgemodel.NextBadge
import com.sellatix.meditation.feature.shared.profile.badge.badgemodel.UserBadge

data class PlaylistData(
        val message: String? = null,
        val badgeReward: List<UserBadge>? = null,
        val nextBadge : NextBadge? = null
)
