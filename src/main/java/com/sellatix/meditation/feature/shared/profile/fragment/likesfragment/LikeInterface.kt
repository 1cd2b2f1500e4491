/*
 * Callbacks of the Likes tab. The presenter hands over the liked videos and the liked playlists in
 * two separate calls, each carrying a full list.
 */
package com.sellatix.meditation.feature.shared.profile.fragment.likesfragment

import com.sellatix.meditation.feature.shared.base.BaseView
import com.sellatix.meditation.feature.shared.model.response.mylibrarylike.PlaylistLikeResponse
import com.sellatix.meditation.feature.shared.model.response.profile.likefragment.LikeResposneModel

interface LikeInterface : BaseView {
    fun initRecyclerViewVideoYouLiked(likeList: List<LikeResposneModel>)
    fun setRecyclerViewPlaylistYouLiked(response: List<PlaylistLikeResponse>)
}
