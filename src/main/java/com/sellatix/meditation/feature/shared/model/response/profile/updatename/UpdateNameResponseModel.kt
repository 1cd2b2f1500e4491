package com.sellatix.meditation.feature.shared.model.response.profile.updatename

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The profile fields that the name update changed.
 */
data class UpdateNameResponseModel(
    @Expose
    @SerializedName("first_name")
    val first_name: String? = null,

    @Expose
    @SerializedName("last_name")
    val last_name: String? = null
)
