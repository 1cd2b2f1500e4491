/*
 * Sends a purchase token to the backend for verification, in two flows that differ only in how the
 * attached view hears the result. Each call builds a Receipt, waits for getToken() to emit, then
 * chains the interactor's verifyReciept on that value with flatMap, so verification starts only
 * once a token is available.
 */
package com.sellatix.meditation.feature.paywall

import com.sellatix.meditation.feature.shared.base.BasePresenter
import com.sellatix.meditation.feature.shared.model.request.Receipt

import io.reactivex.disposables.CompositeDisposable

class PayWallPresenter: BasePresenter<PayWallView>() {

    fun validateReceipt(purchaseToken: String, subscriptionType : String){

        ifViewAttached {
            val receipt = Receipt()
            receipt.purchaseToken = purchaseToken
            receipt.packageName = "com.sellatix.meditation"
            receipt.subscriptionId = subscriptionType
            val disposable = getToken().flatMap {
                PayWallInteractor().verifyReciept(receipt,it)
            }.subscribe({response:String?->
                it.callAckowLedge()
            },{error ->
                it.showToast(error.localizedMessage)
            })
            CompositeDisposable().add(disposable)


        }
    }

    /**
     * Same chain as validateReceipt, but success calls onRestore and any error maps to
     * onSubscriptionIssue instead of a toast, so the restore flow shows no error text.
     */
    fun validateReceiptFromRestore(purchaseToken: String, subscriptionType : String){
        ifViewAttached {
            val receipt = Receipt()
            receipt.purchaseToken = purchaseToken
            receipt.packageName = "com.sellatix.meditation"
            receipt.subscriptionId = subscriptionType
            val disposable = getToken().flatMap {
                PayWallInteractor().verifyReciept(receipt,it)
            }.subscribe({response:String?->
                it.onRestore()
            },{error ->
                it.onSubscriptionIssue()
            })
            CompositeDisposable().add(disposable)

        }
    }
}
