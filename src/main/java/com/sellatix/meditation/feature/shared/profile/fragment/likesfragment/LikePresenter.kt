/*
 * Loads the user's liked videos and liked playlists with the stored token, sets each item's lock
 * flag from the context, and hands the lists to the attached view. Both loaders work the same way:
 * subscribe through getSubscription, copy the result into a mutable list, pass it to an arrange
 * step, then hide loading. On error the view shows the exception's localized message as a toast.
 * Every view call goes through ifViewAttached.
 */
package com.sellatix.meditation.feature.shared.profile.fragment.likesfragment

import android.content.Context
import com.sellatix.meditation.feature.shared.base.BasePresenter
import com.sellatix.meditation.feature.shared.model.response.mylibrarylike.PlaylistLikeResponse
import com.sellatix.meditation.feature.shared.model.response.profile.likefragment.LikeResposneModel
import com.sellatix.meditation.utils.extensions.getSubscription
import com.sellatix.meditation.utils.extensions.shouldLock
import com.sellatix.meditation.utils.util.PreferenceUtils
import io.reactivex.disposables.CompositeDisposable

/**
 * The context supplies both the auth token and the lock decision. When it is null, the items keep
 * whatever isLocked value they arrived with.
 */
class LikePresenter(var context: Context?) : BasePresenter<LikeInterface>() {

    private val likeIntractor = LikeIntractor()

    fun getLikeVideo() {
        ifViewAttached { view ->
            val disposable = likeIntractor.getLikeVideo(PreferenceUtils.getToken(context))
                .getSubscription().subscribe(
                    {
                        // The result is copied into a new mutable list, and the items in that list
                        // are then flagged and shown.
                        with(it.toMutableList()) {
                            arrangeLikeVideo(this)
                            // Loading is hidden only after the list has been handed to the view.
                            ifViewAttached { attached ->
                                attached.hideLoading()
                            }
                        }
                    },
                    {
                        ifViewAttached { attached ->
                            attached.showToast(it.localizedMessage)
                        }
                    }
                )
            CompositeDisposable().add(disposable)
        }

    }

    fun getLikePlaylist() {
        ifViewAttached { view ->
            val disposable = likeIntractor.getLikePlaylist(PreferenceUtils.getToken(context))
                .getSubscription().subscribe(
                    {
                        // The playlist path mirrors the video path step for step; only the item
                        // type and the view callback differ.
                        with(it.toMutableList()) {
                            arrangeLikePlaylist(this)
                            ifViewAttached { attached ->
                                attached.hideLoading()
                            }
                        }
                    },
                    {
                        ifViewAttached { attached ->
                            attached.showToast(it.localizedMessage)
                        }
                    }
                )
            CompositeDisposable().add(disposable)
        }
    }

    private fun arrangeLikeVideo(likeVideo: List<LikeResposneModel>){
        ifViewAttached { view ->
            val shouldLock = context?.shouldLock()
            // The same flag is applied to every item, for example shouldLock true sets isLocked
            // true on all of them. A null flag skips the assignment entirely.
            likeVideo.forEach { shouldLock?.let { flag -> it.isLocked = flag } }
            view.initRecyclerViewVideoYouLiked(likeVideo)
        }
    }

    private fun arrangeLikePlaylist(likePlaylist: List<PlaylistLikeResponse>){
        ifViewAttached { view ->
            val shouldLock = context?.shouldLock()
            // As with videos, a null context leaves each playlist's isLocked unchanged.
            likePlaylist.forEach { shouldLock?.let { flag -> it.isLocked = flag } }
            view.setRecyclerViewPlaylistYouLiked(likePlaylist)
        }
    }
}
