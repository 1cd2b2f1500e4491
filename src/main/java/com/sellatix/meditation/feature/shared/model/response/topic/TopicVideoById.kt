package com.sellatix.meditation.feature.shared.model.response.topic

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.sellatix.meditation.feature.shared.model.response.discover.TopicVideo

/**
 * The featured videos of one topic.
 */
data class TopicVideoById(
    @Expose
    @SerializedName("topic_videos")
    val topicVideos: List<TopicVideo>? = null
)
