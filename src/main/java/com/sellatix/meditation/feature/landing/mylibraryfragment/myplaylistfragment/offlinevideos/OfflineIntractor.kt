/*
 * Reads and clears the user's synced-video records through one OfflineVideoRepository per
 * interactor.
 */
package com.sellatix.meditation.feature.landing.mylibraryfragment.myplaylistfragment.offlinevideos

import com.sellatix.meditation.feature.shared.model.response.coursedetails.likevideo.CourseDetailsLikedVideoResponse
import com.sellatix.meditation.feature.shared.model.response.offlineVideo.OfflineVideo
import com.sellatix.meditation.feature.shared.repository.OfflineVideoRepository

import io.reactivex.Single

/** The user's synced-video records on the server. */
class OfflineIntractor {

    private val offlineVideoRepository = OfflineVideoRepository()

    /**
     * map { it } passes each list through unchanged; it lets the result be typed as a list of
     * nullable OfflineVideo.
     */
    fun getOfflineVideo(token: String): Single<List<OfflineVideo?>> =
        offlineVideoRepository.getOfflineVideos(token).map { it }

    /**
     * Clears every record for the token in one request; the reply is a
     * CourseDetailsLikedVideoResponse.
     */
    fun deleteAllDownloads(token: String): Single<CourseDetailsLikedVideoResponse> =
        offlineVideoRepository.deleteAllDownloads(token)
}
