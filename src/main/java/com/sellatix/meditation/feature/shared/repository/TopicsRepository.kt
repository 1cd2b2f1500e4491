/*
 * Wraps each topic, search and featured-content API call in an RxJava Single that emits the
 * unwrapped response payload. Every method subscribes to an apiService call through
 * getSubscription and reads the HTTP response. It emits onSuccess only when the response is
 * successful and the expected body part is non-null. Non-2xx codes, missing bodies and transport
 * errors all end in onError with the shared `error` value, so the original throwable and status
 * code never reach callers. The inner subscription is attached to the emitter, so disposing the
 * returned Single also disposes the API call.
 */
package com.sellatix.meditation.feature.shared.repository

import com.sellatix.meditation.feature.shared.base.BaseRepository
import com.sellatix.meditation.feature.shared.model.response.Search
import com.sellatix.meditation.feature.shared.model.response.discover.FeatureTime
import com.sellatix.meditation.feature.shared.model.response.discover.FeatureTopics
import com.sellatix.meditation.feature.shared.model.response.discover.Topics
import com.sellatix.meditation.feature.shared.model.response.discover.VideoByGroup
import com.sellatix.meditation.feature.shared.model.response.topic.TopicVideoById
import com.sellatix.meditation.utils.extensions.getSubscription
import com.sellatix.meditation.utils.util.Logger
import io.reactivex.Single

/**
 * A singleton, so every caller shares the one `apiService` and `error` it gets from
 * BaseRepository.
 */
object TopicsRepository : BaseRepository() {
    /**
     * Fetches the full topic list with no paging and emits the `data` list from the response body.
     */
    fun doGetTopics(): Single<List<Topics>> = Single.create<List<Topics>> { e ->
        val subscription = apiService.getTopic().getSubscription().subscribe(
                { response ->
                    if (response.isSuccessful) {
                        // `let` runs only when `data` is non-null, so the `emptyList()` fallback
                        // inside is not reached by this path; a null `data` falls through to the
                        // `?:` and errors.
                        response.body()?.data?.let {
                            e.onSuccess(response.body()?.data ?: emptyList())
                        } ?: e.onError(error)
                    } else e.onError(error)
                }, {
            e.onError(error)
        })
        // Links the API subscription to this Single, so a downstream dispose cancels the request
        // instead of leaving it to deliver into a finished emitter.
        e.setDisposable(subscription)
    }

    /**
     * Same flow as doGetTopics, but it reads from the sub-topic endpoint.
     */
    fun doGetSubTopics(): Single<List<Topics>> = Single.create<List<Topics>> { e ->
        val subscription = apiService.getSubTopic().getSubscription().subscribe(
                { response ->
                    if (response.isSuccessful) {
                        response.body()?.data?.let {
                            e.onSuccess(response.body()?.data ?: emptyList())
                        } ?: e.onError(error)
                    } else e.onError(error)
                }, {
            e.onError(error)
        })
        e.setDisposable(subscription)
    }

    /**
     * Paged overload: `page` and `limit` go to the endpoint unchanged, with no range check here.
     */
    fun doGetTopics(page: Int, limit: Int): Single<List<Topics>> = Single.create<List<Topics>> { e ->
        val subscription = apiService.getTopics(page, limit).getSubscription().subscribe(
                { response ->
                    if (response.isSuccessful) {
                        response.body()?.data?.let {
                            e.onSuccess(response.body()?.data ?: emptyList())
                        } ?: e.onError(error)
                    } else e.onError(error)
                }, {
            e.onError(error)
        })
        e.setDisposable(subscription)
    }

    /**
     * Emits grouped video lists for a page of topics, with the same null-`data` and failure
     * handling as the topic lists.
     */
    fun doGetVideByTopics(page: Int, limit: Int): Single<List<VideoByGroup>> = Single.create { e ->
        val subscription = apiService.getVideoByTopics(page, limit).getSubscription().subscribe(
                { response ->
                    if (response.isSuccessful) {
                        response.body()?.data?.let {
                            e.onSuccess(response.body()?.data ?: emptyList())
                        } ?: e.onError(error)
                    } else e.onError(error)
                }, {
            e.onError(error)
        })
        e.setDisposable(subscription)
    }

    /**
     * Unlike the others, it emits the whole response body as the Search, not a nested `data`
     * field; a null body errors, and the `Search()` default never applies once the null check
     * passes.
     */
    fun doGetSearch(token: String, query: String): Single<Search> = Single.create { e ->
        val subscription = apiService.getSearchResult(token, query).getSubscription().subscribe(
                { response ->
                    if (response.isSuccessful) {
                        if (response.body() != null) {
                            val search: Search? = response.body()
                            e.onSuccess(search ?: Search())

                        } else e.onError(error)
                    } else e.onError(error)
                }, {
            e.onError(error)
        })
        e.setDisposable(subscription)
    }

    /**
     * Builds the path segment from the id, so id "7" requests "topics/7" with the given page and
     * limit.
     */
    fun doGetTopicsDetail(id: String, page: Int, limit: Int): Single<VideoByGroup> = Single.create<VideoByGroup> { e ->
        val subscription = apiService.getTopicsOrTimeDetail("topics/$id", page, limit).getSubscription().subscribe(
                { response ->
                    if (response.isSuccessful) {
                        // Checks `data` for null, not just the body, so a successful response with
                        // no payload still errors rather than emitting an empty VideoByGroup.
                        if (response.body()?.data != null) {
                            e.onSuccess(response.body()?.data ?: VideoByGroup())
                        } else e.onError(error)
                    } else e.onError(error)
                }, {
            e.onError(error)
        })
        e.setDisposable(subscription)
    }

    /**
     * Unpaged fetch of the featured-topics payload; a null `data` is reported as an error.
     */
    fun doGetFeatureTopics(): Single<FeatureTopics> = Single.create<FeatureTopics> { e ->
        val subscription = apiService.getFeatureTopic().getSubscription().subscribe(
                { response ->
                    if (response.isSuccessful) {
                        if (response.body()?.data != null) {
                            e.onSuccess(response.body()?.data ?: FeatureTopics())
                        } else e.onError(error)
                    } else e.onError(error)
                }, {
            e.onError(error)
        })
        e.setDisposable(subscription)
    }



    /**
     * `topicId` may be null and is passed to the API as is; `token` is forwarded for the request
     * as well.
     */
    fun doGetFeatureTopicsById(token: String, topicId: Int?): Single<TopicVideoById> = Single.create<TopicVideoById> { e ->



        val subscription = apiService.getFeaturedTopicById(token, topicId).getSubscription().subscribe(

                { response ->

                    Logger.e("reas", response.toString())

                    // The raw response is logged before the status check, so failed responses
                    // appear in the log too.
                    if (response.isSuccessful) {
                        if (response.body()?.data != null) {
                            e.onSuccess(response.body()?.data ?: TopicVideoById())
                        } else e.onError(error)
                    } else e.onError(error)
                }, {
            // Logs the transport throwable, then reports only the shared `error`, so callers
            // cannot tell a network failure from a bad status.
            Logger.e("thorw", it.toString())

            e.onError(error)
        })


            e.setDisposable(subscription)
    }


    /**
     * Same flow as doGetFeatureTopicsById, but it emits a single Topics from the topic-by-id
     * endpoint.
     */
    fun getTopicsById(token: String, topicId: Int?): Single<Topics> = Single.create<Topics> { e ->



        val subscription = apiService.getTopicsById(token, topicId).getSubscription().subscribe(

                { response ->

                    Logger.e("reas", response.toString())

                    if (response.isSuccessful) {
                        if (response.body()?.data != null) {
                            e.onSuccess(response.body()?.data ?: Topics())
                        } else e.onError(error)
                    } else e.onError(error)
                }, {
            Logger.e("thorw", it.toString())

            e.onError(error)
        })


        e.setDisposable(subscription)
    }





    /**
     * Fetches the featured-time payload and unwraps `data`, failing when it is absent.
     */
    fun doGetFeatureTime(): Single<FeatureTime> = Single.create<FeatureTime> { e ->
        val subscription = apiService.getFeatureTime().getSubscription().subscribe(
                { response ->
                    if (response.isSuccessful) {
                        if (response.body()?.data != null) {
                            e.onSuccess(response.body()?.data ?: FeatureTime())
                        } else e.onError(error)
                    } else e.onError(error)
                }, {
            e.onError(error)
        })
        e.setDisposable(subscription)
    }
}
