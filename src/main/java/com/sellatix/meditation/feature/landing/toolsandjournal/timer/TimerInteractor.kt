/*
 * Fetches the timer's background tracks through ToolsRepository and returns that Single to the
 * caller unchanged, for a TimerView to show.
 */
package com.sellatix.meditation.feature.landing.toolsandjournal.timer

import com.sellatix.meditation.feature.shared.model.response.tool.SoundTrack
import com.sellatix.meditation.feature.shared.repository.ToolsRepository
import io.reactivex.Single

class TimerInteractor {

    /** The timer's background tracks (v2/audiotracks). */
    fun getSoundTRrack(token: String): Single<List<SoundTrack>> {
        return ToolsRepository.getTimerTracks(token)
    }
}
