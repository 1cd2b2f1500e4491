/*
 * Lists VideoByGroup items through TimeVH rows inflated from adapter_time. Each holder gets the
 * click listener and the isComingFromTopic flag, which picks its look. It sends no change notices,
 * so list edits need a notify from the caller.
 */
package com.sellatix.meditation.feature.shared.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.sellatix.meditation.R
import com.sellatix.meditation.feature.shared.adapter.viewholder.TimeVH
import com.sellatix.meditation.feature.shared.listner.ClickListner
import com.sellatix.meditation.feature.shared.model.response.discover.VideoByGroup

/** Topics or time categories; true shows the home screen's chips, false full-width rows. */
class TopicAndTimeAdapter(
    var list: MutableList<VideoByGroup>,
    private val isComingFromTopic: Boolean,
    var listener: ClickListner
) : RecyclerView.Adapter<TimeVH>() {

    /**
     * The flag is fixed for the whole adapter, so one list cannot mix chips and full-width rows.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TimeVH = TimeVH(
        LayoutInflater.from(parent.context).inflate(R.layout.adapter_time, parent, false),
        parent.context, listener, isComingFromTopic
    )

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: TimeVH, position: Int) = holder.bind(list[position])
}
