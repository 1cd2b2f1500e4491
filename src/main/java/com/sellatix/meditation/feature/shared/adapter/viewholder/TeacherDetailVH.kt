/*
 * Fills a teacher's video row from a Video: title, formatted duration, rounded thumbnail, a "new"
 * tag and a lock icon. Clicking the row reports its adapter position to ClickListner.
 */
package com.sellatix.meditation.feature.shared.adapter.viewholder

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.sellatix.meditation.R
import com.sellatix.meditation.feature.shared.listner.ClickListner
import com.sellatix.meditation.feature.shared.model.response.discover.Video
import com.sellatix.meditation.utils.util.GlobalUtils
import com.sellatix.meditation.utils.util.ImageLoadUtil

class TeacherDetailVH(
    itemView: View, var context: Context, var listener: ClickListner,

    ) : BaseVH(itemView) {


    var txvTitle: TextView = itemView.findViewById(R.id.txvTitle)
    var imvVideo: ImageView = itemView.findViewById(R.id.imvVideo)
    private var txvSubTitle: TextView = itemView.findViewById(R.id.txvSubTitle)
    private var imvLock: ImageView = itemView.findViewById(R.id.imvLock)

    init {
        itemView.setOnClickListener { listener.onClick(absoluteAdapterPosition) }
    }

    fun bind(video: Video) {
        // The title colour is set on every bind, overwriting whatever colour the recycled view
        // held before.
        txvTitle.setTextColor(context.getColor(R.color.background_light_text))
        // A null duration leaves the subtitle empty.
        txvSubTitle.text = video.duration?.let { GlobalUtils.convertmilliscondInMin(it) } ?: ""

        //common to show video thumbnail if it's locked or not ...
        ImageLoadUtil.loadCenterCroppedImageWithRoundCorner(
            context,
            video.thumbnailUrl,
            imvVideo,
            40
        )


        // The comparison is exact and case-sensitive, so only the label "new" shows the tag, and
        // any other value, including null, hides it. The tag view is looked up on each bind rather
        // than held in a field like the other views.
        if (video.videoLabel == "new") {
            itemView.findViewById<TextView>(R.id.tvNewTag).visibility = View.VISIBLE
        } else {
            itemView.findViewById<TextView>(R.id.tvNewTag).visibility = View.GONE
        }
        // Both branches set the same title; the lock flag changes only the lock icon's visibility.
        if (video.isLocked) {
            imvLock.visibility = View.VISIBLE
            txvTitle.text = video.title
        } else {
            imvLock.visibility = View.GONE
            txvTitle.text = video.title
        }
    }
}
