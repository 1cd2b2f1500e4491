/*
 * Gson wrapper for the time_videos list; null when the key is missing.
 */
package com.sellatix.meditation.feature.shared.model.response.discover

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class FeatureTime(
	@Expose
	@SerializedName("time_videos")
	val timeVideos: List<TimeVideo>? = null
)
