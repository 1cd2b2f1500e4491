/*
 * Contract for the recently watched screen: prepare the list, fill it with fetched entries, and
 * receive the habit tracker response.
 */
package com.sellatix.meditation.feature.landing.mylibraryfragment.recentlywatchedfragment

import com.sellatix.meditation.feature.shared.base.BaseView
import com.sellatix.meditation.feature.shared.model.response.habitTracker.HabitTrackerResponse
import com.sellatix.meditation.feature.shared.model.response.mylibraryfragment.recentlywatched.RecentlyWatchedResponse

interface RecentlyWatchedView : BaseView {
    fun initRecyclerView()

    fun populateData(watchedList: List<RecentlyWatchedResponse>)

    fun onHabitTrackerTitleResponse(habitTrackerResponse: HabitTrackerResponse)
}
