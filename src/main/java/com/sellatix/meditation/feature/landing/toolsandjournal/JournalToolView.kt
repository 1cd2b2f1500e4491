package com.sellatix.meditation.feature.landing.toolsandjournal

import com.sellatix.meditation.feature.shared.base.BaseView

/** The tools hub asks nothing of its presenter beyond the base view. */
interface JournalToolView : BaseView
