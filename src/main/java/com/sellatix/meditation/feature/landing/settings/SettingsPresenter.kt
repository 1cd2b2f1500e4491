/*
 * Handles the settings screen's server actions: sign-out, account deletion and billing lookup.
 * Sign-out and deletion follow the same path. Each sends the stored token to SettingsIntractor,
 * and on success wipes local preferences through clearAllPref before telling the view. Each
 * request is added to a new CompositeDisposable that the presenter does not keep, so its callbacks
 * rely on ifViewAttached checks.
 */
package com.sellatix.meditation.feature.landing.settings

import android.content.Context
import com.sellatix.meditation.feature.shared.auth.login.LoginInteractor
import com.sellatix.meditation.feature.shared.base.BasePresenter
import com.sellatix.meditation.utils.extensions.getSubscription
import com.sellatix.meditation.utils.util.PreferenceUtils
import io.reactivex.disposables.CompositeDisposable

class SettingsPresenter(var context: Context?) : BasePresenter<SettingsView>() {
    private val settingsIntractor = SettingsIntractor()

    fun signOut() {
        ifViewAttached(
            {
                CompositeDisposable().add(
                    settingsIntractor.signOut(PreferenceUtils.getToken(context))
                        .getSubscription()
                        .subscribe({ _ ->
                            this.clearAllPref()
                            ifViewAttached { attached ->
                                attached.logoutMessage()
                                attached.hideLoading()
                            }
                        }, { response ->
                            ifViewAttached { attached ->
                                attached.showToast(response.localizedMessage)
                                attached.hideLoading()
                            }
                        })
                )
            }
        )
    }

    private fun clearAllPref() {
        // The whole named preferences file is cleared. If context is null, the safe calls skip the
        // clear.
        val prefs = context?.getSharedPreferences("com.sellatix.meditation", Context.MODE_PRIVATE)
        prefs?.edit()?.clear()?.apply()
        // Keep the onboarding from showing again after the preferences are wiped
        PreferenceUtils.saveToPrefsString(context, "show_onboard", "showed")
    }


    /**
     * Takes the token from getToken() and fetches the billing account. A non-null result is saved
     * to preferences and then shown by the view. The error handler is empty, so a failure leaves
     * the view's subscription text as it was.
     */
    fun getBillingInfo() {
        ifViewAttached(
            {
                CompositeDisposable().add(
                    getToken()
                        .flatMap { LoginInteractor().getBillingAccount(it) }
                        .subscribe({ response ->
                            if (response != null) {
                                PreferenceUtils.saveBilling(response, context)
                                // Here `it` is the view given to the outer ifViewAttached lambda
                                // when the request started, and it1 is the billing response.
                                response.let { it1 -> it.setSubscribeText(it1) }
                            }
                        }, {

                        })
                )
            }
        )
    }
    /**
     * Follows the same path as signOut, but on success it calls deleteAccountMessage instead of
     * logoutMessage.
     */
    fun deleteAccount() {
        ifViewAttached(
            {
                CompositeDisposable().add(
                    settingsIntractor.deleteAccount(PreferenceUtils.getToken(context))
                        .getSubscription()
                        .subscribe({ _ ->
                            this.clearAllPref()
                            ifViewAttached { attached ->
                                attached.deleteAccountMessage()
                                attached.hideLoading()
                            }
                        }, { response ->
                            ifViewAttached { attached ->
                                attached.showToast(response.localizedMessage)
                                attached.hideLoading()
                            }
                        })
                )
            }
        )
    }

}
