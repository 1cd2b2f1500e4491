/*
 * Holds an optional featured topic video and an optional topic together; either may stay null.
 */
package com.sellatix.meditation.feature.shared.model.request.topic

import com.sellatix.meditation.feature.shared.model.response.discover.Topics
import com.sellatix.meditation.feature.shared.model.response.topic.TopicVideoById

data class TopicAndFeaturedTopicById (
    val featuredTopic: TopicVideoById? = null,
    val topic: Topics? = null
)
