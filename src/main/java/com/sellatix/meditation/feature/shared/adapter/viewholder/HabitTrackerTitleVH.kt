/*
 * Binds one habit tracker title with a checked or unchecked status marker, and passes throttled
 * taps on the row, with that item, to onHabitTrackerTitleClick.
 */
package com.sellatix.meditation.feature.shared.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.jakewharton.rxbinding3.view.clicks
import com.sellatix.meditation.R
import com.sellatix.meditation.databinding.AdapterHabitTrackerTitleBinding
import com.sellatix.meditation.feature.shared.model.response.habitTracker.HabitTrackerTitle
import com.sellatix.meditation.utils.extensions.throttle
import io.reactivex.disposables.CompositeDisposable

class HabitTrackerTitleVH(
    private val binding: AdapterHabitTrackerTitleBinding,
    private val onHabitTrackerTitleClick: (habitTracker: HabitTrackerTitle?) -> Unit,
    private val compositeDisposable: CompositeDisposable?
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(habitTracker: HabitTrackerTitle?) {
        binding.txvTitle.text = habitTracker?.name
        // A null item or a status that is not true both show the unchecked background.
        binding.viewHabitTrackerStatus.setBackgroundResource(
            if (habitTracker?.status == true) R.drawable.bg_checked_habit_tracker else R.drawable.bg_unchecked_habit_tracker
        )
        // The subscription is added to compositeDisposable when there is one, so it is disposed
        // along with it; with a null compositeDisposable it is not tracked. If throttle returns
        // null, no click handler is attached.
        itemView.clicks().throttle()?.subscribe { onHabitTrackerTitleClick(habitTracker) }
            ?.let { compositeDisposable?.add(it) }
    }
}
