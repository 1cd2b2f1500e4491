/*
 * Lists the user's offline playlist videos and manages saving each one to the public Downloads
 * folder through the system DownloadManager, cancelling those downloads, and deleting the videos.
 * While online, the presenter's getOfflineVideos result arrives in poupulateDate, which fills
 * offlineList with the videos plus a trailing "check" row, caches the videos in PreferenceUtils
 * and drives OfflineVideoAdapter, whose row taps route to the download, delete or watch handlers.
 * When connectivity drops, the RecyclerView switches to OfflineDisplayVideoAdapter over
 * offlineDisplayList, built from the cached list, and each row is flagged by whether its file
 * exists on the device. Each download's DownloadManager id is stored on its OfflineVideo, and the
 * ACTION_DOWNLOAD_COMPLETE receiver matches the id back to a row. Dialogs and presenter callbacks
 * read shared fields such as position, pos and videoName, so they act on whichever row was tapped
 * last.
 */
package com.sellatix.meditation.feature.landing.mylibraryfragment.myplaylistfragment.offlinevideos

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.database.Cursor
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import android.widget.Toast

import androidx.activity.enableEdgeToEdge
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.hannesdorfmann.mosby3.mvp.MvpActivity
import com.sellatix.meditation.databinding.ActivityOfflineBinding
import com.sellatix.meditation.feature.landing.mylibraryfragment.myplaylistfragment.offlinevideowatch.OfflineVideoWatchActivity
import com.sellatix.meditation.feature.shared.adapter.OfflineVideoAdapter
import com.sellatix.meditation.feature.shared.adapter.viewholder.OfflineDisplayVideoAdapter
import com.sellatix.meditation.feature.shared.helper.ConnectivityReceiver
import com.sellatix.meditation.feature.shared.helper.ProgressDialogHelper
import com.sellatix.meditation.feature.shared.listner.ClickListner
import com.sellatix.meditation.feature.shared.listner.OfflineClickListner
import com.sellatix.meditation.feature.shared.model.response.coursedetails.likevideo.CourseDetailsLikedVideoResponse
import com.sellatix.meditation.feature.shared.model.response.like.LikeResponse
import com.sellatix.meditation.feature.shared.model.response.offlineVideo.OfflineVideo
import com.sellatix.meditation.utils.extensions.applyEdgeToEdgePadding
import com.sellatix.meditation.utils.router.Router
import com.sellatix.meditation.utils.util.CheckIfVideoIsAvailableInDevice
import com.sellatix.meditation.utils.util.PreferenceUtils
import com.sellatix.meditation.utils.util.VideoDownloadingUtils
import com.sellatix.meditation.utils.util.VideoPosition

import java.io.File
import java.io.IOException

/**
 * Serves as the Mosby view for OfflinePresenter and as the ConnectivityReceiver listener, and
 * handles clicks on the Done button and the offline-mode header itself.
 */
class OfflineActivity : MvpActivity<OfflineView, OfflinePresenter>(), OfflineView,
    ConnectivityReceiver.ConnectivityReceiverListener, View.OnClickListener {
    private var binding: ActivityOfflineBinding? = null
     /**
      * Replaced by a new instance each time initRecyclerView runs, which happens at setup and on
      * every reconnect.
      */
     var adapter : OfflineVideoAdapter? = null

    private var manager: DownloadManager? = null

    /**
     * Row of the last download or cancel tap. removeDownloads, proceedDownloadFile and
     * showProgressBar read it instead of taking a parameter, and it is also read on connectivity
     * loss to flag a display row.
     */
    var position : Int = 0
    var offlinePosition : Int = 0
    var test : Int? = null
    /**
     * Videos cached in preferences, read once at setup; the offline display list and the
     * file-existence check are both built from this snapshot.
     */
    var list: List<OfflineVideo>? = null
    private var progressDialogHelper: ProgressDialogHelper? = null

    /**
     * OfflineVideo rows followed by one "check" String row, which onItemClicked treats as the
     * delete-all row. The casts to OfflineVideo elsewhere rely on the index pointing at a video
     * row.
     */
    val offlineList: MutableList<Any?> = arrayListOf()
    /**
     * Same shape as offlineList: the cached videos, then a trailing "check" String.
     */
    private val offlineDisplayList: MutableList<Any?> = arrayListOf()
    /**
     * Set from the "test" extra. toString() turns a missing extra into the text "null", which
     * takes the final else branch in onNetworkConnectionChanged.
     */
    private var extra = ""
    /**
     * Set by onDeleteClicked and read by showDeleteMessage to drop that row once the presenter
     * reports success; null falls back to 0.
     */
    private var pos : Int? = null
    /**
     * Title of the last row acted on; it is sanitised into the .mp4 file name for downloading and
     * for single-file deletion.
     */
    private var videoName : String = ""
    private var isOfflineStatusShown : Boolean = true
    /**
     * Titles whose .mp4 files the delete-all path removes. poupulateDate and checkIfVideoExists
     * append to it, and nothing here clears it.
     */
    private val videoNameList: MutableList<String> = arrayListOf()
    private var videoUrl : String = ""
    private var adapterDisplay : OfflineDisplayVideoAdapter? = null
    /**
     * Launches the watch screen; a RESULT_OK result reopens this activity through Router.
     */
    private var resultLauncher: ActivityResultLauncher<Intent>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOfflineBinding.inflate(layoutInflater)
        enableEdgeToEdge()
        setContentView(binding?.root)
        binding?.root?.applyEdgeToEdgePadding()
        setup()
    }

    /**
     * initRecyclerView runs before the presenter request, so poupulateDate has an adapter to
     * notify. getPreferenceData clears the shared VideoPosition list that checkIfVideoExists fills
     * later.
     */
    private fun setup() {
        initView()
        initRecyclerView()
        getIntentData()
        initPresenter()
        registerBroadcastForInternet()
        registerBroadCastForDownload()
        getPreferenceData()
        registerForDelete()
    }

    private fun getIntentData() {
        extra = intent?.getStringExtra("test").toString()
    }

    private fun initPresenter() {
        presenter.getOfflineVideos()
    }

    /**
     * registerForActivityResult must be called before the activity reaches STARTED, which is why
     * it is reached from onCreate.
     */
    private fun registerForDelete() {
        resultLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == RESULT_OK) {
                    Router.navigateActivity(this, true, OfflineActivity::class)
                }
            }
    }

    private fun getPreferenceData() {
        list = PreferenceUtils.getOfflineVideo(applicationContext)
        VideoPosition.videoExistPosition.clear()
        // Pull-to-refresh is disabled, so reloads come only from connectivity changes or the
        // RESULT_OK return.
        binding?.swipeRefreshLayoutOffline?.isEnabled = false
    }

    private fun registerBroadCastForDownload() {
        // From Tiramisu the export flag is passed explicitly; RECEIVER_EXPORTED lets the
        // completion broadcast, which is sent from outside this app, reach the receiver.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            registerReceiver(
                onDownloadComplete,
                IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE),
                RECEIVER_EXPORTED
            )
        else
            registerReceiver(
                 onDownloadComplete,
                 IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
            )
    }

    /**
     * Undone in onDestroy through unregisterNetworkChangess.
     */
    private fun registerBroadcastForInternet() {
        registerReceiver(
            internetBroadcast,
            IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
        )
    }

    private fun initView() {
        binding?.tvDoneOFfline?.setOnClickListener(this)
        binding?.llOfflineMode?.setOnClickListener(this)
    }

    override fun createPresenter(): OfflinePresenter = OfflinePresenter(this)

    /**
     * Matches by view identity against the two bound views; any other view is ignored.
     */
    override fun onClick(v: View?) {
        when (v) {
            binding?.tvDoneOFfline -> {
               onBackPressed()
           }
            binding?.llOfflineMode -> {
                hideAndShowOfflineModeStatus()
            }
        }
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private fun hideAndShowOfflineModeStatus() {
       // The early return keeps the collapse and expand branches exclusive, so each click flips
       // the state exactly once.
       if (isOfflineStatusShown) {
           binding?.llHideAndShow?.visibility = View.GONE
           binding?.ivShowMore?.setImageDrawable(resources.getDrawable(com.sellatix.meditation.R.drawable.ic_forward))
           isOfflineStatusShown = false
           return
       }

        binding?.llHideAndShow?.visibility = View.VISIBLE
        binding?.ivShowMore?.setImageDrawable(resources.getDrawable(com.sellatix.meditation.R.drawable.quantum_ic_keyboard_arrow_down_white_36))
        isOfflineStatusShown = true
    }

    /**
     * Builds a fresh adapter over offlineList with a new vertical LinearLayoutManager. It runs
     * again on reconnect to swap back from the offline display adapter, and each callback forwards
     * the tapped row index.
     */
    override fun initRecyclerView() {
        adapter = OfflineVideoAdapter(offlineList, object : OfflineClickListner {
            override fun viewClick(position: Int) {
                onItemClicked(position)
            }

            override fun downloadClick(position: Int) {
                onDownloadClicked(position)
            }

            override fun deleteClick(position: Int) {
                onDeleteClicked(position)
            }

        })
        val layoutManager = LinearLayoutManager(
            this,
            RecyclerView.VERTICAL, false
        )
        binding?.rvOfflineDownload?.layoutManager = layoutManager
        binding?.rvOfflineDownload?.adapter = adapter
    }

    /**
     * A row showing a progress bar is mid-download, so the tap offers cancellation. Otherwise the
     * tap offers a download, but only when a progressive URL resolves from the asset data.
     * position, videoUrl and videoName are stored first because the dialog buttons read them
     * later.
     */
    private fun onDownloadClicked(position: Int) {
        this.position = position
        val offlineVideo = offlineList[position] as OfflineVideo
        videoUrl = VideoDownloadingUtils.resolveProgressiveDownloadUrl(offlineVideo.video?.data?.assets).orEmpty()
        videoName = offlineVideo.video?.title.toString()
        if (!offlineVideo.showProgressBar) {
            if (videoUrl.isBlank()) {
                showToast("This video cannot be downloaded for offline playback")
                return
            }
            showDialogConfirmDownload(this)
        } else {
            showDialogCancelDialog(this)
        }
    }

    private fun showDialogCancelDialog(mContext: Activity) {
        val dialog = Dialog(mContext)
        val window: Window? = dialog.window
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Sets the activity's own window background to white, separately from the dialog's
        // transparent window.
        this.window.setBackgroundDrawableResource(com.sellatix.meditation.R.color.white)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Not cancelable, so the dialog closes only through its two buttons.
        dialog.setCancelable(false)
        dialog.setContentView(com.sellatix.meditation.R.layout.custom_dialog_download_cancel)
        val btnNeverMind = dialog.findViewById<TextView>(com.sellatix.meditation.R.id.btnNeverMind)
        val btnCancelDownload =  dialog.findViewById<TextView>(com.sellatix.meditation.R.id.btnCancelDownload)

        btnNeverMind.setOnClickListener {
            dialog.dismiss()
        }

        // removeDownloads has already reset the row's flags through showProgressBar; this call
        // redraws the same row again.
        btnCancelDownload.setOnClickListener {
            removeDownloads()
            adapter?.notifyItemChanged(position)
            dialog.dismiss()
        }

        dialog.show()
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    /**
     * manager is assigned only in proceedDownloadFile, so if no download started in this activity
     * instance the remove call is skipped, but the row is still reset. A row without a downloadId
     * is left unchanged.
     */
    private fun removeDownloads() {
        val offlineVideo = offlineList[position] as OfflineVideo
        val id = offlineVideo.downloadId
        id?.let {
            manager?.remove(it)
            showProgressBar(false)
        }
    }

    /**
     * Only asks the presenter to remove the video. The row is dropped in showDeleteMessage and the
     * file in deleteSingleVideoFromDevice, and both read the pos and videoName set here. A missing
     * id is sent as 0.
     */
    private fun onDeleteClicked(position: Int) {
        pos = position
        val videoId = (offlineList[position] as OfflineVideo).video?.id
        videoName = (offlineList[position] as OfflineVideo).video?.title.toString()
        presenter.removeDownloadVideo(videoId ?: 0)
    }

    /**
     * Video rows open only while neither the dialog icon nor the progress bar is shown; any
     * non-video row, which is the "check" row, opens the delete-all dialog.
     */
    private fun onItemClicked(position: Int) {
        test = position
        val item = offlineList[position]
        when(item) {
            is OfflineVideo -> {
                if (!item.showDialogIcon && !item.showProgressBar)
                    launchOfflineWatch(item)
            }
            else -> {
                showDialogboxDeleteAllVideo(this)
            }
        }
    }

    /**
     * urlPath carries the resolved asset URL, not a local file path. The extra keys are plain
     * strings, so renaming one here needs the same change in the receiving screen. A missing
     * duration is sent as 0.0.
     */
    private fun launchOfflineWatch(item: OfflineVideo) {
        val videoId = item.video?.id ?: 0
        var path = VideoDownloadingUtils.resolveProgressiveDownloadUrl(item.video?.data?.assets).orEmpty()
        val intent = Intent(this@OfflineActivity, OfflineVideoWatchActivity::class.java)
        intent.putExtra("playlistid", item.id ?: 0)
        intent.putExtra("tachername", item.video?.teacher?.name ?: "")
        videoName = item.video?.title.toString()
        intent.putExtra("videoname", videoName)
        intent.putExtra("videolength", item.video?.duration?.toDouble() ?: 0.0)
        intent.putExtra("videoid", videoId)
        intent.putExtra("urlPath", path)
        resultLauncher?.launch(intent)
    }

    /**
     * An empty result leaves the existing rows and shows the no-synced text. Otherwise the rows
     * are replaced, the "check" row is appended last, and the list is saved to preferences without
     * that row. Example: 3 videos give 4 rows, with indexes 0 to 2 as videos and 3 as the "check"
     * row.
     */
    override fun poupulateDate(list: List<OfflineVideo>) {
        if (list.isNotEmpty()) {
            offlineList.clear()
            offlineList.addAll(list)
            binding?.tvNoSyncedVideo?.visibility = View.GONE
            for (i in list.indices) {
                videoNameList.add(list[i].video?.title.toString())
            }
            offlineList.add("check")
            adapter?.notifyDataSetChanged()
            PreferenceUtils.saveOfflineVideo(list, applicationContext)
            println("LIST -------------------------->" + list)
        } else {
            binding?.tvNoSyncedVideo?.visibility = View.VISIBLE
        }
    }

    /**
     * Shows the response's message and then leaves the screen with onBackPressed.
     */
    override fun showMessage(message: CourseDetailsLikedVideoResponse) {
        if (!message.equals("")) {
            showToast(message.message)
            onBackPressed()
        }
    }

    override fun showToast(message: String?) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    /**
     * Removes the row at pos and notifies the whole list, because every later index shifts down by
     * one.
     */
    override fun showDeleteMessage(response: LikeResponse) {
        showToast(response.message)
        offlineList.removeAt(pos ?: 0)
        adapter?.notifyDataSetChanged()
    }

    override fun deleteSingleVideoFromDevice() {
        deleteDownloadedVideo("singleVideo")
    }

    override fun deleteAllDownlaodsVideosFromDevice() {
        deleteDownloadedVideo("allVideo")
    }

    override fun hideLoading() {
        progressDialogHelper?.dismiss()
    }

    /**
     * Creates the helper once and reuses it; hideLoading does nothing before the first call here.
     */
    override fun showLoading(message: String) {
        if (progressDialogHelper == null) {
            progressDialogHelper = ProgressDialogHelper(this)
        }
        progressDialogHelper?.show(message)
    }

    /**
     * Rebuilds the file name exactly as proceedDownloadFile does: every character other than ASCII
     * letters, digits, space and underscore is dropped, then ".mp4" is appended. Example: "Calm:
     * Morning #1" becomes "Calm Morning 1.mp4" in public Downloads. Any mode other than
     * "singleVideo" deletes the file for each title in videoNameList.
     */
    private fun deleteDownloadedVideo(deleteMessage : String) {
        if (deleteMessage == "singleVideo") {
            val replacement : String =  videoName.replace(Regex("[^a-zA-Z0-9 _]"), "")
            val file  = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),  "$replacement.mp4")
            if (file.exists()) {
                file.deleteRecursively()
            }
        } else {
            for (i in 0 until videoNameList.size) {
                val replacement =  videoNameList[i].replace(Regex("[^a-zA-Z0-9 _]"), "")
                val file  = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),  "$replacement.mp4")
                if (file.exists()) {
                    file.deleteRecursively()
                }
            }
        }
    }

    /**
     * Confirming only calls presenter.clearAllDownloads; removing files from the device happens in
     * the deleteAllDownlaodsVideosFromDevice callback.
     */
    fun showDialogboxDeleteAllVideo(mContext: Activity) {
        val dialog = Dialog(mContext)
        val window: Window? = dialog.window
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        this.window.setBackgroundDrawableResource(com.sellatix.meditation.R.color.white)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(com.sellatix.meditation.R.layout.custom_deleteall_offline_video)
        val btnDeleteOffline = dialog.findViewById<TextView>(com.sellatix.meditation.R.id.btnDeleteOffline)
        val btnCancelOfflineDelete =  dialog.findViewById<TextView>(com.sellatix.meditation.R.id.btnCancelOfflineDelete)

        btnDeleteOffline.setOnClickListener {
            presenter.clearAllDownloads()
            dialog.dismiss()
        }

        btnCancelOfflineDelete.setOnClickListener {
            dialog.dismiss()
        }

        dialog.show()
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    /**
     * When the permission is missing, this returns false right away and starts a request with code
     * 1; if the permission is granted, the download then continues from
     * onRequestPermissionsResult.
     */
    fun isStoragePermissionGranted(): Boolean {
        return if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            Log.e("Permission ","Permission is granted")
            true
        } else {
            Log.e("Permission ","Permission is revoked")
            ActivityCompat.requestPermissions(
                this,
                arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                1
            )
            false
        }
    }

    /**
     * Runs the check-and-delete helper on videoName before enqueuing. From Tiramisu the storage
     * permission is not checked. An IOException from the helper becomes a toast and no download
     * starts.
     */
    private fun downloadVideo() {
        try {
            CheckIfVideoIsAvailableInDevice.checkAndDeleteIfExits(videoName)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                proceedDownloadFile()
            } else {
                if (isStoragePermissionGranted()) {
                    proceedDownloadFile()
                } else {
                    showToast("Permission not given.")
                }
            }
        } catch (e: IOException) {
            showToast("MEMORY there")
        }

    }

    /**
     * Enqueues videoUrl to be saved as the sanitised title plus .mp4 in public Downloads, over
     * Wi-Fi or mobile data. The returned id is stored on the row's OfflineVideo, which lets
     * onDownloadComplete find the row later.
     */
    private fun proceedDownloadFile() {
        val request = DownloadManager.Request(Uri.parse(videoUrl))
        val replacement : String =  videoName.replace(Regex("[^a-zA-Z0-9 _]"), "")
        val fileName : String? = "$replacement.mp4"
        manager = getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        request.setTitle(fileName)
        request.setDescription("Downloading...")
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName)
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI or DownloadManager.Request.NETWORK_MOBILE)
        request.setVisibleInDownloadsUi(false)
        val offlineVideo = offlineList[position] as OfflineVideo
        offlineVideo.downloadId = manager?.enqueue(request)
        // toInt keeps only the low 32 bits of the Long download id.
        VideoDownloadingUtils.addVideoIdInDownloadList(offlineVideo.videoId, offlineVideo.downloadId?.toInt())
        showProgressBar(true)
        showToast("Download started!")
    }

    /**
     * The progress bar and the dialog icon are kept opposite: true shows the bar and hides the
     * icon, and false does the reverse. It acts on position, the last tapped row.
     */
    private fun showProgressBar(isShow : Boolean) {
       (offlineList[position] as OfflineVideo).showProgressBar = isShow
       (offlineList[position] as OfflineVideo).showDialogIcon = !isShow
       adapter?.notifyItemChanged(position)
   }

    /**
     * -1 means the id matched no row in offlineList, so nothing changes. On success both flags are
     * cleared on the matched row; on failure showProgressBar(false) resets the row at position.
     */
    private fun notifyComplete(offlineVideoPosition: Int, downloadId: Long) {
        if (offlineVideoPosition > -1) {
            if (validDownload(downloadId)) {
                (offlineList[offlineVideoPosition] as OfflineVideo).showProgressBar = false
                (offlineList[offlineVideoPosition] as OfflineVideo).showDialogIcon = false
                adapter?.notifyItemChanged(offlineVideoPosition)
                showToast("Download complete")
            } else {
                showProgressBar(false)
            }
        }
    }

    /**
     * Returns true only when the status column reads STATUS_SUCCESSFUL. Any other status, with
     * both columns present, shows a toast for the reason. A null manager, no matching row or a
     * missing column returns false with no toast.
     */
    private fun validDownload(downloadId: Long): Boolean {
        val cursor: Cursor? = manager?.query(DownloadManager.Query().setFilterById(downloadId))
        if (cursor != null && cursor.moveToFirst()) {
            val status = cursor.getColumnIndex(DownloadManager.COLUMN_STATUS)
            val reason = cursor.getColumnIndex(DownloadManager.COLUMN_REASON)
            if (status >= 0 && reason >= 0) {
                if (cursor.getInt(status) == DownloadManager.STATUS_SUCCESSFUL) {
                    return true
                }
                showError(cursor.getInt(reason))
            }
        }
        return false
    }

    /**
     * Only two DownloadManager reasons get their own text; every other code shows the generic
     * message.
     */
    private fun showError(statusCode: Int) {
        showToast(when (statusCode) {
            DownloadManager.ERROR_INSUFFICIENT_SPACE -> "Insufficent space in device"
            DownloadManager.ERROR_FILE_ALREADY_EXISTS -> "File already exist in device"
            else -> "Something went wrong"
        })
    }

    /**
     * Finds the first OfflineVideo whose stored downloadId equals the broadcast id and takes its
     * index in offlineList. A missing extra (-1) or an id from another download gives no match and
     * is passed on as -1.
     */
    private val onDownloadComplete: BroadcastReceiver = object : BroadcastReceiver() {

        override fun onReceive(context: Context, intent: Intent) {
            val downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1)
            val position = offlineList.filterIsInstance<OfflineVideo>().firstOrNull {
                it.downloadId == downloadId }?.let {
                offlineList.indexOf(it)
            }
            notifyComplete(position ?: -1, downloadId)
        }
    }

    /**
     * The download starts from the button through downloadVideo, which reads the videoName and
     * videoUrl stored by onDownloadClicked.
     */
    fun showDialogConfirmDownload(mContext: Activity) {
        val dialog = Dialog(mContext)
        val window: Window? = dialog.window
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        this.window.setBackgroundDrawableResource(com.sellatix.meditation.R.color.white)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(com.sellatix.meditation.R.layout.custom_dialog_offline_download)
        val btnDownload = dialog.findViewById<TextView>(com.sellatix.meditation.R.id.btnDownload)
        val btnCancel =  dialog.findViewById<TextView>(com.sellatix.meditation.R.id.btnCancel)

        btnDownload.setOnClickListener {
            downloadVideo()
            dialog.dismiss()
        }

        btnCancel.setOnClickListener {
            dialog.dismiss()
        }

        dialog.show()
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    /**
     * Set again on each resume so this activity is the current listener for connectivity changes.
     */
    override fun onResume() {
        super.onResume()
        ConnectivityReceiver.connectivityReceiverListener = this
    }

    /**
     * Removes both receivers registered in setup. The network one is wrapped because
     * unregisterReceiver throws IllegalArgumentException for a receiver that is not registered.
     */
    override fun onDestroy() {
        super.onDestroy()
        unregisterReceiver(onDownloadComplete)
        unregisterNetworkChangess()
    }

    /**
     * Only the first result is checked and the request code is not, which matches the single
     * permission requested with code 1.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            proceedDownloadFile()
        }
    }

    protected fun unregisterNetworkChangess() {
        try {
            unregisterReceiver(internetBroadcast)
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        }
    }

    /**
     * On connection, the status banner is hidden by a zero-delay post, the online adapter is
     * rebuilt and the presenter fetches again; when extra is "others" the screen closes instead.
     * On loss, the banner is shown, the list switches to the display adapter over the cached
     * videos, and each row is checked for a local file.
     */
    override fun onNetworkConnectionChanged(isConnected: Boolean) {
        if (isConnected) {
            if (extra.isEmpty()) {
                Handler().postDelayed(Runnable {
                    binding?.llOfflineModeStatus?.visibility = View.GONE
                }, 0)

                initRecyclerView()
                presenter.getOfflineVideos()
                return
            } else if (extra == "others") {
                onBackPressed()
            } else {
                Handler().postDelayed(Runnable {
                    binding?.llOfflineModeStatus?.visibility = View.GONE
                }, 0)
                initRecyclerView()
                presenter.getOfflineVideos()
                return
            }
        } else {
            binding?.llOfflineModeStatus?.visibility = View.VISIBLE
            initRecycleViewOffline()
            populateDataOffline()
            // position is the last clicked row, default 0. It can lie beyond the display list,
            // which may hold only the "check" row.
            if(offlineDisplayList.getOrNull(position) is OfflineVideo) {
                (offlineDisplayList[position] as OfflineVideo).isNetworkAvailable = isConnected
            }
            checkIfVideoExists()
        }
    }

    /**
     * A null cached list leaves only the "check" row. The notify reaches adapterDisplay, so
     * initRecycleViewOffline must run first.
     */
    private fun populateDataOffline() {
        offlineDisplayList.clear()
        list?.let { offlineDisplayList.addAll(it) }
        offlineDisplayList.add("check")
        adapterDisplay?.notifyDataSetChanged()
    }

    /**
     * Swaps the RecyclerView to the display adapter, and taps go through onItemTapOffline.
     * offlinePosition records the tapped index.
     */
    private fun initRecycleViewOffline() {
        adapterDisplay = OfflineDisplayVideoAdapter(offlineDisplayList, object : ClickListner {
            override fun onClick(position: Int) {
                offlinePosition = position
                onItemTapOffline(position)
            }
        })
        val layoutManager = LinearLayoutManager(
            this,
            RecyclerView.VERTICAL, false
        )
        binding?.rvOfflineDownload?.layoutManager = layoutManager
        binding?.rvOfflineDownload?.adapter = adapterDisplay
    }
    /**
     * For each cached title, records on the shared VideoPosition list whether the helper finds the
     * file, and copies that flag onto the display row. The indexes line up because
     * offlineDisplayList holds the cached items in the same order before the "check" row. After
     * each row, the no-synced text is shown only if no recorded entry is true.
     */
    fun checkIfVideoExists() {
        // An empty list gives -1, so the loop does not run. A null list gives 0, so one pass runs
        // with an empty title, and its display row at index 0 is the "check" String, which the
        // type checks skip.
        val lastIndex = list?.size?.minus(1) ?: 0
        for (i in 0..lastIndex) {
            videoNameList.add(list?.get(i)?.video?.title.toString())
            if (CheckIfVideoIsAvailableInDevice.checkAndGetDownloadVideoPath(list?.get(i)?.video?.title.orEmpty(), this)) {
                VideoPosition.videoExistPosition.add(true)
                if(offlineDisplayList[i] is OfflineVideo) {
                    (offlineDisplayList[i] as OfflineVideo).isVideoAvailable = true
                }
            } else {
                VideoPosition.videoExistPosition.add(false)
                if(offlineDisplayList[i] is OfflineVideo) {
                    (offlineDisplayList[i] as OfflineVideo).isVideoAvailable = false
                }
            }
            var count = 0
            for (i in 0 until VideoPosition.videoExistPosition.size) {
                if (VideoPosition.videoExistPosition[i]) {
                    count++
                }
            }
            if (count > 0) {
                binding?.tvNoSyncedVideo?.visibility = View.GONE
            } else {
                binding?.tvNoSyncedVideo?.visibility = View.VISIBLE
            }
            if (i == lastIndex) {
                break
            }
        }
    }

    /**
     * Only video rows respond; the "check" row is ignored here, so delete-all is not offered while
     * offline.
     */
    private fun onItemTapOffline(position : Int) {
        val item = offlineDisplayList[position]
        when(item) {
            is OfflineVideo -> {
                launchOfflineWatch(item)
            }
        }
    }

    /**
     * Property initialisers run when the activity is constructed, before onCreate, so this
     * receiver already exists when setup registers it.
     */
    private val internetBroadcast = ConnectivityReceiver()
}
