package com.sellatix.meditation.feature.landing.today.playlist

import com.sellatix.meditation.feature.shared.base.BaseView
import com.sellatix.meditation.feature.shared.model.response.playlist.PlaylistModel
import com.sellatix.meditation.feature.shared.model.response.playlist.VideoPlayList

/**
 * The user's playlists: the list, a new playlist, and the result of adding or removing a video.
 */
interface PlaylistView : BaseView {
    fun addOrRemoveVideoToPlaylist(playlist: MutableList<VideoPlayList>)

    fun getPlaylist(playlists: MutableList<PlaylistModel>?)

    fun createPlaylist(playlist: MutableList<PlaylistModel>)
}
