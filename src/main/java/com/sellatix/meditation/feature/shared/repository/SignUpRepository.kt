/*
 * Registers users and performs Google sign-in through the API service, returning each result as a
 * Single. Request models pass through getGlobalUtils before they are sent. A reply succeeds when
 * it has a 2xx code and the expected payload; otherwise it fails through the inherited error
 * helpers. Google sign-in also stores the returned access token in preferences, which is why it
 * needs a Context.
 */
package com.sellatix.meditation.feature.shared.repository

import android.content.Context
import com.sellatix.meditation.feature.shared.base.BaseRepository
import com.sellatix.meditation.feature.shared.model.request.login.LoginSocial
import com.sellatix.meditation.feature.shared.model.request.signup.SignUpRequest
import com.sellatix.meditation.feature.shared.model.response.login.LoginResponse
import com.sellatix.meditation.feature.shared.model.response.signup.SignupResponse
import com.sellatix.meditation.utils.extensions.getSubscription
import com.sellatix.meditation.utils.util.PreferenceUtils
import io.reactivex.Single

class SignUpRepository : BaseRepository() {

    fun signUp(signUpRequest: SignUpRequest): Single<SignupResponse> {
        // Sign-up requires the response's data to be present; a 2xx reply without it fails with
        // the inherited error value.
        return Single.create { single ->
            val subscriber = getSubscription(apiService.signUpCall(getGlobalUtils(signUpRequest))).subscribe({ response ->
                when (response.isSuccessful) {
                    (true) -> {
                        if (response.body()?.data != null)
                            single.onSuccess(response.body()?.data ?: SignupResponse())
                        else
                            single.onError(error)
                    }
                    else -> {
                        single.onError(getErrorName(response.errorBody()?.string()))
                    }
                }
            }, { err ->
                single.onError(Throwable(err.localizedMessage))
            })
            single.setDisposable(subscriber)
        }
    }

    fun doGoogleLogin(loginWithGoogle: LoginSocial, context: Context): Single<LoginResponse> =
        Single.create { single ->
            val subscribe = getSubscription(apiService.googleLogin(getGlobalUtils(loginWithGoogle))).subscribe({ response ->
                println("response code in google login is ${response.code()}")
                println("response message  in google login  ${response.message()}")
                when (response.isSuccessful) {
                    true -> {
                        // Google login succeeds only when the body names a user, and the whole
                        // body is emitted rather than just the user.
                        if (response.body()?.user != null) {
                            single.onSuccess(response.body()!!)
                            // The token is saved after onSuccess, so a subscriber that reacts
                            // synchronously may run before the token is stored. The stored form
                            // adds a prefix: an access_token of abc is saved as "bearer abc".
                            PreferenceUtils.saveToken(context, "bearer ${response.body()?.access_token}")

                        } else {
                            single.onError(error)
                        }

                    }
                    else -> {
                        single.onError(getErrorName(response.errorBody()?.string()))
                    }
                }
            }, {
                single.onError(error)
            })
            single.setDisposable(subscribe)
        }

}
