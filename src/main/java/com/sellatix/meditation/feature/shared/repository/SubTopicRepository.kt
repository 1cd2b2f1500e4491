/*
 * Fetches the video groups under a sub-topic id and returns them as a Single list. The Single
 * fails when the reply is non-2xx or carries no data.
 */
package com.sellatix.meditation.feature.shared.repository

import com.sellatix.meditation.feature.shared.base.BaseRepository
import com.sellatix.meditation.feature.shared.model.response.discover.VideoByGroup
import com.sellatix.meditation.utils.extensions.getSubscription
import io.reactivex.Single

class SubTopicRepository : BaseRepository() {

    fun getSubTopics(id:Int) : Single<List<VideoByGroup>> {
        return Single.create { single ->
            val subscribe = getSubscription(apiService.getSubTopics(id)).subscribe({ response ->
                println("response code in subtopic  is  ${response.code()}")
                println("response message  in subtopic is ${response.message()}")
                when (response.isSuccessful) {
                    true -> {

                        // A 2xx reply with null data fails instead of yielding an empty list.
                        if (response.body()?.data != null) {
                                val data = response.body()?.data ?: emptyList()

                                single.onSuccess(data)

                        } else {
                            single.onError(error)
                        }

                    }
                    else -> {

                        // This local error hides the inherited error value only inside this
                        // branch; the failure handler below still uses the inherited one.
                        val  error =  getErrorName(response.errorBody()?.string())

                        single.onError(error)
                    }
                }
            }, {
                single.onError(error)
            })
            // Disposing the Single also disposes the API subscription.
            single.setDisposable(subscribe)

        }
    }
}
