/*
 * Callbacks a profile screen implements for its presenter on top of BaseView: show the loaded
 * profile, report a deleted avatar, and fill in the stats numbers and the session graph.
 */
package com.sellatix.meditation.feature.shared.profile

import com.sellatix.meditation.feature.shared.base.BaseView
import com.sellatix.meditation.feature.shared.model.response.profile.DeleteProfileImage
import com.sellatix.meditation.feature.shared.model.response.profile.Profile
import com.sellatix.meditation.feature.shared.model.response.profile.statsfragment.SessionGraphModel
import com.sellatix.meditation.feature.shared.model.response.profile.statsfragment.StatsModel

interface ProfileView : BaseView {
    fun setProfileView(profile: Profile)
    fun showProfileDeleteMessage(deleteProfileImage: DeleteProfileImage)
    fun setStatView(stat: StatsModel)
    fun setProfileGraph(graph: List<SessionGraphModel>)
}
