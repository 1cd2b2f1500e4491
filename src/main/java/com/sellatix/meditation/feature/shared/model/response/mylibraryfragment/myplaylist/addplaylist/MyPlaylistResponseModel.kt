package com.sellatix.meditation.feature.shared.model.response.mylibraryfragment.myplaylist.addplaylist

import com.google.gson.annotations.SerializedName

/**
 * A playlist as the server returns it after creating one.
 */
data class MyPlaylistResponseModel(
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("title")
    val title: String? = null
)
