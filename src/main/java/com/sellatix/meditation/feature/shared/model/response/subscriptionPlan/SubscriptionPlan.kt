package com.sellatix.meditation.feature.shared.model.response.subscriptionPlan

/**
 * A plan card of the paywall. type is "monthly" or "yearly" and picks the card's layout.
 */
data class SubscriptionPlan(
    val title: String,
    val price: String,
    val access: String,
    val monthlyPrice: String,
    val trialPeriod: String,
    val description: String,
    val type: String
)
