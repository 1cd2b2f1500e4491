/*
 * Marker contract for the landing screen that adds nothing to BaseView.
 */
package com.sellatix.meditation.feature.landing

import com.sellatix.meditation.feature.shared.base.BaseView

interface LandingView : BaseView
