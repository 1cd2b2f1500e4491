/*
 * Sends like requests for the featured-course screen through a FeaturedCourseInteractor that
 * exists only while a view is attached. attachView creates it and detachView drops it. likeVideo
 * fetches the token, requests the like and hands the response to the view, calling hideLoading on
 * both success and error.
 */
package com.sellatix.meditation.feature.landing.today.featuredCourses

import com.sellatix.meditation.feature.shared.base.BasePresenter
import com.sellatix.meditation.utils.util.Logger

class FeaturedCoursePresenter: BasePresenter<FeaturedCourseView>() {
    private var featuredCourseInteractor: FeaturedCourseInteractor? = null

    override fun attachView(view: FeaturedCourseView) {
        super.attachView(view)
        featuredCourseInteractor = FeaturedCourseInteractor()
    }

    override fun detachView() {
        super.detachView()
        featuredCourseInteractor = null
    }

    fun likeVideo(videoId: Int?, isLiked: Boolean?) {
        // Nothing is requested when no view is attached.
        ifViewAttached { view ->
            getToken()
                .flatMap { token ->
                    videoId?.let { videoId ->
                        featuredCourseInteractor?.getLike(
                            token,
                            videoId,
                            isLiked
                        )
                    }
                }
                .subscribe({
                    view.getLike(it)
                    view.hideLoading()
                }, {
                    Logger.e("throw", "$it")
                    view.hideLoading()
                })
        }
    }
}
