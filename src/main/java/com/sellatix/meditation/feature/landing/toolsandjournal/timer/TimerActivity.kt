/*
 * Lets the user pick a meditation length on a ruler and an optional background track, then starts
 * TimerDetailActivity with those choices. onCreate wires the views before asking the presenter for
 * tracks. The tracks arrive in populateTrackData and fill soundList, the same list the adapter
 * renders. Picking a track marks it selected, hides the list and plays its preview in a
 * MediaPlayer that is released before each new preview, on start and on destroy. Starting also
 * records a last-meditate entry with the device timezone.
 */
package com.sellatix.meditation.feature.landing.toolsandjournal.timer

import android.content.Intent
import android.media.AudioAttributes
import android.media.MediaPlayer
import android.os.Bundle
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.recyclerview.widget.LinearLayoutManager
import com.sellatix.meditation.databinding.LayoutTimerBinding
import com.sellatix.meditation.feature.shared.adapter.SoundTrackAdapter
import com.sellatix.meditation.feature.shared.base.BaseActivity
import com.sellatix.meditation.feature.shared.listner.ClickListner
import com.sellatix.meditation.feature.shared.model.request.video.LastMeditate
import com.sellatix.meditation.feature.shared.model.response.tool.SoundTrack
import com.sellatix.meditation.feature.shared.profile.ProfileActivity
import com.sellatix.meditation.utils.extensions.applyEdgeToEdgePadding
import com.sellatix.meditation.utils.extensions.makeVisible
import com.sellatix.meditation.utils.helper.ruler.OnRulerValueChangeListener
import com.sellatix.meditation.utils.router.Router
import com.sellatix.meditation.utils.util.GlobalUtils
import java.util.TimeZone

class TimerActivity : BaseActivity<TimerView, TimerPresenter>(), TimerView {

    var adapter: SoundTrackAdapter? = null
    /**
     * Passed by reference to the adapter, so it must only change in place and be followed by a
     * notify call.
     */
    private val soundList = mutableListOf<SoundTrack>()
    /**
     * Minutes; 5 until the ruler reports a value.
     */
    var timeSelected = 5
    private var selectedTrack: String? = null
    private var eventTitleId: String? = null
    private var mediaPlayer: MediaPlayer? = null
    private var binding: LayoutTimerBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = LayoutTimerBinding.inflate(layoutInflater)
        enableEdgeToEdge()
        setContentView(binding?.root)
        binding?.root?.applyEdgeToEdgePadding()
        initRulerView()
        initRecyclerView()
        initSwitchClickListener()
        initClickListener()
        getIntentData()
        presenter?.doGetTrackSound()
    }

    private fun getIntentData() {
        // May be null when the caller sent no id; it is forwarded to TimerDetailActivity
        // unchanged.
        eventTitleId = intent.getStringExtra("habitTrackerEventId")

    }

    private fun setLastMeditateDate() {
        val zone: TimeZone? = TimeZone.getDefault()
        // Falls back to GMT when no default zone is available.
        val timezone = if (zone != null) zone.id else "GMT"
        val lastMeditate = LastMeditate(timezone)
        presenter?.recordLastMeditate(lastMeditate)
    }

    private fun initClickListener() {
        binding?.lnlSound?.setOnClickListener {
            binding?.rcvTracks?.makeVisible()
        }
        binding?.imvBack?.setOnClickListener {
            onBackPressed()
        }
        binding?.btnStart?.setOnClickListener {
            mediaPlayer?.release()
            // A ruler value of 0 keeps the user here; nothing is recorded or started.
            if (timeSelected > 0) {
                setLastMeditateDate()
                val intent = Intent(this@TimerActivity, TimerDetailActivity::class.java)
                intent.putExtra("habitTrackerEventId", eventTitleId)
                // Null if the binding is gone, otherwise the switch state, which starts checked.
                intent.putExtra("sound", binding?.startSound?.isChecked)
                // Converts minutes to milliseconds; for example, 5 becomes 5 * 60 * 1000 = 300000.
                intent.putExtra("time", timeSelected.toLong() * 60 * 1000)
                intent.putExtra("track", selectedTrack)
                startActivity(intent)
            }
        }
        binding?.imvUserPhoto?.setOnClickListener {
            Router.navigateActivity(
                this@TimerActivity,
                false, ProfileActivity::class
            )
        }
    }

    private fun initSwitchClickListener() {
        binding?.startSound?.isChecked = true
    }

    private fun initRulerView() {
        binding?.rlView?.setOnRulerValueChangeListener(object : OnRulerValueChangeListener {
            override fun onRulerValueChanged(value: Int, displayValue: String) {
                // displayValue is only shown on screen; value is what the start button converts.
                timeSelected = value
                binding?.txvtime?.text = "$displayValue Minutes"
            }
        })
    }

    fun initRecyclerView() {

        adapter = SoundTrackAdapter(soundList, object : ClickListner {
            override fun onClick(position: Int) {
                onItemClicked(position)
            }
        })

        val layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding?.rcvTracks?.layoutManager = layoutManager
        binding?.rcvTracks?.adapter = adapter

    }

    private fun onItemClicked(position: Int) {
        // Only one track stays selected: every flag is cleared before the tapped one is set.
        for (track in soundList) {
            track.selected = false
        }

        soundList[position].selected = true
        adapter?.notifyDataSetChanged()
        binding?.rcvTracks?.visibility = View.GONE
        binding?.txvSound?.text = soundList[position].name
        // The full file is kept for the timer screen, while the preview uses filePreview.
        selectedTrack = soundList[position].file
        // Frees the previous preview before a new player replaces the reference.
        mediaPlayer?.release()
        playPreview(position)

    }

    private fun playPreview(position: Int) {
        val filePreview = soundList[position].filePreview
        mediaPlayer = MediaPlayer().apply {
            setAudioAttributes(
                AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .build()
            )
        }
        try {
            mediaPlayer?.setDataSource(filePreview)
            // Preparation is asynchronous, so playback starts only from the prepared callback.
            mediaPlayer?.prepareAsync()
            mediaPlayer?.setOnPreparedListener {
                mediaPlayer?.start()
            }
            mediaPlayer?.setOnErrorListener { _, _, _ ->
                mediaPlayer?.release()
                false
            }
        } catch (e: Exception) {
            mediaPlayer?.release()
        }
    }

    override fun populateTrackData(dataList: List<SoundTrack>) {
        // Appends rather than replaces, so a second call would add the tracks again.
        soundList.addAll(dataList)
        if (soundList.isNotEmpty()) {
            binding?.txvNoData?.visibility = View.GONE

        } else {
            binding?.txvNoData?.visibility = View.VISIBLE
        }
        adapter?.notifyDataSetChanged()
    }

    /**
     * Reloads the profile photo each time the screen becomes visible, not just on create.
     */
    override fun onStart() {
        super.onStart()
        binding?.imvUserPhoto?.let {
            GlobalUtils.setUserProfile(this@TimerActivity, it)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        mediaPlayer?.release()
    }

    override fun createPresenter(): TimerPresenter = TimerPresenter(this)
}
