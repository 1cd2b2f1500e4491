/*
 * Shows subscription plans in a RecyclerView, choosing a monthly or yearly card from each plan's
 * type string and filling it with the plan's text fields. getItemViewType turns the type into a
 * view type code. onCreateViewHolder inflates the holder for that code, and onBindViewHolder sends
 * the row to the matching populate method. The only shared state is selectedPosition. Taps go out
 * through the ClickListner, and setSelectedPosition redraws every row so that the chosen card is
 * taller.
 */
package com.sellatix.meditation.feature.shared.adapter

import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.RecyclerView
import com.sellatix.meditation.R
import com.sellatix.meditation.feature.shared.adapter.viewholder.SubscriptionPlanVW
import com.sellatix.meditation.feature.shared.adapter.viewholder.YearlySubscriptionPlanVW
import com.sellatix.meditation.feature.shared.base.BaseViewHolder
import com.sellatix.meditation.feature.shared.listner.ClickListner
import com.sellatix.meditation.feature.shared.model.response.subscriptionPlan.SubscriptionPlan

class SubscriptionPlanAdapter(
    private val subscriptionPlan: List<SubscriptionPlan>,
    var context: Context, var listner: ClickListner
) : RecyclerView.Adapter<BaseViewHolder>() {

    /**
     * Index of the highlighted plan. Positions start at 0, so -1 matches no row and every card
     * starts at the shorter 160dp height.
     */
    private var selectedPosition = -1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // Codes 1000 and 1001 must match getItemViewType. Any other code, including the 0 that
        // getItemViewType returns for an unknown plan type, gets the monthly layout.
        return when (viewType) {
            1000 -> {
                val view = layoutInflater.inflate(R.layout.layout_subscription_plan, parent, false)
                SubscriptionPlanVW(view, context)
            }
            1001 -> {
                val view =
                    layoutInflater.inflate(R.layout.layout_subscription_plan_yearly, parent, false)
                YearlySubscriptionPlanVW(view, context)
            }
            else -> {
                val view = layoutInflater.inflate(R.layout.layout_subscription_plan, parent, false)
                SubscriptionPlanVW(view, context)
            }
        }
    }

    override fun getItemCount(): Int {
        return subscriptionPlan.size
    }

    override fun getItemViewType(position: Int): Int {
        return when (subscriptionPlan[position].type) {
            "monthly" -> {
                1000
            }
            "yearly" -> {
                1001
            }
            else -> {
                // The base adapter returns 0 here, and onBindViewHolder has no branch for 0. Such
                // rows keep the inflated layout's own content and get no click listener.
                super.getItemViewType(position)
            }
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        when (getItemViewType(position)) {
            1000 -> {
                populateMonthlyData(holder, position)
            }
            1001 -> {
                populateYearlyData(holder, position)
            }
        }
    }

    private fun populateMonthlyData(holderBase: BaseViewHolder, position: Int) {

        val subscriptionPlan = subscriptionPlan[position]
        // This cast holds because onCreateViewHolder always builds type 1000 rows as
        // SubscriptionPlanVW.
        val holder = holderBase as SubscriptionPlanVW

        // The width is 116dp in both branches, and only the height changes: 190dp when selected,
        // 160dp otherwise. applyDimension multiplies dp by the screen density and toInt truncates,
        // so at density 2.0 the card is 232 by 380 px when selected and 232 by 320 px otherwise.
        if (selectedPosition == position) {
            // A new LayoutParams object replaces the old one, so margins or weight set in the
            // layout XML for this view are not kept.
            holder.rllItemView.layoutParams = LinearLayoutCompat.LayoutParams(
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    116.0f,
                    context.resources.displayMetrics
                ).toInt(),
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    190.0f,
                    context.resources.displayMetrics
                ).toInt()
            )
        } else {
            holder.rllItemView.layoutParams = LinearLayoutCompat.LayoutParams(
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    116.0f,
                    context.resources.displayMetrics
                ).toInt(),
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    160.0f,
                    context.resources.displayMetrics
                ).toInt()
            )
        }


        holder.apply {
            txvSubscriptionType.text = subscriptionPlan.title
            txvSubscriptionPrice.text = subscriptionPlan.price
            txvAccess.text = subscriptionPlan.access
            // The lambda captures the position at bind time. The plan list is fixed at
            // construction, so the index keeps pointing at the same plan.
            rllItemView.setOnClickListener {
                listner.onClick(position)
            }
        }
    }

    private fun populateYearlyData(holderBase: BaseViewHolder, position: Int) {

        val subscriptionPlan = subscriptionPlan[position]
        // Type 1001 rows are always created as YearlySubscriptionPlanVW, which is what makes this
        // cast hold.
        val holder = holderBase as YearlySubscriptionPlanVW

        if (selectedPosition == position) {
            holder.cllYearlyItemView.layoutParams = LinearLayoutCompat.LayoutParams(
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    116.0f,
                    context.resources.displayMetrics
                ).toInt(),
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    190.0f,
                    context.resources.displayMetrics
                ).toInt()
            )
        } else {
            holder.cllYearlyItemView.layoutParams = LinearLayoutCompat.LayoutParams(
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    116.0f,
                    context.resources.displayMetrics
                ).toInt(),
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    160.0f,
                    context.resources.displayMetrics
                ).toInt()
            )
        }

        holder.apply {
            txvSubscriptionType.text = subscriptionPlan.title
            txvSubscriptionPrice.text = subscriptionPlan.price
            // Yearly cards also show the plan's monthlyPrice and trialPeriod strings as they are.
            txvMonthlyCharge.text = subscriptionPlan.monthlyPrice
            txvFreeTrial.text = subscriptionPlan.trialPeriod
            txvAccess.text = subscriptionPlan.access
            cllYearlyItemView.setOnClickListener {
                listner.onClick(position)
            }
        }
    }

    /**
     * notifyDataSetChanged rebinds every row, so both the old and the new selection are resized.
     * Passing -1 clears the highlight.
     */
    fun setSelectedPosition(position: Int) {
        this.selectedPosition = position
        notifyDataSetChanged()
    }
}
