/*
 * Shows a fixed list of app reviews, one inflated LayoutAppReviewBinding row each. The binding is
 * kept on the holder, so binding a row needs no view lookups.
 */
package com.sellatix.meditation.feature.shared.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.sellatix.meditation.databinding.LayoutAppReviewBinding
import com.sellatix.meditation.feature.shared.model.response.appReview.AppReview

class AppReviewAdapter(private val list: List<AppReview>) : RecyclerView.Adapter<AppReviewAdapter.AppReviewVH>() {

    class AppReviewVH(val binding: LayoutAppReviewBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        AppReviewVH(LayoutAppReviewBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: AppReviewVH, position: Int) {
        val review = list[position]
        // The pairing of fields to views is title into tvxUserName, review into txvMessage and
        // name into txvUserName. The two similar ids are different views.
        holder.binding.tvxUserName.text = review.title
        holder.binding.txvMessage.text = review.review
        holder.binding.txvUserName.text = review.name
    }
}
