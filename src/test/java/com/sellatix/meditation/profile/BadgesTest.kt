/*
 * Exercises the badge overview, one category's badge list, and sharing a single badge. Before each
 * test, a new user records two sessions through the API, which earns the badges the screens load.
 * Category and badge data move between screens as intent extras. The tests check these extras on
 * the intents each screen starts.
 */
package com.sellatix.meditation.profile

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.sellatix.meditation.AppTest
import com.sellatix.meditation.R
import com.sellatix.meditation.feature.shared.profile.badge.BadgeDetailActivity
import com.sellatix.meditation.feature.shared.profile.badge.SingleBadgeDetailActivity
import com.sellatix.meditation.feature.shared.profile.badge.ViewAllBadgesActivity
import com.sellatix.meditation.feature.shared.profile.badge.badgemodel.UserBadge
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class BadgesTest : AppTest() {

    private lateinit var token: String

    /** Two sessions and their check-in day earn a "Legacy Builder" and a daily check-in badge. */
    @Before
    fun earnBadges() {
        backend
        token = signUp()
        // Each call records a session with duration 300, sent as a string. Two calls give the
        // session count the earned badges rest on.
        repeat(2) { call("POST", "v2/stats/record", token, """{"duration":"300"}""") }
    }

    @Test
    fun overviewShowsEachCategoryAndOpensIt() {
        val activity = Robolectric.buildActivity(ViewAllBadgesActivity::class.java).setup().get()
        val streak = activity.findViewById<View>(R.id.legacyBuilderLinear)
        // The daily check-in card becoming visible shows the recent badges have loaded. The streak
        // section, looked up earlier, is clicked only after that.
        waitUntil("the recent badges") { activity.findViewById<View>(R.id.dailyCheckInCard).visibility == View.VISIBLE }

        streak.performClick()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(BadgeDetailActivity::class.java.name, next.component?.className)
        // sectionCategory is the same extra the next test sets to open the detail screen directly.
        assertEquals("meditation_streak", next.getStringExtra("sectionCategory"))
    }

    @Test
    fun categoryListsEarnedBadgesThenNextUpAndOpensOne() {
        val intent = Intent().putExtra("sectionCategory", "meditation_streak")
        val activity = Robolectric.buildActivity(BadgeDetailActivity::class.java, intent).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.badgeDetailRecyclerView)
        waitUntil("the category's badges") { (list.adapter?.itemCount ?: 0) > 0 }
        // Layout binds position 0, so its row can be clicked.
        list.measure(0, 0); list.layout(0, 0, 1000, 4000)

        // One badge earned (1 session), and the next one (5 sessions) shown as Next Up.
        assertEquals(2, list.adapter!!.itemCount)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // The earned badge travels as a serializable UserBadge under badge_data, the key the
        // sharing test also uses.
        val badge = shadowOf(activity).nextStartedActivity.getSerializableExtra("badge_data") as UserBadge
        assertEquals("meditation_streak", badge.category)
        assertTrue(!badge.isNextBadge)
    }

    @Test
    fun oneBadgeIsSharedAsAPicture() {
        // The badge is built locally, so this test does not depend on the badges earned in setup.
        val badge = UserBadge(id = 1, category = "meditation_streak", label = "Legacy Builder", criteriaValue = "1",
            shape = "oval", type = "light", color = "#3366CC", createdAt = "2026-01-05T10:00:00.000Z")
        val activity = Robolectric.buildActivity(SingleBadgeDetailActivity::class.java,
            Intent().putExtra("badge_data", badge)).setup().get()
        activity.findViewById<View>(R.id.btnShareContainer).performClick()
        var chooser: Intent? = null
        // The also block both captures the chooser and forms the condition, so the loop stops on
        // the first recorded intent.
        waitUntil("the share chooser") { shadowOf(activity).nextStartedActivityForResult?.intent?.also { chooser = it } != null }

        val send = chooser!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        // The picture is shared as a content Uri, checked by the app's file provider authority.
        assertEquals("com.sellatix.meditation.fileprovider", send.getParcelableExtra<android.net.Uri>(Intent.EXTRA_STREAM)!!.authority)
    }
}
