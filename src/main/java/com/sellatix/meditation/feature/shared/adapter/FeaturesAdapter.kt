/*
 * Shows the paywall's FeatureItem lines, each as an icon and a text taken from resource ids. The
 * view binding is held by the holder.
 */
package com.sellatix.meditation.feature.shared.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.sellatix.meditation.databinding.LayoutFeatureItemBinding
import com.sellatix.meditation.feature.paywall.FeatureItem

class FeaturesAdapter(private val list: List<FeatureItem>) : RecyclerView.Adapter<FeaturesAdapter.FeatureVH>() {

    class FeatureVH(val binding: LayoutFeatureItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        FeatureVH(LayoutFeatureItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: FeatureVH, position: Int) {
        holder.binding.imvIcon.setImageResource(list[position].icon)
        // setText with an Int loads a string resource. description must therefore be a @StringRes
        // id, not a number meant to be printed.
        holder.binding.txvDescription.setText(list[position].description)
    }
}
