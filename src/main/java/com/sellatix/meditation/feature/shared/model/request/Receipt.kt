package com.sellatix.meditation.feature.shared.model.request

import com.google.gson.annotations.SerializedName

/**
 * A Google Play purchase, sent for the server to verify.
 */
data class Receipt(
    @SerializedName("purchase_token")
    var purchaseToken: String? = null,
    @SerializedName("package_name")
    var packageName: String? = null,
    @SerializedName("subscription_id")
    var subscriptionId: String? = null
)
