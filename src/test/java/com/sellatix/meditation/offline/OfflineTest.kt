package com.sellatix.meditation.offline

import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.google.gson.JsonParser
import com.sellatix.meditation.AppTest
import com.sellatix.meditation.R
import com.sellatix.meditation.feature.landing.mylibraryfragment.myplaylistfragment.offlinevideos.OfflineActivity
import com.sellatix.meditation.utils.util.PreferenceUtils
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.net.HttpURLConnection
import java.net.URL

/** The synced-videos screen against the backend stand-in. */
class OfflineTest : AppTest() {

    private fun call(method: String, path: String, token: String?, body: String?): String {
        val c = URL(backend.baseUrl() + path).openConnection() as HttpURLConnection
        c.requestMethod = method
        c.setRequestProperty("Content-Type", "application/json")
        token?.let { c.setRequestProperty("Authorization", it) }
        body?.let { b -> c.doOutput = true; c.outputStream.use { it.write(b.toByteArray()) } }
        return (if (c.responseCode < 400) c.inputStream else c.errorStream).bufferedReader().readText()
    }

    private fun waitUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun listsSyncedVideosAndRemovesOne() {
        val login = JsonParser.parseString(call("POST", "v2/auth/register", null,
            """{"email":"offline@example.com","password":"secret1"}""")).asJsonObject
        val token = "bearer " + login.getAsJsonObject("data").get("access_token").asString
        call("POST", "v2/record-offline-video", token, """{"video_id":[1,2]}""")
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        PreferenceUtils.saveToken(context, token)
        PreferenceUtils.setIsLoggedIn(context, true)

        val screen = Robolectric.buildActivity(OfflineActivity::class.java).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.rvOfflineDownload)
        waitUntil { list.adapter?.itemCount == 3 }
        assertEquals(3, list.adapter?.itemCount) // two videos and the "delete all" row

        list.measure(0, 0); list.layout(0, 0, 1000, 4000)
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<android.view.View>(R.id.lnlDelete).performClick()
        waitUntil { list.adapter?.itemCount == 2 }
        assertEquals(2, list.adapter?.itemCount)
        assertEquals("The video was removed from your offline list.", ShadowToast.getTextOfLatestToast())
        val left = JsonParser.parseString(call("GET", "v2/offline-videos", token, null)).asJsonObject.getAsJsonArray("data")
        assertEquals(1, left.size())
        assertEquals(2, left[0].asJsonObject.get("video_id").asInt)
    }
}
