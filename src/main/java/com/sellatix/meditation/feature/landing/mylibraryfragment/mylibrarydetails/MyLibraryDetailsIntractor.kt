/*
 * Backs the playlist detail screen with three calls, each returning the repository's Single
 * unchanged: one read through CourseDetailsRepository and two deletes through
 * MyLibraryDetailsRepository.
 */
package com.sellatix.meditation.feature.landing.mylibraryfragment.mylibrarydetails

import com.sellatix.meditation.feature.shared.model.response.coursedetails.CourseDetailsResponse
import com.sellatix.meditation.feature.shared.model.response.coursedetails.likevideo.DataMainClass
import com.sellatix.meditation.feature.shared.model.response.mylibrarydetails.MyLibraryVideoDelete
import com.sellatix.meditation.feature.shared.repository.CourseDetailsRepository
import com.sellatix.meditation.feature.shared.repository.MyLibraryDetailsRepository
import io.reactivex.Single

/**
 * A user playlist is read like a course; deleting it or one of its videos goes to
 * MyLibraryDetailsRepository.
 */
class MyLibraryDetailsIntractor {
    private val courseDetailsRepository = CourseDetailsRepository()
    private val myLibraryDetailsRepository = MyLibraryDetailsRepository()

    /**
     * This is the same request CourseDetailsIntractor makes, so the reply is a
     * CourseDetailsResponse.
     */
    fun getCourseDetails(token: String, id: Int): Single<CourseDetailsResponse> {
        return courseDetailsRepository.getCourseDetails(token, id)
    }

    /**
     * The delete reply uses DataMainClass, the type the course like calls also return.
     */
    fun deletePlaylist(token: String, id: Int): Single<DataMainClass> {
        return myLibraryDetailsRepository.deletePlayList(token, id)
    }

    /**
     * Both ids are passed on unchanged, and the reply is a list of MyLibraryVideoDelete rather
     * than one item.
     */
    fun deleteVideo(token: String, playlistId: Int, videoId: Int): Single<List<MyLibraryVideoDelete>> {
        return myLibraryDetailsRepository.deleteVideo(token, playlistId, videoId)
    }
}
