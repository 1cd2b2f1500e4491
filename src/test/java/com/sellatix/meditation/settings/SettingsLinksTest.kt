/*
 * Walks the settings screen and the screens it links to, checking the intent each row starts. open
 * builds an activity through setup, and tap clicks a view and takes the next started intent. The
 * first test signs up a subscribed user, then an unpaid user whose token replaces the first, so
 * the subscription row's target follows stored billing. It then stores a goal and a calendar
 * duration and reopens settings to see both restored. The second test checks the assistant help
 * text, the About and support links, and the pages loaded into web views.
 */
package com.sellatix.meditation.settings

import android.app.Activity
import android.content.Intent
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.core.view.allViews
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.sellatix.meditation.AppTest
import com.sellatix.meditation.R
import com.sellatix.meditation.course.clickRow
import com.sellatix.meditation.feature.landing.settings.SettingsActivity
import com.sellatix.meditation.feature.landing.settings.about.AboutActivity
import com.sellatix.meditation.feature.landing.settings.about.thescience.TheScienceActivity
import com.sellatix.meditation.feature.landing.settings.assistant.GoogleAssistantActivity
import com.sellatix.meditation.feature.landing.settings.support.HelpCenterActivity
import com.sellatix.meditation.feature.landing.settings.support.SupportActivity
import com.sellatix.meditation.feature.paywall.NewPayWallActivity
import com.sellatix.meditation.feature.paywall.SubscribedActivity
import com.sellatix.meditation.feature.shared.auth.privacypolicy.PrivacyPolicyActivity
import com.sellatix.meditation.feature.shared.auth.termsandcondition.TermsAndConditionsActivity
import com.sellatix.meditation.profile.signUp
import com.sellatix.meditation.profile.waitUntil
import com.sellatix.meditation.utils.util.PreferenceUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.util.UUID
import vn.luongvo.widget.iosswitchview.SwitchView

class SettingsLinksTest : AppTest() {

    /**
     * The intent may be null for screens opened without extras.
     */
    private fun <T : Activity> open(cls: Class<T>, intent: Intent? = null): T = Robolectric.buildActivity(cls, intent).setup().get()

    /**
     * nextStartedActivity takes the intent off the shadow's queue, so each tap sees only what its
     * own click started.
     */
    private fun Activity.tap(id: Int): Intent {
        findViewById<android.view.View>(id).performClick()
        return shadowOf(this).nextStartedActivity
    }


    /** The subscription row follows billing; goal and calendar length are stored; the rows open their screens and intents. */
    @Test
    fun settingsRowsStoreChoicesAndOpenTheRightScreens() {
        backend
        val email = "${UUID.randomUUID()}@settings.test"
        signUp(email)
        // Subscribing before the screen opens makes the first billing load show the paid
        // subscription label.
        backend.markSubscribed(email)
        val paid = open(SettingsActivity::class.java)
        waitUntil("billing") { paid.findViewById<TextView>(R.id.txvMySubScription).text == paid.getString(R.string.my_subscriptions) }
        assertEquals(SubscribedActivity::class.java.name, paid.tap(R.id.txvMySubScription).component?.className)

        // A second signUp stores an unpaid user's token over the first, so the next screen loads
        // inactive billing.
        signUp()
        val settings = open(SettingsActivity::class.java)
        waitUntil("unpaid billing") { PreferenceUtils.getBilling(settings).status == "inactive" }
        assertEquals(NewPayWallActivity::class.java.name, settings.tap(R.id.txvMySubScription).component?.className)

        // One switch shows, the goal's, with its word beside it; turning it on shows the goal row.
        val switches = settings.window.decorView.allViews.filter { it is SwitchView && it.isShown }.toList()
        assertEquals(listOf(R.id.swtGoal), switches.map { it.id })
        assertTrue((switches[0].parent as ViewGroup).children.any { it is TextView && it.text.toString() == "Daily goal" })
        switches[0].performClick()
        assertTrue(settings.findViewById<android.view.View>(R.id.lnlGoal).isShown)
        settings.findViewById<TextView>(R.id.txvGoal).performClick()
        // Row 2 of the goal list gives 21 days and row 2 of the duration list gives 30, each
        // confirmed with its own save button.
        settings.findViewById<RecyclerView>(R.id.rcvGoal).clickRow(2)
        settings.findViewById<TextView>(R.id.txvSave).performClick()
        settings.findViewById<TextView>(R.id.txvCalenderEvent).performClick()
        settings.findViewById<RecyclerView>(R.id.rcvCalenderEvent).clickRow(2)
        settings.findViewById<TextView>(R.id.txvSaveDuration).performClick()
        assertEquals("21 days", PreferenceUtils.getFromPrefsString(settings, "goal", ""))
        assertEquals("30", PreferenceUtils.getFromPrefsString(settings, "calenderTime", ""))
        // A fresh SettingsActivity must read both stored choices back, with the duration shown as
        // 30 minutes.
        val again = open(SettingsActivity::class.java)
        assertTrue(again.findViewById<SwitchView>(R.id.swtGoal).isChecked)
        assertEquals("21 days", again.findViewById<TextView>(R.id.txvGoal).text.toString())
        assertEquals("30 minutes", again.findViewById<TextView>(R.id.txvCalenderEvent).text.toString())

        val rate = settings.tap(R.id.txtRateUs)
        assertEquals("market://details?id=${settings.packageName}", rate.dataString)
        // Feedback starts a chooser, so the mail intent is unwrapped from EXTRA_INTENT before its
        // action, data and subject are checked.
        val mail = settings.tap(R.id.txvFeedback).getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SENDTO to "mailto:", mail.action to mail.dataString)
        assertEquals("Unplug App Feedback", mail.getStringExtra(Intent.EXTRA_SUBJECT))
        assertEquals(TermsAndConditionsActivity::class.java.name, settings.tap(R.id.txvTermsOfUse).component?.className)
        assertEquals(PrivacyPolicyActivity::class.java.name, settings.tap(R.id.txvPrivacyPolicy).component?.className)
        assertTrue(settings.tap(R.id.txvUnplugBook).dataString!!.startsWith("https://www.amazon.com/"))
        assertEquals(SupportActivity::class.java.name, settings.tap(R.id.tvSupport).component?.className)
        assertEquals(AboutActivity::class.java.name, settings.tap(R.id.tvAbout).component?.className)
        val night = settings.tap(R.id.txvMeditationOfNight)
        // The night row opens the voice-shortcut help with type night; the second test opens the
        // same screen with type day.
        assertEquals(GoogleAssistantActivity::class.java.name to "night", night.component?.className to night.getStringExtra("type"))
    }

    /** The voice-shortcut help names the asked command; About, the science, help centre and support open their content. */
    @Test
    fun assistantHelpAndAboutScreensShowTheirContent() {
        backend
        signUp()
        val day = open(GoogleAssistantActivity::class.java, Intent().putExtra("type", "day"))
        // With type day, both title fields show Open followed by the day command string.
        val command = "Open " + day.getString(R.string.meditaion_of_day_command)
        assertEquals(command, day.findViewById<TextView>(R.id.txvMeditationTitle).text.toString())
        assertEquals(command, day.findViewById<TextView>(R.id.txvMeditationTitleSay).text.toString())

        val about = open(AboutActivity::class.java)
        assertEquals(TheScienceActivity::class.java.name, about.tap(R.id.btnTheScience).component?.className)
        assertEquals(HelpCenterActivity::class.java.name, about.tap(R.id.btnFAQ).component?.className)
        assertEquals(TermsAndConditionsActivity::class.java.name, about.tap(R.id.btnTerms).component?.className)
        about.findViewById<android.view.View>(R.id.clPlay).performClick()
        // INVISIBLE hides the play area but keeps its space in the layout.
        assertEquals(android.view.View.INVISIBLE, about.findViewById<android.view.View>(R.id.clPlay).visibility)

        val science = open(TheScienceActivity::class.java)
        // Each web page is checked by the last URL loaded into its WebView.
        assertTrue(shadowOf(science.findViewById<WebView>(R.id.webViewTheScience)).lastLoadedUrl.endsWith("/the-science"))
        val faq = open(HelpCenterActivity::class.java)
        assertTrue(shadowOf(faq.findViewById<WebView>(R.id.webViewFAQ)).lastLoadedUrl.endsWith("/faq"))

        val support = open(SupportActivity::class.java)
        // Unlike feedback, the support email button's intent carries mailto: as its own data, with
        // no chooser around it.
        assertEquals("mailto:", support.tap(R.id.btnEmailUs).dataString)
        assertEquals(HelpCenterActivity::class.java.name, support.tap(R.id.btnHelpCenter).component?.className)
    }
}
