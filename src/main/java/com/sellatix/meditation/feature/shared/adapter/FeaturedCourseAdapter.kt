/*
 * Shows course videos in a RecyclerView, inflating each row from the featured video layout. Each
 * row gets a CourseListViewHolder built with the click callback, the VIP and subscription flags
 * and the token. Binding of the row's model and position is left to that holder.
 */
package com.sellatix.meditation.feature.shared.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.sellatix.meditation.R
import com.sellatix.meditation.feature.shared.adapter.viewholder.CourseListViewHolder
import com.sellatix.meditation.feature.shared.model.response.course.CoursesVideoModel

class FeaturedCourseAdapter(
    var courseVideoList: List<CoursesVideoModel>,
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

    override fun getItemCount(): Int = courseVideoList.size


    override fun onBindViewHolder(holder: CourseListViewHolder, position: Int) {
        val lesson = courseVideoList[position]
        // Keeps the holder out of the recycled pool, so state set by bind is never reused for
        // another row, at the cost of inflating new rows while scrolling.
        holder.setIsRecyclable(false)
        holder.bind(lesson, position)
    }

}
