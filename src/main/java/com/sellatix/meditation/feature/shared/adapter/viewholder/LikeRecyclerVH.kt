/*
 * Binds one liked-video row of a RecyclerView: the view lookups run once when the holder is
 * created, and bind fills the thumbnail, title, formatted duration and lock badge from a
 * LikeResposneModel each time the row is reused. Taps on the card go to the ClickListner as the
 * holder's adapter position, so the listener maps that index back to its own list.
 */
package com.sellatix.meditation.feature.shared.adapter.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView

import com.sellatix.meditation.R
import com.sellatix.meditation.feature.shared.listner.ClickListner
import com.sellatix.meditation.feature.shared.model.response.profile.likefragment.LikeResposneModel
import com.sellatix.meditation.utils.extensions.loadImage
import com.sellatix.meditation.utils.util.GlobalUtils

class LikeRecyclerVH(itemView: View,var listener: ClickListner):BaseVH(itemView) {

    private val ivLikeVideosImages:ImageView= itemView.findViewById(R.id.ivLikeVideosImages)
    private val tvLikedVideoName:TextView= itemView.findViewById(R.id.tvLikedVideoName)
    private val tvLikedVideoLength:TextView= itemView.findViewById(R.id.tvLikedVideoLength)
    private val cardView:CardView= itemView.findViewById(R.id.cardView)
    private var imvLockedProfileLikeVideo:ImageView= itemView.findViewById(R.id.imvLockedProfileLikeVideo)


    init {

        // The position is read when the tap happens rather than captured at bind time, so it stays
        // correct after items move; it can be RecyclerView.NO_POSITION while the row is being
        // removed.
        cardView.setOnClickListener {
            listener.onClick(absoluteAdapterPosition)
        }
    }

    fun bind(likeVideo: LikeResposneModel){
        if (!likeVideo.equals("")){
            // A null URL also passes this check and is handed to loadImage; only an exactly empty
            // string skips loading and leaves whatever image the view already shows.
            if (!likeVideo.video?.thumbnail_url.equals("")){
                loadImage(ivLikeVideosImages,likeVideo.video?.thumbnail_url)
            }
            tvLikedVideoName.text=likeVideo.video?.title
            // When video or duration is null the let yields null and the text is cleared, so a
            // recycled row does not keep the previous duration.
            tvLikedVideoLength.text=likeVideo.video?.duration?.let { GlobalUtils.convertmilliscondInMin(it) }
            // Both branches set visibility because a recycled holder keeps the state the previous
            // item left.
            if (likeVideo.isLocked){
                imvLockedProfileLikeVideo.visibility=View.VISIBLE
            }else{
                imvLockedProfileLikeVideo.visibility=View.GONE
            }
        }


    }
}
