/*
 * Lets the user pick a daily meditation reminder time during onboarding, then moves on to the
 * paywall. The time picker keeps a 12-hour hour, minute and AM/PM in mHour, mMinute and amPm. On
 * save, if the switch is on, these become a Calendar, which is recorded as a Reminder in list and
 * preferences and scheduled as an alarm clock that fires AlarmReciever. Navigation to
 * NewPayWallActivity happens whether or not a reminder was set.
 */
package com.sellatix.meditation.feature.onbaord.goal

import android.app.AlarmManager
import android.app.PendingIntent
import android.app.TimePickerDialog
import android.content.Intent
import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import com.sellatix.meditation.R
import com.sellatix.meditation.databinding.ActivityGoalBinding
import com.sellatix.meditation.feature.paywall.NewPayWallActivity
import com.sellatix.meditation.feature.shared.model.request.Reminder
import com.sellatix.meditation.utils.extensions.applyEdgeToEdgePadding
import com.sellatix.meditation.utils.router.Router
import com.sellatix.meditation.utils.util.CheckDarkMode
import com.sellatix.meditation.utils.util.PreferenceUtils
import java.util.ArrayList
import java.util.Calendar
import java.util.Calendar.HOUR
import java.util.Calendar.MINUTE
import java.util.Calendar.SECOND
import java.util.Calendar.getInstance
import java.util.Locale

class GoalActivity : AppCompatActivity() {
    private var binding: ActivityGoalBinding? = null
    /**
     * Null until the picker is used; after that it holds 1-12. 12 stands for both midnight and
     * noon, and amPm tells them apart.
     */
    private var mHour: Int? = null
    private var mMinute: Int? = null
    private var amPm = "AM"
    /**
     * Gains one Reminder for each save made with the switch on, and the whole list is written to
     * preferences each time.
     */
    var list: MutableList<Reminder> = ArrayList()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityGoalBinding.inflate(layoutInflater)
        enableEdgeToEdge()
        setContentView(binding?.root)
        binding?.root?.applyEdgeToEdgePadding()
        CheckDarkMode.setStatusBarColor(this)
        setOnClickListener()
    }

    private fun setOnClickListener() {
        binding?.txvTime?.setOnClickListener {
            timePicker()
        }
        binding?.btnSave?.setOnClickListener {
            setReminderAndNavigate()
        }
        binding?.back?.setOnClickListener {
            onBackPressed()


        }
        // Only changes the time label's colour; whether a reminder is created is read from the
        // switch at save time.
        binding?.savedTimed?.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                binding?.txvTime?.setTextColor(resources!!.getColor(R.color.background_light_text,theme))
            }
            else {
                binding?.txvTime?.setTextColor(resources!!.getColor(R.color.set_reminder_begginer,theme))

            }

        }
    }

    private fun saveInPreference(
        reminder: List<Reminder>,
    ) {
        PreferenceUtils.saveReminder(reminder, this)
    }

    private fun setReminderAndNavigate() {
        if (binding?.savedTimed?.isChecked == true) {
            val calendar = getInstance()
            if (mHour == null) {
                // HOUR is the 12-hour field. AM_PM is set later in constructReminder from amPm,
                // which is still "AM" when no time was picked, so the result is 7:00 AM.
                calendar[HOUR] = 7
                calendar[MINUTE] = 0
                calendar[SECOND] = 0
                calendar[Calendar.SECOND] = 0
                calendar[Calendar.MILLISECOND] = 0
            } else {
                // % 12 maps 12 to 0, so once AM_PM is applied, 12 AM becomes 00:xx and 12 PM
                // becomes 12:xx. For example, 9 with PM gives 21:00.
                calendar[HOUR] = mHour!! % 12
                calendar[MINUTE] = mMinute ?: 0
                calendar[SECOND] = 0
                calendar[Calendar.MILLISECOND] = 0
            }
            println("time  ->>>>>>>>>>>>>>>" + calendar.time)
            constructReminder(calendar)
        }
        // Runs whether or not a reminder was saved, and passes the from and Goal string resources
        // to Router.
        Router.navigateActivityWithExtras(this, false, NewPayWallActivity::class, getString(
            R.string.from),getString(R.string.Goal))
    }

    private fun constructReminder(calender: Calendar) {
        val reminder = Reminder()
        if (amPm == "AM") calender[Calendar.AM_PM] = Calendar.AM
        else calender[Calendar.AM_PM] = Calendar.PM
        reminder.setOn(true)
        // Read before setAlarm may move the calendar a day ahead, so the stored time keeps today's
        // date even when the alarm is set for tomorrow.
        reminder.setTimeInMillis(calender.timeInMillis)
        reminder.setHour(mHour ?: 7)
        reminder.setMinute(mMinute ?: 0)
        reminder.setAmPm(amPm)
        reminder.setInfo("Time to Meditate")
        list.add(reminder)
        setAlarm(calender)
        saveInPreference(list)
    }

    private fun setAlarm(calendar: Calendar) {
        val alarmManager = getSystemService(ALARM_SERVICE) as AlarmManager
        val alarmCalendar = getInstance()
        // Now is cut down to the whole minute, so a pick equal to the current minute stays today.
        // For example, at 9:15:40 a 9:15 pick is not before 9:15:00 and is kept.
        alarmCalendar[Calendar.SECOND] = 0
        alarmCalendar[Calendar.MILLISECOND] = 0
        // A time already passed today is scheduled for tomorrow
        if (calendar.before(alarmCalendar)) calendar.add(Calendar.DATE, 1)
        val intent = Intent(this, AlarmReciever::class.java)
        // AlarmReciever reads this trigger time back from the "id" extra.
        intent.putExtra("id", calendar.timeInMillis)
        // The fixed request code 1 with FLAG_UPDATE_CURRENT gives the same PendingIntent on every
        // save, so AlarmManager replaces the earlier alarm instead of adding a second one.
        val alarmIntent =
            PendingIntent.getBroadcast(this, 1, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        // The same broadcast PendingIntent serves as both the alarm clock's show intent and the
        // operation fired at the trigger time.
        alarmManager.setAlarmClock(AlarmManager.AlarmClockInfo(calendar.timeInMillis, alarmIntent), alarmIntent)
    }

    private fun timePicker() {
        val c = getInstance()
        // The dialog takes a 24-hour value: start from the chosen time, or from now if none yet.
        val startHour = if (mHour == null) c[Calendar.HOUR_OF_DAY] else mHour!! % 12 + (if (amPm == "PM") 12 else 0)
        val startMinute = mMinute ?: c[MINUTE]
        // The final false shows the dialog in 12-hour mode, but the callback still receives
        // hourOfDay as 0-23.
        TimePickerDialog(this, { view, hourOfDay, minute ->
            // The branches below only ever set PM, so reset first or an earlier PM pick would stick.
            amPm = "AM"
            mHour = hourOfDay
            mMinute = minute
            // Convert the 24-hour value to a 12-hour clock with AM/PM
            if (hourOfDay >= 12) {
                amPm = "PM"
                // For example, 12 stays 12 PM and 15 becomes 3 PM; hour 0 is handled below as 12
                // AM.
                mHour = if (hourOfDay in 13..23) hourOfDay - 12 else 12
            } else if (hourOfDay == 0) {
                mHour = 12
            }
            // Shows text such as "03:05 PM"; Locale.ENGLISH keeps the digits ASCII whatever the
            // device language.
            binding?.txvTime?.setText(String.format(Locale.ENGLISH, "%02d:%02d", mHour, mMinute) + " " + amPm)
            println("Hour ---------------->$mHour, min -------->$mMinute, amPm---->$amPm")
        }, startHour, startMinute, false).show()
    }
}
