/*
 * Fetches the question of the day for a token and timezone as an RxJava Single, using the same
 * create, subscribe and setDisposable pattern as the profile calls.
 */
package com.sellatix.meditation.feature.shared.repository

import com.sellatix.meditation.feature.shared.base.BaseRepository
import com.sellatix.meditation.feature.shared.model.response.questionOfTheDay.QuestionOfTheDayResponse
import com.sellatix.meditation.utils.extensions.getSubscription

import io.reactivex.Single

class QuestionOfTheDayRepository : BaseRepository() {

    /**
     * Both token and timezone may be null, and they are forwarded to the API call unchanged.
     */
    fun getQuestionOfTheDay(token: String?, timezone: String?): Single<QuestionOfTheDayResponse> {
        return Single.create { e ->
            getSubscription(apiService.getQuestionOfTheDay(token, timezone)).subscribe({ response ->
                if (response.isSuccessful) {
                    // The body is the response model itself, not a BaseResponse wrapper, so any
                    // non-null body succeeds; a non-2xx response is turned into an error by
                    // passing its error body text to getErrorName.
                    if (response.body() != null) {
                        e.onSuccess((response.body()
                                as QuestionOfTheDayResponse?) ?: QuestionOfTheDayResponse())
                    } else {
                        e.onError(error)
                    }
                } else {
                    val errorString: String? = response.errorBody()?.string()
                    e.onError(getErrorName(errorString))
                }
            }, { e.onError(error) }).let { e.setDisposable(it) }
        }
    }
}
