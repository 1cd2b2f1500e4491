/*
 * Sends a password change with its reset token and returns the outcome as a Single. Because this
 * is a singleton object, all callers share one instance and its inherited apiService.
 */
package com.sellatix.meditation.feature.shared.repository

import com.sellatix.meditation.feature.shared.base.BaseRepository
import com.sellatix.meditation.feature.shared.model.request.resetPassword.ResetPassword
import com.sellatix.meditation.feature.shared.model.response.forgotpassword.ForgotpasswordResponse
import com.sellatix.meditation.utils.extensions.getSubscription
import io.reactivex.Single

object ResetPasswordRepository : BaseRepository() {

    fun changePassword(
        resetPassword: ResetPassword,
        resetToken: String
    ): Single<ForgotpasswordResponse> {
        return Single.create { single ->
            val disposable =
                getSubscription(apiService.changePassword(resetPassword, resetToken)).subscribe(
                    { response ->

                        if (response.isSuccessful) {
                            // A 2xx reply counts as success only when its body holds data;
                            // otherwise the inherited error value is emitted.
                            if (response.body()?.data != null) {
                                single.onSuccess(
                                    response.body()?.data ?: ForgotpasswordResponse()
                                )
                            } else {
                                single.onError(error)
                            }

                        } else {
                            // For a non-2xx reply, the raw error body text, which is null when
                            // there is no error body, is passed to getErrorName to build the
                            // failure.
                            single.onError(getErrorName(response.errorBody()?.string()))
                        }

                    }, {
                        single.onError(error)
                    })

            single.setDisposable(disposable)
        }
    }
}
