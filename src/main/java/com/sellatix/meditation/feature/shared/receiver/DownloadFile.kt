/*
 * Handles DownloadManager completion broadcasts. When the finished download's id matches a video
 * in VideoDownloadingUtils.videoIds, it shows a toast and re-broadcasts the id under the action
 * "download complete".
 */
package com.sellatix.meditation.feature.shared.receiver

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.widget.Toast
import com.sellatix.meditation.R
import com.sellatix.meditation.utils.util.Logger
import com.sellatix.meditation.utils.util.VideoDownloadingUtils

class DownloadFile : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        context ?: return
        intent ?: return
        if (DownloadManager.ACTION_DOWNLOAD_COMPLETE == intent.action) {
            // Falls back to -1 when the extra is absent.
            val downloadID = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1)
            val title = intent.getStringExtra("title")

            Logger.e("completed id: "+downloadID, intent.action.toString())
            for (element in VideoDownloadingUtils.videoIds){
                // The Long id is narrowed with toInt() to compare against each entry's downloadId;
                // null entries never match.
                if (element?.downloadId==downloadID.toInt()){
                    Toast.makeText(context, context.getString(R.string.txtVideoDownloadedSuccessfully), Toast.LENGTH_LONG)
                        .show()
                    val broadcastIntent = Intent()
                    broadcastIntent.action = "download complete"
                    broadcastIntent.putExtra("downloadId", downloadID)
                    context.sendBroadcast(broadcastIntent)
                    // Stops at the first match, so one completion yields at most one toast and one
                    // broadcast.
                    break
                }
            }
        }
    }
}
