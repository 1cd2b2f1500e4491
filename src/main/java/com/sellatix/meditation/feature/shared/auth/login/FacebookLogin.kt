package com.sellatix.meditation.feature.shared.auth.login

import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.sellatix.meditation.feature.shared.base.BaseActivity

/**
 * Facebook's log-in for the sign-in and sign-up screens: the access token goes to onToken, an error
 * shows as a toast. The screen hands its onActivityResult on to the callback manager.
 */
fun BaseActivity<*, *>.logInWithFacebook(callbackManager: CallbackManager, onToken: (String) -> Unit) {
    val loginManager = LoginManager.getInstance()
    loginManager.registerCallback(callbackManager, object : FacebookCallback<LoginResult> {
        override fun onSuccess(result: LoginResult) = onToken(result.accessToken.token)

        override fun onCancel() {
        }

        override fun onError(error: FacebookException) = showToast(error.localizedMessage)
    })
    loginManager.logInWithReadPermissions(this, callbackManager, listOf("email", "public_profile"))
}
