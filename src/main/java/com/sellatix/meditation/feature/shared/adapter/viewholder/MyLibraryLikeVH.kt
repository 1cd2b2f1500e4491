/*
 * Binds one cell of a liked-items list that mixes two models. bind takes Any and branches on its
 * runtime type, filling the same image, title, length and lock views from either a
 * PlaylistLikeResponse or a LikeResposneModel. An argument of any other type leaves the views as a
 * recycled holder last set them. Taps on the whole item view reach the ClickListner as the adapter
 * position.
 */
package com.sellatix.meditation.feature.shared.adapter.viewholder

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.sellatix.meditation.R
import com.sellatix.meditation.feature.shared.listner.ClickListner
import com.sellatix.meditation.feature.shared.model.response.mylibrarylike.PlaylistLikeResponse
import com.sellatix.meditation.feature.shared.model.response.profile.likefragment.LikeResposneModel
import com.sellatix.meditation.utils.extensions.loadImage
import com.sellatix.meditation.utils.util.GlobalUtils

class MyLibraryLikeVH(itemView: View, var context: Context, var listener: ClickListner) :
    BaseVH(itemView) {
    private val ivLikePlaylist: ImageView = itemView.findViewById(R.id.ivLikePlaylist)
    private val tvLikePlayList: TextView = itemView.findViewById(R.id.tvLikePlayList)
    private val tvLikeLengthPlaylist: TextView = itemView.findViewById(R.id.tvLikeLengthPlaylist)
    private val imvLockPlayListLike: ImageView = itemView.findViewById(R.id.imvLockPlaylistLike)
    /**
     * Fallback drawable shown when a liked item's thumbnail string is empty.
     */
    private val defaultSingleVideo = R.drawable.unplug


    init {
        itemView.setOnClickListener {
            listener.onClick(absoluteAdapterPosition)
        }
    }


    fun bind(list: Any) {
        if (list is PlaylistLikeResponse) {
            if (!list.equals("")) {
                // Playlist thumbnails are loaded directly with Glide, resized to 500x300, with
                // default_image shown while loading and on failure; a null thumb also takes this
                // path because only an empty string fails the check.
                if (!list.playlist?.thumb.equals("")) {
                    Glide.with(ivLikePlaylist.context)
                        .load(list.playlist?.thumb)
                        .override(500, 300)
                        .placeholder(R.drawable.default_image)
                        .error(R.drawable.default_image)
                        .into(ivLikePlaylist)
                } else {
                    // This request uses the constructor Context, while the other Glide calls here
                    // use the ImageView's own context.
                    Glide.with(context)
                        .load(defaultSingleVideo)
                        .into(ivLikePlaylist)
                }

                tvLikePlayList.text = list.playlist?.title
                // videoCount is inserted as is, so 3 gives "3 Videos" and a missing playlist gives
                // "null Videos".
                tvLikeLengthPlaylist.text = "${list.playlist?.videoCount} Videos"


                if (list.isLocked) imvLockPlayListLike.visibility = View.VISIBLE
                else imvLockPlayListLike.visibility = View.GONE
            }
        } else if (list is LikeResposneModel) {
            if (!list.equals("")) {
                // Single videos go through the shared loadImage extension rather than the sized
                // Glide request used for playlists.
                if (!list?.video?.thumbnail_url.equals("")) {
                    loadImage(ivLikePlaylist, list?.video?.thumbnail_url)
                }else{
                    Glide.with(ivLikePlaylist.context)
                        .load(defaultSingleVideo)
                        .into(ivLikePlaylist)
                }

                tvLikePlayList.text = list.video?.title
                // A missing video or duration falls back to 0f, so convertmilliscondInMin always
                // gets a value here, unlike LikeRecyclerVH where the text is cleared.
                tvLikeLengthPlaylist.text =
                    GlobalUtils.convertmilliscondInMin(list.video?.duration ?: 0f)

                if (list.isLocked) imvLockPlayListLike.visibility = View.VISIBLE
                else imvLockPlayListLike.visibility = View.GONE
            }

        }


    }
}
