/*
 * Turns a broadcast carrying a calendar event id into a high-priority notification that opens that
 * event in the calendar app when tapped. onReceive passes straight to sendNotification1, which
 * builds the view intent, wraps it in a PendingIntent, builds the notification, registers channel
 * "1" and then posts it.
 */
package com.sellatix.meditation.feature.shared.setcalender

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.sellatix.meditation.R

class AlaramReceiverCalender : BroadcastReceiver() {

    var eventID: Long = 1
    var id: Long = 200

    override fun onReceive(context: Context?, intent: Intent?) {
        sendNotification1(context, intent)
    }

    private fun sendNotification1(context: Context?, intent: Intent?) {
        // Create the intent that will display the event in the calendar
        val eventId: Long? = intent?.getLongExtra("eventId", 0)
        val eventUri = Intent(Intent.ACTION_VIEW)
        println("eventId in notification is ---------------->$eventId")
        // The id is read with a default of 0, and a null intent leaves it null; either value is
        // spliced into the events URI as text.
        eventUri.data =
            Uri.parse("content://com.android.calendar/events/$eventId")
        eventUri.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        val pendingIntent = PendingIntent.getActivity(
            context,
            1,
            eventUri,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        // Create the notification
        val builder = context?.let {
            NotificationCompat.Builder(it, "1").setSmallIcon(R.drawable.ic_baseline_notifications)
                .setContentTitle("Meditation Reminder")
                .setContentText("Time to meditate!")
                .setStyle(NotificationCompat.BigTextStyle().bigText("Time to meditate!"))
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true)
        }

        // Create the notification channel
        val importance = NotificationManager.IMPORTANCE_MAX
        // On Android 8 and later the channel must exist before notify is called. Re-creating an
        // existing channel id does not change its importance.
        val channel = NotificationChannel("1", "name", importance)
        val notificationManager = context?.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.createNotificationChannel(channel)

        // Show the notification
        with(NotificationManagerCompat.from(context!!)) {
            // Notification id 1 is fixed, so each new reminder replaces the one still showing.
            notify(
                1,
                builder?.build()!!
            )
        }
    }
}
