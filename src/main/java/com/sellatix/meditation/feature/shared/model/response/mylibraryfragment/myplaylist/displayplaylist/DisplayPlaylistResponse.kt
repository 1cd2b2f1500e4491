/*
 * Gson model of one playlist read from JSON, holding its details and its videos as a list of
 * Videos entries.
 */
package com.sellatix.meditation.feature.shared.model.response.mylibraryfragment.myplaylist.displayplaylist

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every JSON field is nullable and defaults to null; isLocked has no Gson annotations, starts true
 * and is a var so code can change it after parsing.
 */
data class DisplayPlaylistResponse(
    @Expose
    @SerializedName("id")
    val id:Int?=null,

    @Expose
    @SerializedName("title")
    val title:String?=null,

    @Expose
    @SerializedName("cover_image")
    val cover_image:String?=null,

    @Expose
    @SerializedName("description")
    val description:String?=null,

    @Expose
    @SerializedName("videoCount")
    val videoCount:Int?=null,

    @Expose
    @SerializedName("videos")
    val videosList:List<Videos>?= null,

    var isLocked:Boolean=true


)
