/*
 * Validates the reset passwords with FieldValidationUtils, then sends them and the token through
 * ResetPasswordInteractor and routes the result or error back to the view. attachView creates the
 * interactor and detachView drops it, so a reset started outside that window makes no request.
 * Callbacks re-check that the view is attached before touching it.
 */
package com.sellatix.meditation.feature.shared.auth.resetPassword

import com.sellatix.meditation.feature.shared.base.BasePresenter
import com.sellatix.meditation.feature.shared.model.request.resetPassword.ResetPassword
import com.sellatix.meditation.utils.util.FieldValidationUtils
import io.reactivex.disposables.CompositeDisposable

class ResetPasswordPresenter : BasePresenter<ResetPasswordView>() {
    var resetPasswordInteractor: ResetPasswordInteractor? = null
    var compositeDisposable: CompositeDisposable? = null


    override fun attachView(view: ResetPasswordView) {
        super.attachView(view)
        resetPasswordInteractor = ResetPasswordInteractor()

    }

    override fun detachView() {
        super.detachView()
        compositeDisposable?.dispose()
        resetPasswordInteractor = null

    }

    fun resetPassword(resetPassword: ResetPassword, resetToken: String?) {
        ifViewAttached { view ->
            if (FieldValidationUtils.checkResetPasswordField(
                    view, resetPassword.password.toString(), resetPassword.confirmPassword.toString()
                )
            ) {
                view.showLoading()
                // This is null when the token is null or the interactor is missing. In that case
                // no request is made.
                val d = resetToken?.let { resetPasswordInteractor?.changePassword(resetPassword, it) }
                    ?.subscribe({ result ->
                        ifViewAttached { attached ->
                            attached.hideLoading()
                            // Success ends the loading state before handing the response to the
                            // view.
                            attached.onPasswordChanged(result!!)
                        }
                    }, { throwable ->
                        ifViewAttached { attached ->
                            attached.hideLoading()
                            // On failure, loading is hidden and the throwable's localized message
                            // is shown as a toast.
                            attached.showToast(throwable?.localizedMessage)
                        }
                    })
                d?.let { CompositeDisposable().add(it) }
                // Clears the loading state shown above when no request was started, so the spinner
                // does not stay on.
                if (d == null) view.hideLoading()

            }
        }

    }

}
