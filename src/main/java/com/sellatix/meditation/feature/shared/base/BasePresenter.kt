/*
 * Wraps the attached view's stored token in a Single for presenters. One form filters out an empty
 * token and redirects to login, and the other passes the token through unchanged.
 */
package com.sellatix.meditation.feature.shared.base

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter
import com.sellatix.meditation.utils.util.LogConstants

import io.reactivex.Single

abstract class BasePresenter<V : BaseView> : MvpBasePresenter<V>() {

    fun getToken(): Single<String> {
        return Single.create { e ->
            ifViewAttached(ViewAction { view ->
                val token = view.getToken()
                // An empty token emits no value and sends the view to login unless
                // LogConstants.fromVideo is the string "true"; with no view attached nothing is
                // emitted either.
                if (token.isEmpty()){
                    if (LogConstants.fromVideo != "true") {
                        view.backToLogin()
                    }
                } else {
                    e.onSuccess(token)
                }
            })
        }
    }

    /**
     * Emits the token even when it is empty, leaving the check to the caller.
     */
    fun getTokenEmptyOrNot(): Single<String> {
        return Single.create { e ->
            ifViewAttached(ViewAction { view -> e.onSuccess(view.getToken()) })
        }
    }
}
