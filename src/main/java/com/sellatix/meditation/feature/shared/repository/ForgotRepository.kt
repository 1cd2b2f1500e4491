/*
 * Sends a forgot-password request and reports the result as an RxJava Single. sendEmail passes the
 * request model through getGlobalUtils to apiService.forgotCall and subscribes through
 * getSubscription. It succeeds only with a non-null data payload, and then stores that payload's
 * message in the shared StringConstants.MESSAGE field.
 */
package com.sellatix.meditation.feature.shared.repository

import com.sellatix.meditation.feature.shared.base.BaseRepository
import com.sellatix.meditation.feature.shared.model.request.forgotpassword.ForgotPasswordModel
import com.sellatix.meditation.feature.shared.model.response.forgotpassword.ForgotpasswordResponse
import com.sellatix.meditation.utils.constants.StringConstants
import com.sellatix.meditation.utils.extensions.getSubscription

import io.reactivex.Single

class ForgotRepository : BaseRepository() {

    fun sendEmail(forgotPasswordModel: ForgotPasswordModel): Single<ForgotpasswordResponse> =
        Single.create { e ->
            val disposable = getSubscription(apiService.forgotCall(getGlobalUtils(forgotPasswordModel))).subscribe(
                { response ->
                    val body: ForgotpasswordResponse
                    if (response.isSuccessful) {
                        // Success needs both a 2xx status and a non-null data field; a 2xx reply
                        // whose data is null ends with the base class's error instead.
                        if (response.body()?.data as ForgotpasswordResponse? != null) {
                            body = (response.body()?.data as ForgotpasswordResponse?)!!
                            e.onSuccess(body)

                            // This runs after onSuccess, so MESSAGE holds this reply's message
                            // only once the success callback has returned; a null message is
                            // stored as the text "null" through toString().
                            StringConstants.MESSAGE =
                                (response.body()!!.data as ForgotpasswordResponse?)?.message.toString()
                            println("MESSAGE -> ${StringConstants.MESSAGE}")

                        } else e.onError(error)
                    } else {
                        // A non-2xx reply gives the raw error body text, or null when there is
                        // none, to getErrorName to build the error.
                        e.onError(getErrorName(response.errorBody()?.string()))
                    }
                }, {
                    // Stream failures are re-created as a plain Throwable holding only the
                    // localized message, so the original exception type is not passed on.
                    e.onError(Throwable(it.localizedMessage))
                })
            e.setDisposable(disposable)
        }
}
