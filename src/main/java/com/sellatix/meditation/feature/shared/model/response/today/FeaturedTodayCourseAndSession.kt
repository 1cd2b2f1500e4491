package com.sellatix.meditation.feature.shared.model.response.today

import com.sellatix.meditation.feature.shared.model.response.course.CoursesResponseModel

/**
 * The featured course and the lifetime sessions, fetched together for the home screen.
 */
data class FeaturedTodayCourseAndSession(
    val course: CoursesResponseModel,
    val sessions: Sessions
)
