/*
 * Shows video comments in a RecyclerView using swipe-layout rows. Edit and delete taps from each
 * row go to the callbacks given at construction, and the fixed currentTime and sleepFlag go into
 * every bind.
 */
package com.sellatix.meditation.feature.shared.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.sellatix.meditation.R
import com.sellatix.meditation.feature.shared.adapter.viewholder.CommentViewHolder
import com.sellatix.meditation.feature.shared.model.response.comment.VideoComment

class VideoCommentAdapter(
    var commentList: List<VideoComment>,
    private val obEditCLick: (Int) -> Unit,
    private val onDeleteClick: (Int) -> Unit,
    private val currentTime: String,
    var sleepFlag: String
) : RecyclerView.Adapter<CommentViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommentViewHolder {

        return CommentViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.adapter_comment_swipe, parent, false), parent.context,
            { position -> obEditCLick.invoke(position) },
            { position -> onDeleteClick.invoke(position) })
    }

    override fun getItemCount(): Int {
        return commentList.size
    }

    override fun onBindViewHolder(holder: CommentViewHolder, position: Int) {

        val comment = commentList[position]
        with(holder) {
            // Each holder is marked non-recyclable, so RecyclerView does not hand it to another
            // row while it is off screen.
            setIsRecyclable(false)
            bind(comment, currentTime, sleepFlag)
        }
    }
}
