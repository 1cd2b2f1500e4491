/*
 * Plays one media URL through a single ExoPlayer inside a bound Service and keeps it running in
 * the foreground behind a media notification. A client binds with an Intent that carries the URL
 * and display extras. onBind then loads and prepares the media, records the player in the
 * VideoPosition lists and binds to KillNotificationsService, whose connection callback builds the
 * notification. Later start commands carry an integer extra that sets the player ready, plays or
 * pauses. The notification adapter broadcasts the play/pause state in-app whenever it reads the
 * title, and task removal or destroy cancels notifications and stops the service.
 */
package com.sellatix.meditation.feature.backgroundaudio

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Binder
import android.os.IBinder

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.hls.HlsMediaSource
import androidx.media3.exoplayer.source.BaseMediaSource
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import androidx.media3.ui.PlayerNotificationManager

import com.sellatix.meditation.R
import com.sellatix.meditation.feature.landing.today.video.VideoActivity
import com.sellatix.meditation.utils.constants.StringConstants
import com.sellatix.meditation.utils.util.VideoPosition

import java.io.Serializable

class VideoService() : Service(), Player.Listener {

    private lateinit var exoPlayer: ExoPlayer
    private var playerNotificationManager: PlayerNotificationManager? = null
    private var dataSourceFactory: DefaultDataSource.Factory? = null
    /**
     * The same fixed id is given to PlayerNotificationManager and to every cancel call, so each
     * cancel targets the player notification.
     */
    private var notificationId = 1234 // This will be used to cancel the notification
    private lateinit var broadcaster: LocalBroadcastManager


    /**
     * The value of PAUSE_MESSAGE is the action of every state broadcast, and PLAY_MESSAGE is the
     * extra key that carries "PLAY" or "PAUSE".
     */
    private val PAUSE_MESSAGE = "PAUSE"
    private val PLAY_MESSAGE = "PLAY"
    /**
     * Holds the Intent from the latest onStartCommand, which can be null when the system restarts
     * the service.
     */
    var intent: Intent? = null
    override fun onCreate() {
        super.onCreate()
        // onCreate runs before onBind and onStartCommand, so the lateinit player and broadcaster
        // exist before any command or bind uses them.
        exoPlayer = ExoPlayer.Builder(this).build()
        dataSourceFactory = DefaultDataSource.Factory(this)
        broadcaster = LocalBroadcastManager.getInstance(this)
    } //  End onCreate

    /**
     * A missing extra reads as -1 and matches no branch, so such intents only update the stored
     * intent.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (intent != null) {
            // 0 = prepare, 1 = play, 2 = pause
            when (intent.getIntExtra(PLAY_PAUSE_ACTION, -1)) {
                0 -> makePlayerReady()
                1 -> playVideo()
                2 -> pauseVideo()
            }
        }
        this.intent = intent
        return super.onStartCommand(intent, flags, startId)
    }

    private fun makePlayerReady() {
        // Only sets playWhenReady, so playback starts once already prepared media has buffered; it
        // does not load media itself.
        exoPlayer.playWhenReady = true
    }

    private fun pauseVideo() {
        exoPlayer.pause()
    }

    private fun playVideo() {
        exoPlayer.play()
    }

    /**
     * Setting playWhenReady before loading makes the newly prepared media start on its own. The
     * notification adapter reads the fields filled by getIntentData when it renders.
     */
    override fun onBind(intent: Intent?): IBinder? {
        intent?.let {
            exoPlayer.playWhenReady = true
            loadExampleMedia(it.extras?.getString(VIDEO_FILE_ID).toString())
            registerServiceForCancelingNotification()
            VideoPosition.playerList.add(exoPlayer)
            getIntentData(intent)

        }
        return VideoServiceBinder()

    }

    /**
     * Local binder: clients in the same process get the player object directly and can stop the
     * service through it.
     */
    inner class VideoServiceBinder() : Binder() {
        fun getExoPlayerInstance(): ExoPlayer {
            return exoPlayer
        }

        fun stopSelfService() {
            stopServiceSelf()
        }
    }


    /**
     * The connection is kept in VideoPosition.mConnection so it stays reachable outside this
     * method. Once connected, the helper service is also started, the player notification is
     * built, and then all of this app's notifications are cancelled.
     */
    private fun registerServiceForCancelingNotification() {
        val connection = object : ServiceConnection {
            override fun onServiceConnected(componentName: ComponentName, iBinder: IBinder) {
                VideoPosition.serviceBound = true
                startService(
                    Intent(
                        applicationContext,
                        KillNotificationsService::class.java
                    ).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                )
                displayNotification()
                val manager =
                    this@VideoService.getSystemService(NOTIFICATION_SERVICE) as NotificationManager
                manager.cancelAll()
                manager.cancel(notificationId)
            }

            override fun onServiceDisconnected(componentName: ComponentName) {
                VideoPosition.serviceBound = false
            }
        }
        VideoPosition.mConnection = connection
        bindService(
            Intent(this, KillNotificationsService::class.java).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK),
            connection,
            Context.BIND_AUTO_CREATE
        )
    }

    private var videoName: String? = null
    private var videoDescription: String? = null
    private var thumbnailFile: String? = null
    var duration: String? = null
    var videoId: Int? = null


    var teacher: String? = null

    /**
     * Bundle.getInt returns 0 for a missing "videoId", so videoId is null only when the intent or
     * its extras are absent; teacher and duration stay null when their extras are missing.
     */
    private fun getIntentData(intent: Intent?) {
        thumbnailFile = intent?.extras?.getString("thumbnailFile").toString()
        videoName = intent?.extras?.getString("videoName").toString()
        videoDescription = intent?.extras?.getString("videoDescription").toString()
        videoId = intent?.extras?.getInt("videoId")
        teacher = intent?.extras?.getString("teacher")
        duration = intent?.extras?.getString("duration")
    }

    private fun loadExampleMedia(url: String) {
        val mediaItem = if (url.contains(".m3u8")) {
            MediaItem.Builder()
                .setUri(Uri.parse(url))
                .setMimeType("application/x-mpegURL")
                .build()
        } else {
            MediaItem.fromUri(Uri.parse(url))
        }
        val source: BaseMediaSource? = dataSourceFactory?.let {
            if (url.contains(".m3u8")) {
                HlsMediaSource.Factory(it).createMediaSource(mediaItem)
            } else {
                ProgressiveMediaSource.Factory(it).createMediaSource(mediaItem)
            }
        }
        if (source != null) {
            exoPlayer.setMediaSource(source)
        }
        exoPlayer.prepare()
        VideoPosition.currentPlayer.add(exoPlayer)
    }


    /**
     * The manager posts nothing until setPlayer at the end attaches exoPlayer. Its listener then
     * moves the service into or out of the foreground.
     */
    internal fun displayNotification() {
        playerNotificationManager = PlayerNotificationManager.Builder(
            this,
            notificationId,
            "My_channel_id",
            object : PlayerNotificationManager.MediaDescriptionAdapter {
                override fun getCurrentContentTitle(player: Player): CharSequence {
                    // The title is requested on every notification refresh, so each refresh also
                    // broadcasts the current play/pause state.
                    if (player.isPlaying)
                        sendResult(PLAY_MESSAGE)
                    else
                        sendResult(PAUSE_MESSAGE)
                    return videoName ?: "Unplug"
                }

                override fun getCurrentSubText(player: Player): CharSequence {
                    return "Meditation"
                }

                override fun createCurrentContentIntent(player: Player): PendingIntent? {
                    // The position and player are captured when the notification is built, not
                    // when it is tapped.
                    StringConstants.position = exoPlayer.currentPosition
                    StringConstants.expolayerInstance = exoPlayer
                    val activityIntent = Intent(this@VideoService, VideoActivity::class.java)
                    activityIntent.putExtra("videoId", videoId as Serializable?)
                    activityIntent.putExtra("isFromNotification", true)
                    // Request code 0 with FLAG_UPDATE_CURRENT replaces the extras of any earlier
                    // PendingIntent for the same activity. FLAG_IMMUTABLE is required on recent
                    // Android versions.
                    return PendingIntent.getActivity(
                        this@VideoService,
                        0,
                        activityIntent,
                        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                    )

                }

                override fun getCurrentContentText(player: Player): CharSequence? {
                    return videoDescription ?: "Unplug"
                }

                override fun getCurrentLargeIcon(
                    player: Player,
                    callback: PlayerNotificationManager.BitmapCallback
                ): Bitmap? {
                    // The bitmap is decoded synchronously on each call, and the async callback is
                    // not used.
                    return BitmapFactory.decodeResource(resources, R.drawable.unplug)
                }
            }
        ).setNotificationListener(object : PlayerNotificationManager.NotificationListener {
            override fun onNotificationPosted(
                notificationId: Int,
                notification: Notification,
                ongoing: Boolean
            ) {
                super.onNotificationPosted(notificationId, notification, ongoing)
                // While the notification is ongoing, the service runs in the foreground. Otherwise
                // it leaves the foreground but keeps the notification visible.
                if (ongoing)
                    startForeground(notificationId, notification)
                else
                    stopForeground(false)
            }

            override fun onNotificationCancelled(notificationId: Int, dismissedByUser: Boolean) {
                super.onNotificationCancelled(notificationId, dismissedByUser)
                // Dismissing or cancelling the notification ends the service.
                stopSelf()
                stopForeground(true)
            }
        })
            .setChannelNameResourceId(R.string.app_name)
            .setChannelDescriptionResourceId(R.string.app_name)
            .build()

        // With stop, next and previous disabled, play/pause stays as the notification's only
        // transport control.
        playerNotificationManager?.setUseStopAction(false)
        playerNotificationManager?.setPriority(NotificationCompat.PRIORITY_HIGH)
        playerNotificationManager?.setUseChronometer(true)
        playerNotificationManager?.setUseNextActionInCompactView(false)
        playerNotificationManager?.setUseNextAction(false)
        playerNotificationManager?.setUsePreviousActionInCompactView(false)
        playerNotificationManager?.setUsePreviousAction(false)
        playerNotificationManager?.setColorized(true)
        playerNotificationManager?.setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
        playerNotificationManager?.setSmallIcon(R.drawable.unplugnew)
        playerNotificationManager?.setPlayer(exoPlayer)
    }

    fun sendResult(message: String?) {
        // Every broadcast uses the same action. The state travels only in the extra, and a null
        // message sends the action with no extra.
        val intent = Intent(PAUSE_MESSAGE)
        if (message != null)
            intent.putExtra(PLAY_MESSAGE, message)
        broadcaster.sendBroadcast(intent)
    }

    override fun onTaskRemoved(rootIntent: Intent?) {
        // Swiping the app away stops playback service work and closes picture-in-picture in the
        // running VideoActivity, if one exists.
        super.onTaskRemoved(rootIntent)
        stopServiceSelf()
        val activityRef = VideoActivity.getInstance()
        activityRef?.destroyPIPMode()
    }

    fun stopServiceSelf() {
        // Cancels the player notification and then every other notification of the app before
        // asking the system to stop the service.
        val notificationManager = NotificationManagerCompat.from(this);
        notificationManager.cancel(notificationId);
        notificationManager.cancelAll()
        stopSelf()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the foreground state and its notification before the shared cleanup runs.
        stopForeground(true)
        stopServiceSelf()
    }

    companion object {
        /**
         * Extra keys: PLAY_PAUSE_ACTION holds the 0/1/2 command for onStartCommand, and
         * VIDEO_FILE_ID holds the media URL read in onBind.
         */
        const val PLAY_PAUSE_ACTION = "playPauseAction"
        const val VIDEO_FILE_ID = "VideoFileID"
    }

}
