/*
 * Lists downloaded videos in swipe-to-reveal rows, followed by one button row. The last position
 * always gets the button view type, whatever that entry holds, and every other position uses the
 * download row layout. A single ViewBinderHelper keeps each swipe layout's open or closed state
 * under a key across binds.
 */
package com.sellatix.meditation.feature.shared.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chauthai.swipereveallayout.ViewBinderHelper
import com.sellatix.meditation.R
import com.sellatix.meditation.feature.shared.adapter.viewholder.BaseVH
import com.sellatix.meditation.feature.shared.adapter.viewholder.OfflineVideoButtonVH
import com.sellatix.meditation.feature.shared.adapter.viewholder.OfflineVideoVH
import com.sellatix.meditation.feature.shared.listner.OfflineClickListner
import com.sellatix.meditation.feature.shared.model.response.offlineVideo.OfflineVideo

class OfflineVideoAdapter(
    var list: List<Any?>,
    var listnerOffline: OfflineClickListner
) : RecyclerView.Adapter<BaseVH>() {

    /**
     * Shared by all rows so it can allow only one open swipe layout at a time.
     */
    val viewBinderHelper = ViewBinderHelper()
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseVH {
        // Only the download layout id builds an OfflineVideoVH; the button type from
        // getItemViewType is a different id, so it lands in the else branch and inflates
        // button_offline_delete_while_internet.
        return when (viewType) {
            R.layout.rvofflline_download -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.rvofflline_download, parent, false)
                OfflineVideoVH(view, listnerOffline)
            }
            else -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.button_offline_delete_while_internet, parent, false)
                OfflineVideoButtonVH(view, listnerOffline)
            }
        }
    }

    override fun onBindViewHolder(holder: BaseVH, position: Int) {
        // Entries that are not OfflineVideo are left unbound, and so is the button holder.
        if (list[position] is OfflineVideo) {
            val data = list[position] as OfflineVideo
            if (holder is OfflineVideoVH) {
                viewBinderHelper.setOpenOnlyOne(true)
                // The key is the title's string form, so rows with equal titles, or with no video
                // or title (both give "null"), share one swipe state.
                viewBinderHelper.bind(holder.swipeRevealLayoutOffline, data.video?.title.toString())
                // Closing on every bind makes a rebound row start closed.
                viewBinderHelper.closeLayout(data.video?.title.toString())
                holder.bind(data)
            }
        }

    }

    override fun getItemCount(): Int = list.size

    override fun getItemViewType(position: Int): Int {
        return when (position) {
            // With a single entry, position 0 is the button row.
            list.size - 1 -> {
                R.layout.buttonoffline
            }

            else -> {
                R.layout.rvofflline_download
            }
        }

    }
}
