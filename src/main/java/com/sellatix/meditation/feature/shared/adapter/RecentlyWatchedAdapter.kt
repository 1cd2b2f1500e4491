/*
 * Lists recently watched items in adapter_recently_watched rows bound by RecentlyWatchedVH with
 * the listener. list and listener are public vars, so a screen can swap either one, but holders
 * already created keep the listener they were given.
 */
package com.sellatix.meditation.feature.shared.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.sellatix.meditation.R
import com.sellatix.meditation.feature.shared.adapter.viewholder.RecentlyWatchedVH
import com.sellatix.meditation.feature.shared.listner.ClickListner
import com.sellatix.meditation.feature.shared.model.response.mylibraryfragment.recentlywatched.RecentlyWatchedResponse

class RecentlyWatchedAdapter(
    var list: MutableList<RecentlyWatchedResponse>,
    var listener: ClickListner
) : RecyclerView.Adapter<RecentlyWatchedVH>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecentlyWatchedVH =
        RecentlyWatchedVH(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.adapter_recently_watched, parent, false), listener
        )

    override fun getItemCount(): Int = list.size

    /**
     * Binding is a direct position lookup, and the holder gets the item but not its index.
     */
    override fun onBindViewHolder(holder: RecentlyWatchedVH, position: Int) =
        holder.bind(list[position])
}
