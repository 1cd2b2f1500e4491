/*
 * Teacher nested in a recently watched entry, holding only a nullable name.
 */
package com.sellatix.meditation.feature.shared.model.response.mylibraryfragment.recentlywatched

import com.google.gson.annotations.SerializedName

data class Teacher(

    @SerializedName("name")
    val name:String?
)
