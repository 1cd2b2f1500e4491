/*
 * Fetches one page of videos grouped by time from TimeRepository, called on the type; page and
 * limit pass through unchanged.
 */
package com.sellatix.meditation.feature.landing.discover.time

import com.sellatix.meditation.feature.shared.model.response.discover.VideoByGroup
import com.sellatix.meditation.feature.shared.repository.TimeRepository
import io.reactivex.Single

class TimeInteractor {

    fun getVideoByTime(page: Int, limit: Int): Single<List<VideoByGroup>> =
        TimeRepository.doGetVideByTime(page, limit)
}
