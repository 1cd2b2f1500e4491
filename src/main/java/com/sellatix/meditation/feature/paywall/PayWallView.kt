/*
 * Paywall screen contract with callbacks for acknowledge, restore, subscription problems and going
 * back.
 */
package com.sellatix.meditation.feature.paywall

import com.sellatix.meditation.feature.shared.base.BaseView

interface PayWallView : BaseView {
    fun callAckowLedge()
    fun onRestore()
    fun onSubscriptionIssue()
    fun onBack()
}
