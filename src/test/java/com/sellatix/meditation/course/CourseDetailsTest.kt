/*
 * Drives the course details screen against the test backend after Session.login(subscribed =
 * true). It covers liking, sharing, opening a lesson, opening a course from a shared link, and
 * writing lessons to the calendar. Each test first waits until the lesson list shows the expected
 * number of rows, because the list is filled by an asynchronous request. Likes are checked on the
 * server through Session.http, and the calendar tests read Robolectric's shadow content resolver,
 * alarm manager and notification manager.
 */
package com.sellatix.meditation.course

import android.Manifest
import android.app.AlarmManager
import android.app.Application
import android.app.NotificationManager
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.CalendarContract
import android.view.View
import android.widget.TextView
import androidx.core.app.NotificationCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.sellatix.meditation.AppTest
import com.sellatix.meditation.R
import com.sellatix.meditation.feature.landing.course.coursedetails.CourseDetailsActivity
import com.sellatix.meditation.feature.landing.today.video.VideoActivity
import com.sellatix.meditation.feature.shared.model.response.coursedetails.VideoList
import com.sellatix.meditation.feature.shared.setcalender.SetCalenderActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

class CourseDetailsTest : AppTest() {
    /**
     * Read once per test instance; JUnit creates a new instance for each test method.
     */
    private val app: Application = ApplicationProvider.getApplicationContext()

    private fun course(intent: Intent, lessons: Int): CourseDetailsActivity {
        val activity = Robolectric.buildActivity(CourseDetailsActivity::class.java, intent).setup().get()
        // Returns only after the lesson list's adapter reports exactly lessons rows, so later
        // clicks find bound rows.
        Session.waitUntil { activity.findViewById<RecyclerView>(R.id.rvCourseDetails).adapter?.itemCount == lessons }
        return activity
    }

    /**
     * Opens a course through intent extras, as an in-app tap does, rather than through a shared
     * link.
     */
    private fun course(id: Int, lessons: Int) =
        course(Intent(app, CourseDetailsActivity::class.java).putExtra("course_id", id).putExtra("check", "course"), lessons)

    @Test
    fun likeAndUnlikeACourse() {
        val token = Session.login(subscribed = true)
        val activity = course(101, 4)
        activity.findViewById<View>(R.id.ivLike).performClick()
        Session.waitUntil { ShadowToast.getTextOfLatestToast() == "Playlist liked." }
        // Checks the server's copy of the flag, read with the same user's token, rather than the
        // icon on screen.
        assertTrue(Session.http("GET", "playlists/101", token).asJsonObject["is_liked_by_current_user"].asBoolean)
        activity.findViewById<View>(R.id.ivLike).performClick()
        Session.waitUntil { ShadowToast.getTextOfLatestToast() == "Playlist unliked." }
        assertEquals(false, Session.http("GET", "playlists/101", token).asJsonObject["is_liked_by_current_user"].asBoolean)
    }

    @Test
    fun shareTheCourseAndPlayALesson() {
        Session.login(subscribed = true)
        val activity = course(101, 4)
        assertEquals("7 Days of Calm", activity.findViewById<TextView>(R.id.tvCourseTitle).text.toString())
        activity.findViewById<View>(R.id.ivShare).performClick()
        // Sharing opens a chooser, whose EXTRA_INTENT holds the text actually shared. Only the end
        // of that text, the course's share link, is checked.
        val shared = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("https://app.stillpoint.example/share-playlist/101"))
        // Row 1 is the second lesson, which the assertions below expect to carry videoId 2 and
        // playlist id 101.
        activity.findViewById<RecyclerView>(R.id.rvCourseDetails).clickRow(1)
        val play = shadowOf(activity).nextStartedActivity
        assertEquals(VideoActivity::class.java.name, play.component?.className)
        assertEquals(2, play.getIntExtra("videoId", 0))
        assertEquals(101, play.getIntExtra("playListId", 0))
    }

    @Test
    fun sharedLinkOpensItsCourse() {
        Session.login(subscribed = true)
        // A VIEW intent carrying only the share link, with no extras, must still load course 103
        // and its three lessons.
        val activity = course(Intent(Intent.ACTION_VIEW, Uri.parse("https://app.stillpoint.example/share-playlist/103")), 3)
        assertEquals("Focus Foundations", activity.findViewById<TextView>(R.id.tvCourseTitle).text.toString())
    }

    @Test
    @Config(instrumentedPackages = ["com.sellatix.meditation.feature.shared.setcalender"]) // the screen's clock stands still, so its events share one millisecond
    fun addCourseToCalendarWritesEventsAndTheAlarmNotifies() {
        Session.login(subscribed = true)
        val details = course(103, 3)
        details.findViewById<View>(R.id.ivCalender).performClick()
        // Permissions are granted after the details click and before the calendar screen is built,
        // so that screen finds them already held and writes without asking.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_CALENDAR, Manifest.permission.READ_CALENDAR)
        // Replays the intent the details screen started, which carries the lessons, to build the
        // calendar screen.
        val calendar = Robolectric.buildActivity(SetCalenderActivity::class.java, shadowOf(details).nextStartedActivity).setup().get()
        calendar.findViewById<View>(R.id.btnDoneCourse).performClick()

        val events = shadowOf(app.contentResolver).insertStatements
        // One event per lesson in list order, titled "Day n: title". For example, the first lesson
        // becomes "Day 1: " followed by its title.
        assertEquals(details.videoList.mapIndexed { i, v -> "Day ${i + 1}: ${v.title}" },
            events.map { it.contentValues.getAsString(CalendarContract.Events.TITLE) })
        assertTrue(events.all { it.uri == CalendarContract.Events.CONTENT_URI })
        assertEquals(app.getString(R.string.txtCourseAdded), ShadowToast.getTextOfLatestToast())

        val alarms = shadowOf(app.getSystemService(AlarmManager::class.java))
        assertEquals(events.size, alarms.scheduledAlarms.size) // one alarm an event
        val alarm = alarms.peekNextScheduledAlarm()!!
        // Fires the earliest scheduled alarm. Its receiver runs on the main looper, hence the idle
        // before the notification is read.
        alarms.fireAlarm(alarm)
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val notification = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("Meditation Reminder", notification.extras.getString(NotificationCompat.EXTRA_TITLE))
        // Tapping the notification opens the calendar event that the alarm belongs to.
        assertTrue(shadowOf(notification.contentIntent).savedIntent.data.toString().startsWith("content://com.android.calendar/events/"))
    }

    @Test
    fun refusedCalendarPermissionShowsTheMessage() {
        // Starts the calendar screen with a one-lesson list and no calendar permission granted.
        val intent = Intent(app, SetCalenderActivity::class.java)
            .putParcelableArrayListExtra("VIDEOS", arrayListOf(VideoList(id = 1, title = "One")))
        val calendar = Robolectric.buildActivity(SetCalenderActivity::class.java, intent).setup().get()
        calendar.findViewById<View>(R.id.btnDoneCourse).performClick()
        val asked = shadowOf(calendar).lastRequestedPermission
        assertTrue(Manifest.permission.WRITE_CALENDAR in asked.requestedPermissions)
        // Feeds the denial back by hand, since Robolectric shows no permission dialog to refuse.
        calendar.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
            IntArray(asked.requestedPermissions.size) { PackageManager.PERMISSION_DENIED })
        assertEquals(app.getString(R.string.txtPermissionAlert), ShadowToast.getTextOfLatestToast())
        // The refusal must leave the calendar untouched.
        assertTrue(shadowOf(app.contentResolver).insertStatements.isEmpty())
    }
}
