/*
 * Shows which voice command opens either the day or the night meditation, chosen by the "type"
 * intent extra, and offers a cancel text that goes back. While the screen is started it listens
 * for connectivity-change broadcasts and sends the user to the offline screen once no active
 * network is connected or connecting. The receiver is registered in onStart and removed in onStop,
 * so those two calls must stay paired.
 */
package com.sellatix.meditation.feature.landing.settings.assistant

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import com.sellatix.meditation.R
import com.sellatix.meditation.databinding.ActivityGoogleAssistantBinding
import com.sellatix.meditation.feature.landing.mylibraryfragment.myplaylistfragment.offlinevideos.OfflineActivity
import com.sellatix.meditation.utils.extensions.applyEdgeToEdgePadding
import com.sellatix.meditation.utils.router.Router
import com.sellatix.meditation.utils.util.CheckDarkMode

class GoogleAssistantActivity : AppCompatActivity(), View.OnClickListener {
    /**
     * Set in onCreate before any other use; every access goes through safe calls.
     */
    private var binding: ActivityGoogleAssistantBinding? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityGoogleAssistantBinding.inflate(layoutInflater)
        enableEdgeToEdge()
        setContentView(binding?.root)
        binding?.root?.applyEdgeToEdgePadding()
        CheckDarkMode.setStatusBarColor(this)
        setMeditationType(intent.getStringExtra("type"))
        setOnClickListener()
    }

    private fun setOnClickListener() {
        binding?.txvCancel?.setOnClickListener(this)
    }

    /**
     * Any value other than exactly "day", including null when the extra is missing, selects the
     * night command; both title views get the same text.
     */
    private fun setMeditationType(type: String?) {
        if (type == "day") {
            binding?.txvMeditationTitle?.text = "Open ${getString(R.string.meditaion_of_day_command)}"
            binding?.txvMeditationTitleSay?.text = "Open ${getString(R.string.meditaion_of_day_command)}"
        } else {
            binding?.txvMeditationTitle?.text = "Open ${getString(R.string.meditaion_of_night_command)}"
            binding?.txvMeditationTitleSay?.text = "Open ${getString(R.string.meditaion_of_night_command)}"
        }
    }

    override fun onClick(view: View?) {
        // Only txvCancel is given this listener, so any other id does nothing.
        when (view?.id) {
            R.id.txvCancel -> {
                onBackPressed()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        registerBroadCastForInternetConnection()
    }

    /**
     * The same instance is registered and unregistered, so it must not be replaced between onStart
     * and onStop.
     */
    private val internetBroadcast = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // A broadcast reporting a connected state causes no navigation.
            if (!isConnectedOrConnecting(context))
            sendToOfflineIfNoConnection()
        }
        private fun isConnectedOrConnecting(context: Context): Boolean {
            val connMgr = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val activeNetwork = connMgr.activeNetworkInfo
            // With no active network, activeNetworkInfo is null, and comparing it to true yields
            // false, so the device counts as offline.
            return activeNetwork?.isConnectedOrConnecting == true
        }
    }

    private fun registerBroadCastForInternetConnection() {
        this.registerReceiver(internetBroadcast, IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"))
    }

    fun sendToOfflineIfNoConnection(){
        Router.navigateActivityWithExtras(this, false,
            OfflineActivity::class, "test", "others")
    }

    override fun onStop() {
        super.onStop()
        // Unregistering a receiver that is not registered throws IllegalArgumentException, so this
        // relies on the registration made in onStart.
        this.unregisterReceiver(internetBroadcast)
    }
}
