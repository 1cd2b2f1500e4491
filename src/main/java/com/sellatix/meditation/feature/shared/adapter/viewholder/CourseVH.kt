/*
 * Binds a course summary into one of two layouts inside the same item view: a card on the home
 * screen and a plain row elsewhere, chosen by isFromHome. bind fills the image, title, video count
 * and lock icon of both layouts every time and only switches which container is visible. A tap
 * anywhere on the item goes to the ClickListner with the adapter position.
 */
package com.sellatix.meditation.feature.shared.adapter.viewholder

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.cardview.widget.CardView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.sellatix.meditation.R
import com.sellatix.meditation.feature.shared.listner.ClickListner
import com.sellatix.meditation.feature.shared.model.response.course.CoursesResponseModel
import com.sellatix.meditation.utils.extensions.makeGone
import com.sellatix.meditation.utils.extensions.makeVisible
import com.sellatix.meditation.utils.util.ImageLoadUtil

class CourseVH(
    itemView: View,
    var context: Context,
    var listener: ClickListner,
    private val isFromHome: Boolean
) :
    BaseVH(itemView) {
    private lateinit var ivCourseImage: ImageView
    private lateinit var tvCourseImageName: TextView
    private lateinit var tvCourseVideoNumber: TextView
    private lateinit var lnlMainCourse: LinearLayoutCompat
    private lateinit var crvCourse: CardView
    private lateinit var tvCourseTitle: TextView
    private lateinit var imvCourseLock: ImageView
    private lateinit var imvCourseImage: ImageView
    private lateinit var imvLockCourse: ImageView

    init {
        ivCourseImage = itemView.findViewById(R.id.ivCourseImage)
        tvCourseImageName = itemView.findViewById(R.id.tvCourseImageName)
        tvCourseVideoNumber = itemView.findViewById(R.id.tvCourseVideoNumber)
        lnlMainCourse = itemView.findViewById(R.id.lnlMainCourse)
        crvCourse = itemView.findViewById(R.id.crvCourse)
        tvCourseTitle = itemView.findViewById(R.id.tvCourseTitle)
        imvCourseLock = itemView.findViewById(R.id.imvCourseLock)
        imvCourseImage = itemView.findViewById(R.id.imvCourseImage)
        imvLockCourse = itemView.findViewById(R.id.imvLockCourse)
        itemView.setOnClickListener { listener.onClick(absoluteAdapterPosition) }
    }

    fun bind(courseList: CoursesResponseModel?) {
        // Visibility is set on every bind, so a recycled holder always shows the right container
        // for this screen.
        if (isFromHome) {
            makeGone(lnlMainCourse)
            makeVisible(crvCourse)
        } else {
            makeVisible(lnlMainCourse)
            makeGone(crvCourse)
        }

        // courseList is asserted non-null, so a null item throws here.
        if (!courseList!!.equals("")) {
            // An empty thumb loads the default image into both image views instead of requesting
            // an empty URL.
            if (courseList.thumb.equals("")) {
                ImageLoadUtil.loadDefaultCenterCroppedImage(
                    context, ivCourseImage, 20F
                )
                Glide.with(imvCourseImage.context).load(R.drawable.default_image).into(imvCourseImage)
            } else {
                ImageLoadUtil.loadCenterCroppedCourseImageWithRoundCorner(
                    context, courseList.thumb, ivCourseImage, 20
                )
                // Memory and disk caching are both turned off, so every bind fetches the thumbnail
                // again. default_image is shown while it loads and if the load fails.
                Glide.with(imvCourseImage.context)
                    .load(courseList.thumb)
                    .placeholder(R.drawable.default_image)
                    .error(R.drawable.default_image)
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(imvCourseImage)
            }
            tvCourseImageName.text = courseList.title
            tvCourseTitle.text = courseList.title
            // For a videoCount of 5 this shows "5 Videos".
            tvCourseVideoNumber.text = String.format("${courseList.videoCount} Videos")

            // Both lock icons follow isLocked together, and the else branch hides them again on
            // recycled holders.
            if (courseList.isLocked) {
                imvLockCourse.visibility = View.VISIBLE
                imvCourseLock.visibility = View.VISIBLE
            } else {
                imvLockCourse.visibility = View.GONE
                imvCourseLock.visibility = View.GONE
            }
        }
    }
}
