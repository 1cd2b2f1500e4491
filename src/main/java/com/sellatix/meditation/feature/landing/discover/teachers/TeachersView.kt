/*
 * Teacher list screen contract: prepare the RecyclerView and receive a mutable list of teachers to
 * show.
 */
package com.sellatix.meditation.feature.landing.discover.teachers

import com.sellatix.meditation.feature.shared.base.BaseView
import com.sellatix.meditation.feature.shared.model.response.discover.Teacher

interface TeachersView : BaseView {

    fun initRecyclerView()
    fun populateTeacherData(dataList: MutableList<Teacher>)
}
