/*
 * Callbacks for the detail screen shared by time groups and topics: a header, the group's videos
 * and a habit tracker response.
 */
package com.sellatix.meditation.feature.landing.discover.timeandtopicsdetail

import com.sellatix.meditation.feature.shared.base.BaseView
import com.sellatix.meditation.feature.shared.model.response.discover.Video
import com.sellatix.meditation.feature.shared.model.response.discover.VideoByGroup
import com.sellatix.meditation.feature.shared.model.response.habitTracker.HabitTrackerResponse

interface TimeTopicDetailView : BaseView {

    fun initRecyclerView()
    fun populateTopicsDetailData(dataList: MutableList<Video>)
    /**
     * The header is a whole VideoByGroup, so the same method serves a time group or a topic.
     */
    fun setHeader(header: VideoByGroup)
    fun onHabitTrackerTitleResponse(habitTrackerResponse: HabitTrackerResponse)
}
