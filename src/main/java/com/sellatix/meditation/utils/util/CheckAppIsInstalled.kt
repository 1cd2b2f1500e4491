/*
 * Reports whether a package is installed by asking PackageManager for its info; only
 * NameNotFoundException yields false, and other exceptions propagate.
 */
package com.sellatix.meditation.utils.util

import android.content.pm.PackageManager

object CheckAppIsInstalled {
    fun isPackageInstalled(packageName: String, packageManager: PackageManager): Boolean {
        return try {
            packageManager.getPackageInfo(packageName, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }
}
