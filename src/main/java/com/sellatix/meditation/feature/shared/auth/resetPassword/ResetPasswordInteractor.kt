/*
 * Forwards the new password and the link's token to ResetPasswordRepository, called on the type
 * itself rather than on an instance, and returns its Single unchanged.
 */
package com.sellatix.meditation.feature.shared.auth.resetPassword

import com.sellatix.meditation.feature.shared.model.request.resetPassword.ResetPassword
import com.sellatix.meditation.feature.shared.model.response.forgotpassword.ForgotpasswordResponse
import com.sellatix.meditation.feature.shared.repository.ResetPasswordRepository

import io.reactivex.Single

/** Sets the new password under the token from the mailed link. */
class ResetPasswordInteractor {

    fun changePassword(resetPassword: ResetPassword, token: String): Single<ForgotpasswordResponse> =
        ResetPasswordRepository.changePassword(resetPassword, token)
}
