/*
 * Renders a course's lessons through CourseDetailsVH. The holder receives each lesson together
 * with its position, so the row's index reaches it with the data. list and listener are public
 * vars, and assigning a new list needs a notify call before the view refreshes.
 */
package com.sellatix.meditation.feature.shared.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.sellatix.meditation.R
import com.sellatix.meditation.feature.shared.adapter.viewholder.CourseDetailsVH
import com.sellatix.meditation.feature.shared.listner.ClickListner
import com.sellatix.meditation.feature.shared.model.response.coursedetails.VideoList

/**
 * The lessons of a course, one a day in list order.
 */
class CourseDetailsAdapter(
    var list: List<VideoList>,
    var listener: ClickListner
) : RecyclerView.Adapter<CourseDetailsVH>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CourseDetailsVH {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.adapter_course_details, parent, false)
        // The listener is read when a holder is created. If it is reassigned later, only holders
        // created afterwards see the new one.
        return CourseDetailsVH(view, listener)
    }

    override fun onBindViewHolder(holder: CourseDetailsVH, position: Int) = holder.bind(list[position], position)

    override fun getItemCount(): Int = list.size
}
