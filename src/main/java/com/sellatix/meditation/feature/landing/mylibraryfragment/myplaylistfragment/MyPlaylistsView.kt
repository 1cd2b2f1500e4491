/*
 * Callbacks for the playlists screen: set up the list, save a new playlist from a dialog, show
 * fetched playlists, and store offline video records.
 */
package com.sellatix.meditation.feature.landing.mylibraryfragment.myplaylistfragment

import android.app.Dialog
import com.sellatix.meditation.feature.shared.base.BaseView
import com.sellatix.meditation.feature.shared.model.response.mylibraryfragment.myplaylist.displayplaylist.DisplayPlaylistResponse
import com.sellatix.meditation.feature.shared.model.response.offlineVideo.OfflineVideo

interface MyPlaylistsView : BaseView {
    fun initRecyclerView()

    fun savePlaylist(dialog: Dialog, tvVideoNumber: String)

    fun populateDataMain(list: List<DisplayPlaylistResponse>)

    /**
     * The elements are nullable, so implementations must handle null entries.
     */
    fun saveOfflineData(list: List<OfflineVideo?>)
}
