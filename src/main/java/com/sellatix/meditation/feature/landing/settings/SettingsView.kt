/*
 * Settings screen contract: confirm sign-out and account deletion, and show the billing account's
 * subscription text.
 */
package com.sellatix.meditation.feature.landing.settings

import com.sellatix.meditation.feature.shared.base.BaseView
import com.sellatix.meditation.feature.shared.model.response.billingaccount.BillingAccountResponse

interface SettingsView : BaseView {
    fun logoutMessage()
    fun deleteAccountMessage()
    fun setSubscribeText(billingAccountResponse: BillingAccountResponse)
}
