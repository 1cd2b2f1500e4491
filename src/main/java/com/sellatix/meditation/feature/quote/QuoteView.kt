/*
 * Today screen contract with two setters: one gets the quote of the day, the other the featured
 * content.
 */
package com.sellatix.meditation.feature.quote

import com.sellatix.meditation.feature.shared.base.BaseView
import com.sellatix.meditation.feature.shared.model.response.quote.Quote
import com.sellatix.meditation.feature.shared.model.response.today.FeatureToday

interface QuoteView : BaseView {
    fun getQuoteOfTheDay(quote: Quote)
    fun featureTodayData(featureToday: FeatureToday)
}
