/*
 * Drives the sign-up screen. It either validates fields and registers by email, or logs in with a
 * social or Google token. In each case it chains three RxJava calls: the auth call yields an
 * access token, that token fetches the billing account, and the same token then fetches the
 * profile. Billing is saved as soon as it arrives. The logged-in flag, the profile and the "bearer
 * "-prefixed token are saved only when the profile arrives, and then the back stack is cleared to
 * the landing screen. A failure anywhere in the chain hides the loader and shows the error's
 * localized message.
 */
package com.sellatix.meditation.feature.shared.auth.signup

import android.content.Context

import com.sellatix.meditation.feature.landing.LandingActivity
import com.sellatix.meditation.feature.shared.auth.login.LoginInteractor
import com.sellatix.meditation.feature.shared.base.BasePresenter
import com.sellatix.meditation.feature.shared.model.request.login.LoginSocial
import com.sellatix.meditation.feature.shared.model.request.signup.SignUpRequest
import com.sellatix.meditation.utils.router.Router
import com.sellatix.meditation.utils.util.FieldValidationUtils
import com.sellatix.meditation.utils.util.PreferenceUtils

import io.reactivex.disposables.CompositeDisposable

/**
 * Presenter for the sign-up screen
 * */

class SignUpPresenter internal constructor(var context: Context) : BasePresenter<SignupView>() {
    /**
     * signUp and doGoogleLogin use signUpInteractor for their first call, while every flow uses
     * loginInteractor for billing and profile.
     */
    private val signUpInteractor = SignUpInteractor()
    private val loginInteractor = LoginInteractor()
    /**
     * Holds the access token from the last social or Google login so the subscribe callback can
     * save it; signUp keeps its own local token and never writes this field.
     */
    var token = ""

    fun signUp(firstName: String, lastName: String, email: String, password: String) {
        // All three flows do nothing unless a view is attached when they are called.
        ifViewAttached { view ->
            if (FieldValidationUtils.checkIfFieldsValid(view, firstName, lastName, email, password)) {
                // Only the email is trimmed; names and password are sent as typed.
                val signUpRequest = SignUpRequest(firstName, lastName, email.trim(), password)
                view.showLoading()
                // This local shadows the field; the lambdas below capture and set it, so it is
                // what saveToken stores.
                var token = ""
                val disposable = signUpInteractor.signUp(signUpRequest)
                    .flatMap { signUpResponse ->
                        view.hideLoading()
                        // The loader is hidden as soon as sign-up succeeds, while billing and
                        // profile are still loading; a missing token makes !! throw inside
                        // flatMap, which turns into an error in the chain.
                        token = signUpResponse.accessToken!!
                        /**get billing account and profile with fetched access token*/
                        return@flatMap loginInteractor.getBillingAccount("bearer " + signUpResponse.accessToken)
                            .flatMap { billingAccount ->
                                /**save billing account */
                                PreferenceUtils.saveBilling(billingAccount, context)
                                // Runs only after billing is saved, so the profile request comes
                                // second and its result is what reaches subscribe.
                                return@flatMap loginInteractor.getProfile("bearer " + signUpResponse.accessToken)
                            }
                    }
                    .subscribe({ profile ->
                        PreferenceUtils.setIsLoggedIn(context, true)
                        PreferenceUtils.saveUserData(context, profile!!)
                        // Saved with the same prefix the requests used, so token abc is stored as
                        // "bearer abc".
                        PreferenceUtils.saveToken(context, "bearer $token")
                        // Runs last, so the flag, profile and token are all written before the
                        // back stack is cleared.
                        Router.clearAllBackStack(context, LandingActivity::class)

                    }, { onError ->
                        ifViewAttached { attached ->
                            attached.hideLoading()
                            // Attachment is checked again because the view may have detached while
                            // the requests ran.
                            attached.showToast(onError.localizedMessage)
                        }
                    })
                CompositeDisposable().add(disposable)
            }
        }
    }


    fun doSocialLogin(
        accessToken: String,
        type: String,
        clientId: String,
        clientSecret: String,
        grantType: String
    ) {

        ifViewAttached { view ->
            val loginSocial = LoginSocial(accessToken, type, clientId, clientSecret, grantType)
            view.showLoading()
            // Same chain as signUp, but the first call is loginInteractor.doSocailLogin and the
            // token goes into the field.
            val disposable = loginInteractor.doSocailLogin(loginSocial,context)
                .flatMap { loginResponse ->
                    view.hideLoading()
                    token = loginResponse.access_token!!
                    /**get billing account and profile with fetched access token*/
                    return@flatMap loginInteractor.getBillingAccount("bearer " + loginResponse.access_token)
                        .flatMap { billingAccount ->
                            /**save billing account */
                            PreferenceUtils.saveBilling(billingAccount, context)
                            return@flatMap loginInteractor.getProfile("bearer " + loginResponse.access_token)
                        }
                }
                .subscribe({ profile ->
                    PreferenceUtils.setIsLoggedIn(context, true)
                    PreferenceUtils.saveUserData(context, profile!!)
                    PreferenceUtils.saveToken(context, "bearer " + token)
                    Router.clearAllBackStack(context, LandingActivity::class)

                }
                ) { onError ->
                    ifViewAttached { attached ->
                        attached.hideLoading()
                        attached.showToast(onError.localizedMessage)
                    }
                }
            CompositeDisposable().add(disposable)
        }

    }

    fun doGoogleLogin(
        accessToken: String,
        type: String,
        clientId: String,
        clientSecret: String,
        grantType: String
    )  {

        ifViewAttached { view ->
            val loginSocial = LoginSocial(accessToken, type, clientId, clientSecret, grantType)
            view.showLoading()
            // Differs from doSocialLogin only in using signUpInteractor.doGoogleLogin for the
            // first call.
            val disposable = signUpInteractor.doGoogleLogin(loginSocial,context)
                .flatMap { loginResponse ->
                    view.hideLoading()
                    token = loginResponse.access_token!!
                    /**get billing account and profile with fetched access token*/
                    return@flatMap loginInteractor.getBillingAccount("bearer " + loginResponse.access_token)
                        .flatMap { billingAccount ->
                            /**save billing account */
                            PreferenceUtils.saveBilling(billingAccount, context)
                            return@flatMap loginInteractor.getProfile("bearer " + loginResponse.access_token)
                        }
                }
                .subscribe({ profile ->
                    PreferenceUtils.setIsLoggedIn(context, true)
                    PreferenceUtils.saveUserData(context, profile!!)
                    PreferenceUtils.saveToken(context, "bearer " + token)
                    Router.clearAllBackStack(context, LandingActivity::class)

                }
                ) { onError ->
                    ifViewAttached { attached ->
                        attached.hideLoading()
                        attached.showToast(onError.localizedMessage)
                    }
                }
            CompositeDisposable().add(disposable)
        }

    }

}
