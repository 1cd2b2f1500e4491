package com.sellatix.meditation.utils.util

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import com.sellatix.meditation.feature.onbaord.goal.AlarmReciever
import com.sellatix.meditation.feature.shared.model.request.Reminder
import java.util.Calendar

/**
 * Daily reminder alarms. Each reminder's alarm is keyed by its time (as an Int request code), so
 * the reminder screen can cancel it by the reminder's timeInMillis.
 */
object SetAlaram {

    /**
     * Arms AlarmReciever at the first occurrence of the time of day of cal that lies after now.
     * The alarm carries "about" (the note shown) and "id" (the reminder's time).
     */
    fun setAlarmForReminder(ctx: Context, cal: Calendar, info: String?) {
        val id = cal.timeInMillis
        val trigger = cal.clone() as Calendar
        val now = Calendar.getInstance()
        while (!trigger.after(now)) trigger.add(Calendar.DATE, 1)
        val intent = Intent(ctx, AlarmReciever::class.java)
        intent.putExtra("about", info)
        intent.putExtra("id", id)
        val alarmIntent = PendingIntent.getBroadcast(
            ctx, id.toInt(), intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        val alarmManager = ctx.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        alarmManager.setAlarmClock(AlarmManager.AlarmClockInfo(trigger.timeInMillis, alarmIntent), alarmIntent)
    }

    fun cancelAlarmManager(requestCode: Int, ctx: Context) {
        val alarmIntent = PendingIntent.getBroadcast(
            ctx, requestCode, Intent(ctx, AlarmReciever::class.java),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        (ctx.getSystemService(Context.ALARM_SERVICE) as AlarmManager).cancel(alarmIntent)
    }

    fun saveInPreference(list: List<Reminder>, ctx: Context) {
        PreferenceUtils.saveReminder(list, ctx)
    }
}
