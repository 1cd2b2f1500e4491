/*
 * Robolectric tests that drive the journal screens against a live test backend and check each save
 * by reading it back over HTTP. The helpers `journals` and `habitDone` read server state, while
 * `row`, `text`, `weekCell` and `openFromToday` find or open the views a user would touch. Each
 * test signs in first, then acts on the screen, then waits on the server's answer before it
 * asserts. The second test depends on its steps running in order: it saves today's entry, edits
 * last week's entry, then reopens the journal and edits today's entry again on the same account.
 */
package com.sellatix.meditation.tools

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.google.gson.JsonArray
import com.sellatix.meditation.AppTest
import com.sellatix.meditation.R
import com.sellatix.meditation.course.Session
import com.sellatix.meditation.feature.landing.LandingActivity
import com.sellatix.meditation.profile.call
import com.sellatix.meditation.profile.signUp
import com.sellatix.meditation.profile.waitUntil
import com.sellatix.meditation.feature.landing.toolsandjournal.events.AddEventsActivity
import com.sellatix.meditation.feature.landing.toolsandjournal.journal.JournalActivity
import com.sellatix.meditation.feature.shared.model.response.tool.Event
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.LocalDate

class JournalTest : AppTest() {

    /**
     * Set once per test instance, in LocalDate's ISO form. The `date=` query in `journals` uses
     * the same form.
     */
    private val today = LocalDate.now().toString()

    private fun Activity.text() = findViewById<EditText>(R.id.edtTypeHere)
    /**
     * Returns null while the list has no child at position i, and the waits below treat that as
     * "row not there yet". It counts only laid-out children, so i is a position on screen.
     */
    private fun Activity.row(i: Int) =
        findViewById<RecyclerView>(R.id.recyclerView).getChildAt(i)?.findViewById<EditText>(R.id.editText)

    /**
     * Returns the `data` array of entries the server holds for that date. Its size() tells whether
     * a save created a new entry or updated one in place.
     */
    private fun journals(token: String, date: String) =
        call("GET", "v2/journals?date=$date", token).asJsonObject["data"].asJsonArray

    /**
     * True only when the habit titles list has an entry with this id whose status is true. An
     * absent id counts as not done.
     */
    private fun habitDone(token: String, id: Int) = call("GET", "v2/habit-tracker-titles", token)
        .asJsonObject["titles"].asJsonArray.any { it.asJsonObject["id"].asInt == id && it.asJsonObject["status"].asBoolean }

    @Test
    fun addAnEventForAnEarlierDay() {
        val token = signUp()
        val yesterday = LocalDate.now().minusDays(1)
        // The earlier day comes in through the Event extra (yesterday here), and the test expects
        // the save under that day, not under today.
        val event = Event(createdAt = yesterday.toString(), localDate = yesterday, quote = "Breathe.", quoteId = 1)
        val add = Robolectric.buildActivity(
            AddEventsActivity::class.java,
            Intent(ApplicationProvider.getApplicationContext(), AddEventsActivity::class.java)
                .putExtra("Events", event).putExtra("habitTrackerEventId", "2")
        ).setup()
        val screen = add.get()
        assertEquals("Breathe.", screen.findViewById<TextView>(R.id.txvJournalQuotes).text.toString())
        screen.findViewById<EditText>(R.id.edvNotes).setText("A walk")
        screen.findViewById<EditText>(R.id.edvEvents1).setText("Friends")
        screen.findViewById<android.view.View>(R.id.btnDone).performClick()

        // Finishing the screen is the signal that the save call has returned.
        waitUntil("the screen to close with the entry saved") { screen.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        // Reading yesterday's date proves the entry was filed under the event's day.
        val saved = journals(token, yesterday.toString())[0].asJsonObject
        assertEquals("A walk", saved["text"].asString)
        assertEquals("Friends", saved["grateful_for"].asJsonArray[0].asString)
        assertTrue(habitDone(token, 2))
        add.pause().stop().destroy()
    }

    /** The day cell the week calendar shows for [day]. */
    private fun Activity.weekCell(day: LocalDate): View {
        // Walks the tree depth first and keeps only day labels that are shown, so hidden cells
        // from other pages are skipped.
        fun View.cells(): List<TextView> = when {
            id == R.id.exThreeDayText && isShown -> listOf(this as TextView)
            this is ViewGroup -> children.flatMap { it.cells() }.toList()
            else -> emptyList()
        }
        return findViewById<View>(R.id.weekCalendarView).cells()
            .first { it.text.toString() == day.dayOfMonth.toString() }.parent.parent as View
    }

    /** Taps the journal tile on Today, as a subscribed user, and runs the journal screen it opens. */
    private fun openFromToday(): ActivityController<JournalActivity> {
        val landing = Robolectric.buildActivity(LandingActivity::class.java).setup().get()
        // Waits until the habit tracker label has text, so Today has loaded before the tile is
        // tapped.
        waitUntil("Today's habit tracker") { landing.findViewById<TextView>(R.id.txvGratitudeJournal).text.isNotEmpty() }
        landing.findViewById<View>(R.id.lnlJournal).performClick()
        // Robolectric only records the start, so the journal is built from the recorded Intent and
        // gets the same extras Today sent.
        val next = shadowOf(landing).nextStartedActivity
        assertEquals(JournalActivity::class.java.name, next.component?.className)
        return Robolectric.buildActivity(JournalActivity::class.java, next).setup()
    }

    @Test
    fun keepTheGratitudeJournalOverTwoDays() {
        val token = Session.login(subscribed = true)
        val lastWeek = LocalDate.now().minusWeeks(1)
        // Seeds an entry a week back, which the calendar part of the test later opens and edits.
        call("POST", "v2/journals", token, """{"date":"$lastWeek","text":"Rain","grateful_for":["Tea"]}""")
        // The server's quote for today. Both the screen and the saved entry are checked against
        // it.
        val quote = call("GET", "v2/journal-quotes", token).asJsonObject["quote"].asString
        val journal = openFromToday()
        val screen = journal.get()
        val done = screen.findViewById<View>(R.id.btnDone)
        val shownQuote = screen.findViewById<TextView>(R.id.txvJournalQuote)
        // Waits for both the first empty row and the quote, since both load asynchronously.
        waitUntil("today's empty rows and the day's quote") { screen.row(0) != null && shownQuote.text.toString() == quote }

        // An empty entry: Done is disabled, and a tap posts nothing.
        assertFalse(done.isEnabled)
        done.performClick()
        // Ten rounds of idle plus a 20 ms sleep give any request about 200 ms of wall time, so the
        // zero-entries check below would catch a post.
        repeat(10) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        assertEquals(0, journals(token, today).size())

        // Typed as a person does: row 1, "+", then row 2, whose focus and text outlast the answers to row 1's save.
        screen.text().setText("A calm morning")
        // Focus comes before text so the row takes input the way a typing user's would.
        screen.row(0)!!.requestFocus()
        screen.row(0)!!.setText("Family")
        screen.findViewById<View>(R.id.imvAddNotes).performClick()
        // Tapping "+" adds the row through the adapter, so the wait lasts until it is laid out.
        waitUntil("a second row") { screen.row(1) != null }
        val typedIn = screen.row(1)!!
        typedIn.requestFocus()
        // Habit 2 turning done marks the point where row 1's save has been answered.
        waitUntil("row 1 saved and the habit logged") { habitDone(token, 2) }
        // Drains late callbacks. The row must still be focused and attached after them, which
        // shows the answers did not rebuild the list under the user.
        repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        assertTrue(typedIn.isFocused && typedIn.isAttachedToWindow)
        typedIn.setText("Friends")
        assertTrue(done.isEnabled)
        done.performClick()
        // Two grateful_for items on the server mean the Done save included the row typed after the
        // first save.
        waitUntil("both rows saved") { journals(token, today)[0].asJsonObject["grateful_for"].asJsonArray.size() == 2 }
        repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        // The rows on screen must still show the typed text after the save's responses.
        assertEquals(listOf("Family", "Friends"), (0..1).map { screen.row(it)?.text.toString() })
        val saved = journals(token, today)[0].asJsonObject
        assertEquals("A calm morning", saved["text"].asString)
        assertEquals(listOf("Family", "Friends"), saved["grateful_for"].asJsonArray.map { it.asString })
        assertEquals(quote, saved["quote"].asString)
        assertEquals(quote, shownQuote.text.toString())

        // Last week's day shows its entry, and an edit of it is saved in place.
        screen.findViewById<View>(R.id.imvWeekCalendarBack).performClick()
        // Paging back a week is asynchronous. `runCatching` turns the missing-cell exception into
        // "not yet".
        waitUntil("last week's days") { runCatching { screen.weekCell(lastWeek) }.isSuccess }
        screen.weekCell(lastWeek).performClick()
        // Both fields must hold last week's seeded values before editing, so the edit cannot land
        // on today's entry.
        waitUntil("last week's entry") { screen.text().text.toString() == "Rain" && screen.row(0)?.text.toString() == "Tea" }
        screen.text().setText("Rain, then sun")
        done.performClick()
        waitUntil("the edit saved") { journals(token, "$lastWeek")[0].asJsonObject["text"].asString == "Rain, then sun" }
        // A single entry for that date means the edit updated the seeded entry instead of adding a
        // second one.
        assertEquals(1, journals(token, "$lastWeek").size())
        journal.pause().stop().destroy()

        // Reopened from Today, the journal shows today's entry; a row edited and left is saved in place.
        val again = openFromToday().get()
        waitUntil("today's entry again") {
            again.text().text.toString() == "A calm morning" && again.row(1)?.text.toString() == "Friends" &&
                again.findViewById<TextView>(R.id.txvJournalQuote).text.toString() == quote
        }
        // This edit never taps Done. Moving focus away from the row is what the test expects to
        // trigger the save.
        again.row(1)!!.requestFocus()
        again.row(1)!!.setText("Old friends")
        again.row(1)!!.clearFocus()
        waitUntil("the edit saved") { journals(token, today)[0].asJsonObject["grateful_for"].toString() == """["Family","Old friends"]""" }
        // Still one entry for today: leaving the row updated the entry rather than creating a new
        // one.
        assertEquals(1, journals(token, today).size())
    }
}
