package com.sellatix.meditation.feature.landing.today.comment

import com.sellatix.meditation.feature.shared.base.BaseView
import com.sellatix.meditation.feature.shared.model.response.comment.VideoComment

/**
 * The comment screen gets the video's whole comment list back after a post or an edit, or the
 * server's message when the user's subscription does not allow commenting.
 */
interface CommentView : BaseView {
    fun getComments(commentList: List<VideoComment>)

    fun expiredSubscription(message: String)
}
