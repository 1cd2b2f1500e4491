/*
 * Shows the videos of one subtopic as a vertical list and opens a detail screen for the tapped
 * item. onCreate reads the id, type and title from the launching intent, builds the list and
 * adapter, then asks SubTopicPresenter to load data for that id. The presenter answers through
 * populateData, which refills the list and notifies the adapter. The back arrow, profile photo and
 * bottom navigation lead off the screen, and the profile photo is reloaded in onStart.
 */
package com.sellatix.meditation.feature.landing.discover.topics.subtopic

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.recyclerview.widget.LinearLayoutManager
import com.sellatix.meditation.databinding.ActivitySubTopicBinding
import com.sellatix.meditation.feature.landing.discover.timeandtopicsdetail.TimeOrTopicsDetailActivity
import com.sellatix.meditation.feature.shared.adapter.SubTopicAdapter
import com.sellatix.meditation.feature.shared.base.BaseActivity
import com.sellatix.meditation.feature.shared.listner.ClickListner
import com.sellatix.meditation.feature.shared.model.response.discover.VideoByGroup
import com.sellatix.meditation.feature.shared.profile.ProfileActivity
import com.sellatix.meditation.utils.extensions.applyEdgeToEdgePadding
import com.sellatix.meditation.utils.router.Router
import com.sellatix.meditation.utils.util.BottomNavHelper
import com.sellatix.meditation.utils.util.GlobalUtils
import java.util.ArrayList

class SubTopicActivity : BaseActivity<SubTopicView, SubTopicPresenter>(), SubTopicView,
    View.OnClickListener {

    private var binding: ActivitySubTopicBinding? = null
    /**
     * Refilled in place by populateData rather than reassigned, because initRecyclerview hands
     * this same list object to the adapter.
     */
    var subtopic: MutableList<VideoByGroup> = ArrayList()
    var id: Int? = null
    var type: String?=null
    private var titleName: String? = null
    var adapter: SubTopicAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySubTopicBinding.inflate(layoutInflater)
        enableEdgeToEdge()
        setContentView(binding?.root)
        binding?.root?.let { applyEdgeToEdgePadding(it) }
        getIntentData()
        initView()
        setTitle()
        // The list must be set up before the load starts, so that populateData finds an adapter to
        // notify when results arrive.
        initRecyclerview()
        // Falls back to 7 only if id is null. getIntentData already turns a missing extra into 7,
        // so the load always gets a number.
        presenter.getCourseDetails(id ?: 7)

        binding?.bottomNav?.root?.let {
            BottomNavHelper.setup(it, this)
        }
    }

    private fun setTitle() {
        binding?.tvSubTopic?.text = titleName
    }

    private fun initView() {
        binding?.ivBackSubTopic?.setOnClickListener(this)
        binding?.ivUserPhotoSubTopic?.setOnClickListener(this)
    }

    private fun getIntentData() {
        // A missing "id" extra yields 7, the same default used in onCreate.
        id = intent.getIntExtra("id", 7)
        type = intent.getStringExtra("type")
        titleName = intent.getStringExtra("title")
    }

    override fun createPresenter(): SubTopicPresenter {
        return SubTopicPresenter(this)
    }

    override fun onClick(v: View?) {
        if (v == binding?.ivBackSubTopic) {
            super.onBackPressed()
        } else if (v == binding?.ivUserPhotoSubTopic) {
            Router.navigateActivity(applicationContext, false, ProfileActivity::class)
        }
    }

    override fun initRecyclerview() {
        adapter = SubTopicAdapter(subtopic, object : ClickListner{
            override fun onClick(position: Int) {
                onItemClicked(position)
            }
        })
        val manager: LinearLayoutManager = LinearLayoutManager(
            this, LinearLayoutManager.VERTICAL,
            false
        )
        binding?.rvSubtopic?.layoutManager = manager
        binding?.rvSubtopic?.adapter = adapter
    }

    /**
     * position indexes subtopic, so it must come from the adapter built over that list. The detail
     * screen gets the item's id and the fixed type "topic", not this screen's own type.
     */
    private fun onItemClicked(position: Int) {
        val intent = Intent(applicationContext, TimeOrTopicsDetailActivity::class.java)
        intent.putExtra("id", subtopic[position].id)
        intent.putExtra("type", "topic")
        startActivity(intent)
    }

    override fun populateData(list: MutableList<VideoByGroup>) {
        // An empty result is ignored, so whatever was listed before stays on screen.
        if (list.isNotEmpty()) {
            subtopic.clear()
            subtopic.addAll(list)
            adapter?.notifyDataSetChanged()
        }
    }

    /**
     * Runs each time the screen becomes visible, so the photo is refreshed after returning from
     * another screen.
     */
    override fun onStart() {
        super.onStart()
        binding?.ivUserPhotoSubTopic?.let { GlobalUtils.setUserProfile(applicationContext, it) }
    }
}
