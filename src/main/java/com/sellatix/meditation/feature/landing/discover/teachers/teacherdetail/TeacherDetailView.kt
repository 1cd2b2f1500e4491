/*
 * Callbacks for a teacher's detail screen: set the name from the Teacher, fill the list with that
 * teacher's videos, and receive a habit tracker response.
 */
package com.sellatix.meditation.feature.landing.discover.teachers.teacherdetail

import com.sellatix.meditation.feature.shared.base.BaseView
import com.sellatix.meditation.feature.shared.model.response.discover.Teacher
import com.sellatix.meditation.feature.shared.model.response.discover.Video
import com.sellatix.meditation.feature.shared.model.response.habitTracker.HabitTrackerResponse

interface TeacherDetailView : BaseView {

    fun initRecyclerView()
    /**
     * Takes a MutableList, so the implementation may keep it and change it in place.
     */
    fun populateTeacherDetailData(dataList: MutableList<Video>)
    fun setTeacherName(teacher: Teacher)
    fun onHabitTrackerTitleResponse(habitTrackerResponse: HabitTrackerResponse)
}
