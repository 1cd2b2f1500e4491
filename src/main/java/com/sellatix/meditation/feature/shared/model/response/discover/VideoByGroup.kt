/*
 * Models a titled group of videos as Gson parses it, with an image, subtopic flags and a nested
 * list of Video entries.
 */
package com.sellatix.meditation.feature.shared.model.response.discover

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * This is a plain class, not a data class, so equals and toString keep the identity-based
 * defaults. videos stays null, not empty, when its key is absent.
 */
class VideoByGroup(

	@Expose
	@SerializedName("id")
	val id: Int? = null,

	@Expose
	@SerializedName("title")
	val title: String? = null,

	@Expose
	@SerializedName("image")
	val image: String? = null,

	@Expose
	@SerializedName("description")
	private val description: String? = null,

	@Expose
	@SerializedName("is_subtopic")
	val is_subtopic: Boolean? = null,

	@Expose
	@SerializedName("allow_subtopic")
	val allow_subtopic: Boolean? = null,

	@Expose
	@SerializedName("sort_order")
	private val sortOrder: Int? = null,

	@Expose
	@SerializedName("videoCount")
	private val videoCount: Int? = null,

	@Expose
	@SerializedName("videos")
	val videos: List<Video>? = null
)
