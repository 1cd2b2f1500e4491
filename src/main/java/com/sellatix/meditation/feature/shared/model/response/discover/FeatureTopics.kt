/*
 * Gson wrapper for the topic_videos list; stays null when the response omits it.
 */
package com.sellatix.meditation.feature.shared.model.response.discover

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class FeatureTopics(
	@Expose
	@SerializedName("topic_videos")
	val topicVideos: List<TopicVideo>? = null
)
