package com.sellatix.meditation.feature.shared.model.response.comment

import com.google.gson.annotations.SerializedName

/**
 * The author of a comment.
 */
data class User(
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("first_name")
    val firstName: String? = null,
    @SerializedName("last_name")
    val lastName: String? = null,
    @SerializedName("image")
    val image: String? = null
)
