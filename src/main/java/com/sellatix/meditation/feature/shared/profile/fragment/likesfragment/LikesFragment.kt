/*
 * Shows the user's liked videos and playlists in two horizontal lists and decides, per tapped
 * item, whether to open it or show the paywall. onViewCreated starts both presenter requests and
 * reads stored billing data. The presenter then calls back into the two view methods, which store
 * the list, toggle headings and the empty-state text, and build adapters. Item clicks pass the
 * adapter position through a billing check before opening VideoActivity or CourseDetailsActivity.
 * The stored lists are indexed by that position, so they must be the same lists the adapters
 * display.
 */
package com.sellatix.meditation.feature.shared.profile.fragment.likesfragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.sellatix.meditation.databinding.FragmentLikesBinding
import com.sellatix.meditation.feature.landing.course.coursedetails.CourseDetailsActivity
import com.sellatix.meditation.feature.landing.today.video.VideoActivity
import com.sellatix.meditation.feature.paywall.NewPayWallActivity
import com.sellatix.meditation.feature.shared.adapter.ProfileLikePlaylistAdapter
import com.sellatix.meditation.feature.shared.base.BaseFragment
import com.sellatix.meditation.feature.shared.listner.ClickListner
import com.sellatix.meditation.feature.shared.model.response.billingaccount.BillingAccountResponse
import com.sellatix.meditation.feature.shared.model.response.mylibrarylike.PlaylistLikeResponse
import com.sellatix.meditation.feature.shared.model.response.profile.likefragment.LikeResposneModel
import com.sellatix.meditation.feature.shared.profile.fragment.likesfragment.Adapter.LikeRecyclerAdapter
import com.sellatix.meditation.utils.util.DateTime
import com.sellatix.meditation.utils.util.PreferenceUtils
import java.util.Calendar

class LikesFragment : BaseFragment<LikeInterface, LikePresenter>(), LikeInterface {
    /**
     * Set in onCreateView and always read with safe calls, so any UI update made while it is null
     * does nothing.
     */
    private var binding: FragmentLikesBinding? = null
    private var adapterPlaylist: ProfileLikePlaylistAdapter ?= null
    /**
     * Replaced on every playlist callback, including with an empty list, and indexed by the
     * clicked position in onLikePlaylistItemClicked.
     */
    var list: List<PlaylistLikeResponse>?=null
    /**
     * Updated only when a non-empty video list arrives, so an empty result keeps any earlier list.
     */
    private var videoLikeList: List<LikeResposneModel>?=null
    /**
     * Stays null when there is no token or nothing is stored. A null account fails both flag
     * checks and falls into the null-end-date branch, which opens the paywall.
     */
    var billingAccount: BillingAccountResponse ?= null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentLikesBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both requests only start here and report back later, while billing data is read
        // synchronously right away.
        presenter.getLikeVideo()
        presenter.getLikePlaylist()
        getBillingData()
        checkIfLikedPlayListAndVideoExist()
    }

    private fun checkIfLikedPlayListAndVideoExist() {
        if (list.isNullOrEmpty() && videoLikeList.isNullOrEmpty()){
            binding?.tvNotLiked?.visibility = View.VISIBLE
        }else{
            binding?.tvNotLiked?.visibility = View.VISIBLE
        }
    }

    /**
     * Passes the hosting activity, which the presenter uses for the token and the lock flag.
     */
    override fun createPresenter() = LikePresenter(activity)

    override fun initRecyclerViewVideoYouLiked(likeList: List<LikeResposneModel>) {
        // An empty list hides the heading and the recycler but leaves tvNotLiked and videoLikeList
        // untouched.
        if (likeList.isNotEmpty()) {
            this.videoLikeList=likeList
            binding?.tvNotLiked?.visibility = View.GONE
            binding?.tvVideoYouLiked?.visibility = View.VISIBLE
            binding?.recyclerView?.visibility = View.VISIBLE
            binding?.recyclerView?.apply {
                layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)

                    // The adapter reports the tapped position, which always goes through the
                    // billing check first.
                    adapter =
                        LikeRecyclerAdapter(
                            likeList,
                            object : ClickListner {
                                override fun onClick(value: Int) {
                                    checkBillingAccountLikeVideo(value)
                                }
                            })
                adapter?.notifyDataSetChanged()
            }

        } else {

            binding?.tvVideoYouLiked?.visibility = View.GONE
            binding?.recyclerView?.visibility = View.GONE
        }
    }

    private fun onLikeVideoItemClicked(value: Int) {
        // The item's video_id is passed under the key "videoId".
        startActivity(Intent(context,  VideoActivity::class.java).putExtra("videoId", videoLikeList?.get(value)?.video_id))
    }

    override fun setRecyclerViewPlaylistYouLiked(response: List<PlaylistLikeResponse>) {
        this.list  = response
        // The parameter is non-nullable, so this check only catches an empty list.
        if (response.isNullOrEmpty()){
                binding?.tvPlaylistLiked?.visibility = View.GONE
                binding?.rvPlaylistLike?.visibility = View.GONE
        }
        else
        {

                binding?.tvPlaylistLiked?.visibility = View.VISIBLE
                binding?.rvPlaylistLike?.visibility = View.VISIBLE
                binding?.tvNotLiked?.visibility = View.GONE
                // list was assigned response just above, so the non-null assertion holds here.
                adapterPlaylist =
                    ProfileLikePlaylistAdapter(list!!,
                        object : ClickListner {
                            override fun onClick(value: Int) {
                                checkBillingAccountLikePlaylist(value)
                            }

                        })
                binding?.rvPlaylistLike?.layoutManager =
                    LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
                binding?.rvPlaylistLike?.adapter = adapterPlaylist

        }
    }
    private fun getBillingData() {
        // token comes from the base fragment. When it is empty, billingAccount keeps its previous
        // value, which is null on first use.
        if (token.isNotEmpty()) {
            billingAccount = PreferenceUtils.getBilling(context)
        }
    }
    /**
     * The playlist's playlist_id is passed to CourseDetailsActivity under the key "course_id".
     */
    private fun onLikePlaylistItemClicked(value: Int) {
        startActivity(
            Intent(
                activity,
                CourseDetailsActivity::class.java
            ).putExtra("course_id", list?.get(value)?.playlist_id)
        )
    }
    /**
     * Branch order matters. VIP or free trial opens the item; a null end date (including a null
     * account) opens the paywall; an end date earlier than now opens the paywall; anything else
     * opens the item. Example: not VIP, no trial, and an end date in the future reaches else and
     * opens the video.
     */
    internal fun checkBillingAccountLikeVideo(value:Int) {
        when {
            billingAccount?.is_vip == true || billingAccount?.in_free_trial == true -> {
                onLikeVideoItemClicked(value)
            }
            billingAccount?.subscription_end_date == null -> {

                startActivity(
                    Intent(
                        context,
                        NewPayWallActivity::class.java
                    )
                )
            }
            // Compares the current time in milliseconds with the end date converted by
            // DateTime.utcToLocalTImeDate. The non-null assertion holds because the branch above
            // already caught a null date.
            Calendar.getInstance().timeInMillis > DateTime.utcToLocalTImeDate(billingAccount?.subscription_end_date!!) -> {

                startActivity(
                    Intent(
                        context,
                        NewPayWallActivity::class.java
                    )
                )
            }
            else -> {

                onLikeVideoItemClicked(value)
            }
        }
    }

    /**
     * Applies the same rules as the video check, but the allowed branches open course details
     * instead.
     */
    internal fun checkBillingAccountLikePlaylist(value: Int) {
        when {
            billingAccount?.is_vip == true || billingAccount?.in_free_trial == true -> {
                onLikePlaylistItemClicked(value)
            }
            billingAccount?.subscription_end_date == null -> {

                startActivity(
                    Intent(
                        context,
                        NewPayWallActivity::class.java
                    )
                )
            }
            // As with videos, the null case was handled earlier, so the assertion here cannot see
            // null.
            Calendar.getInstance().timeInMillis > DateTime.utcToLocalTImeDate(billingAccount?.subscription_end_date!!) -> {

                startActivity(
                    Intent(
                        context,
                        NewPayWallActivity::class.java
                    )
                )
            }
            else -> {

                onLikePlaylistItemClicked(value)
            }
        }
    }


}
