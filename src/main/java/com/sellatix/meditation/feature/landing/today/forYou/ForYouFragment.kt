/*
 * Shows one "for you" topic: a header built from the topic that LandingActivity holds, a featured
 * video card and a vertical list of the topic's videos. When the view is created, it reads the
 * topic and billing state, wires the click handlers, asks ForYouPresenter for data and builds the
 * adapter. The presenter then calls back getFeaturedTopicById and getTopicById. videoList is
 * shared with ForYouAdapter as one list object, so appending to it and notifying refreshes the
 * rows. A tap on the card or on a row opens VideoActivity with a "videoId" extra.
 */
package com.sellatix.meditation.feature.landing.today.forYou

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.sellatix.meditation.databinding.FragmentForyouBinding
import com.sellatix.meditation.feature.landing.LandingActivity
import com.sellatix.meditation.feature.landing.today.video.VideoActivity
import com.sellatix.meditation.feature.shared.adapter.ForYouAdapter
import com.sellatix.meditation.feature.shared.base.BaseFragment
import com.sellatix.meditation.feature.shared.model.response.discover.Topics
import com.sellatix.meditation.feature.shared.model.response.discover.Video
import com.sellatix.meditation.feature.shared.model.response.topic.TopicVideoById
import com.sellatix.meditation.utils.extensions.loadImage
import com.sellatix.meditation.utils.util.GlobalUtils
import com.sellatix.meditation.utils.util.Logger
import com.sellatix.meditation.utils.util.PreferenceUtils

class ForYouFragment : BaseFragment<ForYouView, ForYouPresenter>(), ForYouView {

    /**
     * Set in onCreateView, and every use goes through ?., so view updates are skipped while it is
     * null.
     */
    private var binding: FragmentForyouBinding? = null
    private lateinit var forYouAdapter: ForYouAdapter
    private var bearerToken: String = ""
    private var isVip: Boolean? = null
    private var isActiveSubscription: Boolean? = null
    /**
     * Null until getFeaturedTopicById runs, so a tap on the card before that response passes a
     * null id.
     */
    private var featuredTopicVideoId: Int? = null
    private var topicId: Int? = null
    private var forYouTopic: Topics? = null

    /**
     * The adapter receives this same list, so items appended here show up after
     * notifyDataSetChanged.
     */
    private var videoList: MutableList<Video> = ArrayList()

    override fun createPresenter(): ForYouPresenter {
        return ForYouPresenter()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentForyouBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setup has to run before getTopicData because it sets topicId. getBillingData has to run
        // before initRecyclerView, which hands the current isVip, isActiveSubscription and
        // bearerToken values to the adapter when the adapter is built.
        setup()
        getBillingData()
        initListener()
        getTopicData()
        initRecyclerView()
    }

    private fun initRecyclerView() {
        binding?.rcvForYouVideoList?.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        // The click lambda receives a row position, and openVideo uses it as an index into
        // videoList.
        forYouAdapter =
            ForYouAdapter(
                videoList,
                {
                    openVideo(it)
                },
                isVip,
                isActiveSubscription,
                bearerToken
            )

        binding?.rcvForYouVideoList?.adapter = forYouAdapter
    }

    private fun getBillingData() {
        bearerToken = token
        val billing = PreferenceUtils.getBilling(context)
        isVip = billing.is_vip
        isActiveSubscription = billing.active_subscription
        Logger.e("billing Data", billing.toString())
    }

    /**
     * position must be a valid index into videoList; that video's id is sent under the "videoId"
     * key.
     */
    private fun openVideo(position: Int) {
        val intent = Intent(context, VideoActivity::class.java)
        intent.putExtra("videoId", videoList[position].id)
        startActivity(intent)
    }

    private fun getTopicData() {
        presenter.getTopicsById(topicId)
    }

    private fun initListener() {
        binding?.layoutForYou?.imvBack?.setOnClickListener {
            (activity as LandingActivity).setToday()
        }

        binding?.cvForYou?.setOnClickListener {
            val intent = Intent(context, VideoActivity::class.java)
            intent.putExtra("videoId", featuredTopicVideoId)
            startActivity(intent)
        }
    }

    private fun setup() {
        // Casts the host to LandingActivity. If forYouTopic is null, the title is left empty and
        // topicId stays null, and that null is still passed to the presenter.
        forYouTopic = (activity as LandingActivity).forYouTopic
        binding?.layoutForYou?.imvTitle?.visibility = View.GONE
        binding?.layoutForYou?.txvToolbarTitle?.visibility = View.VISIBLE
        binding?.layoutForYou?.txvToolbarTitle?.text = forYouTopic?.title
        topicId = forYouTopic?.id
    }

    override fun getFeaturedTopicById(topicDetail: TopicVideoById?) {
        // The first topicVideos entry is treated as the featured video. A null or empty list
        // yields null values.
        featuredTopicVideoId = topicDetail?.topicVideos?.firstOrNull()?.video?.id
        Logger.e("topicId", featuredTopicVideoId.toString())
        binding?.txvForYouInstructor?.text =
            topicDetail?.topicVideos?.firstOrNull()?.video?.teacher?.name
        binding?.txvForYouDuration?.text =
            GlobalUtils.convertmilliscondInMin(topicDetail?.topicVideos?.firstOrNull()?.video?.duration ?: 0f)
        // The description comes from the activity's topic, not from the response.
        binding?.txvForYouDescription?.text = forYouTopic?.description
        // The image is loaded only for a non-empty value; otherwise the view keeps whatever it
        // already shows.
        if (!topicDetail?.topicVideos?.firstOrNull()?.topic?.image.isNullOrEmpty()) {
            binding?.imgTodayImage?.loadImage(topicDetail?.topicVideos?.firstOrNull()?.topic?.image)
        }
    }

    override fun getTopicById(topicDetail: Topics?) {
        // Appends without clearing, so a repeated response adds its videos after the existing
        // ones. A null topic or video list leaves the list unchanged but still triggers a notify.
        topicDetail?.videos?.let { videoList.addAll(it) }
        forYouAdapter.notifyDataSetChanged()
    }

}
