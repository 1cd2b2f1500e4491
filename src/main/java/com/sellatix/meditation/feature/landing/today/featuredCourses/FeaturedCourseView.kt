/*
 * Hands the server's answer to a like or unlike on a featured course to the screen.
 */
package com.sellatix.meditation.feature.landing.today.featuredCourses

import com.sellatix.meditation.feature.shared.base.BaseView
import com.sellatix.meditation.feature.shared.model.response.like.LikeResponse

interface FeaturedCourseView : BaseView {
    fun getLike(like: LikeResponse)
}
