/*
 * Holds the billing-account JSON that Gson maps field by field through each SerializedName key.
 * Every field is nullable, and an absent key stays null, except subscription_plan, which starts as
 * an empty string.
 */
package com.sellatix.meditation.feature.shared.model.response.billingaccount

import com.google.gson.annotations.SerializedName

/**
 * The two discount fields are typed Any, so Gson fills them with a Double for a JSON number, a
 * String for text or a map for an object, and callers must check which one arrived. card_last4 is
 * an Int, so a string such as "0042" reads back as 42.
 */
data class BillingAccountResponse(

    @SerializedName("card_last4")
    var card_last4: Int? = null,

    @SerializedName("subscription")
    var subscription: Subcriptions? = null,

    @SerializedName("created_at")
    var created_at: String? = null,

    @SerializedName("trial_days_left")
    var trial_days_left: Int? = null,

    @SerializedName("is_vip")
    var is_vip: Boolean? = null,

    @SerializedName("in_free_trial")
    var in_free_trial: Boolean? = null,

    @SerializedName("trial_end_date")
    var trial_end_date: String? = null,

    @SerializedName("subscription_type")
    var subscription_type: String? = null,

    @SerializedName("status")
    var status: String? = null,

    @SerializedName("discount_amount")
    var discount_amount: Any? = null,

    @SerializedName("discount_percent")
    var discount_percent: Any? = null,

    @SerializedName("subscription_plan")
    var subscription_plan: String? = "",

    @SerializedName("subscription_end_date")
    var subscription_end_date: String? = null,

    @SerializedName("amount_subscription")
    var amount_subscription: Float? = null,

    @SerializedName("active_subscription")
    var active_subscription: Boolean? = null

)
