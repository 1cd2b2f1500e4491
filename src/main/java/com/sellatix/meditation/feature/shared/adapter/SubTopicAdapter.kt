/*
 * Lists the video groups of a topic, one recyclerview_item_subtopic row each, bound by SubTopicVH
 * with the listener. The mutable list belongs to the caller, and both the count and bind read it
 * live.
 */
package com.sellatix.meditation.feature.shared.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.sellatix.meditation.R
import com.sellatix.meditation.feature.shared.adapter.viewholder.SubTopicVH
import com.sellatix.meditation.feature.shared.listner.ClickListner
import com.sellatix.meditation.feature.shared.model.response.discover.VideoByGroup

class SubTopicAdapter(var list: MutableList<VideoByGroup>, var listener: ClickListner) :
    RecyclerView.Adapter<SubTopicVH>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubTopicVH = SubTopicVH(
        LayoutInflater.from(parent.context)
            .inflate(R.layout.recyclerview_item_subtopic, parent, false), listener
    )

    override fun getItemCount(): Int = list.size

    /**
     * Each group object is passed whole, and the holder decides what shows inside the row.
     */
    override fun onBindViewHolder(holder: SubTopicVH, position: Int) = holder.bind(list[position])
}
