/*
 * Reset screen contract: BaseView, plus a success callback that reuses the forgot-password
 * response type.
 */
package com.sellatix.meditation.feature.shared.auth.resetPassword

import com.sellatix.meditation.feature.shared.base.BaseView
import com.sellatix.meditation.feature.shared.model.response.forgotpassword.ForgotpasswordResponse

interface ResetPasswordView : BaseView {
    fun onPasswordChanged(message: ForgotpasswordResponse)
}
