/*
 * Forwards the reset-mail request to a ForgotRepository that it creates for itself, and returns
 * that repository's Single unchanged, adding no mapping or error handling.
 */
package com.sellatix.meditation.feature.shared.auth.forgotpassword

import com.sellatix.meditation.feature.shared.model.request.forgotpassword.ForgotPasswordModel
import com.sellatix.meditation.feature.shared.model.response.forgotpassword.ForgotpasswordResponse
import com.sellatix.meditation.feature.shared.repository.ForgotRepository

import io.reactivex.Single

/** Asks the server to mail a password-reset link. */
class ForgotInteractor {

    private val forgotRepository = ForgotRepository()

    fun sendEmail(body: ForgotPasswordModel): Single<ForgotpasswordResponse> = forgotRepository.sendEmail(body)
}
