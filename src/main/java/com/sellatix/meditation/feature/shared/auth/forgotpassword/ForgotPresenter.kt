/*
 * Handles a password-reset request. The email from the view is validated, lowercased and wrapped
 * in a request model, then sent through the interactor. The reactive result sets the view's
 * loading state and toast, and on success routes to the login screen.
 */
package com.sellatix.meditation.feature.shared.auth.forgotpassword

import android.content.Context
import com.sellatix.meditation.feature.shared.auth.login.LoginActivity
import com.sellatix.meditation.feature.shared.base.BasePresenter
import com.sellatix.meditation.feature.shared.model.request.forgotpassword.ForgotPasswordModel
import com.sellatix.meditation.utils.constants.StringConstants
import com.sellatix.meditation.utils.extensions.getSubscription
import com.sellatix.meditation.utils.router.Router
import com.sellatix.meditation.utils.util.FieldValidationUtils
import io.reactivex.disposables.CompositeDisposable
import java.util.Locale

class ForgotPresenter(context: Context) : BasePresenter<ForgotPasswordView>() {
    var context = context
    private val forgotInteractor = ForgotInteractor()

    fun sendEmail(email: String) {
        ifViewAttached { view ->
            if (FieldValidationUtils.checkEmail(view, email)) {
                var body = ForgotPasswordModel(email.lowercase(Locale.getDefault()))
                println("LOWERCASE------------------>" + email.lowercase(Locale.getDefault()))
                view.showLoading()
                var callSignUp = forgotInteractor.sendEmail(body)
                    .getSubscription()
                    .subscribe({

                        ifViewAttached { attached ->
                            attached.hideLoading()
                            attached.showToast(StringConstants.MESSAGE)
                        }
                        // Navigation sits outside the attached check, so it runs on success even
                        // if the view has detached, using the context given at construction.
                        Router.navigateActivity(context, true, LoginActivity::class)
                    },
                        { throwable ->
                            ifViewAttached { attached ->
                                attached.hideLoading()
                                // On failure the code only hides the loader and shows the
                                // throwable's localized message, with no navigation.
                                attached.showToast(throwable.getLocalizedMessage())
                            }
                        })
                CompositeDisposable().add(callSignUp)
            }
        }
    }
}
