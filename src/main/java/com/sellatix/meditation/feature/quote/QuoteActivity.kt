/*
 * Shows a quote-of-the-day splash screen and then forwards the user to topic selection or the
 * landing screen. On create it sets up edge-to-edge layout and runs setup(). setup() asks the
 * presenter for the quote (or shows bundled text when offline) and, separately, stores the FCM
 * token and then a device id. Either way a 15-second timer is started that performs the
 * navigation. The presenter's callbacks fill the quote text, start billing and profile loading for
 * logged-in users, and set a launcher shortcut to the featured video. Play in-app update helpers
 * (dialog, immediate flow, restart snackbar, listener cleanup) share appUpdateManager and
 * installStateUpdatedListener.
 */
package com.sellatix.meditation.feature.quote

import android.app.Activity
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Icon
import android.os.Bundle
import android.provider.Settings
import android.text.TextUtils
import android.view.Window
import android.widget.TextView
import android.widget.Toast

import androidx.activity.enableEdgeToEdge
import androidx.core.content.ContextCompat
import androidx.core.net.toUri

import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.firebase.installations.FirebaseInstallations
import com.google.firebase.messaging.FirebaseMessaging
import com.sellatix.meditation.R
import com.sellatix.meditation.databinding.ActivityQuoteBinding
import com.sellatix.meditation.feature.landing.LandingActivity
import com.sellatix.meditation.feature.landing.today.video.VideoActivity
import com.sellatix.meditation.feature.onbaord.chooseTopics.ChooseTopicsActivity
import com.sellatix.meditation.feature.shared.base.BaseActivity
import com.sellatix.meditation.feature.shared.model.response.billingaccount.BillingAccountResponse
import com.sellatix.meditation.feature.shared.model.response.quote.Quote
import com.sellatix.meditation.feature.shared.model.response.today.FeatureToday
import com.sellatix.meditation.utils.extensions.applyEdgeToEdgePadding
import com.sellatix.meditation.utils.extensions.fadeIn
import com.sellatix.meditation.utils.router.Router
import com.sellatix.meditation.utils.shared.NetworkChecker
import com.sellatix.meditation.utils.util.Logger
import com.sellatix.meditation.utils.util.PreferenceUtils

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

class QuoteActivity : BaseActivity<QuoteView, QuotePresenter>(), QuoteView {
    private var binding: ActivityQuoteBinding? = null
    private var shortcutFeaturedVideo: ShortcutInfo? = null
    private var appUpdateManager: AppUpdateManager? = null
    /**
     * Request code passed to startUpdateFlowForResult; onActivityResult uses it to pick out the
     * update flow's result.
     */
    private val reqCodeVersionUpdate = 530

    /**
     * Filled only when a session token exists, so it stays null for signed-out users.
     */
    var billingAccount: BillingAccountResponse? = null
    private var installStateUpdatedListener: InstallStateUpdatedListener? = null
    private var featuredHomeVideoId: Int? = null
    private var featureToday: FeatureToday? = null

    /**
     * Only the update flow's request code is handled. Any result other than RESULT_OK, such as a
     * cancel or a failure, stops listening for install state, so no restart snackbar follows.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == reqCodeVersionUpdate) {
            if (resultCode != Activity.RESULT_OK) {
                Logger.d("Update flow failed! Result code:", resultCode.toString())
                unregisterInstallStateUpdListener()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTransparentStatusBar()
        binding = ActivityQuoteBinding.inflate(layoutInflater)

        // Enable edge-to-edge
        enableEdgeToEdge()

        // Set the layout using view binding
        setContentView(binding?.root)

        // Apply padding for status/navigation bars
        binding?.root?.let { it.applyEdgeToEdgePadding() }

        // Continue with the app setup
        setup()
    }
    /**
     * The presenter load and the FCM/device-id chain run independently, so navigation does not
     * wait for either identifier to be stored.
     */
    private fun setup() {
        initPresenter()
        getDeviceIdAndFCMToken()
    }

    // get device token id and unique device id
    private fun getDeviceIdAndFCMToken() {
        // The complete listener fires after success, failure or cancel alike, so the device-id
        // lookup runs whatever happens to the token request.
        FirebaseMessaging.getInstance().token.addOnSuccessListener {
            // Get new FCM registration token
            if(!TextUtils.isEmpty(it))
                // A null or empty token is skipped, which leaves any previously stored token in
                // place.
                PreferenceUtils.setFCMToken(this, it.toString())
        }.addOnFailureListener {
        }.addOnCanceledListener {

        }.addOnCompleteListener {
            // unique device id
            getUniqueDeviceId()
        }
    }

    /*
   * Get Unique device id
   * */
    private fun getUniqueDeviceId()
    {
        // The Firebase installation id is used only when ANDROID_ID is null. If the installation
        // task fails, nothing is stored, even when ANDROID_ID is available.
        FirebaseInstallations.getInstance().id.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                var androidID = Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)
                if (androidID == null) {
                    androidID = task.result
                }

                // An empty id is never written to preferences.
                if(androidID != null && androidID.isNotEmpty())
                    PreferenceUtils.setUniqueDeviceId(this, androidID)
            }
        }
    }

    override fun createPresenter() = QuotePresenter(this)

    private fun initPresenter() {
        // When offline, the quote request is skipped and the bundled quote is shown, but the
        // navigation timer still starts, so the screen always moves on.
        if (NetworkChecker.isNetworkConnected(applicationContext)) {
            getBillingData() //load saved billing data if user is logged in
            presenter.getQuoteOfTheDay() //set quote of day
        } else {
            binding?.txvQuote?.text = getString(R.string.txtQuote)
            checkUserStatus() //navigate to choose topics/landing screen
        }
    }

    /*
     * get billing data if token is not empty
     * */
    private fun getBillingData() {
        // An empty token means no signed-in session, so no saved billing data is loaded.
        if (getToken().isNotEmpty()) {
            val billingAccount = PreferenceUtils.getBilling(applicationContext)
            this.billingAccount = billingAccount
        }
    }

    /*
     * Set short cut for featured video.
     * */
    private fun setAppShortcutManager(featuredHomeVideoId: Int?) {
        if (NetworkChecker.isNetworkConnected(applicationContext)) {
            // The shortcut's data URI carries the video id. For example, id 42 gives the path
            // segment openshortcut/42, which VideoActivity receives as ACTION_VIEW data.
            val intent =
                Intent(
                    Intent.ACTION_VIEW, "app.example/openshortcut/$featuredHomeVideoId".toUri(),
                    applicationContext,
                    VideoActivity::class.java
                )
            val manager = getSystemService(ShortcutManager::class.java)
            // Assigning the list replaces all dynamic shortcuts with the single "id1" entry, so
            // repeated calls update that shortcut rather than adding more.
            manager.dynamicShortcuts = listOf(
                ShortcutInfo.Builder(applicationContext, "id1")
                    .setShortLabel(getString(R.string.txtFeaturedVideo))
                    .setLongLabel(getString(R.string.txtPlayFeaturedToday))
                    .setIcon(
                        Icon.createWithResource(
                            applicationContext,
                            R.drawable.ic_play_launcher
                        )
                    )
                    .setIntent(intent)
                    .build().also {
                        shortcutFeaturedVideo = it
                    }
            )
        }
    }

    /*
     * Check current user status.
     * */
    private fun checkUserStatus() {
        // The timer is added to the base class's composite, so clearing that composite cancels a
        // pending navigation. If it is null, no navigation is scheduled.
        val compositeDisposable = compositeDisposable
        compositeDisposable?.let {
            // Emits once after 15 seconds, and the result is delivered on the main thread because
            // navigation touches UI.
            val observable = Observable.timer(15, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
            val disposable = observable.subscribe({
                //if onboarding has not been shown yet
                if (PreferenceUtils.getFromPrefsString(this, "show_onboard", "").isEmpty()) {
                    Router.navigateActivity(this, true, ChooseTopicsActivity::class) //navigation to choose topics screen
                } else {
                    Router.navigateActivity(this, true, LandingActivity::class) //navigation to landing screen
                }
            }, {
                it.printStackTrace()
            })
                .addTo(it)
        }
    }

    /**
     * The presenter also calls this with a fallback quote when the request fails, so online runs
     * always reach checkUserStatus().
     */
    override fun getQuoteOfTheDay(quote: Quote) {
        //set quote of the day
        binding?.txvQuote?.text = quote.quote
        binding?.txvQuote?.let { it.fadeIn() }
        checkUserStatus()
        // The billing and profile fetch is started only for signed-in users, after the quote is
        // shown.
        if (getToken().isNotEmpty()) {
            presenter.getBillingInfo()
        }
    }

    /**
     * Keeps the day's feature data and rebuilds the launcher shortcut from its featured video id,
     * which may be null.
     */
    override fun featureTodayData(featureToday: FeatureToday) {
        this.featureToday = featureToday
        this.featuredHomeVideoId = featureToday.featuredHomeVideo?.featuredHomeVideoId
        setAppShortcutManager(featuredHomeVideoId)
    }

    /*
    * Check for new App update.
    * */
    private fun checkForAppUpdate()
    {
        // A new manager is created on each call. The listener below shows the restart snackbar
        // once a download reaches DOWNLOADED.
        appUpdateManager = AppUpdateManagerFactory.create(this)
        val appUpdateInfo = appUpdateManager?.appUpdateInfo
        installStateUpdatedListener = InstallStateUpdatedListener { state ->
            if (state.installStatus() == InstallStatus.DOWNLOADED) {
                popupSnackBarForCompleteUpdateAndUnregister()
            }
        }
        // UPDATE_AVAILABLE shows a toast and a blocking dialog. UPDATE_NOT_AVAILABLE runs setup()
        // again. Other availability states do nothing.
        appUpdateInfo?.addOnSuccessListener { appUpdateInfo ->
            if(appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
            Toast.makeText(this, "App Update Available", Toast.LENGTH_LONG).show()

                showAppUpdateDialog(this, "New version of app is available. Please Update the app to continue.", "Update")
            }
            else if(appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_NOT_AVAILABLE){
                setup()
            }
        }
    }


    /**
     * Show alert for app update.
     * */
    private fun showAppUpdateDialog(context: Context, alertMsg: String, btnText: String) {
        // The dialog cannot be cancelled, so it closes only through the buttons' own handling.
        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.custom_dialog_popup)
        val window: Window? = dialog.window
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val title: TextView = dialog.findViewById(R.id.textView1)
        val message: TextView = dialog.findViewById(R.id.textView2)
        // btnPositive is bound to the btnCancel view and labelled "Later", while btnNegative is
        // bound to btnDownload and carries btnText.
        val btnPositive: TextView = dialog.findViewById(R.id.btnCancel)
        val btnNegative: TextView = dialog.findViewById(R.id.btnDownload)
        title.text = "App Update"
        message.text = alertMsg
        btnPositive.text = "   Later   "
        btnNegative.text = btnText

        btnNegative.setOnClickListener {
            try {
                // Tries the store app's market scheme first. If no activity can handle it, the
                // same details page is opened as a web URL.
                startActivity(Intent(Intent.ACTION_VIEW, "market://details?id=$packageName".toUri()))
            } catch (e: ActivityNotFoundException) {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        "https://play.google.com/store/apps/details?id=$packageName".toUri()
                    )
                )
            }
        }
        btnPositive.setOnClickListener {
            // "Later" hands off to the activity's back handling.
            onBackPressed()
        }
        dialog.show()
    }

    private fun startAppUpdateImmediate(appUpdateInfo: AppUpdateInfo) {
        try {
            // Starts the blocking IMMEDIATE flow. Its outcome comes back through onActivityResult
            // under reqCodeVersionUpdate. A SendIntentException is only printed.
            appUpdateManager?.startUpdateFlowForResult(
                appUpdateInfo,
                AppUpdateType.IMMEDIATE,
                this,
                reqCodeVersionUpdate)
        } catch (e: IntentSender.SendIntentException) {
            e.printStackTrace()
        }
    }

    /*
    * Popup snackbar fro downloading new update.
    * */
    private fun popupSnackBarForCompleteUpdateAndUnregister() {
        // The snackbar is anchored to cnlMain. If binding is null, no snackbar is built and the
        // calls below do nothing.
        val snackbar = binding?.cnlMain?.let { Snackbar.make(it, getString(R.string.update_downloaded), Snackbar.LENGTH_INDEFINITE) }
        snackbar?.setAction(R.string.restart) {
            // Installs the downloaded update, then runs setup() again.
            appUpdateManager?.completeUpdate()
            setup()
        }
        snackbar?.setActionTextColor(ContextCompat.getColor(this, R.color.background_light_text))
        snackbar?.show()
        // Unregistering right after showing stops further DOWNLOADED events from stacking
        // duplicate snackbars.
        unregisterInstallStateUpdListener()
    }

    /**
     * Re-checks an existing manager. A finished download brings back the restart snackbar, and a
     * developer-triggered update still in progress re-enters the immediate flow.
     */
    private fun checkNewAppVersionState() {
        appUpdateManager
            ?.appUpdateInfo
            ?.addOnSuccessListener { appUpdateInfo: AppUpdateInfo ->
                if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
                    popupSnackBarForCompleteUpdateAndUnregister()
                }
                if (appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                    startAppUpdateImmediate(appUpdateInfo)
                }
            }
    }

    private fun unregisterInstallStateUpdListener() {
        // Both the manager and the listener must exist before unregistering. Otherwise this call
        // is a no-op.
        if (appUpdateManager != null && installStateUpdatedListener != null) {
            appUpdateManager?.unregisterListener(installStateUpdatedListener!!)
        }
    }
}
