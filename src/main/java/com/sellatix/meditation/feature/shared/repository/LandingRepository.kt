/*
 * Registers a device identifier with the backend for the given token and exposes the server's
 * GeneralResponse as an RxJava Single.
 */
package com.sellatix.meditation.feature.shared.repository

import com.sellatix.meditation.feature.shared.base.BaseRepository
import com.sellatix.meditation.feature.shared.model.request.DeviceIdModel
import com.sellatix.meditation.feature.shared.model.response.GeneralResponse
import com.sellatix.meditation.utils.extensions.getSubscription

import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable

class LandingRepository : BaseRepository() {
    fun registerToken(
        token: String?,
        loginRequest: DeviceIdModel,
    ): Single<GeneralResponse> =
        Single.create { e ->
            val disposable = getSubscription(apiService.registerToken(token, loginRequest)).subscribe(
                { response ->
                    if (response.isSuccessful) {
                        // A 2xx reply with an empty body fails with the base class's error instead
                        // of succeeding.
                        if (response.body() != null) {
                            e.onSuccess(response.body()!! as GeneralResponse)
                        } else {
                            e.onError(error)
                        }
                    } else {
                        // A non-2xx reply builds its error from the server's error body text
                        // through getErrorName.
                        e.onError(getErrorName(response.errorBody()?.string()))
                    }
                },
                {
                    e.onError(error)
                })
            // The inner subscription is wrapped in a CompositeDisposable, so disposing the Single
            // disposes the composite and, with it, the API subscription.
            e.setDisposable(CompositeDisposable(disposable))
        }
}
