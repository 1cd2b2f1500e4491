/*
 * Signs out and deletes the account through one SignOutRepository per interactor. Both replies
 * come wrapped in Retrofit's Response.
 */
package com.sellatix.meditation.feature.landing.settings

import com.sellatix.meditation.feature.shared.model.response.deleteaccount.DeleteAccountResponse
import com.sellatix.meditation.feature.shared.repository.SignOutRepository
import io.reactivex.Single
import retrofit2.Response

/**
 * Pass-through to SignOutRepository for signing out and deleting the account.
 */
class SettingsIntractor {
    private val signOutRepository = SignOutRepository()

    /**
     * Response<Void> has no body, so success must be read from the status code.
     */
    fun signOut(token: String): Single<Response<Void>> = signOutRepository.signOut(token)

    /**
     * Because of the Response wrapper, a non-2xx reply still arrives as a value rather than an
     * error.
     */
    fun deleteAccount(token: String): Single<Response<DeleteAccountResponse>> = signOutRepository.deleteAccount(token)
}
