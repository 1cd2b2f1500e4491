/*
 * Describes one video entry as Gson parses it from JSON: each @SerializedName key, such as
 * thumbnail_url, fills the matching property, and the data and teacher keys fill nested VideoData
 * and Teacher objects. Private properties are filled during parsing but cannot be read from
 * outside the class.
 */
package com.sellatix.meditation.feature.shared.model.response.discover

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.sellatix.meditation.feature.shared.model.response.video.VideoData

data class Video(

	@Expose
	@SerializedName("thumbnail_url")
	val thumbnailUrl: String? = null,

	@Expose
	@SerializedName("thumbnail_file")
	private val thumbnailFile: String? = null,

	@Expose
	@SerializedName("id")
	val id: Int? = null,

	@Expose
	@SerializedName("title")
	var title: String? = null,

	@Expose
	@SerializedName("duration")
	val duration: Float? = null,

	@Expose
	@SerializedName("hashed_id")
	val hashedId: String? = null,

	@Expose
	@SerializedName("data")
	val data: VideoData? = null,

	@Expose
	@SerializedName("description")
	val description: String? = null,

	@Expose
	@SerializedName("teacher_id")
	private val teacherId: Int? = null,

	@Expose
	@SerializedName("timecategory_id")
	private val timecategoryId: Int? = null,

	@Expose
	@SerializedName("is_hidden")
	private val isHidden: Boolean? = null,

	@Expose
	@SerializedName("is_hidden_from_feature")
	private val isHiddenFromFeature: Boolean? = null,

	@Expose
	@SerializedName("is_free")
	var isFree: Boolean? = null,

	@Expose
	@SerializedName("thumbnail_low")
	private val thumbnailLow: Any? = null,

	@Expose
	@SerializedName("title_hide")
	private val titleHide: String? = null,

	@Expose
	@SerializedName("created_at")
	private val createdAt: String? = null,

	@Expose
	@SerializedName("updated_at")
	private val updatedAt: String? = null,

	@Expose
	@SerializedName("deleted_at")
	private val deletedAt: Any? = null,

	@Expose
	@SerializedName("replace_status")
	private val replaceStatus: String? = null,

	@Expose
	@SerializedName("video_label")
	val videoLabel: String? = null,

	@Expose
	@SerializedName("video_label_expires")
	private val videoLabelExpires: Any? = null,

	@Expose
	@SerializedName("teacher")
	val teacher: Teacher? = null,
	var featureTitle: String? = null,
	var isLocked : Boolean = true
)
