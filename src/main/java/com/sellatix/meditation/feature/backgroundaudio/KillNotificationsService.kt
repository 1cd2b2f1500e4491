package com.sellatix.meditation.feature.backgroundaudio

import android.app.Service
import android.content.Intent
import android.os.Binder
import android.os.IBinder
import androidx.core.app.NotificationManagerCompat

/**
 * Bound by VideoService while it plays, so that the player's notification goes away when the
 * app's task is removed or the service is destroyed.
 */
class KillNotificationsService : Service() {

    private val binder = Binder()

    override fun onBind(intent: Intent?): IBinder = binder

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int = START_STICKY

    override fun onTaskRemoved(rootIntent: Intent?) {
        super.onTaskRemoved(rootIntent)
        NotificationManagerCompat.from(this).cancelAll()
        stopSelf()
    }

    override fun onDestroy() {
        NotificationManagerCompat.from(this).cancelAll()
        super.onDestroy()
    }
}
