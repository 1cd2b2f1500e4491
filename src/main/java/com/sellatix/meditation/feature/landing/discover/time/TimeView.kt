/*
 * Time screen contract: prepare the RecyclerView and receive the grouped videos to show.
 */
package com.sellatix.meditation.feature.landing.discover.time

import com.sellatix.meditation.feature.shared.base.BaseView
import com.sellatix.meditation.feature.shared.model.response.discover.VideoByGroup

interface TimeView : BaseView {

    fun initRecyclerView()
    fun populateTimeData(dataList: List<VideoByGroup>)
}
