/*
 * Shows the user's liked playlists and videos in a two-column grid and checks the cached billing
 * account before opening any of them. onViewCreated builds the adapter over likePlaylist, asks the
 * presenter for the likes and the habit tracker titles, and reads billing from preferences. The
 * presenter answers through populate and onHabitTrackerTitleResponse. A tap is routed by item
 * type: playlists go to course details and other items to video playback, each after the same
 * billing check, and the paywall opens when the check fails.
 */
package com.sellatix.meditation.feature.landing.mylibraryfragment.likefragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.recyclerview.widget.GridLayoutManager
import com.sellatix.meditation.R
import com.sellatix.meditation.databinding.FragmentMyLibraryLikeBinding
import com.sellatix.meditation.feature.landing.course.coursedetails.CourseDetailsActivity
import com.sellatix.meditation.feature.landing.today.video.VideoActivity
import com.sellatix.meditation.feature.paywall.NewPayWallActivity
import com.sellatix.meditation.feature.shared.adapter.MylibraryLikeAdapter
import com.sellatix.meditation.feature.shared.base.BaseFragment
import com.sellatix.meditation.feature.shared.helper.GridItemDecoration
import com.sellatix.meditation.feature.shared.listner.ClickListner
import com.sellatix.meditation.feature.shared.model.response.billingaccount.BillingAccountResponse
import com.sellatix.meditation.feature.shared.model.response.habitTracker.HabitTrackerResponse
import com.sellatix.meditation.feature.shared.model.response.mylibrarylike.PlaylistLikeResponse
import com.sellatix.meditation.feature.shared.model.response.profile.likefragment.LikeResposneModel
import com.sellatix.meditation.utils.util.DateTime
import com.sellatix.meditation.utils.util.PreferenceUtils
import java.io.Serializable
import java.util.Calendar
import java.util.TimeZone

class MyLibraryLikeFragment : BaseFragment<MyLibraryLikeInterface, MyLibraryLikePresenter>(),
    MyLibraryLikeInterface {

    /**
     * The adapter holds this same list by reference, so populate changes it in place instead of
     * replacing it. It mixes PlaylistLikeResponse and LikeResposneModel items.
     */
    private val likePlaylist = mutableListOf<Any>()
    private var myLibraryLikeAdapter: MylibraryLikeAdapter? = null

    /**
     * Stays null until the habit tracker request succeeds; until then playVideo sends the string
     * "null" as the event id.
     */
    private var habitTrackerTitleResponse: HabitTrackerResponse? = null

    private var binding: FragmentMyLibraryLikeBinding? = null
    /**
     * Null when there is no token or nothing is stored. A null account fails every check below, so
     * any tap then opens the paywall.
     */
    var billingAccount: BillingAccountResponse? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentMyLibraryLikeBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(itemView: View, savedInstanceState: Bundle?) {
        super.onViewCreated(itemView, savedInstanceState)
        // The adapter is built first so that populate, called back from the presenter, has an
        // adapter to notify.
        setRecyclerView()
        presenter.getLikeVideoAndPlaylist()
        presenter.getHabitTracker(TimeZone.getDefault().id)
        getBillingData()
    }

    override fun createPresenter(): MyLibraryLikePresenter {
        return MyLibraryLikePresenter(context)
    }

    override fun setRecyclerView() {
        val myLibraryLikeLayoutManager = GridLayoutManager(context, 2)
        binding!!.recyclerViewLike.layoutManager = myLibraryLikeLayoutManager
        binding!!.recyclerViewLike.addItemDecoration(
            GridItemDecoration(
                0,
                2
            )
        )
        // The click position indexes straight into likePlaylist, so adapter order and list order
        // must match.
        myLibraryLikeAdapter = MylibraryLikeAdapter(likePlaylist, object : ClickListner {
            override fun onClick(position: Int) {
                onItemClicked(position)
            }
        })
        binding!!.recyclerViewLike.adapter = myLibraryLikeAdapter
    }

    override fun populate(likeList: List<Any>) {
        likePlaylist.clear()
        likePlaylist.addAll(likeList)
        // A full refresh, because the whole list content was replaced.
        myLibraryLikeAdapter?.notifyDataSetChanged()
        // An empty list shows the no-likes message and hides the grid; a non-empty list does the
        // reverse.
        val isEmpty = likePlaylist.isEmpty()
        binding!!.txvEmpty.text = getString(R.string.no_likes_message)
        binding!!.txvEmpty.visibility = if (isEmpty) View.VISIBLE else View.GONE
        binding!!.recyclerViewLike.isGone = isEmpty
    }

    private fun getBillingData() {
        // Billing is read only when a token is present; otherwise billingAccount keeps its earlier
        // value, which is null on first load.
        if (token.isNotEmpty()) {
            billingAccount = PreferenceUtils.getBilling(context)
        }
    }

    private fun onItemClicked(position: Int) {
        // The type decides the route: a PlaylistLikeResponse goes to course details, and anything
        // else is treated as a liked video and cast to LikeResposneModel in playVideo.
        if (likePlaylist[position] is PlaylistLikeResponse) {
            checkBillingAccount(position)
        } else {
            checkBillingAccountLikeVideo(position)
        }
    }

    // VIP, free trial or an unexpired subscription gets access; otherwise the paywall opens.
    private fun checkBillingAccount(position: Int) {
        if (billingAccount?.is_vip == true || billingAccount?.in_free_trial == true) {
            moveToCourseDetails(position)
        } else {
            // Not VIP, not in a trial and no end date means there is no subscription to check.
            if (billingAccount?.subscription_end_date == null) {
                startActivity(Intent(context, NewPayWallActivity::class.java))
            } else {
                val currentTime = Calendar.getInstance().timeInMillis
                // Access is refused only when now is strictly later than the converted end date,
                // so a time equal to the end date still opens the course.
                if (currentTime > DateTime.utcToLocalTImeDate(billingAccount?.subscription_end_date!!)) {
                    startActivity(Intent(context, NewPayWallActivity::class.java))
                } else {
                    moveToCourseDetails(position)
                }
            }
        }
    }

    /**
     * Same gate as checkBillingAccount, but success plays the video instead of opening course
     * details.
     */
    private fun checkBillingAccountLikeVideo(position: Int) {
        if (billingAccount?.is_vip == true || billingAccount?.in_free_trial == true) {
            playVideo(position)
        } else {
            if (billingAccount?.subscription_end_date == null) {
                startActivity(Intent(context, NewPayWallActivity::class.java))
            } else {
                val currentTime = Calendar.getInstance().timeInMillis
                if (currentTime > DateTime.utcToLocalTImeDate(billingAccount?.subscription_end_date!!)) {
                    startActivity(Intent(context, NewPayWallActivity::class.java))
                } else {
                    playVideo(position)
                }
            }
        }
    }

    private fun moveToCourseDetails(position: Int) {
        val intent = Intent(activity, CourseDetailsActivity::class.java)
        // The liked playlist's id is sent under "course_id", together with fixed "check" and
        // "from" string extras.
        intent.putExtra(
            "course_id",
            (likePlaylist[position] as PlaylistLikeResponse).playlist_id as Serializable
        )
        intent.putExtra("check", "like")
        intent.putExtra("from", "library")
        startActivity(intent)
    }

    private fun playVideo(position: Int) {
        val intent = Intent(context, VideoActivity::class.java)
        intent.putExtra(
            "videoId",
            (likePlaylist[position] as LikeResposneModel).video_id as Serializable
        )

        // Uses the id of the third title. If the response, its titles or that index is missing,
        // toString runs on null and the extra becomes "null".
        intent.putExtra(
            "habitTrackerEventId",
            habitTrackerTitleResponse?.titles?.getOrNull(2)?.id.toString()
        )
        startActivity(intent)
    }

    /**
     * Only cached here; it is read later when a video is opened.
     */
    override fun onHabitTrackerTitleResponse(habitTrackerResponse: HabitTrackerResponse) {
        habitTrackerTitleResponse = habitTrackerResponse
    }
}
