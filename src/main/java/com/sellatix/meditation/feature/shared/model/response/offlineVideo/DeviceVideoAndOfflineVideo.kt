/*
 * Pairs the videos found on the device with an optional list of offline video records that can be
 * replaced later.
 */
package com.sellatix.meditation.feature.shared.model.response.offlineVideo

import com.sellatix.meditation.feature.shared.model.system.DeviceVideoModel

data class DeviceVideoAndOfflineVideo(
        val deviceVideoList: List<DeviceVideoModel>,
        var list: List<OfflineVideo>?
)
