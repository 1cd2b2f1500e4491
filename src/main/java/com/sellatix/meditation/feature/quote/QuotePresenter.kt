/*
 * Loads the quote of the day and, for signed-in users, their billing account and profile, then
 * passes results to the attached QuoteView or preferences. attachView creates the interactors and
 * detachView clears the quote subscriptions and nulls the interactors, so getQuoteOfTheDay does
 * nothing before attach or after detach.
 */
package com.sellatix.meditation.feature.quote

import android.content.Context

import com.sellatix.meditation.feature.landing.today.HomeInteractor
import com.sellatix.meditation.feature.shared.auth.login.LoginInteractor
import com.sellatix.meditation.feature.shared.base.BasePresenter
import com.sellatix.meditation.feature.shared.model.response.quote.Quote
import com.sellatix.meditation.utils.util.PreferenceUtils

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo

class QuotePresenter(var context : Context) : BasePresenter<QuoteView>(){
    /**
     * Holds the quote subscription so that detachView can cancel it.
     */
    private val disposables = CompositeDisposable()
    var quoteInteractor: QuoteInteractor? = null
    var homeInteractor: HomeInteractor? = null

    override fun attachView(view: QuoteView) {
        super.attachView(view)
        quoteInteractor = QuoteInteractor()
        homeInteractor = HomeInteractor()
    }

    override fun detachView() {
        super.detachView()
        disposables.clear()
        quoteInteractor = null
        homeInteractor = null
    }

    fun getQuoteOfTheDay() {
        ifViewAttached { view ->
            quoteInteractor?.quoteInteractor()
                    ?.subscribe({
                        view.getQuoteOfTheDay(it)
                    }, {
                        // On any error the view still gets a quote, with id 1 and fixed text, so
                        // its navigation flow continues.
                        view.getQuoteOfTheDay(Quote(1, "You're one meditation away..."))
                    })
                    ?.addTo(disposables)
        }
    }

    fun getBillingInfo() {
        ifViewAttached { view ->
            var tok = ""
            // Chained in order: token, then the billing account (saved to preferences), then the
            // profile fetched with the same captured token, then user data saved. An error at any
            // step only calls hideLoading if a view is still attached.
            getToken().flatMap { token ->
                tok = token
                LoginInteractor().getBillingAccount(token).flatMap {
                    PreferenceUtils.saveBilling(it, context)
                    LoginInteractor().getProfile(tok)
                }
            }
                    .subscribe({
                        PreferenceUtils.saveUserData(context, it)
                    }, {
                        ifViewAttached { it.hideLoading() }
                    })
                    .addTo(CompositeDisposable())
        }
    }
}
