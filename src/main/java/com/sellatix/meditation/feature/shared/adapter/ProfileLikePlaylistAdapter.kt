/*
 * Adapts a list of liked playlists to ProfileLikePlaylistVH rows. Each holder receives only its
 * view and the listener, with no context, and does its own binding.
 */
package com.sellatix.meditation.feature.shared.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.sellatix.meditation.R
import com.sellatix.meditation.feature.shared.adapter.viewholder.ProfileLikePlaylistVH
import com.sellatix.meditation.feature.shared.listner.ClickListner
import com.sellatix.meditation.feature.shared.model.response.mylibrarylike.PlaylistLikeResponse

/**
 * The liked playlists of the profile's Likes tab, one profilelike_item card each.
 */
class ProfileLikePlaylistAdapter(private val list: List<PlaylistLikeResponse>, private val listener: ClickListner) :
    RecyclerView.Adapter<ProfileLikePlaylistVH>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ProfileLikePlaylistVH(
        LayoutInflater.from(parent.context).inflate(R.layout.profilelike_item, parent, false), listener
    )

    /**
     * The adapter never changes the list itself. New data needs either a new adapter or a change
     * made by the list's owner followed by a notify call.
     */
    override fun onBindViewHolder(holder: ProfileLikePlaylistVH, position: Int) = holder.bind(list[position])

    override fun getItemCount() = list.size
}
