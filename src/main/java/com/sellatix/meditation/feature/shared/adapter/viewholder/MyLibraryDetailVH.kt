/*
 * Renders one video row of a library detail list inside a SwipeRevealLayout, where a swipe exposes
 * a delete area. Row taps and delete taps go to separate MyLibraryDetailsClickListner callbacks,
 * each with the adapter position read at click time. bind fills the thumbnail, title, a
 * teacher-and-duration subtitle, a "new" tag and a watched check mark from a VideoList.
 * swipeRevealLayout is public so the owning adapter can reach it.
 */
package com.sellatix.meditation.feature.shared.adapter.viewholder

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.chauthai.swipereveallayout.SwipeRevealLayout
import com.sellatix.meditation.R
import com.sellatix.meditation.feature.shared.listner.MyLibraryDetailsClickListner
import com.sellatix.meditation.feature.shared.model.response.coursedetails.VideoList
import com.sellatix.meditation.utils.extensions.loadImage
import com.sellatix.meditation.utils.util.GlobalUtils

class MyLibraryDetailVH(itemView : View, var context: Context, var listener: MyLibraryDetailsClickListner) :
    BaseVH(itemView) {
    private val tvPlayListVideoName: TextView = itemView.findViewById(R.id.tvPlayListVideoname)
    private val ivPlayListImage: ImageView = itemView.findViewById(R.id.ivPlayListImage)
    private val tvPlaylistTeacherName: TextView = itemView.findViewById(R.id.tvPlaylistTeacherName)
    private val rllDelete: RelativeLayout = itemView.findViewById(R.id.rllDelete)
    private val clLibraryDetails: ConstraintLayout = itemView.findViewById(R.id.clLibraryDetails)
    var swipeRevealLayout: SwipeRevealLayout = itemView.findViewById(R.id.swipeRevealLayout)
    private val imvCheck: ImageView = itemView.findViewById(R.id.imvCheck)
    private val tvNewTag: TextView = itemView.findViewById(R.id.tvNewTag)


    init {
        rllDelete.setOnClickListener {
            listener.onDelete(absoluteAdapterPosition)
        }
        clLibraryDetails.setOnClickListener {
            listener.onItemClicked(absoluteAdapterPosition)
        }
    }
    /**
     * The parameter is nullable, but the !! on the first line makes a non-null VideoList a
     * precondition; null throws NullPointerException.
     */
    fun bind(courseDetails: VideoList?) {
        if (!courseDetails!!.equals("")) {
            if (!courseDetails?.thumbnail_url.equals("")) {
                loadImage(ivPlayListImage, courseDetails?.thumbnail_url)
            }
            tvPlayListVideoName.text = courseDetails?.title
            // With a teacher name the subtitle is the name, a comma and space, then the formatted
            // duration. With an empty or missing name it is just the duration. A null duration
            // makes the let yield null, which string concatenation turns into the text null.
            tvPlaylistTeacherName.text =
                "" + (courseDetails?.teacher?.name ?: "") + (if (courseDetails?.teacher?.name?.isNotEmpty() == true) ", " else "") + courseDetails?.duration?.let {
                    GlobalUtils.convertmilliscondInMin(
                        it
                    )
                }

            // The comparison is case-sensitive and matches only "new"; a null label hides the tag.
            if (courseDetails?.videoLabel.equals("new"))
                tvNewTag.visibility = View.VISIBLE
                else tvNewTag.visibility = View.GONE

            // Comparing to true treats a null isWatched as not watched.
            if (courseDetails?.isWatched == true) {
                imvCheck.visibility = View.VISIBLE
            }else{
                imvCheck.visibility = View.GONE
            }
        }
    }
}
