/*
 * Carries a new password and its repeat, both nullable and settable.
 */
package com.sellatix.meditation.feature.shared.model.request.resetPassword

data class ResetPassword (
    var password: String? = null,
    var confirmPassword: String? = null
)
