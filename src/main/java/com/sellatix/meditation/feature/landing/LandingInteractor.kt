package com.sellatix.meditation.feature.landing

import com.sellatix.meditation.feature.shared.model.request.DeviceIdModel
import com.sellatix.meditation.feature.shared.model.response.GeneralResponse
import com.sellatix.meditation.feature.shared.repository.LandingRepository

import io.reactivex.Single

/** Registers the device's push token, with the user's token when logged in. */
class LandingInteractor {

    private val landingRepository = LandingRepository()

    fun registerToken(token: String?, deviceIdModel: DeviceIdModel): Single<GeneralResponse> =
        landingRepository.registerToken(token, deviceIdModel)
}
