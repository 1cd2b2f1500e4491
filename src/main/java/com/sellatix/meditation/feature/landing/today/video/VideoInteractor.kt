/*
 * Exposes the video screen's network calls for comments, playlists, downloads, stats, likes and
 * watch history as RxJava Single results. All methods but addWatchHistory forward to
 * VideoCommentRepository; addWatchHistory goes to WatchHistoryRepository instead. List results are
 * mapped into new MutableList copies so callers can edit them, and getCommentAndVideo waits for
 * two requests together. The class holds no fields, so its methods can be called in any order and
 * from separate callers.
 */
package com.sellatix.meditation.feature.landing.today.video

import com.sellatix.meditation.feature.shared.model.request.MyLibrary.MyPlaylistRequest
import com.sellatix.meditation.feature.shared.model.request.RecordPlaylist
import com.sellatix.meditation.feature.shared.model.request.RecordVideo
import com.sellatix.meditation.feature.shared.model.request.playlist.AddVideo
import com.sellatix.meditation.feature.shared.model.request.stat.AddStat
import com.sellatix.meditation.feature.shared.model.request.video.DownloadVideoRequest
import com.sellatix.meditation.feature.shared.model.request.video.LastMeditate
import com.sellatix.meditation.feature.shared.model.response.GeneralResponse
import com.sellatix.meditation.feature.shared.model.response.comment.VideoComment
import com.sellatix.meditation.feature.shared.model.response.commentAndVideo.CommentAndVideo
import com.sellatix.meditation.feature.shared.model.response.like.LikeResponse
import com.sellatix.meditation.feature.shared.model.response.offlineVideo.OfflineVideo
import com.sellatix.meditation.feature.shared.model.response.playlist.PlaylistModel
import com.sellatix.meditation.feature.shared.model.response.playlist.PlaylistWatchCompleted
import com.sellatix.meditation.feature.shared.model.response.playlist.VideoPlayList
import com.sellatix.meditation.feature.shared.model.response.stat.AddStatResponse
import com.sellatix.meditation.feature.shared.model.response.stat.AddStatResponseV2
import com.sellatix.meditation.feature.shared.model.response.video.VideoById
import com.sellatix.meditation.feature.shared.profile.badge.WatchHistoryRepository
import com.sellatix.meditation.feature.shared.profile.badge.badgemodel.WatchHistory
import com.sellatix.meditation.feature.shared.profile.badge.badgemodel.WatchHistoryResponse
import com.sellatix.meditation.feature.shared.repository.VideoCommentRepository

import io.reactivex.Single

class VideoInteractor {

    fun getComments(
        token: String,
        videoId: Int
    ): Single<MutableList<VideoComment>> {
        // toMutableList always builds a new list, so later edits by the caller do not touch the
        // list the repository emitted.
        return VideoCommentRepository.getComments(videoId).map { it.toMutableList() }
    }


    fun getPlayList(
        token: String
    ): Single<MutableList<PlaylistModel>> {
        return VideoCommentRepository.getUserPlaylist(token).map { it.toMutableList() }
    }

    fun getCommentAndVideo(
        token: String,
        videoId: Int
    ): Single<CommentAndVideo> {

        // Single.zip subscribes to both requests and emits one CommentAndVideo only after both
        // succeed; if either fails, the zipped Single fails with that error and no partial result
        // is delivered.
        return Single.zip(
            VideoCommentRepository.getComments(videoId),
            VideoCommentRepository.getVideoById(videoId, token),
            { comments, video ->
                return@zip CommentAndVideo(comments.toMutableList(), video)
            }
        )
    }


    fun getVideoById(
        videoId: Int
    ): Single<VideoById> {
        return VideoCommentRepository.getVideoById(videoId, "")
    }

    /**
     * The whole DownloadVideoRequest is forwarded unchanged; the reply uses the same LikeResponse
     * type as the like and remove-download calls.
     */
    fun downloadVideo(
        token: String,
        videoId: DownloadVideoRequest
    ): Single<LikeResponse> {
        return VideoCommentRepository.downloadVideo(token, videoId)
    }

    fun getOfflineVideos(
        token: String
    ): Single<MutableList<OfflineVideo>> {
        return VideoCommentRepository.getOfflineVideos(token).map { it.toMutableList() }
    }

    fun removeDownloadVideo(
        token: String,
        videoId: Int
    ): Single<LikeResponse> {
        return VideoCommentRepository.removeDownloadVideo(token, videoId)
    }

    fun addStat(
        token: String,
        addStat: AddStat
    ): Single<AddStatResponseV2> {
        return VideoCommentRepository.addStat(token, addStat)
    }

    /**
     * Forwards to likeVideo with isLiked passed through unchanged, including null, so what a null
     * value means is decided by the repository.
     */
    fun getLike(
        token: String,
        videoId: Int,
        isLiked: Boolean?
    ): Single<LikeResponse> {
        return VideoCommentRepository.likeVideo(token, videoId, isLiked)
    }

    fun createPlaylist(
        token: String,
        myPlaylistRequestModel: MyPlaylistRequest
    ): Single<MutableList<PlaylistModel>> {
        // Returns the same type as getPlayList, copied into a MutableList the same way.
        return VideoCommentRepository.createPlaylist(token, myPlaylistRequestModel).map { it.toMutableList() }
    }

    fun addVideoInPlaylist(
        token: String,
        addVideo: AddVideo
    ): Single<MutableList<VideoPlayList>> {
        return VideoCommentRepository.addVideoInPlaylist(token, addVideo).map { it.toMutableList() }
    }

    fun removeVideoFromPlaylist(
        token: String,
        playlistId: Int,
        videoId: Int
    ): Single<MutableList<VideoPlayList>> {
        // Mirrors addVideoInPlaylist: both return a list of VideoPlayList as a MutableList copy.
        return VideoCommentRepository.removeVideoFromPlaylist(token, playlistId, videoId).map { it.toMutableList() }
    }

    /**
     * Goes through recordVideoWatch and returns AddStatResponse, while addStat returns
     * AddStatResponseV2; the two response types are not interchangeable.
     */
    fun addVideoComplete(
        token: String,
        recordVideo: RecordVideo
    ): Single<AddStatResponse> {
        return VideoCommentRepository.recordVideoWatch(token, recordVideo)
    }

    fun addPlaylistComplete(
        token: String,
        recordPlaylist: RecordPlaylist
    ): Single<PlaylistWatchCompleted> {
        return VideoCommentRepository.recordPlaylistWatch(token, recordPlaylist)
    }

    /**
     * The caller's list is handed straight to WatchHistoryRepository without copying, so changes
     * made to it before the request is sent may be included.
     */
    fun addWatchHistory(
        token: String,
        watchHistory: MutableList<WatchHistory>
    ): Single<WatchHistoryResponse> {
        return WatchHistoryRepository.recordWatchHistory(token, watchHistory)
    }

    /**
     * VideoPlayerListener builds the LastMeditate from the device time zone id each time playback
     * becomes ready.
     */
    fun recordLastMeditate(
        token: String,
        lastMeditate: LastMeditate
    ): Single<GeneralResponse> {
        return VideoCommentRepository.recordLastMeditate(token, lastMeditate)
    }
}
