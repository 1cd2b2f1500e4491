/*
 * Fetches the quote of the day from the API service and turns the HTTP response into a Single. The
 * Single succeeds with the response's data or fails with an error built by the inherited helpers.
 */
package com.sellatix.meditation.feature.shared.repository

import com.sellatix.meditation.feature.shared.base.BaseRepository
import com.sellatix.meditation.feature.shared.model.response.quote.Quote
import com.sellatix.meditation.utils.extensions.getSubscription
import com.sellatix.meditation.utils.util.Logger
import io.reactivex.Single

object QuoteRepository : BaseRepository() {

    fun getQuoteOfTheDay(): Single<Quote> {

        // The request starts inside the create block, so every subscriber triggers its own API
        // call.
        return Single.create { single ->
            val subscriber = getSubscription(apiService.getQuote()).subscribe({ response ->
                Logger.e("respsess", response.toString())
                when (response.isSuccessful) {
                    (true) -> {
                        // A 2xx reply without data is treated as a failure rather than as an empty
                        // quote.
                        if (response.body()?.data != null)
                            single.onSuccess(response.body()?.data ?: Quote())
                        else {
                            Logger.e("resp", response.toString())
                            single.onError(getError())
                        }
                    }
                    else -> {
                        single.onError(getErrorName(response.errorBody()?.string()))
                    }
                }
            }, { err ->
                Logger.e("throwSess", err.toString())
                single.onError(getError())
            })
            // Disposing the returned Single also disposes the inner API subscription.
            single.setDisposable(subscriber)
        }
    }
}
