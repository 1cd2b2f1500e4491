/*
 * Loads one page of onboarding topics through TopicsRepository, passing page and limit through
 * unchanged.
 */
package com.sellatix.meditation.feature.onbaord.chooseTopics

import com.sellatix.meditation.feature.shared.model.response.discover.Topics
import com.sellatix.meditation.feature.shared.repository.TopicsRepository
import io.reactivex.Single

class ChooseTopicsInteractor {
    fun getTopics(page: Int, limit: Int): Single<List<Topics>> = TopicsRepository.doGetTopics(page, limit)
}
