/*
 * Binds a VideoByGroup into a sub-topic row. The title goes into a left-to-right text view. The
 * image comes either from a local fallback drawable or from the item's URL through ImageLoadUtil.
 * Clicks on the row's container report the holder's adapter position to the shared ClickListner.
 */
package com.sellatix.meditation.feature.shared.adapter.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.bumptech.glide.Glide
import com.sellatix.meditation.R
import com.sellatix.meditation.feature.shared.listner.ClickListner
import com.sellatix.meditation.feature.shared.model.response.discover.VideoByGroup
import com.sellatix.meditation.utils.util.ImageLoadUtil

class SubTopicVH(
    itemView: View, var listener: ClickListner
) : BaseVH(itemView) {


    private val tvRecycleViewSubtopic: TextView = itemView.findViewById(R.id.tvRecycleViewSubtopic)
    private val ivRecyclerViewSubtopic: ImageView =
        itemView.findViewById(R.id.ivRecylerViewSubtopic)
    private val clSubTopic: ConstraintLayout = itemView.findViewById(R.id.clSubTopic)


    init {
        // The listener receives absoluteAdapterPosition, which can be RecyclerView.NO_POSITION
        // when the item has left the adapter before the click is handled.
        clSubTopic.setOnClickListener { listener.onClick(absoluteAdapterPosition) }
    }

    fun bind(subtopic: VideoByGroup) {

        // Only an empty string takes the fallback branch; a null image goes to the URL branch
        // instead.
        if (subtopic.image == "") {
            Glide
                .with(itemView.context)
                .load(R.drawable.unplug)
                .into(ivRecyclerViewSubtopic)

            ImageLoadUtil.loadDefaultCenterCroppedImage(
                itemView.context,
                ivRecyclerViewSubtopic,
                12f
            )
        } else {
            ImageLoadUtil.loadCenterCroppedImageWithRoundCorner(
                itemView.context,
                subtopic.image,
                ivRecyclerViewSubtopic,
                12
            )
        }

        tvRecycleViewSubtopic.textDirection = View.TEXT_DIRECTION_LTR
        tvRecycleViewSubtopic.text = subtopic.title


    }


}
