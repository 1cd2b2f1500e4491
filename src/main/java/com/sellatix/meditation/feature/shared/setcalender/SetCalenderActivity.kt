/*
 * Lets the user pick a start date and time, then turns a list of course videos into calendar
 * events, one per video on consecutive days. Each event gets an exact alarm that wakes
 * AlaramReceiverCalender at its start. The etCalenderDate text is the shared state: onCreate fills
 * it with the current time, the pickers overwrite it and doneFunction parses it back, so every
 * writer and the parser use the pattern MM-dd-yyyy hh:mm aa. Calendar permission gates both
 * picking and saving. When it is missing, permissions are requested with requestCode and the
 * result handler reopens the pickers.
 */
package com.sellatix.meditation.feature.shared.setcalender

import android.Manifest
import android.accounts.Account
import android.accounts.AccountManager
import android.app.AlarmManager
import android.app.DatePickerDialog
import android.app.PendingIntent
import android.app.TimePickerDialog
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.CalendarContract
import android.util.Log
import android.util.Patterns
import android.widget.Toast
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import com.sellatix.meditation.R
import com.sellatix.meditation.databinding.ActivitySetCalenderBinding
import com.sellatix.meditation.feature.shared.model.response.coursedetails.VideoList
import com.sellatix.meditation.utils.extensions.OnViewClickListener
import com.sellatix.meditation.utils.extensions.applyEdgeToEdgePadding
import com.sellatix.meditation.utils.extensions.onClickListener
import com.sellatix.meditation.utils.util.CheckDarkMode
import com.sellatix.meditation.utils.util.PreferenceUtils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class SetCalenderActivity : AppCompatActivity() {

    private var binding: ActivitySetCalenderBinding? = null
    /**
     * Videos come from the VIDEOS extra, and their order decides which day each event falls on.
     */
    var videoList = arrayListOf<VideoList?>()
    /**
     * Stays true while a date or time dialog is pending, so repeated taps or permission results
     * cannot stack dialogs. It is cleared on cancel or after a time is chosen.
     */
    private var called = false
    var playlistId: Int = 0
    /**
     * All three are requested together, though only WRITE_CALENDAR is checked before going on.
     */
    private var permissionArrays = arrayOf(
        Manifest.permission.READ_CALENDAR,
        Manifest.permission.WRITE_CALENDAR, Manifest.permission.GET_ACCOUNTS
    )
    var data: String? = null

    /**
     * Compared in onRequestPermissionsResult so results for other requests are ignored.
     */
    private var requestCode = 101
    private var userEmail = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySetCalenderBinding.inflate(layoutInflater)
        enableEdgeToEdge()
        setContentView(binding?.root)
        binding?.root?.applyEdgeToEdgePadding()
        CheckDarkMode.setStatusBarColor(this)
        getIntentData()
        // Same locale as the parser in doneFunction, so the default text can be parsed back
        val sdf = SimpleDateFormat("MM-dd-yyyy hh:mm aa", Locale.US)
        binding?.etCalenderDate?.setText(sdf.format(Date()))
        initView()
    }


    private fun getIntentData() {
        val extras = intent.extras
        videoList = extras?.getParcelableArrayList<VideoList>("VIDEOS") as ArrayList<VideoList?>
        playlistId = extras.getInt("id")
    }

    private fun initView() {
        // Tapping the date field goes through the permission check before any picker is shown.
        onClickListener(this, binding?.etCalenderDate, object : OnViewClickListener {
            override fun onClicked(context: Context) {
                checkPermissionAndProceed()

            }
        })

        onClickListener(this, binding?.btnCancelCourse, object : OnViewClickListener {
            override fun onClicked(context: Context) {
                onBackPressed()
            }
        })
        onClickListener(this, binding?.btnDoneCourse, object : OnViewClickListener {
            override fun onClicked(context: Context) {
                doneFunction()
            }
        })
    }

    /**
     * When WRITE_CALENDAR is granted, this shows the pickers and collects the account e-mail.
     * Otherwise it requests the permissions, and onRequestPermissionsResult resumes the flow.
     */
    private fun checkPermissionAndProceed() {
        if (checkPermissions(Manifest.permission.WRITE_CALENDAR)) {
            showDateTime()
            fetchEmail()

        } else {
            askPermission()
        }
    }

    private fun askPermission() {
        requestPermissions(permissionArrays, requestCode)


    }

    /**
     * Parses the field text and creates the events. Without permission it only makes the request,
     * so after granting, Done must be tapped again.
     */
    private fun doneFunction() {
        val time = binding?.etCalenderDate?.text
        val dateText = time.toString()
        // Check if the permission is granted
        if (checkPermissions(Manifest.permission.WRITE_CALENDAR)) {
            fetchEmail()

            try {
                // The pattern must match updateLabel and onCreate. Text that does not fit throws a
                // ParseException, which the catch below turns into the invalid date toast.
                val sdf = SimpleDateFormat("MM-dd-yyyy hh:mm aa", Locale.ENGLISH)
                val date = sdf.parse(dateText)
                if (date != null) {

                    val calendar = Calendar.getInstance()
                    calendar.time = date
                    val year = calendar[Calendar.YEAR]
                    // For example, March parses to MONTH 2 and is passed on as 3, which
                    // setInCalender reduces by 1 again. A time of 07:30 PM gives hour 19 and
                    // minute 30, because HOUR_OF_DAY is 24-hour.
                    val month = calendar[Calendar.MONTH] + 1 // Calendar.MONTH is 0-based
                    val day = calendar[Calendar.DAY_OF_MONTH]
                    val hour = calendar[Calendar.HOUR_OF_DAY]
                    val minute = calendar[Calendar.MINUTE]
                    val amPm =
                        if (calendar[Calendar.AM_PM] == Calendar.AM) "AM" else "PM"

                    setInCalender(day, month, year, hour, minute, videoList, amPm)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // Handle exception if parsing fails
                Toast.makeText(this, "Invalid date format", Toast.LENGTH_SHORT).show()
            }
        } else {
            askPermission()
        }
    }

    /**
     * Inserts one event per video into the calendar provider and schedules its alarm. A failure on
     * one video is recorded and the loop goes on, so the final toast reports whether any insert or
     * alarm failed. The hour arrives in 24-hour form.
     */
    private fun setInCalender(
        date: Int,
        month: Int,
        year: Int,
        hour: Int,
        min: Int,
        videoList: ArrayList<VideoList?>,
        amPm: String
    ) {
        var failed = false
        for (i in videoList.indices) {
            val details = videoList[i]
            val link = "https://share-host.example/share/${details?.id}"

            try {
                val calendar = Calendar.getInstance()
                // One event per video, on consecutive days
                calendar.set(year, month - 1, date + i, hour, min, 0)
                // The calenderTime preference, default "20", sets the event length in minutes. A
                // non-numeric value throws and marks this video as failed.
                val reminderMinuteStr = Integer.parseInt(
                    PreferenceUtils.getFromPrefsString(
                        this,
                        "calenderTime",
                        "20"
                    )
                )

                val values = ContentValues().apply {
                    put(
                        CalendarContract.Events.CALENDAR_ID,
                        getCalendarId(applicationContext) ?: 1L
                    )
                    // Titles are numbered from 1, so the first video is Day 1.
                    put(CalendarContract.Events.TITLE, "Day ${i + 1}: ${details?.title}")
                    put(CalendarContract.Events.DESCRIPTION, link)
                    put(CalendarContract.Events.EVENT_LOCATION, "Meditation App")
                    put(CalendarContract.Events.DTSTART, calendar.timeInMillis)
                    put(
                        CalendarContract.Events.DTEND,
                        calendar.timeInMillis + reminderMinuteStr * 60 * 1000
                    )
                    put(CalendarContract.Events.ALL_DAY, 0)
                    put(CalendarContract.Events.HAS_ALARM, 1)
                    // The provider needs a timezone for timed events, and the device default
                    // matches the Calendar that produced DTSTART.
                    put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().id)
                }

                val uri: Uri? =
                    contentResolver.insert(CalendarContract.Events.CONTENT_URI, values)
                // The new row's id is the last segment of the returned URI. A null URI yields 0,
                // and an alarm is still scheduled with that id.
                val eventID: Long = uri?.lastPathSegment?.toLong() ?: 0L
                startAlarmManager(calendar, eventID)
            } catch (e: Exception) {
                e.printStackTrace()
                failed = true
            }
        }
        if (failed) {
            Toast.makeText(
                applicationContext,
                "Some sessions could not be added to the calendar",
                Toast.LENGTH_LONG
            ).show()
        } else {
            Toast.makeText(applicationContext, getString(R.string.txtCourseAdded), Toast.LENGTH_LONG)
                .show()
        }
    }

    /**
     * Schedules a wall-clock wakeup at the event start that broadcasts the event id to
     * AlaramReceiverCalender.
     */
    private fun startAlarmManager(userDate: Calendar, eventID: Long) {
        val alarmManager =
            getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // The event id serves as the request code, so each event's alarm gets its own PendingIntent.
        val random = eventID.toInt()
        val intent = Intent(this@SetCalenderActivity, AlaramReceiverCalender::class.java)
        intent.putExtra("eventId", eventID)

        val pendingIntent = PendingIntent.getBroadcast(
            this@SetCalenderActivity,
            random,
            intent,
            PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        alarmManager.setExact(
            AlarmManager.RTC_WAKEUP,
            userDate.timeInMillis,
            pendingIntent
        )
        onBackPressed()
    }

    /**
     * Writes the picked date in the same pattern doneFunction parses, so a picked value always
     * round-trips.
     */
    private fun updateLabel(date: Date) {
        val myFormat = "MM-dd-yyyy hh:mm aa"
        val dateFormat = SimpleDateFormat(myFormat, Locale.US)
        binding?.etCalenderDate?.setText(dateFormat.format(date))
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Each grant result is handled on its own. Every denial shows a toast, and every grant
        // calls showDateTime, where the called flag lets only the first call open a dialog.
        if (requestCode == this.requestCode) {
            for (item in grantResults) {
                if (item == PackageManager.PERMISSION_DENIED) {
                    Toast.makeText(
                        this.applicationContext,
                        getString(R.string.txtPermissionAlert),
                        Toast.LENGTH_SHORT
                    ).show()
                } else {
                    fetchEmail()
                    showDateTime()
                }
            }
        }
    }


    /**
     * Chains a date picker into a time picker, both starting at the current moment. The chosen
     * value reaches the date field only after both are confirmed.
     */
    private fun showDateTime() {
        if (!called) {
            Log.d("called", "called")
            val minCal = Calendar.getInstance()
            val userSelectedDate = Calendar.getInstance()
            val currentAppCompatActivity = this
            val datePickerDialog = DatePickerDialog(
                this,
                { _, selectedYear, selectedMonth, selectedDayOfMonth ->
                    userSelectedDate.set(selectedYear, selectedMonth, selectedDayOfMonth)
                    // The time picker opens at the current hour and minute in 12-hour mode,
                    // matching the hh:mm aa field format.
                    val timePickerDialog = TimePickerDialog(
                        currentAppCompatActivity,
                        { _, selectedHour, selectedMinute ->
                            userSelectedDate[Calendar.HOUR_OF_DAY] = selectedHour
                            userSelectedDate[Calendar.MINUTE] = selectedMinute
                            userSelectedDate[Calendar.SECOND] = 0
                            println("check -------------------->" + userSelectedDate.time)
                            called = false
                            updateLabel(userSelectedDate.time)
                        },
                        minCal[Calendar.HOUR_OF_DAY],
                        minCal[Calendar.MINUTE],
                        false
                    )
                    timePickerDialog.setOnCancelListener { called = false }
                    timePickerDialog.show()
                }, minCal[Calendar.YEAR], minCal[Calendar.MONTH], minCal[Calendar.DATE]
            )
            datePickerDialog.setOnCancelListener { called = false }
            // Days before today cannot be picked.
            datePickerDialog.datePicker.minDate = minCal.timeInMillis
            datePickerDialog.show()
            // show returns at once, so setting the flag here covers both dialogs until a time is
            // chosen or either dialog is cancelled.
            called = true
        }
    }

    private fun checkPermissions(permission: String): Boolean {
        val permissionState = ActivityCompat.checkSelfPermission(this, permission)
        return permissionState == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Stores the name of the last device account that looks like an e-mail address.
     */
    private fun fetchEmail() {
        val emailPattern = Patterns.EMAIL_ADDRESS
        val accounts: Array<Account> =
            AccountManager.get(this).accounts
        for (account in accounts) {
            if (emailPattern.matcher(account.name)
                    .matches()
            ) {
                userEmail = account.name
            }
        }
    }

    /**
     * Picks the visible primary calendar with the lowest id, falling back to the lowest-id visible
     * calendar of any kind. Returns null when the provider gives no cursor or no visible calendar
     * exists.
     */
    private fun getCalendarId(context: Context): Long? {
        val projection = arrayOf(
            CalendarContract.Calendars._ID,
            CalendarContract.Calendars.CALENDAR_DISPLAY_NAME,
        )
        val calendarCursor = context.contentResolver.query(
            CalendarContract.Calendars.CONTENT_URI,
            projection,
            "${CalendarContract.Calendars.VISIBLE} = 1 AND ${CalendarContract.Calendars.IS_PRIMARY}=1",
            null,
            "${CalendarContract.Calendars._ID} ASC"
        )

        if (calendarCursor != null) {
            // Fall back to any visible calendar when there is no primary one
            if (calendarCursor.count <= 0) {
                val cursor = context.contentResolver.query(
                    CalendarContract.Calendars.CONTENT_URI,
                    projection,
                    "${CalendarContract.Calendars.VISIBLE} = 1",
                    null,
                    "${CalendarContract.Calendars._ID} ASC"
                )
                if (cursor != null && cursor.moveToFirst()) {
                    val nameCol = cursor.getColumnIndex(projection[1])
                    val idCol = cursor.getColumnIndex(projection[0])
                    val displayName = cursor.getString(nameCol)
                    val id = cursor.getString(idCol)
                    cursor.close()
                    // The id column is read as text and converted to Long.
                    return id.toLong()
                }
            } else if (calendarCursor.moveToFirst()) {
                val nameCol = calendarCursor.getColumnIndex(projection[1])
                val idCol = calendarCursor.getColumnIndex(projection[0])
                val displayName = calendarCursor.getString(nameCol)
                val id = calendarCursor.getString(idCol)
                calendarCursor.close()
                return id.toLong()
            }
        }
        return null
    }
}
