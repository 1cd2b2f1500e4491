/*
 * Wraps three course API calls in RxJava Singles: course details, liking a video and disliking a
 * video. Each method follows the same path: it subscribes to the call through getSubscription,
 * logs the response code and message, then maps the response to exactly one success or error. The
 * inner subscription is registered on the emitter, so disposing the returned Single also disposes
 * the request.
 */
package com.sellatix.meditation.feature.shared.repository

import com.sellatix.meditation.feature.shared.base.BaseRepository
import com.sellatix.meditation.feature.shared.model.response.coursedetails.CourseDetailsResponse
import com.sellatix.meditation.feature.shared.model.response.coursedetails.likevideo.DataMainClass
import com.sellatix.meditation.utils.extensions.getSubscription
import io.reactivex.Single
import java.sql.DriverManager.println

class CourseDetailsRepository : BaseRepository(){
    /**
     * A successful response with a body emits that body. A successful response with no body and a
     * call failure both emit the inherited error value. An unsuccessful response emits whatever
     * getErrorName builds from the error body text.
     */
    fun getCourseDetails(token:String,courseId:Int): Single<CourseDetailsResponse> {
        return Single.create { e ->
            getSubscription(apiService.getCourseDetails(token,courseId))
                .subscribe({
                       println("response code in course details  is  "+it.code())
                        println("response message  in course details is "+it.message())
                        if (it.isSuccessful) {
                            if (it.body() != null) {
                                val dto = (it.body() as CourseDetailsResponse)
                                e.onSuccess(dto)
                            } else {
                                e.onError(error)
                            }
                        } else {
                            // errorBody may be null, in which case getErrorName receives null.
                            e.onError(getErrorName(it.errorBody()?.string()))
                        }
                    }, {
                        // The failure's own throwable is not passed on; only error is emitted.
                        e.onError(error)
                    }).apply { e.setDisposable(this) }
        }
    }

    /**
     * Handles the response the same way as getCourseDetails, but against the like endpoint. The
     * body is cast as nullable, with a DataMainClass() fallback.
     */
    fun likeCourseVideo(token:String, videoId:Int):Single<DataMainClass>{
        return Single.create { e->
            getSubscription(apiService.likeCourseVideo(token,videoId))
                .subscribe({
                    println("response code in course details  like videois  "+it.code())
                    println("response message  in course details like video is "+it.message())
                    if (it.isSuccessful) {
                        if (it.body() != null) {
                            val dto = (it.body() as DataMainClass?) ?: DataMainClass()
                            e.onSuccess(dto)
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
     * Mirrors likeCourseVideo but calls dislikeCourseVideo instead.
     */
    fun dislikedCourseVideo(token:String, videoId:Int):Single<DataMainClass>{
        return Single.create { e->
            getSubscription(apiService.dislikeCourseVideo(token,videoId))
                .subscribe({
                    println("response code in course details  dislike videois  "+it.code())
                    println("response message  in course details dislike video is "+it.message())
                    if (it.isSuccessful) {
                        if (it.body() != null) {
                            val dto = (it.body() as DataMainClass?) ?: DataMainClass()
                            e.onSuccess(dto)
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

}
