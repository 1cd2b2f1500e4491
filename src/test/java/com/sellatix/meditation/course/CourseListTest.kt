/*
 * Exercises the course list inside HostingActivity under Robolectric, against the backend that
 * AppTest serves. Each test first signs in through Session; its subscribed flag decides whether a
 * row click opens course details or the paywall. courses() then builds the activity and waits
 * until the fragment holds its four courses. Rows are clicked through clickRow, and the activity
 * that was started is read back from the activity's shadow.
 */
package com.sellatix.meditation.course

import android.app.Application
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.sellatix.meditation.AppTest
import com.sellatix.meditation.R
import com.sellatix.meditation.feature.landing.course.CourseFragment
import com.sellatix.meditation.feature.landing.course.coursedetails.CourseDetailsActivity
import com.sellatix.meditation.feature.paywall.NewPayWallActivity
import com.sellatix.meditation.feature.shared.setcalender.HostingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class CourseListTest : AppTest() {
    private val app: Application = ApplicationProvider.getApplicationContext()

    /**
     * Builds and resumes the host, takes CourseFragment from fragment_holder, and blocks in
     * Session.waitUntil until exactly four courses are loaded. The wait throws after about 300
     * polls. Each test calls Session.login before this, so the token and login flag are already in
     * preferences when the fragment starts.
     */
    private fun courses(): Pair<HostingActivity, CourseFragment> {
        val activity = Robolectric.buildActivity(HostingActivity::class.java).setup().get()
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.fragment_holder) as CourseFragment
        Session.waitUntil { fragment.courseDetails.size == 4 }
        return activity to fragment
    }

    @Test
    fun browseCoursesAndOpenOne() {
        Session.login(subscribed = true)
        val (activity, fragment) = courses()
        activity.findViewById<RecyclerView>(R.id.rvCourse).clickRow(1)
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(CourseDetailsActivity::class.java.name, opened.component?.className)
        // The expected id is read from the fragment's own second course rather than fixed, so the
        // check follows whatever order the list loaded in. A missing extra reads as 0.
        assertEquals(fragment.courseDetails[1].id, opened.getIntExtra("course_id", 0))
    }

    @Test
    fun backFromTheCourseListLeavesTheScreen() {
        Session.login(subscribed = true)
        val (activity, _) = courses()
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun lockedCourseOpensThePaywall() {
        Session.login(subscribed = false)
        val (activity, _) = courses()
        val list = activity.findViewById<RecyclerView>(R.id.rvCourse)
        list.clickRow(0)
        // The lock icon on the first row is visible for a user without a subscription, and the
        // click that came before it started the paywall instead of the details screen.
        assertEquals(View.VISIBLE, list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.imvLockCourse).visibility)
        assertEquals(NewPayWallActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }
}
