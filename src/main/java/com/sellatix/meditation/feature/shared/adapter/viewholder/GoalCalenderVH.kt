/*
 * Shows one title in a selectable list row and reports taps by adapter position. bind styles the
 * selected row with button_color and a bold font, and the other rows with ambient_ssound and a
 * regular font.
 */
package com.sellatix.meditation.feature.shared.adapter.viewholder

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.sellatix.meditation.R

class GoalCalenderVH(
    itemView: View, private val onItemClick: (position: Int) -> Unit
) : RecyclerView.ViewHolder(itemView) {

    private val txvTitle: TextView = itemView.findViewById(R.id.txvTitle)

    init {
        itemView.setOnClickListener {
            val position = absoluteAdapterPosition
            // The position is NO_POSITION while the item is being removed or is not yet laid out,
            // so taps in that state are dropped.
            if (position != RecyclerView.NO_POSITION) {
                onItemClick(position)
            }
        }
    }

    fun bind(title: String, isSelected: Boolean) {
        txvTitle.text = title
        // Both branches set the color and the font, so a recycled row never keeps the selected
        // style.
        if (isSelected) {
            txvTitle.setTextColor(ContextCompat.getColor(itemView.context, R.color.button_color))
            txvTitle.typeface =
                ResourcesCompat.getFont(itemView.context, R.font.sfprobold)
        } else {
            txvTitle.setTextColor(ContextCompat.getColor(itemView.context, R.color.ambient_ssound))
            txvTitle.typeface =
                ResourcesCompat.getFont(itemView.context, R.font.sfproregular)
        }
    }
}
