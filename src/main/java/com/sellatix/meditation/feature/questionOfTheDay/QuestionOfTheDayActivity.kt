/*
 * Plays a full-screen question-of-the-day video and returns a completion result to the caller when
 * the user leaves. Setup builds an ExoPlayer, registers a ringer-mode receiver and asks the
 * presenter for the day's question using the device time zone. The presenter's response is stored
 * and its video URL loaded into the player. The player is released in onStop and rebuilt in
 * onResume, which resumes from the position saved in onPause. Cancel, system back and the end of
 * playback all finish through sendIntentValuesOnBackPressed, and silent ringer mode mutes the
 * player until a volume key or a ringer change restores it.
 */
package com.sellatix.meditation.feature.questionOfTheDay

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.speech.tts.TextToSpeech
import android.util.Log
import android.speech.tts.UtteranceProgressListener
import android.view.WindowManager
import android.view.animation.AnimationUtils
import androidx.activity.OnBackPressedCallback
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import com.jakewharton.rxbinding3.view.clicks
import com.sellatix.meditation.R
import com.sellatix.meditation.databinding.ActivityQuestionOfTheDayBinding
import com.sellatix.meditation.feature.shared.base.BaseActivity
import com.sellatix.meditation.feature.shared.model.request.habitTracker.HabitTrackerLogRequest
import com.sellatix.meditation.feature.shared.model.response.questionOfTheDay.QuestionOfTheDayResponse
import com.sellatix.meditation.utils.extensions.throttle
import com.sellatix.meditation.utils.extensions.viewVisible
import java.util.Locale
import java.util.TimeZone

class QuestionOfTheDayActivity : BaseActivity<QuestionOfTheDayView, QuestionOfTheDayPresenter>(), QuestionOfTheDayView, TextToSpeech.OnInitListener {

    private lateinit var binding: ActivityQuestionOfTheDayBinding
    /**
     * Nullable because onStop releases it and onResume rebuilds it; every use goes through ?. so
     * calls made while stopped do nothing.
     */
    private var player: ExoPlayer? = null
    /**
     * Captured in onPause and applied in onResume; 0 means no seek, so playback restarts from the
     * beginning.
     */
    private var playbackPosition: Long = 0
    /**
     * Read from the "habitTrackerEventId" extra, defaulting to 0 when the extra is absent.
     */
    private var eventTitleId: Int = 0
    /**
     * Null until the presenter delivers a response; onResume only replays video once it is set.
     */
    private var questionOfTheDayResponse: QuestionOfTheDayResponse? = null
    private lateinit var textToSpeech: TextToSpeech
    private var typingIndex = 0
    private val typeWriterHandler by lazy {
        Handler(Looper.getMainLooper())
    }
    private val speechHandler by lazy {
        Handler(Looper.getMainLooper())
    }
    private var isTyping = true
    /**
     * Assigned in setup and unregistered in onDestroy, so both ends of the activity's lifetime
     * depend on setup having run.
     */
    private lateinit var ringerModeReceiver: RingerModeReceiver


    /**
     * Intercepts system back so it finishes with the same result as the cancel button and the end
     * of playback.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            sendIntentValuesOnBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityQuestionOfTheDayBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setup()
    }

    /**
     * Saves the position here because onStop releases the player and the position would be lost
     * with it.
     */
    override fun onPause() {
        super.onPause()
        player?.let {
            playbackPosition = it.currentPosition
        }
    }

    /**
     * The player is released in onStop, so a new one is built on resume when none exists. The video is
     * replayed only once a response has arrived.
     */
    override fun onResume() {
        super.onResume()
        if (player == null) {
            initExoplayer()
        }
        questionOfTheDayResponse?.let {
            playVideo(it.videoUrl)
            // Example: paused at 12000 ms, then stopped; on resume a fresh player gets the media
            // item, is prepared and is seeked to 12000.
            if (playbackPosition != 0L) {
                player?.seekTo(playbackPosition)
            }
        }
    }

    override fun createPresenter(): QuestionOfTheDayPresenter {
        return QuestionOfTheDayPresenter()
    }

    override fun onQuestionOfTheDayResponseReceived(questionOfTheDayResponse: QuestionOfTheDayResponse?) {
        // Kept so that onResume can reload the video and the result can carry its id.
        this.questionOfTheDayResponse = questionOfTheDayResponse
        // A null response calls playVideo(null), which prepares the player without loading a media
        // item.
        playVideo(questionOfTheDayResponse?.videoUrl)
    }

    override fun onInit(status: Int) {
        if (status == TextToSpeech.SUCCESS) {
            val langResult = textToSpeech.setLanguage(Locale.US)
            if (langResult == TextToSpeech.LANG_MISSING_DATA || langResult == TextToSpeech.LANG_NOT_SUPPORTED) {
                println("TTS: Language not supported")
                return
            }
            textToSpeech.setPitch(1.0f)
            textToSpeech.setSpeechRate(1.0f)

            val femaleVoice = textToSpeech.voices!!.firstOrNull { voice ->
                voice.name.contains("en_us")}
            if (femaleVoice != null) {
                textToSpeech.voice = femaleVoice
            }
        } else {
            println("TTS: Initialization failed")
        }
    }

    override fun onStop() {
        super.onStop()
        // Releasing here frees the player while hidden; onResume relies on player being null to
        // know it must build a new one.
        releasePlayer()
    }

    override fun onDestroy() {
        // The guard is needed because textToSpeech is lateinit, and reading it unassigned throws.
        if (this::textToSpeech.isInitialized) {
            textToSpeech.stop()
            textToSpeech.shutdown()
        }
        // Drops pending posted callbacks so none run against a destroyed activity.
        typeWriterHandler.removeCallbacksAndMessages(null)
        speechHandler.removeCallbacksAndMessages(null)
        onBackPressedCallback.remove()
        unregisterRingerModeReceiver(this, ringerModeReceiver)
        super.onDestroy()
    }

    override fun onKeyDown(keyCode: Int, event: android.view.KeyEvent?): Boolean {
        // Either volume key sets the player back to full volume, undoing a silent-mode mute; the
        // key still goes to super, so the system volume changes too.
        if (keyCode == android.view.KeyEvent.KEYCODE_VOLUME_UP || keyCode == android.view.KeyEvent.KEYCODE_VOLUME_DOWN) {
            restoreVolume()
        }
        return super.onKeyDown(keyCode, event)
    }

    private fun releasePlayer() {
        player?.release()
        // Nulling after release stops later ?. calls from touching a released player and signals
        // onResume to rebuild.
        player = null
    }

    private fun setup() {
        hideSystemUI()
        addBackPressHandlerCallback()
        getValuesFromIntent()
        initListeners()
        // The player is built before the question is requested, so the asynchronous response has a
        // player to load into.
        initExoplayer()
        initRingerModeReceiver()
        getQuestionOfTheDay()
    }

    private fun initRingerModeReceiver() {
        ringerModeReceiver = registerRingerModeReceiver(this)
    }

    private fun addBackPressHandlerCallback() {
        onBackPressedDispatcher.addCallback(
            this,
            onBackPressedCallback
        )
    }

    private fun setQuestionTitle(title : String) {
        binding.txvQuestionTitle.text = title
    }

    private fun getValuesFromIntent() {
        // Used only as the first field of the habit-tracker log request.
        eventTitleId = intent.getIntExtra("habitTrackerEventId", 0)
    }

    private fun initTTS() {
        textToSpeech = TextToSpeech(this, this)
    }

    private fun initListeners() {
        // Throttled clicks avoid repeated finishes; the subscription is kept in
        // compositeDisposable.
        binding.imvCancel.clicks()?.throttle()
            ?.subscribe {
                sendIntentValuesOnBackPressed()
            }?.let {
                compositeDisposable?.add(it)
            }
    }

    private fun getQuestionOfTheDay() {
        // Passes the device's default zone id, such as "Europe/Paris".
        presenter.getQuestionOfTheDay(TimeZone.getDefault().id)
    }

    private fun showUiComponentsAndAnimation() {
        val fadeInAnimation = AnimationUtils.loadAnimation(this, R.anim.fade_in)
        binding.apply {
            imvCancel.startAnimation(fadeInAnimation)
            imvUnplugVideoLogo.startAnimation(fadeInAnimation)
            txvQuestionTitle.startAnimation(fadeInAnimation)

            imvCancel.viewVisible()
            imvUnplugVideoLogo.viewVisible()
            txvQuestionTitle.viewVisible()
        }
    }

    private fun hideSystemUI() {
        // FLAG_LAYOUT_NO_LIMITS lets the window extend past the screen decorations, so the video
        // can fill the display.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
        )
    }

    private fun initExoplayer() {
        player = ExoPlayer.Builder(this).build()
        binding.playerView.player = player
        player?.apply {
            // STATE_ENDED finishes the screen with a completed result, while STATE_READY reveals
            // the cancel button once the video can play.
            addListener(object : Player.Listener {
                override fun onPlaybackStateChanged(state: Int) {
                    when (state) {
                        Player.STATE_ENDED -> {
                            sendIntentValuesOnBackPressed()
                        }
                        Player.STATE_READY -> {
                            binding.imvCancel.viewVisible()
                        }
                    }
                }
            })
        }
    }

    private fun playVideo(videoUrl: String?) {
        // A null URL leaves any current media item in place, while prepare and playWhenReady still
        // run so playback starts when ready.
        videoUrl?.let {
            val mediaItem = MediaItem.fromUri(it)
            player?.setMediaItem(mediaItem)
        }
        player?.prepare()
        player?.playWhenReady = true
    }

    private fun startTypeWriterAndTextToSpeech(question: String) {
        typingIndex = 0
        isTyping = true
        textToSpeech.speak(question, TextToSpeech.QUEUE_FLUSH, null, "TypewriterTTS")
        textToSpeech.setOnUtteranceProgressListener(object : UtteranceProgressListener() {
            override fun onStart(utteranceId: String?) {
                // Start animation here
                val fadeInAnimation = AnimationUtils.loadAnimation(this@QuestionOfTheDayActivity, R.anim.fade_in)
                binding.txvQuestionOfTheDay.startAnimation(fadeInAnimation)
                runOnUiThread { runTypewriterEffect(question) }
            }

            override fun onDone(utteranceId: String?) {
                println("TTS: Utterance complete")
            }

            override fun onError(utteranceId: String?) {
                println("TTS: Error occurred")
            }
        })
    }

    private fun runTypewriterEffect(text: String) {
        if (typingIndex < text.length && isTyping) {
            binding.txvQuestionOfTheDay.text = text.substring(0, typingIndex + 1)
            typingIndex++
            typeWriterHandler.postDelayed({ runTypewriterEffect(text) }, calculateTypingSpeed(text[typingIndex - 1]))
        }
    }

    private fun logQuestionOfTheDay() {
        val timeZone = TimeZone.getDefault().id
        val habitTrackerLogRequest = HabitTrackerLogRequest(eventTitleId.toString(), questionOfTheDayResponse?.id.toString())
        presenter.logQuestionOfTheDay(timeZone, habitTrackerLogRequest)
    }

    private fun sendIntentValuesOnBackPressed() {
        // The result always reports completion as true, however the screen was left.
        val intent = Intent()
        intent.putExtra("isQuestionOfTheDayCompleted", true)
        // If no response arrived, the nullable chain yields null and toString() turns it into the
        // string "null".
        intent.putExtra("questionOfTheDayId", questionOfTheDayResponse?.id.toString())
        setResult(RESULT_OK, intent)
        finish()
    }

    private fun calculateTypingSpeed(currentChar: Char): Long {
        return when (currentChar) {
            '.', ',', ';', '!', '?' -> 300 // Pauses on punctuation
            else -> 50
        }
    }

    private fun restoreVolume() {
        // Restores only this player's volume, on ExoPlayer's 0 to 1 scale, leaving device volume
        // untouched.
        player?.volume = 1.0f
    }

    /**
     * An inner class, so it can reach the activity's player directly.
     */
    inner class RingerModeReceiver : BroadcastReceiver() {

        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent?.action == AudioManager.RINGER_MODE_CHANGED_ACTION) {
                val audioManager = context?.getSystemService(Context.AUDIO_SERVICE) as AudioManager
                // Silent mode mutes the player, while both normal and vibrate restore full volume.
                when (audioManager.ringerMode) {
                    AudioManager.RINGER_MODE_SILENT -> {
                        Log.d("RingerModeReceiver", "Device is in Silent Mode")
                        player?.volume = 0f
                    }
                    AudioManager.RINGER_MODE_NORMAL, AudioManager.RINGER_MODE_VIBRATE -> {
                        Log.d("RingerModeReceiver", "Device is in Vibrate or Normal Mode")
                        restoreVolume()
                    }
                }
            }
        }
    }

    private fun registerRingerModeReceiver(context: Context): RingerModeReceiver {
        val receiver = RingerModeReceiver()
        val filter = IntentFilter(AudioManager.RINGER_MODE_CHANGED_ACTION)
        // Registered on the activity context; it stays active from setup until onDestroy
        // unregisters it.
        context.registerReceiver(receiver, filter)
        return receiver
    }

    private fun unregisterRingerModeReceiver(context: Context, receiver: RingerModeReceiver) {
        context.unregisterReceiver(receiver)
    }
}
