package com.sellatix.meditation.course

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.sellatix.meditation.AppTest
import com.sellatix.meditation.network.RetrofitHelper
import com.sellatix.meditation.utils.util.PreferenceUtils
import org.robolectric.Shadows.shadowOf
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.atomic.AtomicInteger

/** A signed-in user of the backend stand-in, kept in the app's preferences as the login screen does. */
object Session {
    private val users = AtomicInteger()

    fun http(method: String, path: String, token: String? = null, body: String? = null): JsonElement {
        val c = URL(AppTest.backend.baseUrl() + "v2/" + path).openConnection() as HttpURLConnection
        c.requestMethod = method
        token?.let { c.setRequestProperty("Authorization", it) }
        if (body != null) {
            c.doOutput = true
            c.setRequestProperty("Content-Type", "application/json")
            c.outputStream.use { it.write(body.toByteArray()) }
        }
        return JsonParser.parseString((if (c.responseCode < 400) c.inputStream else c.errorStream).reader().readText())
    }

    /** Registers a new user and saves the token; a subscribed user also gets billing as the app fetches it. */
    fun login(subscribed: Boolean): String {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val email = "w9-${users.incrementAndGet()}-${System.nanoTime()}@example.org"
        val data = http("POST", "auth/register", body = """{"email":"$email","password":"secret1"}""")
        val token = "bearer " + data.asJsonObject["data"].asJsonObject["access_token"].asString
        PreferenceUtils.saveToken(context, token)
        PreferenceUtils.setIsLoggedIn(context, true)
        if (subscribed) {
            AppTest.backend.markSubscribed(email)
            PreferenceUtils.saveBilling(RetrofitHelper.apiService.getBillingAccount(token).blockingGet().body()?.data, context)
        }
        return token
    }

    /** Creates a playlist holding the videos; returns its id. */
    fun playlist(token: String, title: String, vararg videos: Int): Int {
        val id = http("POST", "playlists", token, """{"title":"$title"}""").asJsonArray[0].asJsonObject["id"].asInt
        videos.forEach { http("POST", "video-to-playlist", token, """{"playlist_id":$id,"video_id":$it}""") }
        return id
    }

    fun playlists(token: String) = http("GET", "user-playlists", token).asJsonObject["data"].asJsonArray

    /** Runs the main looper until the condition holds (the app's requests answer on io threads). */
    fun waitUntil(condition: () -> Boolean) {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(20)
        }
        throw AssertionError("condition not met in time")
    }
}

/** Lays the list out and clicks the row at position (or the view id inside it). */
fun androidx.recyclerview.widget.RecyclerView.clickRow(position: Int, viewId: Int? = null) {
    val spec = { size: Int -> android.view.View.MeasureSpec.makeMeasureSpec(size, android.view.View.MeasureSpec.EXACTLY) }
    measure(spec(1080), spec(6000))
    layout(0, 0, 1080, 6000)
    val row = findViewHolderForAdapterPosition(position)!!.itemView
    (viewId?.let { row.findViewById<android.view.View>(it) } ?: row).performClick()
}
