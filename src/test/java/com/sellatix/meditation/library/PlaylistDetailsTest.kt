/*
 * Exercises the playlist details screen under Robolectric for a playlist seeded through Session.
 * It covers removing a video, sharing, passing videos to the calendar screen, playing, and
 * deleting with a confirmation dialog, after which the screen finishes and the backend lists no
 * playlists. The second test opens the screen from a view intent holding the playlist link instead
 * of the courseid extra.
 */
package com.sellatix.meditation.library

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.sellatix.meditation.AppTest
import com.sellatix.meditation.R
import com.sellatix.meditation.course.Session
import com.sellatix.meditation.course.clickRow
import com.sellatix.meditation.feature.landing.mylibraryfragment.mylibrarydetails.MyLibraryDetailsActivity
import com.sellatix.meditation.feature.shared.setcalender.SetCalenderActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

class PlaylistDetailsTest : AppTest() {
    private val app: Application = ApplicationProvider.getApplicationContext()

    @Test
    fun playlistDetailsRemoveShareCalendarAndDelete() {
        val token = Session.login(subscribed = true)
        // The playlist starts with videos 1 and 2, giving two rows.
        val id = Session.playlist(token, "Morning", 1, 2)
        val intent = Intent(app, MyLibraryDetailsActivity::class.java).putExtra("courseid", id)
        val activity = Robolectric.buildActivity(MyLibraryDetailsActivity::class.java, intent).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.rvPlaylistDetails)
        Session.waitUntil { list.adapter?.itemCount == 2 }

        // Clicks the delete control inside row 0. Once the list shrinks to one row, the backend's
        // videoCount must also be 1.
        list.clickRow(0, R.id.rllDelete)
        Session.waitUntil { list.adapter?.itemCount == 1 }
        assertEquals(1, Session.playlists(token)[0].asJsonObject["videoCount"].asInt)

        activity.findViewById<View>(R.id.ivSharePlaylistDetails).performClick()
        // Sharing starts a chooser; the intent wrapped in EXTRA_INTENT holds the text, which must
        // end with this playlist's link.
        val shared = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("https://links.example/playlist/$id"))

        activity.findViewById<View>(R.id.ivCalenderPlaylistDetails).performClick()
        val calendar = shadowOf(activity).nextStartedActivity
        assertEquals(SetCalenderActivity::class.java.name, calendar.component?.className)
        // The calendar screen gets the one remaining video as a parcelable list, with "where" set
        // to "library".
        assertEquals(1, calendar.getParcelableArrayListExtra<android.os.Parcelable>("VIDEOS")!!.size)
        assertEquals("library", calendar.getStringExtra("where"))

        list.clickRow(0, R.id.clLibraryDetails)
        // After the first video is removed, row 0 holds video 2, and clicking it opens that video.
        assertEquals(2, shadowOf(activity).nextStartedActivity.getIntExtra("videoId", 0))

        activity.findViewById<View>(R.id.btndeletePlaylist).performClick()
        // Delete asks for confirmation first. Pressing yes in the latest dialog removes the
        // playlist and finishes the activity, which the wait polls for.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnYes).performClick()
        Session.waitUntil { activity.isFinishing }
        assertEquals(0, Session.playlists(token).size())
    }

    /** Opened from a shared link (no courseid extra), share and delete act on the linked playlist. */
    @Test
    fun playlistOpenedFromASharedLinkSharesAndDeletesThatPlaylist() {
        val token = Session.login(subscribed = true)
        val id = Session.playlist(token, "Evening", 1)
        // A view intent carrying only the link, with no courseid extra, must still load this
        // playlist's single video.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://links.example/playlist/$id"))
        val activity = Robolectric.buildActivity(MyLibraryDetailsActivity::class.java, link).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.rvPlaylistDetails)
        Session.waitUntil { list.adapter?.itemCount == 1 }

        activity.findViewById<View>(R.id.ivSharePlaylistDetails).performClick()
        val shared = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("https://links.example/playlist/$id"))

        activity.findViewById<View>(R.id.btndeletePlaylist).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnYes).performClick()
        Session.waitUntil { activity.isFinishing }
        assertEquals(0, Session.playlists(token).size())
    }
}
