/*
 * Fetches the quote of the day from the QuoteRepository object, without a token or other
 * arguments.
 */
package com.sellatix.meditation.feature.quote

import com.sellatix.meditation.feature.shared.model.response.quote.Quote
import com.sellatix.meditation.feature.shared.repository.QuoteRepository
import io.reactivex.Single

class QuoteInteractor {
    fun quoteInteractor(): Single<Quote> = QuoteRepository.getQuoteOfTheDay()
}
