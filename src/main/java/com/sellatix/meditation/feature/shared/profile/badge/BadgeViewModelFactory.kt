/*
 * Supplies BadgeViewModel instances to ViewModelProvider and passes the given BadgeRepository into
 * their constructor.
 */
package com.sellatix.meditation.feature.shared.profile.badge

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class BadgeViewModelFactory(private val repository: BadgeRepository) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom accepts BadgeViewModel or any of its supertypes, and any other
        // requested class throws.
        if (modelClass.isAssignableFrom(BadgeViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return BadgeViewModel(repository) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
    }
}
