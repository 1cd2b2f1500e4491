/*
 * Each test builds the real activities with Robolectric, fills their fields and clicks their
 * buttons. It then waits for the next started activity or the latest toast while pumping the
 * paused main looper, because replies from the test backend arrive on other threads. Users are
 * created directly over HTTP by register. backend.markSubscribed decides whether log-in lands on
 * the paywall or on the landing screen. Touching backend first starts the lazy server and
 * publishes its URL before any screen sends a request.
 */
package com.sellatix.meditation.auth

import android.accounts.Account
import android.accounts.AccountManager
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.sellatix.meditation.AppTest
import com.sellatix.meditation.R
import com.sellatix.meditation.feature.landing.LandingActivity
import com.sellatix.meditation.feature.paywall.NewPayWallActivity
import com.sellatix.meditation.feature.shared.auth.forgotpassword.ForgotPasswordActivity
import com.sellatix.meditation.feature.shared.auth.login.LoginActivity
import com.sellatix.meditation.feature.shared.auth.login.LoginInteractor
import com.sellatix.meditation.feature.shared.auth.privacypolicy.PrivacyPolicyActivity
import com.sellatix.meditation.feature.shared.auth.termsandcondition.TermsAndConditionsActivity
import com.sellatix.meditation.feature.shared.auth.resetPassword.ResetPasswordActivity
import com.sellatix.meditation.feature.shared.auth.signup.SignupActivity
import com.sellatix.meditation.utils.util.PreferenceUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.ByteArrayOutputStream
import java.io.PrintStream
import java.net.HttpURLConnection
import java.net.URL

/** Log-in, sign-up, password reset and session expiry, driven through the screens against the backend stand-in. */
class AuthTest : AppTest() {

    /**
     * A getter rather than a stored field, so each use reads the application of the test that is
     * currently running.
     */
    private val context get() = ApplicationProvider.getApplicationContext<android.app.Application>()

    /** Registers a user straight through the backend's HTTP route, as another device would. */
    private fun register(email: String, password: String = "secret1") {
        val c = URL(backend.baseUrl() + "v2/auth/register").openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        c.setRequestProperty("Content-Type", "application/json")
        c.outputStream.use { it.write("""{"email":"$email","password":"$password","first_name":"A","last_name":"B"}""".toByteArray()) }
        // Any status other than 200 fails the test here, not later at log-in where the cause would
        // be hidden.
        assertEquals(200, c.responseCode)
    }

    private fun waitUntil(done: () -> Boolean) {
        // Polls for up to 10 seconds. Each round runs the queued main-looper tasks, then sleeps 10
        // ms so background threads can deliver. On timeout it returns silently and leaves the next
        // assertion to report the failure.
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    private fun nextStarted(activity: Activity): Intent? {
        var next: Intent? = null
        // nextStartedActivity removes the intent it returns, so the intent is captured the first
        // time it is non-null.
        waitUntil { shadowOf(activity).nextStartedActivity?.also { next = it } != null }
        return next
    }

    private fun logIn(email: String, password: String): LoginActivity {
        // setup() runs create, start and resume, so the views exist before the fields are filled.
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.findViewById<EditText>(R.id.edtEmailLogin).setText(email)
        login.findViewById<EditText>(R.id.edtPasswordLogin).setText(password)
        login.findViewById<TextView>(R.id.btnLogin).performClick()
        return login
    }

    @Test
    fun unpaidUserLogsInAndMeetsThePaywall() {
        // This bare reference starts the lazy backend before register and the screens need it.
        backend
        register("unpaid@example.com")
        val next = nextStarted(logIn("unpaid@example.com", "secret1"))
        assertEquals(NewPayWallActivity::class.java.name, next?.component?.className)
        assertTrue(PreferenceUtils.isLoggedIn(context))
        // Only the scheme prefix is checked; the rest of the token is whatever the backend issued.
        assertTrue(PreferenceUtils.getToken(context).startsWith("bearer "))
    }

    @Test
    fun subscribedUserLogsInToTheMainScreen() {
        // No bare backend reference is needed here, because register calls backend.baseUrl(),
        // which starts the server.
        register("paid@example.com")
        backend.markSubscribed("paid@example.com")
        val next = nextStarted(logIn("paid@example.com", "secret1"))
        assertEquals(LandingActivity::class.java.name, next?.component?.className)
    }

    @Test
    fun wrongPasswordAndEmptyFieldsShowTheMessage() {
        register("wrong@example.com")
        val login = logIn("", "")
        assertEquals("Please enter your email address", ShadowToast.getTextOfLatestToast())
        // The empty email fails first, so the password message can only appear once an email is
        // filled in.
        login.findViewById<EditText>(R.id.edtEmailLogin).setText("wrong@example.com")
        login.findViewById<TextView>(R.id.btnLogin).performClick()
        assertEquals("Please enter your password", ShadowToast.getTextOfLatestToast())
        login.findViewById<EditText>(R.id.edtPasswordLogin).setText("not-it")
        login.findViewById<TextView>(R.id.btnLogin).performClick()
        // Only this third click reaches the server. The two before it stop in the form checks,
        // which show their toasts synchronously.
        waitUntil { ShadowToast.getTextOfLatestToast() == "The email or password is incorrect." }
        assertEquals("The email or password is incorrect.", ShadowToast.getTextOfLatestToast())
        // A failed log-in must not leave the logged-in flag set.
        assertEquals(false, PreferenceUtils.isLoggedIn(context))
    }

    @Test
    fun signUpOpensTheMainScreen() {
        backend
        val signup = Robolectric.buildActivity(SignupActivity::class.java).setup().get()
        signup.findViewById<EditText>(R.id.edtFirstName).setText("Ada")
        signup.findViewById<EditText>(R.id.edtLastName).setText("Lovelace")
        signup.findViewById<EditText>(R.id.edtEmail).setText("ada@example.com")
        signup.findViewById<EditText>(R.id.edtPasswordSignUp).setText("secret1")
        signup.findViewById<TextView>(R.id.btnSignup).performClick()
        val next = nextStarted(signup)
        assertEquals(LandingActivity::class.java.name, next?.component?.className)
        // The profile stored from the sign-up reply keeps the first name typed into the form.
        assertEquals("Ada", PreferenceUtils.getUserData(context)?.first_name)
    }

    @Test
    fun googleSignInUsesTheDevicesAccount() {
        backend
        val manager = AccountManager.get(context)
        // The account is registered with Robolectric's AccountManager under type com.google, with
        // the names in its user-data bundle.
        manager.addAccountExplicitly(Account("grace@example.com", "com.google"), null,
            Bundle().apply { putString("given_name", "Grace"); putString("family_name", "Hopper") })
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.findViewById<TextView>(R.id.btnLoginGoogle).performClick()
        assertEquals(LandingActivity::class.java.name, nextStarted(login)?.component?.className)
        assertEquals("Grace", PreferenceUtils.getUserData(context)?.first_name)
    }

    @Test
    fun forgotThenResetPasswordWithTheMailedToken() {
        register("forgot@example.com", "old-secret")
        // System.out is swapped for a buffer because the reset link is printed there. It is
        // restored in finally, so a failed assertion does not keep swallowing output for later
        // tests.
        val out = System.out
        val printed = ByteArrayOutputStream()
        System.setOut(PrintStream(printed, true))
        val forgot = Robolectric.buildActivity(ForgotPasswordActivity::class.java).setup().get()
        try {
            forgot.findViewById<EditText>(R.id.edtEmailResetPassword).setText("forgot@example.com")
            forgot.findViewById<TextView>(R.id.btnReset).performClick()
            assertEquals(LoginActivity::class.java.name, nextStarted(forgot)?.component?.className)
        } finally {
            System.setOut(out)
        }
        // Takes the first whitespace-free run containing /password/reset/ from the printed text.
        // The !! fails the test if no link was printed.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse(Regex("\\S+/password/reset/\\S+").find(printed.toString())!!.value))
        // Resolving through the package manager checks that the manifest routes this link to the
        // reset screen.
        assertEquals(ResetPasswordActivity::class.java.name, context.packageManager.resolveActivity(link, 0)?.activityInfo?.name)
        val reset = Robolectric.buildActivity(ResetPasswordActivity::class.java, link).setup().get()
        reset.findViewById<EditText>(R.id.edtNewPassword).setText("new-secret")
        reset.findViewById<EditText>(R.id.edtConfirmPassword).setText("other-secret")
        reset.findViewById<TextView>(R.id.btnResetPassword).performClick()
        // The mismatch is caught by the form check before any request, so the toast is already
        // there.
        assertEquals("Passwords do not match", ShadowToast.getTextOfLatestToast())
        reset.findViewById<EditText>(R.id.edtConfirmPassword).setText("new-secret")
        Thread.sleep(600) // past the button's click throttle
        reset.findViewById<TextView>(R.id.btnResetPassword).performClick()
        assertEquals(LoginActivity::class.java.name, nextStarted(reset)?.component?.className)
        assertEquals("Password is successfully reset", ShadowToast.getTextOfLatestToast())

        // Subscribing first means a successful log-in with the new password lands on the landing
        // screen, which shows that the reset took effect.
        backend.markSubscribed("forgot@example.com")
        assertEquals(LandingActivity::class.java.name, nextStarted(logIn("forgot@example.com", "new-secret"))?.component?.className)
    }

    @Test
    fun resetWithoutALinkDoesNotLeaveTheLoadingDialogUp() {
        // Built without a link intent, so the screen has no reset token to send.
        val reset = Robolectric.buildActivity(ResetPasswordActivity::class.java).setup().get()
        reset.findViewById<EditText>(R.id.edtNewPassword).setText("new-secret")
        reset.findViewById<EditText>(R.id.edtConfirmPassword).setText("new-secret")
        reset.findViewById<TextView>(R.id.btnResetPassword).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The latest dialog is the loading dialog opened by the click; it must be dismissed again.
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun legalPagesOpenFromLogin() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.findViewById<TextView>(R.id.tvPrivacyPolicySignIn).performClick()
        // Checked at once without waiting, since opening a legal page needs no network.
        val privacy = shadowOf(login).nextStartedActivity
        assertEquals(PrivacyPolicyActivity::class.java.name, privacy.component?.className)
        val page = Robolectric.buildActivity(PrivacyPolicyActivity::class.java, privacy).setup().get()
        // The shadow WebView only records the URL it was asked to load.
        assertTrue(shadowOf(page.findViewById<WebView>(R.id.webViewPrivacy)).lastLoadedUrl.endsWith("/privacy-policy"))
        login.findViewById<TextView>(R.id.tvTermsOfUseSigIn).performClick()
        assertEquals(TermsAndConditionsActivity::class.java.name, shadowOf(login).nextStartedActivity.component?.className)
    }

    @Test
    fun unauthorizedAnswerSendsTheUserBackToLogin() {
        backend
        val screen = Robolectric.buildActivity(ForgotPasswordActivity::class.java).setup().get()
        var message: String? = null
        // Calls the interactor directly with a token the backend rejects and captures the error
        // message it produces.
        LoginInteractor().getProfile("bearer expired").subscribe({}, { message = it.message })
        waitUntil { message != null }
        // The error text is handed to the screen's showToast, and the assertions below expect that
        // call to start the login screen.
        screen.showToast(message)
        val next = nextStarted(screen)
        assertEquals(LoginActivity::class.java.name, next?.component?.className)
        // The mask isolates CLEAR_TASK, so the back stack is dropped and Back cannot return to the
        // screen whose session expired.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK, next!!.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK)
    }
}
