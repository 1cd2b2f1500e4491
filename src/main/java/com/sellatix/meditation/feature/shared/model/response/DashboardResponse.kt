/*
 * Collects teacher, video-group and course lists into one mutable response; each list defaults to
 * null, so readers must handle its absence.
 */
package com.sellatix.meditation.feature.shared.model.response

import com.sellatix.meditation.feature.shared.model.response.course.CoursesResponseModel
import com.sellatix.meditation.feature.shared.model.response.discover.Teacher
import com.sellatix.meditation.feature.shared.model.response.discover.VideoByGroup

data class DashboardResponse(
    var teachers: List<Teacher>? = null,
    var times: List<VideoByGroup>? = null,
    var courses: List<CoursesResponseModel>? = null,
)
