/*
 * Shows Teacher items in a RecyclerView: each row is inflated from adapter_teachers and bound by
 * TeacherVH, which also receives the click listener. The adapter sends no change notices itself,
 * so whoever edits or replaces the public list must call notify.
 */
package com.sellatix.meditation.feature.shared.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.sellatix.meditation.R
import com.sellatix.meditation.feature.shared.adapter.viewholder.TeacherVH
import com.sellatix.meditation.feature.shared.listner.ClickListner
import com.sellatix.meditation.feature.shared.model.response.discover.Teacher

class TeachersAdapter(var list: MutableList<Teacher>, var listener: ClickListner) :
    RecyclerView.Adapter<TeacherVH>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TeacherVH = TeacherVH(
        LayoutInflater.from(parent.context).inflate(R.layout.adapter_teachers, parent, false),
        parent.context, listener
    )

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: TeacherVH, position: Int) = holder.bind(list[position])
}
