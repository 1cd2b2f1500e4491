/*
 * Fetches the subtopic groups of a topic id. A new SubTopicRepository is built on each call rather
 * than kept.
 */
package com.sellatix.meditation.feature.landing.discover.topics.subtopic

import com.sellatix.meditation.feature.shared.model.response.discover.VideoByGroup
import com.sellatix.meditation.feature.shared.repository.SubTopicRepository
import io.reactivex.Single

class SubTopicIntractor {

    fun getSubTopics(id: Int): Single<List<VideoByGroup>> = SubTopicRepository().getSubTopics(id)
}
