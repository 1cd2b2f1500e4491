/*
 * Presenter for the About screen with no behaviour beyond BasePresenter.
 */
package com.sellatix.meditation.feature.landing.settings.about

import com.sellatix.meditation.feature.shared.base.BasePresenter

class AboutPresenter : BasePresenter<AboutView>()
