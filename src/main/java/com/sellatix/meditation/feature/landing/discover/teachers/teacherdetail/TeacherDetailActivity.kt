/*
 * Shows one teacher's header and video list for the id passed in the launching intent; presenter
 * callbacks fill both in later. onCreate builds the list, requests the teacher's videos and the
 * habit tracker titles for the device time zone, and wires the buttons. Tapping a video sends
 * users without a token to login and sends locked videos to the paywall. Otherwise it opens
 * VideoActivity with a habit tracker id taken from the stored titles. The teacher received in
 * setTeacherName feeds the header, the booking email and the bio screen.
 */
package com.sellatix.meditation.feature.landing.discover.teachers.teacherdetail

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sellatix.meditation.databinding.ActivityTeacherDetailBinding
import com.sellatix.meditation.feature.landing.discover.teachers.teacherdetail.teacherbio.TeacherBioActivity
import com.sellatix.meditation.feature.landing.today.video.VideoActivity
import com.sellatix.meditation.feature.paywall.NewPayWallActivity
import com.sellatix.meditation.feature.shared.adapter.TeacherDetailAdapter
import com.sellatix.meditation.feature.shared.auth.login.LoginActivity
import com.sellatix.meditation.feature.shared.base.BaseActivity
import com.sellatix.meditation.feature.shared.listner.ClickListner
import com.sellatix.meditation.feature.shared.model.response.discover.Teacher
import com.sellatix.meditation.feature.shared.model.response.discover.Video
import com.sellatix.meditation.feature.shared.model.response.habitTracker.HabitTrackerResponse
import com.sellatix.meditation.feature.shared.profile.ProfileActivity
import com.sellatix.meditation.utils.constants.StringConstants
import com.sellatix.meditation.utils.extensions.applyEdgeToEdgePadding
import com.sellatix.meditation.utils.router.Router
import com.sellatix.meditation.utils.util.BottomNavHelper
import com.sellatix.meditation.utils.util.GlobalUtils
import com.sellatix.meditation.utils.util.ImageLoadUtil
import java.util.TimeZone

class TeacherDetailActivity : BaseActivity<TeacherDetailView, TeacherDetailPresenter>(),
	TeacherDetailView {

	private var binding: ActivityTeacherDetailBinding? = null
	var adapter: TeacherDetailAdapter? = null
	var videoList: MutableList<Video> = mutableListOf<Video>()
	var teacher: Teacher? = null
	private var habitTrackerTitleResponse: HabitTrackerResponse? = null

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		binding = ActivityTeacherDetailBinding.inflate(layoutInflater)
		enableEdgeToEdge()
		setContentView(binding?.root)
		binding?.root?.applyEdgeToEdgePadding()
		initRecyclerView()
		// The key must match the one TeachersFragment writes; when the extra is absent, the
		// request uses 7.
		val id = intent.getIntExtra("id", 7)
		presenter.doGetTopicsTimeDetail(id, false)
		setClickListener()
		// The response arrives in onHabitTrackerTitleResponse and is only read when a video is
		// opened.
		presenter.getHabitTracker(TimeZone.getDefault().id)
		binding?.bottomNav?.root?.let { BottomNavHelper.setup(it, this) }
	}

	private fun setClickListener() {
		binding?.imvBack?.setOnClickListener {
			onBackPressed()
		}
		binding?.imvUserPhoto?.setOnClickListener {
			Router.navigateActivity(this, false, ProfileActivity::class)
		}

		binding?.txvBook?.setOnClickListener {
			openEmailApp()
		}
		binding?.imvTeacher?.setOnClickListener {
			openTeacherBio()
		}

		binding?.imvInfo?.setOnClickListener {
			openTeacherBio()
		}
	}

	private fun openEmailApp() {
		// ACTION_SENDTO with a mailto: URI limits the handlers to email apps, while the recipient,
		// subject and body travel as extras.
		val emailUri = Uri.parse("mailto:") // Open email app
		val recipientEmail = "bookings@mail.example"
		val subject = "Private meditation booking with ${teacher?.name}"
		val body = "Hello,\nI’d like to book a private session with ${teacher?.name}"

		val emailIntent = Intent(Intent.ACTION_SENDTO).apply {
			data = emailUri
			putExtra(Intent.EXTRA_EMAIL, arrayOf(recipientEmail)) // Recipient
			putExtra(Intent.EXTRA_SUBJECT, subject) // Email subject
			putExtra(Intent.EXTRA_TEXT, body) // Email body text
		}

		startActivity(emailIntent)
	}

	private fun openTeacherBio() {
		val intent = Intent(this, TeacherBioActivity::class.java)
		// The cast to Parcelable? selects the Parcelable overload of putExtra, so the receiving
		// screen must read the teacher as a Parcelable under the key teacher.
		intent.putExtra("teacher", teacher as Parcelable?)
		startActivity(intent)
	}

	override fun createPresenter(): TeacherDetailPresenter =
		TeacherDetailPresenter(this@TeacherDetailActivity)

	override fun initRecyclerView() {
		adapter = TeacherDetailAdapter(videoList, object : ClickListner {
			override fun onClick(position: Int) {
				onItemClicked(position)
			}
		})
		val mLayoutManager = LinearLayoutManager(
			this,
			RecyclerView.VERTICAL,
			false
		)

		binding?.rcvTopicsDetail?.layoutManager = mLayoutManager
		binding?.rcvTopicsDetail?.adapter = adapter
	}

	/**
	 * The login check comes first, so a locked video tapped by a signed-out user leads to login
	 * rather than to the paywall.
	 */
	private fun onItemClicked(position: Int) {
		if (getToken().isNotEmpty()) {
			if (!videoList[position].isLocked) {
				videoList[position].id?.let { openVideoActivity(it) }
			} else {
				Router.navigateActivity(this, false, NewPayWallActivity::class)
			}
		} else {
			Router.navigateActivity(this, false, LoginActivity::class)
		}
	}

	private fun openVideoActivity(id: Int) {
		val intent = Intent(this, VideoActivity::class.java)
		intent.putExtra("videoId", id)
		// getOrNull(2) takes the third title's id and gives null when fewer than three titles are
		// present; toString then writes the text null into the extra.
		val habitTrackerId = habitTrackerTitleResponse?.titles?.getOrNull(2)?.id
		intent.putExtra("habitTrackerEventId", habitTrackerId.toString())
		// These static fields record the clicked id and set fromTopic before launch, for other
		// code to read.
		StringConstants.clickedID = id
		StringConstants.fromTopic = true
		startActivity(intent)
	}

	override fun onHabitTrackerTitleResponse(habitTrackerResponse: HabitTrackerResponse) {
		habitTrackerTitleResponse = habitTrackerResponse
	}

	/**
	 * Appends rather than replaces, and refreshes the whole list because insert positions are not
	 * tracked here.
	 */
	override fun populateTeacherDetailData(dataList: MutableList<Video>) {
		videoList.addAll(dataList)
		adapter?.notifyDataSetChanged()
	}

	override fun setTeacherName(teacher: Teacher) {
		binding?.cvTeacherFirst?.visibility = View.VISIBLE
		this.teacher = teacher
		binding?.txvTitle?.text = teacher.name
		binding?.txvName?.text = teacher.name

		ImageLoadUtil.loadCenterCroppedImageWithRoundCorner(
			this@TeacherDetailActivity,
			teacher.image,
			binding?.imvTeacher,
			12
		)
	}

	override fun onStart() {
		super.onStart()
		// Runs on every start, so the profile photo also reloads when returning from another
		// screen such as ProfileActivity.
		binding?.imvUserPhoto?.let { GlobalUtils.setUserProfile(this, it) }
	}
}
