/*
 * Wraps the app's comment, like, download, playlist and watch-record API calls as RxJava Singles
 * that callers can subscribe to. Each method builds its Single with Single.create, subscribes to
 * the apiService call passed through getSubscription, and reads the HTTP response: a successful
 * one is unwrapped into onSuccess, while a non-successful response or a transport failure ends in
 * onError. Most failures carry the repository's shared `error` value rather than the original
 * throwable, which at most reaches the log. Disposing a returned Single disposes the inner
 * subscription. No method relies on another having run first.
 */
package com.sellatix.meditation.feature.shared.repository

import com.sellatix.meditation.feature.shared.base.BaseRepository
import com.sellatix.meditation.feature.shared.model.request.MyLibrary.MyPlaylistRequest
import com.sellatix.meditation.feature.shared.model.request.RecordPlaylist
import com.sellatix.meditation.feature.shared.model.request.RecordVideo
import com.sellatix.meditation.feature.shared.model.request.comment.CommentRequest
import com.sellatix.meditation.feature.shared.model.request.comment.CommentUpdate
import com.sellatix.meditation.feature.shared.model.request.playlist.AddVideo
import com.sellatix.meditation.feature.shared.model.request.stat.AddStat
import com.sellatix.meditation.feature.shared.model.request.video.DownloadVideoRequest
import com.sellatix.meditation.feature.shared.model.request.video.LastMeditate
import com.sellatix.meditation.feature.shared.model.response.GeneralResponse
import com.sellatix.meditation.feature.shared.model.response.base.BaseArrayResponse
import com.sellatix.meditation.feature.shared.model.response.base.BaseResponse
import com.sellatix.meditation.feature.shared.model.response.comment.VideoComment
import com.sellatix.meditation.feature.shared.model.response.like.LikeResponse
import com.sellatix.meditation.feature.shared.model.response.offlineVideo.OfflineVideo
import com.sellatix.meditation.feature.shared.model.response.playlist.PlaylistModel
import com.sellatix.meditation.feature.shared.model.response.playlist.PlaylistWatchCompleted
import com.sellatix.meditation.feature.shared.model.response.playlist.VideoPlayList
import com.sellatix.meditation.feature.shared.model.response.stat.AddStatResponse
import com.sellatix.meditation.feature.shared.model.response.stat.AddStatResponseV2
import com.sellatix.meditation.feature.shared.model.response.video.VideoById
import com.sellatix.meditation.utils.extensions.getSubscription
import com.sellatix.meditation.utils.util.DateTime
import com.sellatix.meditation.utils.util.Logger

import io.reactivex.Single
import io.reactivex.disposables.Disposable

/**
 * A Kotlin object, so one shared instance serves every caller; `apiService` and `error` are not
 * declared here and are used as inherited members.
 */
object VideoCommentRepository :
    BaseRepository() {
    /**
     * Unlike every other call here, this one passes no token, only the video id. A null body or
     * null `data` gives an empty list, so callers cannot tell "no comments" from "nothing
     * returned".
     */
    fun getComments(videoId: Int): Single<List<VideoComment>> {
        return Single.create { emitter ->
            val subscribe = getSubscription(
                apiService.getVideoComments(
                    videoId
                )
            )
                .subscribe(
                    { resComments ->
                        Logger.e("respComment", resComments.toString())
                        // `isSuccessful` is true only for 2xx codes; any other status, including
                        // 402, goes to the else branch.
                        if (resComments.isSuccessful) {
                            // The body is cast to `BaseArrayResponse?` before `data` is read, so a
                            // null body short-circuits to the empty `arrayListOf()` fallback.
                            emitter.onSuccess((resComments.body() as BaseArrayResponse?)?.data ?: arrayListOf())
                        } else {
                            Logger.e("respComment123", resComments.toString())
                            // Inside this lambda the parameter is `resComments`, so `error`
                            // resolves to the repository member; callers get the same error value
                            // whatever status code came back.
                            emitter.onError(error)
                        }

                    },
                    { error ->
                        Logger.e("commentThrow", error.toString())
                        // The lambda parameter named `error` shadows the member, so `this.error`
                        // is what reaches the member; the network throwable itself is only logged.
                        emitter.onError(this.error)
                    })

            // `setCancellable` disposes the inner subscription when the outer Single is disposed,
            // which has the same effect as the `setDisposable` calls in the other methods.
            emitter.setCancellable { subscribe.dispose() }
        }
    }

    /**
     * Fetches one video with the caller's token and emits it as a single object rather than a
     * list.
     */
    fun getVideoById(videoId: Int, token: String): Single<VideoById> {
        return Single.create { emitter ->
            val subscribe = getSubscription(
                apiService.getVideoByIdWithToken(
                    videoId, token
                )
            ).subscribe(
                { resVideoById ->
                    Logger.e("videoById", resVideoById.toString())
                    if (resVideoById.isSuccessful) {
                        // A null body becomes a default `VideoById()`, so a 2xx response with an
                        // empty body still emits success with an object built by the no-argument
                        // constructor.
                        val videoById =
                            resVideoById.body() as VideoById? ?: VideoById()
                        emitter.onSuccess(videoById)
                    } else {
                        Logger.e("video", resVideoById.toString())
                        // The `error` member is emitted here, not the response; the status is
                        // logged above only.
                        emitter.onError(error)
                    }
                },
                { error ->
                    Logger.e("video", error.toString())
                    // As in getComments, `this.error` is needed because the parameter shadows the
                    // member name.
                    emitter.onError(this.error)
                }
            )

            emitter.setDisposable(subscribe)
        }
    }

    /**
     * Returns the user's playlists; `body()` is typed here, so `data` is read without a cast.
     */
    fun getUserPlaylist(token: String): Single<List<PlaylistModel>> {
        return Single.create { emitter ->
            val subscribe = getSubscription(
                apiService.getPlaylist(
                    token
                )
            ).subscribe(
                { resPlayList ->
                    if (resPlayList.isSuccessful) {
                        // A null body or null `data` becomes an empty list rather than an error.
                        emitter.onSuccess(resPlayList.body()?.data ?: arrayListOf())
                    } else {
                        emitter.onError(error)
                    }
                },
                { error ->
                    emitter.onError(this.error)
                }
            )
            // Ties the inner request to the returned Single, so disposing the Single disposes the
            // request subscription.
            emitter.setDisposable(subscribe)
        }
    }

    /**
     * The two branches differ only in the endpoint called; both emit a LikeResponse.
     */
    fun likeVideo(token: String, videoId: Int, isLiked: Boolean?): Single<LikeResponse> {

        return Single.create { emitter ->
            var subscribe: Disposable? = null
            // Only an explicit false likes the video; true or null unlikes it
            when (isLiked) {
                // Assigned inside the `when` so the single `setDisposable` call below covers
                // whichever request was started.
                false -> subscribe = getSubscription(
                    apiService.likeVideo(
                        token, videoId
                    )
                ).subscribe({ resLike ->
                    if (resLike.isSuccessful) {
                        // The safe cast `as? LikeResponse?` yields null when `data` is null or of
                        // another type; for example, a 2xx response whose `data` is a list emits
                        // `LikeResponse("Default Error")` through onSuccess, not onError.
                        val likeResponse: LikeResponse? =
                            resLike.body()?.data as? LikeResponse?
                        emitter.onSuccess(likeResponse ?: LikeResponse("Default Error"))
                    } else {
                        emitter.onError(error)
                    }

                }, {
                    // This error lambda takes the implicit `it`, so `error` here is the repository
                    // member, not the failure.
                    emitter.onError(error)
                }
                )
                else ->
                    subscribe = getSubscription(
                        apiService.unLikeVideo(
                            token,
                            videoId
                        )
                    ).subscribe({ resUnLike ->
                        if (resUnLike.isSuccessful) {
                            // Same fallback as the like branch: a non-LikeResponse or null `data`
                            // still succeeds with the placeholder response.
                            val unLikeResponse: LikeResponse? =
                                resUnLike.body()?.data as? LikeResponse?
                            emitter.onSuccess(unLikeResponse ?: LikeResponse("Default Error"))
                        } else {
                            emitter.onError(error)
                        }
                    }, {
                        emitter.onError(error)
                    }
                    )
            }

            // `subscribe` is declared nullable, but both `when` branches assign it before this
            // line runs.
            emitter.setDisposable(subscribe)
        }
    }

    /**
     * Posts a comment for a video and emits the comment list from the response body.
     */
    fun postComments(
        token: String,
        comment: CommentRequest,
        videoId: Int
    ): Single<List<VideoComment>> {
        return Single.create { emitter ->
            val subscribe = getSubscription(
                apiService.postComment(
                    token,
                    comment,
                    videoId
                )
            ).subscribe(
                { resComment ->
                    if (resComment.isSuccessful) {
                        // A null body or null `data` emits an empty list, so a successful post can
                        // report no comments.
                        emitter.onSuccess(
                            (resComment.body() as BaseArrayResponse?)?.data
                                ?: arrayListOf()
                        )
                    } else if (resComment.code() == 402) {
                        // A 402 status is turned into a readable Throwable message so the caller
                        // can show it; every other non-2xx status gets the shared `error` value.
                        emitter.onError(Throwable("Your subscription has expired. Please subscribe to a plan."))
                    } else {
                        emitter.onError(error)
                    }
                },
                { error ->
                    emitter.onError(this.error)
                }
            )

            emitter.setDisposable(subscribe)
        }
    }

    /**
     * Keyed by `commentId`, not a video id; the success, 402 and fallback handling match
     * postComments.
     */
    fun updateComment(
        token: String,
        comment: CommentUpdate,
        commentId: Int
    ): Single<List<VideoComment>> {
        return Single.create { emitter ->
            val subscribe = getSubscription(
                apiService.updateComment(
                    token,
                    comment,
                    commentId
                )
            ).subscribe(
                { resComments ->
                    if (resComments.isSuccessful) {
                        emitter.onSuccess(
                            (resComments.body() as BaseArrayResponse?)?.data
                                ?: arrayListOf()
                        )
                    } else if (resComments.code() == 402) {
                        // The same 402 message as postComments, so both paths show identical text.
                        emitter.onError(Throwable("Your subscription has expired. Please subscribe to a plan."))
                    } else {
                        emitter.onError(error)
                    }

                },
                { error ->
                    emitter.onError(this.error)
                }
            )

            emitter.setDisposable(subscribe)
        }
    }

    /**
     * Returns a LikeResponse even though it deletes a comment, reusing the like response model.
     */
    fun deleteComment(token: String, commentId: Int): Single<LikeResponse> {
        return Single.create { emitter ->
            val subscribe = getSubscription(
                apiService.deleteComment(
                    token, commentId
                )
            ).subscribe(
                { resComment ->
                    if (resComment.isSuccessful) {
                        // The body is cast to `BaseResponse?` and `data` is safe-cast. If either
                        // is null or of another type, the method succeeds with
                        // `LikeResponse("Default Error")`.
                        emitter.onSuccess(
                            (resComment.body() as BaseResponse?)
                                ?.data as? LikeResponse? ?: LikeResponse("Default Error")
                        )
                    } else {
                        emitter.onError(error)
                    }
                },
                { error ->
                    emitter.onError(this.error)
                }
            )
            emitter.setDisposable(subscribe)
        }
    }

    /**
     * The parameter named `videoId` is a `DownloadVideoRequest` object, passed to the call as it
     * stands.
     */
    fun downloadVideo(token: String, videoId: DownloadVideoRequest): Single<LikeResponse> {
        return Single.create { emitter ->
            val subscribe =
                getSubscription(
                    apiService.downloadVideo(
                        token,
                        videoId
                    )
                ).subscribe(
                    { resDownloadVideo ->
                        if (resDownloadVideo.isSuccessful) {
                            // Same unwrap-or-placeholder rule as deleteComment: only a non-2xx
                            // status or a failure reaches onError.
                            emitter.onSuccess(
                                (resDownloadVideo.body() as BaseResponse?)
                                    ?.data as? LikeResponse? ?: LikeResponse("Default Error")
                            )
                        } else {
                            emitter.onError(error)
                        }
                    },
                    { error ->
                        emitter.onError(this.error)
                    }
                )

            emitter.setDisposable(subscribe)
        }
    }

    /**
     * Lists the user's downloaded videos. A null body or null `data` yields an empty list.
     */
    fun getOfflineVideos(token: String): Single<List<OfflineVideo>> {
        return Single.create { emitter ->
            val subscribe =
                getSubscription(
                    apiService.getOfflineVideo(
                        token
                    )
                ).subscribe(
                    { resOfflineVideos ->
                        if (resOfflineVideos.isSuccessful) {
                            emitter.onSuccess(
                                (resOfflineVideos.body() as BaseArrayResponse?)?.data
                                    ?: arrayListOf()
                            )
                        } else {
                            emitter.onError(error)
                        }
                    },
                    { error ->
                        emitter.onError(this.error)
                    }
                )

            emitter.setDisposable(subscribe)
        }
    }

    /**
     * Takes a plain Int id, unlike downloadVideo, which takes a request object.
     */
    fun removeDownloadVideo(token: String, videoId: Int): Single<LikeResponse> {
        return Single.create { emitter ->
            val subscribe =
                getSubscription(
                    apiService.removeDownloadVideo(
                        token, videoId
                    )
                ).subscribe(
                    { resRemoveDownloadVideo ->
                        if (resRemoveDownloadVideo.isSuccessful) {
                            // Same placeholder fallback as the other LikeResponse methods.
                            emitter.onSuccess(
                                (resRemoveDownloadVideo.body() as BaseResponse?)?.data as? LikeResponse?
                                    ?: LikeResponse("Default Error")
                            )
                        } else {
                            emitter.onError(error)
                        }
                    },
                    { error ->
                        emitter.onError(this.error)
                    }
                )
            emitter.setDisposable(subscribe)
        }
    }


    /**
     * Sends the device timezone id from `DateTime` alongside the stat, so the server receives the
     * stat together with the device's timezone.
     */
    fun addStat(token: String, addStat: AddStat): Single<AddStatResponseV2> {
        return Single.create { emitter ->
            val subscribe = getSubscription(
                apiService.addStatFromVideo(
                    token,
                    DateTime.getDeviceTimezoneId(),
                    addStat
                )
            ).subscribe(
                { resAddStat ->

                    if (resAddStat.isSuccessful) {
                        Logger.e("stat_data", resAddStat.toString())
                        // The whole body is emitted here, not its `data` field.
                        val addStatResponse = resAddStat.body() as AddStatResponseV2?
                        addStatResponse?.let {
                            // `onSuccess` returns Unit, which is never null, so the elvis
                            // `onError` runs only when the body itself is null.
                            emitter.onSuccess(
                                it
                            )
                        } ?: emitter.onError(error)
                    } else {
                        emitter.onError(error)
                    }
                },
                { error ->
                    emitter.onError(this.error)
                }
            )
            emitter.setDisposable(subscribe)
        }
    }

    /**
     * Creates a playlist and emits the resulting playlist list.
     */
    fun createPlaylist(
        token: String,
        playList: MyPlaylistRequest
    ): Single<List<PlaylistModel>> {
        return Single.create { emitter ->
            val subscribe =
                getSubscription(apiService.createPlayList(token, playList)).subscribe(
                    { resCreatePlaylist ->
                        if (resCreatePlaylist.isSuccessful) {
                            // Here the body itself is the list, not a wrapper with `data`; a null
                            // body emits an empty list.
                            emitter.onSuccess(resCreatePlaylist.body() ?: arrayListOf())
                        } else {
                            emitter.onError(error)
                        }
                    },
                    { error ->
                        emitter.onError(this.error)
                    }
                )
            emitter.setDisposable(subscribe)
        }
    }

    /**
     * Adds a video to a playlist and emits the playlist's video list from the response.
     */
    fun addVideoInPlaylist(token: String, addVideo: AddVideo): Single<List<VideoPlayList>> {
        return Single.create { emitter ->
            val subscribe =
                getSubscription(apiService.addVideoInPlaylist(token, addVideo)).subscribe(
                    { resAddVideo ->
                        Logger.e("code", resAddVideo.toString())
                        // The same response is logged twice under two tags before the status is
                        // checked.
                        Logger.e("video added", resAddVideo.toString())
                        if (resAddVideo.isSuccessful) {
                            // A null body or null `data` emits an empty list, so success does not
                            // guarantee that the video appears in the result.
                            emitter.onSuccess(
                                (resAddVideo.body() as BaseArrayResponse?)?.data ?: arrayListOf()
                            )
                        } else {
                            emitter.onError(error)
                        }
                    },
                    { error ->
                        Logger.e("throw", error.toString())
                        emitter.onError(this.error)
                    }
                )
            emitter.setDisposable(subscribe)
        }
    }

    /**
     * Passes both the playlist id and the video id to the call, in that order.
     */
    fun removeVideoFromPlaylist(
        token: String,
        playlistId: Int,
        videoId: Int
    ): Single<List<VideoPlayList>> {
        return Single.create { emitter ->
            val subscribe =
                getSubscription(apiService.removeVideoFromPlaylist(token, playlistId, videoId)).subscribe(
                    { resRemoveVideo ->
                        Logger.e("video removed", resRemoveVideo.toString())
                        if (resRemoveVideo.isSuccessful) {
                            // As in addVideoInPlaylist, a 2xx response with no `data` succeeds
                            // with an empty list.
                            emitter.onSuccess(
                                (resRemoveVideo.body() as BaseArrayResponse?)?.data ?: arrayListOf()
                            )
                        } else {
                            emitter.onError(error)
                        }
                    },
                    { error ->
                        Logger.e("throw", error.toString())
                        emitter.onError(this.error)
                    }
                )
            emitter.setDisposable(subscribe)
        }
    }

    /**
     * Success unwraps `data`. If the body or data is null, the Single emits error.
     */
    fun recordVideoWatch(token: String, recordVideo: RecordVideo): Single<AddStatResponse> {
        // Records a completed video watch with the given token and RecordVideo payload.
        return Single.create { emitter ->
            val subscribe = getSubscription(
                apiService.recordVideoComplete(
                    token, recordVideo
                )
            ).subscribe(
                { resAddStat ->
                    if (resAddStat.isSuccessful) {
                        Logger.e("stat", resAddStat.toString())
                        // `data` is already typed, so no cast is needed before it is emitted.
                        resAddStat.body()?.data?.let {
                            emitter.onSuccess(
                                it
                            )
                        } ?: emitter.onError(error)
                    } else {
                        emitter.onError(error)
                    }

                },
                { error ->
                    emitter.onError(this.error)
                }
            )
            // Disposing the returned Single disposes this request's subscription.
            emitter.setDisposable(subscribe)
        }
    }

    /**
     * Calls the monthly-challenge completion endpoint with a RecordPlaylist payload.
     */
    fun recordPlaylistWatch(
        token: String,
        recordVideo: RecordPlaylist
    ): Single<PlaylistWatchCompleted> {
        return Single.create { emitter ->
            val subscribe =
                getSubscription(
                    apiService.recordMonthlyChallengeComplete(
                        token, recordVideo
                    )
                )
                    .subscribe(
                        { resAddStat ->
                            if (resAddStat.isSuccessful) {
                                Logger.e("stat_video", resAddStat.toString())
                                // The whole body is emitted rather than its `data`; only a null
                                // body falls through to the elvis `onError`.
                                resAddStat.body()?.let {
                                    emitter.onSuccess(
                                        it
                                    )
                                } ?: emitter.onError(error)
                            } else {
                                emitter.onError(error)
                            }
                        },
                        { error ->
                            emitter.onError(this.error)
                        }
                    )
            // Ties the request's lifetime to the returned Single.
            emitter.setDisposable(subscribe)
        }
    }


    /**
     * Same unwrap-or-error rule as recordVideoWatch: a null body or data emits error.
     */
    fun recordLastMeditate(token: String, lastMeditate: LastMeditate): Single<GeneralResponse> {
        // Sends the LastMeditate payload and emits the unwrapped `data` as a GeneralResponse.
        return Single.create { emitter ->
            val subscribe = getSubscription(
                apiService.recordLastMeditate(
                    token, lastMeditate
                )
            ).subscribe(
                { resAddStat ->
                    if (resAddStat.isSuccessful) {
                        Logger.e("stat", resAddStat.toString())
                        // Because `onSuccess` returns non-null Unit, the elvis branch fires only
                        // when the body or `data` is null.
                        resAddStat.body()?.data?.let {
                            emitter.onSuccess(
                                it
                            )
                        } ?: emitter.onError(error)
                    } else {
                        emitter.onError(error)
                    }

                },
                { error ->
                    emitter.onError(this.error)
                }
            )
            // The inner subscription is disposed with the outer Single, as in every other method
            // here.
            emitter.setDisposable(subscribe)
        }
    }
}
