/*
 * Shows a bottom sheet of the user's playlists for one video, whose id the caller sets in id. From
 * it the user can add the video to a playlist, remove it from one, or create a new playlist. When
 * the dialog shows, it sizes the sheet, creates a PlaylistPresenter with this fragment as its
 * view, wires the buttons, builds the list and requests the playlists. The presenter answers
 * through the PlaylistView callbacks, which update playlistList and refresh the adapter. After
 * each add or remove, the whole list is fetched again.
 */
package com.sellatix.meditation.feature.landing.today.playlist

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.sellatix.meditation.R
import com.sellatix.meditation.databinding.FragmentPlaylistBinding
import com.sellatix.meditation.feature.shared.adapter.PlaylistAdapter
import com.sellatix.meditation.feature.shared.model.request.MyLibrary.MyPlaylistRequest
import com.sellatix.meditation.feature.shared.model.request.playlist.AddVideo
import com.sellatix.meditation.feature.shared.model.response.playlist.PlaylistModel
import com.sellatix.meditation.feature.shared.model.response.playlist.VideoPlayList
import com.sellatix.meditation.utils.util.Logger
import com.sellatix.meditation.utils.util.PreferenceUtils

class PlaylistFragment : BottomSheetDialogFragment(), PlaylistView {

    private var binding: FragmentPlaylistBinding? = null
    /**
     * This is the id of the video being filed. It is handed to the adapter and compared with the
     * video ids of each playlist.
     */
    var id: Int? = null

    /**
     * It is assigned only in the show listener, so any presenter call made before the dialog shows
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var playListPresenter: PlaylistPresenter
    private var behavior: BottomSheetBehavior<*>? = null

    private lateinit var playlistAdapter: PlaylistAdapter
    /**
     * A scratch flag for addOrRemoveVideo, reset on each click before the scan.
     */
    private var videoInPlaylist: Boolean = false
    private var playlistList: MutableList<PlaylistModel> = mutableListOf()

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        binding = FragmentPlaylistBinding.inflate(inflater, container, false)
        // The dialog already exists here because onCreateDialog runs before onCreateView. Resize
        // mode makes the window shrink when the keyboard opens for the playlist name field.
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        return binding?.root
    }

    @SuppressLint("RestrictedApi")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        // Order matters here. The presenter must exist before the listeners or the fetch use it.
        // The adapter must exist before the fetch, because the getPlaylist callback calls
        // notifyDataSetChanged on it.
        dialog.setOnShowListener { di ->
            // To set the ratio of bottom sheet
            setupRatio(di as BottomSheetDialog)
            //initialize presenter
            initializePresenter()
            //on click listener
            initListener()
            //init recycler view
            initRecyclerView()
            //get playlist
            getPlayList()

        }
        return dialog
    }

    private fun getPlayList() {
        playListPresenter.getPlayList()
    }

    override fun addOrRemoveVideoToPlaylist(playlist: MutableList<VideoPlayList>) {
        Logger.e("success", "success")
        // Rather than patching the list locally, this reloads every playlist so the membership
        // shown comes from the server's answer.
        getPlayList()
    }

    override fun getPlaylist(playlists: MutableList<PlaylistModel>?) {
        // The existing list is refilled in place; a null result leaves it empty.
        playlistList.clear()
        playlists?.let {
            playlistList.addAll(it)
        }
        playlistAdapter.notifyDataSetChanged()

    }

    override fun createPlaylist(playlist: MutableList<PlaylistModel>) {
        Logger.e("Playlist", "created")
        // The returned playlists are appended to the current ones without clearing them first.
        playlistList.addAll(playlist)
        playlistAdapter.notifyDataSetChanged()
    }

    private fun initializePresenter() {
        playListPresenter = PlaylistPresenter(this)
    }

    //init recyclerview
    private fun initRecyclerView() {
        binding?.rcvPlayList?.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        // The click callback receives the row position, which indexes playlistList.
        playlistAdapter = PlaylistAdapter(playlistList, id, null) {
            addOrRemoveVideo(it)
        }
        binding?.rcvPlayList?.adapter = playlistAdapter
    }

    private fun addOrRemoveVideo(position: Int) {
        Logger.e("clicked", position.toString())
        //check video is already contained in playlist if yes then remove video from playlist
        if (!playlistList[position].videos.isNullOrEmpty()) {
            videoInPlaylist = false
            for (item in playlistList[position].videos!!) {
                if (item.id == id) {
                    videoInPlaylist = true
                }
            }
            if (videoInPlaylist) {
                playListPresenter.removeVideoFromPlaylist(playlistList[position].id, id)
            } else {
                playListPresenter.addVideoInPlaylist(AddVideo(id, playlistList[position].id, 1))
            }
        } else {
            Logger.e("add", "add")
            playListPresenter.addVideoInPlaylist(AddVideo(id, playlistList[position].id, 1))
        }
    }

    //set the ratio of bottom sheet fragment
    private fun setupRatio(bottomSheetDialog: BottomSheetDialog) {
        val bottomSheet =
                bottomSheetDialog.findViewById<FrameLayout>(R.id.design_bottom_sheet) as FrameLayout
        behavior = BottomSheetBehavior.from(bottomSheet)
        val layoutParams = bottomSheet.layoutParams
        if (layoutParams != null) {
            layoutParams.height = getBottomSheetDialogDefaultHeight()
        }
        bottomSheet.layoutParams = layoutParams
        behavior?.state = BottomSheetBehavior.STATE_EXPANDED
    }

    private fun getBottomSheetDialogDefaultHeight(): Int {
        return getWindowHeight() * 85 / 100
    }

    private fun getWindowHeight(): Int {
        val metrics = DisplayMetrics()
        (context as Activity).windowManager.defaultDisplay.getMetrics(metrics)
        return metrics.heightPixels
    }

    private fun initListener() {
        binding?.btnNewPlaylist?.setOnClickListener {
            // New playlist reveals both the name row and the save row, and cancel hides them
            // again.
            binding?.llCreatePlaylist?.visibility = View.VISIBLE
            binding?.llSavePlaylist?.visibility = View.VISIBLE
        }
        binding?.txvCancelPlaylist?.setOnClickListener {
            binding?.llCreatePlaylist?.visibility = View.GONE
            binding?.llSavePlaylist?.visibility = View.GONE
        }
        binding?.txvSavePlaylist?.setOnClickListener {
            val name = binding?.edtPlaylistName?.text.toString()
            playListPresenter.createPlaylist(MyPlaylistRequest(name, "", "", "", ""))
            // The sheet closes right after the create request is sent, without waiting for the
            // response.
            dismiss()
        }
    }

    /**
     * This is a no-op, so the presenter's hideLoading calls have no visible effect in this sheet.
     */
    override fun hideLoading() {
    }

    override fun getToken(): String? {
        // Reads the stored token through PreferenceUtils, using this fragment's context.
        return PreferenceUtils.getToken(context)
    }

    override fun checkDarkMode(activity: Activity) {

    }

    override fun navigateToHomeActivity() {

    }

    override fun backToLogin() {

    }

    override fun saveAccessToken(apiToken: String?) {

    }

    /**
     * This always reports logged in. The login, navigation, toast and dark-mode methods in this
     * sheet are empty.
     */
    override fun isLoggedIn(): Boolean {
        return true
    }

    override fun showToast(messageInt: Int) {

    }

    override fun showLoading(message: String) {

    }

    override fun showToast(message: String?) {
    }

    override fun showLoading(message: Int) {
    }

    override fun showLoading() {
    }
}
