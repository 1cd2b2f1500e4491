/*
 * Loads one teacher's detail and hands it to the attached view: it checks the network, shows
 * loading, subscribes to the interactor's teacher-detail stream, and then sets the lock flag on
 * the teacher's videos before they are displayed. attachView must run before either fetch method,
 * because it creates the interactor. getHabitTracker chains the token from getToken into
 * HomeInteractor's habit-tracker titles request and passes the response to the view. Each callback
 * checks ifViewAttached again, because the view may detach while a request is still running.
 */
package com.sellatix.meditation.feature.landing.discover.teachers.teacherdetail

import android.content.Context
import com.sellatix.meditation.feature.landing.today.HomeInteractor
import com.sellatix.meditation.feature.shared.base.BasePresenter
import com.sellatix.meditation.feature.shared.model.response.discover.Video
import com.sellatix.meditation.utils.extensions.shouldLock
import com.sellatix.meditation.utils.shared.NetworkChecker
import io.reactivex.disposables.CompositeDisposable

class TeacherDetailPresenter(var context: Context) : BasePresenter<TeacherDetailView>() {
    /**
     * Set only in attachView; reading it earlier throws because it is lateinit.
     */
    lateinit var interactor: TeacherDetailInteractor
    override fun attachView(view: TeacherDetailView) {
        super.attachView(view)
        interactor = TeacherDetailInteractor()
    }


    /**
     * The id is sent to the interactor as a string; refreshed only changes what happens when the
     * device is offline.
     */
    fun doGetTopicsTimeDetail(id: Int, refreshed: Boolean) {
        ifViewAttached { view ->
            if (!NetworkChecker.isNetworkConnected(context = context)) {
                // Offline with refreshed false returns silently, which is fine because no loading
                // indicator has been shown yet.
                if (refreshed) {
                    view.hideLoading()
                    view.showToast("Something went wrong")
                }
                return@ifViewAttached
            }
            view.showLoading()
            CompositeDisposable().apply {
                add(interactor.getTeacherDetail(id.toString())
                    .subscribe({ teacherDetailItem ->
                        ifViewAttached { attached ->
                            attached.hideLoading()
                        }
                        // If videos is null, only the loading indicator is hidden and the view
                        // gets neither the name nor a list; otherwise a mutable copy of the list
                        // is worked on.
                        teacherDetailItem.videos?.toMutableList()?.apply {
                            // The name acts only as a gate, and the whole item is passed to
                            // setTeacherName.
                            teacherDetailItem.name?.let {
                                ifViewAttached { attached ->
                                    attached.setTeacherName(teacherDetailItem)
                                }
                            }
                            // Runs even when the name is null, so the videos can appear without
                            // the teacher name being set.
                            arrangeTeacherData(this)
                        }
                    }, { error ->
                        ifViewAttached { attached ->
                            attached.hideLoading()
                            attached.showToast(error.localizedMessage)
                        }
                    })
                )
            }
        }
    }

    /**
     * Gives every video the same isLocked value from shouldLock(context), writing it into the
     * list's items before the list goes to the view.
     */
    private fun arrangeTeacherData(it: MutableList<Video>) {
        ifViewAttached { view ->
            val unlockedForYou = shouldLock(context)
            it.map { data ->
                data.isLocked = unlockedForYou
            }
            view.populateTeacherDetailData(it)
        }
    }

    /**
     * No loading indicator is shown here, but a failure still hides loading and shows the error
     * message.
     */
    fun getHabitTracker(timezone:String){
        ifViewAttached { view ->
            getToken().flatMap {
                HomeInteractor().getHabitTrackerTitles(it,timezone)
            }.apply {
                CompositeDisposable().apply {
                    add(subscribe({ response ->
                            ifViewAttached { attached ->
                                attached.onHabitTrackerTitleResponse(response)
                            }
                        },{ error ->
                            ifViewAttached { attached ->
                                attached.hideLoading()
                                attached.showToast(error.localizedMessage)
                            }
                    }))
                }
            }
        }
    }

}
