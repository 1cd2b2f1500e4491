/*
 * Sends a purchase receipt for server verification and reports only whether it passed, as an
 * RxJava Single.
 */
package com.sellatix.meditation.feature.shared.repository

import com.sellatix.meditation.feature.shared.base.BaseRepository
import com.sellatix.meditation.feature.shared.model.request.Receipt
import com.sellatix.meditation.utils.extensions.getSubscription
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable

class PayWallRepository : BaseRepository() {


    fun verifyReceipt(token: String, payModel: Receipt): Single<String> {
        return Single.create { e ->
            apiService.verifyReceipt(token, getGlobalUtils(payModel))
                .getSubscription().subscribe({ response ->
                    if (response.isSuccessful) {
                        // No body is read: any success status emits an empty string, so callers
                        // learn only that it succeeded.
                        e.onSuccess("")
                    } else
                        e.onError(getErrorName(response.errorBody()?.string()))
                }, {
                    // A transport failure is rewrapped as a plain Throwable carrying only the
                    // original localized message.
                    e.onError(Throwable(it.localizedMessage))
                }).apply { CompositeDisposable().add(this) }
        }
    }
}
