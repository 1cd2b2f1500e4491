/*
 * Runs the sign-up screen. The form goes to SignUpPresenter.signUp, while Facebook and Google send
 * a provider token to the presenter's social log-in calls instead of registering fields. As on the
 * login screen, Facebook needs the shared callbackManager both when starting and in
 * onActivityResult, and Google's call returns its token directly. A watcher keeps the password
 * length hint current.
 */
package com.sellatix.meditation.feature.shared.auth.signup

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.enableEdgeToEdge
import com.facebook.CallbackManager
import com.sellatix.meditation.databinding.ActivitySignupBinding
import com.sellatix.meditation.feature.shared.auth.login.LoginActivity
import com.sellatix.meditation.feature.shared.auth.login.logInWithFacebook
import com.sellatix.meditation.feature.shared.auth.privacypolicy.PrivacyPolicyActivity
import com.sellatix.meditation.feature.shared.auth.termsandcondition.TermsAndConditionsActivity
import com.sellatix.meditation.feature.shared.base.BaseActivity
import com.sellatix.meditation.utils.constants.Constants
import com.sellatix.meditation.utils.extensions.applyEdgeToEdgePadding
import com.sellatix.meditation.utils.router.Router
import signin.GoogleSignInStandIn

/** Creates an account from name, e-mail and password, or through Facebook or Google. */
class SignupActivity : BaseActivity<SignupView, SignUpPresenter>(), SignupView {

    private lateinit var binding: ActivitySignupBinding
    /**
     * Created once with the activity, so the Facebook result forwarded in onActivityResult reaches
     * the callback registered on click.
     */
    private val callbackManager = CallbackManager.Factory.create()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySignupBinding.inflate(layoutInflater)
        enableEdgeToEdge()
        setContentView(binding.root)
        binding.root.applyEdgeToEdgePadding()
        initListener()
    }

    override fun createPresenter() = SignUpPresenter(this)

    private fun initListener() {
        binding.btnSignup.setOnClickListener {
            // All four fields are sent as typed, without trimming, unlike the login screen's
            // e-mail.
            presenter.signUp(
                binding.edtFirstName.text.toString(), binding.edtLastName.text.toString(),
                binding.edtEmail.text.toString(), binding.edtPasswordSignUp.text.toString()
            )
        }
        // The length hint shows while the password is shorter than the six characters required.
        binding.edtPasswordSignUp.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Worked cases: empty or null counts as 0 and hides the hint, "abc" (3) shows it,
                // and "abcdef" (6) hides it. INVISIBLE keeps the hint's space, so the form does
                // not shift while typing.
                binding.tvPasswordLengthSignup.visibility = if ((s?.length ?: 0) in 1..5) View.VISIBLE else View.INVISIBLE
            }
        })
        binding.btnSignUpGoogle.setOnClickListener {
            // A null token means no Google account was found. Only a real token reaches
            // doGoogleLogin, tagged "google", with the Constants client fields.
            val accessToken = GoogleSignInStandIn.signIn(this)
            if (accessToken == null) {
                showToast("No Google account on this device")
            } else {
                presenter.doGoogleLogin(accessToken, "google", Constants.clientId, Constants.clientSecret, Constants.grantType)
            }
        }
        binding.btnSigupWithFaceBook.setOnClickListener { signUpWithFacebook() }
        binding.tvAlreadyLogin.setOnClickListener { Router.navigateActivity(this, true, LoginActivity::class) }
        binding.ivBackSignup.setOnClickListener { finish() }
        binding.tvPrivacyPolicy.setOnClickListener {
            Router.navigateActivity(this, false, PrivacyPolicyActivity::class)
        }
        binding.tvTermsOfUse.setOnClickListener {
            Router.navigateActivity(this, false, TermsAndConditionsActivity::class)
        }
    }

    /**
     * The token goes to doSocialLogin, tagged "facebook", the same call the login screen uses.
     */
    private fun signUpWithFacebook() = logInWithFacebook(callbackManager) {
        presenter.doSocialLogin(it, "facebook", Constants.clientId, Constants.clientSecret, Constants.grantType)
    }

    @Deprecated("Facebook's log-in still answers through onActivityResult")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Without this forward, the callback registered in logInWithFacebook never receives the
        // Facebook result.
        callbackManager.onActivityResult(requestCode, resultCode, data)
    }
}
