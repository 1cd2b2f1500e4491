/*
 * Holds the yearly plan row's views, found once at creation: the container, the type, price and
 * access texts, and the monthly charge and free trial texts that the monthly row lacks. Its
 * Yearly-prefixed ids keep it apart from SubscriptionPlanVW's.
 */
package com.sellatix.meditation.feature.shared.adapter.viewholder

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.sellatix.meditation.R
import com.sellatix.meditation.feature.shared.base.BaseViewHolder

class YearlySubscriptionPlanVW(itemView: View, var context: Context) : BaseViewHolder(itemView) {
    val cllYearlyItemView: ConstraintLayout = itemView.findViewById(R.id.cllYearlyItemView)
    val txvSubscriptionType: TextView = itemView.findViewById(R.id.txvYearlySubscriptionType)
    val txvSubscriptionPrice: TextView = itemView.findViewById(R.id.txvYearlySubscriptionPrice)
    val txvMonthlyCharge: TextView = itemView.findViewById(R.id.txvMonthlyCharge)
    val txvFreeTrial: TextView = itemView.findViewById(R.id.txvFreeTrial)
    val txvAccess: TextView = itemView.findViewById(R.id.txvYearlyAccess)
}
