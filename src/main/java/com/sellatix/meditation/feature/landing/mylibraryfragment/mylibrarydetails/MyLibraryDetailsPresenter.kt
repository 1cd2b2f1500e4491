/*
 * Drives the library-details screen. Each of its three requests shows a loading message, passes
 * the stored token and ids to MyLibraryDetailsIntractor, and reports back to the view only if one
 * is still attached. Detail loads are tracked in disposables, which detachView clears, while each
 * delete is added to its own fresh CompositeDisposable. A successful deletePlayList ends with
 * moveBack, and a successful deleteVideo ends with the view's deleteVideo, so the view changes its
 * list only after the server answers.
 */
package com.sellatix.meditation.feature.landing.mylibraryfragment.mylibrarydetails

import android.content.Context
import com.sellatix.meditation.feature.shared.base.BasePresenter
import com.sellatix.meditation.utils.extensions.getSubscription
import com.sellatix.meditation.utils.util.PreferenceUtils
import io.reactivex.disposables.CompositeDisposable

class MyLibraryDetailsPresenter(context: Context) :
    BasePresenter<MyLibraryDetailsView>() {
    var context: Context
    private var myLibraryDetailsIntractor: MyLibraryDetailsIntractor
    /**
     * Holds only getLibraryDetails subscriptions.
     */
    private val disposables = CompositeDisposable()

    override fun detachView() {
        super.detachView()
        // Loads still running are dropped with the view; deletes and saves finish.
        disposables.clear()
    }


    /**
     * Called from onCreate, from the share-link path and from onStart, and each call adds a new
     * subscription to disposables.
     */
    fun getLibraryDetails(id: Int) {
        // Nothing is requested while no view is attached. The result reaches the view only if it
        // is still attached.
        ifViewAttached { view ->
            view.showLoading("Loading...")
                disposables.add(
                    getSubscription(myLibraryDetailsIntractor.getCourseDetails(PreferenceUtils.getToken(context),id))
                        .subscribe({ response ->
                            ifViewAttached { attached ->
                                attached.getData(response)
                                // hideLoading runs after getData, so the loader stays up while the
                                // list is rebuilt.
                                attached.hideLoading()
                            }
                        })
                        { e ->
                            ifViewAttached { attached ->
                                attached.showToast(e.localizedMessage)
                                // Errors surface as a toast of the throwable's localizedMessage,
                                // and the view keeps whatever it showed before.
                                attached.hideLoading()
                            }
                        }
                )
        }
    }

    fun deletePlayList(id : Int){
        ifViewAttached { view ->
            view.showLoading("Loading...")
            CompositeDisposable().add(
                getSubscription(myLibraryDetailsIntractor.deletePlaylist(PreferenceUtils.getToken(context),id))
                    .subscribe({ response ->
                        ifViewAttached { attached ->
                            attached.hideLoading()
                            // hideLoading is called before moveBack, which finishes the activity.
                            attached.moveBack()
                        }
                    })
                { e ->
                    ifViewAttached { attached ->
                        attached.showToast(e.localizedMessage)
                        attached.hideLoading()
                    }
                }
            )
        }
    }

    fun deleteVideo(playlist_id: Int, video_id: Int){
        ifViewAttached { view ->
            view.showLoading("Loading...")
            CompositeDisposable().add(
                getSubscription(myLibraryDetailsIntractor.deleteVideo(PreferenceUtils.getToken(context),playlist_id ,video_id))
                    .subscribe({ response ->
                        ifViewAttached { attached ->
                            attached.deleteVideo()
                            // The view removes the row at its saved pos; the response body itself
                            // is not read.
                            attached.hideLoading()
                        }
                    })
                { e ->
                    ifViewAttached { attached ->
                        attached.showToast(e.localizedMessage)
                        attached.hideLoading()
                    }
                }
            )
        }
    }
    init {
        // The context is kept for PreferenceUtils.getToken, which each request calls again rather
        // than caching the token here.
        this.context = context
        myLibraryDetailsIntractor =
            MyLibraryDetailsIntractor()
        this.context = context
    }


}
