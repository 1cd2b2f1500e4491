/*
 * Subscription status screen contract. It receives the billing account and sets its subscription
 * text from it.
 */
package com.sellatix.meditation.feature.paywall

import com.sellatix.meditation.feature.shared.base.BaseView
import com.sellatix.meditation.feature.shared.model.response.billingaccount.BillingAccountResponse

interface SubScribedView : BaseView {
    fun setSubscribeText(billingAccountResponse: BillingAccountResponse)
}
