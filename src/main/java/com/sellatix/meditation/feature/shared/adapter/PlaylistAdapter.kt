/*
 * Shows playlists in a RecyclerView. Each PlaylistViewHolder gets the caller's CompositeDisposable
 * and click callback, and every item is bound together with the current videoId.
 */
package com.sellatix.meditation.feature.shared.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.sellatix.meditation.R
import com.sellatix.meditation.feature.shared.adapter.viewholder.PlaylistViewHolder
import com.sellatix.meditation.feature.shared.model.response.playlist.PlaylistModel
import io.reactivex.disposables.CompositeDisposable

class PlaylistAdapter(
    var playlistList: List<PlaylistModel>,
    var videoId: Int?,
    var compositeDisposable: CompositeDisposable?,
    private val onMessageClicked: (Int) -> Unit
) :
    RecyclerView.Adapter<PlaylistViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlaylistViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.adapter_playlist, parent, false)

        return PlaylistViewHolder(view, compositeDisposable, onMessageClicked)
    }


    override fun getItemCount() = playlistList.size

    override fun onBindViewHolder(holder: PlaylistViewHolder, position: Int) {
        val item = playlistList[position]
        // Kept out of the recycled pool so state set by bind is not reused for another item.
        holder.setIsRecyclable(false)
        holder.bind(item, videoId)
    }


}
