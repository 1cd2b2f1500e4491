/*
 * Binds a reminder row inside a swipe-to-reveal layout and routes three taps to separate listeners
 * by adapter position: the row, the on/off switch and the revealed delete area. bind only shows
 * the time, the switch state and the info text.
 */
package com.sellatix.meditation.feature.shared.adapter.viewholder

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView

import com.chauthai.swipereveallayout.SwipeRevealLayout
import com.sellatix.meditation.R
import com.sellatix.meditation.feature.shared.listner.ClickListner
import com.sellatix.meditation.feature.shared.listner.DeleteClickLisnter
import com.sellatix.meditation.feature.shared.listner.SwitchClickListner
import com.sellatix.meditation.feature.shared.model.request.Reminder

class ReminderVH(
    itemView: View,
    listener: ClickListner,
    switchClickListener: SwitchClickListner,
    deleteListener: DeleteClickLisnter,
) : RecyclerView.ViewHolder(itemView) {
    private val txvTime = itemView.findViewById<TextView>(R.id.txvTime)
    private val savedTimed = itemView.findViewById<SwitchCompat>(R.id.savedTimed)
    private val rootLayout = itemView.findViewById<SwipeRevealLayout>(R.id.rootLayout)
    private val lnlReminder = itemView.findViewById<LinearLayout>(R.id.lnlReminder)
    private val tvAboutRemainder = itemView.findViewById<TextView>(R.id.tvAboutRemeinder)
    private val lnlDelete = itemView.findViewById<LinearLayout>(R.id.lnlDelete)
    init {
        lnlReminder.setOnClickListener {
            listener.onClick(absoluteAdapterPosition)
        }

        // This is a click listener, not a checked-change listener, so setting isChecked in bind
        // never calls switchClickListener.
        savedTimed.setOnClickListener {
            switchClickListener.onClick(absoluteAdapterPosition)
        }

        lnlDelete.setOnClickListener {
            // The row is closed with animation before the delete callback runs, so it is not left
            // swiped open.
            rootLayout.close(true)
            deleteListener.onClick(absoluteAdapterPosition)
        }

    }

    fun bind(reminder: Reminder) {
        // Hour and minute are zero-padded to two digits: hour 7, minute 5 and amPm "PM" give
        // "07:05 PM".
        txvTime.text="${String.format("%02d:%02d",reminder.hour,reminder.minute)} ${reminder.amPm}"
        savedTimed.isChecked=reminder.isOn
        tvAboutRemainder.text=reminder.info

    }
}
