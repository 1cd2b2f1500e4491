/*
 * Callbacks for a playlist detail screen: show its data and videos, share, delete the playlist or
 * one video, and move back.
 */
package com.sellatix.meditation.feature.landing.mylibraryfragment.mylibrarydetails

import com.sellatix.meditation.feature.shared.base.BaseView
import com.sellatix.meditation.feature.shared.model.response.coursedetails.CourseDetailsResponse

interface MyLibraryDetailsView : BaseView {
    fun getData(courseDetailsResponse: CourseDetailsResponse?)

    fun setRecyclerView(courseDetailsResponse: CourseDetailsResponse?)

    fun setCalender()

    fun shareWithFriends()

    fun deletePlaylist()

    fun deleteVideo()

    fun moveBack()
}
