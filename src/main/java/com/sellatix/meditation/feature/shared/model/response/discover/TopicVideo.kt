package com.sellatix.meditation.feature.shared.model.response.discover

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A featured video of a topic.
 */
data class TopicVideo(
	@Expose
	@SerializedName("topic_id")
	val topicId: Int? = null,

	@Expose
	@SerializedName("video")
	val video: Video? = null,

	@Expose
	@SerializedName("topic")
	val topic: Topics? = null
)
