/*
 * Wraps VideoCommentRepository's calls for posting, editing and deleting comments, and returns
 * each repository Single unchanged. A post is keyed by video id, while an edit or a delete is
 * keyed by comment id. Posting and editing both answer with the video's whole comment list.
 * Deleting answers with a LikeResponse that carries the server's message.
 */
package com.sellatix.meditation.feature.landing.today.comment

import com.sellatix.meditation.feature.shared.model.request.comment.CommentRequest
import com.sellatix.meditation.feature.shared.model.request.comment.CommentUpdate
import com.sellatix.meditation.feature.shared.model.response.comment.VideoComment
import com.sellatix.meditation.feature.shared.model.response.like.LikeResponse
import com.sellatix.meditation.feature.shared.repository.VideoCommentRepository

import io.reactivex.Single

/**
 * A thin pass-through to VideoCommentRepository for posting, editing and deleting comments.
 */
class CommentInteractor {

    fun postComments(token: String, comment: CommentRequest, videoId: Int): Single<List<VideoComment>> =
        VideoCommentRepository.postComments(token, comment, videoId)

    fun updateComment(token: String, comment: CommentUpdate, commentId: Int): Single<List<VideoComment>> =
        VideoCommentRepository.updateComment(token, comment, commentId)

    fun deleteComment(token: String, commentId: Int): Single<LikeResponse> =
        VideoCommentRepository.deleteComment(token, commentId)
}
