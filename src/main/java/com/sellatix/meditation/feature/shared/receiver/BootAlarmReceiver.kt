/*
 * Re-schedules saved reminders after the device finishes booting. It reads them from
 * PreferenceUtils and hands each active reminder that has a stored time to SetAlaram.
 */
package com.sellatix.meditation.feature.shared.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.sellatix.meditation.feature.shared.model.request.Reminder
import com.sellatix.meditation.utils.util.PreferenceUtils
import com.sellatix.meditation.utils.util.SetAlaram
import java.util.Calendar

class BootAlarmReceiver : BroadcastReceiver() {
    var list: ArrayList<Reminder> = ArrayList()
    override fun onReceive(context: Context, intent: Intent) {
        // Any other broadcast action is ignored.
        if ("android.intent.action.BOOT_COMPLETED" == intent.action) {
            // Set the alarm here.

            setAlaram(context)
        }
    }

    private fun setAlaram(context: Context) {
        val reminder: List<Reminder>? = PreferenceUtils.getReminder(context)
        // A null stored list leaves nothing to schedule.
        if (reminder != null) {
            list.addAll(reminder)
        }
        for (reminder in list) {

            // Reminders that are off or have no time are skipped; this null check is what keeps
            // the !! below from throwing.
            if (reminder.isOn&&reminder.timeInMillis!=null) {
                val alarmTime = Calendar.getInstance()
                alarmTime.timeInMillis = reminder.timeInMillis!!

                SetAlaram.setAlarmForReminder(context, alarmTime,reminder.info )

            }
        }


    }
}
