/*
 * Represents one like that links a user id and a video id, with the nested video.
 */
package com.sellatix.meditation.feature.shared.model.response.profile.likefragment

/**
 * isLocked is the only mutable field and starts true; the other fields default to null.
 */
data class LikeResposneModel(
    val id: Int? = null,
    val video_id:Int? = null,
    val user_id: Int? = null,
    val video: VideoClass? = null,
    var isLocked: Boolean = true
)
