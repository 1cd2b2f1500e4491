/*
 * Timer screen contract that receives the sound tracks loaded for it to show.
 */
package com.sellatix.meditation.feature.landing.toolsandjournal.timer

import com.sellatix.meditation.feature.shared.base.BaseView
import com.sellatix.meditation.feature.shared.model.response.tool.SoundTrack

interface TimerView : BaseView {
    fun populateTrackData(dataList: List<SoundTrack>)
}
