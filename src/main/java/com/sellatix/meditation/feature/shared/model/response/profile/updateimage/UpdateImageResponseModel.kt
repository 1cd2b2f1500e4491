/*
 * Gson-mapped response carrying three nullable URL strings, one per JSON key shown; a key absent
 * from the payload leaves its property null.
 */
package com.sellatix.meditation.feature.shared.model.response.profile.updateimage

import com.google.gson.annotations.SerializedName

data class UpdateImageResponseModel (
    @SerializedName("signedUrl") var signedUrl : String? = null,
    @SerializedName("url") var url : String? = null,
    @SerializedName("s3_url") var s3_url : String? = null

)
