/*
 * Lists video groups by time in a vertical RecyclerView, loading pages from TimePresenter and
 * appending each one as the user scrolls to the bottom. index is the next page to request,
 * hasNextPage turns false after an empty page, and lastRequestedIndex stops the same page from
 * being requested twice while one request is pending. hideLoading clears lastRequestedIndex, and
 * the presenter calls it before populateTimeData. Tapping a row opens the detail screen with that
 * group's id.
 */
package com.sellatix.meditation.feature.landing.discover.time

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sellatix.meditation.databinding.FragmentTimeBinding
import com.sellatix.meditation.feature.landing.discover.timeandtopicsdetail.TimeOrTopicsDetailActivity
import com.sellatix.meditation.feature.shared.adapter.TopicAndTimeAdapter
import com.sellatix.meditation.feature.shared.base.BaseFragment
import com.sellatix.meditation.feature.shared.listner.ClickListner
import com.sellatix.meditation.feature.shared.model.response.discover.VideoByGroup

class TimeFragment : BaseFragment<TimeView, TimePresenter>(), TimeView {
    private var binding: FragmentTimeBinding? = null
    var adapter: TopicAndTimeAdapter? = null
    /**
     * This same list object is given to the adapter, so changing it and then calling
     * notifyDataSetChanged updates the rows.
     */
    private val timeList : MutableList<VideoByGroup> = mutableListOf()
    /**
     * Starts at 1 for the first request and goes up by one with each response.
     */
    private var index = 1
    private var hasNextPage = true
    /**
     * 0 means no paging request is pending.
     */
    private var lastRequestedIndex = 0
    override fun createPresenter(): TimePresenter {
        return TimePresenter(requireActivity())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentTimeBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initRecyclerView()
        // The first load passes refreshed false, so if the device is offline at start nothing is
        // shown and no toast appears.
        presenter.doGetTimes(index, false)

    }

    override fun initRecyclerView() {
        adapter = TopicAndTimeAdapter(timeList, isComingFromTopic = false, object : ClickListner {
            override fun onClick(position: Int) {
                onItemClicked(position)
            }
        })

        binding?.rcvTime?.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding?.rcvTime?.adapter = adapter

        binding?.rcvTime?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                if (dy > 0) { // Scrolling down
                    val layoutManager = LinearLayoutManager::class.java.cast(recyclerView.layoutManager)
                    val totalItemCount = layoutManager?.itemCount
                    val lastVisibleItem = layoutManager?.findLastCompletelyVisibleItemPosition()
                    // Example: with 20 items, position 19 fully visible gives 19+1 >= 20, so the
                    // list is at its end.
                    val isLast = lastVisibleItem!!+1 >= totalItemCount!!
                    // index>1 means the first page has already arrived; lastRequestedIndex !=
                    // index blocks the many scroll events for one page from sending duplicate
                    // requests.
                    if (totalItemCount > 0 && isLast && index>1 && hasNextPage && lastRequestedIndex != index) {
                        lastRequestedIndex = index
                        presenter.doGetTimes(index, true)
                    }
                }
            }
        })
    }

    override fun hideLoading() {
        super.hideLoading()
        // Clearing this after each reply or failure lets the same page be requested again on the
        // next scroll.
        lastRequestedIndex = 0
    }

    override fun populateTimeData(dataList: List<VideoByGroup>) {
        // Only the first page replaces the list; every later page is appended.
        if(index<=1){
            timeList.clear()
        }
        // Example: after page 1 arrives, index becomes 2, so the next scroll to the end requests
        // page 2.
        index++
        timeList.addAll(dataList)
        Log.d("sj", timeList.size.toString())
        if (timeList.isNotEmpty()) {
            binding?.txvNoData?.visibility = View.GONE
            binding?.rcvTime?.visibility = View.VISIBLE
        } else {
            binding?.txvNoData?.visibility = View.VISIBLE
            binding?.rcvTime?.visibility = View.GONE
        }
        // An empty page ends paging, and the adapter is notified only when new rows were added.
        if(dataList.isEmpty()){
            hasNextPage = false
        }else{
            adapter?.notifyDataSetChanged()

        }
    }


    private fun onItemClicked(position: Int) {
        val intent = Intent(activity, TimeOrTopicsDetailActivity::class.java)
        // position indexes timeList directly, which is the same list the adapter shows.
        intent.putExtra("id", timeList[position].id)
        startActivity(intent)

    }
}
