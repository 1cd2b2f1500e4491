/*
 * Holds paged course results in process-wide state; callers set index and hasNextPage before
 * passing each fetched page in.
 */
package com.sellatix.meditation.utils.util

import com.sellatix.meditation.feature.shared.model.response.course.CoursesResponseModel

object CourseDataCache {
    var coursesCacheData: MutableList<CoursesResponseModel> = mutableListOf()
    var hasNextPage = false
    var index = 1

    /**
     * An empty cache takes the page as it is. A page at an index above 1 with hasNextPage set is
     * appended, so 10 cached plus 10 gives 20. Otherwise the list is ignored.
     */
    fun getCachedCourseData(courseList: MutableList<CoursesResponseModel>) {
        when {
            coursesCacheData.isEmpty() -> {
                coursesCacheData.clear()
                coursesCacheData.addAll(courseList)
            }
            index > 1 && hasNextPage -> {
                for (i in 0 until courseList.size) {
                    coursesCacheData.add(courseList[i])
                }
            }
        }
    }
}
