/*
 * Callbacks through which results for the video screen are delivered, one per kind of response:
 * course details, video data, stats, likes, downloads, comments, playlists, habit-tracker messages
 * and watch history. It extends BaseView. Failure callbacks have empty default bodies, so
 * implementers override only the ones they handle; success callbacks have no defaults and must all
 * be implemented.
 */
package com.sellatix.meditation.feature.landing.today.video

import com.sellatix.meditation.feature.shared.base.BaseView
import com.sellatix.meditation.feature.shared.model.response.MessageResponse
import com.sellatix.meditation.feature.shared.model.response.comment.VideoComment
import com.sellatix.meditation.feature.shared.model.response.coursedetails.CourseDetailsResponse
import com.sellatix.meditation.feature.shared.model.response.like.LikeResponse
import com.sellatix.meditation.feature.shared.model.response.offlineVideo.OfflineVideo
import com.sellatix.meditation.feature.shared.model.response.playlist.PlaylistModel
import com.sellatix.meditation.feature.shared.model.response.playlist.PlaylistWatchCompleted
import com.sellatix.meditation.feature.shared.model.response.playlist.VideoPlayList
import com.sellatix.meditation.feature.shared.model.response.stat.AddStatResponseV2
import com.sellatix.meditation.feature.shared.model.response.video.VideoById
import com.sellatix.meditation.feature.shared.profile.badge.badgemodel.WatchHistoryResponse

interface VideoView : BaseView {
    fun onCourseDetailSuccess(courseDetailsResponse: CourseDetailsResponse)
    /**
     * Empty by default, so a failed course-detail load is silently ignored unless the implementer
     * overrides it.
     */
    fun onCourseDetailFailed() {}

    fun getVideo(video: VideoById)

    fun statResponse(stat: AddStatResponseV2)

    fun getVideoResponse(like: LikeResponse)

    fun getLike(like: LikeResponse)

    fun removeDownloadedVideoResponse(like: LikeResponse)

    fun getComments(commentList: MutableList<VideoComment>)

    fun deleteComments(message: LikeResponse)

    fun createPlaylist(playlist: MutableList<PlaylistModel>)

    fun addVideoToPlaylist(playlist: MutableList<VideoPlayList>)

    fun getPlaylist(playlists: MutableList<PlaylistModel>)

    fun getDownloadedVideos(downloadedVideos: MutableList<OfflineVideo>)

    fun habitTrackerMessageResponse(messageResponse: MessageResponse)


    /**
     * Carries no payload, unlike playlistWatchCompleted, so the screen learns only that the video
     * record succeeded.
     */
    fun videoRecordSuccess()

    fun onVideoRecordFailed() {}

    fun playlistWatchCompleted(playlistWatchCompleted: PlaylistWatchCompleted)

    fun onGetCompletedPlaylistFailed() {}

    /**
     * Receives the reply for the list sent through the interactor's addWatchHistory.
     */
    fun addWatchHistory(watchHistoryResponse: WatchHistoryResponse)

    fun onHabitTrackerFailed() {}
    fun onAddStatFailed() {}
}
