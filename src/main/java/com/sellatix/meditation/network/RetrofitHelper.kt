package com.sellatix.meditation.network

import com.sellatix.meditation.BuildConfig
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds the one ApiService. The base URL is the JVM system property backend.baseUrl when it is
 * set (it must end with "/"), else BuildConfig.baseUrl; the service is rebuilt when it changes.
 */
object RetrofitHelper {

    val baseUrl: String
        get() = System.getProperty("backend.baseUrl") ?: BuildConfig.baseUrl

    private var service: Pair<String, ApiService>? = null

    val apiService: ApiService
        @Synchronized get() {
            val url = baseUrl
            service?.let { if (it.first == url) return it.second }
            return Retrofit.Builder()
                .baseUrl(url)
                .client(OkHttpClient())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(ApiService::class.java)
                .also { service = url to it }
        }
}
