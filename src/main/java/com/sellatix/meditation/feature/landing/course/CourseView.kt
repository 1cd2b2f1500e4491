/*
 * Screen contract a course list presenter calls to set up the RecyclerView and fill it with
 * fetched courses.
 */
package com.sellatix.meditation.feature.landing.course

import com.sellatix.meditation.feature.shared.base.BaseView
import com.sellatix.meditation.feature.shared.model.response.course.CoursesResponseModel

interface CourseView : BaseView {
    fun initRecyclerView()

    fun populateData(list: List<CoursesResponseModel>)
}
