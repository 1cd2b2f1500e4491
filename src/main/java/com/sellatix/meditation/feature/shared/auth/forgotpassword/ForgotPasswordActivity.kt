/*
 * Runs the forgot-password screen. The reset button hands the typed e-mail to ForgotPresenter,
 * which answers through the plain BaseView calls, and the back icon closes the screen.
 */
package com.sellatix.meditation.feature.shared.auth.forgotpassword

import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import com.sellatix.meditation.databinding.ActivityForgotPasswordBinding
import com.sellatix.meditation.feature.shared.base.BaseActivity
import com.sellatix.meditation.utils.extensions.applyEdgeToEdgePadding

/** Asks for the account's e-mail and has a password-reset link sent to it. */
class ForgotPasswordActivity : BaseActivity<ForgotPasswordView, ForgotPresenter>(), ForgotPasswordView {

    private lateinit var binding: ActivityForgotPasswordBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityForgotPasswordBinding.inflate(layoutInflater)
        enableEdgeToEdge()
        setContentView(binding.root)
        binding.root.applyEdgeToEdgePadding()
        // The e-mail is trimmed so stray spaces from typing or pasting do not reach the request;
        // an empty field is still handed to the presenter.
        binding.btnReset.setOnClickListener { presenter.sendEmail(binding.edtEmailResetPassword.text.toString().trim()) }
        binding.ivBack.setOnClickListener { finish() }
    }

    override fun createPresenter() = ForgotPresenter(this)
}
