/*
 * Fetches the user's badge data from the API service and turns each outcome into a Kotlin Result
 * instead of throwing. Both suspend methods switch to the IO dispatcher, read the stored token,
 * call the service, and return success for a successful response. HTTP errors and thrown
 * exceptions are logged and returned as failures.
 */
package com.sellatix.meditation.feature.shared.profile.badge

import android.content.Context
import android.util.Log

import com.sellatix.meditation.feature.shared.profile.badge.badgemodel.BadgeResponse
import com.sellatix.meditation.feature.shared.profile.badge.badgemodel.RecentBadge
import com.sellatix.meditation.network.ApiService
import com.sellatix.meditation.utils.util.PreferenceUtils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BadgeRepository(private val apiService: ApiService) {

    suspend fun getBadges(context: Context): Result<List<RecentBadge>> = withContext(Dispatchers.IO) {
        try {
            // A null or blank stored token becomes an empty string, and the request is still sent
            // with it.
            val token = PreferenceUtils.getToken(context).let { if (it.isNullOrBlank()) "" else it }
            val response = apiService.getRecentBadges(token)

            if (response.isSuccessful) {
                // A successful response with a missing body, data or list gives an empty-list
                // success, not a failure.
                val data = response.body()?.data?.recentBadges ?: emptyList()
                Result.success(data)
            } else {
                // For example, a 404 becomes a failure whose message holds that code and the
                // reason phrase.
                val errorMsg = "API error ${response.code()}: ${response.message()}"
                Log.e("BadgeRepository", errorMsg)
                Result.failure(Exception(errorMsg))
            }
        } catch (e: Throwable) {
            // The new Exception carries only the original's text, not the original as its cause.
            // The original is passed only to the log.
            val errorMsg = "Exception fetching badges: ${e.localizedMessage ?: e.toString()}"
            Log.e("BadgeRepository", errorMsg, e)
            Result.failure(Exception(errorMsg))
        }
    }

    suspend fun getUserBadges(context: Context, categoryId: String): Result<BadgeResponse> = withContext(Dispatchers.IO) {
        return@withContext try {
            val token = PreferenceUtils.getToken(context).let { if (it.isNullOrBlank()) "" else it }
            val response = apiService.getUserBadges(token, categoryId)

            if (response.isSuccessful) {
                val body = response.body()
                // Unlike getBadges, a null body here is reported as a failure rather than replaced
                // by a default.
                if (body != null) Result.success(body)
                else Result.failure(Exception("Empty response body"))
            } else {
                val errorMsg = "API error ${response.code()}: ${response.message()}"
                Log.e("BadgeRepository", errorMsg)
                Result.failure(Exception(errorMsg))
            }
        } catch (e: Throwable) {
            val errorMsg = "Exception fetching user badges: ${e.localizedMessage ?: e.toString()}"
            Log.e("BadgeRepository", errorMsg, e)
            Result.failure(Exception(errorMsg))
        }
    }
}
