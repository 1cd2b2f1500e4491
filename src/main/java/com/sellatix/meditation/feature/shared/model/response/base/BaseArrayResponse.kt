/*
 * Wraps a JSON array found under "data"; a missing key leaves the list null.
 */
package com.sellatix.meditation.feature.shared.model.response.base

import com.google.gson.annotations.SerializedName

data class BaseArrayResponse<T>(
    @SerializedName("data")
    val data: List<T>? = null
)
