/*
 * Supplies the stats tab. Both calls go through one shared ProfileRepository and return its Single
 * as is, so the caller picks threads, subscribes and handles errors. The two requests do not
 * depend on each other.
 */
package com.sellatix.meditation.feature.shared.profile.fragment.statsfragment

import com.sellatix.meditation.feature.shared.model.response.profile.statsfragment.SessionGraphModel
import com.sellatix.meditation.feature.shared.model.response.profile.statsfragment.StatsModel
import com.sellatix.meditation.feature.shared.repository.ProfileRepository
import io.reactivex.Single

/**
 * Pass-through to ProfileRepository for the stats numbers and the monthly session graph.
 */
class StatsIntractor {
    private val profileRepository = ProfileRepository()

    fun getStats(token: String): Single<StatsModel> = profileRepository.getStats(token)

    fun getSessionGraph(token: String): Single<List<SessionGraphModel>> = profileRepository.getSessionGraph(token)
}
