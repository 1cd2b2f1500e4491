/*
 * Fetches pages of courses and toggles a course like, each as an RxJava Single built on
 * getSubscription. getCourseList maps a successful response to its data list. likeVideo picks the
 * like or unlike endpoint from the current state and always succeeds with some LikeResponse when
 * the response is successful.
 */
package com.sellatix.meditation.feature.shared.repository

import com.sellatix.meditation.feature.shared.base.BaseRepository
import com.sellatix.meditation.feature.shared.model.response.base.BaseArrayResponse
import com.sellatix.meditation.feature.shared.model.response.base.BaseResponse
import com.sellatix.meditation.feature.shared.model.response.course.CoursesResponseModel
import com.sellatix.meditation.feature.shared.model.response.like.LikeResponse
import com.sellatix.meditation.utils.extensions.getSubscription
import com.sellatix.meditation.utils.util.Logger
import io.reactivex.Single

class CourseRepository : BaseRepository() {
    /**
     * pageSize is passed to the API ahead of page, the reverse of this method's parameter order.
     */
    fun getCourseList(token: String, page: Int, pageSize: Int): Single<List<CoursesResponseModel>> {
        return Single.create { e ->
            getSubscription(apiService.getCourseList(token, pageSize, page))
                .subscribe({
                    if (it.isSuccessful) {
                        if (it.body() != null) {
                            // A null data field yields an empty list rather than an error.
                            val list = ((it.body() as BaseArrayResponse<CoursesResponseModel>?))?.data ?: emptyList()
                            e.onSuccess(list)
                        } else {
                            e.onError(error)
                        }
                    } else {
                        e.onError(getErrorName(it.errorBody()?.string()))
                    }
                }, {
                    e.onError(error)
                }).apply { e.setDisposable(this) }
        }
    }

    /**
     * Only an explicit false calls likeCourse; true and null both unlike, so isLiked = null goes
     * to unLikeCourse.
     */
    fun likeVideo(
        token: String,
        videoId: Int,
        isLiked: Boolean?
    ): Single<LikeResponse> {
        return Single.create<LikeResponse> { e ->
            if (isLiked == false) {
                getSubscription(apiService.likeCourse(token, videoId))
                    .subscribe({
                        Logger.e("responseLike",it.toString())
                        // A missing body or null data still succeeds, with LikeResponse("Default
                        // Error") in place of an error.
                        if (it.isSuccessful) {
                            (it.body() as BaseResponse<LikeResponse>?)?.data?.let { dto ->
                                e.onSuccess(dto) } ?: e.onSuccess(LikeResponse("Default Error"))
                        } else {
                            // Unlike getCourseList, an unsuccessful response emits error without
                            // reading the error body.
                            e.onError(error)
                        }
                    }, {
                        // The throwable is logged before the generic error is emitted.
                        Logger.e("throw",it.toString())
                        e.onError(error)
                    }).apply { e.setDisposable(this) }
            } else {
                getSubscription(apiService.unLikeCourse(token, videoId))
                    .subscribe({
                        Logger.e("responseLike",it.toString())
                        if (it.isSuccessful) {
                            (it.body() as BaseResponse<LikeResponse>?)?.data?.let { dto ->
                                e.onSuccess(dto) } ?: e.onSuccess(LikeResponse("Default Error"))
                        } else {
                            e.onError(error)
                        }
                    }, {
                        Logger.e("throw",it.toString())
                        e.onError(error)
                    }).apply { e.setDisposable(this) }
            }
        }
    }
}
