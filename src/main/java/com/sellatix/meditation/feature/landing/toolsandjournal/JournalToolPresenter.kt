/*
 * Presenter for JournalToolView that adds no behaviour beyond BasePresenter.
 */
package com.sellatix.meditation.feature.landing.toolsandjournal

import com.sellatix.meditation.feature.shared.base.BasePresenter

class JournalToolPresenter : BasePresenter<JournalToolView>()
