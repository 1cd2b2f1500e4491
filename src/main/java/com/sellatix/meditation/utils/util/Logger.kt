/*
 * Thin wrapper over android.util.Log. A null message is logged as the text "null".
 */
package com.sellatix.meditation.utils.util

import android.util.Log

object Logger {
    fun e(tag: String, message: String?) {
        Log.e(tag, message.toString())
    }

    fun d(tag: String, message: String?) {
        Log.d(tag, message.toString())
    }
}
