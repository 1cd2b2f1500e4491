/*
 * Lists videos in a RecyclerView, drawing the first row as a header and the rest as ordinary video
 * rows, with both holder kinds given the click listener and sleep flag. Before binding,
 * onBindViewHolder changes the lock flags on the Video objects themselves. Those changes stay in
 * the list passed in.
 */
package com.sellatix.meditation.feature.shared.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.sellatix.meditation.R
import com.sellatix.meditation.feature.shared.adapter.viewholder.BaseVH
import com.sellatix.meditation.feature.shared.adapter.viewholder.TopicsOrTimeVideoHeaderVH
import com.sellatix.meditation.feature.shared.adapter.viewholder.TopicsOrTimeVideoVH
import com.sellatix.meditation.feature.shared.listner.ClickListner
import com.sellatix.meditation.feature.shared.model.response.discover.Video

class TopicsOrTimeVideoAdapter(
    var videoList: List<Video>,
    var listner: ClickListner,
    var sleepFlag: Boolean?,
    var fromTimeOrTopic: String?
) : RecyclerView.Adapter<BaseVH>() {

    /**
     * View type code used only for position 0.
     */
    var header = 1111

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseVH {
        return when (viewType) {
            header -> {
                TopicsOrTimeVideoHeaderVH(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.adapter_video_header, parent, false), parent.context,
                    listner, sleepFlag
                )
            }
            else -> {
                TopicsOrTimeVideoVH(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.adapter_video, parent, false), parent.context, listner,
                    sleepFlag
                )
            }
        }
    }

    override fun getItemCount(): Int {
        return videoList.size
    }

    override fun onBindViewHolder(holder: BaseVH, position: Int) {

        // On topic screens the item at position 1 is bound as unlocked and not free, replacing
        // whatever the data said.
        if (fromTimeOrTopic == "topic" && position == 1) {
            videoList[position].isLocked = false
            videoList[position].isFree = false
        }

        val video = videoList[position]

        // A free video is never shown locked: isFree true with isLocked true binds as unlocked.
        if (video.isFree == true) {
            video.isLocked = false
        }

        when (holder) {
            is TopicsOrTimeVideoHeaderVH -> {
                holder.bind(video)
            }
            is TopicsOrTimeVideoVH -> {
                holder.bind(video)
            }
        }
    }

    override fun getItemViewType(position: Int): Int {

        return if (position == 0) {
            header
        } else {
            // Every other row uses its own index as its view type, so a holder is reused only for
            // the same position.
            position
        }
    }
}
