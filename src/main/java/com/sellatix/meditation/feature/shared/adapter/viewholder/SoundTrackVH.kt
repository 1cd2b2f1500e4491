/*
 * Shows one sound track name, in black when selected and gray otherwise, and reports taps by
 * adapter position.
 */
package com.sellatix.meditation.feature.shared.adapter.viewholder

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.sellatix.meditation.R
import com.sellatix.meditation.feature.shared.listner.ClickListner
import com.sellatix.meditation.feature.shared.model.response.tool.SoundTrack

class SoundTrackVH(itemView: View, var listener: ClickListner):RecyclerView.ViewHolder(itemView) {
    var txvTitle:TextView=itemView.findViewById(R.id.txvTitle)
    init {
        itemView.setOnClickListener{
            listener.onClick(absoluteAdapterPosition)
        }
    }
     fun bind(track: SoundTrack) {
        // Both branches set a color, so a recycled row does not keep the previous track's
        // selection color.
        if(track.isSelected){
            txvTitle.setTextColor(itemView.context.getColor(R.color.black))
        }else{
            txvTitle.setTextColor(itemView.context.getColor(R.color.gray))
        }
         txvTitle.text=track.name
    }
}
