/*
 * Shows the user's meditation reminders in a list and lets them add, edit, switch on or off, and
 * delete reminders, keeping scheduled alarms and the saved list in step. Picking a time fills the
 * shared fields mHour, mMinute, amPm and about, so getTime and getAboutReminder must run before
 * setTimeInList or the edit Done handler reads them. After each change the whole list is saved
 * through SetAlaram.saveInPreference and the adapter is told to redraw. While the screen is
 * started, a connectivity receiver opens OfflineActivity when the network drops.
 */
package com.sellatix.meditation.feature.landing.settings.reminder

import android.app.Activity
import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.ViewGroup
import android.view.Window
import android.widget.EditText
import android.widget.TextView
import android.widget.TimePicker
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sellatix.meditation.R
import com.sellatix.meditation.databinding.ActivityReminderBinding
import com.sellatix.meditation.feature.landing.mylibraryfragment.myplaylistfragment.offlinevideos.OfflineActivity
import com.sellatix.meditation.feature.shared.adapter.ReminderAdapter
import com.sellatix.meditation.feature.shared.listner.ClickListner
import com.sellatix.meditation.feature.shared.listner.DeleteClickLisnter
import com.sellatix.meditation.feature.shared.listner.SwitchClickListner
import com.sellatix.meditation.feature.shared.model.request.Reminder
import com.sellatix.meditation.utils.extensions.applyEdgeToEdgePadding
import com.sellatix.meditation.utils.router.Router
import com.sellatix.meditation.utils.util.CheckDarkMode
import com.sellatix.meditation.utils.util.PreferenceUtils
import com.sellatix.meditation.utils.util.SetAlaram
import java.io.Serializable
import java.util.Calendar

class ReminderActivity : AppCompatActivity() {

    private var binding: ActivityReminderBinding? = null
    /**
     * After getTime these hold a 12-hour clock value from 1 to 12 and the minute, with the half of
     * the day kept separately in amPm.
     */
    private var mHour: Int? = null
    private var mMinute: Int? = null
    private var amPm: String? = null
    /**
     * Row last opened for editing, or -1 until one is; editTimeInList refreshes only this row.
     */
    private var selectedPosition = -1
    var about: String? = null
    var adapter: ReminderAdapter? = null
    /**
     * Backing list handed to ReminderAdapter; it is changed in place so the adapter and the saved
     * copy see the same reminders.
     */
    var list: MutableList<Reminder> = mutableListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityReminderBinding.inflate(layoutInflater)

        // Edge-to-edge
        enableEdgeToEdge()
        setContentView(binding?.root)
        binding?.root?.let { applyEdgeToEdgePadding(it) }

        // Status bar color
        CheckDarkMode.setStatusBarColor(this)

        // initRecyclerView must come before getPreference so that the adapter already exists when
        // getPreference calls notifyDataSetChanged.
        setOnClickListener()
        initRecyclerView()
        getPreference()
    }

    private fun initRecyclerView() {
        // Each callback receives a row position that indexes straight into list.
        adapter = ReminderAdapter(list, object : ClickListner {
            override fun onClick(position: Int) {
                onItemClicked(position)
            }
        }, object : SwitchClickListner {
            override fun onClick(position: Int) {
                val reminder = list[position]
                // Flips the flag on the stored object itself; editTimeInList then recomputes its
                // time and either schedules or cancels the alarm through setAlarm.
                reminder.isOn = !reminder.isOn
                editTimeInList(reminder)
            }
        }, object : DeleteClickLisnter {
            override fun onClick(position: Int) {
                deleteTimer(position)
            }
        })
        val layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding?.rcvReminder?.layoutManager = layoutManager
        binding?.rcvReminder?.adapter = adapter
        val dividerItemDecoration =
            DividerItemDecoration(binding?.rcvReminder?.context, layoutManager.orientation)
        binding?.rcvReminder?.addItemDecoration(dividerItemDecoration)
    }

    private fun onItemClicked(position: Int) {
        editTimer(position)
        // editTimer only shows the dialog, so this assignment is already in place by the time its
        // Done button runs.
        selectedPosition = position
    }

    private fun setOnClickListener() {
        binding?.imvAdd?.setOnClickListener {
            chooseTime(this)
        }

        binding?.imvBack?.setOnClickListener {
            onBackPressed()
        }
    }

    private fun chooseTime(activity: Activity) {
        val dialog = Dialog(activity)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Changes the activity's own window background, not the dialog's.
        window.setBackgroundDrawableResource(R.color.white)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.custom_dialog_timepicker)
        val timePicker: TimePicker = dialog.findViewById(R.id.datePicker)
        val btnCancel: TextView = dialog.findViewById(R.id.btnCancelRemeinder)
        val btnDone: TextView = dialog.findViewById(R.id.btnDoneRemeinder)
        timePicker.setIs24HourView(false)
        btnCancel.setOnClickListener { dialog.dismiss() }
        // The order matters: getTime and getAboutReminder fill the fields that setTimeInList
        // reads.
        btnDone.setOnClickListener {
            getTime(dialog)
            getAboutReminder(dialog)
            setTimeInList()
            dialog.dismiss()
        }
        dialog.show()
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    private fun getAboutReminder(dialog: Dialog) {
        val etAbout = dialog.findViewById<EditText>(R.id.etAbout)
        about = etAbout.text.toString()
        // A blank description falls back to a default reminder text.
        if (about.isNullOrEmpty()) {
            about = "Time to Meditate"
        }
    }

    /**
     * Converts the picker's 24-hour value to a 12-hour clock: 0 becomes 12 AM, 9 stays 9 AM, 12
     * becomes 12 PM and 15 becomes 3 PM.
     */
    private fun getTime(dialog: Dialog) {
        val timePicker: TimePicker = dialog.findViewById(R.id.datePicker)
        mHour = timePicker.hour
        mMinute = 0 + timePicker.minute
        if (mHour!! >= 12) {
            amPm = "PM"
            mHour = mHour!! - 12
            if (mHour == 0) {
                mHour = 12
            }
        } else {
            if (mHour == 0) {
                mHour = 12
            }
            amPm = "AM"
        }
    }

    private fun setTimeInList() {
        var reminder = Reminder()
        reminder.isOn = true
        val calendar: Calendar = Calendar.getInstance()
        System.out.println(" get time is $calendar")
        // Calendar.HOUR takes 0 to 11, so % 12 turns 12 into 0; 12 PM therefore becomes HOUR 0
        // with PM, which is noon. With no picked hour it falls back to 7. The date is left as
        // today.
        calendar[Calendar.HOUR] = (mHour ?: 7) % 12
        calendar[Calendar.MINUTE] = mMinute ?: 0
        calendar[Calendar.SECOND] = 0
        calendar[Calendar.MILLISECOND] = 0
        if (amPm == "AM") {
            calendar[Calendar.AM_PM] = Calendar.AM
        } else {
            calendar[Calendar.AM_PM] = Calendar.PM
        }
        // This millisecond value later serves, cut down to an Int, as the request code used to
        // cancel this reminder's alarm.
        reminder.timeInMillis = calendar.timeInMillis
        reminder.hour = mHour
        reminder.minute = mMinute
        reminder.amPm = amPm
        if (about.isNullOrEmpty()) {
            about = "Time To Meditate"
        }
        reminder.info = about
        list.add(reminder)
        adapter?.notifyDataSetChanged()
        // The full list is saved after every change, not just the new entry.
        SetAlaram.saveInPreference(list, this)
        setAlarm(calendar, reminder)
    }

    private fun editTimeInList(reminder: Reminder) {
        // Cancels the alarm under request code 1 and under the code taken from the reminder's
        // current timeInMillis; the !! throws if that time was never set.
        SetAlaram.cancelAlarmManager(1, this)
        SetAlaram.cancelAlarmManager(reminder.timeInMillis!!.toInt(), this)
        System.out.println("Before time in minlli -------------------->" + reminder.timeInMillis)
        System.out.println("alaram cancel bhako suruko --------------->" + reminder.timeInMillis)
        val calendar = Calendar.getInstance()
        calendar[Calendar.HOUR] = (reminder.hour ?: 7) % 12
        calendar[Calendar.MINUTE] = reminder.minute ?: 0
        calendar[Calendar.SECOND] = 0
        if (reminder.amPm == "AM") {
            calendar[Calendar.AM_PM] = Calendar.AM
        } else {
            calendar[Calendar.AM_PM] = Calendar.PM
        }
        // Replacing timeInMillis means any later cancel uses the code of the newly scheduled time.
        reminder.timeInMillis = calendar.timeInMillis
        setAlarm(calendar, reminder)
        System.out.println("edit paresis ko naya milli  --------------------->" + reminder.timeInMillis)
        SetAlaram.saveInPreference(list, this)
        adapter?.notifyItemChanged(selectedPosition)
    }

    /**
     * The alarm is cancelled before the item is removed, because its request code is read from the
     * item itself.
     */
    private fun deleteTimer(pos: Int) {
        SetAlaram.cancelAlarmManager(1, this)
        SetAlaram.cancelAlarmManager(list[pos].timeInMillis!!.toInt(), this)
        list.remove(list[pos])
        SetAlaram.saveInPreference(list, this)
        adapter?.notifyDataSetChanged()
    }

    /**
     * An alarm is scheduled only for a reminder that is on; one that is off has both request codes
     * cancelled instead.
     */
    private fun setAlarm(calendar: Calendar, reminder: Reminder) {
        if (!reminder.isOn) {
            System.out.println("Alaram cancel bhakok  milli OFF in minlli ------------------------->" + reminder.timeInMillis)
            SetAlaram.cancelAlarmManager(reminder.timeInMillis!!.toInt(), this)
            SetAlaram.cancelAlarmManager(1, this)
        } else {
            System.out.println("Alaram set milling ON  set bhako  ---------------------------->" + reminder.timeInMillis)
            SetAlaram.setAlarmForReminder(this, calendar, reminder.info)
        }
    }

    /**
     * Opens the time dialog filled with a saved reminder; the !! throws if its hour or minute is
     * null.
     */
    private fun editTimer(position: Int) {
        val reminder = list[position]
        val calendar: Calendar = Calendar.getInstance()
        mHour = reminder.hour!!
        mMinute = reminder.minute!!
        calendar[Calendar.HOUR] = mHour!! % 12
        calendar[Calendar.MINUTE] = mMinute!!
        calendar[Calendar.SECOND] = 0
        calendar[Calendar.MILLISECOND] = 0
        val dialog = Dialog(this)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window.setBackgroundDrawableResource(R.color.white)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.custom_dialog_timepicker)
        val timePicker: TimePicker = dialog.findViewById(R.id.datePicker)
        val btnCancel: TextView = dialog.findViewById(R.id.btnCancelRemeinder)
        val btnDone: TextView = dialog.findViewById(R.id.btnDoneRemeinder)
        timePicker.setIs24HourView(false) // used to display AM/PM mode
        // Turns the stored 12-hour value back into the picker's 24-hour value: 12 AM gives 0, 3 PM
        // gives 15 and 12 PM gives 12.
        timePicker.hour = (mHour!! % 12) + if (reminder.amPm == "AM") 0 else 12
        timePicker.minute = mMinute!!
        btnCancel.setOnClickListener { dialog.dismiss() }
        btnDone.setOnClickListener {
            // Cancels under the old request code before getTime and editTimeInList compute a new
            // time.
            SetAlaram.cancelAlarmManager(list[position].timeInMillis!!.toInt(), this)
            getTime(dialog)
            getAboutReminder(dialog)
            // These write into the same object held in list, so the list entry changes without
            // being replaced.
            reminder.hour = mHour
            reminder.minute = mMinute
            reminder.amPm = amPm
            reminder.info = about
            editTimeInList(reminder)
            dialog.dismiss()
        }
        dialog.show()
        // Unlike the add dialog, this one is given a fixed size in pixels.
        dialog.window?.setLayout(1000, 1180)
    }

    private fun getPreference() {
        // If nothing is saved, or the saved list is empty, the list stays empty and the screen
        // shows no rows.
        val reminderList: Collection<Reminder>? = PreferenceUtils.getReminder(this)
        if (reminderList != null && reminderList.isNotEmpty()) {
            list.addAll(reminderList)
        }
        adapter?.notifyDataSetChanged()
    }

    // Register broadcast receiver on start of ReminderActivity
    override fun onStart() {
        super.onStart()
        registerBroadCastForInternetConnection()
    }

    private fun registerBroadCastForInternetConnection() {
        // Listens for the system connectivity-change broadcast; the receiver is registered on each
        // onStart and removed in onStop.
        registerReceiver(internetBroadcast, IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"))
    }

    private val internetBroadcast: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Acts only when the connection is lost; regaining a connection does nothing.
            if (!isConnectedOrConnecting(context)) {
                sendToOfflineIfNoConnection()
            }
        }

        private fun isConnectedOrConnecting(context: Context): Boolean {
            val connMgr = context.getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
            val networkInfo = connMgr.activeNetworkInfo
            // A null active network means the device has no connection.
            return networkInfo != null && networkInfo.isConnectedOrConnecting
        }
    }

    fun sendToOfflineIfNoConnection() {
        // Opens OfflineActivity, passing "others" under the extra key "test".
        Router.navigateActivityWithExtras(
            this,
            false,
            OfflineActivity::class,
            "test",
            "others" as Serializable)
    }

    // Unregister broadcast Receiver on stop of activity
    override fun onStop() {
        super.onStop()
        // Must be paired with the registration in onStart, since unregistering a receiver that is
        // not registered throws IllegalArgumentException.
        unregisterReceiver(internetBroadcast)
    }

}
