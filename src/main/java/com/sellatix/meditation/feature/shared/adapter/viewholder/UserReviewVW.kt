/*
 * Binds a user review card, then waits for layout to measure the card and track the tallest card
 * in fields shared on the UserReviewAdapter. A card taller than the running maximum becomes the
 * new maximum and has its width and margins reset by setHighestHeight. Laying out the last
 * position sends the maximum to heightListener. Each bind adds a one-shot layout listener, so
 * every bind measures once.
 */
package com.sellatix.meditation.feature.shared.adapter.viewholder

import android.content.Context
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.sellatix.meditation.R
import com.sellatix.meditation.feature.shared.adapter.UserReviewAdapter
import com.sellatix.meditation.feature.shared.model.response.userReview.UserReview
import com.sellatix.meditation.utils.extensions.dpToPxValue
import com.sellatix.meditation.utils.util.Logger

/**
 * userReviewList is read only for its size, to detect the last position.
 */
class UserReviewVW(itemView: View, var context: Context, val userReviewAdapter: UserReviewAdapter,var heightListener: (height: Int) -> Unit,var userReviewList: MutableList<UserReview>) :
    BaseVH(itemView) {
    var cnlMain: ConstraintLayout = itemView.findViewById(R.id.cnlMain)
    private val txvTitle: TextView = itemView.findViewById(R.id.txvTitle)
    private val txvMessage: TextView = itemView.findViewById(R.id.txvMessage)
    private val txvUserName: TextView = itemView.findViewById(R.id.txvUserName)

    /**
     * The nullable context argument is used only by the log line; setHighestHeight uses the
     * constructor context.
     */
    fun bind(
        context: Context?,
        data: UserReview
    ) {
        txvTitle.text = data.title
        txvMessage.text = data.userMessage
        txvUserName.text = data.userName
        // Once laid out, record the card height and report the tallest one from the last item
        cnlMain.viewTreeObserver.addOnGlobalLayoutListener(
            object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    val cnlHeight = cnlMain.height
                    // The comparison is strict and starts from the adapter's current value. For
                    // example, with a start of 0 and heights 200, 350, 300, the maximum becomes
                    // 200, then 350, and setHighestHeight runs for the first two cards only.
                    if (cnlHeight > userReviewAdapter.highestHeight) {
                        userReviewAdapter.highestHeight = cnlHeight
                        setHighestHeight(cnlHeight)
                    }
                    // The listener fires when the last position is measured, with the running maximum.
                    if (absoluteAdapterPosition == userReviewList.size - 1) {
                        userReviewAdapter.hasFoundLargeHeight = true
                        heightListener.invoke(userReviewAdapter.highestHeight)
                    }
                    // Every measurement is appended, so rebinding the same position adds another
                    // entry.
                    userReviewAdapter.highestHeightList.add(cnlHeight)
                    Logger.d(
                        "cnlHeight",
                        "${cnlHeight/ context?.resources?.displayMetrics?.density!!} & ${cnlHeight.dpToPxValue(
                            context
                        )} & ${userReviewAdapter.highestHeightList.maxOrNull()}"
                    )
                    // Removing itself inside the callback keeps the measurement to the first
                    // layout pass after this bind.
                    cnlMain.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            }
        )
    }

    fun setHighestHeight(cnlHeight: Int) {
        // 304dp becomes pixels through the display density, for example 608 px at a density of
        // 2.0.
        cnlMain.layoutParams.width = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            304f,
            context.resources.displayMetrics
        ).toInt()
        Logger.d("highestHeight", "${cnlHeight} & ${cnlHeight.dpToPxValue(context)}")
        val layoutParams = cnlMain.layoutParams as ViewGroup.MarginLayoutParams
        // setMargins takes raw pixels, so these values are not scaled by density.
        layoutParams.setMargins(40,28,18,0)
        // Reassigning layoutParams makes the view apply the new width and margins.
        cnlMain.layoutParams = layoutParams

    }
}
