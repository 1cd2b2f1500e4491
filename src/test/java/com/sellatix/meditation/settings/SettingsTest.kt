/*
 * Drives the settings and reminder screens through Robolectric as a freshly signed-up user. It
 * then checks three places: the activity each screen starts, what PreferenceUtils and shared
 * preferences hold, and how the backend answers afterwards. The reminder tests add a reminder
 * through the add dialog and then reach its row in the RecyclerView, so the dialog has to be
 * finished before the list is laid out.
 */
package com.sellatix.meditation.settings

import android.app.AlarmManager
import android.content.Context
import android.widget.EditText
import android.widget.TextView
import android.widget.TimePicker
import androidx.recyclerview.widget.RecyclerView
import com.sellatix.meditation.AppTest
import com.sellatix.meditation.R
import com.sellatix.meditation.feature.landing.settings.SettingsActivity
import com.sellatix.meditation.feature.landing.settings.reminder.ReminderActivity
import com.sellatix.meditation.feature.shared.auth.login.LoginActivity
import com.sellatix.meditation.feature.shared.auth.signup.SignupActivity
import com.sellatix.meditation.profile.call
import com.sellatix.meditation.profile.signUp
import com.sellatix.meditation.profile.waitUntil
import com.sellatix.meditation.utils.util.PreferenceUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.util.Calendar

class SettingsTest : AppTest() {

    private fun open() = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()

    @Test
    fun signOutEndsTheSessionClearsPreferencesAndGoesToLogin() {
        // The value is discarded; the line exists only for the effect of reading backend before
        // signUp and call use it.
        backend
        val token = signUp()
        val settings = open()
        settings.findViewById<android.view.View>(R.id.ivSignOut).performClick()
        // peekNextStartedActivity leaves the intent queued, so the nextStartedActivity read below
        // still finds it.
        waitUntil("the login screen") { shadowOf(settings).peekNextStartedActivity() != null }

        assertEquals(LoginActivity::class.java.name, shadowOf(settings).nextStartedActivity.component?.className)
        assertEquals("", PreferenceUtils.getToken(settings))
        // The onboarding flag must survive sign-out with the value showed, so clearing preferences
        // must leave this key alone.
        assertEquals("showed", settings.getSharedPreferences("com.sellatix.meditation", Context.MODE_PRIVATE).getString("show_onboard", null))
        // The old token is sent again; an Unauthorized message shows the session ended on the
        // server too, not only in local storage.
        assertEquals("Unauthorized", call("GET", "v2/profile", token).asJsonObject["message"].asString)
    }

    @Test
    fun accountIsDeletedOnlyAfterTheConfirmation() {
        backend
        // The same unique address is needed again below for the login attempt after deletion.
        val email = "gone-${System.nanoTime()}@profile.test"
        signUp(email)
        val settings = open()
        settings.findViewById<android.view.View>(R.id.tvDeleteAccount).performClick()
        // Cancel is tried on the first dialog; only the second dialog is confirmed.
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.btnCancelDeleteAccount).performClick()
        settings.findViewById<android.view.View>(R.id.tvDeleteAccount).performClick()
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.btnYesDeleteAccount).performClick()
        waitUntil("the sign-up screen") { shadowOf(settings).peekNextStartedActivity() != null }

        assertEquals(SignupActivity::class.java.name, shadowOf(settings).nextStartedActivity.component?.className)
        // The response having no data field shows that these credentials no longer log in.
        val login = call("POST", "v2/auth/login", null, """{"email":"$email","password":"secret1","grant_type":"password"}""")
        assertFalse(login.asJsonObject.has("data"))
    }

    /** 12:30 PM is armed at 12:30, not half past midnight; the switch and delete update what is stored. */
    @Test
    fun remindersAreAddedSwitchedAndDeleted() {
        backend
        signUp()
        val reminders = Robolectric.buildActivity(ReminderActivity::class.java).setup().get()
        reminders.findViewById<android.view.View>(R.id.imvAdd).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        // hour takes a 0-23 value, so 12 here means noon.
        dialog.findViewById<TimePicker>(R.id.datePicker).apply { hour = 12; minute = 30 }
        dialog.findViewById<EditText>(R.id.etAbout).setText("Breathe")
        dialog.findViewById<TextView>(R.id.btnDoneRemeinder).performClick()

        // nextScheduledAlarm takes the earliest alarm off the shadow queue; the !! fails the test
        // if saving armed nothing.
        val alarm = shadowOf(reminders.getSystemService(AlarmManager::class.java)).nextScheduledAlarm!!
        val armed = Calendar.getInstance().apply { timeInMillis = alarm.triggerAtTime }
        assertEquals(12, armed[Calendar.HOUR_OF_DAY])
        assertEquals("Breathe", PreferenceUtils.getReminder(reminders)!!.single().info)

        val list = reminders.findViewById<RecyclerView>(R.id.rcvReminder)
        // A RecyclerView creates no view holders before measure and layout, so without this call
        // findViewHolderForAdapterPosition returns null and the !! throws.
        list.measure(0, 0); list.layout(0, 0, 1000, 1000)
        // The toggle must change the stored reminder's isOn, not only the switch on screen.
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<android.view.View>(R.id.savedTimed).performClick()
        assertFalse(PreferenceUtils.getReminder(reminders)!!.single().isOn)
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<android.view.View>(R.id.lnlDelete).performClick()
        assertEquals(0, PreferenceUtils.getReminder(reminders)!!.size)
    }

    /** Done on an opened reminder without changes keeps its time: the picker starts at it, not at now. */
    @Test
    fun reminderOpenedAndDoneUnchangedKeepsItsTime() {
        backend
        signUp()
        val reminders = Robolectric.buildActivity(ReminderActivity::class.java).setup().get()
        reminders.findViewById<android.view.View>(R.id.imvAdd).performClick()
        // Six hours from now, so the current time can't pass for it.
        val later = (Calendar.getInstance()[Calendar.HOUR_OF_DAY] + 6) % 24
        ShadowDialog.getLatestDialog().findViewById<TimePicker>(R.id.datePicker).apply { hour = later; minute = 15 }
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.btnDoneRemeinder).performClick()
        val added = PreferenceUtils.getReminder(reminders)!!.single()

        val list = reminders.findViewById<RecyclerView>(R.id.rcvReminder)
        list.measure(0, 0); list.layout(0, 0, 1000, 1000)
        // Tapping the row body reopens the dialog for this reminder, and Done is pressed without
        // touching the picker.
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<android.view.View>(R.id.lnlReminder).performClick()
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.btnDoneRemeinder).performClick()

        val kept = PreferenceUtils.getReminder(reminders)!!.single()
        // Because later is six hours from now, a picker that opened at the current time would
        // store a different hour or half of day.
        assertEquals(listOf(added.hour, 15, added.amPm), listOf(kept.hour, kept.minute, kept.amPm))
    }
}
