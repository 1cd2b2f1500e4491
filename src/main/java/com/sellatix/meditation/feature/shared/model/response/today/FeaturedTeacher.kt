/*
 * Gson-mapped featured teacher that holds only a name.
 */
package com.sellatix.meditation.feature.shared.model.response.today

import com.google.gson.annotations.SerializedName

data class FeaturedTeacher(
    @SerializedName("name")
    var name: String? = null
)
