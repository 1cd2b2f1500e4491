/*
 * Chains badge reward dialogs: when one dialog closes, the shared index is advanced and the
 * activity is asked to show the dialog for the next badge in the list.
 */
package com.sellatix.meditation.feature.landing.today.video

import com.sellatix.meditation.feature.shared.profile.badge.BadgeRewardDialog
import com.sellatix.meditation.feature.shared.profile.badge.badgemodel.NextBadge
import com.sellatix.meditation.feature.shared.profile.badge.badgemodel.UserBadge

import kotlin.jvm.internal.Ref

class NextBadgeDialogListener(
    private val index: Ref.IntRef,
    private val badges: MutableList<UserBadge>,
    private val onComplete: (() -> Unit)?,
    private val nextBadge: NextBadge,
    private val activity: VideoActivity
) : BadgeRewardDialog.Listener {
    override fun onDialogClosed() {
        // The index is a shared IntRef, so this increment is seen by showNextBadgeDialog and by
        // any later listener built on the same reference.
        index.element++
        activity.showNextBadgeDialog(index, badges, onComplete, nextBadge)
    }
}
