/*
 * Exercises the library tabs (recently watched, my playlists and likes) one at a time under
 * Robolectric. Each tab is hosted alone in a bare AppCompatActivity. Each test signs in through
 * Session and seeds the backend over HTTP with watch history, playlists or likes before the tab is
 * shown. It then waits for the expected row count and clicks rows with clickRow. Started
 * activities are popped from the host's shadow in click order.
 */
package com.sellatix.meditation.library

import android.app.Application
import android.app.Dialog
import android.content.Intent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.sellatix.meditation.AppTest
import com.sellatix.meditation.R
import com.sellatix.meditation.course.Session
import com.sellatix.meditation.course.clickRow
import com.sellatix.meditation.feature.landing.course.coursedetails.CourseDetailsActivity
import com.sellatix.meditation.feature.landing.mylibraryfragment.likefragment.MyLibraryLikeFragment
import com.sellatix.meditation.feature.landing.mylibraryfragment.mylibrarydetails.MyLibraryDetailsActivity
import com.sellatix.meditation.feature.landing.mylibraryfragment.myplaylistfragment.MyPlaylistsFragment
import com.sellatix.meditation.feature.landing.mylibraryfragment.recentlywatchedfragment.RecentlyWatchedFragment
import com.sellatix.meditation.feature.landing.today.playlist.PlaylistActivity
import com.sellatix.meditation.feature.landing.today.video.VideoActivity
import com.sellatix.meditation.feature.paywall.NewPayWallActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

class LibraryTabsTest : AppTest() {
    private val app: Application = ApplicationProvider.getApplicationContext()

    /** Shows one library tab on its own, as MyLibraryFragment's pager does. */
    private fun <F : Fragment> show(fragment: F): F {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // commitNow attaches the fragment synchronously, so rows() can call requireView right
        // after.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment
    }

    private fun rows(fragment: Fragment, list: Int) = fragment.requireView().findViewById<RecyclerView>(list)

    /**
     * Pops the next started intent from the fragment's host activity; each call consumes one.
     */
    private fun started(fragment: Fragment): Intent = shadowOf(fragment.requireActivity()).nextStartedActivity

    private fun watch(token: String, video: Int) =
        Session.http("POST", "watch-history", token, """[{"videoId":$video,"frameId":"f$video","totalWatchDuration":60}]""")

    @Test
    fun recentlyWatchedRefreshesOnItsBroadcastAndPlays() {
        val token = Session.login(subscribed = true)
        // Video 3 is watched before the tab is shown, so the first load yields exactly one row.
        watch(token, 3)
        val fragment = show(RecentlyWatchedFragment())
        val list = rows(fragment, R.id.rvRecentlyWatched)
        Session.waitUntil { list.adapter?.itemCount == 1 }
        watch(token, 5)
        // The tab reloads on this local broadcast action, and the second watched video then
        // appears as a second row.
        LocalBroadcastManager.getInstance(app).sendBroadcast(Intent("com.sellatix.meditation.USER_RECENTLY_WATCHED_UPDATED"))
        Session.waitUntil { list.adapter?.itemCount == 2 }
        list.clickRow(0)
        val play = started(fragment)
        assertEquals(VideoActivity::class.java.name, play.component?.className)
        // The video watched last, 5, is in row 0, so the list shows the most recent first.
        assertEquals(5, play.getIntExtra("videoId", 0))
    }

    @Test
    fun recentlyWatchedIsLockedWithoutSubscription() {
        // A user without a subscription who has watched a video gets the paywall when clicking it,
        // not the player.
        watch(Session.login(subscribed = false), 3)
        val fragment = show(RecentlyWatchedFragment())
        val list = rows(fragment, R.id.rvRecentlyWatched)
        Session.waitUntil { list.adapter?.itemCount == 1 }
        list.clickRow(0)
        assertEquals(NewPayWallActivity::class.java.name, started(fragment).component?.className)
    }

    @Test
    fun myPlaylistsListCreateAndOpen() {
        val token = Session.login(subscribed = true)
        // Two playlists: "Morning" holding videos 1 and 2, and an empty "Evening".
        Session.playlist(token, "Morning", 1, 2)
        Session.playlist(token, "Evening")
        val fragment = show(MyPlaylistsFragment())
        val list = rows(fragment, R.id.rvDisplayPlayList)
        Session.waitUntil { list.adapter?.itemCount == 2 }
        fragment.requireView().findViewById<View>(R.id.btnCreateNewPlaylist).performClick()
        // The create button's intent is popped here so that the next read returns the intent from
        // the row click.
        assertEquals(PlaylistActivity::class.java.name, started(fragment).component?.className)
        list.clickRow(0)
        val opened = started(fragment)
        assertEquals(MyLibraryDetailsActivity::class.java.name, opened.component?.className)
        // Row 0 must open the first playlist the backend lists, so the tab keeps the backend's
        // order.
        assertEquals(Session.playlists(token)[0].asJsonObject["id"].asInt, opened.getIntExtra("courseid", 0))
    }

    @Test
    fun emptyPlaylistNameIsRefused() {
        val token = Session.login(subscribed = true)
        val fragment = show(MyPlaylistsFragment())
        // savePlaylist is called directly with a fresh Dialog. A blank name raises a toast and
        // creates nothing, which the later count of exactly one playlist after saving "Calm"
        // confirms.
        fragment.savePlaylist(Dialog(fragment.requireContext()), " ")
        Session.waitUntil { ShadowToast.getTextOfLatestToast() == "Please enter a playlist name" }
        fragment.savePlaylist(Dialog(fragment.requireContext()), "Calm")
        Session.waitUntil { Session.playlists(token).size() == 1 }
    }

    @Test
    fun likedPlaylistsAndVideosOpen() {
        val token = Session.login(subscribed = true)
        // These GET requests mark a playlist and a video as liked before the tab loads. The tab
        // lists both, with the playlist in row 0 opening course details with check "like", and the
        // video in row 1 opening with its videoId.
        Session.http("GET", "like-playlist/102", token)
        Session.http("GET", "like-videos/4", token)
        val fragment = show(MyLibraryLikeFragment())
        val list = rows(fragment, R.id.recycler_viewLike)
        Session.waitUntil { list.adapter?.itemCount == 2 }
        list.clickRow(0)
        val course = started(fragment)
        assertEquals(CourseDetailsActivity::class.java.name, course.component?.className)
        assertEquals(102, course.getIntExtra("course_id", 0))
        assertEquals("like", course.getStringExtra("check"))
        list.clickRow(1)
        assertEquals(4, started(fragment).getIntExtra("videoId", 0))
    }
}
