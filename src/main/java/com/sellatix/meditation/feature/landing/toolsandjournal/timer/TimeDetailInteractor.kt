/*
 * Passes a timer stat request straight to TimeDetailRepository with the caller's token and returns
 * the repository's Single unchanged, adding no logic of its own.
 */
package com.sellatix.meditation.feature.landing.toolsandjournal.timer

import com.sellatix.meditation.feature.shared.model.request.stat.AddStatFromTimer
import com.sellatix.meditation.feature.shared.model.response.stat.AddStatResponseV2
import io.reactivex.Single

class TimeDetailInteractor {

    fun addStatFromTimer(token: String, addStatFromTimer: AddStatFromTimer): Single<AddStatResponseV2> {
        return TimeDetailRepository.addStatFromTimer(token, addStatFromTimer)
    }
}
