package com.sellatix.meditation.feature.landing.toolsandjournal.events

import com.sellatix.meditation.feature.shared.base.BaseView

interface AddEventView : BaseView {
    /** The entry was saved; the screen closes with RESULT_OK. */
    fun returnBack()
}
