/*
 * Gives the home screen its network data as RxJava Singles. Most methods hand the call straight to
 * HomeRepository, and two methods merge several requests with Single.zip. The class keeps no
 * state, so its methods can be called in any order. A zipped Single emits one combined value only
 * after every source succeeds, and it fails as soon as any source fails.
 */
package com.sellatix.meditation.feature.landing.today

import com.sellatix.meditation.feature.shared.model.response.course.CoursesResponseModel
import com.sellatix.meditation.feature.shared.model.response.dashboard.DashboardResponse
import com.sellatix.meditation.feature.shared.model.response.habitTracker.HabitTrackerResponse
import com.sellatix.meditation.feature.shared.model.response.newsLetter.NewsLetterBody
import com.sellatix.meditation.feature.shared.model.response.today.FeaturedTodayCourseAndSession
import com.sellatix.meditation.feature.shared.model.response.today.Sessions
import com.sellatix.meditation.feature.shared.repository.CourseRepository
import com.sellatix.meditation.feature.shared.repository.HomeRepository
import com.sellatix.meditation.feature.shared.repository.TeacherRepository
import com.sellatix.meditation.feature.shared.repository.TimeRepository
import com.sellatix.meditation.utils.constants.Constants
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function3

class HomeInteractor {

    fun getSessionStat(token: String): Single<Sessions> {
        return HomeRepository.getSessionStat(token)
    }

    fun getNewsLetter(): Single<List<NewsLetterBody>> {
        return HomeRepository.getNewsLetter()
    }

    fun getDashboard(): Single<DashboardResponse> {
        return HomeRepository.getDashboard()
    }

    fun getHabitTrackerTitles(
        token: String?,
        timezone: String?
    ): Single<HabitTrackerResponse> {
        // Token and timezone are both nullable and are passed on unchanged, with no check here.
        return HomeRepository.getHabitTrackerTitles(token, timezone)
    }

    fun getFeatureTodayCourseAndSession(token: String): Single<FeaturedTodayCourseAndSession> {
        // The featured-courses and session-stats requests must both succeed. Their results are
        // paired into one FeaturedTodayCourseAndSession, so the caller gets a single callback for
        // both.
        return Single.zip(
            HomeRepository.getFeaturedCourses(),
            HomeRepository.getSessionStat(token),
            BiFunction<CoursesResponseModel, Sessions, FeaturedTodayCourseAndSession> { course, session ->
                FeaturedTodayCourseAndSession(course, session)
            }
        )
    }

    fun getDashboardData(token: String, teacherIndex: Int, courseIndex: Int): Single<com.sellatix.meditation.feature.shared.model.response.DashboardResponse> {
        // Only the teacher page and the time-based page follow the caller's indexes, with page
        // sizes 10 and Constants.limit. The course list is always page 1 with 5 items. The result
        // is the shared DashboardResponse, a different type from the dashboard DashboardResponse
        // imported at the top.
        return Single.zip(
            TeacherRepository.doGetTeachers(teacherIndex, 10),
            TimeRepository.doGetVideByTime(courseIndex, Constants.limit),
            CourseRepository().getCourseList(token, 1, 5),
            Function3 { teacher,
                        time,
                        course ->
                com.sellatix.meditation.feature.shared.model.response.DashboardResponse(
                    teacher,
                    time,
                    course
                )
            }
        )
    }

    /**
     * This is the same featured-courses request used inside the zip above, but without the session
     * stats.
     */
    fun getFeatureTodayAndCourse(): Single<CoursesResponseModel> {
        return HomeRepository.getFeaturedCourses()
    }

}
