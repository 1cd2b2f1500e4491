/*
 * Inflates each track row with a view binding but hands SoundTrackVH only the root view and the
 * listener, so the holder does its own view lookups. Tracks are bound by position, and the index
 * does not reach the holder.
 */
package com.sellatix.meditation.feature.shared.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.sellatix.meditation.databinding.AdapterSoundTrackBinding
import com.sellatix.meditation.feature.shared.adapter.viewholder.SoundTrackVH
import com.sellatix.meditation.feature.shared.listner.ClickListner
import com.sellatix.meditation.feature.shared.model.response.tool.SoundTrack

/**
 * The timer's track list. The list is the caller's own; the caller notifies after changing it.
 */
class SoundTrackAdapter(
    private val tracks: MutableList<SoundTrack>,
    private val listener: ClickListner
) : RecyclerView.Adapter<SoundTrackVH>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SoundTrackVH {
        val binding = AdapterSoundTrackBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // Only binding.root is kept in the holder; the binding object is not stored after
        // inflation.
        return SoundTrackVH(binding.root, listener)
    }

    override fun getItemCount(): Int = tracks.size

    override fun onBindViewHolder(holder: SoundTrackVH, position: Int) {
        // The holder gets the track at this position of the caller's list as it stands at bind
        // time.
        holder.bind(tracks[position])
    }
}
