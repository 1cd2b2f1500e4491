/*
 * Turns the tools-related API calls into RxJava Singles: sound tracks, calendar events for various
 * ranges, journal quotes, and creating or updating an event. Every call takes the caller's token
 * and passes it straight to apiService. Each Single subscribes through getSubscription, binds that
 * subscription with setDisposable, and emits one value or one error. Success requires a successful
 * HTTP status and, except for journal quotes, non-null body data. Most failures map to getError().
 * The sound-track call is the exception: it uses HomeRepository's error helpers and, on a failed
 * status, builds its error from the response's error body text.
 */
package com.sellatix.meditation.feature.shared.repository

import com.sellatix.meditation.feature.shared.base.BaseRepository
import com.sellatix.meditation.feature.shared.model.request.tools.EventRequest
import com.sellatix.meditation.feature.shared.model.response.habitTracker.JournalQuotesResponse
import com.sellatix.meditation.feature.shared.model.response.tool.Event
import com.sellatix.meditation.feature.shared.model.response.tool.SoundTrack
import com.sellatix.meditation.utils.extensions.getSubscription
import com.sellatix.meditation.utils.util.GlobalUtils

import io.reactivex.Single

object ToolsRepository : BaseRepository() {

    /**
     * Unlike the other methods here, errors come from HomeRepository rather than this object's
     * inherited getError().
     */
    fun getTimerTracks(token: String): Single<List<SoundTrack>> =
        Single.create { emitter ->
            emitter.setDisposable(
                getSubscription(
                    apiService.getSoundTracks(token)
                ).subscribe({
                    if (it.isSuccessful) {
                        if (it.body()?.data != null) {
                            emitter.onSuccess(it.body()?.data ?: emptyList())
                        } else {
                            emitter.onError(HomeRepository.getError())
                        }
                    } else {
                        // For a non-successful status the raw error body text is handed to
                        // getErrorName; if there is no error body the argument is null. A
                        // ResponseBody can be read only once, so this string() call consumes it.
                        emitter.onError(HomeRepository.getErrorName(it.errorBody()?.string()))
                    }
                }, {
                    emitter.onError(HomeRepository.getError())
                })
            )
        }

    /**
     * Fetches all events for the token with no date filter; null data or any failure gives
     * getError().
     */
    fun doGetEvents(token: String): Single<List<Event>> = Single.create { emitter ->
        emitter.setDisposable(
            getSubscription(
                apiService.getEvents(token)
            ).subscribe({
                if (it.isSuccessful) {
                    if (it.body()?.data != null) {
                        emitter.onSuccess(it.body()?.data ?: emptyList())
                    } else {
                        emitter.onError(getError())
                    }
                } else {
                    emitter.onError(getError())
                }
            }, {
                emitter.onError(getError())
            })
        )
    }
    /**
     * The date string is forwarded exactly as given; no format is checked or converted here.
     */
    fun doGetEventsByDate(token: String, date:String): Single<List<Event>> = Single.create { emitter ->
        emitter.setDisposable(
            getSubscription(
                apiService.getEventsByDate(token,date)
            ).subscribe({
                if (it.isSuccessful) {
                    if (it.body()?.data != null) {
                        emitter.onSuccess(it.body()?.data ?: emptyList())
                    } else {
                        emitter.onError(getError())
                    }
                } else {
                    emitter.onError(getError())
                }
            }, {
                emitter.onError(getError())
            })
        )
    }
    /**
     * Same shape as doGetEventsByDate, but calls the month endpoint with the given date.
     */
    fun doGetEventsByDateForMonth(token: String, date:String): Single<List<Event>> = Single.create { emitter ->
        emitter.setDisposable(
            getSubscription(
                apiService.getEventsByDateForMonth(token,date)
            ).subscribe({
                if (it.isSuccessful) {
                    if (it.body()?.data != null) {
                        emitter.onSuccess(it.body()?.data ?: emptyList())
                    } else {
                        emitter.onError(getError())
                    }
                } else {
                    emitter.onError(getError())
                }
            }, {
                emitter.onError(getError())
            })
        )
    }

    /**
     * Same shape again, calling the week endpoint; an empty list from the server is emitted as a
     * success, not an error.
     */
    fun doGetEventsByDateForWeek(token: String, date:String): Single<List<Event>> = Single.create { emitter ->
        emitter.setDisposable(
            getSubscription(
                apiService.getEventsByDateForWeek(token,date)
            ).subscribe({
                if (it.isSuccessful) {
                    if (it.body()?.data != null) {
                        emitter.onSuccess(it.body()?.data ?: emptyList())
                    } else {
                        emitter.onError(getError())
                    }
                } else {
                    emitter.onError(getError())
                }
            }, {
                emitter.onError(getError())
            })
        )
    }

    /**
     * Emits the whole response body rather than a data field, so only a null body counts as
     * missing.
     */
    fun getJournalQuotes(token: String): Single<JournalQuotesResponse> =
        Single.create { emitter ->
            emitter.setDisposable(
                getSubscription(
                    apiService.getJournalQuotes(token)
                ).subscribe({
                    if (it.isSuccessful) {
                        if (it.body() != null) {
                            // The body was just checked for null, so the JournalQuotesResponse()
                            // fallback is not expected to be used.
                            emitter.onSuccess(it.body() ?: JournalQuotesResponse())
                        } else {
                            emitter.onError(getError())
                        }
                    } else {
                        emitter.onError(getError())

                    }
                }, {
                    emitter.onError(getError())
                })
            )
        }

    /**
     * The request object is passed through GlobalUtils.buildGson before sending, and the data
     * returned by the server is emitted as the created Event.
     */
    fun doPostEvents(token: String, eventRequest: EventRequest): Single<Event> =
        Single.create { emitter ->
            emitter.setDisposable(
                getSubscription(
                    apiService.postEvents(
                        token, GlobalUtils.buildGson(eventRequest))
                ).subscribe({
                    if (it.isSuccessful) {
                        if (it.body()?.data != null) {
                            // The as? cast means data of another type yields a default Event()
                            // rather than an error.
                            emitter.onSuccess(it.body()?.data as? Event
                                ?: Event())
                        } else {
                            emitter.onError(getError())
                        }
                    } else {
                        emitter.onError(getError())
                    }
                }, {
                    emitter.onError(getError())
                })
            )
        }

    /**
     * The id selects which event to update; it is sent alongside the token and the converted
     * request, and the result is handled the same way as in doPostEvents.
     */
    fun doUpdateEvents(token: String, eventRequest: EventRequest, id:Int): Single<Event> =
        Single.create { emitter ->
            emitter.setDisposable(
                getSubscription(
                    apiService.updateEvents(
                        token,id, GlobalUtils.buildGson(eventRequest))
                ).subscribe({
                    if (it.isSuccessful) {
                        if (it.body()?.data != null) {
                            emitter.onSuccess(it.body()?.data as? Event
                                ?: Event())
                        } else {
                            emitter.onError(getError())
                        }
                    } else {
                        emitter.onError(getError())
                    }
                }, {
                    emitter.onError(getError())
                })
            )
        }
}
