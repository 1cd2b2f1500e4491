/*
 * Profile-update body covering name, contact number, goal, about text, location, reminder settings
 * and feelings, mapped to Gson keys.
 */
package com.sellatix.meditation.feature.shared.model.request.profile.updatename

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Gson reads the private goal field by reflection, so it is still serialized even though Kotlin
 * gives it no getter. Under default Gson settings, null fields are left out, so the output holds
 * only the values that were passed in. The contactNumber key stays camelCase, unlike the other
 * keys.
 */
data class UpdateNameRequestModel(

        @Expose
        @SerializedName("first_name")
        val first_name: String? = null,

        @Expose
        @SerializedName("last_name")
        val last_name: String? = null,

        @Expose
        @SerializedName("contactNumber")
        val contactNumber: String? = null,

        @Expose
        @SerializedName("goal")
        private val goal: Int? = null,

        @Expose
        @SerializedName("about")
        val about: String? = null,

        @Expose
        @SerializedName("location")
        val location: String? = null,

        @Expose
        @SerializedName("reminder_status")
        val reminder_status: Boolean? = null,

        @Expose
        @SerializedName("reminder_time")
        val reminder_time: String? = null,

        @Expose
        @SerializedName("reminder_message")
        val reminder_message: String? = null,

        @Expose
        @SerializedName("user_feelings")
        val user_feelings: String? = null

)
