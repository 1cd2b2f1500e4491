/*
 * Covers saving a nickname and a birthday from the About me screens, and the redirect to login
 * when the server has already ended the session. Robolectric only records started intents, so each
 * next screen is built directly after checking which one was started. Saved values are read from
 * preferences and from the v2/profile response.
 */
package com.sellatix.meditation.settings

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.widget.EditText
import com.sellatix.meditation.AppTest
import com.sellatix.meditation.R
import com.sellatix.meditation.feature.landing.settings.aboutme.AboutMeActivity
import com.sellatix.meditation.feature.landing.settings.aboutme.setname.BirthdayActivity
import com.sellatix.meditation.feature.landing.settings.aboutme.setname.SetNameActivity
import com.sellatix.meditation.feature.shared.auth.login.LoginActivity
import com.sellatix.meditation.profile.call
import com.sellatix.meditation.profile.signUp
import com.sellatix.meditation.profile.waitUntil
import com.sellatix.meditation.utils.util.PreferenceUtils
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

class PersonalizeTest : AppTest() {

    @Test
    fun nicknameAndBirthdayAreSavedFromAboutMe() {
        backend
        val token = signUp()
        val aboutMe = Robolectric.buildActivity(AboutMeActivity::class.java).setup().get()
        aboutMe.findViewById<android.view.View>(R.id.lnlName).performClick()
        assertEquals(SetNameActivity::class.java.name, shadowOf(aboutMe).nextStartedActivity.component?.className)

        val setName = Robolectric.buildActivity(SetNameActivity::class.java).setup().get()
        setName.findViewById<EditText>(R.id.edtName).setText("Sunny")
        setName.findViewById<android.view.View>(R.id.txvDone).performClick()
        // The nickname reaches preferences once the save returns, and the server profile holds it
        // too.
        waitUntil("the nickname") { PreferenceUtils.getUserData(setName)?.nickname == "Sunny" }
        assertEquals("Sunny", call("GET", "v2/profile", token).asJsonObject["data"].asJsonObject["nickname"].asString)

        val birthday = Robolectric.buildActivity(BirthdayActivity::class.java).setup().get()
        // The date picker is already showing when setup finishes.
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        // updateDate takes a zero-based month, so month 4 appears as 05 in the expected dob
        // string, stored at midnight UTC.
        picker.updateDate(1990, 4, 14)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitUntil("the birthday") { PreferenceUtils.getUserData(birthday)?.dob == "1990-05-14T00:00:00.000Z" }
    }

    /** A session that the server has ended sends the user back to the login screen instead of saving. */
    @Test
    fun endedSessionLeadsToLogin() {
        backend
        val token = signUp()
        // Logging out on the server ends the token, while preferences still mark the user as
        // logged in.
        call("DELETE", "v2/logout", token)
        val setName = Robolectric.buildActivity(SetNameActivity::class.java).setup().get()
        setName.findViewById<EditText>(R.id.edtName).setText("Sunny")
        setName.findViewById<android.view.View>(R.id.txvDone).performClick()
        // peekNextStartedActivity leaves the intent queued, so nextStartedActivity below still
        // returns it.
        waitUntil("the way back to login") { shadowOf(setName).peekNextStartedActivity() != null }
        assertEquals(LoginActivity::class.java.name, shadowOf(setName).nextStartedActivity.component?.className)
    }
}
