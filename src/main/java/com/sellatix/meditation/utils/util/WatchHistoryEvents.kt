/*
 * Sends an in-process broadcast through LocalBroadcastManager so receivers registered for this
 * action can refresh the recently watched list.
 */
package com.sellatix.meditation.utils.util

import android.content.Context
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager

object WatchHistoryEvents {
    const val ACTION_USER_RECENTLY_WATCHED_UPDATED =
        "com.sellatix.meditation.USER_RECENTLY_WATCHED_UPDATED"

    fun notifyRecentlyWatchedUpdated(context: Context) {
        // The application context is used so the broadcast manager singleton never holds on to an
        // Activity.
        val appContext = context.applicationContext
        LocalBroadcastManager.getInstance(appContext)
            .sendBroadcast(Intent(ACTION_USER_RECENTLY_WATCHED_UPDATED))
    }
}
