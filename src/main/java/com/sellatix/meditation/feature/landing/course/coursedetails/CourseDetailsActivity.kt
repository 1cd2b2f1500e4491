/*
 * Shows one course's details. It takes a course id from the launch extras or a shared link, asks
 * the presenter for the course and habit tracker data, and draws the presenter's callbacks into
 * the bound layout. Shared state lives in the fields: id keys every request, the share link and
 * the screens this one opens, videoList holds the playlist that row taps index into, and click
 * mirrors the like state. The course is requested during onCreate and again in onStart, so it is
 * reloaded each time the screen becomes visible.
 */
package com.sellatix.meditation.feature.landing.course.coursedetails

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator.INFINITE
import android.animation.ValueAnimator.REVERSE
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.activity.enableEdgeToEdge
import androidx.recyclerview.widget.LinearLayoutManager
import com.sellatix.meditation.R
import com.sellatix.meditation.databinding.ActivityCourseDetailsBinding
import com.sellatix.meditation.feature.landing.today.video.VideoActivity
import com.sellatix.meditation.feature.shared.adapter.CourseDetailsAdapter
import com.sellatix.meditation.feature.shared.base.BaseActivity
import com.sellatix.meditation.feature.shared.listner.ClickListner
import com.sellatix.meditation.feature.shared.model.response.coursedetails.CourseDetailsResponse
import com.sellatix.meditation.feature.shared.model.response.coursedetails.VideoList
import com.sellatix.meditation.feature.shared.model.response.coursedetails.likevideo.DataMainClass
import com.sellatix.meditation.feature.shared.model.response.habitTracker.HabitTrackerResponse
import com.sellatix.meditation.feature.shared.setcalender.SetCalenderActivity
import com.sellatix.meditation.utils.constants.StringConstants
import com.sellatix.meditation.utils.extensions.applyEdgeToEdgePadding
import com.sellatix.meditation.utils.util.BottomNavHelper
import com.sellatix.meditation.utils.util.ImageLoadUtil
import com.sellatix.meditation.utils.util.Logger
import java.util.TimeZone

class CourseDetailsActivity : BaseActivity<CourseDetailsView, CourseDetailsPresenter>(),
    CourseDetailsView, View.OnClickListener {
    /**
     * Starts as the launch extra, which is 0 when absent, and a shared link's id overwrites it. It
     * is sent with course, like and dislike requests, put in the share link and passed to the
     * player and calendar screens.
     */
    var id: Int? = null
    var value: String? = null
    var from: String? = null

    private var courseDetailAdapter: CourseDetailsAdapter? = null
    /**
     * Replaced only when a non-empty playlist arrives. Adapter click positions index into this
     * list, so it must hold the same items in the same order as the adapter's data.
     */
    var videoList = mutableListOf<VideoList>()
    val timezone: String = TimeZone.getDefault().id
    /**
     * True while the course counts as liked. It is set from each response and by useLikeUi and
     * useDislikeUI, and it decides whether the next tap on the like icon sends a like or a
     * dislike.
     */
    private var click: Boolean = false
    /**
     * Stays null until the presenter reports back, so a video opened before then gets the text
     * "null" as its event id.
     */
    private var habitTrackerTitleResponse: HabitTrackerResponse? = null
    /**
     * getIntentValue runs before getShareIntentData, so an id parsed from a link replaces the one
     * from the extras.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTransparentStatusBar()
        binding = ActivityCourseDetailsBinding.inflate(layoutInflater)
        enableEdgeToEdge()
        setContentView(binding?.root)
        binding?.root?.applyEdgeToEdgePadding()
        getIntentValue()
        initView()
        getShareIntentData()
        presenter?.getHabitTracker(TimeZone.getDefault().id)
        binding?.bottomNav?.let { BottomNavHelper.setup(it.root, this) }
    }
    /**
     * Null until onCreate inflates it, which is why every view access goes through a null-safe
     * call.
     */
    private var binding: ActivityCourseDetailsBinding? = null

    /**
     * Runs only when the launch carries a data URI. A link with too few parts or a non-numeric id
     * throws, the exception is printed, and the id from the extras stays in place.
     */
    private fun getShareIntentData() {
        try {
            if (intent.data != null) {
                // The course id is the fifth "/"-separated part of the shared link
                id =intent.data.toString().split("/")[4].toInt()
                presenter?.getCourseDetails(id!!)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * getIntExtra returns 0 when the extra is missing, so id is never null here and a request is
     * always sent, with 0 when no id was given.
     */
    private fun getIntentValue() {
        id = intent.getIntExtra(getString(R.string.course_id), 0)
        value = intent.getStringExtra(getString(R.string.check))
        from = intent.getStringExtra(getString(R.string.from))
        println("CourseID in course Details ------>" + id)

        if (id != null) {
            presenter!!.getCourseDetails(id!!)
        }
    }

    private fun initView() {
        binding?.ivLike?.setOnClickListener(this)
        binding?.ivShare?.setOnClickListener(this)
        binding?.ivCalender?.setOnClickListener(this)
        binding?.ivBackCourseDetails?.setOnClickListener(this)
    }

    override fun createPresenter(): CourseDetailsPresenter {
        return CourseDetailsPresenter(this)
    }

    /**
     * Matches the clicked view by reference against the bound views. A view not listed here is
     * ignored.
     */
    override fun onClick(v: View?) {
        when (v) {
            binding?.ivLike -> {
                likeVideo()
            }

            binding?.ivShare -> {
                shareWithFriends()
            }

            binding?.ivCalender -> {
                setCalender()
            }

            binding?.ivBackCourseDetails ->
                onBackPressed()
        }
    }

    /**
     * Reveals the hidden views first, then fills the text, the like icon and the list, in that
     * order.
     */
    override fun setData(courseDetailsResponse: CourseDetailsResponse?) {
        if (!courseDetailsResponse!!.equals("")) {
            makeUIVisible()
            setInfo(courseDetailsResponse)
            setLikeAndLikedImage(courseDetailsResponse)
            setRecyclerview(courseDetailsResponse)
        }
    }

    /**
     * A new adapter is built for every response, and videoList is replaced with a copy of the same
     * playlist so a tapped position finds the same video. An empty playlist shows a toast and the
     * no-data label and leaves the earlier list untouched.
     */
    override fun setRecyclerview(courseDetailsResponse: CourseDetailsResponse?) {
        if (!courseDetailsResponse?.video_playlists?.isEmpty()!!) {
            courseDetailAdapter = CourseDetailsAdapter(
                courseDetailsResponse.video_playlists,
                object : ClickListner {
                    override fun onClick(position: Int) {
                        playVideo(position)
                    }
                }
            )
            val courseDetailLayoutManager =
                LinearLayoutManager(applicationContext, LinearLayoutManager.VERTICAL, false)
            binding?.rvCourseDetails?.layoutManager = courseDetailLayoutManager
            binding?.rvCourseDetails?.adapter = courseDetailAdapter
            videoList = courseDetailsResponse.video_playlists.toMutableList()
            courseDetailAdapter?.notifyDataSetChanged()
        } else {
            showToast(getString(R.string.no_videos_found))
            binding?.tvNoData?.visibility = View.VISIBLE
        }

    }

    /**
     * The event id comes from the third habit tracker title, index 2, when that title exists. It
     * also writes the clicked video id and a topic flag into StringConstants before starting the
     * player, and sends the course id as both playListId and featuredCourseId.
     */
    private fun playVideo(position: Int) {
        Logger.e("pos", position.toString())
        val intent = Intent(this, VideoActivity::class.java)
        intent.putExtra(
            "habitTrackerEventId",
            habitTrackerTitleResponse?.titles?.getOrNull(2)?.id.toString()
        )
        intent.putExtra("videoId", videoList[position]?.id)
        intent.putExtra("from", "course")
        intent.putExtra("playListId", id)
        intent.putExtra("featuredCourseId", id)
        intent.putExtra("check", value)
        StringConstants.clickedID = videoList[position]?.id
        StringConstants.fromTopic = true
        startActivity(intent)
    }

    /**
     * The playlist is copied into an ArrayList because the parcelable list extra needs that type.
     */
    override fun setCalender() {
        val intent = Intent(this, SetCalenderActivity::class.java)
        val bundle = Bundle()
        intent.putParcelableArrayListExtra("VIDEOS", ArrayList(videoList))
        intent.putExtra("where", "course")
        intent.putExtra("id", id)
        intent.putExtras(bundle)
        startActivity(intent)
    }

    override fun likeVideo() {
        likeFromLikedPlaylist()
    }

    /**
     * The branch follows click, which changes only when the presenter calls back, so the icon
     * shows the old state until a response arrives.
     */
    private fun likeFromLikedPlaylist() {
        if (click) {
            presenter?.dislikeCourseVideo(id ?: 0)
        } else {
            presenter?.likeCourseVideo(id ?: 0)
        }
    }

    override fun getLikedMessage(data: DataMainClass) {
        showToast(data.course?.message)
    }

    override fun getDisLikedMessage(data: DataMainClass) {
        showToast(data.course?.message)
    }

    /**
     * The pulse repeats forever. useDislikeUI swaps the image but does not stop the animator
     * started here.
     */
    override fun useLikeUi() {
        binding?.ivLike?.setImageResource(R.drawable.liked)
        pulseAnimation(binding?.ivLike).start()
        click = true
    }

    /**
     * Scales to 1.1 over 1500 ms and then back in REVERSE mode, so one full pulse takes 3000 ms.
     * The animator is returned without being started.
     */
    private fun pulseAnimation(target: ImageView?): ObjectAnimator {
        val scaleUpX = PropertyValuesHolder.ofFloat("scaleX", 1.1f)
        val scaleUpY = PropertyValuesHolder.ofFloat("scaleY", 1.1f)
        val animator = ObjectAnimator.ofPropertyValuesHolder(target, scaleUpX, scaleUpY)
        animator.duration = 1500
        animator.repeatCount = INFINITE
        animator.repeatMode = REVERSE
        return animator
    }

    override fun makeUIVisible() {
        binding?.ivCourseDetailsImage?.visibility = View.VISIBLE
        binding?.tvByUnplug?.visibility = View.VISIBLE
        binding?.tvByUnplug?.visibility = View.VISIBLE
        binding?.ivShare?.visibility = View.VISIBLE
        binding?.ivLike?.visibility = View.VISIBLE
        binding?.ivCalender?.visibility = View.VISIBLE
        binding?.cvCourseDetail?.visibility = View.VISIBLE
        binding?.llRvCourseDetails?.visibility = View.VISIBLE
    }

    /**
     * With a cover image, the text is shown when either the title or the description is non-empty,
     * otherwise both are blanked. Without one, a default image is loaded and the text is set as
     * given. A null title throws at the length check.
     */
    override fun setInfo(courseDetailsResponse: CourseDetailsResponse) {
        if (courseDetailsResponse.cover_image.isNotEmpty()) {
            if (courseDetailsResponse.title?.length!! > 0
                || courseDetailsResponse.description.length > 0
            ) {
                binding?.tvCourseTitle?.text = courseDetailsResponse.title
                binding?.tvCourseExplain?.text = courseDetailsResponse.description
            } else {
                binding?.tvCourseTitle?.text = ""
                binding?.tvCourseExplain?.text = ""
            }
            ImageLoadUtil.loadCenterCroppedImageWithButtomRoundCorner(
                this,
                courseDetailsResponse.cover_image,
                binding?.ivCourseDetailsImage
            )
        } else {
            ImageLoadUtil.loadDefaultWithButtomCroppedImage(
                this,
                binding?.ivCourseDetailsImage
            )
            binding?.tvCourseTitle?.text = courseDetailsResponse.title
            binding?.tvCourseExplain?.text = courseDetailsResponse.description
        }

    }

    /**
     * A null like flag counts as not liked, so the plain like icon is shown.
     */
    override fun setLikeAndLikedImage(courseDetailsResponse: CourseDetailsResponse) {
        click = courseDetailsResponse.is_liked_by_current_user() ?: false
        if (click) {
            binding?.ivLike?.setImageResource(R.drawable.liked)
        } else {
            binding?.ivLike?.setImageResource(R.drawable.like)
        }
    }

    override fun onHabitTrackerTitleResponse(habitTrackerResponse: HabitTrackerResponse) {
        habitTrackerTitleResponse = habitTrackerResponse
    }

    /**
     * On the first launch this runs after onCreate, so the course is fetched again, a third time
     * when a shared link was opened. It also runs on every return from the player or the calendar
     * screen, refreshing the like state and the list.
     */
    override fun onStart() {
        super.onStart()
        presenter!!.getCourseDetails(id ?: 0)
    }

    /**
     * Clearing click makes the next tap send a like request again.
     */
    override fun useDislikeUI() {
        binding?.ivLike?.setImageResource(R.drawable.like)
        click = false
    }

    /**
     * The link carries only the course id, so for a course opened with no id it points at 0. The
     * chooser lets the user pick any app that accepts plain text.
     */
    override fun shareWithFriends() {
        val intent = Intent()
        intent.action = Intent.ACTION_SEND
        intent.type = "text/plain"
        val url = Uri.parse("https://app.stillpoint.example/share-playlist/$id")

        intent.putExtra(
            Intent.EXTRA_TEXT,
            "I love this meditation playlist on the Stillpoint app and wanted to share it with you.\n$url"
        )
        intent.putExtra(Intent.EXTRA_SUBJECT, "Check out this course on the Stillpoint app!")
        startActivity(Intent.createChooser(intent, "Send To"))
    }
}
