/*
 * Exercises the discover screens (topics, sub-topics, time categories, teachers, search and the
 * topic or time detail list) under Robolectric, against the backend that AppTest serves. Fragments
 * are hosted in a bare AppCompatActivity. An intent that a click starts is popped from the shadow
 * with next() and replayed with start(), so one test can follow a chain of screens. Asynchronous
 * loads are awaited with waitFor, which runs the main looper between polls. Tests that depend on
 * locking or search first register a user with logIn, and one also saves billing so the user
 * counts as a subscriber.
 */
package com.sellatix.meditation.discover

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.google.gson.JsonParser
import com.sellatix.meditation.AppTest
import com.sellatix.meditation.R
import com.sellatix.meditation.feature.landing.discover.DiscoverFragment
import com.sellatix.meditation.feature.landing.discover.teachers.TeachersFragment
import com.sellatix.meditation.feature.landing.discover.teachers.teacherdetail.TeacherDetailActivity
import com.sellatix.meditation.feature.landing.discover.teachers.teacherdetail.teacherbio.TeacherBioActivity
import com.sellatix.meditation.feature.landing.discover.time.TimeFragment
import com.sellatix.meditation.feature.landing.discover.timeandtopicsdetail.TimeOrTopicsDetailActivity
import com.sellatix.meditation.feature.landing.discover.topics.TopicsFragment
import com.sellatix.meditation.feature.landing.discover.topics.subtopic.SubTopicActivity
import com.sellatix.meditation.feature.landing.today.video.VideoActivity
import com.sellatix.meditation.feature.paywall.NewPayWallActivity
import com.sellatix.meditation.feature.shared.model.response.discover.Video
import com.sellatix.meditation.feature.shared.repository.LoginRepository
import com.sellatix.meditation.utils.util.PreferenceUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.net.HttpURLConnection
import java.net.URL

class DiscoverTest : AppTest() {

    private val context: Context = ApplicationProvider.getApplicationContext()

    @Before
    fun startBackend() {
        backend
    }

    /**
     * Polls up to 250 times, running the main looper and then sleeping 20 ms each time, so a
     * condition gets roughly five seconds plus looper time. It returns as soon as the condition
     * holds and otherwise fails the test with an AssertionError.
     */
    private fun waitFor(condition: () -> Boolean) {
        repeat(250) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out")
    }

    /** Registers a user with the backend and keeps its token as the app's log-in does. */
    private fun logIn(): String {
        // nanoTime makes each address unique, so each call registers a new account.
        val email = "w8-${System.nanoTime()}@example.org"
        val c = URL(backend.baseUrl() + "v2/auth/register").openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        c.setRequestProperty("Content-Type", "application/json")
        c.outputStream.write("""{"first_name":"W","last_name":"Eight","email":"$email","password":"secret123"}""".toByteArray())
        val token = JsonParser.parseString(c.inputStream.reader().readText())
            .asJsonObject["data"].asJsonObject["access_token"].asString
        // The token is stored with the same "bearer " prefix that Session.login uses. The email is
        // returned so a caller can mark that user as subscribed.
        PreferenceUtils.saveToken(context, "bearer $token")
        PreferenceUtils.setIsLoggedIn(context, true)
        return email
    }

    private fun host(fragment: Fragment): Fragment {
        // commitNow attaches the fragment synchronously, so requireView works as soon as this
        // returns.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment
    }

    private fun <T : Activity> start(type: Class<T>, intent: Intent): T =
        Robolectric.buildActivity(type, intent.setClass(context, type)).setup().get()

    private fun list(view: View, id: Int): RecyclerView = view.findViewById(id)

    /** Lays the list out tall enough to hold every row. */
    private fun tall(rv: RecyclerView) {
        // measure(0, 0) passes unspecified specs, and the 20000 px tall layout lets the
        // RecyclerView bind view holders for rows far down the list.
        rv.measure(0, 0); rv.layout(0, 0, 1080, 20000)
    }

    private fun click(rv: RecyclerView, position: Int) {
        // The layout is redone inside the wait because rows can arrive after an earlier layout
        // pass. The click happens only once the holder for that position exists.
        waitFor { tall(rv); rv.findViewHolderForAdapterPosition(position) != null }
        rv.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    /**
     * Each call removes the next recorded intent from the shadow, so clicks and reads must happen
     * in matching order.
     */
    private fun next(activity: Activity): Intent = shadowOf(activity).nextStartedActivity

    private fun detailVideos(activity: TimeOrTopicsDetailActivity): MutableList<Video> {
        // Waits until the activity has loaded at least one video and returns its live list, not a
        // copy.
        waitFor { activity.videoList.isNotEmpty() }
        return activity.videoList
    }

    @Test
    fun topicsOpenSubTopicsOrTheTopicList() {
        val topics = host(TopicsFragment()) as TopicsFragment
        val rv = list(topics.requireView(), R.id.rcvTopics)
        // Five topics must be bound before the row at position 4 can be clicked.
        waitFor { (rv.adapter?.itemCount ?: 0) == 5 }
        click(rv, 4) // Sleep allows sub-topics
        val sub = next(topics.requireActivity())
        assertEquals(SubTopicActivity::class.java.name, sub.component?.className)
        assertEquals(76, sub.getIntExtra("id", 0))

        // The intent captured from the click is replayed to open the sub-topic screen, continuing
        // the chain.
        val subTopics = start(SubTopicActivity::class.java, sub)
        val subRv = list(subTopics.window.decorView, R.id.rv_subtopic)
        waitFor { subRv.adapter?.itemCount == 3 }
        click(subRv, 0)
        val detail = next(subTopics)
        assertEquals(TimeOrTopicsDetailActivity::class.java.name, detail.component?.className)
        assertEquals(77, detail.getIntExtra("id", 0))
        // The detail screen is told by the "type" extra which kind of listing the id refers to;
        // the time test reuses the intent from a time row instead.
        assertEquals("topic", detail.getStringExtra("type"))
    }

    @Test
    fun topicListPutsTheFeaturedVideoFirstAndGatesLockedOnes() {
        // Logs in before the screen opens, because gating on that screen depends on a user without
        // a subscription.
        logIn()
        val detail = start(TimeOrTopicsDetailActivity::class.java,
            Intent().putExtra("id", 3).putExtra("type", "topic"))
        val videos = detailVideos(detail)
        assertEquals("Featured Video", videos[0].featureTitle)
        assertEquals("Anxiety", detail.findViewById<TextView>(R.id.txvToolBarTitle).text.toString())
        val rv = list(detail.window.decorView, R.id.rcvTopicsDetail)

        click(rv, 1)
        val play = next(detail)
        assertEquals(VideoActivity::class.java.name, play.component?.className)
        assertEquals(videos[1].id, play.getIntExtra("videoId", 0))

        // Searches from index 2 onward for the first video whose isFree is false or null, so the
        // locked row is not hard-coded. For example, flags [_, _, true, null] give index 3. If
        // every such video is free, first throws NoSuchElementException.
        click(rv, (2 until videos.size).first { videos[it].isFree != true })
        assertEquals(NewPayWallActivity::class.java.name, next(detail).component?.className)
    }

    @Test
    fun aSubscriberPlaysWhatOthersFindLocked() {
        val email = logIn()
        backend.markSubscribed(email)
        // The billing account is saved inside an asynchronous subscribe. waitFor polls until a
        // subscription end date is stored, and only then is the detail screen started, so it sees
        // the subscription.
        LoginRepository().getBillingAccount(PreferenceUtils.getToken(context))
            .subscribe { bill -> PreferenceUtils.saveBilling(bill, context) }
        waitFor { PreferenceUtils.getBilling(context).subscription_end_date != null }

        val detail = start(TimeOrTopicsDetailActivity::class.java,
            Intent().putExtra("id", 3).putExtra("type", "topic"))
        val videos = detailVideos(detail)
        assertTrue(videos.none { it.isLocked })
        // The last row is clicked, and for this subscriber it opens the player instead of the
        // paywall.
        click(list(detail.window.decorView, R.id.rcvTopicsDetail), videos.size - 1)
        assertEquals(VideoActivity::class.java.name, next(detail).component?.className)
    }

    @Test
    fun timeCategoriesOpenTheirList() {
        val time = host(TimeFragment()) as TimeFragment
        val rv = list(time.requireView(), R.id.rcvTime)
        // Three time categories; the one at position 1 carries id 2 in its intent.
        waitFor { rv.adapter?.itemCount == 3 }
        click(rv, 1)
        val open = next(time.requireActivity())
        assertEquals(2, open.getIntExtra("id", 0))

        val detail = start(TimeOrTopicsDetailActivity::class.java, open)
        val videos = detailVideos(detail)
        // The toolbar title is filled from the loaded category, so it is checked only after the
        // videos have arrived.
        assertEquals("10 minutes", detail.findViewById<TextView>(R.id.txvToolBarTitle).text.toString())
        assertEquals("Featured Video", videos[0].featureTitle)
    }

    @Test
    fun teacherDetailShowsVideosBioAndBooksBySendingMail() {
        val teachers = host(TeachersFragment()) as TeachersFragment
        val rv = list(teachers.requireView(), R.id.rcvTeachers)
        waitFor { rv.adapter?.itemCount == 4 }
        click(rv, 3)
        val open = next(teachers.requireActivity())

        val detail = start(TeacherDetailActivity::class.java, open)
        waitFor { detail.videoList.isNotEmpty() }
        assertEquals("Arjun Mehta", detail.findViewById<TextView>(R.id.txvName).text.toString())
        // A video with no teacher name passes this check; any other name fails it.
        assertTrue(detail.videoList.all { it.teacher?.name == null || it.teacher?.name == "Arjun Mehta" })

        detail.findViewById<View>(R.id.txvBook).performClick()
        // The booking link sends mail through ACTION_SENDTO, and the info icon opens the bio
        // screen, which is started from the next recorded intent.
        assertEquals(Intent.ACTION_SENDTO, next(detail).action)
        detail.findViewById<View>(R.id.imvInfo).performClick()
        val bio = start(TeacherBioActivity::class.java, next(detail))
        assertEquals("Sleep specialist and storyteller.", bio.findViewById<TextView>(R.id.txvIntro).text.toString())
        bio.findViewById<View>(R.id.btnBookSession).performClick()
        val mail = next(bio)
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        // The bio screen's button also sends mail, with an empty mailto: address and a subject
        // that ends with the teacher's name.
        assertEquals("mailto:", mail.dataString)
        assertTrue(mail.getStringExtra(Intent.EXTRA_SUBJECT)!!.endsWith("Arjun Mehta"))
    }

    @Test
    fun searchShowsResultsAndTellsWhenThereAreNone() {
        logIn()
        val discover = host(DiscoverFragment()) as DiscoverFragment
        val root = discover.requireView()
        val search = root.findViewById<EditText>(R.id.edvSearch)
        val results = list(root, R.id.rcvSearch)
        val noData = root.findViewById<TextView>(R.id.txvNoData)
        // Before any search, the no-data text is hidden and the tabs are shown.
        assertFalse(noData.isShown)
        assertTrue(root.findViewById<View>(R.id.tabLayout).isShown)

        // A synthetic ACTION_UP at (0, 0) on the search box is enough to reveal the recently
        // watched section.
        search.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0f, 0f, 0))
        assertEquals(View.VISIBLE, root.findViewById<View>(R.id.lnlRecentlyWatched).visibility)

        // Setting the text starts the search. The wait requires both a non-empty adapter and a
        // visible results list, after which the pager is hidden.
        search.setText("sleep")
        waitFor { (results.adapter?.itemCount ?: 0) > 0 && results.visibility == View.VISIBLE }
        assertEquals(View.GONE, root.findViewById<View>(R.id.viewPager).visibility)

        // A query that matches nothing must empty the adapter and hide the list, not just show the
        // no-data text.
        search.setText("zzzz")
        waitFor { root.findViewById<View>(R.id.txvNoData).visibility == View.VISIBLE }
        assertEquals(0, results.adapter?.itemCount)
        assertEquals(View.GONE, results.visibility)
        // What the user sees: the no-results words in place of the tabs and the recently-watched list.
        assertTrue(noData.isShown)
        assertEquals("No results", noData.text.toString())
        assertFalse(root.findViewById<View>(R.id.tabLayout).isShown)
        assertFalse(root.findViewById<View>(R.id.rcvRecentlyWatched).isShown)
    }

    @Test
    fun editingASearchFromHomeFollowsTheTypedText() {
        logIn()
        // These arguments make the fragment start already searching for "sleep". The later edit
        // must replace those results instead of keeping them.
        val discover = host(DiscoverFragment().apply {
            arguments = Bundle().apply { putBoolean("isFromHomeSearch", true); putString("searchKey", "sleep") }
        }) as DiscoverFragment
        val root = discover.requireView()
        val results = list(root, R.id.rcvSearch)
        waitFor { (results.adapter?.itemCount ?: 0) > 0 && results.visibility == View.VISIBLE }

        root.findViewById<EditText>(R.id.edvSearch).setText("zzzz")
        waitFor { root.findViewById<View>(R.id.txvNoData).visibility == View.VISIBLE }
        assertEquals(0, results.adapter?.itemCount)
    }

    @Test
    fun scrollingToTheLastTopicAsksForTheNextPage() {
        val topics = host(TopicsFragment()) as TopicsFragment
        val rv = list(topics.requireView(), R.id.rcvTopics)
        waitFor { rv.adapter?.itemCount == 5 }
        tall(rv)
        // Reads RecyclerView's private mScrollListeners list by reflection and calls onScrolled
        // with dy 10 on each listener, in place of a real scroll gesture.
        val listeners = RecyclerView::class.java.getDeclaredField("mScrollListeners")
            .apply { isAccessible = true }.get(rv) as List<*>
        listeners.forEach { (it as RecyclerView.OnScrollListener).onScrolled(rv, 0, 10) }
        // The fragment's private hasNextPage flag is read by reflection; it turning false shows
        // that the request for the next page came back.
        val hasNextPage = TopicsFragment::class.java.getDeclaredField("hasNextPage").apply { isAccessible = true }
        // Page 2 of the five topics is empty, which ends the paging.
        waitFor { hasNextPage.get(topics) == false }
        assertEquals(5, rv.adapter?.itemCount)
    }

    @Test
    fun anUnknownTopicShowsTheErrorAndNoList() {
        // An id the backend does not know ends in a toast with text and leaves the video list
        // empty.
        val detail = start(TimeOrTopicsDetailActivity::class.java,
            Intent().putExtra("id", 9999).putExtra("type", "topic"))
        waitFor { ShadowToast.getLatestToast() != null }
        assertTrue(detail.videoList.isEmpty())
        assertFalse(ShadowToast.getTextOfLatestToast().isNullOrEmpty())
    }
}
