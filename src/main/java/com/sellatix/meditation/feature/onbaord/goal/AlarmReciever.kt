/*
 * Handles the broadcast from a scheduled meditation reminder. It posts a high-priority
 * notification that opens LandingActivity, then passes a calendar and the notification text to
 * SetAlaram.setAlarmForReminder. The text comes from the "about" extra, falling back to the
 * time_to_meditate string. The calendar is set from the "id" extra, which GoalActivity fills with
 * the alarm's trigger time in milliseconds.
 */
package com.sellatix.meditation.feature.onbaord.goal

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.sellatix.meditation.R
import com.sellatix.meditation.feature.landing.LandingActivity
import com.sellatix.meditation.feature.shared.model.request.Reminder
import com.sellatix.meditation.utils.util.SetAlaram
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar

class AlarmReciever : BroadcastReceiver() {
    var list: List<Reminder> = ArrayList()
    override fun onReceive(context: Context, intent: Intent?) {
        val intent1 = Intent(context, LandingActivity::class.java)
        intent1.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        var data = if (intent != null && intent.extras != null) intent.extras!!.getString("about") else null
        // getLong returns 0 when the key is absent, so time is non-null whenever extras exist. It
        // is null only when there are no extras, which leaves the calendar at the current time.
        var time = if (intent != null && intent.extras != null) intent.extras!!.getLong("id") else null
        if (data.isNullOrEmpty()) {
            data = context.getString(R.string.time_to_meditate)
        }
        // FLAG_CANCEL_CURRENT drops any earlier PendingIntent with request code 0 and builds a new
        // one, so a tap launches the landing screen as a fresh task, as intent1's flags ask.
        val pendingIntent = PendingIntent.getActivity(context, 0, intent1, PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        var builder = NotificationCompat.Builder(context, "CHANNEL_ID").setSmallIcon(R.drawable.ic_baseline_notifications).setContentTitle(context.getString(R.string.meditation_reminder)).setContentText(data).setStyle(NotificationCompat.BigTextStyle().bigText(data)).setAutoCancel(true).setPriority(NotificationCompat.PRIORITY_HIGH).setContentIntent(pendingIntent)
        // On Android 8 and later a notification needs a channel before it is posted. Creating a
        // channel again with an id that already exists leaves that channel in place.
        val notificationChannel = NotificationChannel("CHANNEL_ID", "name", NotificationManager.IMPORTANCE_DEFAULT)
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.createNotificationChannel(notificationChannel)
        val manager = NotificationManagerCompat.from(context)
        // Because the notification id is fixed, each reminder replaces the previous notification
        // instead of adding another one.
        manager.notify(123456, builder.build())
        val calendar = Calendar.getInstance()
        if (time != null) {
            calendar.timeInMillis = time
            val formatter = SimpleDateFormat("EEE MMM dd hh:mm:ss 'GMT'Z yyyy")
            System.out.println("Tomorrow------------------->" + formatter.format(calendar.timeInMillis))
        }
        SetAlaram.setAlarmForReminder(context, calendar, data)
    }

    companion object {
        const val ACTION_REFRESH_SUBWAY_ALARM = "com.x.ACTION_REFRESH_SUBWAY_ALARM"
    }
}
