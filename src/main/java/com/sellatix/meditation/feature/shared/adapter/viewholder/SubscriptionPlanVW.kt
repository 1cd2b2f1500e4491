/*
 * Holds the monthly plan row's views. They are found once when the holder is created, so binding
 * code can fill the type, price and access texts and the row container directly.
 */
package com.sellatix.meditation.feature.shared.adapter.viewholder

import android.content.Context
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.sellatix.meditation.R
import com.sellatix.meditation.feature.shared.base.BaseViewHolder

class SubscriptionPlanVW(itemView: View, var context: Context) : BaseViewHolder(itemView) {
    val rllItemView: RelativeLayout = itemView.findViewById(R.id.rllMonthlyItemView)
    val txvSubscriptionType: TextView = itemView.findViewById(R.id.txvMonthlySubscriptionType)
    val txvSubscriptionPrice: TextView = itemView.findViewById(R.id.txvMonthlySubscriptionPrice)
    val txvAccess: TextView = itemView.findViewById(R.id.txvMonthlyAccess)
}
