/*
 * Nullable, mutable user fields filled by Gson; Serializable permits Java object serialization.
 */
package com.sellatix.meditation.feature.shared.model.response.login

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Without an annotation, image maps from the JSON key "image"; the defaults give Gson a no-arg
 * constructor.
 */
data class User(
    @SerializedName("id")
    var id: String? = null,

    @SerializedName("first_name")
    var first_name: String? = null,

    @SerializedName("last_name")
    var last_name: String? = null,

    @SerializedName("email")
    var email: String? = null,

    @SerializedName("subscription_status")
    var subscriptionStatus: String? = null,

    var image: String? = null,

    ) : Serializable
