/*
 * Describes a video with nested Data and Teacher; every field defaults to null, so callers must
 * null-check nested values.
 */
package com.sellatix.meditation.feature.shared.model.response.profile.likefragment

data class VideoClass(
    val thumbnail_url: String? = null,
    val title: String? = null,
    val duration: Float? = null,
    val hashed_id: String? = null,
    val data: Data? = null,
    val description: String? = null,
    val teacher_id: Int? = null,
    val teacher: Teacher? = null
)
