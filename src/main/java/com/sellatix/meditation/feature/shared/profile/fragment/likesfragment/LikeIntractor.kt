/*
 * Supplies the Likes tab with its two lists. Each call builds a fresh repository and returns its
 * Single unsubscribed. The two requests therefore share nothing and may run in either order or
 * together.
 */
package com.sellatix.meditation.feature.shared.profile.fragment.likesfragment

import com.sellatix.meditation.feature.shared.model.response.mylibrarylike.PlaylistLikeResponse
import com.sellatix.meditation.feature.shared.model.response.profile.likefragment.LikeResposneModel
import com.sellatix.meditation.feature.shared.repository.MyLibraryLikeRepository
import com.sellatix.meditation.feature.shared.repository.ProfileRepository
import io.reactivex.Single

/**
 * Liked videos come from ProfileRepository, liked playlists from MyLibraryLikeRepository.
 */
class LikeIntractor {

    fun getLikeVideo(token: String): Single<List<LikeResposneModel>> = ProfileRepository().getLikeVideo(token)

    fun getLikePlaylist(token: String): Single<List<PlaylistLikeResponse>> =
        MyLibraryLikeRepository().getLikePlaylist(token)
}
