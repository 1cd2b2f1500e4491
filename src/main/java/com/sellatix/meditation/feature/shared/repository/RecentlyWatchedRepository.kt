/*
 * Loads the recently watched list for the given token and turns the HTTP response into a Single of
 * list items. The error text from a non-2xx reply is handed to the inherited getErrorName helper.
 */
package com.sellatix.meditation.feature.shared.repository

import com.sellatix.meditation.feature.shared.base.BaseRepository
import com.sellatix.meditation.feature.shared.model.response.mylibraryfragment.recentlywatched.RecentlyWatchedResponse
import com.sellatix.meditation.utils.extensions.getSubscription
import io.reactivex.Single

class RecentlyWatchedRepository : BaseRepository() {

    fun getWatchedList(token: String): Single<List<RecentlyWatchedResponse>> =
        Single.create { single ->

            val subscribe = getSubscription(apiService.getWatchedList(token)).subscribe({ response ->
                println("response code in watched list   is  ${response.code()}")
                println("response message  in watched list is ${response.message()}")
                when (response.isSuccessful) {
                    true -> {

                        // Only a missing body fails here; a body whose data is null yields an
                        // empty list, so subscribers can get a success with zero items.
                        if (response.body() != null) {
                            val data  =
                                response.body()?.data ?: emptyList()
                            single.onSuccess(data)

                        } else {
                            single.onError(error)
                        }

                    }
                    else -> {
                        single.onError(getErrorName(response.errorBody()?.string()))
                    }
                }
            }, {
                // The transport error is discarded, and subscribers receive the inherited error
                // value instead of the original throwable.
                single.onError(error)
            })
            single.setDisposable(subscribe)
        }
}
