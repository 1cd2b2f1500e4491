/*
 * Reacts to ExoPlayer events for VideoActivity by writing straight into the activity's public
 * state: play icon, buffering spinner, buffering timestamps, video length and watch-time counters.
 * A buffering state sets videoBuffering, isFirstBuffer and startTimeStamp; the next ready state
 * clears those flags, sets endTimeStamp and posts a buffering log through the presenter. Seeks
 * adjust totalWatchDurationSeconds and move the watch-history boundary, so interval tracking
 * restarts from the new position. Playback end hands control to goToVideoEndActivity.
 */
package com.sellatix.meditation.feature.landing.today.video

import android.view.View
import android.widget.ImageView

import androidx.media3.common.Player
import androidx.media3.common.Player.PositionInfo
import androidx.media3.common.Timeline
import androidx.media3.exoplayer.ExoPlayer

import com.sellatix.meditation.R
import com.sellatix.meditation.feature.shared.model.request.video.LastMeditate
import com.sellatix.meditation.utils.util.DateTime
import com.sellatix.meditation.utils.util.Logger

import java.util.TimeZone

class VideoPlayerListener(
    private val activity: VideoActivity
) : Player.Listener {

    override fun onTimelineChanged(timeline: Timeline, reason: Int) {
        super.onTimelineChanged(timeline, reason)

        Logger.e("here", "onTimelineChanged")
        // Resource 0 clears the drawable before the pause icon is applied.
        activity.binding?.todayVideo?.findViewById<ImageView>(R.id.imvPlay)?.setImageResource(0)
        activity.binding?.todayVideo?.findViewById<ImageView>(R.id.imvPlay)
            ?.setImageResource(R.drawable.ic_pause)
        activity.fadeOut()
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
        super.onPlaybackStateChanged(playbackState)

        when (playbackState) {
            ExoPlayer.STATE_BUFFERING -> {
                activity.binding?.prbVideoPlayer?.visibility = View.VISIBLE
                activity.videoBuffering = true
                // Set on every buffering event, not only the first, so each later ready state
                // fades the controls out again after a rebuffer.
                activity.isFirstBuffer = true
                // Wall-clock start of this buffering spell; the ready branch subtracts it to get
                // the stall length.
                activity.startTimeStamp = System.currentTimeMillis()
            }

            ExoPlayer.STATE_ENDED -> {
                Logger.e("here", "ended")
                activity.goToVideoEndActivity()
            }

            ExoPlayer.STATE_IDLE -> {
                Logger.e("here", "IDLE")
            }

            ExoPlayer.STATE_READY -> {
                activity.binding?.prbVideoPlayer?.visibility = View.GONE
                // Only the first ready state stamps the start time; later ready states after
                // buffering or seeking keep the existing value.
                if (activity.videoPlaybackStartTime == null) {
                    activity.videoPlaybackStartTime = DateTime.getWatchHistoryUtcTime()
                }
                // duration is in milliseconds and integer division truncates, e.g. 125,900 ms
                // gives 125 s; with no player the length becomes 0.
                activity.totalVideoLengthSeconds =
                    ((activity.videoPlayer?.duration ?: 0L) / 1000).toInt()
                val zone = TimeZone.getDefault()?.id ?: "GMT"
                Logger.d("TimeZone", zone)
                // Runs on every transition to ready, so a rebuffer or seek that passes through
                // ready sends it again.
                activity.presenter.recordLastMeditate(LastMeditate(zone))
                if (activity.isFirstBuffer == true) {
                    activity.isFirstBuffer = false
                    activity.fadeOut()
                }
                if (activity.videoBuffering == true) {
                    activity.videoBuffering = false
                    activity.endTimeStamp = System.currentTimeMillis()
                    // startTimeStamp is set in the buffering branch, the only place shown that
                    // sets videoBuffering to true. Example: start 1,000 ms and end 73,500 ms give
                    // 72 s, split into 12 s and 1 min, so the log reads 0:0:1:12.
                    val totalTime = (activity.endTimeStamp!! - activity.startTimeStamp!!) / 1000
                    val seconds = totalTime % 60
                    val totalMinutes = totalTime / 60
                    val minutes = totalMinutes % 60
                    val totalHours = totalMinutes / 60
                    val days = totalHours / 24
                    val hours = totalHours % 24
                    activity.presenter.postVideoBufferingLog()
                    Logger.e("bufferingTime", "$days:$hours:$minutes:$seconds")
                }
            }
        }
        // Logged after every state change; with no player the fallback of 1000 ms prints 1.
        Logger.e("videoTime", "${(activity.videoPlayer?.currentPosition ?: 1000) / 1000}")
    }

    /**
     * Handles manual seek → interval watched (tracking) + reset interval origin.
     */
    override fun onPositionDiscontinuity(
        oldPosition: PositionInfo,
        newPosition: PositionInfo,
        reason: Int
    ) {
        super.onPositionDiscontinuity(oldPosition, newPosition, reason)

        if (reason == Player.DISCONTINUITY_REASON_SEEK) {
            // Positions are truncated to whole seconds, e.g. 30,400 ms to 95,000 ms gives 30 and
            // 95, a delta of 65 seconds added to the total.
            val oldSeconds = (oldPosition.positionMs / 1000).toInt()
            val newSeconds = (newPosition.positionMs / 1000).toInt()
            val seekDelta = newSeconds - oldSeconds

            if (seekDelta > 0) {
                // Forward seek → count those seconds in watch duration
                activity.totalWatchDurationSeconds += seekDelta
                Logger.e(
                    "WatchHistory",
                    "Forward Seek → +${seekDelta} sec → total=${activity.totalWatchDurationSeconds}"
                )
            } else if (seekDelta < 0) {
                // Backward seek → subtract those seconds from watch duration
                activity.totalWatchDurationSeconds += seekDelta // seekDelta is negative
                // A backward seek longer than the counted time would drive the total negative;
                // clamping keeps it at zero or above, e.g. a total of 20 with a seek back of 45
                // gives 0.
                if (activity.totalWatchDurationSeconds < 0) activity.totalWatchDurationSeconds = 0
                Logger.e(
                    "WatchHistory",
                    "Backward Seek → -${-seekDelta} sec → total=${activity.totalWatchDurationSeconds}"
                )
            }

            // Send current tracking state
            activity.sendCurrentTotalWatchTime()
            // Reset interval tracking origin and next trigger boundary
            activity.lastRecordedPosition = newPosition.positionMs
            // Rounds the new position up to the next multiple of watchHistoryInterval: with 30,000
            // ms and a seek to 95,000 ms, 95,000 / 30,000 = 3, plus 1 gives 4, so next is 120,000
            // ms. A position exactly on a boundary moves to the following one.
            activity.nextRecordPosition =
                (activity.lastRecordedPosition / activity.watchHistoryInterval + 1) *
                        activity.watchHistoryInterval
            Logger.e(
                "WatchHistory",
                "Tracking Reset → last=${activity.lastRecordedPosition / 1000}s, next=${activity.nextRecordPosition / 1000}s"
            )
        }

        // Runs for every discontinuity reason, not only seeks, and only when logoFlag is exactly
        // false, not null.
        if (activity.logoFlag == false) {
            activity.onVideoPause(activity)
        }
    }
}
