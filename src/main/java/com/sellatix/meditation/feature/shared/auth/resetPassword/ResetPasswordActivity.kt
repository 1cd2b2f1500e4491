/*
 * Turns a reset-password deep link plus two typed passwords into a reset request. onCreate
 * inflates the layout, pulls the token from the launching VIEW intent, restyles views for night
 * mode and wires listeners. Text watchers and click streams only change warning visibility and
 * button colour, while the reset button click re-checks both lengths before calling the presenter
 * with the token. The presenter reports success back through onPasswordChanged, which shows a
 * toast and opens LoginActivity.
 */
package com.sellatix.meditation.feature.shared.auth.resetPassword

import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Toast
import androidx.activity.enableEdgeToEdge
import androidx.core.content.ContextCompat
import com.jakewharton.rxbinding3.view.clicks
import com.sellatix.meditation.R
import com.sellatix.meditation.databinding.ActivityResetPasswordBinding
import com.sellatix.meditation.feature.landing.LandingActivity
import com.sellatix.meditation.feature.shared.auth.login.LoginActivity
import com.sellatix.meditation.feature.shared.base.BaseActivity
import com.sellatix.meditation.feature.shared.model.request.resetPassword.ResetPassword
import com.sellatix.meditation.feature.shared.model.response.forgotpassword.ForgotpasswordResponse
import com.sellatix.meditation.utils.extensions.applyEdgeToEdgePadding
import com.sellatix.meditation.utils.extensions.throttle

class ResetPasswordActivity : BaseActivity<ResetPasswordView, ResetPasswordPresenter>(),
    ResetPasswordView {
    /**
     * Nullable and reached only through safe calls, so every listener silently does nothing until
     * onCreate assigns it.
     */
    private var binding: ActivityResetPasswordBinding? = null
    private var deeplinkPath: String? = null
    /**
     * Stays null unless the activity was started by an ACTION_VIEW intent with data, and the
     * presenter then sends no request. Example: path "/reset/abc123" gives "abc123".
     */
    private var resetPasswordToken: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Inflated before setContentView so the same root view is installed and then padded for
        // edge-to-edge.
        binding = ActivityResetPasswordBinding.inflate(
            layoutInflater
        )
        enableEdgeToEdge()
        setContentView(binding?.root)
        binding?.root?.applyEdgeToEdgePadding()
        getDeeplinkData()
        handleInDarkMode()
        initListener()
    }

    private fun handleInDarkMode() {
        // Masks uiMode down to its night bits. Only the night-yes case changes anything, so day or
        // undefined modes keep the layout's own drawables and colours.
        when (applicationContext.resources?.configuration?.uiMode?.and(
            Configuration.UI_MODE_NIGHT_MASK
        )) {
            // In night mode the logo is swapped, the prompt and both fields' text become black,
            // and both hints use reminder_text.
            Configuration.UI_MODE_NIGHT_YES -> {
                binding?.imageView?.setImageDrawable(
                    ContextCompat.getDrawable(
                        this, R.drawable.unplug_logo
                    )
                )

                binding?.edtNewPassword?.setHintTextColor(
                    ContextCompat.getColor(
                        this, R.color.reminder_text
                    )
                )
                binding?.txvPleaseEnter?.setTextColor(ContextCompat.getColor(this, R.color.black))
                binding?.edtNewPassword?.setTextColor(ContextCompat.getColor(this, R.color.black))

                binding?.edtConfirmPassword?.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.black
                    )
                )
                binding?.edtConfirmPassword?.setHintTextColor(
                    ContextCompat.getColor(
                        this, R.color.reminder_text
                    )
                )


            }
        }
    }

    private fun getDeeplinkData() {
        val intent = intent
        if (intent != null && Intent.ACTION_VIEW == intent.action && intent.data != null) {
            val data = intent.data
            if (data != null) {
                deeplinkPath = data.path.toString()
                // The reset token is the last segment of the deep link path
                resetPasswordToken = deeplinkPath?.substringAfterLast("/")
            }
        }
    }

    private fun initListener() {
        binding?.edtNewPassword?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // More than 5 means at least 6 characters. The button turns white only when the
                // other field also passes. Example: new has 6 and confirm has 3, so the button
                // stays disable_btn.
                if (s.length > 5) {
                    binding?.txv1Warning?.visibility = View.INVISIBLE
                    // Reads the other field's current length, and a missing field counts as 0, so
                    // typing in either field alone cannot mark the button ready.
                    if ((binding?.edtConfirmPassword?.length() ?: 0) > 5){
                        binding?.btnResetPassword?.setTextColor(getColor(R.color.white))
                    }
                } else {
                    binding?.txv1Warning?.visibility = View.VISIBLE
                    binding?.btnResetPassword?.setTextColor(getColor(R.color.disable_btn))
                }
            }

            override fun afterTextChanged(s: Editable) {

            }
        })

        binding?.edtConfirmPassword?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            // Mirrors the new-password watcher for the confirm field and its own warning,
            // txv2Warning.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (s.length > 5) {
                    binding?.txv2Warning?.visibility = View.INVISIBLE
                    if ((binding?.edtNewPassword?.length() ?: 0) > 5){
                        binding?.btnResetPassword?.setTextColor(getColor(R.color.white))
                    }
                } else {
                    binding?.txv2Warning?.visibility = View.VISIBLE
                    binding?.btnResetPassword?.setTextColor(getColor(R.color.disable_btn))

                }
            }

            override fun afterTextChanged(s: Editable) {


            }
        })

        // Tapping a field hides its warning until the next text change re-evaluates the length.
        binding?.edtNewPassword?.let {
            // Each throttled click subscription is added to compositeDisposable so it can be
            // disposed with the activity.
            it.clicks().throttle().subscribe {
                binding?.txv1Warning?.visibility = View.INVISIBLE
            }.let { rxRetrofitSubscription ->
                compositeDisposable?.add(rxRetrofitSubscription)
            }
        }

        binding?.edtConfirmPassword?.let {
            it.clicks().throttle().subscribe {
                binding?.txv2Warning?.visibility = View.INVISIBLE
            }.let { rxRetrofitSubscription ->
                compositeDisposable?.add(rxRetrofitSubscription)
            }
        }

        binding?.imvBackLogin?.let {
            it.clicks().throttle().subscribe {

                // Opens LandingActivity without finishing this one, so it stays on the back stack.
                startActivity(Intent(this, LandingActivity::class.java))
            }.let { rxRetrofitSubscription ->
                compositeDisposable?.add(rxRetrofitSubscription)

            }
        }

        binding?.btnResetPassword?.let {
            it.clicks().throttle().subscribe {
                // The button stays clickable even when it is drawn in disable_btn colour, so this
                // repeated length check is what stops short input from reaching the presenter.
                if (binding?.edtNewPassword?.text?.length!! > 5 && binding?.edtConfirmPassword?.text?.length!! > 5) {
                    val password = binding?.edtNewPassword?.text.toString()
                    val confirmPassword = binding?.edtConfirmPassword?.text.toString()
                    // The token is passed even when null. In that case the presenter makes no
                    // network call.
                    presenter.resetPassword(
                        ResetPassword(
                            password, confirmPassword
                        ), resetPasswordToken
                    )
                }
            }.let { rxRetrofitSubscription ->
                compositeDisposable?.add(rxRetrofitSubscription)
            }
        }
    }

    override fun createPresenter() = ResetPasswordPresenter()

    override fun onPasswordChanged(message: ForgotpasswordResponse) {
        Toast.makeText(this, "Password is successfully reset", Toast.LENGTH_LONG).show()
        // Goes to the login screen after the presenter reports success. This activity is not
        // finished.
        startActivity(Intent(this, LoginActivity::class.java))
    }

}
