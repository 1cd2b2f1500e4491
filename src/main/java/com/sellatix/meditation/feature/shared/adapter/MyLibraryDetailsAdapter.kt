/*
 * Binds playlist videos to MyLibraryDetailVH rows. A ViewBinderHelper tracks each row's swipe
 * state by video id, so a recycled holder opens or closes to match the video it now shows.
 */
package com.sellatix.meditation.feature.shared.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chauthai.swipereveallayout.ViewBinderHelper
import com.sellatix.meditation.R
import com.sellatix.meditation.feature.shared.adapter.viewholder.MyLibraryDetailVH
import com.sellatix.meditation.feature.shared.listner.MyLibraryDetailsClickListner
import com.sellatix.meditation.feature.shared.model.response.coursedetails.VideoList

/**
 * The videos of a user's playlist; a row swiped open reveals its delete button. One row is open at
 * a time.
 */
class MyLibraryDetailsAdapter(
    var list: MutableList<VideoList?>,
    var listener: MyLibraryDetailsClickListner
) : RecyclerView.Adapter<MyLibraryDetailVH>() {
    /**
     * A single helper per adapter holds the open state of every row. With open-only-one set,
     * opening a row closes any other open row.
     */
    private val viewBinderHelper = ViewBinderHelper().apply { setOpenOnlyOne(true) }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyLibraryDetailVH {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.adapter_my_library_details, parent, false)
        return MyLibraryDetailVH(view, parent.context, listener)
    }

    override fun onBindViewHolder(holder: MyLibraryDetailVH, position: Int) {
        // The helper binds the swipe layout first, keyed by the id as a string. A null entry gives
        // the key "null", so all such rows share one swipe state. Two videos with the same id also
        // share a state.
        viewBinderHelper.bind(holder.swipeRevealLayout, list[position]?.id.toString())
        holder.bind(list[position])
    }

    override fun getItemCount(): Int = list.size
}
