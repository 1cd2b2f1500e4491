/*
 * Shows the recently watched list and decides on each tap, from cached billing state, whether to
 * play the video. On view creation it sets up the recycler, asks the presenter for the watched
 * list and for habit tracker titles for the device time zone, and reads billing data from
 * preferences. The list is fetched again in onResume, and whenever a local broadcast for recently
 * watched updates arrives between onStart and onStop, each time only if a token is stored. Tapping
 * a row opens either VideoActivity or the paywall.
 */
package com.sellatix.meditation.feature.landing.mylibraryfragment.recentlywatchedfragment

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.sellatix.meditation.databinding.FragmentRecentlywatchedBinding
import com.sellatix.meditation.feature.landing.today.video.VideoActivity
import com.sellatix.meditation.feature.paywall.NewPayWallActivity
import com.sellatix.meditation.feature.shared.adapter.RecentlyWatchedAdapter
import com.sellatix.meditation.feature.shared.base.BaseFragment
import com.sellatix.meditation.feature.shared.listner.ClickListner
import com.sellatix.meditation.feature.shared.model.response.billingaccount.BillingAccountResponse
import com.sellatix.meditation.feature.shared.model.response.habitTracker.HabitTrackerResponse
import com.sellatix.meditation.feature.shared.model.response.mylibraryfragment.recentlywatched.RecentlyWatchedResponse
import com.sellatix.meditation.utils.constants.StringConstants
import com.sellatix.meditation.utils.util.DateTime
import com.sellatix.meditation.utils.util.PreferenceUtils

import java.util.Calendar
import java.util.TimeZone

class RecentlyWatchedFragment : BaseFragment<RecentlyWatchedView, RecentlyWatchedPresenter>(), RecentlyWatchedView {

    /**
     * Stays null when no token is stored. onItemClicked then finds no VIP, trial or end date, and
     * opens the paywall.
     */
    var billingAccount: BillingAccountResponse? = null

    /**
     * Nullable binding. Every access goes through safe calls, so a call that arrives without a
     * view does nothing.
     */
    private var _binding: FragmentRecentlywatchedBinding? = null
    private var recentlyWatchedAdapter: RecentlyWatchedAdapter? = null
    private val recentlyWatched: MutableList<RecentlyWatchedResponse> = mutableListOf()
    private var recentlyWatchedUpdateReceiver: BroadcastReceiver? = null
    /**
     * Filled later by the presenter callback. playVideo reads it and can run before it has
     * arrived.
     */
    private var habitTrackerTitleResponse: HabitTrackerResponse? = null
    private val binding get() = _binding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentRecentlywatchedBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun createPresenter(): RecentlyWatchedPresenter {
        return RecentlyWatchedPresenter(requireContext())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initRecyclerView()
        presenter.getWatchedList()
        // Passes the device's default time zone ID to the presenter.
        presenter.getHabitTracker(TimeZone.getDefault().id)
        getBillingData()

    }

    override fun initRecyclerView() {
        binding?.rvRecentlyWatched?.layoutManager =
            LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        // The adapter is given the same list instance that populateData clears and refills.
        recentlyWatchedAdapter = RecentlyWatchedAdapter(recentlyWatched, object : ClickListner {
            override fun onClick(position: Int) {
                onItemClicked(position)
            }
        })
        binding?.rvRecentlyWatched?.adapter = recentlyWatchedAdapter
    }

    override fun populateData(watchedList: List<RecentlyWatchedResponse>) {
        // Refills the existing list instead of replacing it, so the object handed to the adapter
        // stays the one being shown.
        recentlyWatched.clear()
        recentlyWatched.addAll(watchedList)
        recentlyWatchedAdapter?.notifyDataSetChanged()

        // An empty result shows txvEmpty and hides the recycler; any rows reverse that.
        val isEmpty = watchedList.isEmpty()
        binding?.txvEmpty?.visibility = if (isEmpty) View.VISIBLE else View.GONE
        binding?.rvRecentlyWatched?.visibility = if (isEmpty) View.GONE else View.VISIBLE
    }

    override fun onStart() {
        super.onStart()
        // A new receiver is built on each start. It reloads the list only when a token is stored.
        recentlyWatchedUpdateReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                if (this@RecentlyWatchedFragment.getToken().isNotEmpty()) {
                    presenter.getWatchedList()
                }
            }
        }
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(
            recentlyWatchedUpdateReceiver!!,
            IntentFilter("com.sellatix.meditation.USER_RECENTLY_WATCHED_UPDATED")
        )
    }

    override fun onStop() {
        // Unregistering here pairs with the registration in onStart, so the receiver is never
        // registered twice. Clearing the field lets the next onStart build a new one.
        recentlyWatchedUpdateReceiver?.also {
            LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(it)
        }
        recentlyWatchedUpdateReceiver = null
        super.onStop()
    }

    override fun onResume() {
        super.onResume()
        // On first display this repeats the fetch already made in onViewCreated.
        if (getToken().isNotEmpty()) {
            presenter.getWatchedList()
        }
    }

    private fun onItemClicked(position: Int) {
        // VIP and trial users play straight away. Everyone else needs a subscription end date that
        // is not yet past. For example, an end date whose converted local millis are below the
        // current time opens the paywall instead.
        if (billingAccount?.is_vip == true || billingAccount?.in_free_trial == true) {
            playVideo(position)
        } else {
            // free user
            if (billingAccount?.subscription_end_date == null) {
                startActivity(Intent(requireContext(), NewPayWallActivity::class.java))
                return
            }

            val now = Calendar.getInstance().timeInMillis
            // The stored end date is converted from UTC before it is compared with the current
            // epoch millis.
            if (now > DateTime.utcToLocalTImeDate(billingAccount?.subscription_end_date!!)) {
                startActivity(Intent(requireContext(), NewPayWallActivity::class.java))
                return
            }

            playVideo(position)
        }
    }
    private fun getBillingData() {
        if (getToken().isNotEmpty()) {
            billingAccount = PreferenceUtils.getBilling(requireContext())
        }
    }
    private fun playVideo(position: Int) {
        val videoActivity = Intent(requireContext(), VideoActivity::class.java)
        videoActivity.putExtra("videoId", recentlyWatched[position]?.id)
        // Uses the third habit tracker title. If the response or that title is missing, the extra
        // is the string "null", because toString is called on a null id.
        videoActivity.putExtra("habitTrackerEventId", habitTrackerTitleResponse?.titles?.getOrNull(2)?.id.toString())
        // Sets shared global values in StringConstants before launching; these values outlive this
        // fragment.
        StringConstants.clickedID = recentlyWatched[position]?.id
        StringConstants.fromTopic = true
        startActivity(videoActivity)
    }

    /**
     * Stores the titles that playVideo later reads.
     */
    override fun onHabitTrackerTitleResponse(habitTrackerResponse: HabitTrackerResponse) {
    habitTrackerTitleResponse=habitTrackerResponse
}
}
