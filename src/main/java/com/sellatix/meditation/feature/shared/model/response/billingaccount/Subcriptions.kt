package com.sellatix.meditation.feature.shared.model.response.billingaccount

import com.google.gson.annotations.SerializedName

/**
 * The Google Play subscription of the account; the price is in millionths of the currency unit.
 */
data class Subcriptions(
    @SerializedName("priceAmountMicros")
    var priceAmountMicros: String? = null
)
