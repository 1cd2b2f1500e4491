/*
 * Models a list response whose "data" array holds Data entries, read together with the has_more
 * and total_count values from the same JSON.
 */
package com.sellatix.meditation.feature.shared.model.response.billingaccount

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Items(

    @Expose
    @SerializedName("url")
    val url: String? = null,

    @Expose
    @SerializedName("data")
    val data: List<Data>? = null,

    @Expose
    @SerializedName("object")
    val object1: String? = null,

    @Expose
    @SerializedName("has_more")
    val has_more: Boolean? = null,

    @Expose
    @SerializedName("total_count")
    val total_count: Int? = null

)
