/*
 * Loads a video with its comments, like state and download state, and plays it through the player
 * that VideoService hands back on binding. When a session ends, it runs watch-history, record,
 * stat and badge steps before opening VideoEndedActivity. A locked time or topic goes to the
 * paywall before anything else is set up. Otherwise getVideo starts the binding, and the
 * connection attaches the player, a VideoPlayerListener given this activity, and the once-a-second
 * progressTracker. The public playback fields are also updated by progressTracker and
 * goToVideoEndActivity, and ended keeps the end sequence to one run. A weak static reference
 * serves getInstance.
 */
package com.sellatix.meditation.feature.landing.today.video

import android.app.Activity
import android.app.PictureInPictureParams
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.ServiceConnection
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.media3.exoplayer.ExoPlayer
import com.sellatix.meditation.R
import com.sellatix.meditation.databinding.ActivityVideoPlayerBinding
import com.sellatix.meditation.feature.backgroundaudio.VideoService
import com.sellatix.meditation.feature.landing.today.comment.CommentActivity
import com.sellatix.meditation.feature.landing.today.info.InfoFragment
import com.sellatix.meditation.feature.landing.today.playlist.PlaylistFragment
import com.sellatix.meditation.feature.landing.today.postMeditation.VideoEndedActivity
import com.sellatix.meditation.feature.paywall.NewPayWallActivity
import com.sellatix.meditation.feature.shared.adapter.VideoCommentAdapter
import com.sellatix.meditation.feature.shared.auth.login.LoginActivity
import com.sellatix.meditation.feature.shared.base.BaseActivity
import com.sellatix.meditation.feature.shared.model.request.stat.AddStat
import com.sellatix.meditation.feature.shared.model.request.video.DownloadVideoRequest
import com.sellatix.meditation.feature.shared.model.response.MessageResponse
import com.sellatix.meditation.feature.shared.model.response.comment.VideoComment
import com.sellatix.meditation.feature.shared.model.response.coursedetails.CourseDetailsResponse
import com.sellatix.meditation.feature.shared.model.response.like.LikeResponse
import com.sellatix.meditation.feature.shared.model.response.offlineVideo.OfflineVideo
import com.sellatix.meditation.feature.shared.model.response.playlist.PlaylistModel
import com.sellatix.meditation.feature.shared.model.response.playlist.PlaylistWatchCompleted
import com.sellatix.meditation.feature.shared.model.response.playlist.VideoPlayList
import com.sellatix.meditation.feature.shared.model.response.stat.AddStatResponseV2
import com.sellatix.meditation.feature.shared.model.response.video.VideoById
import com.sellatix.meditation.feature.shared.profile.badge.BadgeRewardDialog
import com.sellatix.meditation.feature.shared.profile.badge.badgemodel.NextBadge
import com.sellatix.meditation.feature.shared.profile.badge.badgemodel.UserBadge
import com.sellatix.meditation.feature.shared.profile.badge.badgemodel.WatchHistory
import com.sellatix.meditation.feature.shared.profile.badge.badgemodel.WatchHistoryResponse
import com.sellatix.meditation.utils.router.Router
import com.sellatix.meditation.utils.util.DateTime
import com.sellatix.meditation.utils.util.GlobalUtils
import com.sellatix.meditation.utils.util.Logger
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref

/**
 * The player. It loads the video and its comments, binds VideoService (which owns the ExoPlayer,
 * so sound goes on in the background with a media notification) and records the watch while it
 * plays. Locked content goes to the paywall instead.
 */
class VideoActivity : BaseActivity<VideoView, VideoPresenter>(), VideoView {

    var binding: ActivityVideoPlayerBinding? = null
    /**
     * This is set from VideoService's binder on connect and cleared on disconnect. Until then the
     * play, pause, volume and progress code skip silently.
     */
    var videoPlayer: ExoPlayer? = null

    // Playback state that VideoPlayerListener reads and writes.
    var videoBuffering: Boolean? = false
    var isFirstBuffer: Boolean? = false
    var startTimeStamp: Long? = null
    var endTimeStamp: Long? = null
    /**
     * While this is null, sendCurrentTotalWatchTime sends nothing. Its value also forms each
     * history key as videoId-start, so all sends of one session share that key.
     */
    var videoPlaybackStartTime: String? = null
    /**
     * This serves as the fallback end position when the player has no positive duration. It is
     * also the length sent in WatchHistory and in AddStat.
     */
    var totalVideoLengthSeconds: Int = 0
    /**
     * A running total rather than a per-interval amount: successive sends carry, for example, 61,
     * then 119, then the final total.
     */
    var totalWatchDurationSeconds: Int = 0
    /**
     * Holds the position in milliseconds at which seconds were last counted into the total above.
     */
    var lastRecordedPosition: Long = 0
    /**
     * The interval is one minute in milliseconds; the first count falls due at 60,000 ms.
     */
    val watchHistoryInterval: Long = 60_000
    var nextRecordPosition: Long = watchHistoryInterval
    /**
     * Set when onVideoPause shows the logo overlay. While it is set, the play button always
     * resumes, whatever isPlaying reports.
     */
    var logoFlag: Boolean? = false

    // Extras, as the callers send them.
    private var videoId: Int? = null
    /**
     * Only the value "course" is tested here, to fetch the course title for the toolbar.
     */
    private var from: String? = null
    private var check: String? = null
    private var playListId: Int? = null
    private var featuredCourseId: Int? = null
    private var videoListPosition: Int = 0
    /**
     * Kept as a string that defaults to "false", and passed as-is to VideoCommentAdapter.
     */
    private var sleep: String = "false"
    private var timeOrTopicId: Int? = null
    /**
     * When true, onCreate opens the paywall and returns before any view, receiver or load is set
     * up.
     */
    private var timeOrTopicIsLocked: Boolean = false

    private var video: VideoById? = null
    /**
     * getLike flips this on each answer without reading the answer, so it must start from the
     * value getVideo gives.
     */
    private var isLiked: Boolean = false
    private var isDownloaded: Boolean = false
    private var fullScreenFlag: Boolean = false
    /**
     * Set once by goToVideoEndActivity. Any getVideo that arrives afterwards neither redraws the
     * screen nor binds again.
     */
    private var ended: Boolean = false
    /**
     * The adapter holds this same list, so it is refilled in place and never replaced.
     */
    private val commentList: MutableList<VideoComment> = mutableListOf()
    private var commentAdapter: VideoCommentAdapter? = null

    private var imvPlay: ImageView? = null
    private var imvFullScreen: ImageView? = null
    private var imvCloseFullScreen: ImageView? = null
    private var imvVolume: ImageView? = null
    private var remTime: TextView? = null

    /**
     * True only when bindService reported success. It blocks a second bind and decides whether
     * onDestroy unbinds and stops the service.
     */
    private var serviceBound = false
    /**
     * Uses the main looper, so progressTracker runs on the UI thread and can touch the views and
     * the player.
     */
    private val handler = Handler(Looper.getMainLooper())

    private val serviceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
            // A binder of any other type ends the callback here, and nothing is attached.
            val player = (service as? VideoService.VideoServiceBinder)?.getExoPlayerInstance()
                ?: return
            videoPlayer = player
            binding?.todayVideo?.player = player
            // The listener receives this activity, so it works on the public playback fields.
            player.addListener(VideoPlayerListener(this@VideoActivity))
            // Starts the one-second loop. It reschedules itself until it is removed in
            // goToVideoEndActivity or onDestroy.
            handler.post(progressTracker)
        }

        override fun onServiceDisconnected(name: ComponentName?) {
            // With the player gone, the next progressTracker run returns before rescheduling. The
            // loop therefore stops, and only a new connection starts it again.
            videoPlayer = null
        }
    }

    /** Mirrors the play state that VideoService reports through its notification. */
    private val playPauseReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // The receiver is registered only for the PAUSE action; the state travels in the extra
            // keyed PLAY. Any value other than "PLAY", including a missing extra, shows the play
            // icon.
            val playing = intent?.getStringExtra(PLAY) == PLAY
            imvPlay?.setImageResource(if (playing) R.drawable.ic_pause else R.drawable.ic_video_play)
        }
    }

    /** Once a second: counts each whole interval played into the watch history, shows time left. */
    private val progressTracker = object : Runnable {
        override fun run() {
            // No player means no rescheduling, so the loop ends here.
            val position = videoPlayer?.currentPosition ?: return
            if (position >= nextRecordPosition) {
                // Adds whole seconds since the last count and drops the fraction. Going from 0 to
                // 61,500 ms adds 61, and a later tick at 120,300 ms adds 58.
                totalWatchDurationSeconds += ((position - lastRecordedPosition) / 1000).toInt()
                lastRecordedPosition = position
                // Moves the threshold to the next whole interval after the current position. For
                // example, 61,500 gives 120,000 and 120,300 gives 180,000, so each interval is
                // counted once however late the tick lands.
                nextRecordPosition = (position / watchHistoryInterval + 1) * watchHistoryInterval
                sendCurrentTotalWatchTime()
            }
            showRemainingTime()
            // Reposting from inside run keeps the loop alive with a single initial post.
            handler.postDelayed(this, 1000)
        }
    }

    /**
     * Registered as a field initializer, before onCreate, because the result API requires
     * registration before the activity starts. The returned list under "addComment" replaces the
     * shown comments.
     */
    private val commentLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            @Suppress("DEPRECATION")
            result.data?.getParcelableArrayListExtra<VideoComment>("addComment")?.let {
                getComments(it)
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set before the lock check, so getInstance also returns an activity that is about to
        // leave for the paywall.
        instance = WeakReference(this)
        binding = ActivityVideoPlayerBinding.inflate(layoutInflater)
        setContentView(binding?.root)
        // Must run before the lock check and before initViews, which reads sleep.
        readExtras(intent)
        if (timeOrTopicIsLocked) {
            Router.navigateActivity(this, true, NewPayWallActivity::class)
            return
        }
        initViews()
        // This pairs with the unregister in onDestroy.
        LocalBroadcastManager.getInstance(this)
            .registerReceiver(playPauseReceiver, IntentFilter(PAUSE))
        loadVideo()
    }

    override fun createPresenter(): VideoPresenter = VideoPresenter()

    private fun readExtras(intent: Intent) {
        // Reading through the bundle with as? gives null for a missing or non-Int value, where
        // getIntExtra would give a default.
        videoId = intent.extras?.get("videoId") as? Int
        from = intent.getStringExtra("from")
        check = intent.getStringExtra("check")
        playListId = intent.extras?.get("playListId") as? Int
        featuredCourseId = intent.extras?.get("featuredCourseId") as? Int
        // Unlike the ids above, a missing position becomes 0.
        videoListPosition = intent.getIntExtra("videoListPosition", 0)
        sleep = intent.getStringExtra("sleep") ?: "false"
        timeOrTopicId = intent.extras?.get("timeOrTopicId") as? Int
        timeOrTopicIsLocked = intent.getBooleanExtra("timeOrTopicIsLocked", false)
    }

    private fun loadVideo() {
        // The video and its comments are requested whether or not the user is logged in;
        // everything below needs a token.
        presenter.getCommentAndVideo(videoId)
        if (getToken().isNotEmpty()) {
            presenter.getOfflineVideos(this)
            // The > 0 test also means featuredCourseId is non-null in the !! below.
            if (from == "course" && (featuredCourseId ?: 0) > 0) {
                presenter.getCourseDetails(getToken(), featuredCourseId!!)
            }
        }
    }

    private fun initViews() {
        val loggedIn = getToken().isNotEmpty()
        binding?.apply {
            // Clicks look the comment up by position with getOrNull. A stale position therefore
            // opens an empty comment screen, or passes a null id to deleteComment.
            commentAdapter = VideoCommentAdapter(
                commentList,
                { position -> openComment(commentList.getOrNull(position)) },
                { position -> presenter.deleteComment(commentList.getOrNull(position)?.id) },
                DateTime.getDefaultZoneTime(),
                sleep
            )
            rcvVideoComments.adapter = commentAdapter
            // When logged out, sign-in prompts take the place of the comment, playlist and
            // download entries.
            btnSignInSignUp.visibility = if (loggedIn) View.GONE else View.VISIBLE
            txvSignOntoSeeComment.visibility = if (loggedIn) View.GONE else View.VISIBLE
            llComment.visibility = if (loggedIn) View.VISIBLE else View.GONE
            imvPlayList.visibility = if (loggedIn) View.VISIBLE else View.GONE
            imvDownloadVideo.visibility = if (loggedIn) View.VISIBLE else View.GONE
            // The downloaded icon stays hidden until a download callback sets the state.
            imvDownloadedVideo.visibility = View.GONE

            toolbar.imvBack.setOnClickListener { onBackPressedDispatcher.onBackPressed() }
            btnSignInSignUp.setOnClickListener { goToLogin() }
            txvSignOntoSeeComment.setOnClickListener { goToLogin() }
            btnLike.setOnClickListener {
                // Sends the state from before the click; getLike flips it once the answer arrives.
                if (getToken().isEmpty()) goToLogin() else presenter.likeVideo(videoId, isLiked)
            }
            btnShare.setOnClickListener { shareVideo() }
            txvComment.setOnClickListener { openComment(null) }
            llComment.setOnClickListener { openComment(null) }
            imvPlayList.setOnClickListener {
                // The fragment receives the video id through its id property before it is shown.
                PlaylistFragment().also { it.id = videoId }.show(supportFragmentManager, "playlist")
            }
            imvInfo.setOnClickListener {
                InfoFragment().also {
                    it.title = video?.title.orEmpty()
                    it.about = video?.description.orEmpty()
                }.show(supportFragmentManager, "info")
            }
            imvDownloadVideo.setOnClickListener {
                // The id is sent as a one-element list of strings.
                presenter.downloadVideo(DownloadVideoRequest(listOf("$videoId")))
            }
            imvDownloadedVideo.setOnClickListener { presenter.removeDownloadVideo(videoId) }
        }
        initPlayerControls()
    }

    private fun initPlayerControls() {
        // The controls live inside the player view's layout, so they are looked up there; without
        // a binding, nothing is wired.
        val playerView = binding?.todayVideo ?: return
        imvPlay = playerView.findViewById(R.id.imvPlay)
        imvFullScreen = playerView.findViewById(R.id.imvFullScreen)
        imvCloseFullScreen = playerView.findViewById(R.id.imvCloseFullScreen)
        imvVolume = playerView.findViewById(R.id.imvVolume)
        remTime = playerView.findViewById(R.id.remTime)
        imvPlay?.setOnClickListener {
            // Plays when the logo is showing or the player is not playing, including when there is
            // no player yet; otherwise pauses through onVideoPause.
            if (logoFlag == true || videoPlayer?.isPlaying != true) {
                logoFlag = false
                fadeOut()
                videoPlayer?.play()
                imvPlay?.setImageResource(R.drawable.ic_pause)
            } else {
                onVideoPause(this)
            }
        }
        imvFullScreen?.setOnClickListener { setFullScreen(true) }
        imvCloseFullScreen?.setOnClickListener { setFullScreen(false) }
        playerView.findViewById<View>(R.id.imvDetach)?.setOnClickListener { enterPIPMode() }
        imvVolume?.setOnClickListener {
            // Only a volume of exactly 0 counts as muted, so any other level goes to 0 and 0 goes
            // back to full.
            val muted = videoPlayer?.volume == 0f
            videoPlayer?.volume = if (muted) 1f else 0f
            imvVolume?.setImageResource(if (muted) R.drawable.ic_volume_up else R.drawable.ic_volume_off)
        }
    }

    /**
     * Hands the media to VideoService with the extras it reads; the player comes back through the
     * binder.
     */
    private fun bindVideoService(video: VideoById) {
        // Allows one bind per activity, so later getVideo calls do not bind again.
        if (serviceBound) return
        // Only the first asset's URL is played. Without a URL there is no binding and no player.
        val url = video.data?.assets?.firstOrNull()?.url ?: return
        val serviceIntent = Intent(this, VideoService::class.java)
            .putExtra(VideoService.VIDEO_FILE_ID, url)
            .putExtra("thumbnailFile", video.thumbnailUrl)
            .putExtra("videoName", video.title)
            .putExtra("videoDescription", video.description)
            .putExtra("videoId", video.id ?: 0)
            .putExtra("teacher", video.teacher?.name)
            .putExtra("duration", video.duration?.toString())
        // The bind is marked by bindService's result rather than by the connection callback, so a
        // failed bind is tried again on the next call.
        serviceBound = bindService(serviceIntent, serviceConnection, Context.BIND_AUTO_CREATE)
    }

    private fun goToLogin() {
        Router.navigateActivity(this, false, LoginActivity::class)
    }

    private fun openComment(comment: VideoComment?) {
        val intent = Intent(this, CommentActivity::class.java)
            .putExtra("videoId", "$videoId")
            .putExtra("videoTitle", video?.title.orEmpty())
        if (comment != null) {
            // A null comment sends only the video id and title. A comment adds its body and its
            // id, and both ids go as strings.
            intent.putExtra("comment", comment.body.orEmpty()).putExtra("commentId", "${comment.id}")
        }
        commentLauncher.launch(intent)
    }

    private fun shareVideo() {
        val send = Intent(Intent.ACTION_SEND).setType("text/plain")
            .putExtra(Intent.EXTRA_TEXT, video?.title.orEmpty())
        startActivity(Intent.createChooser(send, getString(R.string.app_name)))
    }

    private fun showLikeState() {
        binding?.btnLike?.text = getString(if (isLiked) R.string.txtLiked else R.string.txtLike)
        binding?.btnLike?.setCompoundDrawablesWithIntrinsicBounds(
            if (isLiked) R.drawable.ic_like_clicked else R.drawable.ic_like_unclicked, 0, 0, 0
        )
    }

    private fun showDownloadState() {
        // Swaps the download and downloaded icons so that one is shown and the other hidden.
        binding?.imvDownloadVideo?.visibility = if (isDownloaded) View.GONE else View.VISIBLE
        binding?.imvDownloadedVideo?.visibility = if (isDownloaded) View.VISIBLE else View.GONE
    }

    private fun setFullScreen(on: Boolean) {
        fullScreenFlag = on
        val b = binding ?: return
        // Reassigning the params, rather than only changing their height, makes the new height
        // take effect.
        b.frlVideo.layoutParams = b.frlVideo.layoutParams.apply {
            height = if (on) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT
        }
        val others = if (on) View.GONE else View.VISIBLE
        listOf(b.toolbar.root, b.btnLike, b.btnShare, b.llButtons, b.txvVideoTitle, b.txvTeacher,
            b.txvDuration, b.rcvVideoComments).forEach { it.visibility = others }
        imvFullScreen?.visibility = if (on) View.GONE else View.VISIBLE
        imvCloseFullScreen?.visibility = if (on) View.VISIBLE else View.GONE
        // Full screen follows the sensor into any orientation, and leaving it hands the
        // orientation back to the system.
        requestedOrientation = if (on) ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR
        else ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        if (on) window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        else window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
    }

    fun enterPIPMode() {
        // Devices without the feature get nothing. The controller is hidden first so the small
        // window shows only the video.
        if (packageManager.hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE)) {
            binding?.todayVideo?.useController = false
            enterPictureInPictureMode(PictureInPictureParams.Builder().build())
        }
    }

    /** Closes the picture-in-picture window, e.g. when the task is swiped away. */
    fun destroyPIPMode() {
        if (isInPictureInPictureMode) finish()
    }

    override fun onUserLeaveHint() {
        super.onUserLeaveHint()
        // Leaving the app while the video plays moves it into picture-in-picture; a paused video
        // is left as it is.
        if (videoPlayer?.isPlaying == true) enterPIPMode()
    }

    override fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean, newConfig: Configuration) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig)
        // Leaving picture-in-picture restores both the controller and the body below the player.
        binding?.todayVideo?.useController = !isInPictureInPictureMode
        binding?.rllBody?.visibility = if (isInPictureInPictureMode) View.GONE else View.VISIBLE
    }

    fun fadeIn() {
        binding?.imvUnplugVideoLogo?.startAnimation(AnimationUtils.loadAnimation(this, R.anim.fade_in))
        binding?.imvUnplugVideoLogo?.visibility = View.VISIBLE
    }

    fun fadeOut() {
        binding?.imvUnplugVideoLogo?.startAnimation(AnimationUtils.loadAnimation(this, R.anim.fade_out))
        binding?.imvUnplugVideoLogo?.visibility = View.GONE
    }

    /**
     * The activity argument is used only in the log line.
     */
    fun onVideoPause(activity: Activity) {
        // Makes the next tap on play resume playback regardless of the player's state.
        logoFlag = true
        fadeIn()
        videoPlayer?.pause()
        imvPlay?.setImageResource(R.drawable.ic_video_play)
        Logger.d("VideoActivity", "paused ${activity.localClassName}")
    }

    private fun showRemainingTime() {
        val player = videoPlayer ?: return
        // ExoPlayer reports an unknown duration as a large negative constant, and the floor at 0
        // turns that into 00:00.
        val left = (player.duration - player.currentPosition).coerceAtLeast(0)
        // For example, 754,000 ms left shows 12:34. Minutes are not capped, so 75 minutes shows
        // 75:00.
        remTime?.text = String.format(
            "%02d:%02d", TimeUnit.MILLISECONDS.toMinutes(left), TimeUnit.MILLISECONDS.toSeconds(left) % 60
        )
    }

    /** Sends the seconds watched so far in this playback session. */
    fun sendCurrentTotalWatchTime() {
        // Nothing is sent before a start time is set, and nothing is sent when logged out.
        val start = videoPlaybackStartTime ?: return
        if (getToken().isEmpty()) return
        presenter.recordWatchHistory(
            WatchHistory(videoId, start, totalVideoLengthSeconds, totalWatchDurationSeconds, "$videoId-$start")
        )
    }

    /**
     * The video ended: the rest of the watch goes into the history, the video is recorded in its
     * course or playlist, then the session as a stat (see videoRecordSuccess). Won badges are shown
     * before the post-meditation screen takes over.
     */
    fun goToVideoEndActivity() {
        // Guards against a second call, which would run the whole chain twice.
        if (ended) return
        ended = true
        // Stops the loop so its last interval is not counted a second time alongside the tail
        // below.
        handler.removeCallbacks(progressTracker)
        // Treats the video as watched to its end, using the player's duration if positive and
        // otherwise the stored length in ms. For example, a duration of 600,000 with the last
        // count at 540,000 adds 60 seconds; a last count past the end adds nothing because of the
        // floor.
        val position = videoPlayer?.duration?.takeIf { it > 0 } ?: (totalVideoLengthSeconds * 1000L)
        totalWatchDurationSeconds += ((position - lastRecordedPosition) / 1000).toInt().coerceAtLeast(0)
        lastRecordedPosition = position
        sendCurrentTotalWatchTime()
        // When logged out, the screen simply closes, with no record, no stat and no
        // post-meditation screen.
        if (getToken().isEmpty()) {
            finish()
            return
        }
        presenter.getVideoById(videoId, playListId, videoPlaybackStartTime)
    }

    /** Opens the post-meditation screen with the player's extras. */
    private fun openVideoEnded() {
        // putExtras copies all of this activity's intent extras. VideoEndedActivity therefore
        // reads the same videoId, playListId, featuredCourseId and habitTrackerEventId keys.
        startActivity(Intent(this, VideoEndedActivity::class.java).putExtras(intent))
        finish()
    }

    /** Shows the won badges one after another, then runs onComplete. */
    fun showNextBadgeDialog(
        index: Ref.IntRef,
        badges: MutableList<UserBadge>,
        onComplete: (() -> Unit)?,
        nextBadge: NextBadge
    ) {
        // The same IntRef and arguments go to NextBadgeDialogListener, so the counter it holds is
        // the one tested here. An empty list, or an activity that is finishing, runs onComplete at
        // once.
        if (index.element < badges.size && !isFinishing) {
            BadgeRewardDialog.show(
                this,
                MessageResponse(badgeReward = listOf(badges[index.element]), nextBadge = nextBadge),
                NextBadgeDialogListener(index, badges, onComplete, nextBadge, this)
            )
        } else {
            onComplete?.invoke()
        }
    }

    override fun getVideo(video: VideoById) {
        if (ended) return
        this.video = video
        // A null flag counts as not liked.
        isLiked = video.isLiked == true
        binding?.txvVideoTitle?.text = video.title
        binding?.txvTeacher?.text = video.teacher?.name
        binding?.txvDuration?.text = video.duration?.let { GlobalUtils.convertmilliscondInMin(it) }
        showLikeState()
        bindVideoService(video)
    }

    override fun getComments(commentList: MutableList<VideoComment>) {
        // A caller may pass this activity's own list. Clearing it first would then empty both,
        // hence the identity check.
        if (commentList !== this.commentList) {
            this.commentList.clear()
            this.commentList.addAll(commentList)
        }
        commentAdapter?.notifyDataSetChanged()
        binding?.tvSeeAllComments?.text = getString(R.string.txtCommentCount, commentList.size)
    }

    override fun getLike(like: LikeResponse) {
        // Flips the state whatever the answer contains, and shows its message if there is one.
        isLiked = !isLiked
        showLikeState()
        like.message?.let { showToast(it) }
    }

    override fun deleteComments(message: LikeResponse) {
        message.message?.let { showToast(it) }
        // Reloads the comments from the server instead of removing the row locally.
        presenter.getVideoComments(videoId)
    }

    override fun getVideoResponse(like: LikeResponse) {
        isDownloaded = true
        showDownloadState()
        like.message?.let { showToast(it) }
    }

    override fun removeDownloadedVideoResponse(like: LikeResponse) {
        isDownloaded = false
        showDownloadState()
        like.message?.let { showToast(it) }
    }

    override fun getDownloadedVideos(downloadedVideos: MutableList<OfflineVideo>) {
        // The video counts as downloaded when any offline entry has this video's id.
        isDownloaded = downloadedVideos.any { it.video?.id == videoId }
        showDownloadState()
    }

    override fun onCourseDetailSuccess(courseDetailsResponse: CourseDetailsResponse) {
        binding?.toolbar?.txvToolbarTitle?.text = courseDetailsResponse.title
    }

    override fun createPlaylist(playlist: MutableList<PlaylistModel>) {
        Logger.d("VideoActivity", "playlists created: ${playlist.size}")
    }

    override fun addVideoToPlaylist(playlist: MutableList<VideoPlayList>) {
        Logger.d("VideoActivity", "video in ${playlist.size} playlists")
    }

    override fun getPlaylist(playlists: MutableList<PlaylistModel>) {
        Logger.d("VideoActivity", "playlists: ${playlists.size}")
    }

    override fun videoRecordSuccess() {
        // The stat records the full video length, not the seconds actually watched.
        presenter.addStat(AddStat("$totalVideoLengthSeconds", videoId, videoPlaybackStartTime))
    }

    /**
     * A failed record still adds the stat, so the chain reaches the post-meditation screen either
     * way.
     */
    override fun onVideoRecordFailed() = videoRecordSuccess()

    override fun addWatchHistory(watchHistoryResponse: WatchHistoryResponse) {
        Logger.d("WatchHistory", "recorded ${watchHistoryResponse.data}")
    }

    override fun statResponse(stat: AddStatResponseV2) {
        val badges = stat.data.badgeReward.orEmpty().toMutableList()
        // Each badge is shown in turn, then openVideoEnded runs; with no badges it runs at once.
        showNextBadgeDialog(Ref.IntRef(), badges, { openVideoEnded() }, stat.data.nextBadge ?: NextBadge())
    }

    /**
     * A failed stat skips the badges but still opens the post-meditation screen.
     */
    override fun onAddStatFailed() = openVideoEnded()

    override fun habitTrackerMessageResponse(messageResponse: MessageResponse) {
        val badges = messageResponse.badgeReward.orEmpty().toMutableList()
        // There is no onComplete here, so habit badges are shown without leaving the player.
        showNextBadgeDialog(Ref.IntRef(), badges, null, messageResponse.nextBadge ?: NextBadge())
    }

    override fun playlistWatchCompleted(playlistWatchCompleted: PlaylistWatchCompleted) {
        playlistWatchCompleted.data?.message?.let { showToast(it) }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Set first, so that openVideoEnded later copies the new extras.
        setIntent(intent)
        val newVideoId = intent.extras?.get("videoId") as? Int
        // The notification brings back the video that is playing; any other video starts anew.
        if (newVideoId != null && newVideoId != videoId) {
            // A different video finishes this activity and starts a fresh one with the new intent.
            // A missing id or the same id keeps the current playback.
            finish()
            startActivity(intent)
        }
    }

    override fun onDestroy() {
        // Stops the loop first so it cannot touch a destroyed view or player.
        handler.removeCallbacks(progressTracker)
        LocalBroadcastManager.getInstance(this).unregisterReceiver(playPauseReceiver)
        // Only a bind this activity made is undone, and the service is stopped as well as unbound.
        if (serviceBound) {
            serviceBound = false
            unbindService(serviceConnection)
            stopService(Intent(this, VideoService::class.java))
        }
        // A newer VideoActivity may already hold the reference, so it is cleared only if it still
        // points here.
        if (instance?.get() === this) instance = null
        super.onDestroy()
    }

    companion object {
        private const val PAUSE = "PAUSE"
        private const val PLAY = "PLAY"
        /**
         * Held weakly, so the static field does not keep a destroyed activity in memory.
         */
        private var instance: WeakReference<VideoActivity>? = null

        @JvmStatic
        fun getInstance(): VideoActivity? = instance?.get()
    }
}
