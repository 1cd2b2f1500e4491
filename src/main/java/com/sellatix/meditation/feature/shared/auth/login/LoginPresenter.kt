/*
 * Drives three sign-in flows: email/password, a generic social token, and Google. Each flow
 * obtains an access token, then chains a billing-account fetch and a profile fetch that use that
 * token. On success it stores the login flag, profile and token in preferences. The shared token
 * field carries the token from the first response to the final subscriber, which receives only the
 * profile. Errors hide the loader and show a toast.
 */
package com.sellatix.meditation.feature.shared.auth.login

import android.content.Context
import android.util.Log
import com.sellatix.meditation.feature.landing.LandingActivity
import com.sellatix.meditation.feature.shared.auth.signup.SignUpInteractor
import com.sellatix.meditation.feature.shared.base.BasePresenter
import com.sellatix.meditation.feature.shared.model.request.login.LoginRequest
import com.sellatix.meditation.feature.shared.model.request.login.LoginSocial
import com.sellatix.meditation.utils.router.Router
import com.sellatix.meditation.utils.util.FieldValidationUtils
import com.sellatix.meditation.utils.util.Logger
import com.sellatix.meditation.utils.util.PreferenceUtils
import io.reactivex.disposables.CompositeDisposable

class LoginPresenter(context: Context) : BasePresenter<LoginView>() {

    var context = context
    private val loginInteractor = LoginInteractor()


    private val signUpInteractor = SignUpInteractor()

    /**
     * Holds the access token from the latest login response so the subscriber can store it; all
     * three flows write it.
     */
    var token: String  = ""
    var subscriptionStatus: String  = ""
    /**
     * Credentials are checked through the view first; only if they pass does the login, billing
     * and profile chain start.
     */
    fun doLogin(email: String, password: String, loginDate: String, clientId: String, clientSecret: String, grantType: String) {
        ifViewAttached { view ->
            if (FieldValidationUtils.checkEmailAndPassword(view, email, password)) {
                var body =
                    LoginRequest(email, password, loginDate, clientId, clientSecret, grantType)
                view.showLoading()

                // With flatMap, each request starts only after the previous one emits. An error at
                // any step skips the remaining steps and goes straight to the error handler.
                val call = loginInteractor.login(body, context)
                    .flatMap {
                        view.hideLoading()
                        token = it.access_token!!
                        // A null user or status becomes the text "null" through Kotlin's nullable
                        // toString, and this value is later passed to onLoginSuccess.
                        subscriptionStatus = it.user?.subscriptionStatus.toString()
                        // The header is "bearer " plus the token, so token abc gives "bearer abc";
                        // the same prefixed form is what gets saved to preferences.
                        loginInteractor.getBillingAccount("bearer ${it.access_token}")
                            .flatMap { bill ->
                                view.saveBillingAccount(bill)
                                loginInteractor.getProfile("bearer ${it.access_token}")
                            }
                    }
                    .subscribe({ profileData ->
                        Logger.e("profileData",profileData.toString())
                        // The login flag, profile and prefixed token are all stored before the
                        // view is notified.
                        PreferenceUtils.setIsLoggedIn(context, true)
                        PreferenceUtils.saveUserData(context, profileData)
                        PreferenceUtils.saveToken(
                            context,
                            "bearer $token"
                        )
                        // Unlike the social flows, password login leaves navigation to the view
                        // and passes it the status captured earlier.
                        ifViewAttached { attached ->
                            attached.onLoginSuccess(subscriptionStatus)
                        }
                    }, { throwable ->
                        ifViewAttached { attached ->
                            attached.hideLoading()
                            attached.showToast(throwable.getLocalizedMessage())
                        }
                        // Logs the localized message, or the throwable's string form when that
                        // message is null.
                        Log.e("TAGlocalizedMessage)",throwable.localizedMessage ?: throwable.toString())
                    })
                CompositeDisposable().add(call)
            }
        }
    }


    /**
     * Runs the same three-step chain as password login but without field validation, starting from
     * a social access token and type. On success it routes to the landing screen instead of
     * calling the view.
     */
    fun doSocialLogin(accessToken: String, type: String, clientId: String, clientSecret: String, grantType: String) {
        ifViewAttached { view ->
            val body = LoginSocial(accessToken, type, clientId, clientSecret, grantType)
            view.showLoading()
            val callSignUp = loginInteractor.doSocailLogin(body, context = context)
                .flatMap {
                    view.hideLoading()
                    token = it.access_token!!
                    loginInteractor.getBillingAccount("bearer ${it.access_token}")
                        .flatMap { bill ->
                            view.saveBillingAccount(bill)
                            loginInteractor.getProfile("bearer ${it.access_token}")
                        }
                }
                .subscribe({ profileData ->
                    PreferenceUtils.setIsLoggedIn(context, true)
                    PreferenceUtils.saveUserData(context, profileData)
                    PreferenceUtils.saveToken(
                        context,
                        "bearer $token"
                    )
                    // Navigates to the landing screen through the router's back-stack-clearing
                    // call; the view gets no success callback.
                    Router.clearAllBackStack(context, LandingActivity::class)
                }, { throwable ->
                    ifViewAttached { attached ->
                        attached.hideLoading()
                        attached.showToast(throwable.getLocalizedMessage())
                    }
                })
            CompositeDisposable().add(callSignUp)
        }
    }

    /**
     * Identical to doSocialLogin except that the first request goes through the sign-up
     * interactor's Google login.
     */
    fun doGooglelogin(
        accessToken: String,
        type: String,
        clientId: String,
        clientSecret: String,
        grantType: String
    ) {


        ifViewAttached { view ->
            val body = LoginSocial(accessToken, type, clientId, clientSecret, grantType)
            view.showLoading()
            val callSocial = signUpInteractor.doGoogleLogin(body, context = context)
                .flatMap {
                    view.hideLoading()
                    token = it.access_token!!
                    loginInteractor.getBillingAccount("bearer ${it.access_token}")
                        .flatMap { bill ->
                            view.saveBillingAccount(bill)
                            loginInteractor.getProfile("bearer ${it.access_token}")
                        }
                }
                .subscribe({ profileData ->
                    PreferenceUtils.setIsLoggedIn(context, true)
                    PreferenceUtils.saveUserData(context, profileData)
                    PreferenceUtils.saveToken(
                        context,
                        "bearer $token"
                    )
                    Router.clearAllBackStack(context, LandingActivity::class)
                }, {
                    ifViewAttached { attached ->
                        attached.hideLoading()
                        attached.showToast(it.localizedMessage)
                    }
                })
            CompositeDisposable().add(callSocial)
        }
    }
}
