/*
 * Sends watch-history entries to the API and exposes the outcome as an RxJava Single, using
 * apiService and error inherited from BaseRepository. recordWatchHistory starts the request with
 * the device timezone id. handleWatchHistoryResponse then chooses success or failure from the HTTP
 * status.
 */
package com.sellatix.meditation.feature.shared.profile.badge

import com.sellatix.meditation.feature.shared.base.BaseRepository
import com.sellatix.meditation.feature.shared.profile.badge.badgemodel.ResponseData
import com.sellatix.meditation.feature.shared.profile.badge.badgemodel.WatchHistory
import com.sellatix.meditation.feature.shared.profile.badge.badgemodel.WatchHistoryResponse
import com.sellatix.meditation.utils.extensions.subscription
import com.sellatix.meditation.utils.util.DateTime

import io.reactivex.Single
import io.reactivex.SingleEmitter

import retrofit2.Response

object WatchHistoryRepository : BaseRepository() {

    /**
     * A transport failure emits the base class's error instead of the received Throwable, so
     * callers get the same error as for a rejected status.
     */
    fun recordWatchHistory(token: String, watchHistory: List<WatchHistory>): Single<WatchHistoryResponse> =
        Single.create { emitter: SingleEmitter<WatchHistoryResponse> ->
            apiService.addWatchHistory(token, DateTime.getDeviceTimezoneId(), watchHistory).subscription.subscribe(
                { response: Response<WatchHistoryResponse> ->
                    handleWatchHistoryResponse(emitter, watchHistory, response)
                },
                { _: Throwable -> emitter.onError(error) }
            ).let {
                // This ties the request subscription to the Single, so disposing the Single also
                // disposes the request.
                emitter.setDisposable(it)
            }
        }

    private fun handleWatchHistoryResponse(
        emitter: SingleEmitter<WatchHistoryResponse>,
        watchHistory: List<WatchHistory>,
        response: Response<WatchHistoryResponse>
    ) {
        // Only 200, 201 and 202 count as success, so a 204, for example, is emitted as the base
        // error.
        if (response.code() in 200..202) {
            emitter.onSuccess(
                response.body() ?: WatchHistoryResponse(
                    ResponseData("", "ok", 0, watchHistory.size)
                )
            )
        } else {
            emitter.onError(error)
        }
    }
}
