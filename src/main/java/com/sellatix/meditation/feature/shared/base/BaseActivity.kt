/*
 * Supplies the shared screen behaviour for MVP activities. It implements BaseView by storing and
 * reading the login token through PreferenceUtils, showing toasts and a lazily created progress
 * dialog, and routing to the landing, login or offline screens through Router. Lifecycle callbacks
 * own two resources: a CompositeDisposable made in onCreate and disposed in onDestroy, and a
 * connectivity receiver registered in onStart and unregistered in onStop. When that receiver sees
 * no usable network it opens OfflineActivity. onCreate also styles the status bar for the current
 * night mode.
 */
package com.sellatix.meditation.feature.shared.base

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Color
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.Toast

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.hannesdorfmann.mosby3.mvp.MvpActivity
import com.hannesdorfmann.mosby3.mvp.MvpPresenter
import com.hannesdorfmann.mosby3.mvp.MvpView
import com.sellatix.meditation.feature.landing.LandingActivity
import com.sellatix.meditation.R
import com.sellatix.meditation.feature.landing.mylibraryfragment.myplaylistfragment.offlinevideos.OfflineActivity
import com.sellatix.meditation.feature.shared.auth.login.LoginActivity
import com.sellatix.meditation.feature.shared.helper.ProgressDialogHelper
import com.sellatix.meditation.utils.router.Router
import com.sellatix.meditation.utils.util.PreferenceUtils

import io.reactivex.disposables.CompositeDisposable

abstract class BaseActivity<V : MvpView, P : MvpPresenter<V>> : MvpActivity<V, P>(), BaseView {

    /**
     * Created in onCreate and disposed in onDestroy; it is null before onCreate runs, and once
     * disposed, any disposable added to it is disposed at once.
     */
    @JvmField protected var compositeDisposable: CompositeDisposable? = null
    /**
     * Created on the first showLoading call and reused by every later show and hide; hideLoading
     * does nothing until then.
     */
    var progressDialogHelper: ProgressDialogHelper? = null

    protected fun getCompositeDisposable(): CompositeDisposable? {
        return compositeDisposable
    }

    protected fun setCompositeDisposable(compositeDisposable: CompositeDisposable?) {
        this.compositeDisposable = compositeDisposable
    }

    override fun navigateToHomeActivity() {
        Router.navigateActivity(this, true, LandingActivity::class)
    }

    override fun onStart() {
        super.onStart()
        // Registered here and unregistered in onStop, so the two calls stay paired; unregistering
        // a receiver that was never registered throws.
        registerReceiver(internetBroadcast, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        compositeDisposable = CompositeDisposable()
        // Styling happens once here, so a later night-mode change is only applied when the
        // activity is created again.
        checkDarkMode(this)
    }

    override fun onDestroy() {
        // Cancels every subscription added since onCreate; the ?. skips the call if the set was
        // replaced with null through setCompositeDisposable.
        compositeDisposable?.dispose()
        super.onDestroy()
    }

    override fun saveAccessToken(apiToken: String?) {
        PreferenceUtils.saveToken(this, apiToken)
        // The logged-in flag is set whatever apiToken holds, including null.
        PreferenceUtils.setIsLoggedIn(this, true)
    }

    override fun getToken(): String {
        return PreferenceUtils.getToken(this)
    }

    override fun showToast(message: String?) {
        // An exact "Unauthorized" message is not shown; instead the back stack is cleared and
        // LoginActivity opened, while any other message goes to a short toast.
        if (message == "Unauthorized") {
            Router.clearAllBackStack(this, LoginActivity::class)
        } else {
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
        }
    }

    override fun showToast(messageInt: Int) {
        // The resource is resolved first, so a string resource whose text is "Unauthorized" also
        // leads to the login redirect.
        showToast(getString(messageInt))
    }

    override fun hideLoading() {
        if (progressDialogHelper != null) {
            progressDialogHelper!!.dismiss()
        }
    }

    override fun showLoading(message: String) {
        if (progressDialogHelper == null) {
            progressDialogHelper = ProgressDialogHelper(this)
        }
        if (progressDialogHelper != null) {
            progressDialogHelper!!.show(message)
        }
    }

    override fun showLoading(message: Int) {
        if (progressDialogHelper == null) {
            progressDialogHelper = ProgressDialogHelper(this)
        }
        if (progressDialogHelper != null) {
            progressDialogHelper!!.show(getString(message))
        }
    }

    override fun showLoading() {
        if (progressDialogHelper == null) {
            progressDialogHelper = ProgressDialogHelper(this)
        }
        if (progressDialogHelper != null) {
            progressDialogHelper!!.show(getString(R.string.loading))
        }
    }

    override fun backToLogin() {
        Router.navigateActivity(this, false, LoginActivity::class)
    }

    fun checkPermissions(permission: String): Boolean {
        return ActivityCompat.checkSelfPermission(this, permission) ==
                PackageManager.PERMISSION_GRANTED
    }

    protected fun requestPermissions(requestCode: Int, permission: String) {
        requestPermissions(arrayOf(permission), requestCode)
    }

    /**
     * Transparent status bar
     * */
    fun setTransparentStatusBar() {
        // make full transparent statusBar
        window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or View.SYSTEM_UI_FLAG_LAYOUT_STABLE)
        // Clears the translucent flag, since with it set the system draws its own scrim and the
        // transparent color below would not show.
        setWindowFlag(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, false)
        window.statusBarColor = Color.TRANSPARENT
    }

    fun setWindowFlag(bits: Int, on: Boolean) {
        val win = window
        val winParams = win.attributes
        if (on) {
            winParams.flags = winParams.flags or bits
        } else {
            // Example: flags 0b0110 with bits 0b0100 and on false gives 0b0110 and 0b1011, which
            // is 0b0010, clearing only the given bits; on true would OR them in instead.
            winParams.flags = winParams.flags and bits.inv()
        }
        // Writing the attributes back is what applies the change; editing winParams alone does not
        // update the window.
        win.attributes = winParams
    }

    override fun isLoggedIn(): Boolean {
        return PreferenceUtils.isLoggedIn(this)
    }

    /**
     * Created with the activity, so the same instance reaches both registerReceiver and
     * unregisterReceiver.
     */
    val internetBroadcast = object: BroadcastReceiver() {
        override fun onReceive(context: Context, arg1: Intent) {
            // Only a lost connection acts; a broadcast reporting a connected or connecting network
            // is ignored.
            if(!isConnectedOrConnecting(context)) {
                sendToOfflineIfNoConnection()
            }
        }

        private fun isConnectedOrConnecting(context: Context): Boolean {
            val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val networkInfo = connectivityManager.activeNetworkInfo
            // A null activeNetworkInfo means there is no default network, which counts as offline.
            return networkInfo != null && networkInfo.isConnectedOrConnecting
        }
    }

    /**
     * Navigate to Offline Video Activity if no connection
     * */
    fun sendToOfflineIfNoConnection() {
        // Opens OfflineActivity on each no-network broadcast received while this activity is
        // between onStart and onStop.
        Router.navigateActivityWithExtras(this, false, OfflineActivity::class,
            "test", "others")
    }

    override fun onStop() {
        super.onStop()
        unregisterReceiver(internetBroadcast)
    }

    override fun checkDarkMode(activity: Activity) {
        // set status bar color for the current night mode
        val window: Window = activity.window
        // Masking keeps only the night bits of uiMode: for example 0x21 (night yes, normal type)
        // and 0x30 gives 0x20, the NIGHT_YES branch.
        when (activity.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) {
            Configuration.UI_MODE_NIGHT_YES -> {
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                window.statusBarColor =
                    ContextCompat.getColor(activity, R.color.black)
            }
            Configuration.UI_MODE_NIGHT_NO -> {
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                window.statusBarColor =
                    ContextCompat.getColor(activity, R.color.white)
                // Assignment replaces every visibility flag, so whichever of this and
                // setTransparentStatusBar runs last decides the flags; the light flag gives dark
                // icons on the white bar.
                window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            }
            // With an undefined night mode the window is left untouched.
            Configuration.UI_MODE_NIGHT_UNDEFINED -> {
            }
        }
    }
}
