/*
 * Holds a video's duration, title and URL path.
 */
package com.sellatix.meditation.feature.shared.model.system

data class DeviceVideoModel(val durataion: Float, val title: String,val urlPath:String)
