/*
 * Forwards nickname and date-of-birth updates, each with the user's token, to
 * PersonalizationRepository and returns its Single of the updated Profile unchanged.
 */
package com.sellatix.meditation.feature.landing.settings.aboutme.setname

import com.sellatix.meditation.feature.shared.model.response.profile.Profile
import com.sellatix.meditation.feature.shared.repository.PersonalizationRepository
import io.reactivex.Single

/**
 * Pass-through to PersonalizationRepository for the nickname and the date of birth.
 */
class PersonalizationInteractor {

    fun updateNickname(token: String, nickname: String): Single<Profile> =
        PersonalizationRepository.updateNickname(token, nickname)

    /**
     * The date of birth is passed as a plain string, and nothing here checks its format.
     */
    fun updateDob(token: String, dob: String): Single<Profile> = PersonalizationRepository.updateDob(token, dob)
}
