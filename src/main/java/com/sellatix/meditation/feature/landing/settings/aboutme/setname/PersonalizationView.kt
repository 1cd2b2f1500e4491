/*
 * A presenter hands a loaded or updated Profile to the screen through this callback.
 */
package com.sellatix.meditation.feature.landing.settings.aboutme.setname

import com.sellatix.meditation.feature.shared.base.BaseView
import com.sellatix.meditation.feature.shared.model.response.profile.Profile

interface PersonalizationView : BaseView {
    fun getProfile(profile: Profile)
}
