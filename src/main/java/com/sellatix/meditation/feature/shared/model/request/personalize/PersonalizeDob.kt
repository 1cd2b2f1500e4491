/*
 * Holds the date of birth for a personalize request.
 */
package com.sellatix.meditation.feature.shared.model.request.personalize

/**
 * The dob field is a mutable string that defaults to null.
 */
data class PersonalizeDob(
    var dob: String? = null
)
