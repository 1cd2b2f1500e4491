/*
 * Login's screen contract: BaseView, plus storing the billing account and a success callback that
 * carries the subscription status.
 */
package com.sellatix.meditation.feature.shared.auth.login

import com.sellatix.meditation.feature.shared.base.BaseView
import com.sellatix.meditation.feature.shared.model.response.billingaccount.BillingAccountResponse

interface LoginView : BaseView {
    fun saveBillingAccount(bill: BillingAccountResponse)
    fun onLoginSuccess(subscriptionStatus: String)
}
