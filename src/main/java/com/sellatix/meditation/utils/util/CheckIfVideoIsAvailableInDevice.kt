/*
 * Locates downloaded videos in the public Downloads directory by name. Both lookups strip every
 * character except letters, digits, spaces and underscores, then add .mp4, so "Deep Sleep: Part
 * 1!" maps to "Deep Sleep Part 1.mp4". Below API 33, the availability check also needs storage
 * permission, while deletion only checks that the file exists.
 */
package com.sellatix.meditation.utils.util

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Environment
import android.util.Log
import com.sellatix.meditation.utils.constants.StringConstants
import java.io.File

object CheckIfVideoIsAvailableInDevice {

    fun checkAndGetDownloadVideoPath(
        videoName: String,
        context: Context
    ): Boolean {

        // Remove special characters from the video name
        var removedSpecialChar = videoName.replace("[^a-zA-Z0-9 _]".toRegex(), "")

        val downloadPath =
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)

        val directory = File(downloadPath, "$removedSpecialChar.mp4")

        if (directory.exists()) {
            // From API 33, the file's existence alone counts; earlier versions also need
            // WRITE_EXTERNAL_STORAGE granted.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                return true
            }
            if (isStoragePermissionGranted(context))
                return true
            else {
                // An existing file without permission reports false and also sets StringConstants'
                // video-available flag to false.
                StringConstants.setVideoAvailable(false)
            }

        }
        return false
    }

    // Deletes the downloaded video if it exists; returns false if it is not available

    fun checkAndDeleteIfExits(videoName: String): Boolean {
        var removedSpecialChar = videoName.replace("[^a-zA-Z0-9 _]".toRegex(), "")
        val directory = File(
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
            "$removedSpecialChar.mp4"
        )
        if (directory.exists()) {
            // deleteRecursively returns true only if everything under the path, or the single
            // file, was removed.
            return directory.deleteRecursively()
        }
        return false
    }

    fun isStoragePermissionGranted(context: Context): Boolean {

            if (context.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED
            ) {
                Log.e("Permission ", "Permission is granted");
                return true;
            } else {
                Log.e("Permission ", "Permission is revoked");
                return false;
            }

    }

}
