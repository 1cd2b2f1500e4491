/*
 * Shows a teacher's name and thumbnail in a clickable row, loading the thumbnail as a bitmap
 * through Glide into a custom target. The holder remembers the last URL it loaded and the pending
 * request. Rebinding with the same URL skips the reload, while a new URL first blanks the image
 * and cancels the earlier request.
 */
package com.sellatix.meditation.feature.shared.adapter.viewholder

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.sellatix.meditation.R
import com.sellatix.meditation.feature.shared.listner.ClickListner
import com.sellatix.meditation.feature.shared.model.response.discover.Teacher

class TeacherVH(
    itemView: View, var context: Context, var listener: ClickListner,
) : BaseVH(itemView) {

    var imvTeachers: ImageView = itemView.findViewById(R.id.imvTeachers)
    var txvName: TextView = itemView.findViewById(R.id.txvName)
    /**
     * Starts null, so a first bind whose thumbnail is also null matches it and starts no load.
     */
    private var lastLoadedImageUrl: String? = null

    private var currentRequest: CustomTarget<Bitmap>? = null

    init {
        itemView.setOnClickListener { listener.onClick(absoluteAdapterPosition) }
    }

    fun bind(teacher: Teacher) {
        txvName.text = teacher.name


        if (teacher.image_thumbnail != lastLoadedImageUrl) {
            imvTeachers.setImageDrawable(null) // ✅ Prevent recycled image from being shown

            // Clearing the old target stops an earlier load from landing on this recycled view
            // after the new one starts.
            currentRequest?.let { Glide.with(context).clear(it) }  // Cancel previous load

            currentRequest = Glide.with(context)
                .asBitmap()
                .load(teacher.image_thumbnail)
                .skipMemoryCache(true) // ✅ Avoid using cached incorrect images
                .diskCacheStrategy(DiskCacheStrategy.NONE) // ✅ Disable disk caching
                .placeholder(R.drawable.unplug)  // ✅ Placeholder image
                .into(object : CustomTarget<Bitmap>() {
                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap>?,
                    ) {
                        imvTeachers.setImageBitmap(resource)
                    }

                    // Glide calls this when the target is cleared, so the view shows the
                    // placeholder rather than keeping the released bitmap.
                    override fun onLoadCleared(placeholder: Drawable?) {
                        imvTeachers.setImageDrawable(placeholder)
                    }
                })

            lastLoadedImageUrl = teacher.image_thumbnail
        }
    }
}
