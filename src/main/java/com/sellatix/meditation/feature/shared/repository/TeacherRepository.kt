/*
 * Wraps two teacher API calls, a paged list and one teacher's detail, as RxJava Singles. Each
 * method subscribes to an apiService call through getSubscription and ties that subscription to
 * the emitter. It then turns the Retrofit response into one success value or getError(). A value
 * is emitted only when the HTTP call succeeded and the body's data is non-null. A failed status,
 * null data or a transport error all give the same getError() result.
 */
package com.sellatix.meditation.feature.shared.repository

import com.sellatix.meditation.feature.shared.base.BaseRepository
import com.sellatix.meditation.feature.shared.model.response.base.BaseResponse
import com.sellatix.meditation.feature.shared.model.response.discover.Teacher
import com.sellatix.meditation.utils.extensions.getSubscription

import io.reactivex.Single

object TeacherRepository : BaseRepository() {

    fun doGetTeachers(page: Int, limit: Int): Single<List<Teacher>> = Single.create { emitter ->
        emitter.setDisposable(
            getSubscription(
                apiService.getTeachers(
                    page,
                    limit
                )
            ).subscribe({
                if (it.isSuccessful) {
                    if (it.body()?.data != null) {
                        emitter.onSuccess(it.body()?.data ?: emptyList())
                    } else {
                        emitter.onError(getError())
                    }
                } else {
                    emitter.onError(getError())
                }
            }, {
                emitter.onError(getError())
            })
        )
    }

    /**
     * The path is "teachers/" plus id, so id "12" requests "teachers/12"; page 1 and limit 1000
     * are fixed here rather than taken from the caller.
     */
    fun doGetTeacherDetail(id: String): Single<Teacher> = Single.create { emitter ->
        emitter.setDisposable(
            getSubscription(
                apiService.getTeacherDetail(
                    "teachers/" + id,
                    1,
                    1000
                )
            ).subscribe({
                if (it.isSuccessful) {
                    if (it.body()?.data != null) {
                        // Data is cast with as?, so a payload that is not a Teacher emits an empty
                        // Teacher() rather than an error.
                        emitter.onSuccess(
                            (it.body() as BaseResponse<*>).data as? Teacher
                                ?: Teacher()
                        )
                    } else {
                        emitter.onError(getError())
                    }
                } else {
                    emitter.onError(getError())
                }
            }, {
                emitter.onError(getError())
            })
        )
    }
}
