/*
 * Shows a teacher's videos in adapter_video rows, the same layout SearchAdapter inflates. Rows are
 * bound by TeacherDetailVH with the parent's context and the listener.
 */
package com.sellatix.meditation.feature.shared.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.sellatix.meditation.R
import com.sellatix.meditation.feature.shared.adapter.viewholder.TeacherDetailVH
import com.sellatix.meditation.feature.shared.listner.ClickListner
import com.sellatix.meditation.feature.shared.model.response.discover.Video

/** A teacher's videos. */
class TeacherDetailAdapter(var list: MutableList<Video>, var listener: ClickListner) :
    RecyclerView.Adapter<TeacherDetailVH>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TeacherDetailVH =
        TeacherDetailVH(
            LayoutInflater.from(parent.context).inflate(R.layout.adapter_video, parent, false),
            parent.context, listener
        )

    override fun getItemCount(): Int = list.size

    /**
     * The list is read live, so after changing it the caller must notify to keep the count and
     * bind in step.
     */
    override fun onBindViewHolder(holder: TeacherDetailVH, position: Int) =
        holder.bind(list[position])
}
