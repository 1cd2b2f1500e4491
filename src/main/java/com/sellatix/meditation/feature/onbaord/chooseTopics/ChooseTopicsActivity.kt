/*
 * Shows a paged three-column grid of topics, lets the user pick up to three in ranked order, and
 * stores the picks through PreferenceUtils. The activity asks the presenter for page `index`, and
 * the results come back through populateTopicsData, which appends them to topicsList and advances
 * index. Scrolling to the bottom of the NestedScrollView requests the next page while hasNextPage
 * is true and no load is running; hideLoading clears isLoadingPage again. Each tap changes
 * selected and selectedNumber on the Topics objects the adapter shares, and the third pick saves
 * the selection and moves on to GoalActivity, or back when a "from" extra was given.
 */
package com.sellatix.meditation.feature.onbaord.chooseTopics

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.GridLayoutManager
import com.sellatix.meditation.R
import com.sellatix.meditation.databinding.ActivityTopicsBinding
import com.sellatix.meditation.feature.onbaord.goal.GoalActivity
import com.sellatix.meditation.feature.paywall.NewPayWallActivity
import com.sellatix.meditation.feature.shared.adapter.ChooseTopicsAdapter
import com.sellatix.meditation.feature.shared.base.BaseActivity
import com.sellatix.meditation.feature.shared.listner.ClickListner
import com.sellatix.meditation.feature.shared.model.response.discover.Topics
import com.sellatix.meditation.utils.customView.GridSpacingItemDecoration
import com.sellatix.meditation.utils.extensions.applyEdgeToEdgePadding
import com.sellatix.meditation.utils.router.Router
import com.sellatix.meditation.utils.util.PreferenceUtils
import java.io.Serializable

class ChooseTopicsActivity :
    BaseActivity<ChooseTopicsView, ChosseTopicsPresenter>(),
    ChooseTopicsView {
    var adapter: ChooseTopicsAdapter? = null
    private var binding: ActivityTopicsBinding? = null
    var from: String? = null
    private var topicsList: MutableList<Topics> = ArrayList()
    /**
     * The next page to request. It starts at 1 and populateTopicsData increments it after every
     * delivered page, so index > 1 means the first page has arrived.
     */
    private var index = 1
    /**
     * Set to false when a page comes back empty, which stops further loads triggered by scrolling.
     */
    private var hasNextPage = true
    /**
     * Set before a load triggered by scrolling and cleared in hideLoading, which the presenter
     * calls on both success and error, so scrolling starts at most one page request at a time.
     */
    private var isLoadingPage = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTopicsBinding.inflate(layoutInflater)
        enableEdgeToEdge()
        setContentView(binding?.root)
        binding?.root?.applyEdgeToEdgePadding()
        initRecyclerView()
        presenter.doGetTopics(index, true)
        setClickListener()
        from = intent.getStringExtra("from")
        // A non-empty "from" extra hides the welcome header views, and it makes moveToGoalOrBack
        // return to the caller instead of opening GoalActivity.
        if (!from.isNullOrEmpty()) {
            hideView()
        }
        PreferenceUtils.saveToPrefsString(
            this,
            "show_onboard",
            "show",
        )
    }

    private fun hideView() {
        binding?.txvOption?.visibility = View.GONE
        binding?.txvStarted?.visibility = View.GONE
        binding?.txvWelcome?.visibility = View.GONE
        binding?.vw?.visibility = View.GONE
        binding?.lnlTitle?.visibility = View.GONE
        binding?.vwDivider?.visibility = View.VISIBLE
    }

    private fun setClickListener() {
        binding?.skip?.setOnClickListener {
            selectDefaultTopics()
            Router.navigateActivityWithExtras(
                this,
                false,
                NewPayWallActivity::class,
                getString(R.string.from),
                getString(R.string.Goal) as Serializable,
            )
        }
    }

    // Skipping saves a fixed set of default topics
    private fun selectDefaultTopics() {
        // Only topics already loaded into topicsList can match, so a default id that is not on a
        // loaded page is not saved; if none match, an empty list is saved.
        val filteredTopics =
            topicsList
                .filter { it ->
                    it.id == 7 || it.id == 27 || it.id == 3
                }.toList()
        saveTopics(filteredTopics)
    }

    override fun createPresenter(): ChosseTopicsPresenter = ChosseTopicsPresenter(this)

    override fun initRecyclerView() {
        adapter =
            ChooseTopicsAdapter(topicsList, object : ClickListner {
                override fun onClick(position: Int) {
                    onItemClicked(position)
                }
            })
        val manager = GridLayoutManager(this, 3)
        val spacing = resources.getDimensionPixelSize(R.dimen.margin_20)
        val itemDecoration = GridSpacingItemDecoration(3, spacing, true, 0)
        binding?.rcvTopics?.layoutManager = manager
        binding?.rcvTopics?.adapter = adapter
        binding?.rcvTopics?.addItemDecoration(itemDecoration)
        // Fires once scrollY reaches the last child's height minus the viewport height while
        // scrolling down. Example: content 3000px and viewport 1200px trigger a load at scrollY ≥
        // 1800 on downward motion.
        binding?.nsvChooseTopics?.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            if (v.getChildAt(v.childCount - 1) != null) {
                if (scrollY >= (
                        v.getChildAt(v.childCount - 1).measuredHeight - v.measuredHeight
                    ) &&
                    scrollY > oldScrollY
                ) {
                    // index > 1 holds back paging until the first request from onCreate has
                    // delivered page 1.
                    if (index > 1 && hasNextPage && !isLoadingPage) {
                        isLoadingPage = true
                        presenter.doGetTopics(index, true)
                    }
                }
            }
        })
    }

    override fun hideLoading() {
        super.hideLoading()
        isLoadingPage = false
    }

    /**
     * Page 1 replaces the list and later pages append to it. Because the adapter holds this same
     * topicsList instance, only the new tail is announced. Example: with 20 items loaded and a new
     * page of 20, positionStart is 20 and itemCount is 40, so 20 items are inserted at 20.
     */
    override fun populateTopicsData(dataList: List<Topics>) {
        if (index <= 1) {
            topicsList.clear()
        }
        index++
        val positionStart = topicsList.size
        topicsList.addAll(dataList)
        val itemCount = topicsList.size
        Log.d("sj", topicsList.size.toString())
        if (topicsList.isNotEmpty()) {
            binding?.txvNoData?.visibility = View.GONE
            binding?.rcvTopics?.visibility = View.VISIBLE
        } else {
            binding?.txvNoData?.visibility = View.VISIBLE
            binding?.rcvTopics?.visibility = View.GONE
        }
        // An empty page ends paging; nothing was added, so no insert is announced.
        if (dataList.isEmpty()) {
            this.hasNextPage = false
        } else {
            adapter?.notifyItemRangeInserted(positionStart, itemCount - positionStart)
        }
    }

    /**
     * Clears the stored topics first, then applies the tap. With fewer than three selected, an
     * unselected tile becomes the next ranked pick and a selected tile is removed, with the ranks
     * behind it shifted up. When a tap leaves three selected, the trio is saved and the screen may
     * advance.
     */
    private fun onItemClicked(position: Int) {
        PreferenceUtils.saveTopics(ArrayList(), this)
        // With exactly three already selected, tapping a selected tile deselects it through
        // rearrangePreviousSelected. Tapping an unselected tile saves the current three and
        // navigates without selecting it.
        if (topicsList.filter { it.selected }.size == 3) {
            if (topicsList[position].selected) {
                if (!topicsList[position].selected) {
                    handleNewlySelected(position)
                } else {
                    rearrangePreviousSelected(position)
                }
            } else {
                val selectedTopics =
                    topicsList
                        .filter { it.selected }
                        .toList()
                saveTopics(selectedTopics)
                moveToGoalOrBack()
            }
        } else {
            if (topicsList.filter { it.selected }.size <= 3) {
                if (!topicsList[position].selected) {
                    handleNewlySelected(position)
                } else {
                    rearrangePreviousSelected(position)
                }
            }
        }
        adapter?.notifyItemChanged(position)
        if (topicsList.filter { it.selected }.size > 3) {
            val selectedTopics =
                topicsList
                    .filter { it.selected }
                    .toList()
            saveTopics(selectedTopics)
            moveToGoalOrBack()
        } else if (topicsList.filter { it.selected }.size == 3) {
            val selectedTopics =
                topicsList
                    .filter { it.selected }
                    .toList()
            saveTopics(selectedTopics)
            if (topicsList[position].selected) {
                moveToGoalOrBack()
            }
        }
    }

    private fun moveToGoalOrBack() {
        if (!from.isNullOrEmpty()) {
            onBackPressed()
        } else {
            Router.navigateActivity(this, false, GoalActivity::class)
        }
    }

    /**
     * Removes a pick and closes the gap so the remaining picks stay numbered from 1. Example: with
     * A=1, B=2 and C=3, removing A makes B=1 and C=2.
     */
    private fun rearrangePreviousSelected(position: Int) {
        val obj = topicsList[position]
        obj.selected = false
        when (obj.selectedNumber) {
            1 -> {
                obj.selectedNumber = null
                val item = topicsList.filter { it.selectedNumber == 2 }
                if (item.isNotEmpty()) {
                    item[0].selectedNumber = 1
                    adapter?.notifyItemChanged(topicsList.indexOf(item[0]))
                }
                val item1 = topicsList.filter { it.selectedNumber == 3 }
                if (item1.isNotEmpty()) {
                    item1[0].selectedNumber = 2
                    adapter?.notifyItemChanged(topicsList.indexOf(item1[0]))
                }
            }

            2 -> {
                obj.selectedNumber = null
                val item1 = topicsList.filter { it.selectedNumber == 3 }
                if (item1.isNotEmpty()) {
                    item1[0].selectedNumber = 2
                    adapter?.notifyItemChanged(topicsList.indexOf(item1[0]))
                }
            }

            3 -> {
                obj.selectedNumber = null
            }
        }
    }

    /**
     * obj is already marked selected but still has no number, so item0 spans the whole list only
     * when no topic holds a rank yet, and then obj gets 1. Otherwise it gets 2, or 3 if some topic
     * already holds 2. Example: a single pick ranked 1 means the new pick gets 2.
     */
    private fun handleNewlySelected(position: Int) {
        val obj = topicsList[position]
        obj.selected = true
        val item0 = topicsList.filter { it.selectedNumber == null }
        val item1 = topicsList.filter { it.selectedNumber == 2 }
        if (item0.isNotEmpty() && item0.size == topicsList.size) {
            obj.selectedNumber = 1
        } else {
            if (item1.isEmpty()) {
                obj.selectedNumber = 2
            } else {
                obj.selectedNumber = 3
            }
        }
    }

    /**
     * onItemClicked calls this on each tap that leaves three picks, so the stored list follows the
     * current selection.
     */
    private fun saveTopics(list: List<Topics>) {
        PreferenceUtils.saveTopics(list, this)
    }
}
