package com.sellatix.meditation.feature.shared.model.response.discover

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * One encoding of a video: its URL and content type (e.g. "video/mp4").
 */
data class Asset(
	@Expose
	@SerializedName("url")
	val url: String? = null,

	@Expose
	@SerializedName("content_type")
	val contentType: String? = null
)
