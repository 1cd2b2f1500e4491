/*
 * Holds the For You screen's two callbacks, one for a TopicVideoById and one for Topics. Either
 * result may arrive as null.
 */
package com.sellatix.meditation.feature.landing.today.forYou

import com.sellatix.meditation.feature.shared.base.BaseView
import com.sellatix.meditation.feature.shared.model.response.discover.Topics
import com.sellatix.meditation.feature.shared.model.response.topic.TopicVideoById

interface ForYouView : BaseView {
    fun getFeaturedTopicById(topicDetail: TopicVideoById?)
    fun getTopicById(topicDetail: Topics?)
}
