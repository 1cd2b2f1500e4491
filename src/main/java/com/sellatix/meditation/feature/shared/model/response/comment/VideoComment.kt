/*
 * Crosses Intents as one JSON string through GsonParcelable, so the nested user rides inside that
 * string.
 */
package com.sellatix.meditation.feature.shared.model.response.comment

import com.google.gson.annotations.SerializedName
import com.sellatix.meditation.feature.shared.model.GsonParcelable
import com.sellatix.meditation.feature.shared.model.gsonCreator

/**
 * A comment on a video and its author.
 */
data class VideoComment(
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("body")
    val body: String? = null,
    @SerializedName("user_id")
    val userId: Int? = null,
    @SerializedName("created_at")
    val createdAt: String? = null,
    @SerializedName("user")
    val user: User? = null
) : GsonParcelable() {
    companion object {
        @JvmField
        val CREATOR = gsonCreator<VideoComment>()
    }
}
