/*
 * Shows an about screen that streams one video in an ExoPlayer with custom controls, plus buttons
 * that open other screens. onCreate builds the player and prepares the media, then wires the
 * controls; tapping the cover view starts playback. The playback position lives in
 * videoPositionAbout: onPause, PiP changes and saved state write it, and onResume reads it to
 * re-prepare and seek after onStop has stopped the player. The flags isInPipMode and
 * isNextClicked, shared by onStop, onResume and onUserLeaveHint, decide whether leaving the screen
 * stops playback, switches to picture-in-picture or leaves the player running. videoPlayerSetup
 * must run before onClickListen, because the control views and the player it wires are null until
 * that lookup.
 */
package com.sellatix.meditation.feature.landing.settings.about

import android.app.PictureInPictureParams
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.enableEdgeToEdge
import androidx.core.net.toUri
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.common.Timeline
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import androidx.media3.ui.AspectRatioFrameLayout
import com.jakewharton.rxbinding3.view.clicks
import com.sellatix.meditation.R
import com.sellatix.meditation.databinding.ActivityAboutBinding
import com.sellatix.meditation.feature.landing.settings.about.thescience.TheScienceActivity
import com.sellatix.meditation.feature.landing.settings.support.HelpCenterActivity
import com.sellatix.meditation.feature.shared.auth.privacypolicy.PrivacyPolicyActivity
import com.sellatix.meditation.feature.shared.auth.termsandcondition.TermsAndConditionsActivity
import com.sellatix.meditation.feature.shared.base.BaseActivity
import com.sellatix.meditation.utils.extensions.OnViewClickListener
import com.sellatix.meditation.utils.extensions.applyEdgeToEdgePadding
import com.sellatix.meditation.utils.extensions.onClickListener
import com.sellatix.meditation.utils.extensions.throttle
import com.sellatix.meditation.utils.util.CustomOnScaleGestureListener
import com.sellatix.meditation.utils.util.Logger
import java.util.concurrent.TimeUnit

/**
 * Screen bound to BaseActivity through AboutView and AboutPresenter; createPresenter supplies a
 * new presenter each time it is called.
 */
class AboutActivity : BaseActivity<AboutView, AboutPresenter>(), View.OnClickListener {
    private var binding: ActivityAboutBinding? = null

    companion object {
        /**
         * Bundle key for the playback position in milliseconds, written in onSaveInstanceState and
         * read back in onCreate and onRestoreInstanceState.
         */
        const val ABOUT_VIDEO_POSITION = "AboutActivity.POSITION"
    }

    /**
     * True from a play action until onVideoPause; onUserLeaveHint enters picture-in-picture only
     * while it is true.
     */
    private var isPlaying: Boolean? = false
    private var fullScreenFlag: Boolean? = false
    private var videoPlayer: ExoPlayer? = null
    private var dataSourceFactory: DefaultDataSource.Factory? = null
    private var scaleGestureDetector: ScaleGestureDetector? = null
    private var videoPositionAbout: Long = 0L
    /**
     * True means full volume (1f); the volume button toggles between 1f and 0f and swaps the icon
     * to match.
     */
    private var volumeFlag: Boolean? = true
    private var isPIPModeEnabled: Boolean = true
    /**
     * Set to true once the user pauses. While it is false, every position discontinuity, such as a
     * seek, pauses the video.
     */
    private var logoFlag: Boolean? = false
    private var videoUrl: String =
        "https://d22v1938gak2o8.cloudfront.net/-ACAME00ce3b4df8/-ACAME00ce3b4df8_640_360.mp4"
    /**
     * Mirrors the system picture-in-picture state. While it is true, onStop keeps the player
     * running and onResume skips re-preparing.
     */
    private var isInPipMode: Boolean = false
    /**
     * Set when another screen is opened from here, so onStop keeps the player and onUserLeaveHint
     * does not enter PiP; onResume clears it.
     */
    private var isNextClicked: Boolean = false

    //ui
    private var imvPlay: ImageView? = null
    private var imvFullScreen: ImageView? = null
    private var imvCloseFullScreen: ImageView? = null
    private var imvVolume: ImageView? = null
    private var rllForwardBackward: RelativeLayout? = null
    private var imvResize: ImageView? = null
    private var imvDetach: ImageView? = null
    private var imvZoom: ImageView? = null
    private var remTime: TextView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAboutBinding.inflate(layoutInflater)

        enableEdgeToEdge()
        setContentView(binding?.root)
        binding?.root?.applyEdgeToEdgePadding()
        videoPlayerSetup()
        onClickListen()
        // Restored after setup, so the position is used only by onResume's re-prepare-and-seek.
        if (savedInstanceState != null) {
            videoPositionAbout =
                savedInstanceState.getLong(ABOUT_VIDEO_POSITION)
        }
    }

    /**
     * Feeds each touch that reaches the activity to the pinch detector. The detector stays null
     * until fullscreen is first entered, so pinching does nothing before then.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        super.onTouchEvent(event)
        scaleGestureDetector?.onTouchEvent(event)
        return true
    }

    /**
     * Terms and privacy go through the shared click helper, and the remaining views route to
     * onClick. initPlayerButton runs last because its RxBinding clicks() subscriptions install
     * their own click listeners on the player controls, taking the place of the ones set just
     * above.
     */
    private fun onClickListen() {
        onClickListener(binding?.btnTerms, object : OnViewClickListener {
            override fun onClicked(context: Context) {
                startActivity(Intent(this@AboutActivity, TermsAndConditionsActivity::class.java))
            }
        })

        onClickListener(binding?.btnPrivacyPolicy, object : OnViewClickListener {
            override fun onClicked(context: Context) {
                val intent = Intent(this@AboutActivity, PrivacyPolicyActivity::class.java)
                startActivity(intent)
            }
        })

        binding?.ivPlay?.setOnClickListener(this)
        binding?.imvBackAbout?.setOnClickListener(this)
        binding?.btnTheScience?.setOnClickListener(this)
        binding?.btnFAQ?.setOnClickListener(this)
        imvPlay?.setOnClickListener(this)
        imvFullScreen?.setOnClickListener(this)
        imvCloseFullScreen?.setOnClickListener(this)
        imvVolume?.setOnClickListener(this)
        binding?.clPlay?.setOnClickListener(this)
        imvResize?.setOnClickListener(this)
        imvDetach?.setOnClickListener(this)
        imvZoom?.setOnClickListener(this)
        initPlayerButton()
    }

    override fun onClick(v: View?) {
        // Hides the cover views, then re-prepares the media before playing. setMediaSource resets
        // the position, so this tap always starts the video from the beginning.
        if (v == binding?.clPlay) {
            binding?.clPlay?.visibility = View.INVISIBLE
            binding?.ivUnplugMed?.visibility = View.GONE
            binding?.tv2min?.visibility = View.GONE
            binding?.ivPlayImage?.visibility = View.GONE
            binding?.ivMorning?.visibility = View.GONE
            playVideo()
            videoPlayer?.play()
            isPlaying = true

        } else if (v == binding?.btnTheScience) {
            sendToUnplugURL()
        } else if (v == binding?.btnFAQ) {
            // Marking navigation keeps onStop from stopping the player and stops onResume from
            // re-preparing and seeking when the user comes back.
            isNextClicked = true
            val intent = Intent(this@AboutActivity, HelpCenterActivity::class.java)
            startActivity(intent)
        } else if (v == binding?.imvBackAbout) {
            onBackPressed()
        }
    }

    private fun initPlayerButton() {
        // Play/pause toggle. When paused, it hides the logo overlay, plays, shows the pause icon
        // and clears logoFlag, so a later seek pauses again; otherwise it pauses through
        // onVideoPause.
        imvPlay?.clicks()?.subscribe {
            if (isPlaying == false) {
                fadeOut()
                videoPlayer?.play()
                imvPlay?.setImageResource(0)
                imvPlay?.setImageResource(R.drawable.ic_pause)
                isPlaying = true
                logoFlag = false
            } else {
                onVideoPause()
            }
        }?.let { compositeDisposable?.add(it) }

        // Detach button asks for picture-in-picture through enterPIPMode.
        imvDetach?.clicks()?.throttle()?.subscribe {
            enterPIPMode()
        }?.let { compositeDisposable?.add(it) }

        // Mutes by setting the player volume to 0f, and unmutes with 1f; volumeFlag records which
        // of the two is current.
        imvVolume?.clicks()?.subscribe {
            if (volumeFlag == true) {
                videoPlayer?.volume = 0f
                imvVolume?.setImageResource(R.drawable.ic_volume_off)
                volumeFlag = false
            } else {
                videoPlayer?.volume = 1f
                imvVolume?.setImageResource(R.drawable.ic_volume_up)
                volumeFlag = true
            }
        }?.let { compositeDisposable?.add(it) }

        // Zoom and resize swap each other's visibility so only one shows at a time: zoom crops the
        // video to fill the view, resize fits it inside.
        imvZoom?.clicks()?.subscribe {
            imvResize?.visibility = View.VISIBLE
            imvZoom?.visibility = View.GONE
            binding?.aboutVideo?.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_ZOOM
        }?.let { compositeDisposable?.add(it) }

        imvResize?.clicks()?.subscribe {
            imvResize?.visibility = View.GONE
            imvZoom?.visibility = View.VISIBLE
            binding?.aboutVideo?.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIT
        }?.let { compositeDisposable?.add(it) }

        // Enters fullscreen only when not already in it. It stretches flAboutPos to match its
        // parent, hides the page content, swaps the fullscreen and close buttons, shows the seek
        // and zoom controls, lets the sensor pick the orientation and sets the window fullscreen
        // flag.
        imvFullScreen?.clicks()?.subscribe {
            if (fullScreenFlag != true) {
                fullScreenFlag = true
                binding?.aboutVideo?.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIT
                val layout = findViewById<FrameLayout>(R.id.flAboutPos)
                val params_layout = layout.layoutParams
                params_layout.width = ViewGroup.LayoutParams.MATCH_PARENT
                params_layout.height = ViewGroup.LayoutParams.MATCH_PARENT
                layout.layoutParams = params_layout
                binding?.llAbout?.visibility = View.GONE
                imvFullScreen?.visibility = View.GONE
                imvCloseFullScreen?.visibility = View.VISIBLE
                rllForwardBackward?.visibility = View.VISIBLE
                imvZoom?.visibility = View.VISIBLE
                isInPipMode = false
                // Pinch detector bound to the player view; the lambda parameter named videoPlayer
                // is binding.aboutVideo, not the ExoPlayer.
                scaleGestureDetector =
                    binding?.aboutVideo?.let { videoPlayer ->
                        ScaleGestureDetector(
                            this,
                            CustomOnScaleGestureListener(videoPlayer)
                        )
                    }
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR
                window.setFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN
                )
            }
        }?.let { compositeDisposable?.add(it) }

        // Leaves fullscreen only when the flag is true. It restores the frame to a fixed height,
        // makes the player view fill that frame, swaps the buttons back, shows the page content,
        // uses fill mode and clears the window fullscreen flag.
        imvCloseFullScreen?.clicks()?.subscribe {
            fullScreenFlag?.let { flag ->
                if (flag) {
                    fullScreenFlag = false
                    val layout = findViewById<FrameLayout>(R.id.flAboutPos)
                    val params_layout = layout.layoutParams
                    // Converts 221 dp to pixels, with toInt truncating the result: density 3.0
                    // gives 663 px, and density 2.75 gives 607.75, truncated to 607.
                    val height = (221 * resources.displayMetrics.density).toInt()
                    params_layout.height = height

                    params_layout.width = ViewGroup.LayoutParams.MATCH_PARENT
                    layout.layoutParams = params_layout

                    val layout_1 = findViewById<FrameLayout>(R.id.aboutVideo)
                    val params = layout_1.layoutParams
                    params.height = ViewGroup.LayoutParams.MATCH_PARENT
                    params.width = ViewGroup.LayoutParams.MATCH_PARENT
                    layout_1.layoutParams = params

                    imvFullScreen?.visibility = View.VISIBLE
                    imvCloseFullScreen?.visibility = View.GONE
                    imvZoom?.visibility = View.GONE
                    rllForwardBackward?.visibility = View.GONE
                    binding?.llAbout?.visibility = View.VISIBLE
                    binding?.aboutVideo?.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FILL
                    window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)

                }
            }
        }?.let { compositeDisposable?.add(it) }

        // ExoPlayer calls this for each rendered frame on its playback thread, so the
        // remaining-time text update is posted to the main looper, where views may be touched.
        videoPlayer?.setVideoFrameMetadataListener { presentationTimeUs, releaseTimeNs, format, mediaFormat ->
            Handler(Looper.getMainLooper()).post {
                showRemainingTime()
            }
        }

        videoPlayer?.addListener(object : Player.Listener {

            // Hides the logo overlay whenever the timeline changes, for example after a media
            // source is set and prepared.
            override fun onTimelineChanged(timeline: Timeline, reason: Int) {
                super.onTimelineChanged(timeline, reason)
                Logger.e("here", "ere")
                fadeOut()

            }

            override fun onPlaybackStateChanged(state: Int) {
                super.onPlaybackStateChanged(state)
                // token comes from BaseActivity. On end the cover views come back and the position
                // resets to 0, so onResume will not re-prepare and seek.
                if (state == Player.STATE_ENDED && token.isNotEmpty()) {
                    binding?.clPlay?.visibility = View.VISIBLE
                    binding?.ivUnplugMed?.visibility = View.VISIBLE
                    binding?.tv2min?.visibility = View.VISIBLE
                    binding?.ivPlayImage?.visibility = View.VISIBLE
                    binding?.ivMorning?.visibility = View.VISIBLE
                    videoPositionAbout = 0L
                    videoPlayer?.stop()
                }
            }

            // Any jump in position, such as a seek from the controller, pauses playback and shows
            // the overlay, unless the user has already paused.
            override fun onPositionDiscontinuity(
                oldPosition: Player.PositionInfo,
                newPosition: Player.PositionInfo,
                reason: Int
            ) {
                super.onPositionDiscontinuity(oldPosition, newPosition, reason)
                if (logoFlag == false) {
                    onVideoPause()
                }
            }
        })
    }

    /**
     * Remaining time is duration minus current position in ms, shown as mm:ss with minutes taken
     * modulo an hour and seconds modulo a minute. For example, 125400 ms gives 2 min and 125 − 120
     * = 5 s, so "02:05"; 3725000 ms gives 62 − 60 = 2 min and 5 s, so also "02:05", because the
     * hours are dropped.
     */
    private fun showRemainingTime() {
        val remain = videoPlayer?.let { it.duration - it.currentPosition }
        remTime?.text = remain.toString()

        val remainingTime: Long? =
            videoPlayer?.let { it.duration - it.currentPosition }

        remainingTime?.let {
            remTime?.apply {
                text = String.format(
                    "%02d:%02d",
                    TimeUnit.MILLISECONDS.toMinutes(it) -
                            TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(it)),

                    TimeUnit.MILLISECONDS.toSeconds(it) -
                            TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(it))
                )
            }
        }
    }

    /**
     * Called when the user leaves the screen, for example by pressing home; the video goes to
     * picture-in-picture only if it is playing and no in-app screen was opened.
     */
    override fun onUserLeaveHint() {
        super.onUserLeaveHint()
        if (isPlaying == true && !isNextClicked) {
            enterPIPMode()
        }
    }

    /**
     * Marks the pause as the user's, so later discontinuities do not call this again; it then
     * shows the overlay, pauses and shows the play icon.
     */
    private fun onVideoPause() {
        logoFlag = true
        fadeIn()
        videoPlayer?.pause()
        imvPlay?.setImageResource(0)
        imvPlay?.setImageResource(R.drawable.ic_video_play)
        isPlaying = false

    }

    /**
     * Sets isNextClicked before starting the science screen, so onStop keeps the player running.
     */
    private fun sendToUnplugURL() {
        isNextClicked = true
        val intent = Intent(this@AboutActivity, TheScienceActivity::class.java)
        startActivity(intent)
    }


    /**
     * Looks up the controls inside the player view, then builds the player and attaches it. The
     * data source factory must exist before playVideo, because initializePlayer skips setting the
     * source when the factory is null. The media is prepared here but not started.
     */
    private fun videoPlayerSetup() {
        // Controls live inside the player view's custom controller layout
        imvPlay = binding?.aboutVideo?.findViewById(R.id.imvPlay)
        imvFullScreen = binding?.aboutVideo?.findViewById(R.id.imvFullScreen)
        imvCloseFullScreen = binding?.aboutVideo?.findViewById(R.id.imvCloseFullScreen)
        imvVolume = binding?.aboutVideo?.findViewById(R.id.imvVolume)
        imvResize = binding?.aboutVideo?.findViewById(R.id.imvResize)
        imvDetach = binding?.aboutVideo?.findViewById(R.id.imvDetach)
        imvZoom = binding?.aboutVideo?.findViewById(R.id.imvZoom)
        rllForwardBackward = binding?.aboutVideo?.findViewById(R.id.rllForwardBackward)
        remTime = binding?.aboutVideo?.findViewById(R.id.remTime)

        videoPlayer = ExoPlayer.Builder(this).build()
        binding?.aboutVideo?.player = videoPlayer
        dataSourceFactory = DefaultDataSource.Factory(this)
        playVideo()
    }

    private fun playVideo() {
        initializePlayer(videoUrl)
    }

    /**
     * Wraps the URI in a progressive media source built on the data source factory. prepare runs
     * even when no source was set.
     */
    private fun initializePlayer(path: String) {
        val media = dataSourceFactory?.let {
            MediaItem.fromUri(path.toUri())
                .let { mediaItem ->
                    ProgressiveMediaSource.Factory(it).createMediaSource(
                        mediaItem
                    )
                }
        }
        if (media != null) {
            videoPlayer?.setMediaSource(media)
        }
        videoPlayer?.prepare()
    }

    override fun createPresenter(): AboutPresenter {
        return AboutPresenter()
    }

    /**
     * Saves the current position so that a recreated activity can seek back to it through
     * onResume.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putLong(
            ABOUT_VIDEO_POSITION,
            videoPlayer?.currentPosition!!
        )
        super.onSaveInstanceState(outState)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        videoPositionAbout = savedInstanceState.getLong(ABOUT_VIDEO_POSITION)
    }

    override fun onPause() {
        // Saved for onResume, which seeks a re-prepared player back to this point.
        videoPositionAbout = videoPlayer?.currentPosition!!
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // onStop stops the player unless in PiP or another screen was opened from here, so the
        // player is prepared again and seeked back. A zero position means nothing was played yet
        // or playback ended, so nothing is prepared again.
        if (videoPositionAbout > 0 && !isInPipMode && !isNextClicked) {
            playVideo()
            videoPlayer?.seekTo(videoPositionAbout)
        }
        // Restores the controller, which enterPIPMode hides while in picture-in-picture.
        binding?.aboutVideo?.useController = true
        // Cleared after the check above, so the next time the user leaves, the player is stopped
        // as usual.
        isNextClicked = false
    }

    override fun onDestroy() {
        super.onDestroy()
        videoPlayer?.release()
        binding?.aboutVideo?.player = null
        videoPlayer?.stop()
    }

    override fun onPictureInPictureModeChanged(
        isInPictureInPictureMode: Boolean,
        newConfig: Configuration
    ) {
        // Keeps the position current for onResume, which may re-prepare the player.
        videoPositionAbout = videoPlayer?.currentPosition!!
        isInPipMode = isInPictureInPictureMode

        // On leaving PiP, the page content comes back unless the screen is in fullscreen, and
        // playback is paused.
        if (!isInPictureInPictureMode) {
            if (fullScreenFlag == false) {
                binding?.llAbout?.visibility = View.VISIBLE
            }
            onVideoPause()
        } else {
            // In PiP only the video should show, so the page content is hidden.
            binding?.llAbout?.visibility = View.GONE
        }
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig)
    }

    /**
     * Hides the page content first. The PiP request is made only when the device reports the
     * picture-in-picture feature.
     */
    private fun enterPIPMode() {
        binding?.llAbout?.visibility = View.GONE
        if (packageManager
                .hasSystemFeature(
                    PackageManager.FEATURE_PICTURE_IN_PICTURE
                )
        ) {
            // Records the position and hides the controller; onResume turns the controller back
            // on.
            videoPositionAbout = videoPlayer?.currentPosition!!
            binding?.aboutVideo?.useController = false
            // Leave the screen if the system refuses PiP (e.g. disabled by the user)
            if (!enterPictureInPictureMode(PictureInPictureParams.Builder().build())) {
                // Checks again 30 ms later whether the activity is in PiP.
                Handler().postDelayed({
                    checkPIPPermission()
                }, 30)
            }
        }
    }

    /**
     * If the activity is still not in picture-in-picture, it leaves the screen with a back action.
     */
    private fun checkPIPPermission() {
        isPIPModeEnabled = isInPictureInPictureMode
        if (!isInPictureInPictureMode) {
            onBackPressed()
        }
    }

    /**
     * Stops playback when the screen is hidden normally; onResume re-prepares and seeks to the
     * saved position. In PiP, or when another screen was opened from here, the player is kept.
     */
    override fun onStop() {
        super.onStop()
        if (!isInPipMode && !isNextClicked) {
            videoPlayer?.stop()
        }
    }

    /**
     * Fades in the logo overlay, ivUnplugMedAbout, and leaves it visible once the animation ends.
     */
    private fun fadeIn() {
        val animationFadeIn: Animation =
            AnimationUtils.loadAnimation(applicationContext, R.anim.fade_in)
        binding?.ivUnplugMedAbout?.startAnimation(animationFadeIn)
        binding?.ivUnplugMedAbout?.visibility = View.VISIBLE
    }

    /**
     * Fades out the same overlay and sets it to GONE, so it takes no layout space.
     */
    private fun fadeOut() {
        val fadeOut: Animation =
            AnimationUtils.loadAnimation(
                applicationContext,
                R.anim.fade_out
            )
        binding?.ivUnplugMedAbout?.startAnimation(fadeOut)
        binding?.ivUnplugMedAbout?.visibility = View.GONE
    }

    /**
     * Landscape fills the view with the video and portrait fits it inside; any other orientation
     * leaves the resize mode unchanged.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            binding?.aboutVideo?.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FILL
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            binding?.aboutVideo?.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIT
        }
    }



}
