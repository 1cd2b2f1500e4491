/*
 * Drives the offline videos screen, its player and the connection-loss hand-off under Robolectric.
 * Each test registers a user through the backend's HTTP API and marks videos 1 and 2 as synced
 * before opening the list. Server state is read back through call and parsed with Gson. Screens
 * load data off the main thread, so steps poll with waitUntil, and openList lays the RecyclerView
 * out so rowView can reach bound rows. Download tests inspect the shadow DownloadManager and
 * report completion back to the screen as a broadcast.
 */
package com.sellatix.meditation.offline

import android.app.Activity
import android.app.DownloadManager
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Environment
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.google.gson.JsonParser
import com.sellatix.meditation.AppTest
import com.sellatix.meditation.R
import com.sellatix.meditation.feature.landing.mylibraryfragment.myplaylistfragment.offlinevideos.OfflineActivity
import com.sellatix.meditation.feature.landing.mylibraryfragment.myplaylistfragment.offlinevideowatch.OfflineVideoWatchActivity
import com.sellatix.meditation.feature.shared.auth.forgotpassword.ForgotPasswordActivity
import com.sellatix.meditation.feature.shared.model.response.offlineVideo.OfflineVideo
import com.sellatix.meditation.utils.util.PreferenceUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.net.HttpURLConnection
import java.net.URL

/** The synced-videos screen against the backend stand-in. */
class OfflineTest : AppTest() {

    /**
     * Returns the body as text. For status 400 and above it reads errorStream, because
     * HttpURLConnection's inputStream throws on error codes, so a failing call still yields the
     * server's error JSON. doOutput is set only when there is a body.
     */
    private fun call(method: String, path: String, token: String?, body: String?): String {
        val c = URL(backend.baseUrl() + path).openConnection() as HttpURLConnection
        c.requestMethod = method
        c.setRequestProperty("Content-Type", "application/json")
        token?.let { c.setRequestProperty("Authorization", it) }
        body?.let { b -> c.doOutput = true; c.outputStream.use { it.write(b.toByteArray()) } }
        return (if (c.responseCode < 400) c.inputStream else c.errorStream).bufferedReader().readText()
    }

    /**
     * Polls for up to 10 seconds, idling the main looper and then sleeping 10 ms each round. It
     * returns quietly on timeout instead of failing, so the assertion after it is what reports a
     * stuck screen.
     */
    private fun waitUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    /** A logged-in user whose account lists videos 1 and 2 as synced; returns the stored token. */
    private fun userWithSyncedVideos(email: String): String {
        val login = JsonParser.parseString(call("POST", "v2/auth/register", null,
            """{"email":"$email","password":"secret1"}""")).asJsonObject
        // The stored token keeps the bearer prefix, the same value later sent as the Authorization
        // header.
        val token = "bearer " + login.getAsJsonObject("data").get("access_token").asString
        // Marks videos 1 and 2 as synced for this user, so the list opens with two video rows.
        call("POST", "v2/record-offline-video", token, """{"video_id":[1,2]}""")
        // The token and logged-in flag must be in preferences before any screen is built, so that
        // screen starts as this user.
        PreferenceUtils.saveToken(context, token)
        PreferenceUtils.setIsLoggedIn(context, true)
        return token
    }

    private val context get() = ApplicationProvider.getApplicationContext<android.app.Application>()

    private fun openList(): RecyclerView {
        val screen = Robolectric.buildActivity(OfflineActivity::class.java).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.rvOfflineDownload)
        // Three items are both synced videos plus the trailing delete-all row.
        waitUntil { list.adapter?.itemCount == 3 }
        // Without an explicit measure and layout, no view holders are bound and
        // findViewHolderForAdapterPosition returns null. The 4000 px height leaves room for the
        // rows the tests touch.
        list.measure(0, 0); list.layout(0, 0, 1000, 4000)
        return list
    }

    /**
     * The !! throws if the row is not bound, which is why openList lays the list out first.
     */
    private fun rowView(list: RecyclerView, id: Int, row: Int = 0) = list.findViewHolderForAdapterPosition(row)!!.itemView.findViewById<View>(id)

    /**
     * The file is named after the video title with .mp4 in the public Downloads directory,
     * matching the asserted download destination. Tests create these files so that the screen can
     * delete them.
     */
    private fun downloadFile(title: String) =
        File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "$title.mp4")

    /**
     * The toast check confirms the download was accepted before any test inspects the
     * DownloadManager.
     */
    private fun startDownload(list: RecyclerView, row: Int = 0) {
        rowView(list, R.id.ivDownload, row).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnDownload).performClick()
        assertEquals("Download started!", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun listsSyncedVideosAndRemovesOne() {
        val token = userWithSyncedVideos("offline@example.com")
        val list = openList()
        assertEquals(3, list.adapter?.itemCount) // two videos and the "delete all" row

        // Row 0 is video 1, so removing it should leave only video 2 on the server and shrink the
        // list from 3 to 2 items.
        rowView(list, R.id.lnlDelete).performClick()
        waitUntil { list.adapter?.itemCount == 2 }
        assertEquals(2, list.adapter?.itemCount)
        assertEquals("The video was removed from your offline list.", ShadowToast.getTextOfLatestToast())
        val left = JsonParser.parseString(call("GET", "v2/offline-videos", token, null)).asJsonObject.getAsJsonArray("data")
        assertEquals(1, left.size())
        assertEquals(2, left[0].asJsonObject.get("video_id").asInt)
    }

    @Test
    fun downloadGoesThroughTheDownloadManagerAndReportsCompletion() {
        userWithSyncedVideos("download@example.com")
        val list = openList()
        startDownload(list)

        val manager = shadowOf(context.getSystemService(DownloadManager::class.java))
        assertEquals(1, manager.requestCount)
        // Download ids are not fixed here, so the first of ids 0 to 9 with a recorded request is
        // used; first throws if there is none.
        val id = (0L..9L).first { manager.getRequest(it) != null }
        val request = shadowOf(manager.getRequest(id))
        assertTrue(request.uri.toString().endsWith("/files/media/video-1.wav"))
        assertTrue(request.destination.toString().endsWith("/Breathing Into Calm.mp4"))

        // The status is set before the completion broadcast, so the request is already final when
        // the receiver handles that id.
        request.status = DownloadManager.STATUS_SUCCESSFUL
        context.sendBroadcast(Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id))
        // The latest toast is the plain completion text, while showedToast confirms that the
        // string-resource message was also shown.
        waitUntil { ShadowToast.getTextOfLatestToast() == "Download complete" }
        assertEquals("Download complete", ShadowToast.getTextOfLatestToast())
        assertTrue(ShadowToast.showedToast(context.getString(R.string.txtVideoDownloadedSuccessfully)))
    }

    @Test
    fun cancellingARunningDownloadRemovesItFromTheDownloadManager() {
        userWithSyncedVideos("cancel@example.com")
        val list = openList()
        startDownload(list)
        val manager = shadowOf(context.getSystemService(DownloadManager::class.java))
        assertEquals(1, manager.requestCount)

        rowView(list, R.id.ivDownload).performClick() // a running download offers to cancel
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnCancelDownload).performClick()
        // Cancelling brings the request count from 1 back to 0 and clears the progress flag of the
        // first offline entry. offlineList's element type is wider than OfflineVideo, hence the
        // cast.
        assertEquals(0, manager.requestCount)
        assertEquals(false, ((list.context as OfflineActivity).offlineList[0] as OfflineVideo).showProgressBar)
    }

    @Test
    fun losingTheConnectionAfterDownloadingALaterRowOnAFirstVisitShowsOfflineMode() {
        userWithSyncedVideos("dropafterdownload@example.com")
        val list = openList()
        startDownload(list, row = 1)
        // Clearing the active network and sending CONNECTIVITY_ACTION simulates a lost connection.
        // Idling the main looper delivers the broadcast.
        shadowOf(context.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        context.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, (list.context as OfflineActivity).findViewById<View>(R.id.llOfflineModeStatus).visibility)
    }

    @Test
    fun offlineModeShowsNoDeleteAllButtonThatCannotReachTheServer() {
        userWithSyncedVideos("offlinedelete@example.com")
        val list = openList()
        shadowOf(context.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        context.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        shadowOf(Looper.getMainLooper()).idle()
        // The list is laid out again in case offline mode changed it. The last position comes from
        // the current item count, so the delete-all row is found however many rows remain.
        list.measure(0, 0); list.layout(0, 0, 1000, 4000)
        assertEquals(View.GONE, rowView(list, R.id.btnDeleteOfflineVideo1, list.adapter!!.itemCount - 1).visibility)
    }

    @Test
    fun deleteAllClearsTheServerListAndTheFiles() {
        val token = userWithSyncedVideos("deleteall@example.com")
        // Both 16-byte files exist before the screen opens, so delete-all has real files to
        // remove.
        val files = listOf(downloadFile("Breathing Into Calm"), downloadFile("Release Anxious Thoughts"))
        files.forEach { it.parentFile!!.mkdirs(); it.writeBytes(ByteArray(16)) }
        val list = openList()
        val screen = list.context as OfflineActivity

        // Position 2 is the delete-all row after the two videos.
        rowView(list, R.id.btnDeleteOfflineVideo1, 2).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnDeleteOffline).performClick()
        // Finishing the screen is the signal to wait for; the toast, the files and the server list
        // are checked after it.
        waitUntil { screen.isFinishing }
        assertEquals("All offline videos were removed.", ShadowToast.getTextOfLatestToast())
        assertTrue(files.none { it.exists() })
        assertEquals(0, JsonParser.parseString(call("GET", "v2/offline-videos", token, null)).asJsonObject.getAsJsonArray("data").size())
    }

    @Test
    fun baseActivityOpensTheOfflineScreenWhenTheConnectionDrops() {
        // No user is logged in here; only the connection drop while this screen is shown matters.
        val screen = Robolectric.buildActivity(ForgotPasswordActivity::class.java).setup().get()
        shadowOf(context.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        context.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        shadowOf(Looper.getMainLooper()).idle()
        val next = shadowOf(screen).nextStartedActivity
        assertEquals(OfflineActivity::class.java.name, next.component?.className)
        assertEquals("others", next.getStringExtra("test"))
    }

    @Test
    fun watchOfflineThenRemoveDeletesTheFile() {
        val token = userWithSyncedVideos("watch@example.com")
        val file = downloadFile("Breathing Into Calm")
        file.parentFile!!.mkdirs(); file.writeBytes(ByteArray(16))
        val list = openList()
        // Robolectric only records the started intent, so the test builds the player from that
        // same intent.
        rowView(list, R.id.ivOfflineDownload).performClick()
        val watch = shadowOf(list.context as OfflineActivity).nextStartedActivity
        assertEquals(OfflineVideoWatchActivity::class.java.name, watch.component?.className)

        val player = Robolectric.buildActivity(OfflineVideoWatchActivity::class.java, watch).setup().get()
        assertEquals("5 min", player.findViewById<TextView>(R.id.tvOfflineVideoMinute).text.toString())
        player.findViewById<View>(R.id.ivDownloads).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnRemoveDownload).performClick()
        // After the player finishes, the file must be gone, the result must be RESULT_OK, and the
        // server must list one video instead of two.
        waitUntil { player.isFinishing }
        assertEquals(false, file.exists())
        assertEquals(Activity.RESULT_OK, shadowOf(player).resultCode)
        assertEquals(1, JsonParser.parseString(call("GET", "v2/offline-videos", token, null)).asJsonObject.getAsJsonArray("data").size())
        player.finish()
    }

    @Test
    fun backClosesTheOfflinePlayer() {
        userWithSyncedVideos("watchback@example.com")
        val file = downloadFile("Breathing Into Calm")
        file.parentFile!!.mkdirs(); file.writeBytes(ByteArray(16))
        val list = openList()
        rowView(list, R.id.ivOfflineDownload).performClick()
        val watch = shadowOf(list.context as OfflineActivity).nextStartedActivity
        val player = Robolectric.buildActivity(OfflineVideoWatchActivity::class.java, watch).setup().get()
        // Both halves of the key press are sent, because Activity acts on back when the key is
        // released.
        player.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        player.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        assertTrue(player.isFinishing)
    }
}
