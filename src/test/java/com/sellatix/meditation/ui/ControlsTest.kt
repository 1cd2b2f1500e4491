/*
 * Robolectric check that every clickable control shown on the main screens shows text, an image or
 * a visible box. `blankControls` walks a window's view tree and collects resource names of blank
 * controls. `blankControlsOf` lets each screen settle first and tags each name with the screen's
 * class. The single test runs the sign-in screens signed out, signs up, then runs the account
 * screens and each Today tab. It compares the gathered list with an empty one, so a failure names
 * every offending control.
 */
package com.sellatix.meditation.ui

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.sellatix.meditation.AppTest
import com.sellatix.meditation.R
import com.sellatix.meditation.feature.landing.LandingActivity
import com.sellatix.meditation.feature.landing.mylibraryfragment.myplaylistfragment.offlinevideos.OfflineActivity
import com.sellatix.meditation.feature.landing.settings.SettingsActivity
import com.sellatix.meditation.feature.landing.settings.aboutme.AboutMeActivity
import com.sellatix.meditation.feature.landing.toolsandjournal.timer.TimerActivity
import com.sellatix.meditation.feature.paywall.NewPayWallActivity
import com.sellatix.meditation.feature.shared.auth.login.LoginActivity
import com.sellatix.meditation.feature.shared.auth.signup.SignupActivity
import com.sellatix.meditation.feature.shared.profile.ProfileActivity
import com.sellatix.meditation.profile.signUp
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** What a user sees: every control shown on the main screens has a word or a picture to tap. */
class ControlsTest : AppTest() {

    /** The shown controls: a text without words, an image without a picture, or an empty box with nothing to see. */
    private fun blankControls(view: View, into: MutableList<String>) {
        // A hidden view hides its whole subtree, so nothing under it is checked.
        if (!view.isShown) return
        // Children are checked before the view itself, so a group is checked like any other view.
        if (view is ViewGroup) for (i in 0 until view.childCount) blankControls(view.getChildAt(i), into)
        // Only views with a click listener count as controls. Text fields are left out because
        // empty text is normal for them.
        if (!view.hasOnClickListeners() || view is EditText) return
        val blank = when (view) {
            is TextView -> view.text.isNullOrBlank()
            is ImageView -> view.drawable == null
            else -> view.background == null && (view.width == 0 || view.height == 0)
        }
        // Records the view's id entry name, which the caller prefixes with the screen's class.
        if (blank) into += view.resources.getResourceEntryName(view.id)
    }

    private fun blankControlsOf(activity: Activity): List<String> {
        // Fifty rounds of idle plus a 20 ms sleep give about a second of wall time for data loaded
        // from the server to fill the views.
        repeat(50) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        return mutableListOf<String>().also { blankControls(activity.window.decorView, it) }.map { "${activity.javaClass.simpleName}.$it" }
    }

    private fun blankControlsOf(type: Class<out Activity>) = blankControlsOf(Robolectric.buildActivity(type).setup().get())

    @Test
    fun everyShownControlOnTheMainScreensHasAWordOrAPicture() {
        backend
        // Runs left to right: login and signup are checked signed out, then `signUp()` signs in
        // before the remaining screens are built.
        val blank = blankControlsOf(LoginActivity::class.java) + blankControlsOf(SignupActivity::class.java).also { signUp() } +
            listOf(SettingsActivity::class.java, ProfileActivity::class.java, NewPayWallActivity::class.java, OfflineActivity::class.java,
                AboutMeActivity::class.java, TimerActivity::class.java).flatMap { blankControlsOf(it) }
        val landing = Robolectric.buildActivity(LandingActivity::class.java).setup().get()
        // Switches tabs on the one landing screen and checks each tab in turn, adding its blank
        // controls to the list.
        val tabs = listOf(R.id.navigation_today, R.id.navigation_discover, R.id.navigation_library).flatMap {
            landing.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = it
            blankControlsOf(landing)
        }
        // Comparing with an empty list makes the failure message print every blank control found.
        assertEquals(emptyList<String>(), blank + tabs)
    }
}
