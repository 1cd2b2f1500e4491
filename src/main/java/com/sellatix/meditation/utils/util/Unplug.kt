/*
 * Sets up the app process when it starts. In order, it initializes Firebase and WorkManager,
 * installs an empty StrictMode VM policy and a no-op RxJava error handler, logs the app's
 * signing-certificate hashes, and activates Facebook app events. It also supplies WorkManager with
 * a default configuration through Configuration.Provider.
 */
package com.sellatix.meditation.utils.util

import android.app.Application
import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.StrictMode
import android.util.Log
import androidx.work.Configuration
import androidx.work.WorkManager
import com.facebook.FacebookSdk
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.FirebaseApp
import io.reactivex.internal.functions.Functions
import io.reactivex.plugins.RxJavaPlugins
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

class Unplug : Application(), Configuration.Provider {

    override fun onCreate() {
        super.onCreate()
        FirebaseApp.initializeApp(this)
        WorkManager.initialize(this, Configuration.Builder().build())
        StrictMode.setVmPolicy(StrictMode.VmPolicy.Builder().build())
        // With this handler set, errors that RxJava cannot deliver are passed to an empty consumer
        // and dropped, instead of being rethrown on the thread.
        RxJavaPlugins.setErrorHandler(Functions.emptyConsumer())
        printHashKey(applicationContext)
        AppEventsLogger.activateApp(this)
        FacebookSdk.setGraphApiVersion("v19.0")
    }

    private fun printHashKey(pContext: Context) {
        try {
            val info: PackageInfo = pContext.packageManager.getPackageInfo(
                pContext.packageName,
                PackageManager.GET_SIGNING_CERTIFICATES
            )
            // For each APK signer, the certificate bytes are hashed with SHA and Base64-encoded
            // with flag 0, which adds a trailing newline. Any exception, including a null
            // signingInfo hitting the !!, is caught and logged.
            for (signature in info.signingInfo?.apkContentsSigners!!) {
                val md: MessageDigest = MessageDigest.getInstance("SHA")
                md.update(signature.toByteArray())
                val hashKey: String = String(android.util.Base64.encode(md.digest(), 0))
                Log.i("TAG", "printHashKey() Hash Key: $hashKey")
            }
        } catch (e: NoSuchAlgorithmException) {
            Log.e("TAG", "printHashKey()", e)
        } catch (e: Exception) {
            Log.e("TAG", "printHashKey()", e)
        }
    }

    /**
     * WorkManager reads this when it initializes on demand, and it returns a default builder
     * configuration.
     */
    override fun getWorkManagerConfiguration(): Configuration {
        return Configuration.Builder().build()
    }
}
