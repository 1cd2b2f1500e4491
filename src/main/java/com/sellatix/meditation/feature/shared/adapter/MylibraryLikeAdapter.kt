/*
 * Holds a mixed list of liked items typed as Any and leaves every type check to MyLibraryLikeVH.
 * Every row uses the playlistlike_items layout, and the adapter declares a single view type.
 */
package com.sellatix.meditation.feature.shared.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.sellatix.meditation.R
import com.sellatix.meditation.feature.shared.adapter.viewholder.MyLibraryLikeVH
import com.sellatix.meditation.feature.shared.listner.ClickListner

/**
 * Liked playlists and liked videos in one grid; MyLibraryLikeVH tells them apart.
 */
class MylibraryLikeAdapter(
    var list: MutableList<Any>,
    var listener: ClickListner
) : RecyclerView.Adapter<MyLibraryLikeVH>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyLibraryLikeVH {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.playlistlike_items, parent, false)
        return MyLibraryLikeVH(view, parent.context, listener)
    }

    /**
     * Whatever object sits at the position goes to the holder unchanged, so a new kind of item
     * needs handling in MyLibraryLikeVH.
     */
    override fun onBindViewHolder(holder: MyLibraryLikeVH, position: Int) = holder.bind(list[position])

    override fun getItemCount(): Int = list.size
}
