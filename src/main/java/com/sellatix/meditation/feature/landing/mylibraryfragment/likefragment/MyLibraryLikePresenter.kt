/*
 * Loads the liked playlists and videos and the habit tracker titles for the like fragment. Each
 * request looks up the token and passes it by flatMap to an interactor call. Successful like
 * results get their isLocked flag set from the context and are merged into one list, playlists
 * first and then videos. That list is handed to populate and the loader is hidden. Failures show a
 * toast, and every callback runs through ifViewAttached so results never reach a detached view.
 */
package com.sellatix.meditation.feature.landing.mylibraryfragment.likefragment

import android.content.Context
import com.sellatix.meditation.feature.landing.today.HomeInteractor
import com.sellatix.meditation.feature.shared.base.BasePresenter
import com.sellatix.meditation.feature.shared.model.response.VideoAndPlayListLiked
import com.sellatix.meditation.feature.shared.model.response.mylibrarylike.PlaylistLikeResponse
import com.sellatix.meditation.feature.shared.model.response.profile.likefragment.LikeResposneModel
import com.sellatix.meditation.utils.extensions.shouldLock
import com.sellatix.meditation.utils.util.Logger
import io.reactivex.disposables.CompositeDisposable

class MyLibraryLikePresenter(var context: Context?) :
    BasePresenter<MyLibraryLikeInterface>() {

    private val myLibraryLikeIntractor: MyLibraryLikeIntractor = MyLibraryLikeIntractor()

    /**
     * Loading is shown here and hidden on both the success and the error path.
     */
    fun getLikeVideoAndPlaylist() = ifViewAttached { view ->
        view.showLoading()
        val disposable = getToken().flatMap {
            return@flatMap myLibraryLikeIntractor.getLikedVideoAndPlayList(it)
        }.subscribe({ videoAndPlayListLiked ->
            ifViewAttached { attached ->
                populateLikes(attached, videoAndPlayListLiked)
            }
        }, {
            Logger.e("error", it.toString())
            ifViewAttached { attached ->
                attached.showToast(it.localizedMessage)
                attached.hideLoading()
            }
        })
        CompositeDisposable().add(disposable)
    }

    private fun populateLikes(
        mlli: MyLibraryLikeInterface,
        liked: VideoAndPlayListLiked,
    ) {
        // Playlists are added first so they appear before videos in the grid. A null part is
        // skipped, so two null parts give an empty list and the fragment shows its empty message.
        val list = mutableListOf<Any>()
        liked.playlistLiked?.let {
            arrangeLikeVideo(it)
            list.addAll(it)
        }
        liked.videoLikedList?.let {
            arrangeLikePlaylist(videoLikedList = it)
            list.addAll(it)
        }
        mlli.populate(list)
        mlli.hideLoading()
    }

    private fun arrangeLikeVideo(likeVideo: List<PlaylistLikeResponse>) = ifViewAttached {
        // With a null context, locked is null and each item's isLocked is left as it is. The
        // update also runs only while a view is attached.
        val locked = context?.shouldLock()
        likeVideo.forEach { if (locked != null) it.isLocked = locked }
    }

    /**
     * No loader is shown for this request, yet its error path still calls hideLoading.
     */
    fun getHabitTracker(timezone: String) = ifViewAttached { view ->
        val disposable = getToken().flatMap {
            return@flatMap HomeInteractor().getHabitTrackerTitles(it, timezone)
        }.subscribe({
            ifViewAttached { attached ->
                attached.onHabitTrackerTitleResponse(it)
            }
        }, {
            ifViewAttached { attached ->
                attached.hideLoading()
                attached.showToast(it.localizedMessage)
            }
        })
        CompositeDisposable().add(disposable)
    }

    private fun arrangeLikePlaylist(videoLikedList: List<LikeResposneModel>) = ifViewAttached {
        val locked = context?.shouldLock()
        videoLikedList.forEach { if (locked != null) it.isLocked = locked }
    }
}
