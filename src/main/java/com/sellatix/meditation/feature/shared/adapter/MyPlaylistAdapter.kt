/*
 * Shows the user's playlists and an offline downloads row in one RecyclerView. getItemViewType
 * uses a layout resource id as the view type, onCreateViewHolder inflates that layout and builds
 * the matching holder with the shared ClickListner, and onBindViewHolder either lets the offline
 * holder bind itself or passes the playlist response to MyPlayListVH.
 */
package com.sellatix.meditation.feature.shared.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.sellatix.meditation.R
import com.sellatix.meditation.feature.shared.adapter.viewholder.BaseVH
import com.sellatix.meditation.feature.shared.adapter.viewholder.MyPlayListVH
import com.sellatix.meditation.feature.shared.adapter.viewholder.OfflineVideoDownloadPlaylistVH
import com.sellatix.meditation.feature.shared.listner.ClickListner
import com.sellatix.meditation.feature.shared.model.response.mylibraryfragment.myplaylist.displayplaylist.DisplayPlaylistResponse

class MyPlaylistAdapter(
    var list: List<Any>,
    var context: Context,
    var listner: ClickListner
) : RecyclerView.Adapter<BaseVH>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseVH {
        // Any view type other than the main playlist layout falls through to the offline row.
        return when (viewType) {
            R.layout.recyclerview_item_main_playlist -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.recyclerview_item_main_playlist, parent, false)
                MyPlayListVH(view, listner)
            }
            else -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.offline_video_layout, parent, false)
                OfflineVideoDownloadPlaylistVH(view, listner)
            }
        }
    }

    override fun onBindViewHolder(holder: BaseVH, position: Int) {
        val response: DisplayPlaylistResponse
        // The offline row takes no data from the list, so its String entry is never read here.
        if (holder is OfflineVideoDownloadPlaylistVH) {
            holder.bindOffline()
        } else {
            // Every entry that is not a String must be a DisplayPlaylistResponse, or this cast
            // throws ClassCastException.
            response = list[position] as DisplayPlaylistResponse
            if (holder is MyPlayListVH) {
                holder.bind(response)
            }
        }
    }

    override fun getItemCount(): Int = list.size

    override fun getItemViewType(position: Int): Int {
        return when (list[position]) {
            // String entries mark the offline downloads row
            is String -> R.layout.offline_video_layout
            else -> R.layout.recyclerview_item_main_playlist
        }
    }

}
