/*
 * Declares the app's HTTP endpoints as a Retrofit interface, so Retrofit generates the
 * implementation and the converters build request and response bodies. Most methods return an
 * RxJava Single wrapping a Retrofit Response, so an HTTP error status still arrives as a value for
 * the caller to check; only transport or parsing failures end the Single with an error. Methods
 * that need a session take the Authorization header value as a plain string on each call, because
 * no header is fixed here. Some also send a timezone header, taken from the caller or from the
 * device default. Relative paths resolve against the Retrofit instance's base URL, while methods
 * with a @Url parameter take the whole address from the caller.
 */
package com.sellatix.meditation.network

import com.google.gson.JsonElement
import com.sellatix.meditation.feature.shared.model.request.DeviceIdModel
import com.sellatix.meditation.feature.shared.model.request.MyLibrary.MyPlaylistRequest
import com.sellatix.meditation.feature.shared.model.request.RecordPlaylist
import com.sellatix.meditation.feature.shared.model.request.RecordVideo
import com.sellatix.meditation.feature.shared.model.request.comment.CommentRequest
import com.sellatix.meditation.feature.shared.model.request.comment.CommentUpdate
import com.sellatix.meditation.feature.shared.model.request.personalize.PersonalizeDob
import com.sellatix.meditation.feature.shared.model.request.personalize.PersonalizeNickname
import com.sellatix.meditation.feature.shared.model.request.playlist.AddVideo
import com.sellatix.meditation.feature.shared.model.request.resetPassword.ResetPassword
import com.sellatix.meditation.feature.shared.model.request.stat.AddStat
import com.sellatix.meditation.feature.shared.model.request.stat.AddStatFromTimer
import com.sellatix.meditation.feature.shared.model.request.video.DownloadVideoRequest
import com.sellatix.meditation.feature.shared.model.request.video.LastMeditate
import com.sellatix.meditation.feature.shared.model.response.GeneralResponse
import com.sellatix.meditation.feature.shared.model.response.MessageResponse
import com.sellatix.meditation.feature.shared.model.response.Search
import com.sellatix.meditation.feature.shared.model.response.base.BaseArrayResponse
import com.sellatix.meditation.feature.shared.model.response.base.BaseResponse
import com.sellatix.meditation.feature.shared.model.response.billingaccount.BillingAccountResponse
import com.sellatix.meditation.feature.shared.model.response.comment.VideoComment
import com.sellatix.meditation.feature.shared.model.response.course.CoursesResponseModel
import com.sellatix.meditation.feature.shared.model.response.coursedetails.CourseDetailsResponse
import com.sellatix.meditation.feature.shared.model.response.coursedetails.likevideo.CourseDetailsLikedVideoResponse
import com.sellatix.meditation.feature.shared.model.response.coursedetails.likevideo.DataMainClass
import com.sellatix.meditation.feature.shared.model.response.dashboard.DashboardResponse
import com.sellatix.meditation.feature.shared.model.response.dashboard.MeditationOfTheDay
import com.sellatix.meditation.feature.shared.model.response.deleteaccount.DeleteAccountResponse
import com.sellatix.meditation.feature.shared.model.response.discover.FeatureTime
import com.sellatix.meditation.feature.shared.model.response.discover.FeatureTopics
import com.sellatix.meditation.feature.shared.model.response.discover.Teacher
import com.sellatix.meditation.feature.shared.model.response.discover.Topics
import com.sellatix.meditation.feature.shared.model.response.discover.VideoByGroup
import com.sellatix.meditation.feature.shared.model.response.forgotpassword.ForgotpasswordResponse
import com.sellatix.meditation.feature.shared.model.response.habitTracker.HabitTrackerResponse
import com.sellatix.meditation.feature.shared.model.response.habitTracker.JournalQuotesResponse
import com.sellatix.meditation.feature.shared.model.response.like.LikeResponse
import com.sellatix.meditation.feature.shared.model.response.login.LoginResponse
import com.sellatix.meditation.feature.shared.model.response.mylibrarydetails.MyLibraryVideoDelete
import com.sellatix.meditation.feature.shared.model.response.mylibraryfragment.myplaylist.addplaylist.MyPlaylistResponseModel
import com.sellatix.meditation.feature.shared.model.response.mylibraryfragment.myplaylist.displayplaylist.DisplayPlaylistResponse
import com.sellatix.meditation.feature.shared.model.response.mylibraryfragment.recentlywatched.RecentlyWatchedResponse
import com.sellatix.meditation.feature.shared.model.response.mylibrarylike.PlaylistLikeResponse
import com.sellatix.meditation.feature.shared.model.response.newsLetter.NewsLetterBody
import com.sellatix.meditation.feature.shared.model.response.offlineVideo.OfflineVideo
import com.sellatix.meditation.feature.shared.model.response.playlist.PlaylistModel
import com.sellatix.meditation.feature.shared.model.response.playlist.PlaylistWatchCompleted
import com.sellatix.meditation.feature.shared.model.response.playlist.VideoPlayList
import com.sellatix.meditation.feature.shared.model.response.profile.DeleteProfileImage
import com.sellatix.meditation.feature.shared.model.response.profile.Profile
import com.sellatix.meditation.feature.shared.model.response.profile.likefragment.LikeResposneModel
import com.sellatix.meditation.feature.shared.model.response.profile.statsfragment.SessionGraphModel
import com.sellatix.meditation.feature.shared.model.response.profile.statsfragment.StatsModel
import com.sellatix.meditation.feature.shared.model.response.profile.updateimage.UpdateImageResponseModel
import com.sellatix.meditation.feature.shared.model.response.profile.updatename.UpdateNameResponseModel
import com.sellatix.meditation.feature.shared.model.response.questionOfTheDay.QuestionOfTheDayResponse
import com.sellatix.meditation.feature.shared.model.response.quote.Quote
import com.sellatix.meditation.feature.shared.model.response.signup.SignupResponse
import com.sellatix.meditation.feature.shared.model.response.stat.AddStatResponse
import com.sellatix.meditation.feature.shared.model.response.stat.AddStatResponseV2
import com.sellatix.meditation.feature.shared.model.response.today.Sessions
import com.sellatix.meditation.feature.shared.model.response.tool.Event
import com.sellatix.meditation.feature.shared.model.response.tool.SoundTrack
import com.sellatix.meditation.feature.shared.model.response.topic.TopicVideoById
import com.sellatix.meditation.feature.shared.model.response.video.VideoById
import com.sellatix.meditation.feature.shared.profile.badge.badgemodel.BadgeResponse
import com.sellatix.meditation.feature.shared.profile.badge.badgemodel.RecentBadgeResponse
import com.sellatix.meditation.feature.shared.profile.badge.badgemodel.WatchHistory
import com.sellatix.meditation.feature.shared.profile.badge.badgemodel.WatchHistoryResponse

import io.reactivex.Single

import java.util.TimeZone

import okhttp3.RequestBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * Retrofit's RxJava adapter makes each returned Single cold: nothing is sent until it is
 * subscribed, and each new subscription sends the request again, so a Single that is retried or
 * subscribed twice hits the server twice.
 */
interface ApiService {

    /**
     * Takes a raw RequestBody, so the caller picks the media type and encoding; only the parsed
     * reply goes through the BaseResponse wrapper.
     */
    @POST("v2/auth/register")
    fun signUpCall(@Body requestBody: RequestBody): Single<Response<BaseResponse<SignupResponse>>>

    /**
     * Unlike signUpCall, the reply is parsed straight into LoginResponse with no BaseResponse
     * wrapper, so callers read its fields at the top level.
     */
    @POST("v2/auth/login")
    fun loginCall(@Body requestBody: RequestBody): Single<Response<LoginResponse>>

    /**
     * Shares LoginResponse with loginCall and googleLogin, so one success path can handle all
     * three sign-in routes.
     */
    @POST("v2/auth/sociallogin")
    fun loginCallSocial(@Body requestBody: RequestBody): Single<Response<LoginResponse>>

    /**
     * Same raw-body and LoginResponse contract as the other login calls; only the endpoint path
     * differs.
     */
    @POST("v2/auth/google/login")
    fun googleLogin(@Body requestBody: RequestBody): Single<Response<LoginResponse>>

    /**
     * The reply uses the same ForgotpasswordResponse model as changePassword, so both steps of a
     * reset can share parsing code.
     */
    @POST("v2/auth/forgot")
    fun forgotCall(@Body requestBody: RequestBody): Single<Response<BaseResponse<ForgotpasswordResponse>>>

    /**
     * Retrofit URL-encodes the id before putting it into the path, and the converter serializes
     * ResetPassword as the body; no Authorization header is sent.
     */
    @POST("v2/set/password/{id}")
    fun changePassword(
        @Body resetPassword: ResetPassword,
        @Path("id") id: String
    ): Single<Response<BaseResponse<ForgotpasswordResponse>>>

    /**
     * The string is sent verbatim as the Authorization value, so any scheme prefix must already be
     * part of it.
     */
    @GET("v2/profile")
    fun profileCall(@Header("Authorization") auth: String): Single<Response<BaseResponse<Profile>>>

    @PUT
    fun signedUrlProfile(
        @Url urlLink: String,
        @Body requestBody: RequestBody
    ): Single<Response<Void>>

    /**
     * One of three methods that PATCH v2/profile; personalizeNickname and updateProfileName are
     * the others. They differ only in body type and, for updateProfileName, in the reply model.
     */
    @PATCH("v2/profile")
    fun personalizeDob(
        @Header("Authorization") auth: String,
        @Body personalizeDob: PersonalizeDob
    ): Single<Response<BaseResponse<Profile>>>

    /**
     * Sends a typed PersonalizeNickname body to the same PATCH path as personalizeDob and gets the
     * same Profile reply.
     */
    @PATCH("v2/profile")
    fun personalizeNickname(
        @Header("Authorization") auth: String,
        @Body personalizeNickname: PersonalizeNickname
    ): Single<Response<BaseResponse<Profile>>>

    /**
     * getSessions calls the same v2/stats endpoint and parses it as Sessions instead, so each
     * method makes its own request.
     */
    @GET("v2/stats")
    fun sessionStats(
        @Header("Authorization") auth: String
    ): Single<Response<BaseResponse<StatsModel>>>

    /**
     * Same request as sessionStats; only the model the reply is parsed into differs.
     */
    @GET("v2/stats")
    fun getSessions(
        @Header("Authorization") token: String
    ): Single<Response<BaseResponse<Sessions>>>

    /**
     * The reply is parsed as a bare list with no BaseResponse wrapper.
     */
    @GET("v2/stats/sessions")
    fun sessionGraph(
        @Header("Authorization") auth: String
    ): Single<Response<List<SessionGraphModel>>>

    /**
     * Pages by page number only; the server decides the page size.
     */
    @GET("v2/likes/videos")
    fun getLikeVideo(
        @Header("Authorization") auth: String,
        @Query("page") page: Int
    ): Single<Response<BaseArrayResponse<LikeResposneModel>>>

    /**
     * Sends only a limit and no page, so it always asks for the first slice of liked playlists.
     */
    @GET("v2/likes/playlists")
    fun getLikePlaylist(
        @Header("Authorization") auth: String,
        @Query("limit") limit: Int
    ): Single<Response<BaseArrayResponse<PlaylistLikeResponse>>>


    /**
     * Retrofit URL-encodes the keyword query value, so raw user text with spaces or symbols can be
     * passed straight in.
     */
    @GET("v2/search")
    fun getSearchResult(
        @Header("Authorization") token: String,
        @Query("keyword") query : String
    ): Single<Response<Search>>

    /**
     * Sends no Authorization header, so it can run before sign-in.
     */
    @GET("v2/newsletters")
    fun getNewsLetter(): Single<Response<BaseArrayResponse<NewsLetterBody>>>

    /**
     * Records an offline download on the server, and the reply reuses the LikeResponse model.
     */
    @POST("v2/record-offline-video")
    fun downloadVideo(
        @Header("Authorization") token: String,
        @Body videoId: DownloadVideoRequest
    ): Single<Response<BaseResponse<LikeResponse>>>

    /**
     * Lists the offline videos the server has recorded through downloadVideo.
     */
    @GET("v2/offline-videos")
    fun getOfflineVideo(
        @Header("Authorization") token: String
    ): Single<Response<BaseArrayResponse<OfflineVideo>>>

    /**
     * A null videoId makes Retrofit fail while building the request, so the Single ends with an
     * error and nothing is sent.
     */
    @DELETE("v2/offline-videos-id/{videoId}")
    fun removeDownloadVideo(
        @Header("Authorization") token: String,
        @Path("videoId") videoId: Int?
    ): Single<Response<BaseResponse<LikeResponse>>>

    /**
     * Takes no id and deletes the whole offline-video list in one request.
     */
    @DELETE("v2/offline-videos")
    fun clearAllDownloads(
        @Header("Authorization") token: String
    ): Single<Response<BaseResponse<CourseDetailsLikedVideoResponse>>>


    /**
     * -----------------------
     * Audio tracks section
     * ----------------------
     */

    @GET("v2/audiotracks")
    fun getSoundTracks(
        @Header("Authorization") token: String
    ): Single<Response<BaseArrayResponse<SoundTrack>>>

    /**
     * The third PATCH on v2/profile; it takes a raw RequestBody, so the caller chooses the fields
     * and the encoding.
     */
    @PATCH("v2/profile")
    fun updateProfileName(
        @Header("Authorization") auth: String,
        @Body requestBody: RequestBody
    ): Single<Response<BaseResponse<UpdateNameResponseModel>>>

    @POST("v2/profile/update-avatar")
    fun updateProfileImage(
        @Header("Authorization") auth: String
    ): Single<Response<BaseResponse<UpdateImageResponseModel>>>

    /**
     * DELETE with no body; the avatar to remove is found through the Authorization header alone.
     */
    @DELETE("v2/profile/avatar")
    fun deleteProfileImage(
        @Header("Authorization") auth: String
    ): Single<Response<BaseResponse<DeleteProfileImage>>>


    /**
     * Response<Void> ignores any body, so callers can only check the status code after logout.
     */
    @DELETE("v2/logout")
    fun signOut(
        @Header("Authorization") token: String
    ): Single<Response<Void>>

    /**
     * -----------------------
     * Favorites Topic and Times
     * ----------------------
     */

    @GET("v2/topics")
    fun getTopic(): Single<Response<BaseArrayResponse<Topics>>>

    /**
     * The sub-topic id is fixed in the path here, while getSubTopics further down takes it as a
     * parameter and parses a different model.
     */
    @GET("v2/sub-topics/76")
    fun getSubTopic(): Single<Response<BaseArrayResponse<Topics>>>

    /**
     * Like getFeatureToday and getFeatureTime, this sends no Authorization header.
     */
    @GET("v2/quotes")
    fun getQuote(): Single<Response<BaseResponse<Quote>>>

    /**
     * Reply wrapped in BaseResponse holding a single MeditationOfTheDay object.
     */
    @GET("v2/featured-today")
    fun getFeatureToday(): Single<Response<BaseResponse<MeditationOfTheDay>>>

    /**
     * Same unauthenticated pattern as getFeatureToday, parsed into FeatureTime.
     */
    @GET("v2/featured-today-time")
    fun getFeatureTime(): Single<Response<BaseResponse<FeatureTime>>>

    /**
     * get dashboard recently watched videos
     */
    @GET("v2/recently-watched")
    fun getWatchedList(@Header("Authorization") auth: String): Single<Response<BaseArrayResponse<RecentlyWatchedResponse>>>

    /**
     * Unauthenticated call; the topic-specific variant getFeaturedTopicById needs a token and an
     * id.
     */
    @GET("v2/featured-today-topic")
    fun getFeatureTopic(): Single<Response<BaseResponse<FeatureTopics>>>

    /**
     * getTopic, getTopics and this method all GET v2/topics; this one sends page and limit and
     * parses each item as VideoByGroup.
     */
    @GET("v2/topics")
    fun getVideoByTopics(
        @Query("page") page: Int,
        @Query("limit") limit: Int
    ): Single<Response<BaseArrayResponse<VideoByGroup>>>

    /**
     * Same paging contract and item model as getVideoByTopics, so one list screen can show either
     * grouping.
     */
    @GET("v2/timecategories")
    fun getVideoByTime(
        @Query("page") page: Int,
        @Query("limit") limit: Int
    ): Single<Response<BaseArrayResponse<VideoByGroup>>>


    /**
     * Same path and paging as getVideoByTopics, but the items are parsed as Topics.
     */
    @GET("v2/topics")
    fun getTopics(
        @Query("page") page: Int,
        @Query("limit") limit: Int
    ): Single<Response<BaseArrayResponse<Topics>>>

    /**
     * The caller supplies the detail URL, so one method serves both topic and time groups; page
     * and limit are added to it as query parameters, and a relative URL resolves against the base
     * URL.
     */
    @GET
    fun getTopicsOrTimeDetail(
        @Url url: String,
        @Query("page") page: Int,
        @Query("limit") limit: Int
    ): Single<Response<BaseResponse<VideoByGroup>>>

    @GET
    fun getTeacherDetail(
        @Url url: String,
        @Query("page") page: Int,
        @Query("limit") limit: Int
    ): Single<Response<BaseResponse<Teacher>>>

    /**
     * A null id makes Retrofit fail while building the request, so the Single errors without a
     * request being sent.
     */
    @GET("v2/topics/{id}")
    fun getTopicsById(
        @Header("Authorization") token: String,
        @Path("id") id: Int?
    ): Single<Response<BaseResponse<Topics>>>

    /**
     * Retrofit matches parameters by annotation, not position, so putting the path before the
     * header here changes nothing on the wire.
     */
    @GET("v2/videos/{video_id}")
    fun getVideoByIdWithToken(
        @Path("video_id") videoId: Int?,
        @Header("Authorization") token: String
    ): Single<Response<VideoById>>

    /**
     * A null topicId fails the request before it is sent, just as a null path id does elsewhere
     * here.
     */
    @GET("v2/featured-today-topic/{topic_id}")
    fun getFeaturedTopicById(
        @Header("Authorization") token: String,
        @Path("topic_id") topicId: Int?
    ): Single<Response<BaseResponse<TopicVideoById>>>

    /**
     * The id is a non-null Int, so unlike the nullable path ids it can never fail request building
     * for being null.
     */
    @GET("v2/sub-topics/{id}")
    fun getSubTopics(
        @Path("id") id: Int
    ): Single<Response<BaseArrayResponse<VideoByGroup>>>


    /**
     * Teacher list paged by page and limit; the detail for one teacher comes from
     * getTeacherDetail.
     */
    @GET("v2/teachers")
    fun getTeachers(
        @Query("page") page: Int,
        @Query("limit") limit: Int
    ): Single<Response<BaseArrayResponse<Teacher>>>

    /**
     * ----------------------------------------------------
     * Playlist
     * ----------------------------------------------------
     */
    @GET("v2/user-playlists")
    fun displayPlayList(
        @Header("Authorization") auth: String
    ): Single<Response<BaseArrayResponse<DisplayPlaylistResponse>>>

    /**
     * createPlaylist further down POSTs to the same v2/playlists path with a raw body and a
     * wrapped reply, while this one takes a typed request and parses a bare list.
     */
    @POST("v2/playlists")
    fun createPlayList(
        @Header("Authorization") token: String,
        @Body playlistRequestModel: MyPlaylistRequest
    ): Single<Response<List<PlaylistModel>>>


    /**
     * Updates use the video_id path slot, while deleteComment puts a comment id into the same
     * v2/comment-videos path.
     */
    @PUT("v2/comment-videos/{video_id}")
    fun updateComment(
        @Header("Authorization") token: String,
        @Body comment: CommentUpdate,
        @Path("video_id") videoId: Int?
    ): Single<Response<BaseArrayResponse<VideoComment>>>

    /**
     * Same endpoint as displayPlayList, but the items are parsed as PlaylistModel.
     */
    @GET("v2/user-playlists")
    fun getPlaylist(
        @Header("Authorization") token: String
    ): Single<Response<BaseArrayResponse<PlaylistModel>>>

    /**
     * A null commentId fails request building, so nothing is deleted and the Single errors.
     */
    @DELETE("v2/comment-videos/{comment_id}")
    fun deleteComment(
        @Header("Authorization") token: String,
        @Path("comment_id") commentId: Int?
    ): Single<Response<BaseResponse<LikeResponse>>>

    /**
     * POST to the same path pattern as updateComment; both return the video's comment list as
     * BaseArrayResponse.
     */
    @POST("v2/comment-videos/{video_id}")
    fun postComment(
        @Header("Authorization") token: String,
        @Body comment: CommentRequest,
        @Path("video_id") videoId: Int?
    ): Single<Response<BaseArrayResponse<VideoComment>>>

    /**
     * The AddVideo body carries what is being linked, and the reply lists the playlist's videos.
     */
    @POST("v2/video-to-playlist")
    fun addVideoInPlaylist(
        @Header("Authorization") token: String,
        @Body addVideo: AddVideo
    ): Single<Response<BaseArrayResponse<VideoPlayList>>>

    /**
     * Both path ids are filled by Retrofit; if either is null the request is never built.
     */
    @DELETE("v2/video-to-playlist/{playlist_id}/{video_id}")
    fun removeVideoFromPlaylist(
        @Header("Authorization") token: String,
        @Path("playlist_id") playlistId: Int?,
        @Path("video_id") videoId: Int?
    ): Single<Response<BaseArrayResponse<VideoPlayList>>>



    /**
     * ------------------------
     * Dashboard
     * ------------------------
     */

    @GET("v2/dashboard-api")
    fun getDashBoard(): Single<Response<DashboardResponse>>

    /**
     * ----------------------
     * Events (Journals)
     * -----------------------
     */


    @GET("v2/journal-quotes")
    fun getJournalQuotes(
        @Header("Authorization") token: String,
        @Header("timezone") timezone: String = TimeZone.getDefault().id
    ): Single<Response<JournalQuotesResponse>>

    /**
     * With no date query, all journal events come back in one list.
     */
    @GET("v2/journals")
    fun getEvents(@Header("Authorization") token: String): Single<Response<BaseArrayResponse<Event>>>

    /**
     * The type defaults to week in Kotlin, so callers pass only the date and the query still
     * always carries a type.
     */
    @GET("v2/journals")
    fun getEventsByDateForWeek(
        @Header("Authorization") token: String,
        @Query("date") date: String,
        @Query("type") type: String = "week"
    ): Single<Response<BaseArrayResponse<Event>>>

    /**
     * Same as getEventsByDateForWeek but with type defaulting to month.
     */
    @GET("v2/journals")
    fun getEventsByDateForMonth(
        @Header("Authorization") token: String,
        @Query("date") date: String,
        @Query("type") type: String = "month"
    ): Single<Response<BaseArrayResponse<Event>>>

    /**
     * Sends only the date, with no type query, so the server's default range applies.
     */
    @GET("v2/journals")
    fun getEventsByDate(@Header("Authorization") token: String, @Query("date") date: String): Single<Response<BaseArrayResponse<Event>>>

    /**
     * Raw RequestBody, so the caller builds the event's JSON or form encoding.
     */
    @POST("v2/journals")
    fun postEvents(
        @Header("Authorization") token: String,
        @Body eventRequest: RequestBody
    ): Single<Response<BaseResponse<Event>>>

    /**
     * Path id plus raw body; a null id fails request building before anything is sent.
     */
    @PUT("v2/journals/{id}")
    fun updateEvents(
        @Header("Authorization") token: String,
        @Path("id") id: Int?,
        @Body eventRequest: RequestBody
    ): Single<Response<BaseResponse<Event>>>

    @GET("v2/daily-question-of-the-day")
    fun getQuestionOfTheDay(
        @Header("Authorization") token: String?,
        @Header("timezone") timezone: String?
    ): Single<Response<QuestionOfTheDayResponse>>

    /**
     * Same nullable-header rule as getQuestionOfTheDay: null values are left out, not sent empty.
     */
    @GET("v2/habit-tracker-titles")
    fun getHabitTrackerTitles(
        @Header("Authorization") token: String?,
        @Header("timezone") timezone: String?
    ): Single<Response<HabitTrackerResponse>>

    /**
     * The nullable headers behave as above; the reply is parsed as MessageResponse.
     */
    @POST("v2/habit-tracker-log")
    fun logHabitTracker(
        @Header("Authorization") token: String?,
        @Header("timezone") timezone: String?,
        @Body requestBody: RequestBody
    ): Single<Response<MessageResponse>>


    /**
     * ----------------------------------------------------
     * Topics Videos Like and Unlike video
     * ----------------------------------------------------
     */
    @GET("v2/like-videos/{video_id}")
    fun likeVideo(
        @Header("Authorization") token: String,
        @Path("video_id") videoId: Int?
    ): Single<Response<BaseResponse<LikeResponse>>>

    /**
     * Liking uses GET, and unLikeCourse removes the like with DELETE on the same path.
     */
    @GET("v2/like-playlist/{playlist_id}")
    fun likeCourse(
        @Header("Authorization") token: String,
        @Path("playlist_id") courseId: Int?
    ): Single<Response<BaseResponse<LikeResponse>>>

    /**
     * The reply is left as an untyped JsonElement, so the caller must read its structure by hand.
     */
    @POST("v2/google/receipt")
    fun verifyReceipt(
        @Header("Authorization") token: String,
        @Body requestBody: RequestBody
    ): Single<Response<JsonElement>>

    /**
     * Counterpart of likeVideo: same path, DELETE instead of GET, same reply model.
     */
    @DELETE("v2/like-videos/{video_id}")
    fun unLikeVideo(
        @Header("Authorization") token: String,
        @Path("video_id") videoId: Int?
    ): Single<Response<BaseResponse<LikeResponse>>>

    /**
     * dislikeCourseVideo DELETEs this same path but takes a non-null id and parses DataMainClass.
     */
    @DELETE("v2/like-playlist/{playlist_id}")
    fun unLikeCourse(
        @Header("Authorization") token: String,
        @Path("playlist_id") courseId: Int?
    ): Single<Response<BaseResponse<LikeResponse>>>

    /**
     * Sends no Authorization header; a null videoId fails request building.
     */
    @GET("v2/videos/{video_id}/comments")
    fun getVideoComments(@Path("video_id") videoId: Int?): Single<Response<BaseArrayResponse<VideoComment>>>

    /**
     * Returns a bare DeleteAccountResponse; the account is chosen by the Authorization header
     * alone.
     */
    @DELETE("v2/delete-user")
    fun deleteAccount(@Header("Authorization") token: String): Single<Response<DeleteAccountResponse>>


    /**
     * The LastMeditate body is serialized by the converter, and the reply is a BaseResponse of
     * GeneralResponse.
     */
    @POST("v2/record_last_meditate")
    fun recordLastMeditate(
        @Header("Authorization") auth: String,
        @Body lastMeditate: LastMeditate
    ): Single<Response<BaseResponse<GeneralResponse>>>

    /**
     * Reply parsed directly as PlaylistWatchCompleted with no BaseResponse wrapper.
     */
    @POST("v2/playlist-complete/record")
    fun recordMonthlyChallengeComplete(
        @Header("Authorization") auth: String,
        @Body recordPlaylist: RecordPlaylist
    ): Single<Response<PlaylistWatchCompleted>>


    /**
     * Records a finished course video, and the reply wraps AddStatResponse rather than the V2
     * model used by the stats/record calls.
     */
    @POST("v2/courses/record")
    fun recordVideoComplete(
        @Header("Authorization") auth: String,
        @Body recordVideo: RecordVideo
    ): Single<Response<BaseResponse<AddStatResponse>>>

    /**
     * auth defaults to null, and a null header is skipped, so the token can be registered before
     * sign-in with no Authorization header.
     */
    @POST("v2/register-fcm-token")
    fun registerToken(@Header("Authorization") auth: String?=null,
                      @Body deviceIdModel: DeviceIdModel): Single<Response<GeneralResponse>>

    /**
     * Same POST path as createPlayList but with a raw body, and the reply is parsed as
     * BaseArrayResponse.
     */
    @POST("v2/playlists")
    fun createPlaylist(
        @Header("Authorization") auth: String,
        @Body requestBody: RequestBody
    ): Single<Response<BaseArrayResponse<MyPlaylistResponseModel>>>

    /**
     * The caller passes the full delete URL, so the resource id must already be encoded in it.
     */
    @DELETE
    fun deleteVideo(
        @Url url: String,
        @Header("Authorization") auth: String
    ): Single<Response<BaseArrayResponse<MyLibraryVideoDelete>>>

    /**
     * Non-null id, so the path is always filled in.
     */
    @DELETE("v2/user-playlists/{id}")
    fun deletePlaylist(
        @Header("Authorization") auth: String,
        @Path("id") id: Int
    ): Single<Response<DataMainClass>>


    /**
     * Sends limit before page; as query parameters their order does not matter to Retrofit.
     */
    @GET("v2/playlists")
    fun getCourseList(
        @Header("Authorization") auth: String,
        @Query("limit") limit: Int,
        @Query("page") page: Int
    )
            : Single<Response<BaseArrayResponse<CoursesResponseModel>>>

    /**
     * Reply is a bare CourseDetailsResponse with no BaseResponse wrapper.
     */
    @GET("v2/playlists/{id}")
    fun getCourseDetails(
        @Header("Authorization") auth: String,
        @Path("id") id: Int
    ): Single<Response<CourseDetailsResponse>>

    /**
     * ----------------------------------------------------
     * like and unlike course videos
     * ----------------------------------------------------
     */
    @GET("v2/like-playlist/{id}")
    fun likeCourseVideo(
        @Header("Authorization") auth: String,
        @Path("id") id: Int
    ): Single<Response<DataMainClass>>

    /**
     * Same DELETE path as unLikeCourse, but the id cannot be null and the reply is DataMainClass.
     */
    @DELETE("v2/like-playlist/{id}")
    fun dislikeCourseVideo(
        @Header("Authorization") auth: String,
        @Path("id") id: Int
    ): Single<Response<DataMainClass>>


    /**
     * Unauthenticated, and although it returns courses, the reply is a single wrapped object
     * rather than an array.
     */
    @GET("v2/featured-playlists")
    fun featuredCourses(): Single<Response<BaseResponse<CoursesResponseModel>>>

    /**
     * addStatFromTimer POSTs to the same v2/stats/record path with an AddStatFromTimer body; both
     * parse AddStatResponseV2, so only the body type tells the two sources apart.
     */
    @POST("v2/stats/record")
    fun addStatFromVideo(
        @Header("Authorization") auth: String,
        @Header("timezone") timezone: String,
        @Body addStat: AddStat
    ): Single<Response<AddStatResponseV2>>


    /**
     * A suspend function returns Response directly instead of a Single, so it must be called from
     * a coroutine and it throws on transport failure.
     */
    @GET("v2/user-badges")
    suspend fun getUserBadges(
        @Header("Authorization") auth: String,
        @Query("category") categoryId: String
    ): Response<BadgeResponse>

    /**
     * Suspend like getUserBadges, but it takes no category.
     */
    @GET("v2/user-recent-badges")
    suspend fun getRecentBadges(
        @Header("Authorization") auth: String
    ): Response<RecentBadgeResponse>

    /**
     * Timer-based counterpart of addStatFromVideo; the timezone header must be given, since this
     * method has no default.
     */
    @POST("v2/stats/record")
    fun addStatFromTimer(
        @Header("Authorization") auth: String,
        @Header("timezone") timezone: String,
        @Body addStatFromTimer: AddStatFromTimer
    ): Single<Response<AddStatResponseV2>>

    /**
     * The list body is serialized as a JSON array, so several history entries go in one request;
     * an empty list still sends an empty array.
     */
    @POST("v2/watch-history")
    fun addWatchHistory(
        @Header("Authorization") token: String,
        @Header("timezone") timezone: String,
        @Body watchHistory: List<WatchHistory>
    ): Single<Response<WatchHistoryResponse>>

    /**
     * Billing account details for the user named by the Authorization header, wrapped in
     * BaseResponse.
     */
    @GET("v2/billing-account")
    fun getBillingAccount(@Header("Authorization") auth: String): Single<Response<BaseResponse<BillingAccountResponse>>>

}
