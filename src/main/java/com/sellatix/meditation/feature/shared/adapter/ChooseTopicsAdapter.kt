/*
 * Lists onboarding topics. Each row is inflated from adapter_choose_topics and handed to
 * ChooseTopicsVH with the parent's context and the listener, and the holder does all of the
 * binding. The list is the caller's own mutable list, held by reference, so the caller has to
 * notify after changing it.
 */
package com.sellatix.meditation.feature.shared.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.sellatix.meditation.R
import com.sellatix.meditation.feature.shared.adapter.viewholder.ChooseTopicsVH
import com.sellatix.meditation.feature.shared.listner.ClickListner
import com.sellatix.meditation.feature.shared.model.response.discover.Topics

class ChooseTopicsAdapter(
    private val list: MutableList<Topics>,
    private val listener: ClickListner,
) : RecyclerView.Adapter<ChooseTopicsVH>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChooseTopicsVH {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.adapter_choose_topics, parent, false)
        // Every holder receives the same listener instance given to the adapter.
        return ChooseTopicsVH(view, parent.context, listener)
    }

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: ChooseTopicsVH, position: Int) {
        holder.bind(list[position])
    }
}
