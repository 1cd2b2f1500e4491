/*
 * Binds a liked-playlist card with its thumbnail, title, video count and lock icon. Card taps go
 * to the ClickListner as the adapter position, read at tap time.
 */
package com.sellatix.meditation.feature.shared.adapter.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView

import com.bumptech.glide.Glide
import com.sellatix.meditation.R
import com.sellatix.meditation.feature.shared.listner.ClickListner
import com.sellatix.meditation.feature.shared.model.response.mylibrarylike.PlaylistLikeResponse
import com.sellatix.meditation.utils.extensions.loadImage

class ProfileLikePlaylistVH(itemView: View, var listener: ClickListner) : BaseVH(itemView) {
    private val ivLikePlaylistImages = itemView.findViewById<ImageView>(R.id.ivLikeVideosImages)
    private val tvLikedPlaylistName = itemView.findViewById<TextView>(R.id.tvLikedVideoName)
    private val tvLikedPlaylistLength = itemView.findViewById<TextView>(R.id.tvLikedVideoLength)
    private val cardView = itemView.findViewById<CardView>(R.id.cardView)

    init {
        cardView.setOnClickListener {
            listener.onClick(absoluteAdapterPosition)


        }
    }

    fun bind(playlist: PlaylistLikeResponse?) {
        // playlist must be non-null here, or the !! throws.
        if (!playlist!!.equals("")) {
            // Kotlin's nullable equals treats a null thumb as unequal to "", so only an exactly
            // empty thumb falls back to the unplug drawable. A null thumb is still passed to
            // loadImage.
            if (!playlist.playlist?.thumb.equals("")) {
                ivLikePlaylistImages.loadImage(playlist.playlist?.thumb)
            } else {
                Glide.with(ivLikePlaylistImages.context).load(R.drawable.unplug)
                    .into(ivLikePlaylistImages)
            }

            tvLikedPlaylistName.text = playlist.playlist?.title
            // A null playlist or videoCount prints as "null videos".
            tvLikedPlaylistLength.text = "${playlist.playlist?.videoCount} videos"
            // Visibility is set in both branches, so a recycled card never keeps the previous
            // item's lock state.
            if (playlist.isLocked) {
                itemView.findViewById<ImageView>(R.id.imvLockedProfileLikeVideo).visibility =
                    View.VISIBLE

            } else {
                itemView.findViewById<ImageView>(R.id.imvLockedProfileLikeVideo).visibility =
                    View.GONE
            }
        }


    }

}
