/*
 * Hides the soft keyboard of the window holding the given view, using the activity's input method
 * service.
 */
package com.sellatix.meditation.utils.extensions

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

class KeyboardUtils(private val activity: Activity) {

    fun hideKeyboard(view: View) {
        val manager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        manager.hideSoftInputFromWindow(view.windowToken, 0)
    }
}
