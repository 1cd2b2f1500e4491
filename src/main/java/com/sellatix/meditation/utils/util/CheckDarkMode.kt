/*
 * Reads whether the current configuration is in night mode and tints the status bar to match:
 * black in dark mode, and white with dark icons otherwise.
 */
package com.sellatix.meditation.utils.util

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat
import com.sellatix.meditation.R

object CheckDarkMode {
    fun checkDarkMode(context: Context):Boolean{
        // Masking uiMode keeps only the night bits. A null from the safe calls, NIGHT_NO or
        // NIGHT_UNDEFINED all give false.
        val nightModeFlags = context.resources?.configuration?.uiMode?.and(
            Configuration.UI_MODE_NIGHT_MASK)
        return when (nightModeFlags) {
            Configuration.UI_MODE_NIGHT_YES -> true
            else -> false
        }
    }

    fun setStatusBarColor(activity: Activity){
        if (checkDarkMode(activity as Context)){
            activity.window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

            activity.window.statusBarColor = ContextCompat.getColor(activity, R.color.black)

        }else{
            activity.window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

            activity.window.statusBarColor = ContextCompat.getColor(activity, R.color.white)
            // Assigning systemUiVisibility replaces any other visibility flags; the dark branch
            // leaves this value as it was.
            activity.window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR

        }
    }
}
