package com.sellatix.meditation.feature.shared.model.response.discover

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A featured video of a time category.
 */
data class TimeVideo(
	@Expose
	@SerializedName("time_id")
	val timeId: Int? = null,

	@Expose
	@SerializedName("video")
	val video: Video? = null
)
