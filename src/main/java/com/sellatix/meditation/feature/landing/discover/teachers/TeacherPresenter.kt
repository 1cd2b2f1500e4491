/*
 * Loads one page of teachers for the attached TeachersView, checking connectivity first and
 * reporting loading, data or errors back through the view. attachView must run before
 * doGetTeachers, because attachView is where the interactor is created.
 */
package com.sellatix.meditation.feature.landing.discover.teachers

import android.content.Context

import com.sellatix.meditation.feature.shared.base.BasePresenter
import com.sellatix.meditation.utils.shared.NetworkChecker

import io.reactivex.disposables.CompositeDisposable

class TeacherPresenter(var context: Context) : BasePresenter<TeachersView>() {

	lateinit var interactor: TeachersInteractor

	override fun attachView(view: TeachersView) {
		super.attachView(view)
		interactor = TeachersInteractor()
	}

	/**
	 * refreshed marks a follow-up page request: when offline, only those requests hide the spinner
	 * and show a toast, while an offline first load returns silently. Pages are fetched 20 at a
	 * time, and both callbacks check again that a view is still attached.
	 */
	fun doGetTeachers(page: Int, refreshed: Boolean) {
		ifViewAttached { view ->
			if (NetworkChecker.isNetworkConnected(context)) {
				view.showLoading()
			} else {
				if (refreshed) {
					view.hideLoading()
					view.showToast("Something went wrong")
				}
				return@ifViewAttached
			}
			CompositeDisposable().add(
				interactor.getTeachers(
					page,
					20
				)
					.subscribe(
						{ teachers ->
							ifViewAttached { attached ->
								attached.hideLoading()
								attached.populateTeacherData(teachers.toMutableList())
							}
						}, { error ->
							ifViewAttached { attached ->
								attached.hideLoading()
								attached.showToast(error.localizedMessage)
							}
						}
					)
			)
		}
	}
}
