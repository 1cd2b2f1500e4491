/*
 * Binds one Video into a list row: a subtitle made of teacher name and formatted duration, a
 * rounded thumbnail, a "new" tag, a lock icon and the title. When sleepFlag is true, it switches
 * the row to white-on-black colors. A tap anywhere on the row reports the row's adapter position
 * to the ClickListner.
 */
package com.sellatix.meditation.feature.shared.adapter.viewholder

import android.content.Context
import android.graphics.PorterDuff
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.sellatix.meditation.R
import com.sellatix.meditation.feature.shared.listner.ClickListner
import com.sellatix.meditation.feature.shared.model.response.discover.Video
import com.sellatix.meditation.utils.util.GlobalUtils
import com.sellatix.meditation.utils.util.ImageLoadUtil

class TopicsOrTimeVideoVH(itemView: View
                          , var context: Context
                          , private var listener: ClickListner
                          , private var sleepFlag: Boolean?):BaseVH(itemView)
{
    var txvTitle: TextView = itemView.findViewById(R.id.txvTitle)
    var imvVideo: ImageView = itemView.findViewById(R.id.imvVideo)
    private var txvSubTitle: TextView = itemView.findViewById(R.id.txvSubTitle)
    private var imvLock: ImageView = itemView.findViewById(R.id.imvLock)
    private var llAdapterVideo: LinearLayout = itemView.findViewById(R.id.llAdapterVideo)
    private var llAdapterVideoContainer: LinearLayout = itemView.findViewById(R.id.llAdapterVideoContainer)
    init
    {
        // The listener is attached once per holder, not per bind, and reads
        // absoluteAdapterPosition at tap time, so it reports the row's current position rather
        // than the one it had when bound.
        itemView.setOnClickListener(View.OnClickListener {
            listener.onClick(absoluteAdapterPosition)
        })
    }

    fun bind(video: Video)
    {
        val name = video.teacher?.name ?: ""
        // The separator appears only with a non-empty name, giving "name, duration"; a null
        // teacher or blank name leaves just the duration.
        val comma = if (name.isNotEmpty()) ", " else ""
        // A null duration is formatted as 0f instead of being skipped.
        txvSubTitle.text = name + comma + GlobalUtils.convertmilliscondInMin(video.duration?.toFloat() ?: 0f)
        ImageLoadUtil.loadCenterCroppedImageWithRoundCorner(context,video.thumbnailUrl,imvVideo,60)

        // The null-safe String equals is case-sensitive, so a null label or "New" hides the tag.
        if (video.videoLabel.equals("new")) {
            itemView.findViewById<TextView>(R.id.tvNewTag).visibility=View.VISIBLE
        } else {
            itemView.findViewById<TextView>(R.id.tvNewTag).visibility=View.GONE
        }

        if (video.isLocked)
        {
            imvLock.visibility = View.VISIBLE
            txvTitle.text = video.title
        }
        else
        {
            imvLock.visibility = View.GONE
            txvTitle.text = video.title
            // The text direction is set only in the unlocked branch; a locked row keeps whatever
            // direction the view already had.
            txvTitle.textDirection = View.TEXT_DIRECTION_LTR
        }
        // The nullable flag is compared to true, so null behaves like false and leaves the colors
        // untouched.
        if (sleepFlag == true)
        {
            txvTitle.setTextColor(context.getColor(R.color.white))
            txvSubTitle.setTextColor(context.getColor(R.color.subtitle_text))
            imvLock.setColorFilter(ContextCompat.getColor(context, R.color.white), PorterDuff.Mode.MULTIPLY)
            llAdapterVideoContainer.setBackgroundColor(context.getColor(R.color.black))
            llAdapterVideo.setBackgroundColor(context.getColor(R.color.black))
        }
    }
}
