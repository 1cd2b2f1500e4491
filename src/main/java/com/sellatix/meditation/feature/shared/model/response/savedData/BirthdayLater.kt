package com.sellatix.meditation.feature.shared.model.response.savedData

/**
 * How often the user (by profile id) has put the prompt off; kept in preferences.
 */
data class BirthdayLater(
    val userId: String? = null,
    val laterClicked: Int = 0
)
