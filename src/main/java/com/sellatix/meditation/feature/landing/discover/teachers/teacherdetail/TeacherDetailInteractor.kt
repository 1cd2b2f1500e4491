/*
 * Fetches one teacher by its string id from TeacherRepository, called on the type; the interactor
 * holds no state and leaves the result unchanged.
 */
package com.sellatix.meditation.feature.landing.discover.teachers.teacherdetail

import com.sellatix.meditation.feature.shared.model.response.discover.Teacher
import com.sellatix.meditation.feature.shared.repository.TeacherRepository
import io.reactivex.Single

class TeacherDetailInteractor {

    fun getTeacherDetail(id: String): Single<Teacher> = TeacherRepository.doGetTeacherDetail(id)
}
