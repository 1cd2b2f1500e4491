/*
 * Passes login calls to a LoginRepository and the profile call to a ProfileRepository, both
 * created per interactor, and returns their Singles unchanged. Password and social logins need a
 * Context; the billing and profile lookups take the token from the login.
 */
package com.sellatix.meditation.feature.shared.auth.login

import android.content.Context
import com.sellatix.meditation.feature.shared.model.request.login.LoginRequest
import com.sellatix.meditation.feature.shared.model.request.login.LoginSocial
import com.sellatix.meditation.feature.shared.model.response.billingaccount.BillingAccountResponse
import com.sellatix.meditation.feature.shared.model.response.login.LoginResponse
import com.sellatix.meditation.feature.shared.model.response.profile.Profile
import com.sellatix.meditation.feature.shared.repository.LoginRepository
import com.sellatix.meditation.feature.shared.repository.ProfileRepository

import io.reactivex.Single

/** Log-in, and the billing account and profile fetched with the new token. */
class LoginInteractor {

    private val loginRepository = LoginRepository()
    private val profileRepository = ProfileRepository()

    /**
     * login and doSocailLogin both yield a LoginResponse, so the presenter can treat the two
     * routes alike afterwards.
     */
    fun login(body: LoginRequest, context: Context): Single<LoginResponse> =
        loginRepository.doLoginApi(body, context)

    fun doSocailLogin(body: LoginSocial, context: Context): Single<LoginResponse> =
        loginRepository.doSocialLogin(body, context)

    fun getBillingAccount(token: String): Single<BillingAccountResponse> =
        loginRepository.getBillingAccount(token)

    fun getProfile(token: String): Single<Profile> = profileRepository.getProfile(token)
}
