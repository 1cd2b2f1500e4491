/*
 * Binds search results of any type to SearchVH rows, all inflated from adapter_video. The holder
 * alone decides how each kind of result is shown, using the context it is given.
 */
package com.sellatix.meditation.feature.shared.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.sellatix.meditation.R
import com.sellatix.meditation.feature.shared.adapter.viewholder.SearchVH
import com.sellatix.meditation.feature.shared.listner.ClickListner

/** Search results: teachers, videos and topics in one list. */
class SearchAdapter(var list: MutableList<Any>, var listener: ClickListner) :
    RecyclerView.Adapter<SearchVH>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchVH = SearchVH(
        LayoutInflater.from(parent.context).inflate(R.layout.adapter_video, parent, false),
        parent.context, listener
    )

    override fun getItemCount(): Int = list.size

    /**
     * The index stays within the list because getItemCount reads the same list, provided the
     * caller notifies after changing it.
     */
    override fun onBindViewHolder(holder: SearchVH, position: Int) = holder.bind(list[position])
}
