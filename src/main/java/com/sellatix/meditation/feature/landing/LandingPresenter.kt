/*
 * Registers the device with the backend: inside ifViewAttached it builds a DeviceIdModel from the
 * stored unique device id and FCM token. It then sends that model with the auth token from
 * getToken() when isLoggedIn is true, and with a null token when it is false or null.
 */
package com.sellatix.meditation.feature.landing

import android.content.Context
import com.sellatix.meditation.feature.shared.base.BasePresenter
import com.sellatix.meditation.feature.shared.model.request.DeviceIdModel
import com.sellatix.meditation.utils.extensions.getSubscription
import com.sellatix.meditation.utils.util.PreferenceUtils
import io.reactivex.disposables.CompositeDisposable

class LandingPresenter : BasePresenter<LandingView>() {

    private val landingRepository = LandingInteractor()

    fun registerToken(isLoggedIn: Boolean?, context: Context) {
        ifViewAttached {
            val deviceModel = DeviceIdModel(PreferenceUtils.getUniqueDeviceId(context), PreferenceUtils.getFCMToken(context))
            val disposable = if (isLoggedIn == true) {
                getToken().flatMap {
                    landingRepository.registerToken(it, deviceModel)
                }
            } else {
                landingRepository.registerToken(null, deviceModel)
            }.getSubscription().subscribe({
            }, {})
            CompositeDisposable().add(disposable)
        }
    }
}
