/*
 * Maps the four sections of the dashboard JSON into nullable lists: topics, try-this items,
 * monthly challenges and meditation of the day. Each property has a default, so Gson can use the
 * no-argument constructor, and any key missing from the JSON leaves its list null rather than
 * empty.
 */
package com.sellatix.meditation.feature.shared.model.response.dashboard

import com.google.gson.annotations.SerializedName
import com.sellatix.meditation.feature.shared.model.response.discover.Topics
import com.sellatix.meditation.feature.shared.model.response.trythis.TryThisResponse

data class DashboardResponse(
    @SerializedName("topics") var topics: ArrayList<Topics>? = null,
    @SerializedName("tryThis") var tryThis: List<TryThisResponse>? = null,
    @SerializedName("monthlyChallenges") var monthlyChallenges: List<MonthlyChallenges>? = null,
    @SerializedName("meditationOfTheDay") var meditationOfTheDay: List<MeditationOfTheDay>? = null
)
