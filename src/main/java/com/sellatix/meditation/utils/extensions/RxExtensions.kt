package com.sellatix.meditation.utils.extensions

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

/** Runs the request on the io scheduler and delivers its result on the main thread. */
fun <T> Single<T>.getSubscription(): Single<T> =
    subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

@JvmName("getSubscriptionOf")
fun <T> getSubscription(single: Single<T>): Single<T> = single.getSubscription()

val <T> Single<T>.subscription: Single<T>
    @JvmName("subscriptionOf") get() = getSubscription()

/** Lets one click through per ms milliseconds; a missing view gives no clicks. */
fun <T> Observable<T>?.throttle(ms: Long = 500): Observable<T> =
    (this ?: Observable.empty()).throttleFirst(ms, TimeUnit.MILLISECONDS)
