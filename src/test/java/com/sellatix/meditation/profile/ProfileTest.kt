/*
 * Tests the profile screen: editing name, bio and location, uploading and deleting a cropped
 * avatar, and the stats tab with its chart and share action. Each test registers a user named Ann
 * with signUp, opens the screen, and waits for data before acting. Results are checked through
 * profile(), which reads v2/profile, and through preferences where the app keeps a copy.
 */
package com.sellatix.meditation.profile

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.widget.EditText
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.github.mikephil.charting.charts.BarChart
import com.sellatix.meditation.AppTest
import com.sellatix.meditation.R
import com.sellatix.meditation.feature.shared.profile.ProfileActivity
import com.sellatix.meditation.utils.util.PreferenceUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

class ProfileTest : AppTest() {

    private fun open(): ProfileActivity = Robolectric.buildActivity(ProfileActivity::class.java).setup().get()

    private fun profile(token: String) = call("GET", "v2/profile", token).asJsonObject["data"].asJsonObject

    @Test
    fun showsAndSavesNameBioAndLocation() {
        backend
        val token = signUp()
        val activity = open()
        val name = activity.findViewById<EditText>(R.id.etName)
        // Ann is the first name signUp registers, so seeing it means the profile loaded before the
        // fields are edited.
        waitUntil("the profile") { name.text.toString() == "Ann" }

        // The name is split on save: the first word stays the first name, and the rest, here Lee,
        // becomes last_name.
        name.setText("Ann Lee")
        activity.findViewById<EditText>(R.id.etBio).setText("Sits every morning")
        activity.findViewById<EditText>(R.id.etLocation).setText("Oslo")
        activity.findViewById<TextView>(R.id.txvSave).performClick()
        waitUntil("the saved profile") { ShadowToast.getTextOfLatestToast() == "Profile Successfully Updated!!" }

        val saved = profile(token)
        assertEquals("Lee", saved["last_name"].asString)
        assertEquals("Sits every morning", saved["about"].asString)
        assertEquals("Oslo", saved["location"].asString)
        // The saved location is also copied into the user data kept in preferences.
        assertEquals("Oslo", PreferenceUtils.getUserData(activity)?.location)
    }

    @Test
    fun aNameOfThreeWordsKeepsTheLastTwoAsLastName() {
        backend
        val token = signUp()
        val activity = open()
        val name = activity.findViewById<EditText>(R.id.etName)
        waitUntil("the profile") { name.text.toString() == "Ann" }

        // With three words, Ann stays the first name and Marie Lee becomes last_name.
        name.setText("Ann Marie Lee")
        activity.findViewById<TextView>(R.id.txvSave).performClick()
        waitUntil("the saved profile") { ShadowToast.getTextOfLatestToast() == "Profile Successfully Updated!!" }

        assertEquals("Marie Lee", profile(token)["last_name"].asString)
    }

    @Test
    fun croppedAvatarIsUploadedThroughTheSignedUrlAndDeleted() {
        backend
        val token = signUp()
        val picture = File(ApplicationProvider.getApplicationContext<android.app.Application>().cacheDir, "pick.png")
        // A 60 by 40 PNG in the cache directory serves as the picked gallery image.
        picture.outputStream().use { Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val activity = open()

        activity.findViewById<android.view.View>(R.id.ivEditProfile).performClick()
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tvGallery).performClick()
        val pick = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
        // The GET_CONTENT request is answered with the file's Uri, as if the user had picked it.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
        // The crop dialog is confirmed and the profile saved, after which the success toast marks
        // the upload as done.
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.save).performClick()
        activity.findViewById<TextView>(R.id.txvSave).performClick()
        waitUntil("the upload") { ShadowToast.getTextOfLatestToast() == "Profile Successfully Updated!!" }

        val image = profile(token)["image"].asString
        // Fetching the stored image URL must return a non-empty body, showing the file reached the
        // storage behind it.
        assertTrue(okhttp3.OkHttpClient().newCall(okhttp3.Request.Builder().url(image).build()).execute().use { it.body!!.bytes().isNotEmpty() })

        activity.findViewById<android.view.View>(R.id.ivEditProfile).performClick()
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tvDelete).performClick()
        waitUntil("the deletion") { ShadowToast.getTextOfLatestToast() == "The profile image was deleted." }
        // After deletion, the profile response has no image key at all.
        assertTrue(!profile(token).has("image"))
    }

    @Test
    fun statsTabShowsTheNumbersAndTheMonthChartAndSharesTheApp() {
        backend
        val token = signUp()
        // Two sessions of duration 600 give a session total of 2 and make today the last
        // meditation day.
        repeat(2) { call("POST", "v2/stats/record", token, """{"duration":"600"}""") }
        val activity = open()
        val sessions = activity.findViewById<TextView>(R.id.tvTotalNumberSession)
        waitUntil("the stats") { sessions.text.toString() == "2" }
        assertEquals("Today", activity.findViewById<TextView>(R.id.tvLastMedidated).text.toString())
        val chart = activity.findViewById<BarChart>(R.id.chart)
        waitUntil("the chart") { chart.data != null }
        assertEquals(12, chart.data.dataSets[0].entries.size)

        activity.findViewById<android.view.View>(R.id.btnShareWithFriends).performClick()
        // Share with friends starts a chooser; its wrapped EXTRA_INTENT carries text containing
        // the app's package id.
        val send = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)!!.contains("id=com.sellatix.meditation"))
    }
}
