package com.sellatix.meditation.feature.shared.model.response.questionOfTheDay

import com.google.gson.annotations.SerializedName

/**
 * Today's question and the video that asks it.
 */
data class QuestionOfTheDayResponse(
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("video_url")
    val videoUrl: String? = null
)
