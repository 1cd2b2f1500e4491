/*
 * Applies the same token check as BasePresenter.getToken, but to a PlaylistView passed in, with no
 * attach check and no fromVideo exception.
 */
package com.sellatix.meditation.feature.shared.base

import com.sellatix.meditation.feature.landing.today.playlist.PlaylistView

import io.reactivex.Single

abstract class BottomSheetBasePresenter {
    fun getToken(playlistView: PlaylistView): Single<String> {
        return Single.create { e ->
                val token = playlistView.getToken()
                // Runs on each subscription; an empty token calls backToLogin and emits nothing.
                if (token.isEmpty()){
                    playlistView.backToLogin()
                } else {
                    e.onSuccess(token)
                }
        }
    }
}
