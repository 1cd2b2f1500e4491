/*
 * Shows the topic groups in a vertical list, loading them page by page as the user scrolls down.
 * The first page is requested from onViewCreated. The presenter then calls hideLoading and
 * populateTopicsData, which appends the groups and advances index to the next page. The scroll
 * listener asks for that page only once a page has loaded, while more pages remain and no request
 * for it is pending. Tapping a group opens either its subtopics or its video detail.
 */
package com.sellatix.meditation.feature.landing.discover.topics

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.sellatix.meditation.databinding.FragmentTopicsBinding
import com.sellatix.meditation.feature.landing.discover.timeandtopicsdetail.TimeOrTopicsDetailActivity
import com.sellatix.meditation.feature.landing.discover.topics.subtopic.SubTopicActivity
import com.sellatix.meditation.feature.shared.adapter.TopicAndTimeAdapter
import com.sellatix.meditation.feature.shared.base.BaseFragment
import com.sellatix.meditation.feature.shared.listner.ClickListner
import com.sellatix.meditation.feature.shared.model.response.discover.VideoByGroup

class TopicsFragment : BaseFragment<TopicsView, TopicsPresenter>(), TopicsView {

    var binding: FragmentTopicsBinding? = null
    var adapter: TopicAndTimeAdapter? = null
    private val timeList = mutableListOf<VideoByGroup>()
    /**
     * Next page to request; starts at 1 and grows by one for each populated response, empty ones
     * included.
     */
    private var index: Int = 1
    /**
     * Set false by the first empty page and never reset, which stops all further scroll loads.
     */
    private var hasNextPage : Boolean = true
    /**
     * Page currently requested by scrolling, or 0 when none; it blocks repeat requests for the
     * same page while scroll events keep arriving.
     */
    private var requestedIndex = 0


    override fun createPresenter(): TopicsPresenter {
        return TopicsPresenter(requireContext())
    }

    override fun onCreateView(

        inflater: LayoutInflater, container: ViewGroup?,

        savedInstanceState: Bundle?,

        ): View? {
        binding = FragmentTopicsBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initRecyclerView()
        presenter.doGetTopics(index, false)
    }

    override fun initRecyclerView() {
        adapter = TopicAndTimeAdapter(timeList,false, object : ClickListner {
            override fun onClick(position: Int) {
                onItemClicked(position)
            }

        })
        val topicsLayoutManger = LinearLayoutManager(context, RecyclerView.VERTICAL, false)

        binding?.rcvTopics?.layoutManager = topicsLayoutManger
        binding?.rcvTopics?.adapter = adapter

        binding?.rcvTopics?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (dy > 0) {
                    val itemCount =
                        (recyclerView.layoutManager as LinearLayoutManager?)?.itemCount
                    val lastVisibleItem =
                        (recyclerView.layoutManager as LinearLayoutManager?)?.findLastCompletelyVisibleItemPosition()
                    // The end is reached when the last fully visible position plus one meets
                    // the item count, e.g. 19 + 1 >= 20 with 20 items.
                    val isLastPosition = (lastVisibleItem ?: 1) + 1 >= itemCount ?: 0
                    // index above 1 means the first page has arrived, so scrolling cannot start a
                    // load before the initial one completes.
                    if (itemCount ?: 0 > 0 && isLastPosition && index > 1) {
                        if (hasNextPage && requestedIndex != index) {
                            // Example: after page 1, index is 2; reaching the end sets
                            // requestedIndex to 2 and requests page 2, and later scroll events
                            // skip until hideLoading clears it.
                            requestedIndex = index
                            presenter.doGetTopics(index, true)
                        }
                    }
                }
            }
        })
    }


    override fun hideLoading() {
        super.hideLoading()
        // Reset here so that a failed request, which also calls hideLoading, can be retried by
        // scrolling again.
        requestedIndex = 0
    }

    override fun populateTopicsData(dataList: MutableList<VideoByGroup>) {
        // An index of 1 or less means a first-page load, so any previous groups are dropped.
        if (index <= 1) {
            timeList.clear()
        }
        index++
        val positionStart = timeList.size
        timeList.addAll(dataList)
        val itemCount = timeList.size
        Log.d("sj",timeList.size.toString())

        if (timeList.isNotEmpty()){
            binding?.txvNoData?.visibility =  View.GONE
            binding?.rcvTopics?.visibility =  View.VISIBLE
        }else{
            binding?.txvNoData?.visibility =  View.VISIBLE
            binding?.rcvTopics?.visibility =  View.GONE

        }

        // An empty page ends paging before the adapter is notified; the visibility toggle above
        // has already run.
        if (dataList.isEmpty()) {
            hasNextPage = false
            return
        }
        // Only the newly appended range is announced; for example, 10 existing plus 5 new inserts
        // positions 10 to 14.
        adapter?.notifyItemRangeInserted(positionStart, itemCount - positionStart)

    }

    internal fun onItemClicked(position: Int) {
        // Groups allowing subtopics open SubTopicActivity. The rest open the detail screen, with
        // the title sent under the sleep key and from set to discover.
        if(timeList[position].allow_subtopic == true) {
            val intent = Intent(activity, SubTopicActivity::class.java)
            intent.putExtra("id", timeList[position].id)
            intent.putExtra("type", "topic")
            intent.putExtra("title", timeList[position].title)
            startActivity(intent)
        } else {
            val intent = Intent(activity, TimeOrTopicsDetailActivity::class.java)
            intent.putExtra("id", timeList[position].id)
            intent.putExtra("sleep", timeList[position].title)
            intent.putExtra("type", "topic")
            intent.putExtra("from", "discover")
            startActivity(intent)
        }
    }
}
