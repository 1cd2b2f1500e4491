/*
 * Binds UserReview cards through UserReviewVW. Each holder gets this adapter, heightListener and
 * the review list, so holders can compare card heights and report the tallest. Binding uses the
 * constructor's context, not the parent's.
 */
package com.sellatix.meditation.feature.shared.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.sellatix.meditation.R
import com.sellatix.meditation.feature.shared.adapter.viewholder.UserReviewVW
import com.sellatix.meditation.feature.shared.model.response.userReview.UserReview

/**
 * User review cards. The holders measure their cards and keep the tallest height here, so the list
 * can be sized to it through heightListener.
 */
class UserReviewAdapter(
    var context: Context,
    list: List<UserReview>,
    var heightListener: (Int) -> Unit,
) : RecyclerView.Adapter<UserReviewVW>() {
    /**
     * A copy of the given list, so later changes to the caller's list do not reach the adapter.
     */
    private val userReviewList: MutableList<UserReview> = list.toMutableList()
    /**
     * Height bookkeeping that this class only holds; the holders read and write it through their
     * adapter reference.
     */
    var highestHeight: Int = 0
    var hasFoundLargeHeight: Boolean = false
    val highestHeightList: MutableList<Int> = ArrayList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UserReviewVW {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.layout_user_review, parent, false)
        return UserReviewVW(view, context, this, heightListener, userReviewList)
    }

    override fun getItemCount(): Int = userReviewList.size

    override fun onBindViewHolder(holder: UserReviewVW, position: Int) {
        holder.bind(context, userReviewList[position])
    }
}
