/*
 * Robolectric test that runs a timed meditation from the length ruler to the end of the countdown,
 * then checks stats, the habit log and the notification the app posts. `startSession` drives the
 * timer screen and returns the Intent it starts. The test builds the detail screen from that
 * Intent, steps the main looper clock with `idle`, and sleeps real time where the app reads the
 * wall clock. `closeBadgeDialogs` clears any dialogs that pile up while the test waits on the
 * server.
 */
package com.sellatix.meditation.tools

import android.Manifest
import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.sellatix.meditation.AppTest
import com.sellatix.meditation.R
import com.sellatix.meditation.profile.call
import com.sellatix.meditation.profile.signUp
import com.sellatix.meditation.profile.waitUntil
import com.sellatix.meditation.feature.landing.toolsandjournal.timer.TimerActivity
import com.sellatix.meditation.feature.landing.toolsandjournal.timer.TimerDetailActivity
import com.sellatix.meditation.utils.helper.ruler.RulerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import java.time.Duration

class TimerTest : AppTest() {

    /**
     * A getter, so each use fetches the current test Application.
     */
    private val app get() = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun mediaPlays() {
        // Under Robolectric a MediaPlayer only prepares media the test has registered: here, all of it.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) }
        // Granted so the app can post the notification the test counts after the session.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
    }

    /**
     * Moves only the looper's clock and runs tasks that come due. No real time passes.
     */
    private fun idle(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    /**
     * The server's session count for this user. It is read before and after End to show End adds
     * nothing.
     */
    private fun sessions(token: String) = call("GET", "v2/stats", token).asJsonObject["data"].asJsonObject["sessions"].asInt

    /** Drags the ruler sideways by dx pixels, as a finger would (rightwards shortens). */
    private fun RulerView.drag(dx: Float) {
        // All three events share one down time. The move and the up land at the same x, so the
        // ruler sees one straight drag with no fling distance after it.
        val t = SystemClock.uptimeMillis()
        dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100f, 10f, 0))
        dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100f + dx, 10f, 0))
        dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, 100f + dx, 10f, 0))
    }

    /** Picks a length and a track on the timer screen and returns the detail screen it starts. */
    private fun startSession(minutesShorter: Float): Intent {
        // Habit id "3" here is the id the test later finds marked done.
        val timer = Robolectric.buildActivity(
            TimerActivity::class.java, Intent(app, TimerActivity::class.java).putExtra("habitTrackerEventId", "3")
        ).setup()
        val screen = timer.get()
        val tracks = screen.findViewById<RecyclerView>(R.id.rcvTracks)
        // Waits for the adapter to load tracks from the server before touching the ruler.
        waitUntil("the background tracks") { (tracks.adapter?.itemCount ?: 0) > 0 }
        val ruler = screen.findViewById<RulerView>(R.id.rlView)
        // Converts minutes to pixels at 12 dp per minute. Four minutes gives 48 dp times density.
        ruler.drag(minutesShorter * 12 * ruler.resources.displayMetrics.density)
        // Opens the track list so its rows lay out, then the first row is picked.
        screen.findViewById<android.view.View>(R.id.lnlSound).performClick()
        waitUntil("the track rows") { tracks.getChildAt(0) != null }
        tracks.getChildAt(0).performClick()
        screen.findViewById<android.view.View>(R.id.btnStart).performClick()
        // Robolectric records the start without running it. The Intent is returned so the test can
        // build the detail screen from it.
        val next = shadowOf(screen).nextStartedActivity
        assertEquals(TimerDetailActivity::class.java.name, next.component?.className)
        // The timer screen is torn down first, so only the detail screen runs from here on.
        timer.pause().stop().destroy()
        return next
    }

    /**
     * Five rounds close up to five stacked dialogs per call. Idling after each tap lets the next
     * dialog show. It is called inside the wait loop because badges can arrive while the test
     * polls the server.
     */
    private fun closeBadgeDialogs() {
        repeat(5) {
            ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }
                ?.findViewById<android.view.View>(R.id.btnCloseDialoge)?.performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun meditateWithTheTimerToTheEnd() {
        val token = signUp()
        val intent = startSession(minutesShorter = 4f)
        // Shortening by four minutes must leave a 60-second session, which is 60,000 ms in the
        // extra.
        assertEquals(60_000L, intent.getLongExtra("time", 0))
        // A track must have been picked for the Intent to carry one.
        assertNotNull(intent.getStringExtra("track"))

        val detail = Robolectric.buildActivity(TimerDetailActivity::class.java, intent).setup()
        val screen = detail.get()
        val countdown = screen.findViewById<TextView>(R.id.text_view_countdown)
        val button = screen.findViewById<Button>(R.id.button_start_pause)
        // Twenty seconds in, pause. The button then reads "resume".
        idle(20)
        button.performClick()
        assertEquals(screen.getString(R.string.resume), button.text.toString())
        val paused = countdown.text.toString()
        // Thirty more looper seconds while paused must leave the countdown text unchanged.
        idle(30)
        assertEquals(paused, countdown.text.toString())
        button.performClick()
        // The app times the session on the wall clock, which the looper's clock does not move.
        Thread.sleep(1100)
        // Together with the real sleep, enough time passes for the session to end and the button
        // to hide.
        idle(45)
        assertEquals(android.view.View.INVISIBLE, button.visibility)

        waitUntil("the session recorded") { sessions(token) == 1 }
        // Total time 60 matches the one-minute session, so the paused 30 seconds were not counted.
        assertEquals(60, call("GET", "v2/stats", token).asJsonObject["data"].asJsonObject["total_time"].asInt)
        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Exactly one notification means the session end posted once.
        assertEquals(1, shadowOf(manager).allNotifications.size)
        waitUntil("the meditation habit logged") {
            closeBadgeDialogs()
            call("GET", "v2/habit-tracker-titles", token).asJsonObject["titles"].asJsonArray
                .any { it.asJsonObject["id"].asInt == 3 && it.asJsonObject["status"].asBoolean }
        }
        // End after the timer ran out records no second session.
        screen.findViewById<Button>(R.id.btnEnd).performClick()
        // Real time for any request End might send, then a looper tick so its callbacks would run.
        Thread.sleep(1000)
        idle(1)
        assertEquals(1, sessions(token))
        detail.pause().stop().destroy()
    }
}
