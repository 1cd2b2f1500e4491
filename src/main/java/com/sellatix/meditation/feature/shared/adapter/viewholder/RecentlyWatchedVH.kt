/*
 * Binds a recently watched row with its thumbnail, its title and a line of teacher name plus
 * duration. Row taps are reported to the ClickListner by adapter position.
 */
package com.sellatix.meditation.feature.shared.adapter.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.sellatix.meditation.R
import com.sellatix.meditation.feature.shared.listner.ClickListner
import com.sellatix.meditation.feature.shared.model.response.mylibraryfragment.recentlywatched.RecentlyWatchedResponse
import com.sellatix.meditation.utils.extensions.loadImage
import com.sellatix.meditation.utils.util.GlobalUtils

class RecentlyWatchedVH(itemView:View,var listener: ClickListner):BaseVH(itemView) {
    private val ivRecentlyWatched=itemView.findViewById<ImageView>(R.id.ivRecenltlyWatched)
    private val tvWatchedName=itemView.findViewById<TextView>(R.id.tvwtachedName)
    private val tvTeacherName=itemView.findViewById<TextView>(R.id.tvTeacherName)
    private val clRoot=itemView.findViewById<ConstraintLayout>(R.id.clRoot)
    init {
        clRoot.setOnClickListener {
            listener.onClick(absoluteAdapterPosition)
        }
    }
    fun bind(watchedList: RecentlyWatchedResponse?){

        // watchedList must be non-null, or the !! throws.
        if (!watchedList!!.equals("")){
            // An empty thumbnail URL skips loading. A null URL is unequal to "" and is still
            // passed to loadImage.
            if(!watchedList.thumbnail_url.equals("")){
                ivRecentlyWatched.loadImage(watchedList.thumbnail_url)
            }
            tvWatchedName.text=watchedList.title
            val teacherNAme = watchedList.teacher?.name?:""
            // The comma appears only when there is a teacher name: name X gives "X, " before the
            // duration, and a missing name gives the duration alone. A null duration is formatted
            // as 0.
            val divider = if(teacherNAme.isNotEmpty()) ", " else ""
            tvTeacherName.text="$teacherNAme$divider${GlobalUtils.convertmilliscondInMin(watchedList.duration?:0.0f)}"
        }
    }



}
