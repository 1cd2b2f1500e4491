package com.sellatix.meditation.today

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.media3.ui.PlayerView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.sellatix.meditation.AppTest
import com.sellatix.meditation.R
import com.sellatix.meditation.feature.questionOfTheDay.QuestionOfTheDayActivity
import com.sellatix.meditation.feature.shared.model.request.signup.SignUpRequest
import com.sellatix.meditation.feature.shared.repository.LoginRepository
import com.sellatix.meditation.feature.shared.repository.SignUpRepository
import com.sellatix.meditation.utils.util.PreferenceUtils
import io.reactivex.Single
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The Today tab against the backend stand-in, as a new user who is subscribed or not. */
class TodayTest : AppTest() {

    private val app: Context get() = ApplicationProvider.getApplicationContext()

    /** Idles the main looper until the app's io work has answered on it. */
    private fun waitFor(what: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!what() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(what())
    }

    private fun <T : Any> Single<T>.await(): T {
        var value: T? = null
        subscribe({ value = it }, { throw it })
        waitFor { value != null }
        return value!!
    }

    /** Signs a new user up with the app's own call and keeps token and billing as login does. */
    private fun logIn(subscribed: Boolean) {
        val email = "today${System.nanoTime()}@example.org"
        backend
        val token = "bearer " + SignUpRepository().signUp(SignUpRequest("Ann", "Lee", email, "secret123")).await().accessToken
        if (subscribed) backend.markSubscribed(email)
        PreferenceUtils.saveToken(app, token)
        PreferenceUtils.setIsLoggedIn(app, true)
        PreferenceUtils.saveBilling(LoginRepository().getBillingAccount(token).await(), app)
    }

    private fun next(activity: Activity): Intent = shadowOf(activity).nextStartedActivity

    @Test
    fun questionOfTheDayPlaysAndReturnsItsResult() {
        logIn(subscribed = true)
        val intent = Intent(app, QuestionOfTheDayActivity::class.java).putExtra("habitTrackerEventId", 1)
        val activity = Robolectric.buildActivity(QuestionOfTheDayActivity::class.java, intent).setup().get()
        val player = activity.findViewById<PlayerView>(R.id.playerView).player!!
        waitFor { player.currentMediaItem != null }
        val url = player.currentMediaItem!!.localConfiguration!!.uri.toString()
        activity.findViewById<View>(R.id.imvCancel).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val result = shadowOf(activity).resultIntent
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertTrue(result.getBooleanExtra("isQuestionOfTheDayCompleted", false))
        assertTrue(url.endsWith("question-" + result.getStringExtra("questionOfTheDayId") + ".wav"))
    }
}
