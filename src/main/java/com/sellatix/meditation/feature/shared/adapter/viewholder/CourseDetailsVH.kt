/*
 * Binds one video of a course into a list row: its thumbnail, a "Day N: title" heading, a line of
 * teacher name and duration, a "new" tag and a watched check mark. Taps on the row container are
 * passed to the ClickListner as the adapter position.
 */
package com.sellatix.meditation.feature.shared.adapter.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.sellatix.meditation.R
import com.sellatix.meditation.feature.shared.listner.ClickListner
import com.sellatix.meditation.feature.shared.model.response.coursedetails.VideoList
import com.sellatix.meditation.utils.extensions.loadImage
import com.sellatix.meditation.utils.util.GlobalUtils

class CourseDetailsVH(
    itemView: View,
    private val onMessageClicked: ClickListner
) : BaseVH(itemView) {
    private val tvCourseVideoName: TextView = itemView.findViewById(R.id.tvCourseVideoname)
    private val tvCourseTeacherName: TextView = itemView.findViewById(R.id.tvCourseTeacherName)
    private val ivCourseImage: ImageView = itemView.findViewById(R.id.ivCourseImage)
    private val clCourseList: ConstraintLayout = itemView.findViewById(R.id.clCourseList)
    private val imvCheck: ImageView = itemView.findViewById(R.id.imvCheck)
    private val tvNewTag: TextView = itemView.findViewById(R.id.tvNewTag)

    init {
        clCourseList.setOnClickListener {
            onMessageClicked.onClick(
                absoluteAdapterPosition,
            )
        }
    }

    fun bind(courseDetails: VideoList?, position: Int) {
        if (!courseDetails!!.equals("")) {
            if (courseDetails.thumbnail_url != "") {
                ivCourseImage.loadImage(
                    courseDetails.thumbnail_url
                )
            }
            // position starts at zero, so position 0 is labelled "Day 1".
            tvCourseVideoName.text = "Day " + (position + 1) + ": " + courseDetails.title
            val teacherName = courseDetails.teacher?.name ?: ""
            // The ", " separator is added only when the teacher name is not empty, so a row with
            // no teacher starts with the duration.
            var secondText = teacherName.let {
                when (it.length) {
                    0 -> ""
                    else -> {
                        ", "
                    }
                }
            }
            tvCourseTeacherName.text =
                teacherName + secondText + courseDetails.duration?.let {
                    GlobalUtils.convertmilliscondInMin(it)
                }
        }
        // The tag and the check mark are set one way or the other on every bind, so a recycled row
        // does not keep the previous item's state. Only the exact label "new" shows the tag, and
        // only isWatched == true, not null, shows the check.
        if (courseDetails.videoLabel == "new"){
            tvNewTag.visibility = View.VISIBLE
        }else{
            tvNewTag.visibility = View.GONE
        }
        if(courseDetails.isWatched == true){
            imvCheck.visibility = View.VISIBLE
        }else{
            imvCheck.visibility = View.GONE
        }
    }
}
