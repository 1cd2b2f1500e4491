/*
 * Binds a playlist row and reports taps on its add/remove button by adapter position. The init
 * block subscribes once per holder to throttled button clicks and gives the subscription to the
 * shared CompositeDisposable, whose owner disposes it. bind then fills the title, video count,
 * status message and button icon for each item. The icon depends on whether videoId is among the
 * playlist's videos.
 */
package com.sellatix.meditation.feature.shared.adapter.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.jakewharton.rxbinding3.view.clicks
import com.sellatix.meditation.R
import com.sellatix.meditation.feature.shared.model.response.playlist.PlaylistModel
import com.sellatix.meditation.utils.constants.StringConstants
import com.sellatix.meditation.utils.extensions.throttle

import io.reactivex.disposables.CompositeDisposable

class PlaylistViewHolder(itemView: View,var compositeDisposable: CompositeDisposable?,val onMessageClicked:(Int)->Unit) : BaseVH(itemView) {
    private val txvTitle:TextView = itemView.findViewById(R.id.txvTitle)
    private val txvVideoCount:TextView = itemView.findViewById(R.id.txvVideoCount)
    private val txvMessage:TextView = itemView.findViewById(R.id.txvMessage)
    private val imvPlaylistButton:ImageView = itemView.findViewById(R.id.imvPlaylistButton)
    init {
        // If throttle() yields null, no click handling is attached and nothing is added to the
        // disposable. A null compositeDisposable also leaves the subscription unowned.
        imvPlaylistButton.clicks().throttle()?.subscribe {
           // The position is read at tap time, not bind time, so it follows the item after moves.
           onMessageClicked.invoke(absoluteAdapterPosition)
        }?.let { disposable ->
            compositeDisposable?.add(disposable)
        }
    }
    fun bind(data:Any,videoId:Int?) {
        if (data is PlaylistModel) {
            txvTitle.text = data.title
            // A null list shows "0 Videos" and one video shows "1 Video". Sizes 0 and 5 both fall
            // to else, giving "0 Videos" and "5 Videos".
            when (data.videos?.size) {
                null -> {
                    txvVideoCount.text = "0 Videos"
                }
                1-> {
                    txvVideoCount.text = "${data.videos?.size} Video"
                }
                else -> {
                    txvVideoCount.text = "${data.videos?.size} Videos"
                }
            }
            // Any other value leaves txvMessage as it was.
            if (data.addedOrRemoved=="added"){
                txvMessage.text="Added!"
            }else if (data.addedOrRemoved=="removed"){
                txvMessage.text="Removed!"
            }
            // In "myplaylist" mode the button is hidden and the icon logic below is skipped.
            if (StringConstants.check=="myplaylist"){
                imvPlaylistButton.visibility=View.GONE
                return
            }
            // Show the remove icon once the playlist is found to contain the video
            imvPlaylistButton.setImageDrawable(null)
            imvPlaylistButton.setImageResource(R.drawable.ic_add)
            for(i in data.videos ?: return){
                // Each pass resets the icon to add, so the icon ends as remove only if videoId
                // matches. An empty or missing list leaves the icon as add.
                imvPlaylistButton.setImageDrawable(null)
                imvPlaylistButton.setImageResource(R.drawable.ic_add)
                if (i.id==videoId){
                    imvPlaylistButton.setImageDrawable(null)
                    imvPlaylistButton.setImageResource(R.drawable.ic_remove)
                    break
                }
            }
        }

    }
}
