/*
 * Lists habit tracker titles and creates a HabitTrackerTitleVH per row, passing it the click
 * callback and the adapter's current CompositeDisposable. The disposable is created when the
 * adapter attaches to a RecyclerView and disposed when it detaches, so subscriptions held in it by
 * holders made while attached end together on detach. Binding hands each holder the title at its
 * position, which may be null.
 */
package com.sellatix.meditation.feature.shared.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.sellatix.meditation.databinding.AdapterHabitTrackerTitleBinding
import com.sellatix.meditation.feature.shared.adapter.viewholder.HabitTrackerTitleVH
import com.sellatix.meditation.feature.shared.model.response.habitTracker.HabitTrackerTitle
import io.reactivex.disposables.CompositeDisposable

class HabitTrackerTitleAdapter(
    private val habitTrackerTitles: List<HabitTrackerTitle>?,
    private val onHabitTrackerTitleClick: (HabitTrackerTitle?) -> Unit
) : RecyclerView.Adapter<HabitTrackerTitleVH>() {

    /**
     * Stays null until attachment; each holder keeps the instance that was current when it was
     * created, not any later one.
     */
    private var compositeDisposable: CompositeDisposable? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HabitTrackerTitleVH {
        return HabitTrackerTitleVH(
            AdapterHabitTrackerTitleBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ),
            onHabitTrackerTitleClick,
            compositeDisposable
        )
    }

    override fun getItemCount(): Int {
        // A null title list is shown as empty rather than failing.
        return habitTrackerTitles?.size ?: 0
    }

    override fun onBindViewHolder(holder: HabitTrackerTitleVH, position: Int) {
        holder.bind(habitTrackerTitles?.get(position))
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        compositeDisposable = CompositeDisposable()
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        compositeDisposable?.dispose()
    }

}
