/*
 * Gson model of one recently watched video, with its teacher nested as a Teacher and further
 * details in VideoData.
 */
package com.sellatix.meditation.feature.shared.model.response.mylibraryfragment.recentlywatched

import com.google.gson.annotations.SerializedName
import com.sellatix.meditation.feature.shared.model.response.video.VideoData

/**
 * Only data and isLocked have defaults, so the other fields must be passed when built in code;
 * isLocked is a var that starts true.
 */
data class RecentlyWatchedResponse(

    @SerializedName("thumbnail_url")
    val thumbnail_url:String?,

    @SerializedName("title")
    val title:String?,

    @SerializedName("id")
    val id:Int?,

    @SerializedName("duration")
    val duration:Float?,

    @SerializedName("hashed_id")
    val hashed_id:String?,

    @SerializedName("description")
    val description:String?,

    @SerializedName("data")
    val data:VideoData?=null,

    @SerializedName("teacher_id")
    val teacher_id:Int?,

    @SerializedName("teacher")
    val teacher:Teacher?,
    var isLocked:Boolean=true

)
