/*
 * Logs a Base64 SHA-1 hash of each signing certificate of the hard-coded package, one Logger.e
 * line per signature. Any exception, including a null signatures array hitting !!, is caught and
 * logged instead of thrown.
 */
package com.sellatix.meditation.utils.shared

import android.content.Context
import android.content.pm.PackageManager
import android.util.Base64
import com.sellatix.meditation.utils.util.Logger
import java.security.MessageDigest

object GetSHA {

    fun printKey(context: Context) {
        try {
            val info = context.packageManager.getPackageInfo(
                "com.sellatix.meditation",
                PackageManager.GET_SIGNATURES
            )
            for (signature in info.signatures!!) {
                val md = MessageDigest.getInstance("SHA")
                md.update(signature.toByteArray())
                // Flag 0 is Base64.DEFAULT, so the logged text ends with a newline.
                val hashKey: String = Base64.encodeToString(md.digest(), 0)
                Logger.e("KeyHash", hashKey)
            }
        } catch (e: Exception) {
            Logger.e("Exception", e.toString())
        }
    }

}
