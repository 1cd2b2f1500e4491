/*
 * Callbacks a course-details presenter uses to fill the screen: course data and lessons, the like
 * state and the server's like and unlike replies, a habit tracker title, and sharing.
 */
package com.sellatix.meditation.feature.landing.course.coursedetails

import com.sellatix.meditation.feature.shared.base.BaseView
import com.sellatix.meditation.feature.shared.model.response.coursedetails.CourseDetailsResponse
import com.sellatix.meditation.feature.shared.model.response.coursedetails.likevideo.DataMainClass
import com.sellatix.meditation.feature.shared.model.response.habitTracker.HabitTrackerResponse

interface CourseDetailsView : BaseView {
    /**
     * The response is nullable, so implementations must cope with no data.
     */
    fun setData(response: CourseDetailsResponse?)

    /**
     * Also nullable, so the list setup must handle a missing response.
     */
    fun setRecyclerview(courseDetailsResponse: CourseDetailsResponse?)

    fun setCalender()

    fun likeVideo()

    fun getLikedMessage(data: DataMainClass)

    fun getDisLikedMessage(data: DataMainClass)

    fun useLikeUi()

    fun useDislikeUI()

    fun makeUIVisible()

    fun setInfo(courseDetailsResponse: CourseDetailsResponse)

    fun setLikeAndLikedImage(courseDetailsResponse: CourseDetailsResponse)

    fun onHabitTrackerTitleResponse(habitTrackerResponse: HabitTrackerResponse)

    fun shareWithFriends()
}
