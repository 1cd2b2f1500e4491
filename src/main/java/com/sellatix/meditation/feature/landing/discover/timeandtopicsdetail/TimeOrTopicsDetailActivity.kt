/*
 * Shows a paged, vertically scrolling list of videos for one topic or one time group, chosen by
 * the "type" extra, and reacts to taps by opening the video, the paywall or the login screen.
 * onCreate reads the extras, builds the adapter over videoList, requests page 1 through the
 * presenter, and separately requests habit tracker titles for the device time zone. Results come
 * back through the view callbacks populateTopicsDetailData, setHeader, onHabitTrackerTitleResponse
 * and hideLoading. The scroll listener asks for page index + 1 only while isLoading and
 * hasNextPage allow it, and index advances only when data arrives. A "sleep" extra, or a header
 * titled as the sleep constant, sets sleepFlag, which is forwarded to the video screen; the header
 * case also switches the screen to dark colours.
 */
package com.sellatix.meditation.feature.landing.discover.timeandtopicsdetail

import android.content.Intent
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sellatix.meditation.R
import com.sellatix.meditation.databinding.ActivityTimeOrTopicsDetailBinding
import com.sellatix.meditation.feature.landing.today.video.VideoActivity
import com.sellatix.meditation.feature.paywall.NewPayWallActivity
import com.sellatix.meditation.feature.shared.adapter.TopicsOrTimeVideoAdapter
import com.sellatix.meditation.feature.shared.auth.login.LoginActivity
import com.sellatix.meditation.feature.shared.base.BaseActivity
import com.sellatix.meditation.feature.shared.listner.ClickListner
import com.sellatix.meditation.feature.shared.model.response.discover.Video
import com.sellatix.meditation.feature.shared.model.response.discover.VideoByGroup
import com.sellatix.meditation.feature.shared.model.response.habitTracker.HabitTrackerResponse
import com.sellatix.meditation.feature.shared.profile.ProfileActivity
import com.sellatix.meditation.utils.constants.StringConstants
import com.sellatix.meditation.utils.extensions.applyEdgeToEdgePadding
import com.sellatix.meditation.utils.router.Router
import com.sellatix.meditation.utils.util.BottomNavHelper
import com.sellatix.meditation.utils.util.GlobalUtils
import com.sellatix.meditation.utils.util.Logger
import com.sellatix.meditation.utils.util.Utils
import com.sellatix.meditation.utils.util.ViewColorChange
import java.util.TimeZone

class TimeOrTopicsDetailActivity : BaseActivity<TimeTopicDetailView, TimeTopicsDetailPresenter>(),
    TimeTopicDetailView{

    private var binding : ActivityTimeOrTopicsDetailBinding? = null
    /**
     * Page number of the most recently loaded page. It starts at 1 and is raised only in
     * populateTopicsDetailData, so the scroll listener always asks for index + 1.
     */
    private var index: Int = 1
    /**
     * Page size sent with every detail request.
     */
    private var limit: Int = 20
    /**
     * Group id from the "id" extra, falling back to 7 when the extra is absent.
     */
    var id: Int? = null
    var type: String? = null
    var from: String? = null
    /**
     * Read by the adapter when it is built, and sent to VideoActivity as a string.
     */
    private var sleepFlag = false
    /**
     * Cleared once a page comes back empty, which stops all further scroll-triggered requests.
     */
    private var hasNextPage = true
    /**
     * Prevents overlapping page requests: the scroll listener sets it and hideLoading clears it.
     */
    private var isLoading = false
    var adapter: TopicsOrTimeVideoAdapter? = null
    var videoList = mutableListOf<Video>()
    var sleep: String? = null
    /**
     * Null until the habit tracker request answers; openVideo reads its third title.
     */
    private var habitTrackerTitleResponse: HabitTrackerResponse? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTimeOrTopicsDetailBinding.inflate(layoutInflater)

        enableEdgeToEdge()
        setContentView(binding?.root)

        binding?.root?.let { it.applyEdgeToEdgePadding() }

        binding?.imvUserPhoto?.let { GlobalUtils.setUserProfile(this, it) }

        id = intent.getIntExtra("id", 7)
        type = intent.getStringExtra("type")
        from = intent.getStringExtra("from")
        sleep = intent.getStringExtra("sleep")
        // Any casing of "sleep" turns sleepFlag on. This must happen before initRecyclerView,
        // because the adapter takes the flag when it is constructed.
        if (sleep?.lowercase() == "sleep") {
            sleepFlag = true
        }

        initRecyclerView()
        getTopicOrTimeDetail()
        setClickListener()
        // The answer is only used when a video is opened, so this request runs independently of
        // the page requests.
        presenter.getHabitTracker(TimeZone.getDefault().id)
        binding?.bottomNav?.root?.let { BottomNavHelper.setup(it, this) }
    }

    /**
     * A "topic" type goes to the topics request; every other value, including null, goes to the
     * time request. Nothing is sent when id is null. The last argument is false here and true for
     * scroll-triggered requests.
     */
    private fun getTopicOrTimeDetail() {
        if (type == "topic") {
            id?.let {
                presenter.doGetTopicsDetail(it,
                    index, limit,false)
            }
        } else {
            id?.let {
                presenter.doGetTimeDetail(it,
                    index,limit,false)
            }
        }
    }

    private fun setClickListener() {
        binding?.imvBack?.setOnClickListener {
            onBackPressed()
        }

        binding?.imvUserPhoto?.setOnClickListener {
            Router.navigateActivity(this, false, ProfileActivity::class)
        }
    }

    override fun createPresenter(): TimeTopicsDetailPresenter =  TimeTopicsDetailPresenter(this)

    override fun initRecyclerView() {
        adapter = TopicsOrTimeVideoAdapter(videoList, object : ClickListner {
            override fun onClick(position: Int) {
                onItemClicked(position)
            }
        }, sleepFlag, type)
        val layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding?.rcvTopicsDetail?.layoutManager = layoutManager
        binding?.rcvTopicsDetail?.adapter = adapter

        binding?.rcvTopicsDetail?.setItemViewCacheSize(20)
        binding?.rcvTopicsDetail?.isDrawingCacheEnabled = true
        binding?.rcvTopicsDetail?.drawingCacheQuality = View.DRAWING_CACHE_QUALITY_HIGH

        // Loads the next page once the last item is fully visible while scrolling down.
        binding?.rcvTopicsDetail?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (dy > 0) {
                    val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                    // Despite its name, this is the adapter's total item count, not the number of
                    // visible rows.
                    val visibleItemCount: Int = layoutManager.itemCount
                    val lastVisibleItemPosition: Int = layoutManager.findLastCompletelyVisibleItemPosition()
                    // With 20 items and item 19 fully visible, 19 + 1 >= 20, so the end is
                    // reached. If no item is fully visible, the position is -1 and the check fails
                    // for any non-empty list.
                    val endHasBeenReached = lastVisibleItemPosition + 1 >= visibleItemCount
                    if (visibleItemCount > 0 && endHasBeenReached && !isLoading) {
                        // The page number advances only when the requested page arrives, and
                        // only one page request is pending at a time.
                        if (hasNextPage) {
                            isLoading = true
                            if (type == "topic") {
                                id?.let {
                                    presenter.doGetTopicsDetail(it,
                                        index + 1, limit,true)
                                }
                            } else {
                                id?.let {
                                    presenter.doGetTimeDetail(it,
                                        index + 1,limit,true)
                                }
                            }
                        }
                    }
                }
            }
        })
    }

    /**
     * The item at position 1 opens without any lock check. For any other position, a locked item
     * sends a user with a non-empty token to the paywall and a user without one to login; unlocked
     * items open directly.
     */
    private fun onItemClicked(position: Int) {
        if (position == 1){
            openVideo(position)
        }
        else{
            if (getToken().length > 0){
                if (videoList[position].isLocked){
                    Router.navigateActivity(this, false, NewPayWallActivity::class)
                }
                else {
                    openVideo(position)
                }
            }
            else{
                if (videoList[position].isLocked){
                    Router.navigateActivity(this, false, LoginActivity::class)
                }
                else{
                    openVideo(position)
                }
            }
        }
    }

    /**
     * Besides the intent extras, stores the tapped video's id, its lock state and the topic origin
     * in StringConstants.
     */
    private fun openVideo(position: Int) {
        val intent = Intent(this, VideoActivity::class.java)
        intent.putExtra("videoListPosition", position)
        intent.putExtra("videoId", videoList[position].id)
        // Uses the third habit tracker title. If the response has not arrived, or has fewer than
        // three titles, this extra becomes the text "null".
        intent.putExtra("habitTrackerEventId", habitTrackerTitleResponse?.titles?.getOrNull(2)?.id.toString())
        intent.putExtra("from", "timeOrTopic")
        intent.putExtra("sleep", sleepFlag.toString())
        // timeOrTopicId carries the video's own id, the same value as videoId.
        intent.putExtra("timeOrTopicId",videoList[position].id)
        intent.putExtra("timeOrTopicIsLocked", videoList[position].isLocked)
        Logger.e("videoIdTimeTopicOpenVideo", videoList[position].id.toString())
        Logger.e("videoIdTimeTopicPosOpenVideo", position.toString())
        StringConstants.setClickedID(videoList[position].id)
        StringConstants.setFromTopic(true)
        StringConstants.setVideoLocked(videoList[position].isLocked)
        startActivity(intent)
    }

    override fun onHabitTrackerTitleResponse(habitTrackerResponse: HabitTrackerResponse) {
        habitTrackerTitleResponse = habitTrackerResponse
    }

    /**
     * Clearing isLoading here lets the scroll listener send its next page request.
     */
    override fun hideLoading() {
        super.hideLoading()
        isLoading = false
    }

    /**
     * Appends a page to videoList. Trace: the first response finds the list empty and leaves index
     * at 1. The next response, requested as page 2, finds items, raises index to 2 and inserts
     * from oldSize, so a second 20-item page fills positions 20 to 39.
     */
    override fun populateTopicsDetailData(dataList: MutableList<Video>) {
        if (videoList.isNotEmpty()) index += 1
        if (index <= 1){
            videoList.clear()
        }
        val oldSize = videoList.size
        videoList.addAll(dataList)
        if(videoList.isNotEmpty()){
            binding?.rcvTopicsDetail?.visibility = View.VISIBLE
        }else{
            binding?.rcvTopicsDetail?.visibility = View.GONE
        }
        // An empty page ends paging and inserts nothing. Visibility above already reflects the
        // whole list, so an empty first page hides the list.
        if (dataList.isEmpty()) {
            hasNextPage = false
        } else {
            adapter?.notifyItemRangeInserted(oldSize, dataList.size)
        }
    }

    /**
     * A title equal to StringConstants.sleep switches the screen to black backgrounds with a white
     * title and back icon. It also turns on sleepFlag, which affects later openVideo calls.
     */
    override fun setHeader(header: VideoByGroup) {
        binding?.txvToolBarTitle?.text = header.title
        if (header.title  == StringConstants.sleep){
            Utils.changeStatusBarColor(this)
            sleepFlag = true
            binding?.llForYouMain?.let { ViewColorChange.changeColor(this,it,
                R.color.black) }
            binding?.rcvTopicsDetail?.let { ViewColorChange.changeColor(this,it,
                R.color.black) }
            binding?.fllTimetopic?.let { ViewColorChange.changeColor(this,it,
                R.color.black) }
            binding?.txvToolBarTitle?.setTextColor(getColor(R.color.white))
            binding?.imvBack?.setColorFilter(
                ContextCompat.getColor(applicationContext, R.color.white),
                PorterDuff.Mode.MULTIPLY)
        }
    }

    /**
     * Reloads the profile photo each time the screen becomes visible, such as after returning from
     * ProfileActivity. On first launch this repeats the call made in onCreate.
     */
    override fun onStart() {
        super.onStart()
        binding?.imvUserPhoto?.let { GlobalUtils.setUserProfile(this, it) }
    }
}
