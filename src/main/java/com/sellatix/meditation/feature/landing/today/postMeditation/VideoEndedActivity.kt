/*
 * Fills the post-meditation screen from separate presenter requests that all start in onCreate.
 * Each request is answered by its own callback, which updates one part of the view. Badges from
 * the habit log and from a finished playlist go through one queue, so their dialogs appear one at
 * a time however the two answers interleave. badgeShowing records whether a dialog is open, and
 * closing a dialog pulls the next one from the queue.
 */
package com.sellatix.meditation.feature.landing.today.postMeditation

import android.os.Bundle
import com.bumptech.glide.Glide
import com.sellatix.meditation.databinding.ActivityVideoEndedBinding
import com.sellatix.meditation.feature.shared.base.BaseActivity
import com.sellatix.meditation.feature.shared.model.request.habitTracker.HabitTrackerLogRequest
import com.sellatix.meditation.feature.shared.model.response.MessageResponse
import com.sellatix.meditation.feature.shared.model.response.coursedetails.CourseDetailsResponse
import com.sellatix.meditation.feature.shared.model.response.playlist.PlaylistWatchCompleted
import com.sellatix.meditation.feature.shared.model.response.today.Sessions
import com.sellatix.meditation.feature.shared.model.response.video.VideoById
import com.sellatix.meditation.feature.shared.profile.ProfileActivity
import com.sellatix.meditation.feature.shared.profile.badge.BadgeRewardDialog
import com.sellatix.meditation.feature.shared.profile.badge.badgemodel.NextBadge
import com.sellatix.meditation.feature.shared.profile.badge.badgemodel.UserBadge
import com.sellatix.meditation.utils.router.Router
import com.sellatix.meditation.utils.util.DateTime

/**
 * The post-meditation screen that VideoActivity opens, with its extras, once the ended session is
 * recorded. It logs the meditation habit and a finished playlist or course, and shows the video,
 * the lifetime session count, the completion message and each badge won, one after another.
 */
class VideoEndedActivity : BaseActivity<PostMeditationView, PostMeditationPresenter>(), PostMeditationView {

    private var binding: ActivityVideoEndedBinding? = null
    /**
     * Each entry carries a single badge, together with the nextBadge of the response it came from.
     */
    private val badgeQueue = ArrayDeque<MessageResponse>()
    /**
     * While true, new badges only join the queue; the open dialog's close handler shows them in
     * turn.
     */
    private var badgeShowing = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityVideoEndedBinding.inflate(layoutInflater)
        setContentView(binding?.root)
        binding?.imvCLose?.setOnClickListener { finish() }
        binding?.btnProfile?.setOnClickListener { Router.navigateActivity(this, true, ProfileActivity::class) }
        // Read with as?, so a missing or non-Int extra gives null, and null is still passed on to
        // getVideoById.
        val videoId = intent.extras?.get("videoId") as? Int
        val zone = DateTime.getDeviceTimezoneId()
        presenter.getVideoById(videoId)
        presenter.getSession()
        // The habit is logged only when the extra parses as an integer, yet it is sent as the
        // original string. The video id also goes as a string, so an absent id becomes "null".
        intent.getStringExtra("habitTrackerEventId")?.takeIf { it.toIntOrNull() != null }?.let {
            presenter.logMeditationOfTheDay(zone, HabitTrackerLogRequest(it, "$videoId"))
        }
        // This is requested on every open, even when playListId is null.
        presenter.getCompletedPlaylist(intent.extras?.get("playListId") as? Int, zone)
        (intent.extras?.get("featuredCourseId") as? Int)?.takeIf { it > 0 }?.let {
            presenter.getCourseDetails(getToken(), it)
        }
    }

    override fun createPresenter(): PostMeditationPresenter = PostMeditationPresenter()

    override fun getVideo(video: VideoById) {
        binding?.txvVideoTitle?.text = video.title
        binding?.txvVideoInstructor?.text = video.teacher?.name
        binding?.imgCoverImage?.let { Glide.with(this).load(video.thumbnailUrl).into(it) }
    }

    override fun getTotalSessions(sessions: Sessions) {
        // The count is placed before the word, so 12 sessions shows as "12 Sessions".
        binding?.txvTotalVideoCompleted?.text = String.format("${sessions.sessions} Sessions")
    }

    override fun habitTrackerMessageResponse(messageResponse: MessageResponse) {
        queueBadges(messageResponse.badgeReward, messageResponse.nextBadge)
    }

    override fun playlistWatchCompleted(playlistWatchCompleted: PlaylistWatchCompleted) {
        binding?.txvExcellent?.text = playlistWatchCompleted.data?.message
        queueBadges(playlistWatchCompleted.data?.badgeReward, playlistWatchCompleted.data?.nextBadge)
    }

    override fun onCourseDetailSuccess(courseDetailsResponse: CourseDetailsResponse) {
        setData(courseDetailsResponse)
    }

    /** The course the video belongs to, under the completion message. */
    override fun setData(courseDetailsResponse: CourseDetailsResponse) {
        binding?.txvExcellent2?.text = courseDetailsResponse.title
    }

    private fun queueBadges(badges: List<UserBadge>?, nextBadge: NextBadge?) {
        // A null or empty badge list queues nothing, but the queue is still checked below.
        badges.orEmpty().forEach {
            badgeQueue.add(MessageResponse(badgeReward = listOf(it), nextBadge = nextBadge ?: NextBadge()))
        }
        // If a dialog is already open, these badges wait until its close handler reaches them.
        if (!badgeShowing) showNextBadge()
    }

    private fun showNextBadge() {
        // An empty queue, or an activity that is finishing, sets badgeShowing back to false, so
        // the next queueBadges call starts the chain again.
        val next = badgeQueue.removeFirstOrNull()
        badgeShowing = next != null && !isFinishing
        if (badgeShowing) {
            BadgeRewardDialog.show(this, next, object : BadgeRewardDialog.Listener {
                // Each close shows the next badge, and the chain ends once the queue is empty.
                override fun onDialogClosed() = showNextBadge()
            })
        }
    }
}
