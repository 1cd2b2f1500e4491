/*
 * Exposes video groups organised by time as RxJava Singles: a paged list of groups and the detail
 * of one time category. Each call is subscribed through getSubscription and bound to the emitter
 * with setDisposable, so disposing the Single disposes the request. A result is emitted only for a
 * successful HTTP status with non-null data. Any failed status, missing data or thrown error is
 * reported as getError(), so the original cause is not passed on.
 */
package com.sellatix.meditation.feature.shared.repository

import com.sellatix.meditation.feature.shared.base.BaseRepository
import com.sellatix.meditation.feature.shared.model.response.base.BaseResponse
import com.sellatix.meditation.feature.shared.model.response.discover.VideoByGroup
import com.sellatix.meditation.utils.extensions.getSubscription

import io.reactivex.Single

object TimeRepository : BaseRepository() {

    fun doGetVideByTime(page: Int, limit: Int): Single<List<VideoByGroup>> = Single.create { emitter ->
        emitter.setDisposable(
            getSubscription(
                apiService.getVideoByTime(
                    page,
                    limit
                )
            ).subscribe({
                if (it.isSuccessful) {
                    if (it.body()?.data != null) {
                        // The null check just above is what keeps !! from throwing here.
                        emitter.onSuccess(it.body()?.data!!)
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
     * The path is "timecategories/" plus id, so id "7" requests "timecategories/7". Unlike the
     * teacher detail call, page and limit pass through from the caller unchanged.
     */
    fun doGetTimeDetail(id: String, page: Int, limit: Int): Single<VideoByGroup> =
        Single.create { emitter ->
            emitter.setDisposable(
                getSubscription(
                    apiService.getTopicsOrTimeDetail(
                        "timecategories/" + id,
                        page,
                        limit
                    )
                ).subscribe({
                    if (it.isSuccessful) {
                        if (it.body()?.data != null) {
                            // The body is read as BaseResponse<*> and its data cast with as?, so
                            // data of another type emits an empty VideoByGroup() rather than
                            // failing.
                            emitter.onSuccess(
                                (it.body() as BaseResponse<*>).data as? VideoByGroup
                                    ?: VideoByGroup()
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
