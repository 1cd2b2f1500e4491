/*
 * Binds a list of liked videos to LikeRecyclerVH holders. Each holder is inflated from
 * profilelike_item with the shared click listener, and each bind passes it the item at its
 * position. The list is held, not copied, so the item count follows the list passed in.
 */
package com.sellatix.meditation.feature.shared.profile.fragment.likesfragment.Adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.sellatix.meditation.R
import com.sellatix.meditation.feature.shared.adapter.viewholder.LikeRecyclerVH
import com.sellatix.meditation.feature.shared.listner.ClickListner
import com.sellatix.meditation.feature.shared.model.response.profile.likefragment.LikeResposneModel

/**
 * The liked videos of the profile's Likes tab, one profilelike_item card each.
 */
class LikeRecyclerAdapter(private val likeList: List<LikeResposneModel>, private val listener: ClickListner) :
    RecyclerView.Adapter<LikeRecyclerVH>() {

    /**
     * attachToRoot is false because RecyclerView adds the view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = LikeRecyclerVH(
        LayoutInflater.from(parent.context).inflate(R.layout.profilelike_item, parent, false), listener
    )

    override fun onBindViewHolder(holder: LikeRecyclerVH, position: Int) = holder.bind(likeList[position])

    override fun getItemCount() = likeList.size
}
