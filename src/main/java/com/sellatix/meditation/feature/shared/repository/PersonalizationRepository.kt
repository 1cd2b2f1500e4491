/*
 * Updates the nickname and the date of birth by wrapping each value in its request model, posting
 * it with the caller's token and returning the server's updated Profile as an RxJava Single. As an
 * object, it is one shared instance for all callers. A success status with non-null data emits the
 * Profile, a failure status goes through getErrorName, and missing data or a transport failure
 * emits the inherited error.
 */
package com.sellatix.meditation.feature.shared.repository

import com.sellatix.meditation.feature.shared.base.BaseRepository
import com.sellatix.meditation.feature.shared.model.request.personalize.PersonalizeDob
import com.sellatix.meditation.feature.shared.model.request.personalize.PersonalizeNickname
import com.sellatix.meditation.feature.shared.model.response.base.BaseResponse
import com.sellatix.meditation.feature.shared.model.response.profile.Profile
import com.sellatix.meditation.utils.extensions.getSubscription
import io.reactivex.Single

object PersonalizationRepository : BaseRepository() {

    fun updateNickname(token: String, nickname: String): Single<Profile> {
        // Nothing is sent until the Single is subscribed; disposing it disposes the API
        // subscription through setDisposable.
        return Single.create { e ->
            apiService.personalizeNickname(token, PersonalizeNickname(nickname)).getSubscription()
                .subscribe({ response ->
                    if (response.isSuccessful) {
                        if ((response.body() as BaseResponse<Profile>?)?.data != null) {
                            e.onSuccess(response.body()?.data!!)
                        } else
                            e.onError(error)
                    } else
                        e.onError(getErrorName(response.errorBody()?.string()))
                }, {
                    e.onError(error)
                }).apply { e.setDisposable(this) }
        }
    }

    /**
     * The dob string goes into PersonalizeDob unchanged; no date format is checked here.
     */
    fun updateDob(token: String, dob: String): Single<Profile> {
        return Single.create { e ->
            apiService.personalizeDob(token, PersonalizeDob(dob)).getSubscription()
                .subscribe({ response ->
                    if (response.isSuccessful) {
                        if ((response.body() as BaseResponse<Profile>?)?.data != null) {
                            e.onSuccess(response.body()?.data!!)
                        } else
                            e.onError(error)
                    } else
                        e.onError(getErrorName(response.errorBody()?.string()))
                }, {
                    e.onError(error)
                }).apply { e.setDisposable(this) }
        }
    }
}
