/*
 * Forwards phone call state changes to VideoService as a playPauseAction extra. It sends 2 when
 * the phone starts ringing or goes off-hook, and 1 when it returns to idle.
 */
package com.sellatix.meditation.feature.shared.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.telephony.TelephonyManager
import android.util.Log
import com.sellatix.meditation.feature.backgroundaudio.VideoService

class PhoneCallReceiver: BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {

        // A missing or unrecognised state matches none of the branches, so no service is started.
        val stateStr = intent.getStringExtra(TelephonyManager.EXTRA_STATE)
        if (stateStr == TelephonyManager.EXTRA_STATE_RINGING) {

            // Exceptions from startService are caught and logged, so a failed start does not
            // escape onReceive.
            try {
                val intent = Intent(context, VideoService::class.java)
                intent.putExtra("playPauseAction", 2)
                context.startService(intent)
            }catch (e:java.lang.Exception){
                Log.e("call ringing exception","Exception"+e)
            }

        } else if(stateStr == TelephonyManager.EXTRA_STATE_OFFHOOK){
            // Off-hook sends the same value as ringing, so both cases reach the service
            // identically.
            try {
                val intent = Intent(context, VideoService::class.java)
                intent.putExtra("playPauseAction", 2)
                context.startService(intent)
            }catch (e:java.lang.Exception){
                Log.e("call accepted exception","Exception"+e)
            }

        }else if(stateStr ==TelephonyManager.EXTRA_STATE_IDLE){
            try {
                val intent = Intent(context, VideoService::class.java)
                intent.putExtra("playPauseAction", 1)
                context.startService(intent)
            }catch (e:java.lang.Exception){
                Log.e("call ended exception","Exception"+e)
            }
        }
    }
}
