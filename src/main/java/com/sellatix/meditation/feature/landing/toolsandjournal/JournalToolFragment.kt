/*
 * Drives the landing screen that leads to the timer and the journal. When the view is created, it
 * wires the click handlers and loads the cached billing account. Each tile click records which
 * tile was tapped in timeClicked. A logged-out user is then sent to login; otherwise
 * checkBillingAndProcess either opens the paywall or calls openJournalOrTools to open the chosen
 * activity. The gift image opens a web view, and the user photo opens the profile.
 */
package com.sellatix.meditation.feature.landing.toolsandjournal

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.jakewharton.rxbinding3.view.clicks
import com.sellatix.meditation.databinding.FragmentJournalToolBinding
import com.sellatix.meditation.feature.landing.toolsandjournal.journal.JournalActivity
import com.sellatix.meditation.feature.landing.toolsandjournal.timer.TimerActivity
import com.sellatix.meditation.feature.paywall.NewPayWallActivity
import com.sellatix.meditation.feature.shared.auth.login.LoginActivity
import com.sellatix.meditation.feature.shared.base.BaseFragment
import com.sellatix.meditation.feature.shared.model.response.billingaccount.BillingAccountResponse
import com.sellatix.meditation.feature.shared.profile.ProfileActivity
import com.sellatix.meditation.feature.shared.webView.WebViewActivity
import com.sellatix.meditation.utils.extensions.throttle
import com.sellatix.meditation.utils.router.Router
import com.sellatix.meditation.utils.util.DateTime
import com.sellatix.meditation.utils.util.GlobalUtils
import com.sellatix.meditation.utils.util.PreferenceUtils
import java.util.Calendar

class JournalToolFragment : BaseFragment<JournalToolView, JournalToolPresenter>() {

    private var binding: FragmentJournalToolBinding? = null
    /**
     * Set by whichever tile was tapped last: true for the timer and false for the journal.
     * openJournalOrTools reads it to pick the destination.
     */
    private var timeClicked: Boolean = false
    var billingAccount: BillingAccountResponse? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentJournalToolBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setOnClickListener()
        getBillingData()
    }

    private fun setOnClickListener() {
        binding?.rltTimer?.setOnClickListener {
            timeClicked = true
            when {
                isLoggedIn() -> checkBillingAndProcess()
                else -> openLogin()
            }
        }

        // Clicks pass through the throttle() extension before the page opens. The subscription is
        // added to compositeDisposable, when that is present, so it is disposed along with the
        // fragment's other subscriptions.
        binding?.imvGift?.clicks()?.throttle()?.subscribe {
            val intent = Intent(context, WebViewActivity::class.java)
            intent.putExtra("Url", "https://gift.example/")
            startActivity(intent)
        }?.let { compositeDisposable?.add(it) }

        binding?.rltJournal?.setOnClickListener {
            timeClicked = false
            when {
                isLoggedIn() -> checkBillingAndProcess()
                else -> openLogin()
            }
        }

        binding?.imvUserPhoto?.setOnClickListener {
            Router.navigateActivity(context, false, ProfileActivity::class)
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so returning from another activity applies the profile image again.
        binding?.imvUserPhoto?.let { GlobalUtils.setUserProfile(context, it) }
    }

    private fun checkBillingAndProcess() {
        // VIP or free-trial accounts go straight through. Any other account reaches the paywall
        // unless it has an end date still in the future. A null billingAccount fails both flags
        // and has no end date, so it also leads to the paywall. Example: an end date whose local
        // time is earlier than now opens the paywall, while a later one opens the timer or
        // journal.
        if (billingAccount?.is_vip != true && billingAccount?.in_free_trial != true) {
            if (billingAccount?.subscription_end_date == null) {
                startActivity(Intent(context, NewPayWallActivity::class.java))
            } else if (Calendar.getInstance().timeInMillis > DateTime
                    .utcToLocalTImeDate(billingAccount?.subscription_end_date!!)
            ) {
                startActivity(Intent(context, NewPayWallActivity::class.java))
            } else
                openJournalOrTools()
        } else
            openJournalOrTools()
    }

    private fun openJournalOrTools() {
        if (timeClicked)
            Router.navigateActivity(
                context,
                false,
                TimerActivity::class
            )
        else Router.navigateActivity(
            context,
            false,
            JournalActivity::class
        )
    }

    override fun createPresenter(): JournalToolPresenter {
        return JournalToolPresenter()
    }

    private fun openLogin() {
        Router.navigateActivity(context, false, LoginActivity::class)
    }

    private fun getBillingData() {
        // With an empty token, billingAccount stays null and is treated as unpaid. It is read only
        // once, at view creation, so later billing changes take effect only after the view is
        // recreated.
        if (token.isNotEmpty()) {
            billingAccount = PreferenceUtils.getBilling(context)
        }
    }
}
