package com.sellatix.meditation.utils.shared

import android.content.Context
import android.net.ConnectivityManager

object NetworkChecker {
    /** True when the device has a connected network; false without a context. */
    fun isNetworkConnected(context: Context?): Boolean {
        val manager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        return manager?.activeNetworkInfo?.isConnected == true
    }
}
