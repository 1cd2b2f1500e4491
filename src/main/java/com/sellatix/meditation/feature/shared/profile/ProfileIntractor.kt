/*
 * Gives the profile presenter its server calls: each method passes its arguments to one
 * ProfileRepository and returns that repository's Single as is. Nothing is subscribed or cached
 * here, so threads, errors and call order are left to the caller.
 */
package com.sellatix.meditation.feature.shared.profile

import com.sellatix.meditation.feature.shared.model.request.profile.updatename.UpdateNameRequestModel
import com.sellatix.meditation.feature.shared.model.response.profile.DeleteProfileImage
import com.sellatix.meditation.feature.shared.model.response.profile.Profile
import com.sellatix.meditation.feature.shared.model.response.profile.updateimage.UpdateImageResponseModel
import com.sellatix.meditation.feature.shared.model.response.profile.updatename.UpdateNameResponseModel
import com.sellatix.meditation.feature.shared.repository.ProfileRepository
import io.reactivex.Single
import retrofit2.Response

/**
 * Pass-through to ProfileRepository for the profile screen.
 */
class ProfileIntractor {
    /**
     * Built with the interactor and shared by all five calls.
     */
    private val profileRepository = ProfileRepository()

    fun getProfile(token: String): Single<Profile> = profileRepository.getProfile(token)

    fun updateProfileName(model: UpdateNameRequestModel, token: String): Single<UpdateNameResponseModel> =
        profileRepository.updateProfileName(model, token)

    fun updateProfileImage(token: String): Single<UpdateImageResponseModel> =
        profileRepository.updateProfileImage(token)

    /**
     * Passes the signed URL and path straight through. The body is Void, so the caller can judge
     * the result only by the Response's status and headers.
     */
    fun signedImageURL(signedUrl: String, path: String): Single<Response<Void>> =
        profileRepository.signedImageURL(signedUrl, path)

    fun deleteProfileImage(token: String): Single<DeleteProfileImage> =
        profileRepository.deleteProfileImage(token)
}
