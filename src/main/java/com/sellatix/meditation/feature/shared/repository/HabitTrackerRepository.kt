/*
 * Logs a habit-tracker entry for the given token and timezone and exposes the server's
 * MessageResponse as an RxJava Single.
 */
package com.sellatix.meditation.feature.shared.repository

import com.sellatix.meditation.feature.shared.base.BaseRepository
import com.sellatix.meditation.feature.shared.model.request.habitTracker.HabitTrackerLogRequest
import com.sellatix.meditation.feature.shared.model.response.MessageResponse
import com.sellatix.meditation.utils.extensions.getSubscription

import io.reactivex.Single

class HabitTrackerRepository : BaseRepository() {

    fun logHabitTracker(
        token: String?,
        timezone: String?,
        habitTrackerLogRequest: HabitTrackerLogRequest,
    ): Single<MessageResponse> =
        Single.create { e ->
            val disposable = getSubscription(apiService.logHabitTracker(token, timezone, getGlobalUtils(habitTrackerLogRequest))).subscribe(

                { response ->
                    if (response.isSuccessful) {
                        // A 2xx reply with an empty body still succeeds, with a
                        // default-constructed MessageResponse.
                        e.onSuccess(response.body() as MessageResponse? ?: MessageResponse())
                    } else {
                        // A non-2xx reply builds its error from the server's error body through
                        // getErrorName.
                        e.onError(getErrorName(response.errorBody()?.string()))
                    }
                }, {
                    // Stream failures are replaced by the base class's error, and the original
                    // throwable is dropped.
                    e.onError(error)
                })
            e.setDisposable(disposable)

        }
}
