/*
 * Binds one topic into a list row by setting its title, loading its image through ImageLoadUtil
 * with a placeholder, and showing a number badge only while the topic is selected. A tap anywhere
 * on the row is passed to the ClickListner as the row's adapter position.
 */
package com.sellatix.meditation.feature.shared.adapter.viewholder

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.sellatix.meditation.R
import com.sellatix.meditation.feature.shared.listner.ClickListner
import com.sellatix.meditation.feature.shared.model.response.discover.Topics
import com.sellatix.meditation.utils.util.ImageLoadUtil

class ChooseTopicsVH(
    itemView: View,
    var context: Context,
    var listener: ClickListner
) : BaseVH(itemView) {
    private val imvTopics: ImageView = itemView.findViewById(R.id.imvTopics)
    private val txvTitle: TextView = itemView.findViewById(R.id.txvTitle)
    private val rltNumber: RelativeLayout = itemView.findViewById(R.id.rltNumber)
    private val txtNumber: TextView = itemView.findViewById(R.id.txtNumber)

    init {
        // The position is read when the tap happens, so a recycled holder reports the row it
        // currently shows; RecyclerView returns NO_POSITION (-1) while the row is being removed.
        itemView.setOnClickListener {
            listener.onClick(absoluteAdapterPosition)
        }
    }

    fun bind(topic: Topics) {
        txvTitle.setText(topic.title)
        ImageLoadUtil.loadImageWithPlaceholderView(
            context,
            topic.image,
            imvTopics
        )

        if (topic.selected) {
            rltNumber.visibility = View.VISIBLE
        } else {
            rltNumber.visibility = View.GONE
        }

        // The selection number is written even when the badge is hidden.
        txtNumber.text = topic.selectedNumber.toString()
    }
}
