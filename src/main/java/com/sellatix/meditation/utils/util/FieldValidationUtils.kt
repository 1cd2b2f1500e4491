/*
 * Checks the sign-up, log-in, password-reset and playlist forms before anything is sent. Each
 * check applies its rules in order and stops at the first one that fails. fail turns that failure
 * into a toast on the given view and a false result, so true means every rule passed and no toast
 * was shown. checkEmail is reused inside the two larger checks, so its messages can appear from
 * those checks too.
 */
package com.sellatix.meditation.utils.util

import android.util.Patterns
import com.sellatix.meditation.feature.shared.base.BaseView

/** Form checks: each shows the first problem as a toast on the view and returns false. */
object FieldValidationUtils {

    /**
     * Minimum length for a password that is being set. Log-in only checks that the password is not
     * empty, so this limit is not applied there.
     */
    private const val MIN_PASSWORD = 6

    private fun fail(view: BaseView, message: String): Boolean {
        view.showToast(message)
        return false
    }

    fun checkEmail(view: BaseView, email: String): Boolean = when {
        email.isBlank() -> fail(view, "Please enter your email address")
        // The address is trimmed before matching, so surrounding spaces still pass. A blank value
        // never reaches this line because the branch above catches it first.
        !Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches() -> fail(view, "Please enter a valid email address")
        else -> true
    }

    fun checkEmailAndPassword(view: BaseView, email: String, password: String): Boolean = when {
        !checkEmail(view, email) -> false
        password.isEmpty() -> fail(view, "Please enter your password")
        else -> true
    }

    fun checkIfFieldsValid(view: BaseView, firstName: String, lastName: String, email: String, password: String): Boolean = when {
        firstName.isBlank() -> fail(view, "Please enter your first name")
        lastName.isBlank() -> fail(view, "Please enter your last name")
        !checkEmail(view, email) -> false
        // Length counts every character, untrimmed. For example, "abcde" (5 characters) gets the
        // six-character message, while six spaces pass.
        password.length < MIN_PASSWORD -> fail(view, "Password must be at least $MIN_PASSWORD characters")
        else -> true
    }

    fun checkResetPasswordField(view: BaseView, password: String, confirmPassword: String): Boolean = when {
        password.length < MIN_PASSWORD -> fail(view, "Password must be at least $MIN_PASSWORD characters")
        password != confirmPassword -> fail(view, "Passwords do not match")
        else -> true
    }

    fun checkPlaylist(view: BaseView, title: String): Boolean =
        if (title.isBlank()) fail(view, "Please enter a playlist name") else true
}
