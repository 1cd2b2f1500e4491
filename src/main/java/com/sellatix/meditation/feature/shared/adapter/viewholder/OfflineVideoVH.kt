/*
 * A swipeable row for one offline video. The click targets are wired once in init and report the
 * row's current adapter position to OfflineClickListner: the delete area calls deleteClick, the
 * thumbnail calls viewClick, and both the download icon and the progress bar call downloadClick.
 * bind loads the thumbnail, sets progress bar and download icon visibility from the item's flags,
 * then fills the title, teacher and duration. swipeRevealLayoutOffline is the only view reference
 * left public and mutable.
 */
package com.sellatix.meditation.feature.shared.adapter.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.chauthai.swipereveallayout.SwipeRevealLayout
import com.bumptech.glide.Glide
import com.sellatix.meditation.R
import com.sellatix.meditation.feature.shared.listner.OfflineClickListner
import com.sellatix.meditation.feature.shared.model.response.offlineVideo.OfflineVideo
import com.sellatix.meditation.utils.extensions.loadImage
import com.sellatix.meditation.utils.util.GlobalUtils

class OfflineVideoVH( itemView: View,
                      var listener: OfflineClickListner
          ):BaseVH(itemView){

    private  val imvOfflineDownload: ImageView = itemView.findViewById(R.id.ivOfflineDownload)
    private  val tvOfflineDownloadImageName: TextView = itemView.findViewById(R.id.tvOfflineDownloadImageName)
    private  val tvOfflineDownloadTeacher: TextView = itemView.findViewById(R.id.tvOfflineDownloadTeacher)
    private  val tvOfflineVideoNumber: TextView = itemView.findViewById(R.id.tvOfflineVideoNumber)
    var swipeRevealLayoutOffline: SwipeRevealLayout = itemView.findViewById(R.id.swipeRevealLayoutOffline)
    private  val progressbarOffline: ProgressBar = itemView.findViewById(R.id.progressbarOffline)
    private  val imvDownLoadIcon: ImageView = itemView.findViewById(R.id.ivDownload)
    private  val lnlDelete: LinearLayout = itemView.findViewById(R.id.lnlDelete)
    /**
     * This looks up the same id as imvOfflineDownload, so both fields point at one view: the
     * thumbnail that bind loads is also the view that triggers viewClick.
     */
    private  val ivOfflineDownload: ImageView = itemView.findViewById(R.id.ivOfflineDownload)


    init {
        lnlDelete.setOnClickListener {

            listener.deleteClick(absoluteAdapterPosition)
        }
        ivOfflineDownload.setOnClickListener {

            listener.viewClick(absoluteAdapterPosition)
        }
    // The icon and the progress bar share downloadClick, so a tap during a download reaches the
    // same callback as the icon tap.
    imvDownLoadIcon.setOnClickListener {
        listener.downloadClick(absoluteAdapterPosition)
    }
        progressbarOffline.setOnClickListener {
            listener.downloadClick(absoluteAdapterPosition)
        }
    }

    fun  bind(offline: OfflineVideo){



        if(!offline.equals("")){
            // Only an empty URL shows the unplug drawable. A null URL fails this comparison and
            // goes to loadImage.
            if(offline.video?.thumbnailUrl.equals("")){
                Glide.with(imvOfflineDownload.context)
                    .load(R.drawable.unplug)
                    .into(imvOfflineDownload)
            }else{
                imvOfflineDownload.loadImage(offline.video?.thumbnailUrl)
            }

            // Both flags are applied in both directions because holders are recycled, so a
            // progress bar or icon left visible by a previous item is hidden again.
            if(offline.showProgressBar){
                progressbarOffline.visibility = View.VISIBLE
            }else{
                progressbarOffline.visibility = View.GONE
            }
            if(offline.showDialogIcon){
                imvDownLoadIcon.visibility= View.VISIBLE
            }else{
                imvDownLoadIcon.visibility= View.GONE
            }
        }
        // The text fields are set on every bind, after the image and visibility work. A missing
        // duration leaves the field empty, and a missing teacher shows just "with ".
        tvOfflineDownloadImageName.text = offline.video?.title
        tvOfflineDownloadTeacher.text = "with "+(offline.video?.teacher?.name ?: "")
        tvOfflineVideoNumber.text=offline.video?.duration?.let { GlobalUtils.convertmilliscondInMin(it) }

    }

}
