/*
 * Wraps a completed-watch response as meta plus playlist data, both nullable.
 */
package com.sellatix.meditation.feature.shared.model.response.playlist

data class PlaylistWatchCompleted(
    val meta: Meta? = null,
    val data: PlaylistData? = null
)
