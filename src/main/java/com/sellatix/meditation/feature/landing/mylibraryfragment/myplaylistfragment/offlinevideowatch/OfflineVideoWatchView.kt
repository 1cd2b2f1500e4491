/*
 * Offline player contract on Mosby's MvpView, with its own loading and toast methods;
 * showDeleteMessage takes the server reply and deleteSingleVideoFromDevice the device side.
 */
package com.sellatix.meditation.feature.landing.mylibraryfragment.myplaylistfragment.offlinevideowatch

import com.hannesdorfmann.mosby3.mvp.MvpView
import com.sellatix.meditation.feature.shared.model.response.like.LikeResponse

/** The offline player as its presenter drives it. */
interface OfflineVideoWatchView : MvpView {
    fun showLoading(message: String)
    fun hideLoading()
    fun showToast(message: String)
    fun showDeleteMessage(response: LikeResponse)
    fun deleteSingleVideoFromDevice()
}
