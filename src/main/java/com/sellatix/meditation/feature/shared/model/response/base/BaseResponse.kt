/*
 * Wraps a single JSON value of type T found under the "data" key.
 */
package com.sellatix.meditation.feature.shared.model.response.base

import com.google.gson.annotations.SerializedName

data class BaseResponse<T>(
    @SerializedName("data")
    var data: T? = null

)
