/*
 * Lists downloaded videos with one button row at the end. getItemViewType returns a layout
 * resource id, and onCreateViewHolder reuses that id as the view type to pick the layout and the
 * holder. Both holders share listnerOffline.
 */
package com.sellatix.meditation.feature.shared.adapter.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.sellatix.meditation.R
import com.sellatix.meditation.feature.shared.listner.ClickListner
import com.sellatix.meditation.feature.shared.model.response.offlineVideo.OfflineVideo

class OfflineDisplayVideoAdapter(

    var list: MutableList<Any?>,
    var listnerOffline: ClickListner
) : RecyclerView.Adapter<BaseVH>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseVH {
        // Any view type other than the download row layout falls through to the button layout, so
        // only the two ids from getItemViewType are expected here.
        if (viewType == R.layout.rvofflline_download) {
            val inflater = LayoutInflater.from(parent.context)
            val view = inflater.inflate(R.layout.rvofflline_download, parent, false);
            return OfflineDisplayVideoVH(view,listnerOffline);
        }else{
            val inflater = LayoutInflater.from(parent.context)
            val view = inflater.inflate(R.layout.buttonoffline, parent, false);
            return OfflineDisplayButtonVH(view,listnerOffline);
        }
    }

    override fun onBindViewHolder(holder: BaseVH, position: Int) {
        // Items that are not OfflineVideo are left unbound, except the button row, which binds
        // without an item and hides its button while offline.
        when (val item = list[position]) {
            is OfflineVideo -> when (holder) {
                is OfflineDisplayVideoVH -> holder.bind(item)
                is OfflineDisplayButtonVH -> holder.bind()
            }
            else -> if (holder is OfflineDisplayButtonVH) holder.bind()
        }

    }
    override fun getItemCount() = list.size

    // The last row is the button row.
    override fun getItemViewType(position: Int): Int {

        // With four items, positions 0 to 2 get the download row and position 3 the button row, so
        // the last list entry is never shown as a video. With an empty list, no position equals -1
        // and nothing is drawn.
        return if (position == list.size-1) {
            R.layout.buttonoffline
        } else {
            R.layout.rvofflline_download
        }
    }


}
