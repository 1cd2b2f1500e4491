/*
 * Forwards token-keyed search and recently-watched requests to their repositories and returns the
 * Singles unchanged.
 */
package com.sellatix.meditation.feature.landing.discover

import com.sellatix.meditation.feature.shared.model.response.Search
import com.sellatix.meditation.feature.shared.model.response.mylibraryfragment.recentlywatched.RecentlyWatchedResponse
import com.sellatix.meditation.feature.shared.repository.RecentlyWatchedRepository
import com.sellatix.meditation.feature.shared.repository.TopicsRepository

import io.reactivex.Single

class DiscoverInteractor {

    fun getSearchResult(token: String, query: String): Single<Search> =
            TopicsRepository.doGetSearch(token, query)

    fun getWatchedList(token:String) : Single<List<RecentlyWatchedResponse>>{
        // A new RecentlyWatchedRepository is built per call, while search goes through
        // TopicsRepository directly.
        return RecentlyWatchedRepository().getWatchedList(token)
    }
}
