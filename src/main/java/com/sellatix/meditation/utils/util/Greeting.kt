package com.sellatix.meditation.utils.util

import java.util.Calendar

/**
 * The home screen's greeting for the current hour of the day.
 */
object Greeting {

    fun sendGreeting(): String {
        return when (Calendar.getInstance().get(Calendar.HOUR_OF_DAY)) {
            in 5..11 -> "Good Morning"
            in 12..16 -> "Good Afternoon"
            else -> "Good Evening"
        }
    }
}
