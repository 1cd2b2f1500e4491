/*
 * Binds a VideoByGroup into a time row that holds two layouts in one view: a chip for the home
 * screen and a full-width entry elsewhere. The isFromHome flag, fixed at construction, picks which
 * layout is visible. Clicks report the adapter position to ClickListner.
 */
package com.sellatix.meditation.feature.shared.adapter.viewholder

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.LinearLayoutCompat

import com.sellatix.meditation.R
import com.sellatix.meditation.feature.shared.listner.ClickListner
import com.sellatix.meditation.feature.shared.model.response.discover.VideoByGroup
import com.sellatix.meditation.utils.extensions.makeGone
import com.sellatix.meditation.utils.extensions.makeVisible
import com.sellatix.meditation.utils.util.ImageLoadUtil

class TimeVH(
    itemView: View,
    var context: Context,
    private var listener: ClickListner,
    private val isFromHome: Boolean
) :
    BaseVH(itemView) {

    private var txvTitle: TextView = itemView.findViewById(R.id.txvTitle)
    private var txvTopicTitle: TextView = itemView.findViewById(R.id.txtTopicTitle)
    private var lnlFullWidthList: LinearLayoutCompat = itemView.findViewById(R.id.lnlFullWidth)
    private var rllTopicChip: RelativeLayout = itemView.findViewById(R.id.rllTopicChip)
    private var imvTime: ImageView = itemView.findViewById(R.id.imvTime)

    init {
        itemView.setOnClickListener { listener.onClick(absoluteAdapterPosition) }
    }

    fun bind(time: VideoByGroup) {

        // Both branches set both layouts, so a recycled view always shows exactly one of them.
        if (isFromHome) {
            rllTopicChip.makeVisible()
            lnlFullWidthList.makeGone()
        } else {
            rllTopicChip.makeGone()
            lnlFullWidthList.makeVisible()
        }
        txvTitle.text = time.title
        // Both layouts' text views get the same title, so whichever layout is visible shows it.
        txvTopicTitle.text = time.title
        ImageLoadUtil.loadCenterCroppedImageWithRoundCorner(context, time.image, imvTime, 40)

    }
}
