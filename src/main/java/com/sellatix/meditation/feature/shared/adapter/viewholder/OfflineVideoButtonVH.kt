/*
 * A row holding a single button, whose click reports the current adapter position to
 * OfflineClickListner.viewClick. The click is wired once in init, and bind sets nothing.
 */
package com.sellatix.meditation.feature.shared.adapter.viewholder

import android.view.View
import android.widget.Button
import com.sellatix.meditation.R
import com.sellatix.meditation.feature.shared.listner.OfflineClickListner

class OfflineVideoButtonVH( itemView: View,
                          var listener: OfflineClickListner

):BaseVH(itemView) {

    private  val btnDeleteOfflineVideo:Button= itemView.findViewById(R.id.btnDeleteOfflineVideo1)
    init {
        btnDeleteOfflineVideo.setOnClickListener {
            listener.viewClick(absoluteAdapterPosition)
        }

    }
    fun bind(){

    }
}
