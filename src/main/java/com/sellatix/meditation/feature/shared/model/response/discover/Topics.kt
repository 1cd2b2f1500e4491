package com.sellatix.meditation.feature.shared.model.response.discover

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A topic; by id it also carries its videos. selected and selectedNumber (1 to 3, the order of
 * choice) belong to the topic picker.
 */
data class Topics(
	@Expose
	@SerializedName("id")
	val id: Int? = null,

	@Expose
	@SerializedName("title")
	val title: String? = null,

	@Expose
	@SerializedName("description")
	val description: String? = null,

	@Expose
	@SerializedName("image")
	val image: String? = null,

	@Expose
	@SerializedName("allow_subtopic")
	val allowSubtopic: Boolean? = null,

	@Expose
	@SerializedName("videos")
	val videos: List<Video>? = null,

	var selected: Boolean = false,
	var selectedNumber: Int? = null
)
