/*
 * Loads the user's billing account for the subscription screen. After getToken() emits, the login
 * interactor fetches the account, which is saved through PreferenceUtils and handed to the view.
 * The loading indicator is shown before the request and hidden on success or error.
 */
package com.sellatix.meditation.feature.paywall

import android.content.Context

import com.sellatix.meditation.feature.shared.auth.login.LoginInteractor
import com.sellatix.meditation.feature.shared.base.BasePresenter
import com.sellatix.meditation.feature.shared.model.response.billingaccount.BillingAccountResponse
import com.sellatix.meditation.utils.util.PreferenceUtils

import io.reactivex.disposables.CompositeDisposable

class SubScibePresenter(var context: Context) : BasePresenter<SubScribedView>() {

    fun getBillingInfo() {
        ifViewAttached {
            it.showLoading()
            val disposable = getToken()
                .flatMap { it ->
                    LoginInteractor().getBillingAccount(it)
                }.subscribe({ response: BillingAccountResponse? ->
                    response?.let { billing ->
                        PreferenceUtils.saveBilling(billing, context)
                        // Here it is the view from ifViewAttached, not the token; the flatMap
                        // lambda's it shadows it only inside that lambda.
                        it.setSubscribeText(billing)
                        it.hideLoading()
                    }
                }, {error ->
                    it.showToast(error.localizedMessage)
                    it.hideLoading()
                })
            CompositeDisposable().add(disposable)
        }
    }

}
