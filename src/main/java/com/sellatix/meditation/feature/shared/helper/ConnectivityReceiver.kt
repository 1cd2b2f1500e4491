/*
 * On each broadcast, checks connectivity through NetworkChecker and passes the result to the
 * single static listener. With no listener set, the safe call skips the check entirely.
 */
package com.sellatix.meditation.feature.shared.helper

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.sellatix.meditation.utils.shared.NetworkChecker

/** Tells the registered listener whether the device is online after each connectivity change. */
class ConnectivityReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent?) {
        connectivityReceiverListener?.onNetworkConnectionChanged(NetworkChecker.isNetworkConnected(context))
    }

    interface ConnectivityReceiverListener {
        fun onNetworkConnectionChanged(isConnected: Boolean)
    }

    companion object {
        /**
         * Shared by all receiver instances. Assigning a new listener replaces the old one, and
         * setting null stops the callbacks.
         */
        var connectivityReceiverListener: ConnectivityReceiverListener? = null
    }
}
