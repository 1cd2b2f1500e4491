/*
 * Shows a list of discover videos with the same featured video row layout and CourseListViewHolder
 * as the course list. The click callback, VIP and subscription flags and token are handed to every
 * holder at creation. Each bind passes the holder the Video at that position together with the
 * position.
 */
package com.sellatix.meditation.feature.shared.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.sellatix.meditation.R
import com.sellatix.meditation.feature.shared.adapter.viewholder.CourseListViewHolder
import com.sellatix.meditation.feature.shared.model.response.discover.Video

class ForYouAdapter(
    var videoDetailById: List<Video>,
    private val onMessageClicked: (Int) -> Unit,
    val isVip: Boolean?,
    val isActiveSubscription: Boolean?,
    val token: String
) :
    RecyclerView.Adapter<CourseListViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CourseListViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.adapter_featured_video_list, parent, false)

        return CourseListViewHolder(
            view,
            parent.context,
            onMessageClicked,
            isVip,
            isActiveSubscription,
            token
        )
    }

    override fun getItemCount(): Int = videoDetailById.size

    override fun onBindViewHolder(holder: CourseListViewHolder, position: Int) {
        val lesson = videoDetailById[position]
        // Non-recyclable holders mean a row's bound state cannot carry over to another video.
        holder.setIsRecyclable(false)
        holder.bind(lesson, position)
    }
}
