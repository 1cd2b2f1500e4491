/*
 * Holds habit tracker titles and dashboard data together; both start null, so either one can be
 * set on its own.
 */
package com.sellatix.meditation.feature.shared.model.response.dashboard

import com.sellatix.meditation.feature.shared.model.response.habitTracker.HabitTrackerResponse

data class CombinedDashboardResponse(
    var habitTrackerTitles: HabitTrackerResponse? = null,
    var dashboardResponse: DashboardResponse? = null
)
