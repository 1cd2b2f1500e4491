/*
 * Connects the question-of-the-day screen to two repositories. One fetches the current question,
 * and the other logs a habit-tracker entry. Each call creates a fresh repository and returns its
 * Single as is, leaving subscription and threading to the caller.
 */
package com.sellatix.meditation.feature.questionOfTheDay

import com.sellatix.meditation.feature.shared.model.request.habitTracker.HabitTrackerLogRequest
import com.sellatix.meditation.feature.shared.model.response.MessageResponse
import com.sellatix.meditation.feature.shared.model.response.questionOfTheDay.QuestionOfTheDayResponse
import com.sellatix.meditation.feature.shared.repository.HabitTrackerRepository
import com.sellatix.meditation.feature.shared.repository.QuestionOfTheDayRepository
import io.reactivex.Single

class QuestionOfTheDayInteractor {

    /**
     * timeZone may be null and is forwarded unchanged along with the token.
     */
    fun getQuestionOfTheDay(token: String, timeZone: String?): Single<QuestionOfTheDayResponse> {
        return QuestionOfTheDayRepository().getQuestionOfTheDay(token, timeZone)
    }

    fun logHabitTracker(
        liveToken: String,
        timeZone: String?,
        habitTrackerLogRequest: HabitTrackerLogRequest
    ): Single<MessageResponse> {
        // The arguments keep the same order in the repository call: the token, then the nullable
        // time zone, then the log body.
        return HabitTrackerRepository().logHabitTracker(liveToken, timeZone, habitTrackerLogRequest)
    }
}
