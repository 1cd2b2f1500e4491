/*
 * Returns a message together with optional badge rewards and the next badge; all three default to
 * null when absent.
 */
package com.sellatix.meditation.feature.shared.model.response

import com.sellatix.meditation.feature.shared.profile.badge.badgemodel.NextBadge
import com.sellatix.meditation.feature.shared.profile.badge.badgemodel.UserBadge

data class MessageResponse(
    val message: String? = null,
    val badgeReward: List<UserBadge>? = null,
    val nextBadge: NextBadge? = null
)
