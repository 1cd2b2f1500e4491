/*
 * Groups eight nullable string fields; dt defaults to "Android" while the other seven start as
 * null.
 */
package com.sellatix.meditation.feature.shared.model.request.appInfo

data class AppInfo(
    var tz: String? = null,
    var os: String? = null,
    var ud: String? = null,
    var av: String? = null,
    var aid: String? = null,
    var dm: String? = null,
    var ab: String? = null,
    var dt: String?="Android",
)
