/*
 * Runs the log-in screen and hands every credential to LoginPresenter, which answers through the
 * LoginView calls below. Facebook's flow needs the same callbackManager when it starts and again
 * in onActivityResult. Google's sign-in call returns its token at once. The billing is stored
 * through saveBillingAccount before onLoginSuccess, whose lock check reads it.
 */
package com.sellatix.meditation.feature.shared.auth.login

import android.content.Intent
import android.os.Bundle
import android.widget.EditText
import android.widget.TextView
import androidx.activity.enableEdgeToEdge
import com.facebook.CallbackManager
import com.sellatix.meditation.R
import com.sellatix.meditation.feature.landing.LandingActivity
import com.sellatix.meditation.feature.paywall.NewPayWallActivity
import com.sellatix.meditation.feature.shared.auth.forgotpassword.ForgotPasswordActivity
import com.sellatix.meditation.feature.shared.auth.privacypolicy.PrivacyPolicyActivity
import com.sellatix.meditation.feature.shared.auth.signup.SignupActivity
import com.sellatix.meditation.feature.shared.auth.termsandcondition.TermsAndConditionsActivity
import com.sellatix.meditation.feature.shared.base.BaseActivity
import com.sellatix.meditation.feature.shared.model.response.billingaccount.BillingAccountResponse
import com.sellatix.meditation.utils.constants.Constants
import com.sellatix.meditation.utils.extensions.applyEdgeToEdgePadding
import com.sellatix.meditation.utils.extensions.shouldLock
import com.sellatix.meditation.utils.router.Router
import com.sellatix.meditation.utils.util.DateTime
import com.sellatix.meditation.utils.util.PreferenceUtils
import signin.GoogleSignInStandIn

/**
 * Log-in with e-mail and password, Facebook or Google, with links to sign-up, password reset,
 * privacy policy and terms.
 */
class LoginActivity : BaseActivity<LoginView, LoginPresenter>(), LoginView {

    /**
     * One manager for the screen's lifetime. logInWithFacebook and onActivityResult share it, so
     * the result reaches the registered callback.
     */
    private val callbackManager = CallbackManager.Factory.create()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(R.layout.activity_login)
        // rootView is the top of the window's view hierarchy, so the insets are padded onto the
        // whole screen rather than onto the button.
        findViewById<TextView>(R.id.btnLogin).rootView.applyEdgeToEdgePadding()
        initListener()
    }

    override fun createPresenter() = LoginPresenter(this)

    private fun initListener() {
        findViewById<TextView>(R.id.btnLogin).setOnClickListener {
            // The e-mail is trimmed, but the password is sent as typed, so its spaces count. The
            // client id, secret and grant type come from Constants.
            presenter.doLogin(
                findViewById<EditText>(R.id.edtEmailLogin).text.toString().trim(),
                findViewById<EditText>(R.id.edtPasswordLogin).text.toString(),
                DateTime.getZoloTime(), Constants.clientId, Constants.clientSecret, Constants.grantType
            )
        }
        findViewById<TextView>(R.id.btnLoginFacebook).setOnClickListener { loginWithFacebook() }
        findViewById<TextView>(R.id.btnLoginGoogle).setOnClickListener {
            // The token comes back from this call directly, so Google needs nothing in
            // onActivityResult. A null token shows a toast and sends no request.
            val accessToken = GoogleSignInStandIn.signIn(this)
            if (accessToken == null) {
                showToast("No Google account on this device")
            } else {
                presenter.doGooglelogin(accessToken, "google", Constants.clientId, Constants.clientSecret, Constants.grantType)
            }
        }
        findViewById<TextView>(R.id.tvForgotPassword).setOnClickListener {
            Router.navigateActivity(this, false, ForgotPasswordActivity::class)
        }
        findViewById<TextView>(R.id.tvSignUp).setOnClickListener {
            Router.navigateActivity(this, false, SignupActivity::class)
        }
        findViewById<TextView>(R.id.tvPrivacyPolicySignIn).setOnClickListener {
            Router.navigateActivity(this, false, PrivacyPolicyActivity::class)
        }
        findViewById<TextView>(R.id.tvTermsOfUseSigIn).setOnClickListener {
            Router.navigateActivity(this, false, TermsAndConditionsActivity::class)
        }
    }

    /**
     * The Facebook access token goes to doSocialLogin, tagged "facebook", with the same client
     * fields as the password login.
     */
    private fun loginWithFacebook() = logInWithFacebook(callbackManager) {
        presenter.doSocialLogin(it, "facebook", Constants.clientId, Constants.clientSecret, Constants.grantType)
    }

    @Deprecated("Facebook's log-in still answers through onActivityResult")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Without this forward the Facebook callback never fires, and the social login stops after
        // Facebook's own dialog.
        callbackManager.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Must run before onLoginSuccess, since its lock decision reads the billing saved here.
     */
    override fun saveBillingAccount(bill: BillingAccountResponse) {
        PreferenceUtils.saveBilling(bill, this)
    }

    /**
     * An active subscription, or the launch rule on the billing just saved (VIP, free trial or an
     * unexpired end date), opens the main screen; any other user is shown the paywall.
     */
    override fun onLoginSuccess(subscriptionStatus: String) {
        // The status test is exact: "Active" or "active " does not match, so for such a user
        // access rests on shouldLock alone.
        if (subscriptionStatus == "active" || !shouldLock()) {
            Router.clearAllBackStack(this, LandingActivity::class)
        } else {
            Router.navigateActivity(this, true, NewPayWallActivity::class)
        }
    }
}
