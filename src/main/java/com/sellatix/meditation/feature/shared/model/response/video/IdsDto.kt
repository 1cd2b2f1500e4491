package com.sellatix.meditation.feature.shared.model.response.video

/**
 * A video being downloaded and the download manager's id for it.
 */
data class IdsDto(
    val videoId: Int? = null,
    val downloadId: Int? = null
)
