/*
 * Binds one course or discover video into a featured-course card and decides whether the card is
 * locked. The constructor looks up the card's views once and sends taps on the card to
 * onMessageClicked with the adapter position. bind then resets the lock state and chooses between
 * showing content and showing the lock, based on the subscription flags, the token and the row
 * position. Both model types go through the same rules, so any change to the lock logic has to be
 * made in both branches.
 */
package com.sellatix.meditation.feature.shared.adapter.viewholder

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.sellatix.meditation.R
import com.sellatix.meditation.feature.shared.model.response.course.CoursesVideoModel
import com.sellatix.meditation.feature.shared.model.response.discover.Video
import com.sellatix.meditation.utils.extensions.loadImage
import com.sellatix.meditation.utils.util.GlobalUtils

/**
 * isVip and isActiveSubscription are nullable, and bind treats only an explicit false as not
 * subscribed; a null flag sends the row to the token check instead.
 */
class CourseListViewHolder(
    itemView: View, var context: Context, val onMessageClicked: (position: Int) -> Unit,
    private val isVip: Boolean?, // Accept isVip as a parameter
    private val isActiveSubscription: Boolean?, // Accept isActiveSubscription as a parameter
    val token: String
) : BaseVH(itemView) {
    private lateinit var txvFeaturedCoursesTitle: TextView
    private lateinit var imvFeatureCourse: ImageView
    private lateinit var txvCourseTeacher: TextView
    private lateinit var imvLockFeaturedCourseList: ImageView
    private lateinit var rlFeatureVideo: RelativeLayout

    /**
     * Views are found once per holder, not on every bind. The listener reads
     * absoluteAdapterPosition at tap time, so it reports the row's current position even after the
     * holder is recycled.
     */
    init {
        txvFeaturedCoursesTitle = itemView.findViewById(R.id.txvFeaturedCoursesTitle)
        imvFeatureCourse = itemView.findViewById(R.id.imvFeatureCourse)
        txvCourseTeacher = itemView.findViewById(R.id.txvCourseTeacher)
        imvLockFeaturedCourseList = itemView.findViewById(R.id.imvLockFeaturedCourseList)
        rlFeatureVideo = itemView.findViewById(R.id.rlFeatureVideo)

        rlFeatureVideo.setOnClickListener {
            onMessageClicked(absoluteAdapterPosition)
        }
    }

    /**
     * data is checked at runtime, and anything that is neither CoursesVideoModel nor Video leaves
     * the views as they were. position is passed in rather than read from the holder, so the
     * caller decides which row counts as the free first row.
     */
    fun bind(data: Any, position: Int) {
        if (data is CoursesVideoModel) {
            // Resets to unlocked first, because a recycled holder may still carry the lock and
            // disabled state of a row it showed before.
            imvLockFeaturedCourseList.visibility = View.GONE
            rlFeatureVideo.isClickable = true
            rlFeatureVideo.isEnabled = true
            // When both flags are false, only position 0 is free; rows 0, 1 and 2 show content,
            // lock and lock.
            if (isActiveSubscription == false && isVip == false){
                if (position != 0) {
                    imvLockFeaturedCourseList.visibility = View.VISIBLE
                    // Disable the card and show the lock
                    rlFeatureVideo.isClickable = false
                    // A disabled card does not run the listener set in init, so a locked row never
                    // calls onMessageClicked.
                    rlFeatureVideo.isEnabled = false
                }else {
                    txvFeaturedCoursesTitle.setText(data.title)
                    // For a teacher named "A" and a duration of 612 s, this shows "A, 10 min". A
                    // null teacher prints as "null".
                    txvCourseTeacher.setText("${data.teacher?.name}, ${GlobalUtils.convertmilliscondInMin(data.duration ?: 0f)}")
                    loadImage(imvFeatureCourse, data.thumbnailUrl)

                }

            }else {
                // Reached when a flag is true or null. An empty token still locks every row after
                // the first, and a non-empty token unlocks all rows.
                if(token.isEmpty()){
                    if (position != 0) {
                        imvLockFeaturedCourseList.visibility = View.VISIBLE
                        // Disable the card and show the lock
                        rlFeatureVideo.isClickable = false
                        rlFeatureVideo.isEnabled = false
                    }else {
                        txvFeaturedCoursesTitle.setText(data.title)
                        txvCourseTeacher.setText("${data.teacher?.name}, ${GlobalUtils.convertmilliscondInMin(data.duration ?: 0f)}")
                        loadImage(imvFeatureCourse, data.thumbnailUrl)

                        }
                }else {
                    txvFeaturedCoursesTitle.setText(data.title)
                    txvCourseTeacher.setText("${data.teacher?.name}, ${GlobalUtils.convertmilliscondInMin(data.duration ?: 0f)}")
                    loadImage(imvFeatureCourse, data.thumbnailUrl)
                }
            }
        }else if(data is Video){
            // Applies the same rules as the course branch above, here to discover videos.
            imvLockFeaturedCourseList.visibility = View.GONE
            rlFeatureVideo.isClickable = true
            rlFeatureVideo.isEnabled = true
            if (isActiveSubscription == false && isVip == false){
                if (position != 0) {
                    imvLockFeaturedCourseList.visibility = View.VISIBLE
                    // Disable the card and show the lock
                    rlFeatureVideo.isClickable = false
                    rlFeatureVideo.isEnabled = false
                }else {
                    txvFeaturedCoursesTitle.setText(data.title)
                    txvCourseTeacher.setText("${data.teacher?.name}, ${GlobalUtils.convertmilliscondInMin(data.duration ?: 0f)}")
                    loadImage(imvFeatureCourse, data.thumbnailUrl)
                }

            }else {
                if(token.isEmpty()){
                    if (position != 0) {
                        imvLockFeaturedCourseList.visibility = View.VISIBLE
                        // Disable the card and show the lock
                        rlFeatureVideo.isClickable = false
                        rlFeatureVideo.isEnabled = false
                    }else {
                        txvFeaturedCoursesTitle.setText(data.title)
                        txvCourseTeacher.setText("${data.teacher?.name}, ${GlobalUtils.convertmilliscondInMin(data.duration ?: 0f)}")
                        loadImage(imvFeatureCourse, data.thumbnailUrl)
                    }
                }else {
                    txvFeaturedCoursesTitle.setText(data.title)
                    txvCourseTeacher.setText("${data.teacher?.name}, ${GlobalUtils.convertmilliscondInMin(data.duration ?: 0f)}")
                    loadImage(imvFeatureCourse, data.thumbnailUrl)
                }
            }
        }

    }

}
