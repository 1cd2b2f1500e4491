/*
 * Shows the user's playlists in a two-column grid, optionally preceded by one offline-videos
 * entry, and routes each tap to the offline screen, the playlist details screen or the paywall.
 * The presenter first calls saveOfflineData, which sets isVideoAvailable, and then
 * populateDataMain, which rebuilds myPlayList and refreshes the adapter. myPlayList is shared with
 * the adapter by reference, so it is changed in place. StringConstants.check is set before
 * PlaylistActivity opens and is cleared in onStart, which triggers one reload.
 */
package com.sellatix.meditation.feature.landing.mylibraryfragment.myplaylistfragment

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button

import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager

import com.sellatix.meditation.R
import com.sellatix.meditation.databinding.FragmentMyPlaylistsBinding
import com.sellatix.meditation.feature.landing.mylibraryfragment.mylibrarydetails.MyLibraryDetailsActivity
import com.sellatix.meditation.feature.landing.mylibraryfragment.myplaylistfragment.offlinevideos.OfflineActivity
import com.sellatix.meditation.feature.landing.today.playlist.PlaylistActivity
import com.sellatix.meditation.feature.paywall.NewPayWallActivity
import com.sellatix.meditation.feature.shared.adapter.MyPlaylistAdapter
import com.sellatix.meditation.feature.shared.base.BaseFragment
import com.sellatix.meditation.feature.shared.listner.ClickListner
import com.sellatix.meditation.feature.shared.model.response.billingaccount.BillingAccountResponse
import com.sellatix.meditation.feature.shared.model.response.mylibraryfragment.myplaylist.displayplaylist.DisplayPlaylistResponse
import com.sellatix.meditation.feature.shared.model.response.offlineVideo.OfflineVideo
import com.sellatix.meditation.utils.constants.Constants
import com.sellatix.meditation.utils.constants.StringConstants
import com.sellatix.meditation.utils.router.Router
import com.sellatix.meditation.utils.util.DateTime
import com.sellatix.meditation.utils.util.PreferenceUtils

import java.io.Serializable
import java.util.Calendar

class MyPlaylistsFragment : BaseFragment<MyPlaylistsView, MyPlaylistsPresenter>(),
    MyPlaylistsView, View.OnClickListener {

    private var binding: FragmentMyPlaylistsBinding? = null
    /**
     * Mixed item list: a String stands for the offline-videos entry and each
     * DisplayPlaylistResponse is a playlist. The adapter holds this same list, so every change
     * here must be followed by notifyDataSetChanged.
     */
    private val myPlayList = mutableListOf<Any>()
    /**
     * Written by saveOfflineData and read by populateDataMain, so it must be set before the
     * playlists arrive for the offline entry to appear.
     */
    private var isVideoAvailable: Boolean = false
    private var myPlaylistAdapter: MyPlaylistAdapter? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentMyPlaylistsBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initView(view)
        presenter.displayPlaylistAndOfflineVideo()
        initRecyclerView()

        // Fetch Billing Data
        getBillingData()

        // The refresh spinner is hidden at once because the presenter shows its own loading state
        // while it reloads both lists. Billing data is read again here as well.
        binding?.swipeRefreshLayout?.setOnRefreshListener {
            binding?.swipeRefreshLayout?.isRefreshing = false
            presenter.displayPlaylistAndOfflineVideo()
            getBillingData()
        }

        initView(view)
    }

    private fun initView(view: View) {
        view.findViewById<Button>(R.id.btnCreateNewPlaylist).setOnClickListener(this)

    }

    override fun onClick(v: View?) {
        when (v) {
            binding?.btnCreateNewPlaylist -> {
                StringConstants.check = getString(R.string.myplaylist)
                Router.navigateActivity(context, false, PlaylistActivity::class)
            }
        }
    }
 /**
  * Read by onItemClicked to choose between the details screen and the paywall. It stays null until
  * getBillingData finds a token.
  */
 var billingAccount: BillingAccountResponse? = null
    override fun createPresenter(): MyPlaylistsPresenter {
        return MyPlaylistsPresenter(context)
    }

    /**
     * Get the billing info of the user when load data
     */
    private fun getBillingData() {
        // Preferences are read only when a token exists. Without one, billingAccount keeps its
        // previous value, which is null at first.
        if (getToken().isNotEmpty())
            billingAccount = PreferenceUtils.getBilling(context)
    }

    override fun initRecyclerView() {
        // The adapter reports taps as positions in myPlayList, and onItemClicked resolves them.
        myPlaylistAdapter = MyPlaylistAdapter(myPlayList, requireContext(), object : ClickListner {
            override fun onClick(position: Int) {
                onItemClicked(position)
            }
        })

        val layoutManage = GridLayoutManager(context, 2)
        binding?.rvDisplayPlayList?.layoutManager = layoutManage
        binding?.rvDisplayPlayList?.adapter = myPlaylistAdapter

    }

    /**
     * Passes the entered title to the presenter, which validates it, creates the playlist and then
     * reloads the list.
     */
    override fun savePlaylist(dialog: Dialog, tvVideoNumber: String) {
        presenter.createPlaylist(tvVideoNumber)
    }



    /**
     * Puts the offline entry first when one exists, then the playlists. For example, 3 playlists
     * with offline videos give 4 items: index 0 is the String and indexes 1 to 3 are playlists.
     */
    override fun populateDataMain(list: List<DisplayPlaylistResponse>) {
        myPlayList.clear()

        if (list.isEmpty()) {
            if (isVideoAvailable)
                myPlayList.add(getString(R.string.test))
            myPlaylistAdapter?.notifyDataSetChanged()
        } else {
            if (isVideoAvailable)
                myPlayList.add(getString(R.string.test))
            myPlayList.addAll(list)
        }

        myPlaylistAdapter?.notifyDataSetChanged()
        updateEmptyState()
    }

    private fun updateEmptyState() {

        // Counts as empty only when no items exist at all, so a lone offline entry still keeps the
        // grid visible.
        val emptyPlaylist = !myPlayList.any { it is DisplayPlaylistResponse } && myPlayList.isEmpty()

        binding?.txvEmpty?.text = getString(R.string.no_playlist_message)
        binding?.txvEmpty?.isVisible = emptyPlaylist
        binding?.rvDisplayPlayList?.isGone = emptyPlaylist
    }

    /**
     * An empty result clears the flag. A non-empty one stores its size in Constants.offlineVideo
     * and saves the videos to preferences. The count and the saved videos are left unchanged when
     * the list is empty.
     */
    override fun saveOfflineData(list: List<OfflineVideo?>) {
        if (list.isNotEmpty()) {
            isVideoAvailable = true
            Constants.offlineVideo = list.size
            context?.let { PreferenceUtils.saveOfflineVideo(list, it) }
        } else {
            isVideoAvailable = false
        }
    }

    private fun onItemClicked(position: Int) {
        // Only the offline entry is a String, so this is true just for index 0 when offline videos
        // exist.
        val isOffline: Boolean = myPlayList[position] is String
        if (isOffline) {
            Router.navigateActivity(context, false, OfflineActivity::class)
        } else {
            // Access is granted when the user is VIP, in a free trial, or the subscription end
            // date (converted by DateTime.utcToLocalTImeDate) is not before now. A null
            // billingAccount fails all three checks and opens the paywall.
            if (billingAccount?.is_vip == true
                || billingAccount?.in_free_trial == true
                || billingAccount?.subscription_end_date?.let {
                    return@let Calendar.getInstance().timeInMillis <= DateTime.utcToLocalTImeDate(
                        it
                    )
                } == true
            ) {

                moveToLibraryDetails(position)
            } else {
                startActivity(Intent(context, NewPayWallActivity::class.java))
            }
        }
    }

    private fun moveToLibraryDetails(position: Int) {
        // Casts the item to DisplayPlaylistResponse, so position must not point at the offline
        // entry. The id is passed under the courseid string key.
        val intent = Intent(activity, MyLibraryDetailsActivity::class.java)
        intent.putExtra(
            getString(R.string.courseid),
            (myPlayList[position] as DisplayPlaylistResponse).id as Serializable?
        )
        startActivity(intent)
    }

    override fun onStart() {
        super.onStart()
        // True only after onClick opened PlaylistActivity. Clearing the flag makes the return from
        // that screen reload the list once, not on every start.
        if (StringConstants.check == getString(R.string.myplaylist)) {
            StringConstants.check = ""
            presenter.displayPlaylistAndOfflineVideo()

            // Fetch Billing Data
            getBillingData()
        }
    }
}
