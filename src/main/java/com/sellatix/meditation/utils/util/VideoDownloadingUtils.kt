/*
 * Keeps process-wide, mutable download bookkeeping shared by every caller. Each started download
 * is added as a video id and download id pair, and an entry is removed again by download id. It
 * also picks a progressive MP4 URL from a list of assets.
 */
package com.sellatix.meditation.utils.util

import com.sellatix.meditation.feature.shared.model.response.discover.Asset
import com.sellatix.meditation.feature.shared.model.response.video.IdsDto

object VideoDownloadingUtils {
    var videoIds = mutableListOf<IdsDto>()
    var tempVideoIds = mutableListOf<Int?>()
    var videoId: Int? = null

    fun addVideoIdInDownloadList(videoId: Int?, downloadId: Int?) {
        videoIds.add(IdsDto(videoId, downloadId))
        tempVideoIds.add(videoId)
    }

    fun removeVideoIdFromDownloading(videoId: Int?, downloadId: Int?) {
        // Matching is by downloadId alone, and only the first matching entry is removed.
        val item: IdsDto? = videoIds.firstOrNull { idsDto ->
            idsDto?.downloadId == downloadId
        }
        if (item != null) {
            val itemIndex = videoIds.indexOf(item)
            videoIds.removeAt(itemIndex)
        }

    }

    fun resolveProgressiveDownloadUrl(assets: List<Asset>?): String? {
        if (assets.isNullOrEmpty()) return null
        // Picks in order: the first asset typed "video/mp4", then the first URL containing ".mp4"
        // but not ".m3u8", then the third asset's URL if it is non-blank and not ".m3u8", or else
        // null.
        return assets.firstOrNull { it.contentType == "video/mp4" }?.url
            ?: assets.firstOrNull { asset ->
                val url = asset.url.orEmpty()
                url.contains(".mp4", ignoreCase = true) && !url.contains(".m3u8", ignoreCase = true)
            }?.url
            ?: assets.getOrNull(2)?.url?.takeIf { url ->
                url.isNotBlank() && !url.contains(".m3u8", ignoreCase = true)
            }
    }

}
