package com.sellatix.meditation.feature.shared.model.request

import com.google.gson.annotations.SerializedName

/**
 * The device and its push token, registered so the server can reach the device.
 */
data class DeviceIdModel(
    @SerializedName("device_id")
    val deviceId: String? = null,
    @SerializedName("fcm_token")
    val fcmToken: String? = null
)
