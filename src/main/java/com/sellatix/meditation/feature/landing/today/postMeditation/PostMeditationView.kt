/*
 * Declares the callbacks PostMeditationPresenter uses to hand results and failures back to the
 * post-meditation screen. statResponse, onAddStatFailed and onHabitTrackerFailed have empty
 * default bodies, so an implementer overrides them only to react to those outcomes. The remaining
 * methods have no default and must be implemented.
 */
package com.sellatix.meditation.feature.landing.today.postMeditation

import com.sellatix.meditation.feature.shared.base.BaseView
import com.sellatix.meditation.feature.shared.model.response.MessageResponse
import com.sellatix.meditation.feature.shared.model.response.coursedetails.CourseDetailsResponse
import com.sellatix.meditation.feature.shared.model.response.playlist.PlaylistWatchCompleted
import com.sellatix.meditation.feature.shared.model.response.stat.AddStatResponseV2
import com.sellatix.meditation.feature.shared.model.response.today.Sessions
import com.sellatix.meditation.feature.shared.model.response.video.VideoById

interface PostMeditationView : BaseView {
    fun getVideo(video: VideoById)
    fun statResponse(stat: AddStatResponseV2) {}
    fun playlistWatchCompleted(playlistWatchCompleted: PlaylistWatchCompleted)
    fun habitTrackerMessageResponse(messageResponse: MessageResponse)
    fun getTotalSessions(sessions: Sessions)
    fun onAddStatFailed() {}
    fun onHabitTrackerFailed() {}
    fun onCourseDetailSuccess(courseDetailsResponse: CourseDetailsResponse)
    /**
     * Receives the same CourseDetailsResponse type as onCourseDetailSuccess.
     */
    fun setData(courseDetailsResponse: CourseDetailsResponse)
}
