/*
 * Creates and lists the user's playlists through one MyPlaylistRepository kept for the
 * interactor's life. These calls take a Context where the other interactors take a token.
 */
package com.sellatix.meditation.feature.landing.mylibraryfragment.myplaylistfragment

import android.content.Context
import com.sellatix.meditation.feature.shared.model.request.MyLibrary.MyPlaylistRequest
import com.sellatix.meditation.feature.shared.model.response.mylibraryfragment.myplaylist.addplaylist.MyPlaylistResponseModel
import com.sellatix.meditation.feature.shared.model.response.mylibraryfragment.myplaylist.displayplaylist.DisplayPlaylistResponse
import com.sellatix.meditation.feature.shared.repository.MyPlaylistRepository
import io.reactivex.Single

/**
 * Pass-through to MyPlaylistRepository, which reads the token from the context's preferences.
 */
class MyPlaylistsIntractor {
    private val myPlaylistRepository = MyPlaylistRepository()

    /**
     * The reply is a list of MyPlaylistResponseModel, not a single created playlist.
     */
    fun createPlaylist(context: Context, myPlaylistRequest: MyPlaylistRequest): Single<List<MyPlaylistResponseModel>> {
        return myPlaylistRepository.createPlaylist(context, myPlaylistRequest)
    }

    /**
     * Takes no paging arguments; only the Context is passed on.
     */
    fun displayPlayList(context: Context): Single<List<DisplayPlaylistResponse>> {
        return myPlaylistRepository.displayPlayList(context)
    }
}
