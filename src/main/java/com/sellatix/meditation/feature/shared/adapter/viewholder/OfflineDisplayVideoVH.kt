/*
 * Binds an OfflineVideo into a card row, or hides the row, depending on a shared flag array in
 * VideoPosition indexed by adapter position. The click listener is set once in init and reports
 * the position read at click time. Because holders are recycled, bind sets visibility in both
 * branches, so a row hidden for one position is shown again when reused for another.
 */
package com.sellatix.meditation.feature.shared.adapter.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.bumptech.glide.Glide
import com.sellatix.meditation.R
import com.sellatix.meditation.feature.shared.listner.ClickListner
import com.sellatix.meditation.feature.shared.model.response.offlineVideo.OfflineVideo
import com.sellatix.meditation.utils.extensions.loadImage
import com.sellatix.meditation.utils.util.GlobalUtils
import com.sellatix.meditation.utils.util.VideoPosition

class OfflineDisplayVideoVH( itemView: View,
                           var listener: ClickListner

) :BaseVH(itemView){

    private  val imvOfflineDownload: ImageView = itemView.findViewById(R.id.ivOfflineDownload)
    private  val tvOfflineDownloadImageName: TextView = itemView.findViewById(R.id.tvOfflineDownloadImageName)
    private  val tvOfflineDownloadTeacher: TextView = itemView.findViewById(R.id.tvOfflineDownloadTeacher)
    private  val tvOfflineVideoNumber: TextView = itemView.findViewById(R.id.tvOfflineVideoNumber)
    private  val cvOfflineDownload: CardView = itemView.findViewById(R.id.cvOfflineDownload)
    private  val offlineView: View = itemView.findViewById(R.id.offlineView)

    init {
        imvOfflineDownload.setOnClickListener {
            // absoluteAdapterPosition is read when the tap happens, not when the holder is built,
            // so the listener gets the row's current position. RecyclerView gives NO_POSITION (-1)
            // if the holder is no longer bound.
            listener.onClick(absoluteAdapterPosition)

        }
    }
    fun bind(offline: OfflineVideo){
        // The flag array must have an entry for every adapter position this holder can be bound
        // to, or this lookup fails.
        if (VideoPosition.videoExistPosition[absoluteAdapterPosition]){
            cvOfflineDownload.visibility = View.VISIBLE
            tvOfflineVideoNumber.visibility = View.VISIBLE
            offlineView.visibility = View.VISIBLE



            if(!offline.equals("")){
                // Only an empty URL shows the unplug drawable. A null URL makes this comparison
                // false, so null is passed on to loadImage.
                if(offline.video?.thumbnailUrl.equals("")){
                    Glide.with(imvOfflineDownload.context)
                        .load(R.drawable.unplug)
                        .into(imvOfflineDownload)
                }else{
                    imvOfflineDownload.loadImage(offline.video?.thumbnailUrl)
                }


            }

            tvOfflineDownloadImageName.text = offline.video?.title
            // A missing teacher or name still shows "with " followed by nothing.
            tvOfflineDownloadTeacher.text ="with "+ (offline.video?.teacher?.name ?: "")
            // If duration is null, the text is set to null and the TextView shows nothing.
            tvOfflineVideoNumber.text=offline.video?.duration?.let { GlobalUtils.convertmilliscondInMin(it) }
        }else{
            // Only visibility changes here. The title and teacher text keep whatever an earlier
            // bind wrote.
            cvOfflineDownload.visibility = View.GONE
            tvOfflineVideoNumber.visibility=View.GONE
            offlineView.visibility=View.GONE
        }



    }


}
