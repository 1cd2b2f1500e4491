package com.sellatix.meditation.feature.shared.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.sellatix.meditation.R
import com.sellatix.meditation.feature.shared.adapter.viewholder.ReminderVH
import com.sellatix.meditation.feature.shared.listner.ClickListner
import com.sellatix.meditation.feature.shared.listner.DeleteClickLisnter
import com.sellatix.meditation.feature.shared.listner.SwitchClickListner
import com.sellatix.meditation.feature.shared.model.request.Reminder

/**
 * The saved daily reminders, one adapter_reminder row each: a tap edits, the switch turns the
 * reminder on or off, and the swiped-open delete removes it.
 */
class ReminderAdapter(
    private val list: MutableList<Reminder>,
    private val listener: ClickListner,
    private val switchClickListener: SwitchClickListner,
    private val deleteListener: DeleteClickLisnter,
) : RecyclerView.Adapter<ReminderVH>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ReminderVH(
        LayoutInflater.from(parent.context).inflate(R.layout.adapter_reminder, parent, false),
        listener, switchClickListener, deleteListener
    )

    override fun onBindViewHolder(holder: ReminderVH, position: Int) = holder.bind(list[position])

    override fun getItemCount() = list.size
}
