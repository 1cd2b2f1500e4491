/*
 * Holds one playlist read from a response, with its owner, its video-playlist links and its
 * videos; every field is a nullable var that defaults to null, so absent keys leave null.
 */
package com.sellatix.meditation.feature.shared.model.response.playlist

import com.google.gson.annotations.SerializedName
import com.sellatix.meditation.feature.shared.model.response.login.User

data class PlaylistModel(
    var cover_image: String?=null,
    var cover_image_low: String?=null,
    var title: String?=null,
    var id: Int?=null,
    var description: String?=null,
    var user_id: String?=null,
    var is_featured: String?=null,
    var enable_homepage: String?=null,
    var sort_order: String?=null,
    var created_at: String?=null,
    var updated_at: String?=null,
    var user: User?=null,
    @SerializedName("video_playlists")
    var videoPlaylists: List<VideoPlayList>?=null,
    var videos: List<VideoModel>?=null,
    var addedOrRemoved: String?=null,
)
