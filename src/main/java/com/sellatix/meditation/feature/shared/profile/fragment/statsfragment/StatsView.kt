/*
 * Callbacks the stats tab implements on top of BaseView: one for the summary numbers, one for the
 * graph points.
 */
package com.sellatix.meditation.feature.shared.profile.fragment.statsfragment

import com.sellatix.meditation.feature.shared.base.BaseView
import com.sellatix.meditation.feature.shared.model.response.profile.statsfragment.SessionGraphModel
import com.sellatix.meditation.feature.shared.model.response.profile.statsfragment.StatsModel

interface StatsView : BaseView {
    fun setStatView(stat: StatsModel)
    fun setProfileGraph(graph: List<SessionGraphModel>)
}
