/*
 * Fetches the recently watched list for a token through one RecentlyWatchedRepository kept for the
 * interactor's life.
 */
package com.sellatix.meditation.feature.landing.mylibraryfragment.recentlywatchedfragment

import com.sellatix.meditation.feature.shared.model.response.mylibraryfragment.recentlywatched.RecentlyWatchedResponse
import com.sellatix.meditation.feature.shared.repository.RecentlyWatchedRepository
import io.reactivex.Single

/**
 * Pass-through to RecentlyWatchedRepository.
 */
class RecentlyWatchedIntractor {
    private val recentlyWatchedRepository = RecentlyWatchedRepository()

    /**
     * Takes no paging arguments; the token is passed on unchanged.
     */
    fun getWatchedList(token: String): Single<List<RecentlyWatchedResponse>> {
        return recentlyWatchedRepository.getWatchedList(token)
    }
}
