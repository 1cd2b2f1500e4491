/*
 * Checks the profile's Likes tab for a user who liked two videos and one playlist through the API.
 * likes() opens a fresh profile, selects the tab and waits for both lists. The test first taps
 * while unsubscribed and reaches the paywall. It then subscribes the user on the server, saves the
 * new billing to preferences, and reopens the screen to reach the video and the course.
 */
package com.sellatix.meditation.profile

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.sellatix.meditation.AppTest
import com.sellatix.meditation.R
import com.sellatix.meditation.course.clickRow
import com.sellatix.meditation.feature.landing.course.coursedetails.CourseDetailsActivity
import com.sellatix.meditation.feature.landing.today.video.VideoActivity
import com.sellatix.meditation.feature.paywall.NewPayWallActivity
import com.sellatix.meditation.feature.shared.profile.ProfileActivity
import com.sellatix.meditation.feature.shared.profile.fragment.likesfragment.LikesFragment
import com.sellatix.meditation.feature.shared.repository.LoginRepository
import com.sellatix.meditation.utils.util.PreferenceUtils
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.util.UUID

class LikesTest : AppTest() {

    /** Opens the profile on its Likes tab and waits for both liked lists; the started screens are only recorded. */
    private fun likes(): Pair<ProfileActivity, View> {
        val activity = Robolectric.buildActivity(ProfileActivity::class.java).setup().get()
        // Tab index 1 is Likes; single() throws unless exactly one LikesFragment is attached.
        activity.findViewById<TabLayout>(R.id.tabLayout).getTabAt(1)!!.select()
        val view = activity.supportFragmentManager.fragments.filterIsInstance<LikesFragment>().single().requireView()
        // Two liked videos and one liked playlist mean both lists have loaded.
        waitUntil("the liked lists") {
            view.findViewById<RecyclerView>(R.id.recycler_view).adapter?.itemCount == 2 &&
                view.findViewById<RecyclerView>(R.id.rvPlaylistLike).adapter?.itemCount == 1
        }
        return activity to view
    }

    @Test
    fun likesOpenThePaywallUntilSubscribedThenTheVideoOrCourse() {
        backend
        // The email is kept because markSubscribed needs it later.
        val email = "${UUID.randomUUID()}@likes.test"
        val token = signUp(email)
        call("GET", "v2/like-videos/2", token)
        call("GET", "v2/like-videos/3", token)
        call("GET", "v2/like-playlist/102", token)

        val (locked, lockedView) = likes()
        assertEquals(View.GONE, lockedView.findViewById<View>(R.id.tvNotLiked).visibility)
        lockedView.findViewById<RecyclerView>(R.id.recycler_view).clickRow(0, R.id.cardView)
        assertEquals(NewPayWallActivity::class.java.name, shadowOf(locked).nextStartedActivity.component?.className)

        // Subscribing on the server alone does not change stored billing. Billing is fetched with
        // LoginRepository and saved to preferences, and the wait ends once that record has a
        // subscription end date.
        backend.markSubscribed(email)
        val context = locked.applicationContext
        LoginRepository().getBillingAccount(token).subscribe { bill -> PreferenceUtils.saveBilling(bill, context) }
        waitUntil("the paid billing account") { PreferenceUtils.getBilling(context).subscription_end_date != null }

        val (paid, view) = likes()
        // Videos 2 and then 3 were liked, and row 0 opens video 3, so the last-liked video is
        // listed first.
        view.findViewById<RecyclerView>(R.id.recycler_view).clickRow(0, R.id.cardView)
        val video = shadowOf(paid).nextStartedActivity
        assertEquals(VideoActivity::class.java.name, video.component?.className)
        assertEquals(3, video.getIntExtra("videoId", 0))
        view.findViewById<RecyclerView>(R.id.rvPlaylistLike).clickRow(0, R.id.cardView)
        val course = shadowOf(paid).nextStartedActivity
        assertEquals(CourseDetailsActivity::class.java.name, course.component?.className)
        assertEquals(102, course.getIntExtra("course_id", 0))
    }
}
