/*
 * Routes one read and two writes for a course to a single CourseDetailsRepository that lives as
 * long as the interactor. Each method returns the repository's Single untouched, and the caller
 * subscribes to it.
 */
package com.sellatix.meditation.feature.landing.course.coursedetails

import com.sellatix.meditation.feature.shared.model.response.coursedetails.CourseDetailsResponse
import com.sellatix.meditation.feature.shared.model.response.coursedetails.likevideo.DataMainClass
import com.sellatix.meditation.feature.shared.repository.CourseDetailsRepository
import io.reactivex.Single

/**
 * Pass-through to CourseDetailsRepository: a course with its lessons, and liking or unliking it.
 */
class CourseDetailsIntractor {
    private val courseDetailsRepository = CourseDetailsRepository()

    fun getCourseDetails(token: String, courseId: Int): Single<CourseDetailsResponse> {
        return courseDetailsRepository.getCourseDetails(token, courseId)
    }

    /**
     * The like reply arrives as DataMainClass, the same type the unlike call returns.
     */
    fun likeCourseVideo(token: String, courseId: Int): Single<DataMainClass> {
        return courseDetailsRepository.likeCourseVideo(token, courseId)
    }

    /**
     * Takes the same arguments as likeCourseVideo and returns the same type, so one handler shape
     * serves both replies.
     */
    fun dislikedCourseVideo(token: String, courseId: Int): Single<DataMainClass> {
        return courseDetailsRepository.dislikedCourseVideo(token, courseId)
    }
}
