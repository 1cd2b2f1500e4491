/*
 * Maps the optional message field of a JSON response; Gson leaves it null when the key is absent.
 */
package com.sellatix.meditation.feature.shared.model.response.profile

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class DeleteProfileImage(
   @Expose
   @SerializedName("message")
   val message : String? = null
)
