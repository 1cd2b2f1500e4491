/*
 * Runs profile edits for the attached view. Each update shows loading, waits for a token, then
 * passes the token and the new value to the interactor. On success it hides loading and hands the
 * returned profile to the view's getProfile. On error it hides loading and shows the error message
 * as a toast. The interactor exists only between attachView and detachView.
 */
package com.sellatix.meditation.feature.landing.settings.aboutme.setname

import com.sellatix.meditation.feature.shared.base.BasePresenter

class PersonalizationPresenter : BasePresenter<PersonalizationView>() {


    /**
     * Created in attachView and cleared in detachView, so it is tied to the view's attachment.
     */
    var personalizationInteractor: PersonalizationInteractor? = null

    override fun attachView(view: PersonalizationView) {
        super.attachView(view)
        personalizationInteractor = PersonalizationInteractor()
    }

    override fun detachView() {
        super.detachView()
        personalizationInteractor = null
    }

    fun updateNickname(nickname: String) {
        // The body runs only while a view is attached; otherwise the call does nothing.
        ifViewAttached { view ->
            view.showLoading()
            // The update request starts only after the token has been emitted, since it is chained
            // through flatMap.
            getToken().flatMap { pushToken ->
                personalizationInteractor?.updateNickname(
                    pushToken,
                    nickname
                )
            }
                .subscribe({ data ->
                    view.hideLoading()
                    view.getProfile(data!!)

                }, {
                    view.hideLoading()
                    view.showToast(it.localizedMessage)
                })
        }
    }

    /**
     * The date string is sent exactly as the caller built it; the birthday screen passes it as
     * month/day/year.
     */
    fun updateDob(dob: String) {
        ifViewAttached { view ->
            view.showLoading()
            getToken().flatMap { pushToken ->
                personalizationInteractor?.updateDob(pushToken, dob)
            }
                .subscribe({ data ->
                    view.hideLoading()
                    view.getProfile(data!!)

                }, {
                    view.hideLoading()
                    view.showToast(it.localizedMessage)
                })
        }
    }

}
