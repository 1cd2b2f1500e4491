/*
 * Onboarding topic picker contract. One call prepares the list view, and the other fills it with
 * topics.
 */
package com.sellatix.meditation.feature.onbaord.chooseTopics

import com.sellatix.meditation.feature.shared.base.BaseView
import com.sellatix.meditation.feature.shared.model.response.discover.Topics

interface ChooseTopicsView : BaseView {
    fun initRecyclerView()
    fun populateTopicsData(dataList: List<Topics>)
}
