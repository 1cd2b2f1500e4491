/*
 * Topics screen contract: prepare the RecyclerView and receive a mutable list of topic groups.
 */
package com.sellatix.meditation.feature.landing.discover.topics

import com.sellatix.meditation.feature.shared.base.BaseView
import com.sellatix.meditation.feature.shared.model.response.discover.VideoByGroup

interface TopicsView : BaseView {

    fun initRecyclerView()
    fun populateTopicsData(dataList: MutableList<VideoByGroup>)
}
