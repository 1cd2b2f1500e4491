package com.sellatix.meditation.feature.shared.model.response.profile

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The signed-in user's profile. id is the user id as decimal text; dob is UTC
 * yyyy-MM-dd'T'HH:mm:ss.SSS'Z'.
 */
data class Profile(
    @Expose
    @SerializedName("id")
    var id: String? = null,

    @Expose
    @SerializedName("first_name")
    var first_name: String? = null,

    @Expose
    @SerializedName("last_name")
    var last_name: String? = null,

    @Expose
    @SerializedName("email")
    var email: String? = null,

    @Expose
    @SerializedName("nickname")
    var nickname: String? = null,

    @Expose
    @SerializedName("dob")
    var dob: String? = null,

    @Expose
    @SerializedName("image")
    var image: String? = null,

    @Expose
    @SerializedName("about")
    var about: String? = null,

    @Expose
    @SerializedName("location")
    var location: String? = null
)
