/*
 * Drives the Today tab and the screens it opens with Robolectric. Each test signs up a new user
 * through the app's own repositories and stores token, login flag and billing as login does.
 * waitFor idles the main looper while the io work answers on it, and await uses it to turn a
 * Single into a value, so every network step in a test finishes before the next one starts. Most
 * tests open LandingActivity through home(), wait for the day's data, click a view and read the
 * started intent, a dialog or preferences.
 */
package com.sellatix.meditation.today

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.media3.ui.PlayerView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.sellatix.meditation.AppTest
import com.sellatix.meditation.R
import com.sellatix.meditation.course.Session
import com.sellatix.meditation.course.clickRow
import com.sellatix.meditation.feature.landing.LandingActivity
import com.sellatix.meditation.feature.landing.today.HomeFragment
import com.sellatix.meditation.feature.landing.today.featuredCourses.FeaturedCourseActivity
import com.sellatix.meditation.feature.landing.today.forYou.ForYouFragment
import com.sellatix.meditation.feature.landing.today.video.VideoActivity
import com.sellatix.meditation.feature.paywall.NewPayWallActivity
import com.sellatix.meditation.feature.questionOfTheDay.QuestionOfTheDayActivity
import com.sellatix.meditation.feature.shared.fragmentContainer.FragmentContainerActivity
import com.sellatix.meditation.feature.shared.model.request.signup.SignUpRequest
import com.sellatix.meditation.feature.shared.repository.HomeRepository
import com.sellatix.meditation.feature.shared.repository.LoginRepository
import com.sellatix.meditation.feature.shared.repository.PersonalizationRepository
import com.sellatix.meditation.feature.shared.repository.SignUpRepository
import com.sellatix.meditation.profile.call
import com.sellatix.meditation.utils.util.PreferenceUtils
import io.reactivex.Single
import java.text.SimpleDateFormat
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The Today tab against the backend stand-in, as a new user who is subscribed or not. */
class TodayTest : AppTest() {

    private val app: Context get() = ApplicationProvider.getApplicationContext()

    /** Idles the main looper until the app's io work has answered on it. */
    private fun waitFor(what: () -> Boolean) {
        // Ten-second limit; the final assert fails the test if the condition is still false by
        // then.
        val end = System.currentTimeMillis() + 10_000
        while (!what() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // One more idle after the loop, so posted work that was already queued has run before the
        // check.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(what())
    }

    private fun <T : Any> Single<T>.await(): T {
        var value: T? = null
        // The error callback rethrows; if the Single never succeeds, waitFor's final assert fails
        // after ten seconds.
        subscribe({ value = it }, { throw it })
        waitFor { value != null }
        return value!!
    }

    /** Signs a new user up with the app's own call and keeps token and billing as login does. */
    private fun logIn(subscribed: Boolean): String {
        val email = "today${System.nanoTime()}@example.org"
        // Read for its effect before the repositories make any request; the value is discarded.
        backend
        // The access token from sign-up gets a bearer prefix, and that full string is what later
        // calls and preferences hold.
        val token = "bearer " + SignUpRepository().signUp(SignUpRequest("Ann", "Lee", email, "secret123")).await().accessToken
        // Marked before the billing fetch below, so the saved billing already reflects the
        // subscription.
        if (subscribed) backend.markSubscribed(email)
        PreferenceUtils.saveToken(app, token)
        PreferenceUtils.setIsLoggedIn(app, true)
        PreferenceUtils.saveBilling(LoginRepository().getBillingAccount(token).await(), app)
        return token
    }

    /** Opens the landing screen and waits until the Today tab shows the day's meditation. */
    private fun home(): Pair<LandingActivity, HomeFragment> {
        val activity = Robolectric.buildActivity(LandingActivity::class.java).setup().get()
        // The Today tab's HomeFragment is the first child of the navigation host fragment, not a
        // direct fragment of the activity.
        val home = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
            .childFragmentManager.fragments.first() as HomeFragment
        // A non-empty description means the day's data has reached the fragment and its views are
        // filled.
        waitFor { home.binding!!.txvDescription.text.isNotEmpty() }
        return activity to home
    }

    /**
     * No polling, unlike StartTest's next: the click must have started the activity synchronously,
     * since nextStartedActivity removes and returns only what is already queued.
     */
    private fun next(activity: Activity): Intent = shadowOf(activity).nextStartedActivity

    @Test
    fun dashboardShowsTheDayAndItsItemsOpenTheirScreens() {
        logIn(subscribed = true)
        val (activity, home) = home()
        val b = home.binding!!
        // The greeting depends on the time of day, so only its common start is checked.
        assertTrue(b.txvGreeting.text.startsWith("Good"))
        assertEquals(View.GONE, b.imvLock!!.visibility)
        assertEquals(View.VISIBLE, b.rllFeaturedCourses!!.visibility)
        // Topics and coaches load separately from the description, so both lists are awaited
        // before clicking.
        waitFor { (b.rcvTopics!!.adapter?.itemCount ?: 0) > 0 && (b.rcvCoaches!!.adapter?.itemCount ?: 0) > 0 }

        b.cvTodayImage!!.performClick()
        val video = next(activity)
        assertEquals(VideoActivity::class.java.name, video.component?.className)
        // The default of 0 makes a missing videoId fail the check.
        assertTrue(video.getIntExtra("videoId", 0) > 0)

        b.rllShowCoaches.performClick()
        val coaches = next(activity)
        // The coaches link starts FragmentContainerActivity with an extra that picks the teachers
        // page; that same intent is used to build the host below.
        assertEquals("teachersPage", coaches.getStringExtra("fromWhere"))
        val host = Robolectric.buildActivity(FragmentContainerActivity::class.java, coaches).setup().get()
        val list = host.findViewById<RecyclerView>(R.id.rcvTeachers)
        waitFor { (list.adapter?.itemCount ?: 0) > 0 }
        assertEquals(app.getString(R.string.teacher), host.findViewById<TextView>(R.id.txvTitle).text)
    }

    @Test
    fun lockedItemsOpenThePaywallForAnUnpaidUser() {
        logIn(subscribed = false)
        val (activity, home) = home()
        val b = home.binding!!
        // An unpaid user sees the lock, and the habit tracker is hidden.
        assertEquals(View.VISIBLE, b.imvLock!!.visibility)
        assertEquals(View.GONE, b.layoutHabitTracker!!.visibility)
        b.cvTodayImage!!.performClick()
        assertEquals(NewPayWallActivity::class.java.name, next(activity).component?.className)
    }

    @Test
    fun announcementSheetShowsUntilGotIt() {
        logIn(subscribed = true)
        val (activity, home) = home()
        // The announcement sheet comes after the home data, so the test waits for a dialog holding
        // its header.
        waitFor { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.txvNewsLetterHeader) != null }
        val sheet = ShadowDialog.getLatestDialog()
        val header = sheet.findViewById<TextView>(R.id.txvNewsLetterHeader).text.toString()
        sheet.findViewById<Button>(R.id.btnGotIt).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(!sheet.isShowing)
        assertTrue(header.isNotEmpty())
        // Whatever Got it stored is kept to show that the later refresh does not change it.
        val seen = PreferenceUtils.getGotIt(app)

        // Pausing and resuming reloads the announcement; the wait ensures it was fetched again
        // before the checks.
        home.onPause(); home.onResume()
        waitFor { PreferenceUtils.getNewsLetter(app) != null }
        assertEquals(seen, PreferenceUtils.getGotIt(app))
        // After Got it, no sheet with this header may be showing, even though a fresh announcement
        // was loaded.
        assertTrue(ShadowDialog.getShownDialogs().none { it.isShowing && it.findViewById<View>(R.id.txvNewsLetterHeader) != null })
        activity.finish()
    }

    @Test
    fun questionOfTheDayPlaysAndReturnsItsResult() {
        logIn(subscribed = true)
        // The question screen needs a habit tracker event id; 1 is passed here.
        val intent = Intent(app, QuestionOfTheDayActivity::class.java).putExtra("habitTrackerEventId", 1)
        val activity = Robolectric.buildActivity(QuestionOfTheDayActivity::class.java, intent).setup().get()
        val player = activity.findViewById<PlayerView>(R.id.playerView).player!!
        // The player gets its media item only after the question is fetched, hence the wait.
        waitFor { player.currentMediaItem != null }
        val url = player.currentMediaItem!!.localConfiguration!!.uri.toString()
        // Cancel finishes the screen with its result, and the idle lets that finish run.
        activity.findViewById<View>(R.id.imvCancel).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val result = shadowOf(activity).resultIntent
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertTrue(result.getBooleanExtra("isQuestionOfTheDayCompleted", false))
        // The played file name carries the question id returned in the result, tying the result to
        // what was played.
        assertTrue(url.endsWith("question-" + result.getStringExtra("questionOfTheDayId") + ".wav"))
    }

    @Test
    fun answeredQuestionLogsTheHabitAndShowsTheBadge() {
        logIn(subscribed = true)
        val (activity, home) = home()
        val b = home.binding!!
        waitFor { b.txvQuestionOfTheDay!!.text.isNotEmpty() }
        b.lnrQuestionOfTheDay!!.performClick()
        val started = next(activity)
        assertEquals(QuestionOfTheDayActivity::class.java.name, started.component?.className)
        // Feeds back the result the question screen would return, so the fragment logs the habit.
        shadowOf(activity).receiveResult(started, Activity.RESULT_OK,
            Intent().putExtra("isQuestionOfTheDayCompleted", true).putExtra("questionOfTheDayId", "1"))
        // The badge dialog shows after the habit log succeeds.
        waitFor { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.tvTitleDialoge) != null }
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        // The status dot counts as checked once its background is built from the checked drawable
        // resource.
        waitFor { shadowOf(b.viewQuestionOfTheDayStatus!!.background).createdFromResId == R.drawable.bg_checked_habit_tracker }
    }

    @Test
    fun forYouTileOpensTheTopicsOwnPage() {
        logIn(subscribed = true)
        val (activity, home) = home()
        waitFor { home.binding!!.txvForYou1!!.text.isNotEmpty() }
        val topic = home.binding!!.txvForYou1!!.text.toString()
        home.binding!!.llForYou1!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        // The tile swaps the Today tab for ForYouFragment inside the same navigation host.
        assertTrue(host.childFragmentManager.fragments.first() is ForYouFragment)
        val videos = activity.findViewById<RecyclerView>(R.id.rcvForYouVideoList)
        waitFor { (videos.adapter?.itemCount ?: 0) > 0 }
        assertEquals(topic, activity.findViewById<TextView>(R.id.txvToolbarTitle).text.toString())
        // Each topic's featured video changes by the day.
        val featured = call("GET", "v2/featured-today-topic", null).asJsonObject["data"].asJsonObject["topicVideos"].asJsonArray
            .map { it.asJsonObject }.first { it["topic"].asJsonObject["title"].asString == topic }["video"].asJsonObject
        // Duration arrives in seconds and is shown in whole minutes with integer division, so 330
        // seconds reads 5 min.
        assertEquals("${featured["duration"].asInt / 60} min", activity.findViewById<TextView>(R.id.txvForYouDuration).text.toString())
        // measure and layout make the RecyclerView bind its first row so the holder below is not
        // null.
        videos.measure(0, 0); videos.layout(0, 0, 1080, 4000)
        assertEquals("Maya Lin, 5 min", videos.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.txvCourseTeacher).text.toString())
    }

    @Test
    fun aRefusedHabitLogShowsTheServersMessage() {
        logIn(subscribed = false)
        val (activity, home) = home()
        home.binding!!.lnrQuestionOfTheDay!!.performClick()
        // Unpaid: no habit titles were loaded, so the log names no title and the backend refuses it.
        shadowOf(activity).receiveResult(next(activity), Activity.RESULT_OK,
            Intent().putExtra("isQuestionOfTheDayCompleted", true).putExtra("questionOfTheDayId", "1"))
        // The toast shows the server's refusal text as given.
        waitFor { ShadowToast.getTextOfLatestToast() == "The selected habit tracker title is invalid." }
    }

    @Test
    fun birthdayPromptOpensTheBirthdayMeditation() {
        val token = logIn(subscribed = true)
        // M/d with a quoted literal year gives today's month and day, so the stored date of birth
        // falls on today.
        PersonalizationRepository.updateDob(token, SimpleDateFormat("M/d/'1990'").format(Date())).await()
        val (activity, _) = home()
        waitFor { ShadowDialog.getShownDialogs().any { it.isShowing && it.findViewById<TextView>(R.id.textView1)?.text == "Happy Birthday!" } }
        // Of the shown dialogs, the last one with a textView1 is taken, and its button opens the
        // video.
        ShadowDialog.getShownDialogs().last { it.findViewById<View>(R.id.textView1) != null }.findViewById<View>(R.id.btnDownload).performClick()
        assertEquals(1139, next(activity).getIntExtra("videoId", 0))
    }

    @Test
    fun featuredCourseLikesSharesAndPlays() {
        val token = logIn(subscribed = true)
        val course = HomeRepository.getFeaturedCourses().await()
        // The fetched course object goes in as the course extra, so the screen shows it without
        // fetching again.
        val intent = Intent(app, FeaturedCourseActivity::class.java).putExtra("course", course)
        val activity = Robolectric.buildActivity(FeaturedCourseActivity::class.java, intent).setup().get()
        assertEquals(course.title, activity.findViewById<TextView>(R.id.txvFeaturedTitle).text.toString())

        activity.findViewById<View>(R.id.imvLike).performClick()
        // The like is confirmed on the backend: the liked-playlists listing must contain this
        // course's id.
        waitFor { Session.http("GET", "likes/playlists", token).toString().contains("\"playlist_id\":${course.id}") }

        activity.findViewById<View>(R.id.imvShare).performClick()
        // Share starts a chooser, and the real send intent is carried inside it as EXTRA_INTENT.
        val share = next(activity).getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("/share-playlist/${course.id}"))

        // Row 1 is the second video, matched below against videoPlaylists at index 1.
        activity.findViewById<RecyclerView>(R.id.rcvFeaturedVideos).clickRow(1)
        val video = next(activity)
        assertEquals(VideoActivity::class.java.name, video.component?.className)
        assertEquals(course.videoPlaylists!![1].id, video.getIntExtra("videoId", 0))
    }
}
