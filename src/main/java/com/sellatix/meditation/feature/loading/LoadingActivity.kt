/*
 * Launch screen that decides where the user goes. A user who is not logged in goes to login. A
 * logged-in user without VIP, free trial or an unexpired subscription goes to the paywall.
 * Everyone else follows a deep link or, after two seconds, sees the quote screen. The billing data
 * read from preferences must be loaded before the check. For a "night" deep link, LoadingPresenter
 * fetches a video and calls setMeditationOfNight back, which opens VideoActivity.
 */
package com.sellatix.meditation.feature.loading

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import com.sellatix.meditation.R
import com.sellatix.meditation.feature.landing.today.video.VideoActivity
import com.sellatix.meditation.feature.paywall.NewPayWallActivity
import com.sellatix.meditation.feature.quote.QuoteActivity
import com.sellatix.meditation.feature.shared.auth.login.LoginActivity
import com.sellatix.meditation.feature.shared.base.BaseActivity
import com.sellatix.meditation.feature.shared.model.response.billingaccount.BillingAccountResponse
import com.sellatix.meditation.utils.router.Router
import com.sellatix.meditation.utils.util.DateTime
import com.sellatix.meditation.utils.util.PreferenceUtils
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.Calendar
import java.util.concurrent.TimeUnit

class LoadingActivity: BaseActivity<LoadingView, LoadingPresenter>(), LoadingView {
    companion object {
        private const val DEEP_LINK_HOST = "open"
        private const val SLEEP_VIDEO = "night"
        private const val MEDITATION_VIDEO = "day"

    }

    /**
     * Stays null when there is no token, so every field check below fails and the user lands on
     * the paywall because the end date is null.
     */
    var billingAccount: BillingAccountResponse? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_loading)
        // Must run before checkLoginAndBilling, which reads billingAccount.
        getBillingData()
        checkLoginAndBilling()
    }

    private fun checkLoginAndBilling() {
        if (isLoggedIn()) {
            checkBillingAndProcess()
        } else {
            openLogin()
        }
    }

    private fun getBillingData() {
        if (getToken().isNotEmpty()){
            billingAccount = PreferenceUtils.getBilling(this)
        }
    }

    private fun checkBillingAndProcess() {
        // VIP or free-trial accounts skip the subscription date check.
        if (billingAccount?.is_vip == true || billingAccount?.in_free_trial == true) {
            handleIntent()
        } else {
            if (billingAccount?.subscription_end_date == null) {
                startActivity(Intent(this, NewPayWallActivity::class.java))
            } else {
                // Compares the current time with the end date converted to local milliseconds. An
                // end date in the past makes now larger, which leads to the paywall. The !! relies
                // on the null check just above.
                if (Calendar.getInstance().timeInMillis > DateTime.utcToLocalTImeDate(billingAccount?.subscription_end_date!!)) {
                    startActivity(Intent(this, NewPayWallActivity::class.java))
                } else {
                    handleIntent()
                }
            }
        }
    }

    private fun checkUserStatus() {
        // Keeps the loading screen for two seconds, then navigates to QuoteActivity. Errors are
        // ignored.
        Observable.timer(2, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).run {
                compositeDisposable?.add(subscribe({
                    Router.navigateActivity(this@LoadingActivity, true, QuoteActivity::class)
                }, {
                }))
            }
    }

    private fun handleIntent() {
        intent.apply {
            // Only ACTION_VIEW intents are treated as deep links, so a launcher start goes to
            // checkUserStatus.
            if (Intent.ACTION_VIEW == action) {
                handleDeepLink(data)
            } else {
                checkUserStatus()
            }
        }
    }

    private fun handleDeepLink(data: Uri?){
        // Matches on the URI path. For example, a link with path "/open" and ?featureParam=night
        // reaches handleVideoType("night").
        val type = data?.path
        when(type) {
            "/$DEEP_LINK_HOST" -> {
                // A missing parameter becomes "", which falls to the else branch and the quote
                // screen.
                val exerciseType = data?.getQueryParameter("featureParam") ?: ""
                Log.d("type", exerciseType)
                handleVideoType(exerciseType)
            } else -> checkUserStatus()
        }
    }

    private fun handleVideoType(exerciseType: String) {
        when(exerciseType) {
            MEDITATION_VIDEO -> { }
            // The presenter replies asynchronously through setMeditationOfNight.
            SLEEP_VIDEO -> { presenter.getFeatureTopics() }
            else -> checkUserStatus()
        }
    }

    private fun openLogin() {
        Router.navigateActivity(this, true, LoginActivity::class)
    }

    /**
     * Passes the id as the "videoId" extra and finishes, so Back does not return here.
     */
    private fun openVideoActivity(id: Int) {
        val intent = Intent(this, VideoActivity::class.java)
        intent.apply {
            putExtra("videoId", id)
        }
        startActivity(intent)
        finish()
    }

    override fun createPresenter(): LoadingPresenter = LoadingPresenter(this)

    override fun setMeditationOfDayId(id: Int) {
        openVideoActivity(id)
    }

    override fun setMeditationOfNight(id: Int) {
        openVideoActivity(id)
    }
}
