/*
 * About screen contract that adds nothing to BaseView.
 */
package com.sellatix.meditation.feature.landing.settings.about

import com.sellatix.meditation.feature.shared.base.BaseView

interface AboutView : BaseView
