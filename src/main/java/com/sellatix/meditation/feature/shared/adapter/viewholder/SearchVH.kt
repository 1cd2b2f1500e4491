/*
 * Binds one search result row of any of three kinds (Video, Teacher or Topics) and picks the
 * title, subtitle, image loader and lock icon for each kind. Row taps are reported to the
 * ClickListner by adapter position. Images load through ImageLoadUtil using the context passed to
 * the constructor.
 */
package com.sellatix.meditation.feature.shared.adapter.viewholder

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.sellatix.meditation.R
import com.sellatix.meditation.feature.shared.listner.ClickListner
import com.sellatix.meditation.feature.shared.model.response.discover.Teacher
import com.sellatix.meditation.feature.shared.model.response.discover.Topics
import com.sellatix.meditation.feature.shared.model.response.discover.Video
import com.sellatix.meditation.utils.util.GlobalUtils
import com.sellatix.meditation.utils.util.ImageLoadUtil

class SearchVH(itemView: View,var context: Context, var listener: ClickListner) : BaseVH(itemView) {
    private val txvTitle:TextView = itemView.findViewById(R.id.txvTitle)
    private val imvVideo:ImageView = itemView.findViewById(R.id.imvVideo)
    private val txvSubTitle:TextView = itemView.findViewById(R.id.txvSubTitle)
    private val imvLock:ImageView = itemView.findViewById(R.id.imvLock)
    init {
        itemView.setOnClickListener {
            listener.onClick(absoluteAdapterPosition)
        }
    }
    /**
     * Data of any other type leaves every view as it was.
     */
    fun bind(data:Any) {
        if (data is Video) {
            val teacherName = data.teacher?.name?:""
            val divider = if(teacherName.isNotEmpty()) ", " else ""
            // A missing teacher name drops the comma and shows only the duration, and a null
            // duration counts as 0.
            txvSubTitle.text = "$teacherName$divider${GlobalUtils.convertmilliscondInMin(data.duration?:0.0f)}"
            ImageLoadUtil.loadCenterCroppedImageWithRoundCorner(
                context,
                data.thumbnailUrl,
                imvVideo,
                60
            )
            // Only the lock icon differs between the branches; the title is set the same way in
            // both.
            if (data.isLocked) {
                imvLock.visibility = View.VISIBLE
                txvTitle.text = data.title
            } else {
                imvLock.visibility = View.GONE
                txvTitle.text = data.title
            }
        }else if(data is Teacher){
            // Teachers and topics never show the lock, which also hides any lock left over from a
            // recycled video row.
            imvLock.visibility= View.GONE
            txvTitle.text = data.name
            ImageLoadUtil.loadBitmapImageForSearch(
                context,
                imvVideo,
                data.image_thumbnail
            )
            // Teachers get a fixed subtitle from resources, while topics use their own
            // description.
            txvSubTitle.text=context.getString(R.string.txtTeacher)
        }else if(data is Topics){
            imvLock.visibility= View.GONE
            txvTitle.text = data.title
            ImageLoadUtil.loadBitmapImageForSearch(
                context,
                imvVideo,
                data.image
            )
            txvSubTitle.text=data.description
        }


    }


}
