/*
 * Subtopic screen contract: prepare the RecyclerView and receive a mutable list of groups to show.
 */
package com.sellatix.meditation.feature.landing.discover.topics.subtopic

import com.sellatix.meditation.feature.shared.base.BaseView
import com.sellatix.meditation.feature.shared.model.response.discover.VideoByGroup

interface SubTopicView : BaseView {

    fun initRecyclerview()
    fun populateData(list: MutableList<VideoByGroup>)
}
