/*
 * A playlist row showing how many videos are offline, taken from the global
 * Constants.offlineVideo. A click on its icon reports the current adapter position to the
 * listener.
 */
package com.sellatix.meditation.feature.shared.adapter.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.sellatix.meditation.R
import com.sellatix.meditation.feature.shared.listner.ClickListner
import com.sellatix.meditation.utils.constants.Constants

class OfflineVideoDownloadPlaylistVH( itemView:  View,
                                      var listener: ClickListner

):BaseVH(itemView) {
    private val tvPlaylistOffline: TextView = itemView.findViewById(R.id.tvPlaylistOffline)
    private val ivOffline: ImageView = itemView.findViewById(R.id.ivOffline)
    init {
        ivOffline.setOnClickListener {

            listener.onClick(absoluteAdapterPosition)
        }
    }
    fun bindOffline(){
        // The count is read only when bindOffline runs, so a later change shows up only after the
        // row is rebound. With a count of 3, the text becomes "3 Videos " with a trailing space.
        tvPlaylistOffline.text = String.format(Constants.offlineVideo.toString()+" Videos ")


    }
}
