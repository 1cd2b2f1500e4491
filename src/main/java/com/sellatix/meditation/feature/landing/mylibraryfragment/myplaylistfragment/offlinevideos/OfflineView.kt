/*
 * Synced-videos screen contract built directly on Mosby's MvpView rather than BaseView, so it
 * declares its own loading and toast methods. Server replies arrive through showMessage and
 * showDeleteMessage, while the two deleteFromDevice-named methods cover the device side.
 */
package com.sellatix.meditation.feature.landing.mylibraryfragment.myplaylistfragment.offlinevideos

import com.hannesdorfmann.mosby3.mvp.MvpView
import com.sellatix.meditation.feature.shared.model.response.coursedetails.likevideo.CourseDetailsLikedVideoResponse
import com.sellatix.meditation.feature.shared.model.response.like.LikeResponse
import com.sellatix.meditation.feature.shared.model.response.offlineVideo.OfflineVideo

/** The synced-videos screen as its presenter drives it. */
interface OfflineView : MvpView {
    fun showLoading(message: String)
    fun hideLoading()
    /**
     * message is nullable here, unlike in OfflineVideoWatchView.
     */
    fun showToast(message: String?)
    fun initRecyclerView()
    /**
     * Takes non-null elements, while OfflineIntractor yields a list of nullable ones, so the
     * caller must filter nulls first.
     */
    fun poupulateDate(list: List<OfflineVideo>)
    fun showMessage(message: CourseDetailsLikedVideoResponse)
    fun showDeleteMessage(response: LikeResponse)
    fun deleteSingleVideoFromDevice()
    fun deleteAllDownlaodsVideosFromDevice()
}
