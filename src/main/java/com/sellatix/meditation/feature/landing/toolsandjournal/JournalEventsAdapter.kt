/*
 * Shows a list of event strings in a RecyclerView, one text row per item, and passes a tapped
 * row's string to onClick. The holder is an inner class, so its click listener reads the adapter's
 * current events list when the tap happens. Changing events sends no notify call, so the caller
 * must send one.
 */
package com.sellatix.meditation.feature.landing.toolsandjournal

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.sellatix.meditation.databinding.Example3EventItemViewBinding
import com.sellatix.meditation.utils.extensions.getLayoutInflater

class JournalEventsAdapter(val onClick: (event: String) -> Unit) :
    RecyclerView.Adapter<JournalEventsAdapter.JournalEventsViewHolder>() {

    var events: MutableList<String> = mutableListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): JournalEventsViewHolder {
        val binding =
            Example3EventItemViewBinding.inflate(parent.context.getLayoutInflater(), parent, false)
        return JournalEventsViewHolder(binding)
    }

    override fun onBindViewHolder(viewHolder: JournalEventsViewHolder, position: Int) {
        viewHolder.bind(events[position])
    }

    override fun getItemCount(): Int = events.size

    inner class JournalEventsViewHolder(private val binding: Example3EventItemViewBinding) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            itemView.setOnClickListener {
                // The position is read when the tap happens rather than when the row was bound, so
                // a row that has moved still maps to its current item.
                onClick(events[absoluteAdapterPosition])
            }
        }

        fun bind(event: String) = with(binding) {
            itemEventText.setText(event)
        }
    }
}
