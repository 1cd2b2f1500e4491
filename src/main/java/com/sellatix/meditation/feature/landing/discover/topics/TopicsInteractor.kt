/*
 * Fetches one page of videos grouped by topic from TopicsRepository, called on the type; page and
 * limit pass through unchanged.
 */
package com.sellatix.meditation.feature.landing.discover.topics

import com.sellatix.meditation.feature.shared.model.response.discover.VideoByGroup
import com.sellatix.meditation.feature.shared.repository.TopicsRepository
import io.reactivex.Single

class TopicsInteractor {

    fun getVideoByTopics(page: Int, limit: Int): Single<List<VideoByGroup>> =
        TopicsRepository.doGetVideByTopics(page, limit)
}
