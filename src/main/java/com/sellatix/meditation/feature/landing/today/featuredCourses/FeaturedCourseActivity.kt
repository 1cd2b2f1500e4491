/*
 * Shows one course passed in the launching intent under "course" (cover image, title, description
 * and a vertical list of its videos) and lets the user like, share or go back. onCreate runs in a
 * fixed order: billing data and the token are read, click listeners are wired, the adapter is
 * built over videoList, and only then does setData fill videoList and refresh the adapter. A like
 * click sends the current isLiked flag to FeaturedCoursePresenter.likeVideo and flips the icon
 * locally without waiting for the reply. Click subscriptions are kept in compositeDisposable.
 */
package com.sellatix.meditation.feature.landing.today.featuredCourses

import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.activity.enableEdgeToEdge
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jakewharton.rxbinding3.view.clicks
import com.sellatix.meditation.R
import com.sellatix.meditation.databinding.ActivityFeaturedCourseBinding
import com.sellatix.meditation.feature.landing.today.video.VideoActivity
import com.sellatix.meditation.feature.shared.adapter.FeaturedCourseAdapter
import com.sellatix.meditation.feature.shared.base.BaseActivity
import com.sellatix.meditation.feature.shared.model.response.course.CoursesResponseModel
import com.sellatix.meditation.feature.shared.model.response.course.CoursesVideoModel
import com.sellatix.meditation.feature.shared.model.response.like.LikeResponse
import com.sellatix.meditation.utils.extensions.applyEdgeToEdgePadding
import com.sellatix.meditation.utils.extensions.loadImage
import com.sellatix.meditation.utils.extensions.throttle
import com.sellatix.meditation.utils.util.Logger
import com.sellatix.meditation.utils.util.PreferenceUtils

class FeaturedCourseActivity :
    BaseActivity<FeaturedCourseView, FeaturedCoursePresenter>(),
    FeaturedCourseView {

    private var binding: ActivityFeaturedCourseBinding? = null

    private lateinit var featuredCourseAdapter: FeaturedCourseAdapter
    private val videoList: MutableList<CoursesVideoModel> = ArrayList()
    private var courseId: Int? = null
    private var isVip: Boolean? = null
    private var isActiveSubscription: Boolean? = null
    private var bearerToken: String = ""
    private var isLiked = false
    private var description = ""
    private var shareLink = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFeaturedCourseBinding.inflate(layoutInflater)

        // Enable edge-to-edge
        enableEdgeToEdge()

        setContentView(binding?.root)
        binding?.root?.applyEdgeToEdgePadding()

        // getBillingData must come before initRecyclerView, because the adapter receives isVip,
        // isActiveSubscription and bearerToken when it is constructed. setData must come after it,
        // because it calls notifyDataSetChanged on the lateinit adapter.
        getBillingData()
        initListener()
        initRecyclerView()
        setData()
    }

    private fun getBillingData() {
        bearerToken = getToken()
        val billingData = PreferenceUtils.getBilling(this)
        isVip = billingData.is_vip
        isActiveSubscription = billingData.active_subscription
        Logger.e("billing Data", "$billingData")
    }

    override fun createPresenter() = FeaturedCoursePresenter()

    override fun getLike(like: LikeResponse) {
        Log.e("message", like.toString())
    }

    /**
     * Flips the flag and swaps the icon together, so after the call isLiked matches the icon
     * shown.
     */
    private fun likeButton() {
        isLiked = if (isLiked) {
            binding?.imvLike?.setImageResource(R.drawable.ic_like_unclicked)
            false
        } else {
            binding?.imvLike?.setImageResource(R.drawable.ic_like_clicked)
            true
        }
    }

    private fun initRecyclerView() {
        binding?.rcvFeaturedVideos?.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        featuredCourseAdapter = FeaturedCourseAdapter(videoList, {
            openVideo(it)
        }, isVip, isActiveSubscription, bearerToken)
        binding?.rcvFeaturedVideos?.adapter = featuredCourseAdapter
    }

    /**
     * The position from the adapter callback is used directly as an index into videoList.
     */
    private fun openVideo(position: Int) {
        val intent = Intent(this, VideoActivity::class.java)
        intent.putExtra("videoId", videoList[position].id)
        startActivity(intent)
    }

    private fun initListener() {
        binding?.imvCalender?.clicks()
            ?.throttle()
            ?.subscribe { }
            ?.let { compositeDisposable?.add(it) }

        binding?.imvBack?.clicks()
            ?.throttle()
            ?.subscribe {
                onBackPressed()
            }?.let { compositeDisposable?.add(it) }

        binding?.imvLike?.clicks()
            ?.throttle()
            ?.subscribe {
                // The presenter gets the state from before the toggle. For example, an unliked
                // course sends false, and then the icon switches to liked.
                presenter.likeVideo(courseId, isLiked)
                likeButton()
            }?.let { compositeDisposable?.add(it) }

        binding?.imvShare?.clicks()
            ?.throttle()
            ?.subscribe {
                val shareIntent = Intent(Intent.ACTION_SEND)
                shareIntent.type = "text/plain"
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, description)
                shareIntent.putExtra(Intent.EXTRA_TEXT, shareLink)
                startActivity(Intent.createChooser(shareIntent, "Share course to..."))
            }?.let { compositeDisposable?.add(it) }
    }

    private fun setData() {
        // The launching intent must carry a CoursesResponseModel under "course"; if the extra is
        // missing, this non-null cast throws.
        val featuredCourseData = intent.extras?.getSerializable("course") as CoursesResponseModel
        Logger.e("course", featuredCourseData.toString())

        featuredCourseData.apply {
            // Inside apply, a bare description refers to the model's property, so the activity
            // field needs the qualified this.
            this@FeaturedCourseActivity.description = this.description ?: ""

            courseId = id
            // The link is built from courseId after it is assigned. An id of 42 gives a link
            // ending in /share-playlist/42.
            shareLink = "https://share.example/share-playlist/$courseId"

            binding?.imgFeaturedImage?.loadImage(coverImage)
            binding?.txvFeaturedTitle?.text = title
            binding?.txvFeatureDescription?.text = description
            // A null playlist leaves videoList empty, so the list shows no rows.
            videoPlaylists?.let { videoList.addAll(it) }

            // Only a course marked liked changes the icon and flag; otherwise isLiked stays false
            // and the layout's default icon remains.
            if (featuredCourseData.isLiked ?: false) {
                binding?.imvLike?.setImageResource(R.drawable.ic_like_clicked)
                this@FeaturedCourseActivity.isLiked = this.isLiked ?: false
            }
        }

        featuredCourseAdapter.notifyDataSetChanged()
    }
}
