/*
 * Screen contract that DiscoverPresenter fills with search results, recently watched items and
 * habit tracker titles, on top of BaseView's loading and toast calls.
 */
package com.sellatix.meditation.feature.landing.discover

import com.sellatix.meditation.feature.shared.base.BaseView
import com.sellatix.meditation.feature.shared.model.response.habitTracker.HabitTrackerResponse
import com.sellatix.meditation.feature.shared.model.response.mylibraryfragment.recentlywatched.RecentlyWatchedResponse

interface DiscoverView : BaseView {

    fun initRecyclerView()
    /**
     * Items arrive as teachers, then videos, then topics, so the implementation must tell their
     * types apart at runtime.
     */
    fun populateSearchData(dataList: List<Any>)
    fun populateRecentlyWatched(dataList: List<RecentlyWatchedResponse>)
    fun onHabitTrackerTitleResponse(habitTrackerResponse: HabitTrackerResponse)

}
