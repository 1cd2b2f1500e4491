package com.sellatix.meditation.feature.shared.model.response

import com.google.gson.annotations.SerializedName
import com.sellatix.meditation.feature.shared.model.response.discover.Teacher
import com.sellatix.meditation.feature.shared.model.response.discover.Topics
import com.sellatix.meditation.feature.shared.model.response.discover.Video

/**
 * What a search found, by kind.
 */
data class Search(
    @SerializedName("teachers")
    val teachers: List<Teacher>? = null,
    @SerializedName("videos")
    val videos: List<Video>? = null,
    @SerializedName("topics")
    val topics: List<Topics>? = null
)
