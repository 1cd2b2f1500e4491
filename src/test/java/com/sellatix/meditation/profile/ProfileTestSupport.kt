package com.sellatix.meditation.profile

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.sellatix.meditation.AppTest
import com.sellatix.meditation.utils.util.PreferenceUtils
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.fail
import org.robolectric.Shadows.shadowOf
import java.util.UUID

/** Registers a new user on the backend stand-in and stores the token as the app's sign-up does. */
fun signUp(email: String = "${UUID.randomUUID()}@profile.test"): String {
    val token = "bearer " + call("POST", "v2/auth/register", null, """{"email":"$email","password":"secret1","first_name":"Ann"}""")
        .asJsonObject["data"].asJsonObject["access_token"].asString
    val app = ApplicationProvider.getApplicationContext<Application>()
    PreferenceUtils.saveToken(app, token)
    PreferenceUtils.setIsLoggedIn(app, true)
    return token
}

/** One request to the backend stand-in, as a client of its HTTP API. */
fun call(method: String, path: String, token: String?, json: String? = null): JsonElement {
    val request = Request.Builder().url(AppTest.backend.baseUrl() + path)
        .method(method, json?.toRequestBody("application/json".toMediaType()))
    if (token != null) request.header("Authorization", token)
    OkHttpClient().newCall(request.build()).execute().use {
        val text = it.body!!.string()
        return if (text.isEmpty()) JsonParser.parseString("{}") else JsonParser.parseString(text)
    }
}

/** Runs the main looper until the condition holds, while RxJava's and coroutines' threads answer. */
fun waitUntil(what: String, condition: () -> Boolean) {
    repeat(300) {
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        Thread.sleep(20)
    }
    fail("Timed out waiting for $what")
}
