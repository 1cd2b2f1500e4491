package com.sellatix.meditation.feature.shared.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.sellatix.meditation.R
import com.sellatix.meditation.feature.shared.adapter.viewholder.CourseVH
import com.sellatix.meditation.feature.shared.listner.ClickListner
import com.sellatix.meditation.feature.shared.model.response.course.CoursesResponseModel

/**
 * Courses as cards: the Today rail (isFromHome) or the course grid. The list is the caller's own,
 * so rows it adds show after a notify.
 */
class CourseRecyclerAdapter(
    var list: List<CoursesResponseModel>,
    var listener: ClickListner,
    private val isFromHome: Boolean
) : RecyclerView.Adapter<CourseVH>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CourseVH {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.adapter_course, parent, false)
        return CourseVH(view, parent.context, listener, isFromHome)
    }

    override fun onBindViewHolder(holder: CourseVH, position: Int) = holder.bind(list[position])

    override fun getItemCount(): Int = list.size
}
