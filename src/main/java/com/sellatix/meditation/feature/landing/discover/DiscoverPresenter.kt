/*
 * Drives the discover screen: text search, the recently watched list and habit tracker titles,
 * each pushed to DiscoverView. attachView must run before a search or a recently-watched request,
 * because those use the interactor it creates. Search and recently-watched each keep one
 * disposable, so starting a new request disposes the previous one. Results pass through
 * arrangeData or arrangeRecentlyWatched, which set a lock flag from shouldLock(context) before the
 * view receives them.
 */
package com.sellatix.meditation.feature.landing.discover

import android.content.Context

import com.sellatix.meditation.feature.landing.today.HomeInteractor
import com.sellatix.meditation.feature.shared.base.BasePresenter
import com.sellatix.meditation.feature.shared.model.response.Search
import com.sellatix.meditation.feature.shared.model.response.mylibraryfragment.recentlywatched.RecentlyWatchedResponse
import com.sellatix.meditation.utils.extensions.shouldLock
import com.sellatix.meditation.utils.shared.NetworkChecker

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

class DiscoverPresenter(var context: Context) : BasePresenter<DiscoverView>() {

    /**
     * Created in attachView rather than in the constructor, and replaced on every attach.
     */
    lateinit var interactor: DiscoverInteractor
    /**
     * Declared lateinit, so the first search checks isInitialized before disposing, because there
     * is no earlier request yet.
     */
    lateinit var pointerDisposable: Disposable
    /**
     * Null until the first recently-watched request; afterwards it holds the latest one.
     */
    private var recentlyWatchedDisposable : Disposable? = null

    override fun attachView(view: DiscoverView) {
        super.attachView(view)
        interactor = DiscoverInteractor()
    }

    fun doGetSearchResult(query: String) {
        ifViewAttached { view ->
            if(NetworkChecker.isNetworkConnected(context)) {
                view.showLoading()
                // Cancel a search that is still running before starting a new one
                if (::pointerDisposable.isInitialized) pointerDisposable.dispose()
                pointerDisposable = getToken()
                        .flatMap { token -> interactor.getSearchResult(token, query) }
                        .subscribe(
                                { results ->
                                    ifViewAttached { attached ->
                                        attached.hideLoading()
                                    }
                                    // Called outside the attachment check because arrangeData
                                    // checks for the view itself.
                                    arrangeData(results)
                                },
                                { error ->
                                    ifViewAttached { attached ->
                                        attached.hideLoading()
                                        attached.showToast(error.localizedMessage)
                                    }
                                })
            }else{
                view.hideLoading()
                view.showToast("Something went wrong")
            }
        }
    }

    /**
     * Flattens the result into one list ordered teachers, then videos, then topics; a null result
     * or null section is skipped. Example: 2 teachers, 3 videos and 1 topic give 6 items, with
     * videos at indices 2 to 4. A null result still sends an empty list.
     */
    private fun arrangeData(result: Search?) {
        ifViewAttached { view ->
            val list = ArrayList<Any>()
            result?.teachers?.let { list.addAll(it) }
            // shouldLock is evaluated once, and every video gets that same isLocked value.
            result?.videos?.let { videos ->
                shouldLock(context).let { shouldLock ->
                    videos.forEach { video -> video.isLocked = shouldLock }
                }
                list.addAll(videos)
            }
            result?.topics?.let { list.addAll(it) }
            view.populateSearchData(list)
        }
    }

    fun getRecentlyWatched(){
        ifViewAttached { view ->
            if(!NetworkChecker.isNetworkConnected(context))
                // When offline it returns silently, unlike the search, which shows a toast.
                return@ifViewAttached
            if(recentlyWatchedDisposable != null)
                recentlyWatchedDisposable!!.dispose()
            // Errors reach an empty handler, so a failed fetch leaves the view unchanged.
            recentlyWatchedDisposable = getToken()
                    .flatMap { authToken -> interactor.getWatchedList(authToken) }
                    .subscribe(
                            { list -> arrangeRecentlyWatched(list!!)},
                            {e-> })
        }
    }

    private fun arrangeRecentlyWatched(recentlyWatched: List<RecentlyWatchedResponse>) {
        ifViewAttached { view ->
            shouldLock(context).let { shouldLock -> recentlyWatched.forEach {it?.isLocked = shouldLock} }
            view.populateRecentlyWatched(recentlyWatched)
        }
    }

    /**
     * Same flow as CourseDetailsPresenter.getHabitTracker: token, then titles, with the error path
     * hiding loading and showing a toast.
     */
    fun getHabitTracker(timezone : String) {
        ifViewAttached { view ->
            val disposable = getToken().flatMap {
                HomeInteractor().getHabitTrackerTitles(it,timezone)
            }.subscribe({ response ->
                ifViewAttached { attached ->
                    attached.onHabitTrackerTitleResponse(response!!)
                }
            },
                { error ->
                    ifViewAttached { attached ->
                        attached.hideLoading()
                        attached.showToast(error.localizedMessage)
                    }
                })
            val compositeDisposable = CompositeDisposable()
            compositeDisposable.add(disposable)
        }
    }
}
