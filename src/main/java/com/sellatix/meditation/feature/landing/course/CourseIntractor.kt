/*
 * Wraps CourseRepository so callers get a page of courses as an RxJava Single. The repository is
 * created with the interactor and reused for each call.
 */
package com.sellatix.meditation.feature.landing.course

import com.sellatix.meditation.feature.shared.model.response.course.CoursesResponseModel
import com.sellatix.meditation.feature.shared.repository.CourseRepository
import io.reactivex.Single

/**
 * Pass-through to CourseRepository: one page of courses, pageSize courses long.
 */
class CourseIntractor {
    private val courseRepository = CourseRepository()

    /**
     * token, page and pageSize are passed on unchanged, so any paging rules belong to the
     * repository.
     */
    fun getCourseList(token: String, page: Int, pageSize: Int): Single<List<CoursesResponseModel>> {
        return courseRepository.getCourseList(token, page, pageSize)
    }
}
