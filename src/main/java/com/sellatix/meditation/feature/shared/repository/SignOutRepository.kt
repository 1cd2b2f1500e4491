/*
 * Wraps the sign-out and delete-account API calls, each as a Single that emits the whole Retrofit
 * Response rather than only its body. Both methods follow the same pattern: a 2xx code plus a body
 * check decides success, and non-2xx error text goes to getErrorName. Transport failures are
 * re-raised as a new Throwable that carries only the original message, so the original type and
 * stack trace are lost. The two methods apply opposite body checks.
 */
package com.sellatix.meditation.feature.shared.repository

import com.sellatix.meditation.feature.shared.base.BaseRepository
import com.sellatix.meditation.feature.shared.model.response.deleteaccount.DeleteAccountResponse
import com.sellatix.meditation.utils.extensions.getSubscription
import io.reactivex.Single
import retrofit2.Response

class SignOutRepository() : BaseRepository() {

    fun signOut(token: String): Single<Response<Void>> {

        return Single.create<Response<Void>> { single ->
            val subscriber =
                getSubscription(apiService.signOut(token)).subscribe({ response ->

                    println("Response code in log out is ${response.code()}")
                    println("Response code in log out is ${response.isSuccessful}")
                    when (response.isSuccessful) {
                        true -> {
                            // A successful sign-out carries no body
                            if (response.body() == null) {

                                // The full Response is emitted, so callers can still read its
                                // status code and headers.
                                single.onSuccess(response)

                            } else {
                                single.onError(error)
                            }
                        }
                        else -> {
                            single.onError(getErrorName(response.errorBody()?.string()))
                        }
                    }

                }, { err ->

                    single.onError(Throwable(err.localizedMessage))
                })
            single.setDisposable(subscriber)

        }
    }

    fun deleteAccount(token: String):Single<Response<DeleteAccountResponse>>{
        // As in signOut, each subscription makes a new API request, and disposing the Single
        // disposes that request's subscription.
        return Single.create<Response<DeleteAccountResponse>>{ single ->
            val subscriber =
                getSubscription(apiService.deleteAccount(token)).subscribe({ response ->

                    println("Response code in delete account is ${response.code()}")
                    println("Response code in delete account is ${response.isSuccessful}")
                    when (response.isSuccessful) {
                        true -> {
                            // Deletion requires a non-null body, which is the reverse of signOut,
                            // where a body is treated as an error.
                            if (response.body() != null) {


                                single.onSuccess(response)

                            } else {
                                single.onError(error)
                            }
                        }
                        else -> {
                            // A non-2xx reply fails with the error built from the raw error body
                            // text.
                            single.onError(getErrorName(response.errorBody()?.string()))
                        }
                    }

                }, { err ->

                    single.onError(Throwable(err.localizedMessage))
                })
            single.setDisposable(subscriber)

        }
    }
}
