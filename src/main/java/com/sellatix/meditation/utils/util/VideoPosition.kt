/*
 * Holds shared playback state for the whole process: a position-existence flag list, service
 * intents, a service connection and bound flag, and ExoPlayer lists that any caller may read or
 * change.
 */
package com.sellatix.meditation.utils.util

import android.content.Intent
import android.content.ServiceConnection
import androidx.media3.exoplayer.ExoPlayer

object VideoPosition {
    val videoExistPosition: MutableList<Boolean> = mutableListOf()
    val serviceList: MutableList<Intent> = mutableListOf()
    var mConnection: ServiceConnection? = null
    var serviceBound: Boolean? = false
    val playerList: MutableList<ExoPlayer> = mutableListOf()
    val currentPlayer: MutableList<ExoPlayer> = mutableListOf()
}
