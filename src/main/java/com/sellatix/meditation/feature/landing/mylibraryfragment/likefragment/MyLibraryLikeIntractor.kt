/*
 * Builds one liked-content result from two repositories: playlists from MyLibraryLikeRepository
 * and videos from ProfileRepository. Both are created once per interactor and reused on each call.
 */
package com.sellatix.meditation.feature.landing.mylibraryfragment.likefragment

import com.sellatix.meditation.feature.shared.model.response.VideoAndPlayListLiked
import com.sellatix.meditation.feature.shared.model.response.mylibrarylike.PlaylistLikeResponse
import com.sellatix.meditation.feature.shared.model.response.profile.likefragment.LikeResposneModel
import com.sellatix.meditation.feature.shared.repository.MyLibraryLikeRepository
import com.sellatix.meditation.feature.shared.repository.ProfileRepository
import io.reactivex.Single
import io.reactivex.functions.BiFunction

/**
 * Liked playlists and liked videos, fetched together: the result comes only when both answer.
 */
class MyLibraryLikeIntractor {
    private val myLibraryLikeRepository = MyLibraryLikeRepository()
    private val profileRepository = ProfileRepository()

    /**
     * If either request fails, the zipped Single fails with that error and any value from the
     * other is dropped. Fields are set by name: the second source's videos go to videoLikedList
     * and the first source's playlists to playlistLiked.
     */
    fun getLikedVideoAndPlayList(token: String): Single<VideoAndPlayListLiked> {
        return Single.zip(
            myLibraryLikeRepository.getLikePlaylist(token),
            profileRepository.getLikeVideo(token),
            BiFunction<List<PlaylistLikeResponse>, List<LikeResposneModel>, VideoAndPlayListLiked> { playlists, videos ->
                VideoAndPlayListLiked(videoLikedList = videos, playlistLiked = playlists)
            })
    }
}
