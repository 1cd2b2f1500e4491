/*
 * Loads the user's playlists into playlistList through presenter.getPlayList and shows them. It
 * also toggles a two-part form for naming a new playlist. Saving checks the trimmed name, shows
 * loading and sends a create request in which only the name is filled. The createPlaylist callback
 * adds the returned playlists and closes the screen.
 */
package com.sellatix.meditation.feature.landing.today.playlist

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.sellatix.meditation.databinding.FragmentPlaylistBinding
import com.sellatix.meditation.feature.shared.adapter.PlaylistAdapter
import com.sellatix.meditation.feature.shared.base.BaseActivity
import com.sellatix.meditation.feature.shared.model.request.MyLibrary.MyPlaylistRequest
import com.sellatix.meditation.feature.shared.model.response.playlist.PlaylistModel
import com.sellatix.meditation.feature.shared.model.response.playlist.VideoPlayList
import com.sellatix.meditation.utils.util.FieldValidationUtils
import com.sellatix.meditation.utils.util.Logger

/**
 * The library's "create new playlist" screen: the user's playlists and a form for a new one. It
 * closes once the playlist is made, and the library reloads its list on return.
 */
class PlaylistActivity : BaseActivity<PlaylistView, PlaylistActivityPresenter>(), PlaylistView {

    private var binding: FragmentPlaylistBinding? = null
    /**
     * The adapter holds this same list, so it is changed in place and each change is followed by
     * notifyDataSetChanged.
     */
    private val playlistList: MutableList<PlaylistModel> = mutableListOf()
    private var playlistAdapter: PlaylistAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FragmentPlaylistBinding.inflate(layoutInflater)
        setContentView(binding?.root)
        // A row click only writes its position to the log.
        playlistAdapter = PlaylistAdapter(playlistList, null, compositeDisposable) { position ->
            Logger.d("playlist", "clicked $position")
        }
        binding?.rcvPlayList?.layoutManager = LinearLayoutManager(this)
        binding?.rcvPlayList?.adapter = playlistAdapter
        initListener()
        presenter.getPlayList()
    }

    override fun createPresenter(): PlaylistActivityPresenter = PlaylistActivityPresenter()

    private fun initListener() {
        binding?.btnNewPlaylist?.setOnClickListener { showForm(true) }
        binding?.txvCancelPlaylist?.setOnClickListener { showForm(false) }
        binding?.txvSavePlaylist?.setOnClickListener {
            val name = binding?.edtPlaylistName?.text.toString().trim()
            // A name that fails checkPlaylist sends no request and leaves the form open.
            if (FieldValidationUtils.checkPlaylist(this, name)) {
                showLoading()
                presenter.createPlaylist(MyPlaylistRequest(name, "", "", "", ""))
            }
        }
    }

    private fun showForm(show: Boolean) {
        // Both parts of the form always share one visibility.
        val visibility = if (show) View.VISIBLE else View.GONE
        binding?.llCreatePlaylist?.visibility = visibility
        binding?.llSavePlaylist?.visibility = visibility
    }

    override fun createPlaylist(playlist: MutableList<PlaylistModel>) {
        playlistList.addAll(playlist)
        playlistAdapter?.notifyDataSetChanged()
        finish()
    }

    override fun getPlaylist(playlists: MutableList<PlaylistModel>?) {
        // A null result leaves the list empty rather than keeping the old rows.
        playlistList.clear()
        playlists?.let { playlistList.addAll(it) }
        playlistAdapter?.notifyDataSetChanged()
    }

    override fun addOrRemoveVideoToPlaylist(playlist: MutableList<VideoPlayList>) {
        // After a video is added or removed, the whole list is fetched again instead of being
        // patched locally.
        presenter.getPlayList()
    }
}
