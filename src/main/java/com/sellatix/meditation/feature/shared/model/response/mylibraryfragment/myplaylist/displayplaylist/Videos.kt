/*
 * Gson model of one video entry inside a playlist response.
 */
package com.sellatix.meditation.feature.shared.model.response.mylibraryfragment.myplaylist.displayplaylist

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable with a null default; id is read as a String here and duration as a
 * Double.
 */
data class Videos(
    @Expose
    @SerializedName("thumbnail_url")
    val thumbnail_url:String?=null,

    @Expose
    @SerializedName("title")
    val title:String?=null,

    @Expose
    @SerializedName("id")
    val id:String?=null,

    @Expose
    @SerializedName("duration")
    val duration:Double?=null


)
