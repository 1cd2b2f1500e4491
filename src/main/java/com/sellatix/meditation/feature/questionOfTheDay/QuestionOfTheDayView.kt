/*
 * Question-of-the-day screen contract. The response it is handed may be null, so the view has to
 * handle that case.
 */
package com.sellatix.meditation.feature.questionOfTheDay

import com.sellatix.meditation.feature.shared.base.BaseView
import com.sellatix.meditation.feature.shared.model.response.questionOfTheDay.QuestionOfTheDayResponse

interface QuestionOfTheDayView : BaseView {
    fun onQuestionOfTheDayResponseReceived(questionOfTheDayResponse: QuestionOfTheDayResponse?)
}
