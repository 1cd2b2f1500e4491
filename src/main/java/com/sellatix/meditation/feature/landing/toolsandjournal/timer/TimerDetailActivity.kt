/*
 * Runs a timed meditation session screen. The duration, an optional audio track and a bell flag
 * come from the launching intent, and the countdown starts at once while the track loops. Progress
 * goes to the presenter as watch-history entries: at 30-second marks, on pause, on End, on finish
 * and on destroy. Each entry is sent once per elapsed value and tagged with a per-screen UUID. One
 * stat post per session leads to badge dialogs shown in sequence and then a habit-tracker log; a
 * later message response shows its own badges and then closes the screen after two seconds.
 */
package com.sellatix.meditation.feature.landing.toolsandjournal.timer

import android.Manifest
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.media.AudioAttributes
import android.media.MediaPlayer
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.activity.enableEdgeToEdge
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.sellatix.meditation.R
import com.sellatix.meditation.databinding.ActivityTimerDetailBinding
import com.sellatix.meditation.feature.landing.LandingActivity
import com.sellatix.meditation.feature.shared.base.BaseActivity
import com.sellatix.meditation.feature.shared.model.request.habitTracker.HabitTrackerLogRequest
import com.sellatix.meditation.feature.shared.model.request.stat.AddStatFromTimer
import com.sellatix.meditation.feature.shared.model.response.MessageResponse
import com.sellatix.meditation.feature.shared.model.response.stat.AddStatResponseV2
import com.sellatix.meditation.feature.shared.profile.badge.BadgeRewardDialog
import com.sellatix.meditation.feature.shared.profile.badge.badgemodel.NextBadge
import com.sellatix.meditation.feature.shared.profile.badge.badgemodel.UserBadge
import com.sellatix.meditation.feature.shared.profile.badge.badgemodel.WatchHistory
import com.sellatix.meditation.utils.extensions.applyEdgeToEdgePadding
import com.sellatix.meditation.utils.util.CheckDarkMode
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.UUID
import java.util.concurrent.TimeUnit

class TimerDetailActivity : BaseActivity<TimeDetailView, TimeDetailPresenter>(), TimeDetailView {
    private var binding: ActivityTimerDetailBinding? = null
    private var mTextViewCountDown: TextView? = null
    private var mButtonStartPause: Button? = null
    private var mCountDownTimer: CountDownTimer? = null
    /**
     * True from startTimer until pauseTimer or onFinish. It decides whether the start button
     * pauses or resumes, and whether prepared audio starts playing.
     */
    private var mTimerRunning = false
    var mediaPlayer:MediaPlayer? = null
    /**
     * Remaining countdown time, set from the intent in onCreate and updated on every tick; every
     * elapsed-seconds value is derived from it.
     */
    private var mTimeLeftInMillis: Long = START_TIME_IN_MILLIS
    private var timerStartTimeInMillis: Long = 0L

    private var meditaionTime = 0
    private var shouldPlayInitialSound = false
    private var eventTitleId : String? = null // Store the event ID

    /**
     * Set by the player's error listener; together with isMediaReady it decides whether start and
     * pause reach mediaPlayer.
     */
    private var isFailed :Boolean = false
    private var isMediaReady :Boolean = false
    var messageResponse: MessageResponse? = null

    /**
     * Full session length in whole seconds, taken from the initial remaining time; for example
     * 600000 ms gives 600.
     */
    private var totalSessionDuration: Long = 0L
    private var sessionStatRecorded = false
    /**
     * Created once per activity instance and sent as frameId, so all watch-history entries of one
     * screen share it.
     */
    private var sessionUUID: String = UUID.randomUUID().toString() 
    /**
     * Elapsed-second values already sent. For example, a pause at exactly 30 s after the 30-second
     * tick already sent 30 sends nothing more.
     */
    private val recordedWatchHistoryDurations = mutableSetOf<Long>()


    override fun createPresenter(): TimeDetailPresenter {
        return TimeDetailPresenter(this)
    }

    /**
     * Handles the stat-post response. The habit log always follows, either right away or after the
     * last badge dialog closes.
     */
    override fun statResponse(stat: AddStatResponseV2) {
        val badges = stat.data.badgeReward ?: emptyList()
        val nextBadge = stat.data.nextBadge
        val hasBadge = badges.isNotEmpty()

        if (!hasBadge) {
            logMeditationOfTheDay()
            return
        }

        showBadgeDialogsSequentially(badges, nextBadge) {
            logMeditationOfTheDay()
        }
    }

    /**
     * Shows any badges in this response and then leaves the screen after a two-second delay.
     */
    override fun onSuccessMessageResponse(messageData: MessageResponse) {
        val badges = messageData.badgeReward ?: emptyList()
        val nextBadge = messageData.nextBadge
        val hasBadge = badges.isNotEmpty()

        if (!hasBadge) {
            goBackWithDelay()
            return
        }

        showBadgeDialogsSequentially(badges, nextBadge) {
            goBackWithDelay()
        }
    }

    /**
     * Shows one dialog per badge, each opened from the previous one's close callback. With two
     * badges: index 0 shows, its close moves to index 1, and that close makes index equal to the
     * size, which runs onAllDialogsClosed. An empty list runs it immediately.
     */
    private fun showBadgeDialogsSequentially(
        badges: List<UserBadge>,
        nextBadge: NextBadge?,
        onAllDialogsClosed: () -> Unit
    ) {
        var index = 0

        fun showNext() {
            if (index >= badges.size) {
                onAllDialogsClosed()
                return
            }
            // Each dialog receives a response holding only the current badge, plus the shared
            // nextBadge.
            val response = MessageResponse(
                badgeReward = listOf(badges[index]),
                nextBadge = nextBadge
            )
            BadgeRewardDialog.show(this, response, object : BadgeRewardDialog.Listener {
                override fun onDialogClosed() {
                    index += 1
                    showNext()
                }
            }, null)
        }

        showNext()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTimerDetailBinding.inflate(layoutInflater)
        enableEdgeToEdge()
        setContentView(binding?.root)
        binding?.root?.applyEdgeToEdgePadding()
        CheckDarkMode.setStatusBarColor(this)

        // Falls back to the 10-minute default when the intent has no "time" extra. This must be
        // read before startTimer, which counts down from it.
        mTimeLeftInMillis = intent.getLongExtra("time", START_TIME_IN_MILLIS)
        val track = intent.getStringExtra("track")
        // The countdown view must be found before updateCountDownText, which dereferences it with
        // !!.
        mTextViewCountDown = findViewById(R.id.text_view_countdown)
        mButtonStartPause = findViewById(R.id.button_start_pause)

        // Preparation is asynchronous; because startTimer sets mTimerRunning right after this, the
        // prepared listener starts playback once the track is ready.
        if (track != null) {
            playAudio(track)
        }
        startTimer()
        setOnClickListener()
        updateCountDownText()
        getIntentData()
        shouldPlayInitialSound = intent.getBooleanExtra("sound", false)
        if (shouldPlayInitialSound) {
            playInitialSound()
        }

        // Assigned after startTimer, but CountDownTimer delivers its ticks through the main-thread
        // handler, so the first tick reads this value after onCreate returns.
        totalSessionDuration = mTimeLeftInMillis / 1000
    }

    private fun getIntentData(){
        eventTitleId = intent.getStringExtra("habitTrackerEventId")
    }

    private fun setOnClickListener(){
         mButtonStartPause?.setOnClickListener {

            if (mTimerRunning) {
                pauseTimer()
            } else {
                startTimer()
            }
        }

        // The stat and the final watch-history entry are computed from the current remaining time
        // first. The reset is posted 500 ms later because it overwrites mTimeLeftInMillis, which
        // would change elapsedTimerSeconds.
        binding?.btnEnd?.setOnClickListener {
            Handler(Looper.getMainLooper()).postDelayed({
                resetTimer()
            },500)
            recordSessionTime()

            sendWatchHistory(elapsedTimerSeconds())
            onBackPressed()
        }
    }

    private fun playInitialSound() {
        // Play the initial sound using MediaPlayer
        val initialSoundPlayer = MediaPlayer.create(this, R.raw.timer_bell)
        initialSoundPlayer.start()
    }

    private fun startTimer() {
        // The start time resets on every start or resume, because pause clears mTimerRunning.
        // recordSessionTime measures elapsed timer time instead, so paused time is not counted.
        if (!mTimerRunning) {
            timerStartTimeInMillis = System.currentTimeMillis()
        }

        // Each start or resume builds a new timer from the current remaining time, so a resumed
        // session continues where the pause left it. Ticks come about once per second.
        mCountDownTimer = object : CountDownTimer(mTimeLeftInMillis, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                mTimeLeftInMillis = millisUntilFinished
                updateCountDownText()

                // Integer division floors the value. For example, a 600 s session with 569800 ms
                // left gives (600000 - 569800) / 1000 = 30, which is sent as a 30-second mark.
                val elapsedSeconds = (totalSessionDuration * 1000 - mTimeLeftInMillis) / 1000
                if (elapsedSeconds > 0 && elapsedSeconds % 30 == 0L) {
                    sendWatchHistory(elapsedSeconds)
                }
            }

            // At completion the state is set to zero remaining and the button is hidden. The bell,
            // the stat post, the notification and a watch-history entry for the full session
            // length follow.
            override fun onFinish() {
                val badgeRewardList = messageResponse?.badgeReward ?: emptyList()
                mediaPlayer?.release()
                mTimerRunning = false
                mTimeLeftInMillis = 0L
                mButtonStartPause?.text = getString(R.string.starts)
                mButtonStartPause?.visibility = View.INVISIBLE
                playInitialSound()
                recordSessionTime()
                showNotification()
                sendWatchHistory(totalSessionDuration)
            }

        }.start()

        mTimerRunning = true
        mButtonStartPause?.text = getString(R.string.pause)
        // Playback starts here only if the track is already prepared and has not failed; otherwise
        // the prepared listener starts it later.
        if (isMediaReady){
            if (!isFailed)
                mediaPlayer?.start()
        }
    }

    private fun recordSessionTime() {
        // The stat is posted once per session.
        if (sessionStatRecorded) return
        sessionStatRecorded = true
        val timeZoneId = TimeZone.getDefault()?.id ?: "GMT"
        // These are whole seconds of timer time elapsed since the session began, excluding pauses.
        val elapsedTimeInSeconds = elapsedTimerSeconds()
        val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").apply {
            timeZone = TimeZone.getDefault()
        }
        val sessionDate = sdf.format(Date())

        val addStatFromTimer = AddStatFromTimer(
            duration = elapsedTimeInSeconds.toString(),
            timezone = timeZoneId,
            lastListen = com.sellatix.meditation.utils.util.DateTime.getWatchHistoryUtcTime()
        )

        presenter.addStatFromTimer(addStatFromTimer)
    }

    private fun logMeditationOfTheDay() {
        // Runs only when the intent supplied a habit event id. The request carries the literal
        // text "null" as habitEventId.
        if (!eventTitleId.isNullOrEmpty()) {

            val tid = TimeZone.getDefault().id
            val request = HabitTrackerLogRequest(
                habitEventTitleId = eventTitleId,
                habitEventId = "null"
            )
            presenter.logMeditationOfTheDay(tid, request)
        }
    }

    private fun goBackWithDelay() {
        // After a two-second timer, navigation back happens on the main thread. Errors are
        // ignored, and the disposable is kept in compositeDisposable.
        val disposable = Observable.timer(2, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                onBackPressed()

            }, {

            })
        compositeDisposable?.add(disposable)
    }

    /**
     * Posts a high-priority completion notification on the "CHANNEL_ID" channel, which is created
     * on each call. If POST_NOTIFICATIONS is not granted, it returns without notifying. The fixed
     * id 123456 means a later completion replaces an earlier notification.
     */
    private fun showNotification() {
        val intent = Intent(this, LandingActivity::class.java)
        intent.action = Intent.ACTION_MAIN
        intent.addCategory(Intent.CATEGORY_LAUNCHER)
        intent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED)
        val mLaunchIntent = packageManager.getLaunchIntentForPackage(packageName)

        if (mLaunchIntent != null) {
            mLaunchIntent.setPackage(null)
            mLaunchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED)
        }

        // The notification opens the app's launch intent
        val pendingIntent = PendingIntent.getActivity(
            this,
            0,
            mLaunchIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        val builder = NotificationCompat.Builder(this, "CHANNEL_ID")
            .setSmallIcon(R.drawable.ic_baseline_notifications)
            .setContentTitle("UNPLUG")
            .setContentText(getString(R.string.session_complete))
            .setStyle(
                NotificationCompat.BigTextStyle()
                    .bigText(getString(R.string.session_complete))
            )
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setCategory(NotificationCompat.CATEGORY_ALARM)
            .setDefaults(Notification.DEFAULT_VIBRATE) // Set default vibrate
            .setFullScreenIntent(pendingIntent, true)
            .setVibrate(longArrayOf(1000, 1000))
            .setSound(Settings.System.DEFAULT_NOTIFICATION_URI)
        val importance = NotificationManager.IMPORTANCE_HIGH
        val channel = NotificationChannel("CHANNEL_ID", "name", importance).apply {
            description =
                getString(R.string.channel_description)
            setShowBadge(true)
            lockscreenVisibility = Notification.VISIBILITY_PUBLIC
        }
        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.createNotificationChannel(channel)

        val notificationManagercompat = NotificationManagerCompat.from(this)

        if (ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.POST_NOTIFICATIONS
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            return
        }
        notificationManagercompat.notify(123456, builder.build())

    }

    private fun pauseTimer() {
        // Cancelling leaves mTimeLeftInMillis at its last tick value, which startTimer resumes
        // from.
        mCountDownTimer?.cancel()
        mTimerRunning = false
        mButtonStartPause?.text = getString(R.string.resume)
        if (isMediaReady){
            if (!isFailed)
                mediaPlayer?.pause()
        }
        val elapsedSeconds = elapsedTimerSeconds()
        // Sends progress at the moment of pausing; a value already sent by a 30-second tick is
        // skipped by sendWatchHistory.
        if (elapsedSeconds > 0) {
            sendWatchHistory(elapsedSeconds)
        }
    }

    private fun resetTimer() {
        // Restores the 10-minute constant, not the duration the intent supplied.
        mTimeLeftInMillis = START_TIME_IN_MILLIS
        updateCountDownText()
        mButtonStartPause?.visibility = View.VISIBLE
        meditaionTime = 0

    }

    private fun updateCountDownText() {

        // For example, 125400 ms left gives 125 s, shown as "02:05".
        val minutes = (mTimeLeftInMillis / 1000).toInt() / 60
        val seconds = (mTimeLeftInMillis / 1000).toInt() % 60
        val timeLeftFormatted = String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds)
        mTextViewCountDown!!.text = timeLeftFormatted

    }

    /**
     * Loops the track: on completion the player is reset, given the same source and prepared
     * again, and the prepared listener restarts it only while the timer runs.
     */
    private fun playAudio(selectedSound: String?) {
        mediaPlayer = MediaPlayer().apply {
            setAudioAttributes(

                AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .build()
            )
        }
        try {
            mediaPlayer?.setDataSource(selectedSound)
            mediaPlayer?.prepareAsync()
            mediaPlayer?.setOnPreparedListener {
                isMediaReady = true
                if (mTimerRunning)
                    mediaPlayer?.start()
            }
            mediaPlayer?.setOnCompletionListener {
                mediaPlayer?.reset()
                mediaPlayer?.setDataSource(selectedSound)
                mediaPlayer?.prepareAsync()
            }
            // Marks the track as failed so later start and pause calls skip the player.
            mediaPlayer?.setOnErrorListener { _, _, _ ->
                isFailed = true
                mediaPlayer?.release()
                false
            }
        } catch (e: Exception) {
            // If setting the source or listeners throws, the player is released; isMediaReady
            // stays false, so start and pause never touch it.
            mediaPlayer?.release()
        }

    }

    /**
     * Whole seconds of countdown time used so far. For example, a 600 s session with 245500 ms
     * left gives (600000 - 245500) / 1000 = 354.
     */
    private fun elapsedTimerSeconds(): Long {
        return (totalSessionDuration * 1000 - mTimeLeftInMillis) / 1000
    }

    private fun sendWatchHistory(totalWatchDurationSeconds: Long) {
        // Ignores zero or negative values. add returns false for a value already in the set, so
        // each elapsed value is sent at most once per screen.
        if (totalWatchDurationSeconds <= 0 || !recordedWatchHistoryDurations.add(totalWatchDurationSeconds)) {
            return
        }
        val sessionDate = com.sellatix.meditation.utils.util.DateTime.getWatchHistoryUtcTime()
        // Both durations are sent in whole seconds, together with the session length and the
        // per-screen UUID.
        val sessionDuration = totalSessionDuration.toInt()
        val watchDuration = totalWatchDurationSeconds.toInt()

        val watchHistory = WatchHistory(
            sessionDate = sessionDate,
            sessionDuration = sessionDuration,
            totalWatchDuration = watchDuration,
            frameId = sessionUUID
        )

        presenter.recordWatchHistory(watchHistory)
    }

    override fun onDestroy() {
        // Sends progress only while running, since a paused session already sent its value in
        // pauseTimer.
        if (mTimerRunning) {
            sendWatchHistory(elapsedTimerSeconds())
        }
        super.onDestroy()
        mediaPlayer?.release()
        mCountDownTimer?.cancel()
    }

    companion object {
        /**
         * Default countdown length, used when the intent has no "time" extra and by resetTimer.
         */
        private const val START_TIME_IN_MILLIS: Long = 600000 // 10 minutes
    }
}
