/*
 * Shows one of the user's own playlists. The cover is the first video's thumbnail with rounded
 * corners of 12, or a default center-cropped image when the playlist has no videos. Title, video
 * count and a lock icon follow, and taps report the adapter position to the ClickListner.
 */
package com.sellatix.meditation.feature.shared.adapter.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.sellatix.meditation.R
import com.sellatix.meditation.feature.shared.listner.ClickListner
import com.sellatix.meditation.feature.shared.model.response.mylibraryfragment.myplaylist.displayplaylist.DisplayPlaylistResponse
import com.sellatix.meditation.utils.util.ImageLoadUtil

class MyPlayListVH(itemView: View,var listener: ClickListner):BaseVH(itemView) {
    private val ivPlaylistImage:ImageView=itemView.findViewById(R.id.ivPlaylistImage)
    private val tvPlayListImageName:TextView= itemView.findViewById(R.id.tvPlayListImageName)
    private val tvPlaylistVideoNumber:TextView= itemView.findViewById(R.id.tvPlaylistVideoNumber)
    private val imvLockedMyPlaylist:ImageView= itemView.findViewById(R.id.imvLockedMyPlaylist)

    init {
        itemView.setOnClickListener { listener.onClick(absoluteAdapterPosition) }
    }

    fun bind(playList: DisplayPlaylistResponse?){
        // The !! makes a non-null playList with a non-null videosList a precondition; if either is
        // null this throws before anything is drawn.
        if(playList?.videosList?.isEmpty()!!){
            ImageLoadUtil.loadDefaultCenterCroppedImage(itemView.context,ivPlaylistImage,12f)
        }
        else
            ImageLoadUtil.loadCenterCroppedImageWithRoundCorner(itemView.context,
                playList.videosList!![0].thumbnail_url,ivPlaylistImage,12)
        tvPlayListImageName.text=playList.title
        tvPlaylistVideoNumber.text=String.format("${playList.videoCount} Videos")

        if (playList.isLocked){
            imvLockedMyPlaylist.visibility=View.VISIBLE
        }else{
            // INVISIBLE rather than GONE keeps the icon's space reserved, so unlocked rows lay out
            // the same as locked ones.
            imvLockedMyPlaylist.visibility=View.INVISIBLE
        }
    }

}
