package com.sellatix.meditation.feature.shared.model.response.commentAndVideo

import com.sellatix.meditation.feature.shared.model.response.comment.VideoComment
import com.sellatix.meditation.feature.shared.model.response.video.VideoById

/**
 * A video and its comments, fetched together for the player.
 */
data class CommentAndVideo(
    val comments: MutableList<VideoComment>,
    val video: VideoById
)
