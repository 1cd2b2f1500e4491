/*
 * Robolectric tests of the video player, comments, playlists, background playback and paywall
 * routing, run against a test backend. `signIn` registers a fresh user and writes the token and
 * profile into preferences, so each screen starts signed in. `player` opens the video screen for
 * an id with optional extras. `comment` opens the comment screen, types and submits. Most tests
 * then wait on the screen or the server's answer before they assert. The service test wires real
 * service binders into Robolectric by hand, and the end-of-video test drives the player listener
 * directly rather than playing media.
 */
package com.sellatix.meditation.video

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.telephony.TelephonyManager
import android.view.View
import androidx.media3.common.Player
import androidx.test.core.app.ApplicationProvider
import com.sellatix.meditation.AppTest
import com.sellatix.meditation.R
import com.sellatix.meditation.feature.backgroundaudio.KillNotificationsService
import com.sellatix.meditation.feature.backgroundaudio.VideoService
import com.sellatix.meditation.feature.landing.today.comment.CommentActivity
import com.sellatix.meditation.feature.landing.today.playlist.PlaylistActivity
import com.sellatix.meditation.feature.landing.today.postMeditation.VideoEndedActivity
import com.sellatix.meditation.feature.landing.today.video.VideoActivity
import com.sellatix.meditation.feature.landing.today.video.VideoPlayerListener
import com.sellatix.meditation.feature.paywall.NewPayWallActivity
import com.sellatix.meditation.feature.shared.auth.login.LoginActivity
import com.sellatix.meditation.feature.shared.model.response.comment.VideoComment
import com.sellatix.meditation.feature.shared.model.response.profile.Profile
import com.sellatix.meditation.feature.shared.receiver.PhoneCallReceiver
import com.sellatix.meditation.profile.call
import com.sellatix.meditation.profile.waitUntil
import com.sellatix.meditation.utils.util.PreferenceUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog

class VideoTest : AppTest() {

    /**
     * A getter, so each use fetches the current test Application.
     */
    private val app get() = ApplicationProvider.getApplicationContext<android.app.Application>()

    /** Registers a user with the backend and signs the app in with its token, as the login screen does. */
    private fun signIn(subscribed: Boolean): String {
        // A nanosecond time in the address makes each registration unique, so tests never share an
        // account.
        val email = "u${System.nanoTime()}@example.org"
        val data = call("POST", "v2/auth/register", null,
            """{"email":"$email","password":"secret1","first_name":"Ann","last_name":"Lee"}""")
            .asJsonObject.getAsJsonObject("data")
        // Subscription is set on the backend after registering, before the app reads any billing.
        if (subscribed) backend.markSubscribed(email)
        // The app sends the saved token as-is, so the prefix is added here.
        val token = "bearer " + data.get("access_token").asString
        PreferenceUtils.saveToken(app, token)
        PreferenceUtils.setIsLoggedIn(app, true)
        // Only the user id is set. The screens under test read the signed-in user's id from the
        // stored profile.
        PreferenceUtils.editUserData(app, Profile(id = data.getAsJsonObject("user").get("id").asString))
        return token
    }

    private fun player(videoId: Int, vararg extras: Pair<String, Any>): ActivityController<VideoActivity> {
        val intent = Intent(app, VideoActivity::class.java).putExtra("videoId", videoId)
        // Only Boolean and Int extras are supported. Any other type fails the cast to Int.
        extras.forEach { (k, v) -> if (v is Boolean) intent.putExtra(k, v) else intent.putExtra(k, v as Int) }
        // `setup()` runs create, start and resume, so the screen is live on return.
        return Robolectric.buildActivity(VideoActivity::class.java, intent).setup()
    }

    private fun Activity.text(id: Int) = findViewById<android.widget.TextView>(id).text.toString()

    @Test
    fun playsTheVideoItWasOpenedWith() {
        signIn(subscribed = true)
        val controller = player(2)
        val activity = controller.get()
        // The title and duration come from the server's record for video 2.
        waitUntil("the screen") { activity.text(R.id.txvVideoTitle) == "Release Anxious Thoughts" }
        assertEquals("10 min", activity.text(R.id.txvDuration))
        // Exactly one service binding shows the screen bound its playback service once.
        val bound = shadowOf(app).boundServiceConnections
        assertEquals(1, bound.size)
        controller.pause().stop().destroy()
    }

    @Test
    fun likeAndUnlikeReachTheServer() {
        val token = signIn(subscribed = true)
        val controller = player(1)
        val activity = controller.get()
        waitUntil("the screen") { activity.text(R.id.txvVideoTitle).isNotEmpty() }
        // Each tap toggles. The server's liked list goes from one video to none, checked after
        // each label change.
        activity.findViewById<View>(R.id.btnLike).performClick()
        waitUntil("the screen") { activity.text(R.id.btnLike) == "Liked" }
        assertEquals(1, call("GET", "v2/likes/videos", token).asJsonObject.getAsJsonArray("data").size())
        activity.findViewById<View>(R.id.btnLike).performClick()
        waitUntil("the screen") { activity.text(R.id.btnLike) == "Like" }
        assertEquals(0, call("GET", "v2/likes/videos", token).asJsonObject.getAsJsonArray("data").size())
        controller.pause().stop().destroy()
    }

    private fun comment(extras: Intent.() -> Unit, text: String): ActivityController<CommentActivity> {
        // The caller's block runs after the defaults, so it can add edit extras or override any of
        // them.
        val intent = Intent(app, CommentActivity::class.java).putExtra("videoId", "3")
            .putExtra("videoTitle", "Deep Sleep Body Scan").apply(extras)
        val controller = Robolectric.buildActivity(CommentActivity::class.java, intent).setup()
        controller.get().findViewById<android.widget.EditText>(R.id.edtComment).setText(text)
        // Returns as soon as Done is tapped. Callers wait for the screen to finish.
        controller.get().findViewById<View>(R.id.txvDone).performClick()
        return controller
    }

    @Suppress("DEPRECATION")
    private fun returnedComments(activity: Activity): List<VideoComment> =
        shadowOf(activity).resultIntent.getParcelableArrayListExtra<VideoComment>("addComment")!!

    @Test
    fun postThenEditAComment() {
        signIn(subscribed = true)
        val posted = comment({}, "So calm")
        waitUntil("the screen") { posted.get().isFinishing }
        // `single` also proves the new comment appears exactly once in the returned list.
        val mine = returnedComments(posted.get()).single { it.body == "So calm" }
        // Passing the old text and the comment id switches the screen to editing that comment.
        val edited = comment({ putExtra("comment", "So calm"); putExtra("commentId", "${mine.id}") }, "Calmer now")
        waitUntil("the screen") { edited.get().isFinishing }
        val bodies = returnedComments(edited.get()).map { it.body }
        assertTrue("Calmer now" in bodies)
        // The old body is gone, so the edit replaced the comment rather than adding one.
        assertFalse("So calm" in bodies)
    }

    @Test
    fun commentingUnpaidShowsTheExpiredMessageAndAnEmptyCommentIsNotSent() {
        signIn(subscribed = false)
        val blank = comment({}, "   ")
        // After the looper drains, a blank comment has neither closed the screen nor opened an
        // alert.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(blank.get().isFinishing)
        assertEquals(null, ShadowAlertDialog.getLatestAlertDialog())
        comment({}, "Hello")
        val expired = "Your subscription has expired. Please subscribe to a plan."
        // A real comment from an unpaid user is answered with the expired-plan dialog.
        waitUntil("the screen") { ShadowDialog.getLatestDialog()?.findViewById<android.widget.TextView>(android.R.id.message)?.text == expired }
    }

    @Test
    fun createAPlaylistThenAddAndRemoveTheVideo() {
        val token = signIn(subscribed = true)
        val controller = Robolectric.buildActivity(PlaylistActivity::class.java).setup()
        val activity = controller.get()
        activity.findViewById<View>(R.id.btnNewPlaylist).performClick()
        activity.findViewById<android.widget.EditText>(R.id.edtPlaylistName).setText("Evening")
        activity.findViewById<View>(R.id.txvSavePlaylist).performClick()
        waitUntil("the screen") { activity.isFinishing }
        // `single` fails unless the user now has exactly one playlist.
        val playlist = call("GET", "v2/user-playlists", token).asJsonObject.getAsJsonArray("data").single().asJsonObject
        assertEquals("Evening", playlist.get("title").asString)

        val video = player(4)
        waitUntil("the screen") { video.get().text(R.id.txvVideoTitle).isNotEmpty() }
        video.get().findViewById<View>(R.id.imvPlayList).performClick()
        // Reads how many videos the first playlist holds on the server.
        val videosIn = { call("GET", "v2/user-playlists", token).asJsonObject.getAsJsonArray("data")[0].asJsonObject.getAsJsonArray("videos").size() }
        var row: View? = null
        // The dialog's list loads asynchronously, so its first row is polled until it exists.
        waitUntil("the screen") { row = ShadowAlertDialog.getLatestDialog()?.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rcvPlayList)?.findViewHolderForAdapterPosition(0)?.itemView; row != null }
        row!!.findViewById<View>(R.id.imvPlaylistButton).performClick()
        waitUntil("the screen") { videosIn() == 1 }
        // The row is fetched again, since the list can rebind after the add. The "1 Video" label
        // shows the new count has reached the row.
        waitUntil("the screen") { row = ShadowAlertDialog.getLatestDialog()?.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rcvPlayList)?.findViewHolderForAdapterPosition(0)?.itemView; row?.findViewById<android.widget.TextView>(R.id.txvVideoCount)?.text == "1 Video" }
        Thread.sleep(600) // the row's button takes one click per throttle window
        // The second tap on the same button removes the video.
        row!!.findViewById<View>(R.id.imvPlaylistButton).performClick()
        waitUntil("the screen") { videosIn() == 0 }
        video.pause().stop().destroy()
    }

    @Test
    fun theServicePlaysInTheBackgroundAndPausesForACall() {
        signIn(subscribed = true)
        val serviceIntent = Intent(app, VideoService::class.java)
            .putExtra(VideoService.VIDEO_FILE_ID, backend.baseUrl() + "media/video-1")
        val kill = Intent(app, KillNotificationsService::class.java)
        // Registers a real binder for the helper service, so any bind to it resolves under
        // Robolectric.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(kill, ComponentName(app, KillNotificationsService::class.java),
            Robolectric.buildService(KillNotificationsService::class.java, kill).create().get().onBind(kill))
        // The service is created by hand, and its binder is registered so the screen's bind gets
        // this same instance.
        val service = Robolectric.buildService(VideoService::class.java, serviceIntent).create().get()
        val binder = service.onBind(serviceIntent)!!
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(serviceIntent, ComponentName(app, VideoService::class.java), binder)
        val controller = player(1)
        val activity = controller.get()
        waitUntil("the screen") { activity.videoPlayer != null }
        // The player the screen uses must be the one the service holds, not a copy.
        val exo = (binder as VideoService.VideoServiceBinder).getExoPlayerInstance()
        assertSame(exo, activity.videoPlayer)
        assertSame(exo, activity.binding?.todayVideo?.player)
        assertTrue(exo.playWhenReady)

        // Clears earlier starts, so the next started service read below is the one the receiver
        // starts.
        shadowOf(app).clearStartedServices()
        val call = Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
        // A ringing call makes the receiver start the service. Robolectric only records that
        // start, so it is handed to `onStartCommand` by hand, with start ids 1 and then 2.
        PhoneCallReceiver().onReceive(app, call.putExtra(TelephonyManager.EXTRA_STATE, TelephonyManager.EXTRA_STATE_RINGING))
        service.onStartCommand(shadowOf(app).nextStartedService, 0, 1)
        assertFalse(exo.playWhenReady)
        // Back to idle: the same path resumes playback.
        PhoneCallReceiver().onReceive(app, call.putExtra(TelephonyManager.EXTRA_STATE, TelephonyManager.EXTRA_STATE_IDLE))
        service.onStartCommand(shadowOf(app).nextStartedService, 0, 2)
        assertTrue(exo.playWhenReady)
        controller.pause().stop().destroy()
        // Destroyed by hand, since the service was built outside the activity's lifecycle.
        service.onDestroy()
    }

    @Test
    fun theEndOpensThePostMeditationScreenWithTheSessionBadgesAndCourseProgress() {
        signIn(subscribed = true)
        // The playlist and featured course ids give the summary screen course progress to show.
        val controller = player(6, "playListId" to 103, "featuredCourseId" to 103)
        val activity = controller.get()
        waitUntil("the screen") { activity.text(R.id.txvVideoTitle).isNotEmpty() }
        // Sets a start time and a 300-second length by hand, since no real playback happens before
        // the end state below.
        activity.videoPlaybackStartTime = "2026-01-01T10:00:00Z"
        activity.totalVideoLengthSeconds = 300
        // Calls the listener directly with the ended state, as the player would at the end of a
        // video.
        VideoPlayerListener(activity).onPlaybackStateChanged(Player.STATE_ENDED)
        // The first session wins a badge: each won badge shows in turn, and closing the last opens the summary.
        var badges = 0
        while (!activity.isFinishing) {
            // Each turn waits for either the next badge dialog or the screen finishing after the
            // last one.
            waitUntil("the screen") { activity.isFinishing || ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
            ShadowAlertDialog.getLatestAlertDialog()?.takeIf { it.isShowing }?.let {
                badges++
                it.findViewById<View>(R.id.btnCloseDialoge).performClick()
                shadowOf(Looper.getMainLooper()).idle()
            }
        }
        assertTrue(badges > 0)
        // The summary screen is built from the recorded Intent, after the video screen is torn
        // down.
        val next = shadowOf(activity).nextStartedActivity
        controller.pause().stop().destroy()
        val ended = Robolectric.buildActivity(VideoEndedActivity::class.java, next).setup().get()
        // One session and one of three course videos watched, under the course title, are the
        // values this fresh account should show.
        waitUntil("the screen") { ended.text(R.id.txvTotalVideoCompleted) == "1 Sessions" && ended.text(R.id.txvExcellent) == "1 of 3 videos watched." && ended.text(R.id.txvExcellent2) == "Focus Foundations" }
        assertEquals(activity.text(R.id.txvVideoTitle), ended.text(R.id.txvVideoTitle))
    }

    @Test
    fun lockedContentGoesToThePaywallAndAGuestsLikeToLogin() {
        signIn(subscribed = false)
        val locked = player(5, "timeOrTopicIsLocked" to true)
        // With the locked flag set, the screen opens the paywall and finishes at once.
        assertEquals(NewPayWallActivity::class.java.name, shadowOf(locked.get()).nextStartedActivity.component?.className)
        assertTrue(locked.get().isFinishing)

        // With the token blanked, the same video opens in guest mode.
        PreferenceUtils.saveToken(app, "")
        val guest = player(5)
        waitUntil("the screen") { guest.get().text(R.id.txvVideoTitle).isNotEmpty() }
        assertEquals(View.VISIBLE, guest.get().findViewById<View>(R.id.btnSignInSignUp).visibility)
        guest.get().findViewById<View>(R.id.btnLike).performClick()
        // A guest's like tap leads to the login screen.
        assertEquals(LoginActivity::class.java.name, shadowOf(guest.get()).nextStartedActivity.component?.className)
        guest.pause().stop().destroy()
    }
}
