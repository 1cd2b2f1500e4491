/*
 * Describes one entry of an Items list: an id plus plan and price, both parsed into Plan.
 */
package com.sellatix.meditation.feature.shared.model.response.billingaccount

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Data(

    @Expose
    @SerializedName("id")
    val id: String? = null,

    @Expose
    @SerializedName("plan")
    val plan: Plan? = null,

    @Expose
    @SerializedName("price")
    val price: Plan? = null

)
