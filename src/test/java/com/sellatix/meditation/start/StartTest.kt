/*
 * Runs the start-up path and the onboarding, reminder and paywall screens against the backend with
 * Robolectric. Most tests create a user, save its billing the way login does, open one activity
 * and read the intent it starts or the alarm it schedules. app and alarms are getters, so each
 * read goes back to the application context. One test swaps Rx's computation scheduler for a
 * TestScheduler to drive timers by hand, and resetRx undoes that after every test.
 */
package com.sellatix.meditation.start

import android.app.Activity
import android.app.AlarmManager
import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.app.TimePickerDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.sellatix.meditation.AppTest
import com.sellatix.meditation.R
import com.sellatix.meditation.feature.landing.LandingActivity
import com.sellatix.meditation.feature.landing.today.video.VideoActivity
import com.sellatix.meditation.feature.loading.LoadingActivity
import com.sellatix.meditation.feature.onbaord.chooseTopics.ChooseTopicsActivity
import com.sellatix.meditation.feature.onbaord.goal.AlarmReciever
import com.sellatix.meditation.feature.onbaord.goal.GoalActivity
import com.sellatix.meditation.feature.paywall.NewPayWallActivity
import com.sellatix.meditation.feature.paywall.SubscribedActivity
import com.sellatix.meditation.feature.quote.QuoteActivity
import com.sellatix.meditation.feature.shared.auth.login.LoginInteractor
import com.sellatix.meditation.feature.shared.model.request.Reminder
import com.sellatix.meditation.feature.shared.model.response.billingaccount.BillingAccountResponse
import com.sellatix.meditation.profile.call
import com.sellatix.meditation.profile.signUp
import com.sellatix.meditation.profile.waitUntil
import com.sellatix.meditation.utils.util.PreferenceUtils
import vn.luongvo.widget.iosswitchview.SwitchView
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.util.Calendar
import java.util.UUID
import java.util.concurrent.TimeUnit

class StartTest : AppTest() {
    private val app: Application get() = ApplicationProvider.getApplicationContext()
    /**
     * Robolectric's AlarmManager shadow; the reminder tests read trigger times and target intents
     * from it.
     */
    private val alarms get() = shadowOf(app.getSystemService(AlarmManager::class.java))

    init {
        // Only this machine is reached: libraries' calls to other hosts (Firebase) meet a closed local port.
        System.setProperty("https.proxyHost", "127.0.0.1")
        // System properties are JVM-wide, so once set these stay in force for every later test in
        // the same process.
        System.setProperty("https.proxyPort", "9")
    }

    /**
     * Without this reset, the TestScheduler installed by the quote test would stay as the
     * computation scheduler, and later timers would never fire.
     */
    @After
    fun resetRx() = RxJavaPlugins.reset()

    /** A signed-up user, marked subscribed when asked, whose billing the app fetched and saved. */
    private fun user(subscribed: Boolean): String {
        val email = "${UUID.randomUUID()}@start.test"
        val token = signUp(email)
        // Marked before the billing fetch below, so the fetched and saved billing already reports
        // the subscription.
        if (subscribed) backend.markSubscribed(email)
        var saved = false
        // The callback may run off the test thread; waitUntil then polls the saved flag until the
        // billing is in preferences.
        LoginInteractor().getBillingAccount(token).subscribe { it -> PreferenceUtils.saveBilling(it, app); saved = true }
        waitUntil("billing") { saved }
        return token
    }

    /**
     * A null intent lets Robolectric build a default one; setup() takes the activity through
     * create, start and resume.
     */
    private fun <T : Activity> open(cls: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(cls, intent).setup().get()

    /**
     * A view intent whose featureParam asks for the night content, fed to LoadingActivity as a
     * deep link.
     */
    private val nightLink = Intent(Intent.ACTION_VIEW, Uri.parse("https://app.frontend.example/open?featureParam=night"))

    private fun next(activity: Activity): Intent {
        var intent: Intent? = null
        // nextStartedActivity removes the intent it returns, so the first non-null result is kept
        // in intent and returned.
        waitUntil("next screen") { intent = shadowOf(activity).nextStartedActivity; intent != null }
        return intent!!
    }

    /**
     * isShown is false if the view or any ancestor is hidden, so a hidden branch adds nothing.
     * Groups are walked depth-first, and any leaf that is a TextView, buttons included, adds its
     * text.
     */
    private fun shownTexts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { shownTexts(view.getChildAt(it)) }
        else -> listOfNotNull((view as? TextView)?.text?.toString())
    }

    /**
     * Null when no dialog has been shown or the latest one has no tvHeader.
     */
    private fun Activity.dialogHeader() = ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.tvHeader)?.text

    @Test
    fun launchSendsUnpaidUserToPaywallAndSubscribedUserToQuote() {
        user(subscribed = false)
        assertEquals(NewPayWallActivity::class.java.name, next(open(LoadingActivity::class.java)).component!!.className)
        // The second user's billing is saved over the first one's, so each LoadingActivity routes
        // by the user created just before it.
        user(subscribed = true)
        assertEquals(QuoteActivity::class.java.name, next(open(LoadingActivity::class.java)).component!!.className)
    }

    @Test
    fun launchLocksAnExpiredSubscriptionAndLetsAFreeTrialThrough() {
        signUp()
        // An end date already past, with every other field at its default, must count as expired
        // and lock the app.
        PreferenceUtils.saveBilling(BillingAccountResponse(subscription_end_date = "2020-01-01T00:00:00.000Z"), app)
        assertEquals(NewPayWallActivity::class.java.name, next(open(LoadingActivity::class.java)).component!!.className)
        // A free trial with no end date must still let the user through to the quote.
        PreferenceUtils.saveBilling(BillingAccountResponse(in_free_trial = true), app)
        assertEquals(QuoteActivity::class.java.name, next(open(LoadingActivity::class.java)).component!!.className)
    }

    @Test
    fun nightDeepLinkOpensTheFirstSleepVideo() {
        user(subscribed = true)
        // Each topic's featured video changes by the day; on a day with no "Sleep" title the link opens landing.
        val sleepId = call("GET", "v2/featured-today-topic", null).asJsonObject["data"].asJsonObject["topicVideos"].asJsonArray
            .map { it.asJsonObject["video"].asJsonObject }.firstOrNull { it["title"].asString.contains("Sleep") }?.get("id")?.asInt
        val video = next(open(LoadingActivity::class.java, nightLink))
        // return with the assert ends the test early on a day without a Sleep video, after
        // checking the fallback screen.
        if (sleepId == null) return assertEquals(LandingActivity::class.java.name, video.component!!.className)
        assertEquals(VideoActivity::class.java.name, video.component!!.className)
        // The -1 default makes a missing extra fail the comparison, because any real id from the
        // featured list differs from it.
        assertEquals(sleepId, video.getIntExtra("videoId", -1))
    }

    @Test
    fun nightDeepLinkWithoutAConnectionOpensLanding() {
        user(subscribed = true)
        // With no active network the deep link cannot look up its video, and LoadingActivity must
        // fall back to landing.
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        assertEquals(LandingActivity::class.java.name, next(open(LoadingActivity::class.java, nightLink)).component!!.className)
    }

    @Test
    fun quoteOfTheDaySavesBillingThenOpensOnboardingOnFirstRunAndLandingAfter() {
        val email = "${UUID.randomUUID()}@start.test"
        signUp(email)
        backend.markSubscribed(email)
        val clock = TestScheduler()
        // From here on, computation-scheduler delays fire only when clock is advanced, so the test
        // decides when the quote screen moves on.
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        val expected = call("GET", "v2/quotes", null).asJsonObject["data"].asJsonObject["quote"].asString
        val quote = open(QuoteActivity::class.java)
        waitUntil("quote and billing") {
            // Both conditions are awaited: the quote text from the backend and the subscribed
            // billing the screen saves.
            quote.findViewById<TextView>(R.id.txvQuote).text == expected && PreferenceUtils.getBilling(app).status == "active"
        }
        // Advancing 15 seconds of virtual time fires any computation-scheduled delay of up to that
        // length at once.
        clock.advanceTimeBy(15, TimeUnit.SECONDS)
        // show_onboard is not yet set for this install, so the first run goes to topic choice.
        assertEquals(ChooseTopicsActivity::class.java.name, next(quote).component!!.className)
        // Same key and value the sign-out test expects; with it set, the second quote screen goes
        // to landing instead.
        PreferenceUtils.saveToPrefsString(app, "show_onboard", "showed")
        val again = open(QuoteActivity::class.java)
        waitUntil("quote") { again.findViewById<TextView>(R.id.txvQuote).text == expected }
        clock.advanceTimeBy(15, TimeUnit.SECONDS)
        assertEquals(LandingActivity::class.java.name, next(again).component!!.className)
    }

    private fun topicsScreen(): Pair<ChooseTopicsActivity, RecyclerView> {
        val activity = open(ChooseTopicsActivity::class.java)
        val list = activity.findViewById<RecyclerView>(R.id.rcvTopics)
        // Waits for at least three topics because the selection test below clicks positions 0 to
        // 2.
        waitUntil("topics") { (list.adapter?.itemCount ?: 0) >= 3 }
        // Exact specs of 1080 by 4000 give the list room to bind the first rows, so their view
        // holders exist for clicking.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        return activity to list
    }

    @Test
    fun choosingThreeTopicsSavesThemInOrderAndOpensGoal() {
        val (activity, list) = topicsScreen()
        // An unselected topic shows its title and no number.
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertFalse(row.findViewById<View>(R.id.txtNumber).isShown)
        assertTrue(row.findViewById<TextView>(R.id.txvTitle).text.isNotBlank())
        // Clicks positions 2, 0, 1 in that order, so position 2 is chosen first, position 0 second
        // and position 1 third.
        for (i in listOf(2, 0, 1)) list.findViewHolderForAdapterPosition(i)!!.itemView.performClick()
        val saved = PreferenceUtils.getTopics(app)!!
        // The saved list is in adapter order and carries the click rank: position 0 was second,
        // position 1 third and position 2 first, giving 2, 3, 1.
        assertEquals(listOf(2, 3, 1), saved.map { it.selectedNumber })
        // The third selection by itself starts the goal screen; there is no separate confirm tap.
        assertEquals(GoalActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun skipSavesTheDefaultTopicsAndOpensThePaywallFromGoal() {
        val (activity, _) = topicsScreen()
        activity.findViewById<View>(R.id.skip).performClick()
        assertEquals(listOf(3, 7, 27), PreferenceUtils.getTopics(app)!!.map { it.id })
        val paywall = shadowOf(activity).nextStartedActivity
        assertEquals(NewPayWallActivity::class.java.name, paywall.component!!.className)
        // The paywall is told which screen sent it through an extra whose key and value both come
        // from string resources.
        assertEquals(app.getString(R.string.Goal), paywall.getStringExtra(app.getString(R.string.from)))
    }

    @Test
    fun reminderAtNoonIsArmedAtNoon() {
        val goal = open(GoalActivity::class.java)
        goal.findViewById<View>(R.id.txvTime).performClick()
        val picker = ShadowDialog.getLatestDialog() as TimePickerDialog
        // updateTime takes a 24-hour value, so 12:30 is half past noon.
        picker.updateTime(12, 30)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The reminder is armed only with this switch on, which is why it is set before saving.
        goal.findViewById<SwitchView>(R.id.savedTimed).isChecked = true
        goal.findViewById<View>(R.id.btnSave).performClick()
        // peekNextScheduledAlarm leaves the alarm queued, unlike nextScheduledAlarm.
        val alarm = alarms.peekNextScheduledAlarm()!!
        val at = Calendar.getInstance().apply { timeInMillis = alarm.triggerAtTime }
        assertEquals(12 to 30, at[Calendar.HOUR_OF_DAY] to at[Calendar.MINUTE])
        assertEquals(AlarmReciever::class.java.name, shadowOf(alarm.operation).savedIntent.component!!.className)
        // The stored reminder keeps noon as PM, the half of day the picker's 12 maps to.
        assertEquals("PM", PreferenceUtils.getReminder(app)!!.single().amPm)
        assertEquals(NewPayWallActivity::class.java.name, shadowOf(goal).nextStartedActivity.component!!.className)
    }

    /** Cancelling the picker a second time keeps 12:30 PM, not the current hour as AM. */
    @Test
    fun reopenedAndCancelledPickerKeepsTheTimeShown() {
        val goal = open(GoalActivity::class.java)
        val time = goal.findViewById<TextView>(R.id.txvTime)
        time.performClick()
        (ShadowDialog.getLatestDialog() as TimePickerDialog).apply { updateTime(12, 30) }.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        time.performClick()
        (ShadowDialog.getLatestDialog() as TimePickerDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        goal.findViewById<SwitchView>(R.id.savedTimed).isChecked = true
        goal.findViewById<View>(R.id.btnSave).performClick()
        val at = Calendar.getInstance().apply { timeInMillis = alarms.peekNextScheduledAlarm()!!.triggerAtTime }
        assertEquals("12:30 PM", time.text.toString())
        assertEquals(12 to 30, at[Calendar.HOUR_OF_DAY] to at[Calendar.MINUTE])
    }

    @Test
    fun alarmPostsTheReminderAndArmsTheNextDay() {
        // The id extra doubles as the alarm's time: the receiver arms the next alarm one day after
        // it.
        val time = System.currentTimeMillis()
        AlarmReciever().onReceive(app, Intent(app, AlarmReciever::class.java).putExtra("about", "Breathe").putExtra("id", time))
        val posted = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("Breathe", posted.extras.getString(Notification.EXTRA_TEXT))
        // Calendar.add on DATE keeps the wall-clock time, so on a daylight-saving change day this
        // differs from time plus 24 hours.
        val tomorrow = Calendar.getInstance().apply { timeInMillis = time; add(Calendar.DATE, 1) }.timeInMillis
        assertEquals(tomorrow, alarms.peekNextScheduledAlarm()!!.triggerAtTime)
    }

    @Test
    fun bootReArmsTheSavedRemindersThatAreOn() {
        // Twenty hours ago, so the re-armed trigger, one day later, is four hours from now.
        val yesterday = System.currentTimeMillis() - TimeUnit.HOURS.toMillis(20)
        val on = Reminder().apply { setOn(true); setTimeInMillis(yesterday); setInfo("Morning") }
        // A reminder that is off; the single() below proves boot re-arms only the reminder that is
        // on.
        val off = Reminder().apply { setOn(false); setTimeInMillis(yesterday + 60_000) }
        PreferenceUtils.saveReminder(listOf(on, off), app)
        app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED))
        // The boot broadcast is delivered on the main looper, so it must be idled before any alarm
        // exists.
        shadowOf(Looper.getMainLooper()).idle()
        val armed = alarms.scheduledAlarms.single()
        assertEquals(yesterday + TimeUnit.DAYS.toMillis(1), armed.triggerAtTime)
        assertEquals("Morning", shadowOf(armed.operation).savedIntent.getStringExtra("about"))
    }

    @Test
    fun paywallShowsPlansAndBuyingOrRestoringWithoutAStoreLeavesTheUserUnpaid() {
        val token = user(subscribed = false)
        val paywall = open(NewPayWallActivity::class.java)
        // Exactly three plans are listed, matching the three cards checked below.
        assertEquals(3, paywall.findViewById<RecyclerView>(R.id.rcvTopSubscriptionPlan).adapter!!.itemCount)
        // Each plan card shows its plan's name and price.
        for ((card, plan) in listOf(R.id.rllMonthlyItemView to "Monthly", R.id.rllMonthlyItemView1 to "Yearly", R.id.rllMonthlyItemView2 to "6 Months")) {
            val shown = shownTexts(paywall.findViewById(card))
            // A card passes when its visible texts include the plan name and at least one text
            // starting with a dollar sign.
            assertTrue("$plan card shows $shown", shown.contains(plan) && shown.any { it.startsWith("$") })
        }
        paywall.findViewById<View>(R.id.btnSubscribeNow).performClick()
        // With no store connection, neither subscribing nor restoring may start a screen or change
        // billing.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnSubscribe).performClick()
        paywall.findViewById<View>(R.id.txvRestoreSubscription).performClick()
        // The restore attempt ends in the subscription-issue dialog, found by its header text.
        waitUntil("restore answer") { paywall.dialogHeader() == app.getString(R.string.subscription_issue) }
        assertNull(shadowOf(paywall).nextStartedActivity)
        // The backend still reports this user's billing as inactive after the purchase attempts.
        assertEquals("inactive", call("GET", "v2/billing-account", token).asJsonObject["data"].asJsonObject["status"].asString)
    }

    @Test
    fun aReceiptTheBackendRefusesShowsTheSubscriptionIssue() {
        user(subscribed = false)
        val paywall = open(NewPayWallActivity::class.java)
        // Calls the presenter directly with a purchase token the backend does not accept, skipping
        // the store step.
        paywall.presenter.validateReceiptFromRestore("no-store-token", "yearly1")
        waitUntil("refusal") { paywall.dialogHeader() == app.getString(R.string.subscription_issue) }
        assertNull(shadowOf(paywall).nextStartedActivity)
    }

    @Test
    fun subscribedUserSeesThePriceOfTheGooglePlan() {
        user(subscribed = true)
        val screen = open(SubscribedActivity::class.java)
        // Waits until the fetched billing fills in the price, then checks the other labels against
        // the same billing.
        waitUntil("billing") { screen.findViewById<TextView>(R.id.txvPrice).text == "$ 9.99" }
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.txvWebSubscriber).visibility)
        assertEquals(app.getString(R.string.monthly), screen.findViewById<TextView>(R.id.txvPlan).text.toString())
    }
}
