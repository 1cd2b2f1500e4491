package com.sellatix.meditation.feature.shared.model.response.discover

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.sellatix.meditation.feature.shared.model.GsonParcelable
import com.sellatix.meditation.feature.shared.model.gsonCreator
import java.io.Serializable

/**
 * A teacher; the detail call also carries the teacher's videos. Parcelable for the bio screen,
 * Serializable inside a course.
 */
data class Teacher(
	@Expose
	@SerializedName("id")
	val id: Int? = null,

	@Expose
	@SerializedName("name")
	val name: String? = null,

	@Expose
	@SerializedName("bio")
	val bio: String? = null,

	@Expose
	@SerializedName("image")
	val image: String? = null,

	@Expose
	@SerializedName("image_thumbnail")
	val image_thumbnail: String? = null,

	@Expose
	@SerializedName("avatar")
	val avatar: String? = null,

	@Expose
	@SerializedName("videos")
	val videos: List<Video>? = null
) : GsonParcelable(), Serializable {
	companion object {
		@JvmField
		val CREATOR = gsonCreator<Teacher>()
	}
}
