/*
 * Loads the user's recently watched items and habit tracker titles for a RecentlyWatchedView.
 * getWatchedList sends the stored token to RecentlyWatchedIntractor. It then passes the result
 * through arrangeRecentlyWatched, which sets each item's lock flag before handing the list to the
 * view. Both requests go into one shared CompositeDisposable, which detachView clears. Every
 * callback checks ifViewAttached again because a response can arrive after the view has gone.
 */
package com.sellatix.meditation.feature.landing.mylibraryfragment.recentlywatchedfragment

import android.content.Context
import com.sellatix.meditation.feature.landing.today.HomeInteractor
import com.sellatix.meditation.feature.shared.base.BasePresenter
import com.sellatix.meditation.feature.shared.model.response.mylibraryfragment.recentlywatched.RecentlyWatchedResponse
import com.sellatix.meditation.utils.extensions.getSubscription
import com.sellatix.meditation.utils.extensions.shouldLock
import com.sellatix.meditation.utils.util.PreferenceUtils
import io.reactivex.disposables.CompositeDisposable

class RecentlyWatchedPresenter(var context: Context?) : BasePresenter<RecentlyWatchedView>() {
    private val recentlyWatchedIntractor = RecentlyWatchedIntractor()
    /**
     * clear() rather than dispose() is used on detach, so this same container still accepts
     * subscriptions when the view is attached again.
     */
    private val disposables = CompositeDisposable()

    override fun detachView() {
        super.detachView()
        // Both requests only load, and the view asks again when it is created.
        disposables.clear()
    }

    fun getWatchedList() {
        ifViewAttached(
            {
                // Both the success and error paths below call hideLoading, so the indicator is
                // removed whichever way the request ends.
                it.showLoading("Loading...")
                disposables.add(
                    recentlyWatchedIntractor.getWatchedList(PreferenceUtils.getToken(context))
                        .getSubscription()
                        .subscribe({ response ->
                            this.arrangeRecentlyWatched(response.toMutableList())
                            // The list goes to arrangeRecentlyWatched before the loading indicator
                            // is hidden.
                            ifViewAttached { attached ->
                                attached.hideLoading()
                            }
                        }, { response ->
                            ifViewAttached { attached ->
                                attached.showToast(response.localizedMessage)
                                attached.hideLoading()
                            }
                        })
                )
            }
        )
    }

    /**
     * The token from getToken() is passed into HomeInteractor through flatMap. Unlike
     * getWatchedList, this shows no loading indicator, but its error path still calls hideLoading.
     */
    fun getHabitTracker(timezone: String) {
        ifViewAttached(
            {
                disposables.add(
                    getToken()
                        .flatMap { HomeInteractor().getHabitTrackerTitles(it, timezone) }
                        .subscribe({ response ->

                            ifViewAttached { attached ->
                                attached.onHabitTrackerTitleResponse(response)
                            }

                        }, { errorResponse ->
                            ifViewAttached { attached ->
                                attached.hideLoading()
                                attached.showToast(errorResponse.localizedMessage)
                            }
                        }
                        )
                )
            })
    }

    private fun arrangeRecentlyWatched(recentlyWatched: MutableList<RecentlyWatchedResponse>) {
        ifViewAttached(
            {
                // Lock state depends on the user's access, unknown without a context
                val isLocked = this.context?.shouldLock()
                 // map is used only for its side effect and its result is dropped, because the
                 // items are changed in place. For example, if shouldLock() returns true, every
                 // item gets isLocked = true. With a null context, isLocked is null and each item
                 // keeps the flag it came with.
                 recentlyWatched.map {
                    if (isLocked != null) {
                        it.isLocked = isLocked
                    }
                }

                // The view receives the same list object that was changed above.
                it.populateData(recentlyWatched)
            }
        )
    }
}
