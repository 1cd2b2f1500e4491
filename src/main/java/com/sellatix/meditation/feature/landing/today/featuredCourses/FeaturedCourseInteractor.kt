package com.sellatix.meditation.feature.landing.today.featuredCourses

import com.sellatix.meditation.feature.shared.model.response.like.LikeResponse
import com.sellatix.meditation.feature.shared.repository.CourseRepository
import io.reactivex.Single

class FeaturedCourseInteractor {

    /**
     * isLiked is the state before the click: false likes the course, true unlikes it.
     */
    fun getLike(token: String, courseId: Int, isLiked: Boolean?): Single<LikeResponse> {
        return CourseRepository().likeVideo(token, courseId, isLiked)
    }
}
