/*
 * Logs the reason carried by ACTION_CLOSE_SYSTEM_DIALOGS broadcasts, but only for the home-key and
 * recent-apps reasons; it takes no other action.
 */
package com.sellatix.meditation.feature.shared.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.sellatix.meditation.utils.util.Logger

class RecentAppReceiver : BroadcastReceiver() {
    /**
     * The extra key and the two reason values that onReceive compares against.
     */
    val SYSTEM_DIALOG_REASON_KEY: String = "reason"
    val SYSTEM_DIALOG_REASON_RECENT_APPS = "recentapps"
    val SYSTEM_DIALOG_REASON_HOME_KEY = "homekey"
    override fun onReceive(context: Context?, intent: Intent?) {

        intent?.let {

            if (Intent.ACTION_CLOSE_SYSTEM_DIALOGS == it.action) {
                val reason = intent.getStringExtra(SYSTEM_DIALOG_REASON_KEY)
                // A null reason or any other reason falls through without logging.
                if (reason != null && reason == SYSTEM_DIALOG_REASON_HOME_KEY) {
                    Logger.e( "reason",reason)
                } else if (reason != null && reason == SYSTEM_DIALOG_REASON_RECENT_APPS) {
                    Logger.e("reason",reason)
                }
            }
        }
    }
}
