/*
 * Declares the callbacks through which home screen data is handed to a view, on top of whatever
 * BaseView requires. Each method takes one response model or a list of them and returns nothing,
 * so an implementer only renders what it is given.
 */
package com.sellatix.meditation.feature.landing.today

import com.sellatix.meditation.feature.shared.base.BaseView
import com.sellatix.meditation.feature.shared.model.response.MessageResponse
import com.sellatix.meditation.feature.shared.model.response.course.CoursesResponseModel
import com.sellatix.meditation.feature.shared.model.response.dashboard.DashboardResponse
import com.sellatix.meditation.feature.shared.model.response.dashboard.MeditationOfTheDay
import com.sellatix.meditation.feature.shared.model.response.discover.Teacher
import com.sellatix.meditation.feature.shared.model.response.discover.Topics
import com.sellatix.meditation.feature.shared.model.response.discover.VideoByGroup
import com.sellatix.meditation.feature.shared.model.response.habitTracker.HabitTrackerResponse
import com.sellatix.meditation.feature.shared.model.response.newsLetter.NewsLetterBody
import com.sellatix.meditation.feature.shared.model.response.offlineVideo.OfflineVideo
import com.sellatix.meditation.feature.shared.model.response.profile.Profile
import com.sellatix.meditation.feature.shared.model.response.today.Sessions

interface HomeView : BaseView {
    fun featureTodayData(meditationOfTheDay: MeditationOfTheDay)
    fun populateData(courseData: List<CoursesResponseModel>)
    fun populateTeacherData(dataList: List<Teacher>)
    /**
     * Topics and time data both arrive as VideoByGroup lists; only the method that is called tells
     * them apart.
     */
    fun populateTopicsData(dataList: List<VideoByGroup>)
    fun populateTimeData(timeDataList: List<VideoByGroup>)
    fun onHabitTrackerMessageResponse(habitTrackerMessageResponse: MessageResponse)
    /**
     * Despite the get prefix, getUserProfile, getFeaturedCourses, getNewsLetter, getOfflineVideo
     * and getTotalSessions fetch nothing: like the populate methods, they receive data and return
     * Unit.
     */
    fun getUserProfile(userProfile: Profile)
    fun getFeaturedCourses(coursesResponseModel: CoursesResponseModel)
    fun setTopics(list: List<Topics>)
    fun getNewsLetter(newsLetterModel: List<NewsLetterBody>)
    /**
     * Elements of this list may be null, so implementers must check each entry before using it.
     */
    fun getOfflineVideo(offlineVideo: List<OfflineVideo?>)
    fun getTotalSessions(sessions: Sessions)
    fun dashboardSuccess(dashboardResponse: DashboardResponse)
    fun onHabitTrackerTitleResponse(habitTrackerResponse: HabitTrackerResponse)
}
