/*
 * Wires a bottom navigation bar for an activity. Today closes the current screen, and Discover
 * reopens the landing screen on its discover tab. Library does the same for the library tab when
 * the user is logged in, and opens login otherwise.
 */
package com.sellatix.meditation.utils.util

import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.sellatix.meditation.R
import com.sellatix.meditation.feature.landing.LandingActivity
import com.sellatix.meditation.feature.shared.auth.login.LoginActivity
import com.sellatix.meditation.utils.router.Router

object BottomNavHelper {
    fun setup(
        bottomNav: BottomNavigationView,
        activity: AppCompatActivity,
        selectedItemId: Int = R.id.navigation_today
    ) {
        // This is set before the listener is attached, so marking the current tab does not trigger
        // navigation.
        bottomNav.selectedItemId = selectedItemId

        bottomNav.setOnItemSelectedListener { item ->
            when (item.itemId) {
                // Finishing returns to the activity underneath in the back stack.
                R.id.navigation_today -> activity.finish()

                R.id.navigation_discover -> navigateToLanding(activity, "discover")


                R.id.navigation_library -> if (PreferenceUtils.isLoggedIn(activity as Context)) {
                    navigateToLanding(activity, "library")
                } else {
                    Router.navigateActivity(activity as Context, false, LoginActivity::class)
                }
            }
            // Returning true lets the bar show the tapped item as selected.
            true
        }
    }

    private fun navigateToLanding(activity: AppCompatActivity, tab: String) {
        val intent = Intent(activity, LandingActivity::class.java).apply {
            putExtra("from", tab)
            // CLEAR_TOP with SINGLE_TOP reuses an existing LandingActivity. It removes the screens
            // above it and delivers this intent to it instead of recreating it.
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        }
        activity.startActivity(intent)
        activity.finish()
    }
}
