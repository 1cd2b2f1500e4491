/*
 * Wraps the login, social login, token refresh and billing-account API calls as RxJava Singles
 * built with Single.create. Each method gets a call from apiService, runs it through
 * getSubscription and subscribes to it. A successful response with the expected payload becomes
 * onSuccess. Any other HTTP response becomes an error built by getErrorName from the error body
 * text, and a request failure or a missing payload emits the inherited error value. The login
 * methods that take a Context also write session values to PreferenceUtils after emitting.
 */
package com.sellatix.meditation.feature.shared.repository

import android.content.Context
import com.sellatix.meditation.feature.shared.base.BaseRepository
import com.sellatix.meditation.feature.shared.model.request.login.LoginRequest
import com.sellatix.meditation.feature.shared.model.request.login.LoginSocial
import com.sellatix.meditation.feature.shared.model.request.login.refreshToken.RefreshTokenRequestModel
import com.sellatix.meditation.feature.shared.model.response.billingaccount.BillingAccountResponse
import com.sellatix.meditation.feature.shared.model.response.login.LoginResponse
import com.sellatix.meditation.utils.extensions.getSubscription
import com.sellatix.meditation.utils.util.PreferenceUtils
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable

class LoginRepository : BaseRepository() {
    /**
     * Succeeds only when the response is successful and its body carries a non-null user; in that
     * case the refresh token, the optional expires_in and the current time in milliseconds are
     * saved to preferences.
     */
    fun doLoginApi(loginRequest: LoginRequest, context: Context): Single<LoginResponse> {
        return Single.create { e ->
            val apiCall = apiService.loginCall(getGlobalUtils(loginRequest))
            getSubscription(apiCall).subscribe({ response ->
                println("response code is " + response.code())
                println("response message  is " + response.message())
                if (response.isSuccessful) {

                    if (null != response.body()?.user) {
                        // onSuccess is called before the preference writes below, so they run
                        // after the result has already been handed to the emitter.
                        e.onSuccess(response.body()!!)
                        PreferenceUtils.saveRefreshToken(context, response.body()?.refresh_token.toString())
                        // expires_in is stored only when the response contains it.
                        response.body()?.expires_in?.let { PreferenceUtils.saveExpires_in(context, it) }
                        // Stores the wall-clock time in milliseconds at which this response was
                        // handled, alongside the saved refresh token.
                        PreferenceUtils.saveDate(context, System.currentTimeMillis())
                    }
                    else{
                        e.onError(error)
                    }
                } else {
                    // The response status is outside the success range, so its error body text,
                    // possibly null, is passed to getErrorName to build the error.
                    e.onError(getErrorName(response.errorBody()?.string()))
                }

            }
            ) {
                // Failures of the request itself are not forwarded; the inherited error value is
                // emitted instead.
                e.onError(error)
            }.let {
                // Linking the inner subscription to the emitter means that disposing the returned
                // Single also disposes the API request.
                e.setDisposable(it)
            }
        }
    }
    /**
     * Uses the same request and the same success rule as doLoginApi, but does no logging and
     * writes no preferences, so stored session data stays untouched.
     */
    fun doLoginApiTest(loginRequest: LoginRequest): Single<LoginResponse> {
        return Single.create { e ->
            val apiCall = apiService.loginCall(getGlobalUtils(loginRequest))
            getSubscription(apiCall).subscribe({ response ->

                if (response.isSuccessful) {

                    if (null != response.body()?.user) {
                        e.onSuccess(response.body()!!)

                    }
                    else{
                        e.onError(error)
                    }
                } else {
                    e.onError(getErrorName(response.errorBody()?.string()))
                }

            }
            ) {
                e.onError(error)
            }.let {
                e.setDisposable(it)
            }
        }
    }

    fun doSocialLogin(loginSocial: LoginSocial, context: Context): Single<LoginResponse> {
        return Single.create { e ->
            val apiCall = apiService.loginCallSocial(getGlobalUtils(loginSocial))
            getSubscription(apiCall).subscribe({ response ->
                println("response code is " + response.code())
                println("response message  is " + response.message())
                if (response.isSuccessful) {
                    if (null != response.body()?.user) {
                        e.onSuccess(response.body()!!)
                        // The access token is stored with a "bearer " prefix, so a token abc is
                        // saved as "bearer abc".
                        PreferenceUtils.saveToken(context, "bearer ${response.body()?.access_token}")
                    }
                    else{
                        e.onError(error)
                    }
                } else {
                    e.onError(getErrorName(response.errorBody()?.string()))
                }

            }
            ) {
                e.onError(error)
            }.let {
                e.setDisposable(it)
            }
        }
    }

    /**
     * Sends the refresh-token model through the same loginCall endpoint as password login and
     * applies the same non-null user rule; nothing is saved to preferences here.
     */
    fun getRefreshToken(refreshTokenRequestModel: RefreshTokenRequestModel): Single<LoginResponse> {
        return Single.create { e ->
            val apiCall =
                apiService.loginCall(getGlobalUtils(refreshTokenRequestModel))
            getSubscription(apiCall).subscribe({ response ->
                println("response code in refresh token  is " + response.code())
                println("response message in refresh token  is " + response.message())
                if (response.isSuccessful) {
                    if (null != response.body()?.user) {
                        e.onSuccess(response.body()!!)
                    }
                    else{
                        e.onError(error)
                    }
                } else {
                    e.onError(getErrorName(response.errorBody()?.string()))
                }

            }
            ) {
                e.onError(error)
            }.let {
                e.setDisposable(it)
            }
        }
    }
    /**
     * Emits only the data field of the billing-account body, and the token is passed to apiService
     * exactly as given.
     */
    fun getBillingAccount(token: String): Single<BillingAccountResponse> {
        return Single.create { e ->
            getSubscription(apiService.getBillingAccount(token)).subscribe({
                println("response code in billing account  is " + it.code())
                println("response message in billing acount  is " + it.message())
                if (it.isSuccessful) {
                    if (it.body() != null) {
                        it.body()?.data?.let { it1 ->
                            e.onSuccess(it1)
                        }
                    }
                    else{
                        println("GoogleSignInErrorTest else condition"+it.code())
                        e.onError(error)
                    }
                } else {
                    println("GoogleSignInErrorTest else condition in response unsuccessful"+it.code())
                    e.onError(getErrorName(it.errorBody()?.string()))
                }
            }, {
                println("GoogleSignInErrorTest onErrror"+it.message)
                e.onError(error)
            }).let { CompositeDisposable().add(it) }
        }
    }
}
