/*
 * Serves the detail screen shared by time groups and topics: featured headers, a paged
 * VideoByGroup for either kind, and a topic's featured videos by id. Every call forwards to
 * TimeRepository or TopicsRepository, both used as objects, so the interactor keeps no state. The
 * combined call pairs the featured videos with the topic itself, letting the screen show both from
 * one result.
 */
package com.sellatix.meditation.feature.landing.discover.timeandtopicsdetail

import com.sellatix.meditation.feature.shared.model.request.topic.TopicAndFeaturedTopicById
import com.sellatix.meditation.feature.shared.model.response.discover.FeatureTime
import com.sellatix.meditation.feature.shared.model.response.discover.FeatureTopics
import com.sellatix.meditation.feature.shared.model.response.discover.Topics
import com.sellatix.meditation.feature.shared.model.response.discover.VideoByGroup
import com.sellatix.meditation.feature.shared.model.response.topic.TopicVideoById
import com.sellatix.meditation.feature.shared.repository.TimeRepository
import com.sellatix.meditation.feature.shared.repository.TopicsRepository
import io.reactivex.Single
import io.reactivex.functions.BiFunction

/**
 * Detail lists of one time category or topic and the featured videos that head them.
 */
class TimeTopicsDetailInteractor {

    /**
     * Featured time and featured topics come from TopicsRepository; neither takes an id or paging.
     */
    fun getFeatureTime(): Single<FeatureTime> = TopicsRepository.doGetFeatureTime()

    fun getFeatureTopic(): Single<FeatureTopics> = TopicsRepository.doGetFeatureTopics()

    /**
     * Time detail goes to TimeRepository and topic detail to TopicsRepository, yet both take id,
     * page and limit and return VideoByGroup, so the screen can treat them alike.
     */
    fun getTimeDetail(id: String, page: Int, limit: Int): Single<VideoByGroup> =
        TimeRepository.doGetTimeDetail(id, page, limit)

    /**
     * The same shape as getTimeDetail, sent to the topics source instead.
     */
    fun getTopicDetail(id: String, page: Int, limit: Int): Single<VideoByGroup> =
        TopicsRepository.doGetTopicsDetail(id, page, limit)

    /**
     * The same request forms the first half of getTopicAndFeaturedTopic. topicId may be null and
     * is forwarded unchanged, so null handling is the repository's.
     */
    fun doGetFeatureTopicsById(token: String, topicId: Int?): Single<TopicVideoById> =
        TopicsRepository.doGetFeatureTopicsById(token, topicId)

    /** Both requests run together; if either fails, the pair fails. */
    fun getTopicAndFeaturedTopic(token: String, topicId: Int?): Single<TopicAndFeaturedTopicById> =
        Single.zip(
            TopicsRepository.doGetFeatureTopicsById(token, topicId),
            TopicsRepository.getTopicsById(token, topicId),
            BiFunction<TopicVideoById, Topics, TopicAndFeaturedTopicById> { featured, topic ->
                TopicAndFeaturedTopicById(featured, topic)
            }
        )
}
