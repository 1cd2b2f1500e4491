package com.sellatix.meditation.feature.shared.model.response.tool

import com.google.gson.annotations.SerializedName

/**
 * A timer background track: file plays with the timer, filePreview on tap.
 */
data class SoundTrack(
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("file")
    val file: String? = null,
    @SerializedName("file_preview")
    val filePreview: String? = null,
    var selected: Boolean = false
) {
    val isSelected: Boolean
        get() = selected
}
