/*
 * Holds a teacher's id, name and bio, each null when absent.
 */
package com.sellatix.meditation.feature.shared.model.response.profile.likefragment

data class Teacher(
    val id: Int? = null,
    val name: String? = null,
    val bio: String? = null,
)
