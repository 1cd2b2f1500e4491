package com.sellatix.meditation.utils.util

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat

/** Paints a view's background with a colour resource, e.g. the dark sleep theme. */
object ViewColorChange {

    fun changeColor(context: Context, view: View, color: Int) {
        view.setBackgroundColor(ContextCompat.getColor(context, color))
    }
}
