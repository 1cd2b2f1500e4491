/*
 * Describes one monthly challenge as Gson reads it from snake_case JSON keys. Every field is
 * nullable, and video_count arrives as a string while id, playlist_id and sort_order are integers.
 */
package com.sellatix.meditation.feature.shared.model.response.dashboard

import com.google.gson.annotations.SerializedName

data class MonthlyChallenges(
    @SerializedName("id") var id: Int? = null,
    @SerializedName("title") var title: String? = null,
    @SerializedName("cover_image") var coverImage: String? = null,
    @SerializedName("cover_image_low") var coverImageLow: String? = null,
    @SerializedName("playlist_id") var playlistId: Int? = null,
    @SerializedName("description") var description: String? = null,
    @SerializedName("sort_order") var sortOrder: Int? = null,
    @SerializedName("video_count") var videoCount: String? = null
)
