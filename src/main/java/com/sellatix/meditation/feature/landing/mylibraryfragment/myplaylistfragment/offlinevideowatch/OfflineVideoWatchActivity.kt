/*
 * Plays a downloaded video from the public Downloads folder in a Media3 ExoPlayer and adds its own
 * overlay controls, fullscreen, pinch zoom, picture-in-picture, volume keys and a dialog that
 * removes the download. onCreate runs the steps in a fixed order: it reads the intent extras,
 * builds a file uri from the video name, prepares the player, then binds the overlay buttons. It
 * uses RxBinding click streams that are collected in compositeDisposable. The shared field
 * videoPositionOffline is saved on pause, on PiP changes and in the state bundle, and onResume
 * uses it to rebuild and seek the player. Removal goes through the Mosby presenter, and the
 * activity implements the view callbacks.
 */
package com.sellatix.meditation.feature.landing.mylibraryfragment.myplaylistfragment.offlinevideowatch

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.app.PictureInPictureParams
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.activity.enableEdgeToEdge
import androidx.core.app.ActivityCompat
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.common.Timeline
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import androidx.media3.ui.AspectRatioFrameLayout

import com.hannesdorfmann.mosby3.mvp.MvpActivity
import com.jakewharton.rxbinding3.view.clicks
import com.sellatix.meditation.R
import com.sellatix.meditation.databinding.ActivityOfflineVideoWatchBinding
import com.sellatix.meditation.feature.landing.settings.about.thescience.TheScienceActivity
import com.sellatix.meditation.feature.shared.helper.ProgressDialogHelper
import com.sellatix.meditation.feature.shared.model.response.like.LikeResponse
import com.sellatix.meditation.utils.extensions.applyEdgeToEdgePadding
import com.sellatix.meditation.utils.extensions.throttle
import com.sellatix.meditation.utils.router.Router
import com.sellatix.meditation.utils.util.CustomOnScaleGestureListener
import com.sellatix.meditation.utils.util.GlobalUtils
import com.sellatix.meditation.utils.util.Logger
import com.sellatix.meditation.utils.util.PreferenceUtils

import io.reactivex.disposables.CompositeDisposable

import java.io.File
import java.util.concurrent.TimeUnit

class OfflineVideoWatchActivity : MvpActivity<OfflineVideoWatchView, OfflineVideoWatchPresenter>(),
    OfflineVideoWatchView, View.OnClickListener {

    /**
     * Nullable flag that is only ever compared with == true or != true, so null acts as not
     * fullscreen for entering and as not false for the llOffline check in
     * onPictureInPictureModeChanged.
     */
    private var fullScreenFlag: Boolean? = false
    private var volumeFlag: Boolean? = true
    private var isPIPModeEnabled = true
    /**
     * Set from onPictureInPictureModeChanged and cleared when fullscreen is entered. onResume
     * reads it to skip the rebuild while in PiP, and onStop reads it too.
     */
    private var isInPipMode = false
    private var urlPath: String? = null
    /**
     * Playback position in milliseconds. It is written in onPause, enterPIPMode,
     * onPictureInPictureModeChanged and the state restore, and read in onResume.
     */
    private var videoPositionOffline: Long = 0
    private var videoId: Int? = null
    private var videoName: String? = null
    /**
     * Despite its name, this is true after videoPaused and false after the play button resumes
     * playback. It starts false, so onUserLeaveHint treats the first playback as running.
     */
    private var isPlaying: Boolean? = false
    private var uri: Uri? = null
    private var dataSourceFactory: DefaultDataSource.Factory? = null
    private var imvFullScreen: ImageView? = null
    private var imvCloseFullScreen: ImageView? = null
    private var imvPlay: ImageView? = null
    private var imvVolume: ImageView? = null
    private var imvZoom: ImageView? = null
    private var imvDetach: ImageView? = null
    private var imvResize: ImageView? = null
    private var rllForwardBackward: RelativeLayout? = null
    private var remTime: TextView? = null
    private var progressDialogHelper: ProgressDialogHelper? = null
    var compositeDisposable: CompositeDisposable? = null
    private var scaleGestureDetector: ScaleGestureDetector? = null
    private var binding: ActivityOfflineVideoWatchBinding? = null
    private var videoPlayer: ExoPlayer? = null
    /**
     * Stays null until onResume assigns it, and nothing in this class resets it. After the first
     * resume, every later playVideo leaves the player paused.
     */
    private var resumePlayString: String? = null
    /**
     * True while the video is paused by videoPaused. While it is false, any position discontinuity
     * pauses the video.
     */
    private var logoFlag: Boolean? = false
    /**
     * Reset to true in every onResume. It is cleared only when playback ends with a non-empty
     * token, which stops onUserLeaveHint from entering PiP after the video has finished.
     */
    private var homeButtonPressed = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding =
            ActivityOfflineVideoWatchBinding.inflate(layoutInflater)
        enableEdgeToEdge()
        setContentView(binding?.root)
        binding?.root?.applyEdgeToEdgePadding()
        compositeDisposable = CompositeDisposable()
        // The intent must be read first, because it resolves uri. videoPlayerSetup only loads
        // media when uri is set.
        getAndSetIntentValue()
        videoPlayerSetup()
        // Runs after videoPlayerSetup because initPlayerButton attaches listeners to videoPlayer,
        // and with a null player those calls would be skipped.
        initData()
        if (savedInstanceState != null) {
            // Only the position is restored here. onResume, which runs after onCreate, sees a
            // value above 0 and re-prepares and seeks the player.
            videoPositionOffline = savedInstanceState.getLong(OFFLINE_VIDEO_POSITION)
        }
    }

    private fun initData() {
        // These controls are looked up inside the player view's layout, not through the binding,
        // so each one is null if the controller layout lacks that id.
        imvPlay = binding?.aboutVideoDownload?.findViewById(R.id.imvPlay)
        imvFullScreen = binding?.aboutVideoDownload?.findViewById(R.id.imvFullScreen)
        imvCloseFullScreen = binding?.aboutVideoDownload?.findViewById(R.id.imvCloseFullScreen)
        imvVolume = binding?.aboutVideoDownload?.findViewById(R.id.imvVolume)
        imvResize = binding?.aboutVideoDownload?.findViewById(R.id.imvResize)
        imvDetach = binding?.aboutVideoDownload?.findViewById(R.id.imvDetach)
        imvZoom = binding?.aboutVideoDownload?.findViewById(R.id.imvZoom)
        rllForwardBackward =
            binding?.aboutVideoDownload?.findViewById(R.id.rllForwardBackward)
        remTime = binding?.aboutVideoDownload?.findViewById(R.id.remTime)
        // clicks() in initPlayerButton later installs its own click listener on the same buttons,
        // so for those buttons this listener is replaced. Only tvBack and ivDownloads keep calling
        // onClick.
        imvPlay?.setOnClickListener(this)
        imvFullScreen?.setOnClickListener(this)
        imvCloseFullScreen?.setOnClickListener(this)
        imvVolume?.setOnClickListener(this)
        imvResize?.setOnClickListener(this)
        binding?.tvBack?.setOnClickListener(this)
        imvDetach?.setOnClickListener(this)
        binding?.ivDownloads?.setOnClickListener(this)
        initPlayerButton()
    }

    private fun getAndSetIntentValue() {
        val tvTechnerName = intent.getStringExtra("tachername")
        videoName = intent.getStringExtra("videoname")
        val videoLength = intent.getDoubleExtra("videolength", 0.0)
        // getIntExtra falls back to 0, so videoId is never null after this call. A missing extra
        // sends id 0 to the presenter.
        videoId = intent.getIntExtra("videoid", 0);
        urlPath = intent.getStringExtra("urlPath");
        binding?.tvOfflineVideoTitle?.text = videoName
        binding?.tvOfflineVideoTeacher?.text = tvTechnerName
        binding?.tvOfflineVideoMinute?.text = GlobalUtils.convertmilliscondInMin(videoLength)
        // Runs after videoName is set, because the file name is built from it.
        checkAndGetDownloadVideoPath()
    }

    private fun checkAndGetDownloadVideoPath() {
        // Removes every character except ASCII letters, digits, space and underscore. For example,
        // "Calm: Mind #1" becomes "Calm Mind 1", so the file looked up is "Calm Mind 1.mp4", and a
        // null name gives ".mp4". deleteSingleVideoFromDevice uses the same rule and must stay in
        // step with this one.
        val video = (videoName ?: "").replace("[^a-zA-Z0-9 _]".toRegex(), "")
        val file = File(
            Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DOWNLOADS
            ), "$video.mp4"
        )
        if (file.exists()){
            // On API 33 and above the uri is used without a permission check. Below that,
            // isStoragePermissionGranted may start a permission request and return false, leaving
            // uri null until onRequestPermissionsResult calls this method again.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                uri = Uri.fromFile(file)
                println("URI----------------->$uri")
            } else {
                if (isStoragePermissionGranted()) {
                    uri = Uri.fromFile(file)
                    println("URI----------------->$uri")
                } else
                    showToast("Please provide permission!")
            }
        } else
            showToast("File not found!")
    }

    /**
     * Mosby calls this to create the presenter, and the activity passes itself as the view.
     */
    override fun createPresenter(): OfflineVideoWatchPresenter {
        return OfflineVideoWatchPresenter(this)
    }

    override fun onClick(v: View?) {
        // The dialog asks for confirmation before the download is removed.
        if (v == binding?.ivDownloads)
            showDialogbox(this)
        else if (v == binding?.tvBack)
            onBackPressed()
    }

    private fun removeVideoFromDownloads() {
        if (videoId != null) {
            // The presenter gets the video id. The file on the device is deleted in
            // deleteSingleVideoFromDevice.
            presenter.removeDownloadVideo(videoId!!)
        }
    }

    /**
     * Touches that reach the activity go to scaleGestureDetector, which exists only after
     * fullscreen has been entered. Returning true marks every such event as consumed.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        super.onTouchEvent(event)
        Log.e("event", event.toString())
        scaleGestureDetector?.onTouchEvent(event)
        return true
    }

    private fun initPlayerButton() {
        imvPlay?.let {
            // Toggles on isPlaying, where true means paused: it plays, hides the logo overlay and
            // shows the pause icon, or else it calls videoPaused.
            val d = it.clicks().subscribe {
                if (isPlaying == true) {
                    fadeOut()
                    videoPlayer?.play()
                    imvPlay?.setImageResource(0)
                    imvPlay?.setImageResource(R.drawable.ic_pause)
                    isPlaying = false
                    logoFlag = false
                } else {
                    videoPaused()
                }
            }
            // Each subscription is added to compositeDisposable so the click streams are held in
            // one place.
            compositeDisposable?.add(d)
        }
        imvDetach?.let {
            // Clicks pass through the throttle extension before the screen enters PiP.
            val d = it.clicks().throttle().subscribe {
                enterPIPMode()
            }
            compositeDisposable?.add(d)
        }
        imvVolume?.let {
            val d = it.clicks().subscribe {
                if (volumeFlag == true) {
                    videoPlayer?.volume = 0f
                    imvVolume?.setImageResource(R.drawable.ic_volume_off)
                    volumeFlag = false
                } else {
                    videoPlayer?.volume = 1f
                    imvVolume?.setImageResource(R.drawable.ic_volume_up)
                    volumeFlag = true
                }
            }
            compositeDisposable?.add(d)

        }
        // The zoom and resize buttons swap with each other, so only one of them is visible at a
        // time. Each one switches the player between ZOOM and FIT.
        imvZoom?.let {
            val d = it.clicks().subscribe {
                imvResize?.visibility = View.VISIBLE
                imvZoom?.visibility = View.GONE
                binding?.aboutVideoDownload?.resizeMode =
                    AspectRatioFrameLayout.RESIZE_MODE_ZOOM

            }
            compositeDisposable?.add(d)
        }
        imvResize?.let {
            val d = it.clicks().subscribe {
                imvResize?.visibility = View.GONE
                imvZoom?.visibility = View.VISIBLE
                binding?.aboutVideoDownload?.resizeMode =
                    AspectRatioFrameLayout.RESIZE_MODE_FIT

            }
            compositeDisposable?.add(d)
        }
        imvFullScreen?.let {
            val d = it.clicks().subscribe {
                // Entering fullscreen stretches flDownload to fill the parent and hides the
                // details panel llOffline. It shows the close, seek and zoom controls, builds the
                // pinch detector used by onTouchEvent, allows rotation by sensor and sets the
                // window fullscreen flag.
                if (fullScreenFlag != true) {
                    fullScreenFlag = true
                    binding?.aboutVideoDownload?.resizeMode =
                        AspectRatioFrameLayout.RESIZE_MODE_FIT
                    findViewById<FrameLayout>(R.id.flDownload).apply {
                        val layoutParams = layoutParams
                        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                        this.layoutParams = layoutParams
                    }
                    imvFullScreen?.visibility = View.GONE
                    binding?.llOffline?.visibility = View.GONE
                    imvCloseFullScreen?.visibility = View.VISIBLE
                    rllForwardBackward?.visibility = View.VISIBLE
                    imvZoom?.visibility = View.VISIBLE
                    isInPipMode = false
                    scaleGestureDetector = binding?.aboutVideoDownload?.let { playerView ->
                        ScaleGestureDetector(
                            this@OfflineVideoWatchActivity,
                            CustomOnScaleGestureListener(playerView)
                        )
                    }
                    requestedOrientation =
                        ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR
                    window.setFlags(
                        WindowManager.LayoutParams.FLAG_FULLSCREEN,
                        WindowManager.LayoutParams.FLAG_FULLSCREEN
                    )

                }

            }
            compositeDisposable?.add(d)
        }
        imvCloseFullScreen?.let {
            val d = it.clicks().subscribe(){
                // Leaving fullscreen returns the container to a fixed height of 221 dp and puts
                // the details panel back.
                if (fullScreenFlag == true) {
                    fullScreenFlag = false
                    findViewById<FrameLayout>(R.id.flDownload).apply {
                        val layoutParams = layoutParams
                        // Converts dp to pixels. For example, a density of 2.0 gives 442 px and a
                        // density of 3.0 gives 663 px.
                        layoutParams.height =
                            (221 * this@OfflineVideoWatchActivity.resources.displayMetrics.density).toInt()
                        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                        this.layoutParams = layoutParams
                    }
                    findViewById<FrameLayout>(R.id.aboutVideoDownload).apply {
                        val layoutParams = layoutParams
                        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                        this.layoutParams = layoutParams
                    }
                    imvFullScreen?.visibility = View.VISIBLE
                    binding?.llOffline?.visibility = View.VISIBLE
                    imvCloseFullScreen?.visibility = View.GONE
                    imvZoom?.visibility = View.GONE
                    rllForwardBackward?.visibility = View.GONE
                    // The closed layout uses FILL, while entering fullscreen uses FIT.
                    binding?.aboutVideoDownload?.resizeMode =
                        AspectRatioFrameLayout.RESIZE_MODE_FILL
                    window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
                }
            }
            compositeDisposable?.add(d)
        }

        // Media3 calls this listener from its playback thread for each rendered frame. Posting to
        // the main looper moves the view update onto the UI thread, so the remaining-time text
        // refreshes once per frame.
        videoPlayer?.setVideoFrameMetadataListener { presentationTimeUs, releaseTimeNs,
                                                     format,
                                                     mediaFormat ->
            Handler(Looper.getMainLooper()).post {
                showRemainingTime()
            }
        }
        videoPlayer?.addListener(object : Player.Listener {
            override fun onPlaybackStateChanged(playbackState: Int) {
                super.onPlaybackStateChanged(playbackState)
                // When the video ends for a user with a stored token, the player stops and leaving
                // the app no longer opens PiP.
                if (playbackState == Player.STATE_ENDED
                    && PreferenceUtils.getToken(applicationContext).isNotEmpty()
                ) {
                    videoPlayer?.stop()
                    homeButtonPressed = false
                }
            }

            override fun onPositionDiscontinuity(
                oldPosition: Player.PositionInfo,
                newPosition: Player.PositionInfo,
                reason: Int
            ) {
                super.onPositionDiscontinuity(oldPosition, newPosition, reason)
                // A seek, including the seekTo in onResume, pauses the video and shows the overlay
                // while the video is playing. If it is already paused, nothing changes.
                if (logoFlag == false){
                    videoPaused()
                }

            }

            // A new media source, such as the one set on each rebuild, changes the timeline and
            // hides the logo overlay.
            override fun onTimelineChanged(timeline: Timeline, reason: Int) {
                super.onTimelineChanged(timeline, reason)
                Logger.e("here", "ere")
                fadeOut()
            }
        })

    }

    /**
     * All pause paths meet here. The overlay image fades in, the play icon is shown, and logoFlag
     * and isPlaying are set to mark the paused state.
     */
    private fun videoPaused(){
        logoFlag = true
        fadeIn()
        videoPlayer?.pause()
        imvPlay?.setImageResource(0)
        imvPlay?.setImageResource(R.drawable.ic_video_play)
        isPlaying = true
    }

    fun enterPIPMode() {
        // llOffline is hidden even on devices without PiP support, and in that case nothing else
        // happens.
        binding?.llOffline?.visibility = View.GONE
        if (packageManager?.hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE) == true) {
            // Saves the position and hides the controller before the request. onResume turns the
            // controller back on.
            videoPositionOffline = videoPlayer?.currentPosition ?: 0
            binding?.aboutVideoDownload?.useController = false
            // If the system refuses the request, about 30 ms later this checks the mode again.
            // If PiP is still off, the screen is left through onBackPressed.
            if (!enterPictureInPictureMode(PictureInPictureParams.Builder().build())) {
                Handler(Looper.getMainLooper()).postDelayed({
                    checkPIPPermission()
                }, 30)
            }
        }
    }

    /**
     * Runs from the delayed check in enterPIPMode. It copies the current mode into
     * isPIPModeEnabled and leaves the screen when PiP did not start.
     */
    fun checkPIPPermission() {
        isPIPModeEnabled = isInPictureInPictureMode

        if (!isInPictureInPictureMode) {
            onBackPressed()
        }
    }

    /**
     * The dialog cannot be cancelled, so only its two buttons close it. Remove asks the presenter
     * to delete the download, and cancel just dismisses.
     */
    private fun showDialogbox(activity: Activity) {
        val dialog = Dialog(activity)
        dialog.window
            ?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // This sets the activity window background, not the dialog's, which was made transparent
        // above.
        window.setBackgroundDrawableResource(R.color.white)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.custom_offline_video_remove_dialog)
        val removeButton = dialog.findViewById<TextView>(R.id.btnRemoveDownload)
        val cancelButton = dialog.findViewById<TextView>(R.id.btnCancelOffline)
        removeButton.setOnClickListener {
            removeVideoFromDownloads()
            dialog.dismiss()
        }
        cancelButton.setOnClickListener {
            dialog.dismiss()
        }
        dialog.show()
        // The size is set after show(), which stretches the dialog to full width with a height
        // that wraps its content.
        dialog.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

    }

    private fun sendToUnplugURL() {
        Router.navigateActivity(this, true, TheScienceActivity::class)
    }

    /**
     * Called from onCreate and from onResume. It keeps an existing player and only attaches it to
     * the view again, while the data source factory is built anew on each call.
     */
    private fun videoPlayerSetup() {
        if (videoPlayer == null) videoPlayer = ExoPlayer.Builder(this).build()
        binding?.aboutVideoDownload?.player = videoPlayer
        dataSourceFactory = DefaultDataSource.Factory(this)
        playVideo()
    }

    /**
     * The system calls this when the user leaves the screen, for example with Home. PiP starts
     * only if playback has not ended for a token holder and the user has not paused the video.
     */
    override fun onUserLeaveHint() {
        super.onUserLeaveHint()
        Logger.e("this is called", "here");
        if (homeButtonPressed == true && isPlaying == false) {
            enterPIPMode();
        }
    }

    /**
     * Does nothing while uri is null, for example when the file is missing or permission is still
     * pending.
     */
    private fun playVideo() {
        uri?.let {
            initializePlayer()
            // Start playback automatically only on first setup, not when resuming
            if (resumePlayString.equals(null)) {
                videoPlayer?.play()
            }
        }
    }

    /**
     * Wraps the file uri in a progressive source built from the DefaultDataSource factory. If the
     * factory or uri is null, no source is set, but prepare is still called.
     */
    private fun initializePlayer() {
        val videoSource: MediaSource? =
            dataSourceFactory?.let { uri?.let { it1 -> MediaItem.fromUri(it1) }
                ?.let { mediaItem ->
                    ProgressiveMediaSource.Factory(
                        it
                    ).createMediaSource(mediaItem)
                }
            }
        if (videoSource != null) {
            videoPlayer?.setMediaSource(videoSource)
        }
        videoPlayer?.prepare()
    }

    override fun showDeleteMessage(response: LikeResponse) {
        // A null message shows no toast.
        response.message?.let {
            val delete: String = it
            showToast(delete)
        }
    }

    /**
     * RESULT_OK is set and the screen finishes only when the file is actually deleted. The loading
     * dialog is hidden in every case.
     */
    override fun deleteSingleVideoFromDevice() {
        showLoading("Loading")
        // Builds the file name with the same rule as checkAndGetDownloadVideoPath, so it finds the
        // same file that was played.
        val video = (videoName ?: "").replace("[^a-zA-Z0-9 _]".toRegex(), "")
        val file = File(
            Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DOWNLOADS
            ), "$video.mp4"
        )
        // deleteRecursively deletes a plain file directly and returns true when it is gone.
        if (file.exists() && file.deleteRecursively()) {
                hideLoading()
                setResult(Activity.RESULT_OK)
                finish()
        } else {
            hideLoading()
        }
    }

    override fun showToast(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    /**
     * The same key is read back in onCreate and onRestoreInstanceState. The value is 0 when no
     * player exists.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putLong(OFFLINE_VIDEO_POSITION, videoPlayer?.currentPosition ?: 0L)
        println("Video Position in  saveInstance state ----------->${videoPlayer?.currentPosition}")
        super.onSaveInstanceState(outState)

    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        videoPositionOffline = savedInstanceState.getLong(OFFLINE_VIDEO_POSITION)
        println("Video Position in  restoreInstance ----------->${videoPositionOffline}")
    }

    override fun onPause() {
        // The position is taken before super.onPause so onResume can seek back to it.
        videoPositionOffline = videoPlayer?.currentPosition ?: 0L
        println("Video Position in  pause ----------->${videoPositionOffline}")
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Leaving the app may enter PiP again after any return to the screen.
        homeButtonPressed = true
        if (videoPositionOffline > 0 && !isInPipMode) {
            // Setting this before videoPlayerSetup keeps the re-prepared player paused; it then seeks
            // to the position saved in onPause or the PiP callback. A saved position of 0 skips
            // the rebuild.
            resumePlayString = "resume"
            videoPlayerSetup()
            videoPlayer?.seekTo(videoPositionOffline)
            println("Video Position in  resume ----------->${videoPositionOffline}")
        }
        // Turns the controller back on after enterPIPMode turned it off.
        binding?.aboutVideoDownload?.useController = true
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the player and detaches it from the view when the screen is destroyed.
        videoPlayer?.release()
        binding?.aboutVideoDownload?.player = null
        videoPlayer?.stop()
    }

    override fun onPictureInPictureModeChanged(
        isInPictureInPictureMode: Boolean,
        newConfig: Configuration
    ) {
        // Takes the position on every change, in both directions, so a later onResume seeks to the
        // moment PiP began or ended.
        videoPositionOffline = videoPlayer?.currentPosition ?: 0
        isInPipMode = isInPictureInPictureMode
        if (!isInPictureInPictureMode) {
            // Returning from PiP shows the details panel only outside fullscreen. The video is
            // always left paused, with the play icon showing.
            if (fullScreenFlag == false) binding?.llOffline?.visibility = View.VISIBLE
            videoPaused()
        } else {
            binding?.llOffline?.visibility = View.GONE
        }

        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig)
    }

    override fun onStop() {
        super.onStop()
        if(isInPipMode)
            // Stopping here and detaching the view means onResume must re-prepare and seek the
            // player.
            videoPlayer?.stop()
        // The view is detached and the player stopped on every stop, not only in PiP, so any
        // onResume with a saved position above 0 rebuilds it.
        binding?.aboutVideoDownload?.player = null
        videoPlayer?.stop()

    }

    override fun hideLoading() {
        // Does nothing if showLoading was never called.
        if (progressDialogHelper != null) {
            progressDialogHelper!!.dismiss()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Request code 1 matches the request made in isStoragePermissionGranted. When permission
        // is granted, the uri is resolved again and playback starts, automatically unless a resume
        // has already set resumePlayString.
        if (requestCode == 1 && grantResults.isNotEmpty()
            && grantResults[0] == PackageManager.PERMISSION_GRANTED
        ) {
            checkAndGetDownloadVideoPath()
            playVideo()
        }
    }

    override fun showLoading(message: String) {
        // Creates the helper once and reuses it for every later call.
        if (progressDialogHelper == null) {
            progressDialogHelper = ProgressDialogHelper(this)
        }
        progressDialogHelper!!.show(message)
    }
    /**
     * Has a side effect: when permission is missing, it starts the system request and returns
     * false at once. The user's answer arrives later in onRequestPermissionsResult.
     */
    fun isStoragePermissionGranted(): Boolean {
        return if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            == PackageManager.PERMISSION_GRANTED
        ) {
            Log.e("Permission ", "Permission is granted")
            true
        } else {
            Log.e("Permission ", "Permission is revoked")
            ActivityCompat.requestPermissions(
                this,
                arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                1
            )
            false
        }
    }

    private fun fadeIn() {
        val animation: Animation = AnimationUtils.loadAnimation(
            applicationContext,
            R.anim.fade_in
        )
        // The overlay image ivUnPlugMedidation is shown while paused and hidden again by fadeOut
        // when playback resumes.
        binding?.ivUnPlugMedidation?.startAnimation(animation)
        binding?.ivUnPlugMedidation?.visibility = View.VISIBLE
    }

    private fun fadeOut() {
        val animation: Animation = AnimationUtils.loadAnimation(
            applicationContext,
            R.anim.fade_out
        )
        binding?.ivUnPlugMedidation?.startAnimation(animation)
        binding?.ivUnPlugMedidation?.visibility = View.GONE
    }
    /**
     * Formats the remaining time as minutes and seconds within the hour, so whole hours are
     * dropped.
     */
    private fun showRemainingTime() {
        // Get the remaining time in milliseconds
        val durationMs = videoPlayer?.let { it.duration - it.currentPosition }
        // Shows the raw millisecond count first. The text below replaces it whenever a player
        // exists.
        remTime?.setText(durationMs.toString())
        if (durationMs != null) {
            // Example: a duration of 3,725,000 ms at position 0 leaves 3,725,000 ms. Minutes are
            // 62 − 60 = 2 and seconds are 3725 − 3720 = 5, which gives "02:05".
            val minutes = TimeUnit.MILLISECONDS.toMinutes(durationMs) -
                    TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(durationMs))
            val seconds = TimeUnit.MILLISECONDS.toSeconds(durationMs) -
                    TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(durationMs))

            val timeString = String.format("%02d:%02d", minutes, seconds)
            remTime?.setText(timeString)
        }
    }
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Check the device orientation and update PlayerView's resizeMode accordingly
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // Set the resizeMode to resize_mode_fill for landscape orientation
            binding?.aboutVideoDownload?.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FILL
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            // Set the resizeMode to resize_mode_fit for portrait orientation
            binding?.aboutVideoDownload?.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIT
        }
    }
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Volume down mutes completely and volume up restores full volume, each matching the
        // on-screen volume icon. Volume keys are reported as handled here.
        if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
            videoPlayer?.volume = 0f
            imvVolume?.setImageResource(R.drawable.ic_volume_off)
            volumeFlag = false
        }
        // Because both volume keys are consumed, the activity handles them instead of the usual
        // system volume change.
        if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN || keyCode == KeyEvent.KEYCODE_VOLUME_UP) return true
        return super.onKeyDown(keyCode, event)
    }
    /**
     * Volume up acts when the key is released, while volume down acts when it is pressed. Both
     * reset the same volumeFlag used by the on-screen volume toggle.
     */
    override fun onKeyUp(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
            videoPlayer?.volume = 1f
            imvVolume?.setImageResource(R.drawable.ic_volume_up)
            volumeFlag = true
        }
        if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN || keyCode == KeyEvent.KEYCODE_VOLUME_UP) return true
        return super.onKeyUp(keyCode, event)
    }

    companion object {
        /**
         * Bundle key under which the playback position in milliseconds is saved and restored.
         */
        const val OFFLINE_VIDEO_POSITION = "OfflineVideoWatchActivity.POSITION"
    }

}
