package com.sellatix.meditation.tools

import android.app.Activity
import android.content.Intent
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.google.gson.JsonArray
import com.sellatix.meditation.AppTest
import com.sellatix.meditation.R
import com.sellatix.meditation.feature.landing.toolsandjournal.events.AddEventsActivity
import com.sellatix.meditation.feature.shared.model.response.tool.Event
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.LocalDate

class JournalTest : AppTest() {

    private val today = LocalDate.now().toString()

    private fun Activity.text() = findViewById<EditText>(R.id.edtTypeHere)
    private fun Activity.row(i: Int) =
        findViewById<RecyclerView>(R.id.recyclerView).getChildAt(i)?.findViewById<EditText>(R.id.editText)

    private fun journals(token: String, date: String) =
        call("GET", "v2/journals?date=$date", token).asJsonObject["data"].asJsonArray

    private fun habitDone(token: String, id: Int) = call("GET", "v2/habit-tracker-titles", token)
        .asJsonObject["titles"].asJsonArray.any { it.asJsonObject["id"].asInt == id && it.asJsonObject["status"].asBoolean }

    @Test
    fun addAnEventForAnEarlierDay() {
        val token = signIn()
        val yesterday = LocalDate.now().minusDays(1)
        val event = Event(createdAt = yesterday.toString(), localDate = yesterday, quote = "Breathe.", quoteId = 1)
        val add = Robolectric.buildActivity(
            AddEventsActivity::class.java,
            Intent(ApplicationProvider.getApplicationContext(), AddEventsActivity::class.java)
                .putExtra("Events", event).putExtra("habitTrackerEventId", "2")
        ).setup()
        val screen = add.get()
        assertEquals("Breathe.", screen.findViewById<android.widget.TextView>(R.id.txvJournalQuotes).text.toString())
        screen.findViewById<EditText>(R.id.edvNotes).setText("A walk")
        screen.findViewById<EditText>(R.id.edvEvents1).setText("Friends")
        screen.findViewById<android.view.View>(R.id.btnDone).performClick()

        waitUntil("the screen to close with the entry saved") { screen.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        val saved = journals(token, yesterday.toString())[0].asJsonObject
        assertEquals("A walk", saved["text"].asString)
        assertEquals("Friends", saved["grateful_for"].asJsonArray[0].asString)
        assertTrue(habitDone(token, 2))
        add.pause().stop().destroy()
    }
}
