/*
 * Forwards registration and Google login to one SignUpRepository made per interactor, and returns
 * its Singles unchanged. Registration yields a SignupResponse; the Google login yields the same
 * LoginResponse as the login screen's calls.
 */
package com.sellatix.meditation.feature.shared.auth.signup

import android.content.Context
import com.sellatix.meditation.feature.shared.model.request.login.LoginSocial
import com.sellatix.meditation.feature.shared.model.request.signup.SignUpRequest
import com.sellatix.meditation.feature.shared.model.response.login.LoginResponse
import com.sellatix.meditation.feature.shared.model.response.signup.SignupResponse
import com.sellatix.meditation.feature.shared.repository.SignUpRepository

import io.reactivex.Single

/** Registration, and log-in with a Google token. */
class SignUpInteractor {

    private val signUpRepository = SignUpRepository()

    fun signUp(signUpRequest: SignUpRequest): Single<SignupResponse> = signUpRepository.signUp(signUpRequest)

    /**
     * Needs a Context, like LoginInteractor's login calls; signUp does not.
     */
    fun doGoogleLogin(body: LoginSocial, context: Context): Single<LoginResponse> =
        signUpRepository.doGoogleLogin(body, context)
}
