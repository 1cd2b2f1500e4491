/*
 * Gson-mapped holder for one graph point: a month and a year, both kept as strings, paired with a
 * nullable integer value.
 */
package com.sellatix.meditation.feature.shared.model.response.profile.statsfragment

import com.google.gson.annotations.SerializedName

data class SessionGraphModel (
    @SerializedName("month") var month : String? = null,
    @SerializedName("year") var year : String? = null,
    @SerializedName("value") var value : Int? = null

)
