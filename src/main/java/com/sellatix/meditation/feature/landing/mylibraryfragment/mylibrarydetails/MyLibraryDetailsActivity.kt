/*
 * Shows one playlist from the user's library: its cover, title, description and a list of its
 * videos, with actions to play, schedule, share, delete one video or delete the whole playlist.
 * The course id comes either from an int extra or from a shared link, and either way the presenter
 * fetches the details and calls back getData, which rebuilds the list. A row delete goes to the
 * server first, and the row is removed only in the deleteVideo callback, using the position saved
 * in pos. The single mutable videoList is read by the adapter, the play and delete handlers and
 * the calendar intent alike.
 */
package com.sellatix.meditation.feature.landing.mylibraryfragment.mylibrarydetails

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.Window
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.enableEdgeToEdge
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sellatix.meditation.R
import com.sellatix.meditation.databinding.ActivityMyLibraryDetailsBinding
import com.sellatix.meditation.feature.landing.today.video.VideoActivity
import com.sellatix.meditation.feature.shared.adapter.MyLibraryDetailsAdapter
import com.sellatix.meditation.feature.shared.base.BaseActivity
import com.sellatix.meditation.feature.shared.listner.MyLibraryDetailsClickListner
import com.sellatix.meditation.feature.shared.model.response.coursedetails.CourseDetailsResponse
import com.sellatix.meditation.feature.shared.model.response.coursedetails.VideoList
import com.sellatix.meditation.feature.shared.setcalender.SetCalenderActivity
import com.sellatix.meditation.utils.constants.StringConstants
import com.sellatix.meditation.utils.extensions.applyEdgeToEdgePadding
import com.sellatix.meditation.utils.util.ImageLoadUtil

class MyLibraryDetailsActivity : BaseActivity<MyLibraryDetailsView, MyLibraryDetailsPresenter>(),
    MyLibraryDetailsView, View.OnClickListener {

    /**
     * Rebuilt on every load, and kept so deleteVideo can notify it after a row is removed.
     */
    private var myLibraryDetailAdapter: MyLibraryDetailsAdapter? = null
    var id: Int? = null
    var videoId: Int? = null
    /**
     * Position of the row whose delete request is in flight; set in onDeleteClick and read when
     * the server confirms the delete.
     */
    private var pos: Int? = null
    /**
     * The adapter is handed this same instance, so rows always match indexes here; getData clears
     * it before each reload.
     */
    var videoList: MutableList<VideoList?> = ArrayList()
    /**
     * Stays true unless the screen was opened with a non-zero courseid extra, and only then does
     * onStart re-fetch.
     */
    var first : Boolean = true
    private var binding: ActivityMyLibraryDetailsBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setTransparentStatusBar()
        binding = ActivityMyLibraryDetailsBinding.inflate(layoutInflater)
        enableEdgeToEdge()
        setContentView(binding?.root)
        binding?.root?.applyEdgeToEdgePadding()
        initView()
        // Runs after getIntentData, so when both a courseid extra and a link are present, the id
        // from the link is the one kept.
        getIntentData()
        getShareIntentData()

    }

    private fun getIntentData() {
        // A missing extra reads as 0, which skips the request.
        id = intent.getIntExtra("courseid", 0)
        if (id != 0) {
            presenter.getLibraryDetails(id!!)
            first = false
        }
    }

    private fun initView() {
        binding?.ivSharePlaylistDetails?.setOnClickListener(this)
        binding?.ivCalenderPlaylistDetails?.setOnClickListener(this)
        binding?.btndeletePlaylist?.setOnClickListener(this)
        binding?.ivBackMyLibraryDetails?.setOnClickListener(this)
    }

    override fun createPresenter(): MyLibraryDetailsPresenter {
        return MyLibraryDetailsPresenter(this)
    }

    // Opened from a shared link: the playlist id is the fifth path segment
    private fun getShareIntentData() {
        try {
            if (intent.data != null) {
                val data = intent?.data.toString().split("/")
                id = data[4].toInt()
                presenter.getLibraryDetails(id!!)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onClick(v: View?) {
        if (v === binding?.ivSharePlaylistDetails) {
            shareWithFriends()
        } else if (v === binding?.ivCalenderPlaylistDetails) {
            setCalender()
        } else if (v === binding?.ivBackMyLibraryDetails) {
            onBackPressed()
        } else if (v === binding?.btndeletePlaylist) {
            deletePlaylist()

        }
    }

    override fun getData(courseDetailsResponse: CourseDetailsResponse?) {
        if (!courseDetailsResponse!!.equals("")) {
            // Cleared here because setRecyclerView appends; reloading a playlist of 3 videos would
            // otherwise show 6 rows.
            videoList.clear()
            makeUiVisible()
            setDataInView(courseDetailsResponse)
            setRecyclerView(courseDetailsResponse)
        } else {
            binding?.tvNoDatalibrary?.visibility = View.VISIBLE
        }
    }

    override fun setRecyclerView(courseDetailsResponse: CourseDetailsResponse?) {
        // A null video_playlists adds nothing, which leaves an empty list.
        courseDetailsResponse?.video_playlists?.let { videoList.addAll(it) }
        val mLayoutManager1 = LinearLayoutManager(applicationContext, RecyclerView.VERTICAL, false)
        binding?.rvPlaylistDetails?.layoutManager = mLayoutManager1
        binding?.rvPlaylistDetails?.isNestedScrollingEnabled = false
        // Although a new adapter is built on each load, it wraps the same videoList instance, so a
        // later removeAt shows once the adapter is notified.
        myLibraryDetailAdapter = MyLibraryDetailsAdapter(videoList, object : MyLibraryDetailsClickListner {
            override fun onItemClicked(position: Int) {
                playVideo(position)
            }
            override fun onDelete(position: Int) {
                onDeleteClick(position)
            }
        })
        binding?.rvPlaylistDetails?.adapter = myLibraryDetailAdapter
    }

    private fun playVideo(position: Int) {
        val intent = Intent(this, VideoActivity::class.java)
        // position indexes videoList directly, which is valid because the adapter draws its rows
        // from this same list.
        intent.putExtra("videoId", videoList[position]?.id)
        intent.putExtra("from", "course")
        intent.putExtra("featuredCourseId", id)
        intent.putExtra("playListId", id)
        // Written to shared StringConstants fields as well as the intent, so these values outlive
        // this screen until the next click overwrites them.
        StringConstants.clickedID = videoList[position]?.id
        StringConstants.fromTopic = true
        startActivity(intent)
    }

    private fun setDataInView(courseDetailsResponse: CourseDetailsResponse) {
        // An empty playlist gets the default cover; otherwise the first video's thumbnail becomes
        // the cover.
        if (courseDetailsResponse.video_playlists.isEmpty()) {
            ImageLoadUtil.loadDefaultWithButtomCroppedImage(this,
                binding?.ivPlaylistDetails)
        } else {
            ImageLoadUtil.loadCenterCroppedImageWithButtomRoundCorner(this,
                courseDetailsResponse.video_playlists[0]?.thumbnail_url, binding?.ivPlaylistDetails)
        }
        binding?.tvPlaylistDetails?.text= courseDetailsResponse.title
        binding?.tvPlaylistExplain?.text = courseDetailsResponse.description

    }

    private fun makeUiVisible() {
        binding?.cvPlaylistDetails?.visibility = View.VISIBLE
        binding?.ivCalenderPlaylistDetails?.visibility = View.VISIBLE
        binding?.llRvPlayListDetails?.visibility = View.VISIBLE
        binding?.btndeletePlaylist?.visibility = View.VISIBLE
    }

    private fun onDeleteClick(position: Int) {
        pos = position
        // Only a request is sent here; the row stays in place until the presenter reports success
        // and calls deleteVideo.
        videoId = videoList[position]?.id
        presenter.deleteVideo(id ?: 1, videoId ?: 1)
    }

    override fun setCalender() {
        val intent = Intent(this, SetCalenderActivity::class.java)
        val bundle = Bundle()
        // Copied into an ArrayList because putParcelableArrayListExtra takes that type.
        intent.putParcelableArrayListExtra(getString(R.string.VIDEOS), ArrayList(videoList))
        intent.putExtra(getString(R.string.where), getString(R.string.library))
        intent.putExtra(getString(R.string.id), id)
        intent.putExtras(bundle)
        startActivity(intent)
    }

    override fun shareWithFriends() {
        val intent = Intent()
        intent.action = Intent.ACTION_SEND
        intent.type = getString(R.string.text_plain)
        // The id becomes the last path segment, the same one getShareIntentData reads back at
        // index 4 when the link opens this screen.
        val shareBody = "\nhttps://links.example/playlist/" + id

        intent.putExtra(
            Intent.EXTRA_TEXT,
            "I love this meditation playlist on the Serene app and wanted to share it with you.$shareBody"
        )
        startActivity(Intent.createChooser(intent, "Send To"))
    }

    override fun deletePlaylist() {
        showDialogBox(this)
    }

    override fun deleteVideo() {
        // Runs only after the server confirms the delete; pos was set in onDeleteClick, and a null
        // pos removes row 0.
        videoList.removeAt(pos ?: 0)
        myLibraryDetailAdapter?.notifyDataSetChanged()
    }

    override fun moveBack() {
        // Leaves a marker in the shared StringConstants.check before closing the screen.
        StringConstants.check = getString(R.string.myplaylist)
        finish()
    }

    private fun showDialogBox(activity: Activity) {
        val dialog = Dialog(activity)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window.setBackgroundDrawableResource(R.color.white)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Not cancelable, so the back key and taps outside do not close it; only the two buttons
        // do.
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.custom_dialog_delete_playlist)
        val btnSure = dialog.findViewById<TextView>(R.id.btnYes)
        val btnNotNow = dialog.findViewById<TextView>(R.id.btnCancelDelete)
        btnSure.setOnClickListener {

                // The dialog closes at once, but leaving the screen waits for the presenter's
                // success callback to call moveBack.
                presenter.deletePlayList(id ?: 1)
                dialog.dismiss()
        }
        btnNotNow.setOnClickListener { dialog.dismiss() }
        dialog.show()
        // The dialog is widened to full width once it has been shown.
        dialog.window?.setLayout(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
    }

    override fun onStart() {
        super.onStart()
        // Re-fetches on each start when first is false, so changes made on the video or calendar
        // screens opened from here show on return.
        if(first == false)
            presenter.getLibraryDetails(id ?: 0)
    }
}
