/*
 * Single-choice list of strings, shown in GoalCalenderVH rows. selectedPosition, where -1 means
 * nothing is chosen, is the only state. A tap first moves the selection and redraws the affected
 * rows, then tells the ClickListner.
 */
package com.sellatix.meditation.feature.shared.adapter.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.sellatix.meditation.R
import com.sellatix.meditation.feature.shared.listner.ClickListner

class GoalOrCalenderEventAdapter(
    var list: Array<String>, var listner: ClickListner, private var selectedPosition: Int = -1
) : RecyclerView.Adapter<GoalCalenderVH>() {

    fun getSelectedPosition(): Int {
        return selectedPosition
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GoalCalenderVH {
        return GoalCalenderVH(
            LayoutInflater.from(parent.context).inflate(
                R.layout.adapter_sound_track, parent, false
            )
        ) { position ->

            setSelectedPosition(position)

            // The selection is updated before listner.onClick runs, so the listener can call
            // getSelectedPosition and get the tapped row.
            listner.onClick(position)
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: GoalCalenderVH, position: Int) {
        holder.bind(list[position], position == selectedPosition)
    }

    fun setSelectedPosition(position: Int) {

        // Only the old and new rows are redrawn: moving from 2 to 5 rebinds rows 2 and 5. A
        // negative position clears the selection without redrawing any new row.
        val previousPosition = selectedPosition
        selectedPosition = position

        if (previousPosition >= 0)
            notifyItemChanged(previousPosition)


        if (position >= 0)
            notifyItemChanged(selectedPosition)

    }

}
