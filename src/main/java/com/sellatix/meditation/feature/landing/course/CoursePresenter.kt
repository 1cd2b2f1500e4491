/*
 * Loads one page of courses for the attached CourseView, marks every course with the same locked
 * flag from one context check, and passes the list to the view. getCourseList shows loading,
 * requests the page with the stored token and shared limit, then sends results to
 * arrangeCourseData or the error text to a toast, hiding loading either way.
 */
package com.sellatix.meditation.feature.landing.course

import android.content.Context

import com.sellatix.meditation.feature.shared.base.BasePresenter
import com.sellatix.meditation.feature.shared.model.response.course.CoursesResponseModel
import com.sellatix.meditation.utils.constants.Constants
import com.sellatix.meditation.utils.extensions.getSubscription
import com.sellatix.meditation.utils.extensions.shouldLock
import com.sellatix.meditation.utils.util.PreferenceUtils

import io.reactivex.disposables.CompositeDisposable

class CoursePresenter(var context: Context?) : BasePresenter<CourseView>() {



    private val courseIntractor: CourseIntractor = CourseIntractor()


    fun getCourseList(page: Int) {
        ifViewAttached { mBaseView ->
            mBaseView.showLoading("Loading...")
            courseIntractor.getCourseList(
                PreferenceUtils.getToken(context),
                page
                , Constants.limit
            )
                .getSubscription()
                .subscribe({
                    arrangeCourseData(it!!.toMutableList())
                    // The view is checked again because it may have detached while the request
                    // ran.
                    ifViewAttached { attached ->
                        attached.hideLoading()
                    }
                }, { error ->
                    ifViewAttached { attached ->
                        attached.showToast(error.localizedMessage)
                        attached.hideLoading()
                    }
                }).let {
                    CompositeDisposable().add(it)
                }
        }
    }


    private fun arrangeCourseData(courseData: List<CoursesResponseModel>) {
        ifViewAttached { mBaseView ->
            val isLocked = context!!.shouldLock()
            // Each course gets the same flag, so the list is either wholly locked or wholly
            // unlocked.
            courseData.map { it.isLocked = isLocked }

            mBaseView.populateData(courseData)
        }

    }


}
