/*
 * Callbacks TimeDetailPresenter uses to hand back the parsed stat response and the habit-tracker
 * log message once each request succeeds.
 */
package com.sellatix.meditation.feature.landing.toolsandjournal.timer

import com.sellatix.meditation.feature.shared.base.BaseView
import com.sellatix.meditation.feature.shared.model.response.MessageResponse
import com.sellatix.meditation.feature.shared.model.response.stat.AddStatResponseV2

interface TimeDetailView: BaseView {

    fun onSuccessMessageResponse(messageResponse: MessageResponse)

    fun statResponse(stat: AddStatResponseV2)
}
