/*
 * Renders a header video card from a Video: a headline, a title, a teacher line, a formatted
 * duration, a rounded thumbnail and one of two play icons chosen by lock state. A nullable
 * sleepFlag, set at construction, switches the card to a dark background with a white title.
 * Clicking the card reports its adapter position to ClickListner.
 */
package com.sellatix.meditation.feature.shared.adapter.viewholder

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.sellatix.meditation.R
import com.sellatix.meditation.feature.shared.listner.ClickListner
import com.sellatix.meditation.feature.shared.model.response.discover.Video
import com.sellatix.meditation.utils.util.GlobalUtils
import com.sellatix.meditation.utils.util.ImageLoadUtil

class TopicsOrTimeVideoHeaderVH(
    itemView: View,
    var context: Context,
    private var listener: ClickListner,
    private val sleepFlag: Boolean?,
) :
    BaseVH(itemView) {

    var txvTitle: TextView = itemView.findViewById(R.id.txvTitle)
    var txvName: TextView = itemView.findViewById(R.id.txvName)
    var imvVideo: ImageView = itemView.findViewById(R.id.imvVideo)
    private var txvDuration: TextView = itemView.findViewById(R.id.txvDuration)
    private var txvMeditationTitle: TextView = itemView.findViewById(R.id.txvMeditationTitle)
    var imvPlay: ImageView = itemView.findViewById(R.id.imvPlay)
    private var imvPlay1: ImageView = itemView.findViewById(R.id.imvPlay1)
    private var rllHeader: RelativeLayout = itemView.findViewById(R.id.rllHeader)
    private var viewHeaderTopic: View = itemView.findViewById(R.id.viewHeaderTopic)

    init {
        itemView.setOnClickListener { listener.onClick(absoluteAdapterPosition) }
    }

    @SuppressLint("SetTextI18n")
    fun bind(video: Video) {
        // The headline uses featureTitle and falls back to title only when featureTitle is null,
        // so an empty featureTitle is still shown.
        if (video.featureTitle != null) txvMeditationTitle.text = video.featureTitle
        else
            txvMeditationTitle.text = video.title

        txvTitle.text = video.title
        // A missing teacher still keeps the prefix, so the text becomes "with " with nothing after
        // it.
        txvName.text = "with " + (video.teacher?.name ?: "")
        // A null duration is formatted as 0f rather than left blank.
        txvDuration.text = GlobalUtils.convertmilliscondInMin(video.duration ?: 0f)

        //common to show video thumbnail if it's locked or not ...
        ImageLoadUtil.loadCenterCroppedImageWithRoundCorner(
            context,
            video.thumbnailUrl,
            imvVideo,
            20
        )

        // Exactly one of the two play icons is visible after each bind: imvPlay when the video is
        // locked and imvPlay1 when it is not.
        if (video.isLocked) {
            imvPlay.visibility = View.VISIBLE
            imvPlay1.visibility = View.GONE
        } else {
            imvPlay.visibility = View.GONE
            imvPlay1.visibility = View.VISIBLE
        }

        // Only true applies the dark colours; false and null both leave the colours unchanged
        // here.
        if (sleepFlag == true) {
            rllHeader.setBackgroundColor(
                ContextCompat.getColor(
                    context,
                    R.color.topic_cardview_background_dark
                )
            )
            viewHeaderTopic.setBackgroundColor(
                ContextCompat.getColor(
                    context,
                    R.color.topic_cardview_background_dark
                )
            )
            txvTitle.setTextColor(context.getColor(R.color.white))

        }
    }
}
