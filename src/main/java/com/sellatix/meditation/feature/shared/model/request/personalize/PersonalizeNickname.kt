/*
 * Holds the nickname for a personalize request.
 */
package com.sellatix.meditation.feature.shared.model.request.personalize

/**
 * The nickname field is mutable and defaults to null.
 */
data class PersonalizeNickname(
    var nickname: String? = null
)
