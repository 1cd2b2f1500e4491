/*
 * Gets one page of teachers from TeacherRepository, called on the type itself; page and limit pass
 * through, and no state is kept here.
 */
package com.sellatix.meditation.feature.landing.discover.teachers

import com.sellatix.meditation.feature.shared.model.response.discover.Teacher
import com.sellatix.meditation.feature.shared.repository.TeacherRepository
import io.reactivex.Single

class TeachersInteractor {

    fun getTeachers(page: Int, limit: Int): Single<List<Teacher>> =
        TeacherRepository.doGetTeachers(page, limit)
}
