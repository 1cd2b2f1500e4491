/*
 * Fetches a user's stats and then their session graph, and pushes each result into the attached
 * StatsView. Both requests use the token that PreferenceUtils reads through the held context.
 */
package com.sellatix.meditation.feature.shared.profile.fragment.statsfragment

import android.content.Context
import com.sellatix.meditation.feature.shared.base.BasePresenter
import com.sellatix.meditation.utils.util.PreferenceUtils
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.android.schedulers.AndroidSchedulers

class StatsPresenter(var context: Context?) : BasePresenter<StatsView>() {
    private var statsIntractor = StatsIntractor()

    /**
     * Creates a new interactor on each attach.
     */
    override fun attachView(view: StatsView) {
        super.attachView(view)
        statsIntractor = StatsIntractor()
    }

    fun getUserDetails() {
        ifViewAttached{view->
            context?.let {
                // Nothing runs when no view is attached or context is null. setStatView is called
                // inside flatMap, ahead of observeOn. The graph request starts only after the
                // stats arrive, and an error from either request is only printed.
                val disposable = statsIntractor.getStats(PreferenceUtils.getToken(it))
                    .flatMap { result ->
                        view.setStatView(result)
                        return@flatMap statsIntractor.getSessionGraph(
                            PreferenceUtils.getToken(it)
                        )
                    }.observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        { result -> ifViewAttached { attached -> attached.setProfileGraph(result) } },
                        { error->println("Error in api call of both  -->"+error.localizedMessage)});
                CompositeDisposable().add(disposable)
            }
        }
    }
}
