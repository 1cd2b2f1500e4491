/*
 * Liked-items screen contract. populate takes List<Any>, so one list can mix playlists and videos,
 * and the adapter must tell them apart by type.
 */
package com.sellatix.meditation.feature.landing.mylibraryfragment.likefragment

import com.sellatix.meditation.feature.shared.base.BaseView
import com.sellatix.meditation.feature.shared.model.response.habitTracker.HabitTrackerResponse

interface MyLibraryLikeInterface : BaseView {
    fun setRecyclerView()

    fun populate(likeList: List<Any>)

    fun onHabitTrackerTitleResponse(habitTrackerResponse: HabitTrackerResponse)
}
