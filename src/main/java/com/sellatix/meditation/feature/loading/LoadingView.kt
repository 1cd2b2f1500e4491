/*
 * Loading screen contract that receives the day and night meditation ids.
 */
package com.sellatix.meditation.feature.loading

import com.sellatix.meditation.feature.shared.base.BaseView

interface LoadingView : BaseView {
    fun setMeditationOfDayId(id: Int)
    fun setMeditationOfNight(id: Int)
}
