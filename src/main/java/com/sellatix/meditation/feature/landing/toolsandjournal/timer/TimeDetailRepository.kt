/*
 * Wraps the addStatFromTimer API call in a Single that emits the parsed body or the shared
 * getError() value.
 */
package com.sellatix.meditation.feature.landing.toolsandjournal.timer

import com.sellatix.meditation.feature.shared.base.BaseRepository
import com.sellatix.meditation.feature.shared.model.request.stat.AddStatFromTimer
import com.sellatix.meditation.feature.shared.model.response.stat.AddStatResponseV2
import com.sellatix.meditation.utils.extensions.getSubscription
import com.sellatix.meditation.utils.util.DateTime
import com.sellatix.meditation.utils.util.Logger
import io.reactivex.Single
import retrofit2.Response

object TimeDetailRepository : BaseRepository() {

    fun addStatFromTimer(token: String, addStatFromTimer: AddStatFromTimer): Single<AddStatResponseV2> {
        // setDisposable ties the inner API subscription to this Single, so disposing the caller's
        // subscription also disposes the request.
        return Single.create { emitter ->
            emitter.setDisposable(getApiService().addStatFromTimer(token, DateTime.getDeviceTimezoneId(), addStatFromTimer).getSubscription().subscribe({ response: Response<AddStatResponseV2> ->
                if (response.isSuccessful) {
                    Logger.e("statdata", response.toString())
                    // A success with an empty body, an error status and a transport failure all
                    // end in the same getError(), so callers cannot tell them apart.
                    response.body()?.let {
                        emitter.onSuccess(it)
                    } ?: emitter.onError(getError())
                } else {
                    emitter.onError(getError())
                }
            }) {
                emitter.onError(getError())
            })
        }
    }
}
