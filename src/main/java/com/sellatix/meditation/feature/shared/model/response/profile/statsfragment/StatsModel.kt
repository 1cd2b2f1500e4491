/*
 * Gson-mapped statistics summary holding total time, three consecutive-period counts, two
 * last-activity strings, a session count and a float daily average.
 */
package com.sellatix.meditation.feature.shared.model.response.profile.statsfragment

import com.google.gson.annotations.SerializedName

/**
 * Every property defaults to null, so Kotlin provides a no-argument constructor, and any key
 * missing from the JSON stays null rather than zero.
 */
data class StatsModel (
    @SerializedName("total_time") var total_time : Int? = null,
    @SerializedName("consecutive_days") var consecutive_days : Int? = null,
    @SerializedName("consecutive_weeks") var consecutive_weeks : Int? = null,
    @SerializedName("consecutive_months") var consecutive_months : Int? = null,
    @SerializedName("last_listen") var last_listen : String? = null,
    @SerializedName("last_meditated") var last_meditated : String? = null,
    @SerializedName("sessions") var sessions : Int? = null,
    @SerializedName("daily_average") var daily_average : Float? = null

)
