/*
 * Pairs liked video and liked playlist lists with a lock flag; the lists default to null and the
 * flag to true.
 */
package com.sellatix.meditation.feature.shared.model.response

import com.sellatix.meditation.feature.shared.model.response.mylibrarylike.PlaylistLikeResponse
import com.sellatix.meditation.feature.shared.model.response.profile.likefragment.LikeResposneModel

data class VideoAndPlayListLiked(
    val videoLikedList: List<LikeResposneModel>? = null,
    val playlistLiked: List<PlaylistLikeResponse>? = null,
    var isLocked : Boolean = true
)
