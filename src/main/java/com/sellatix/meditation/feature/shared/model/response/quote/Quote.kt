/*
 * A quote and its id as Gson reads them.
 */
package com.sellatix.meditation.feature.shared.model.response.quote

import com.google.gson.annotations.SerializedName

data class Quote(
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("quote")
    val quote: String? = null
)
