/*
 * Wraps the profile, stats, liked-video, name, image and session-graph API calls in RxJava
 * Singles, so each call emits one parsed model or an error. Every method follows the same path.
 * The apiService call goes through getSubscription, and the resulting Disposable is handed to the
 * emitter, so disposing the outer Single also disposes the inner subscription. The Retrofit
 * Response is then sorted into three outcomes: a successful response with usable content calls
 * onSuccess; a successful response without it, or a failed inner stream, emits the inherited error
 * value, and the thrown Throwable itself is not forwarded; a non-2xx response has its error body
 * read as text and converted through getErrorName.
 */
package com.sellatix.meditation.feature.shared.repository

import com.sellatix.meditation.feature.shared.base.BaseRepository
import com.sellatix.meditation.feature.shared.model.request.profile.updatename.UpdateNameRequestModel
import com.sellatix.meditation.feature.shared.model.response.base.BaseArrayResponse
import com.sellatix.meditation.feature.shared.model.response.base.BaseResponse
import com.sellatix.meditation.feature.shared.model.response.profile.DeleteProfileImage
import com.sellatix.meditation.feature.shared.model.response.profile.Profile
import com.sellatix.meditation.feature.shared.model.response.profile.likefragment.LikeResposneModel
import com.sellatix.meditation.feature.shared.model.response.profile.statsfragment.SessionGraphModel
import com.sellatix.meditation.feature.shared.model.response.profile.statsfragment.StatsModel
import com.sellatix.meditation.feature.shared.model.response.profile.updateimage.UpdateImageResponseModel
import com.sellatix.meditation.feature.shared.model.response.profile.updatename.UpdateNameResponseModel
import com.sellatix.meditation.utils.constants.Constants
import com.sellatix.meditation.utils.extensions.getSubscription

import io.reactivex.Single

import java.io.File

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

import org.apache.commons.io.FileUtils

import retrofit2.Response

class ProfileRepository : BaseRepository() {


    //region Profile info
    fun getProfile(token: String): Single<Profile> {
        // Single.create runs this block once per subscription, so each subscriber sends its own
        // request.
        return Single.create { e ->
            getSubscription(apiService.profileCall(token)).subscribe({ response ->
                println("response code in get profile is ${response.code()}")
                // The status code and message are printed to standard output for every response,
                // whether it succeeded or not.
                println("response message  in get profile  is ${response.message()}")
                if (response.isSuccessful) {
                    // The body is a BaseResponse wrapper and only its data field is emitted, so a
                    // 2xx response whose data is null still ends in onError rather than onSuccess.
                    if ((response.body() as BaseResponse<Profile>?)?.data != null) {
                        e.onSuccess((response.body() as BaseResponse<Profile>?)?.data ?: Profile())
                    } else {
                        e.onError(error)
                    }
                } else {
                    // ResponseBody.string() consumes the OkHttp error body, so it can be read only
                    // once; when there is no error body, getErrorName receives null.
                    val errorString: String? = response.errorBody()?.string()
                    e.onError(getErrorName(errorString))

                }
            }, { throwable ->
                e.onError(error)
            }).let { e.setDisposable(it) }
        }
    }
    //endregion

    //region Stats
    fun getStats(token: String): Single<StatsModel> {
        return Single.create { e ->
            getSubscription(apiService.sessionStats(token)).subscribe({ response ->
                println("response code in get stats is  ${response.code()}")
                println("response message  in get stats is ${response.message()}")
                if (response.isSuccessful) {
                    // Same flow as getProfile: StatsModel is taken from BaseResponse.data, and
                    // missing data emits the error value.
                    if ((response.body() as BaseResponse<StatsModel>?)?.data != null) {
                        e.onSuccess((response.body() as BaseResponse<StatsModel>?)?.data ?: StatsModel())
                    } else {
                        e.onError(error)
                    }

                } else {
                    val errorString: String? = response.errorBody()?.string()
                    e.onError(getErrorName(errorString))

                }
            }, { throwable ->
                e.onError(error)
            }).let { e.setDisposable(it) }

        }
    }
    //endregion

    //region Session Graph
    fun getSessionGraph(token: String): Single<List<SessionGraphModel>> {
        return Single.create { e ->
            getSubscription(apiService.sessionGraph(token)).subscribe({ response ->
                if (response.isSuccessful) {
                    // Unlike the other calls here, this body is cast straight to a list instead of
                    // being unwrapped from BaseResponse.data, so any non-null body succeeds,
                    // including an empty list.
                    if (response.body() != null) {
                        val data = response.body() as List<SessionGraphModel>?
                        e.onSuccess(data ?: listOf())
                    } else {
                        e.onError(error)
                    }
                } else {
                    val errorString: String? = response.errorBody()?.string()
                    e.onError(getErrorName(errorString))

                }
            }, { throwable ->
                e.onError(error)
            }).let { e.setDisposable(it) }
        }
    }
    //endregion
    //region getLike videos
    fun getLikeVideo(token: String): Single<List<LikeResposneModel>> {
        return Single.create { e ->
            getSubscription(apiService.getLikeVideo(token, 1)).subscribe({ response ->
                if (response.isSuccessful) {
                    // Both the body and its BaseArrayResponse.data must be non-null, and either
                    // being null ends in the same error; an empty data list still counts as
                    // success.
                    if (response.body() != null) {
                        if ((response.body() as BaseArrayResponse<LikeResposneModel>?)?.data != null) {
                            e.onSuccess((response.body() as BaseArrayResponse<LikeResposneModel>?)?.data
                                ?: listOf())
                        } else {
                            e.onError(error)
                        }
                    } else {
                        e.onError(error)
                    }

                } else {
                    val errorString: String? = response.errorBody()?.string()
                    e.onError(getErrorName(errorString))
                }
            }) { throwable ->
                e.onError(error)
            }.let { e.setDisposable(it) }
        }

    }
    //endregion

    //region Update profile info

    fun updateProfileName(updateNameRequestModel: UpdateNameRequestModel, token: String): Single<UpdateNameResponseModel> {
        // The request model goes through getGlobalUtils before it is sent with the token, so the
        // API receives whatever that helper returns rather than the model as passed in.
        return Single.create { e ->
            getSubscription(apiService.updateProfileName(token, getGlobalUtils(updateNameRequestModel))).subscribe({ response ->
                println("response code in updateProfileName is ${response.code()}")
                println("response message  updateProfileName is ${response.message()}")
                if (response.isSuccessful) {
                    if ((response.body() as BaseResponse<UpdateNameResponseModel>?)?.data != null) {
                        e.onSuccess((response.body() as BaseResponse<UpdateNameResponseModel>?)?.data ?: UpdateNameResponseModel())

                    } else {
                        e.onError(error)

                    }
                } else {
                    val errorString: String? = response.errorBody()?.string()
                    e.onError(getErrorName(errorString))

                }
            }, { throwable ->
                e.onError(error)
            }).let { e.setDisposable(it) }

        }
    }
    //endregion

    //region updateProfileImage
    fun updateProfileImage(token: String): Single<UpdateImageResponseModel> {
        return Single.create { e ->
            getSubscription(apiService.updateProfileImage(token)).subscribe({ response ->
                if (response.isSuccessful) {
                    // Only the token is sent; the UpdateImageResponseModel is taken from
                    // BaseResponse.data, following the same success and error rules as getProfile.
                    if ((response.body() as BaseResponse<UpdateImageResponseModel>?)?.data != null) {
                        e.onSuccess((response.body() as BaseResponse<UpdateImageResponseModel>?)?.data
                                ?: UpdateImageResponseModel())
                    } else {
                        e.onError(error)
                    }

                } else {
                    val errorString: String? = response.errorBody()?.string()
                    e.onError(getErrorName(errorString))
                }
            }, { throwable ->
                e.onError(error)
            }).let { e.setDisposable(it) }

        }
    }

    //endregion

    //region SignedUrl profile
    fun signedImageURL(signedUrl: String, path: String): Single<Response<Void>> {
        // The whole file at path is read into a byte array when the Single is subscribed, not when
        // this method is called. If that read throws, for example because the file does not exist,
        // Single.create passes the exception to onError instead of letting it escape.
        return Single.create { e ->
            getSubscription(apiService.signedUrlProfile(signedUrl, RequestBody.create("application/octet".toMediaTypeOrNull(), FileUtils.readFileToByteArray(File(path))))).subscribe({ response ->
                if (response.isSuccessful) {
                    // Success here requires a 2xx status with no body, which matches the Void
                    // type. The raw Response is emitted so that callers can still inspect its
                    // status code and headers.
                    if (response.body() == null) {
                        e.onSuccess(response)
                    } else {
                        e.onError(error)
                    }

                } else {
                    val errorString: String? = response.errorBody()?.string()
                    e.onError(getErrorName(errorString))
                }
            }, { throwable ->
                e.onError(error)
            }).let { e.setDisposable(it) }
        }
    }
    //endregion

    // region DeleteProfileImage
    fun deleteProfileImage(token: String): Single<DeleteProfileImage> {
        return Single.create { e ->
            getSubscription(apiService.deleteProfileImage(token)).subscribe({ response ->
                if (response.isSuccessful) {
                    // Follows the same rules as getProfile: DeleteProfileImage is taken from
                    // BaseResponse.data, and null data emits the error value.
                    if ((response.body() as BaseResponse<DeleteProfileImage>?)?.data != null) {
                        e.onSuccess((response.body() as BaseResponse<DeleteProfileImage>?)?.data ?: DeleteProfileImage())

                    } else {
                        e.onError(error)
                    }
                } else {
                    // If there is no error body, null is passed on to getErrorName, just as in the
                    // other methods.
                    val errorString = response.errorBody()?.string() ?: null
                    e.onError(getErrorName(errorString))
                }
            }, { throwable ->
                e.onError(error)
            }).let { e.setDisposable(it) }
            //endregion
        }
    }

}
