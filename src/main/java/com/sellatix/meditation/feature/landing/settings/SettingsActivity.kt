/*
 * Runs the settings screen: it restores the saved goal and calendar-event duration from
 * PreferenceUtils, attaches every row to navigation or an action, and asks SettingsPresenter for
 * billing data. The presenter answers through the SettingsView callbacks. setSubscribeText stores
 * the billing response, which onClick later reads to choose between the subscribed screen and the
 * paywall, and isFirst makes onResume fetch again once either screen was opened. Goal and duration
 * are edited in two steps: a row click fills a list from the goal or time array and changes only
 * the label, and the matching save button writes that label to preferences and hides the list.
 */
package com.sellatix.meditation.feature.landing.settings

import android.app.Activity
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import android.widget.Toast

import androidx.activity.enableEdgeToEdge
import androidx.recyclerview.widget.LinearLayoutManager

import com.facebook.AccessToken
import com.facebook.login.LoginManager
import com.sellatix.meditation.R
import com.sellatix.meditation.databinding.ActivitySettingsBinding
import com.sellatix.meditation.feature.landing.settings.about.AboutActivity
import com.sellatix.meditation.feature.landing.settings.aboutme.AboutMeActivity
import com.sellatix.meditation.feature.landing.settings.assistant.GoogleAssistantActivity
import com.sellatix.meditation.feature.landing.settings.reminder.ReminderActivity
import com.sellatix.meditation.feature.landing.settings.support.SupportActivity
import com.sellatix.meditation.feature.onbaord.chooseTopics.ChooseTopicsActivity
import com.sellatix.meditation.feature.paywall.NewPayWallActivity
import com.sellatix.meditation.feature.paywall.SubscribedActivity
import com.sellatix.meditation.feature.shared.adapter.viewholder.GoalOrCalenderEventAdapter
import com.sellatix.meditation.feature.shared.auth.login.LoginActivity
import com.sellatix.meditation.feature.shared.auth.privacypolicy.PrivacyPolicyActivity
import com.sellatix.meditation.feature.shared.auth.signup.SignupActivity
import com.sellatix.meditation.feature.shared.auth.termsandcondition.TermsAndConditionsActivity
import com.sellatix.meditation.feature.shared.base.BaseActivity
import com.sellatix.meditation.feature.shared.listner.ClickListner
import com.sellatix.meditation.feature.shared.model.response.billingaccount.BillingAccountResponse
import com.sellatix.meditation.utils.extensions.OnViewClickListener
import com.sellatix.meditation.utils.extensions.applyEdgeToEdgePadding
import com.sellatix.meditation.utils.extensions.onClickListener
import com.sellatix.meditation.utils.router.Router
import com.sellatix.meditation.utils.util.CheckDarkMode
import com.sellatix.meditation.utils.util.DateTime
import com.sellatix.meditation.utils.util.PreferenceUtils

import java.util.Calendar
import java.util.Locale

/**
 * Serves as its own click listener for most rows and as the SettingsView that the presenter
 * reports back to; createPresenter builds the SettingsPresenter bound to this activity.
 */
class SettingsActivity : BaseActivity<SettingsView, SettingsPresenter>(),
    View.OnClickListener,
    SettingsView {

    /**
     * Set once in onCreate; every access goes through ?., so a call made while it is null changes
     * nothing instead of throwing.
     */
    private var binding: ActivitySettingsBinding? = null

    /**
     * Minute options for the calendar event, saved under "calenderTime" without the " minutes"
     * suffix; the default "20" used elsewhere matches index 1.
     */
    var time = arrayOf("10", "20", "30")
    /**
     * Goal choices; the chosen label itself is saved under "goal", and an empty string there means
     * the goal switch is off.
     */
    var goal = arrayOf("3 days","7 days", "21 days", "30 days",
            "90 days", "180 days", "365 days", "Forever")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before setContentView and before any of the setup calls below
        // read its views.
        binding = ActivitySettingsBinding.inflate(layoutInflater)
        enableEdgeToEdge()
        setContentView(binding?.root)
        // Runs after setContentView so the padding is applied to the root that is actually on
        // screen.
        binding?.root?.applyEdgeToEdgePadding()
        CheckDarkMode.setStatusBarColor(this)

        setOnClickListner()
        // Restores the switch before setSwitchClickListner attaches its listener, so restoring the
        // checked state does not itself run that listener.
        setGoal()
        setEventDuration()
        setSwitchClickListner()
        initRecyclerView()
        // Starts the billing fetch; the answer arrives later in setSubscribeText, and until then
        // billingAccountResponse is null.
        presenter.getBillingInfo()
        setVersionName()
    }

    private fun setVersionName() {
        binding?.tvVersion?.text = "Version: 3.0.1"
    }

    private fun setEventDuration() {
        val timeDuration = PreferenceUtils.getFromPrefsString(this, "calenderTime", "20")
        // With nothing saved this shows "20 minutes" because of the default above.
        binding?.txvCalenderEvent?.text = timeDuration + " minutes"
    }

    private fun setGoal() {
        val goalPerDay = PreferenceUtils.getFromPrefsString(this, "goal", "")
        // For example, a saved "7 days" turns the switch on and shows that label, while "" leaves
        // it off and keeps lnlGoal as the layout declares it.
        binding?.swtGoal?.isChecked = goalPerDay.isNotEmpty()
        if (binding?.swtGoal?.isChecked == true) {
            binding?.lnlGoal?.visibility = View.VISIBLE
            binding?.txvGoal?.text = goalPerDay
        }
    }

    private fun initRecyclerView() {
        val layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding?.rcvGoal?.layoutManager = layoutManager
        val eventLayoutManager =
            LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding?.rcvCalenderEvent?.layoutManager = eventLayoutManager
    }

    private fun setSwitchClickListner() {
        // Turning the switch on only reveals the goal area; nothing is saved until txvSave.
        // Turning it off writes "" at once, which setGoal reads as no goal.
        binding?.swtGoal?.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                showGoalView()
            } else {
                binding?.lnlGoal?.visibility = View.GONE
                PreferenceUtils.saveToPrefsString(this, "goal", "")
            }
        }
    }

    private fun showGoalView() {
        binding?.lnlGoal?.visibility = View.VISIBLE
    }

    private fun setOnClickListner() {
        binding?.imvBack?.setOnClickListener(this)
        binding?.tvSupport?.setOnClickListener(this)
        binding?.tvAbout?.setOnClickListener(this)
        binding?.ivSignOut?.setOnClickListener(this)
        binding?.txvCalenderEvent?.setOnClickListener(this)
        binding?.txvGoal?.setOnClickListener(this)
        binding?.txvSave?.setOnClickListener(this)
        binding?.txvSaveDuration?.setOnClickListener(this)
        binding?.txvAboutMe?.setOnClickListener(this)
        binding?.txtCustomize?.setOnClickListener(this)
        binding?.txvMySubScription?.setOnClickListener(this)
        binding?.txvMeditationOfDay?.setOnClickListener(this)
        binding?.txvMeditationOfNight?.setOnClickListener(this)
        binding?.txvReminder?.setOnClickListener(this)
        binding?.tvVersion?.setOnClickListener(this)
        binding?.txtRateUs?.setOnClickListener(this)
        binding?.txvFeedback?.setOnClickListener(this)
        binding?.tvDeleteAccount?.setOnClickListener(this)

        // These three rows use the onClickListener extension instead of this activity's listener,
        // so they have no branch in onClick.
        onClickListener(this, binding?.txvTermsOfUse, object : OnViewClickListener{
            override fun onClicked(context: Context) {
                startActivity(Intent(this@SettingsActivity, TermsAndConditionsActivity::class.java))
            }
        })
        onClickListener(this, binding?.txvPrivacyPolicy, object : OnViewClickListener{
            override fun onClicked(context: Context) {
                startActivity(Intent(this@SettingsActivity, PrivacyPolicyActivity::class.java))
            }
        })

        onClickListener(this, binding?.txvUnplugBook, object : OnViewClickListener{
            override fun onClicked(context: Context) {
                val bookIntent = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.amazon.com/Unplug-Simple-Meditation-Skeptics-Seekers/dp/1101905360"))
                // The first attempt is pinned to one browser package; the catch clears the package
                // so the system can resolve any app that handles the link.
                bookIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                bookIntent.setPackage("com.android.chrome")
                try {
                    startActivity(bookIntent)
                } catch (ex: Exception) {
                    // Chrome browser presumably not installed so allow user to choose instead
                    bookIntent.setPackage(null)
                    startActivity(bookIntent)
                }
            }

        })
    }

    override fun createPresenter(): SettingsPresenter {
        return SettingsPresenter(this)
    }


    /**
     * Dispatches by view id for the rows registered in setOnClickListner; an id without a branch
     * does nothing.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.imvBack -> onBackPressed()
            R.id.tvSupport -> startActivity(Intent(this, SupportActivity::class.java))
            R.id.tvAbout -> startActivity(Intent(this, AboutActivity::class.java))
            R.id.ivSignOut -> callSignOut()
            R.id.txvCalenderEvent -> setViewAndCalenderAdapter()
            R.id.txvGoal -> setGoalAdapter()
            R.id.txvSave -> saveGoal()
            R.id.txvSaveDuration -> saveDuration()
            R.id.txvAboutMe -> startActivity(Intent(this, AboutMeActivity::class.java))

            R.id.txtCustomize -> {
                val intent = Intent(this, ChooseTopicsActivity::class.java)
                intent.putExtra("from", "settings")
                startActivity(intent)
            }
            R.id.txvMySubScription -> {

                // Checked top to bottom, first match wins, and setSubscribeText uses the same
                // order to pick its label. Before the billing reply arrives, every ?. comparison
                // above is false and subscription_end_date == null is true, so the paywall opens.
                when {
                    billingAccountResponse?.is_vip == true -> {
                        startActivity(Intent(this, SubscribedActivity::class.java))
                        // Every branch clears isFirst, so the next onResume fetches billing again
                        // and the label reflects any purchase made on the opened screen.
                        isFirst = false
                    }
                    billingAccountResponse?.in_free_trial == true -> {
                        startActivity(Intent(this, SubscribedActivity::class.java))
                        isFirst = false
                    }
                    // The two named subscription_type values always count as subscribed, whatever
                    // the dates say.
                    billingAccountResponse?.subscription_type == "apple" -> {
                        startActivity(Intent(this, SubscribedActivity::class.java))
                        isFirst = false
                    }
                    billingAccountResponse?.subscription_type == "stripe" -> {
                        startActivity(Intent(this, SubscribedActivity::class.java))
                        isFirst = false
                    }
                    // Null fields do not match here, because null == false is false.
                    billingAccountResponse?.active_subscription == false &&
                            billingAccountResponse?.in_free_trial == false -> {
                        startActivity(Intent(this, NewPayWallActivity::class.java))
                        isFirst = false
                    }
                    billingAccountResponse?.subscription_end_date == null -> {
                        startActivity(Intent(this, NewPayWallActivity::class.java))
                        isFirst = false
                    }
                    else ->{
                        // The !! cannot throw, because a null end date was already caught by the
                        // branch above. For example, an active subscription whose end date has
                        // passed opens the paywall.
                        if (Calendar.getInstance().timeInMillis > DateTime.utcToLocalTImeDate(billingAccountResponse?.subscription_end_date!!)){
                            startActivity(Intent(this, NewPayWallActivity::class.java))
                            isFirst = false
                        }else{
                            startActivity(Intent(this, SubscribedActivity::class.java))
                            isFirst = false
                        }

                    }
                }
            }
            R.id.txvMeditationOfDay -> {
                val intent = Intent(this, GoogleAssistantActivity::class.java)
                intent.putExtra("type", "day")
                startActivity(intent)
            }
            R.id.txvMeditationOfNight -> {
                val intent = Intent(this, GoogleAssistantActivity::class.java)
                intent.putExtra("type", "night")
                startActivity(intent)
            }
            R.id.txvReminder -> startActivity(Intent(this, ReminderActivity::class.java))
            R.id.txtRateUs -> {
                sendToPlaystoreRating()
            }
            R.id.txvFeedback -> {
                sendFeedback()
            }
            R.id.tvDeleteAccount -> {
                showDeleteAccountDialog(this)
            }
        }
    }

    private fun showDeleteAccountDialog(activity: Activity?) {
        val dialogDeleteAccount = Dialog(activity!!)
        // The transparent dialog window lets the custom layout's own background and shape show
        // around its content.
        dialogDeleteAccount.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window.setBackgroundDrawableResource(R.color.white)
        // Window features must be requested before setContentView adds the content.
        dialogDeleteAccount.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Back and outside taps do not close the dialog, so only the two buttons can dismiss it.
        dialogDeleteAccount.setCancelable(false)
        dialogDeleteAccount.setContentView(R.layout.custom_dialog_delete_account)

        val btnCancelDelete = dialogDeleteAccount.findViewById<TextView>(R.id.btnCancelDeleteAccount) as TextView
        val btnYesDelete = dialogDeleteAccount.findViewById<TextView>(R.id.btnYesDeleteAccount) as TextView

        btnCancelDelete.setOnClickListener { dialogDeleteAccount.dismiss() }

        // The deletion result comes back later through deleteAccountMessage; the Facebook session,
        // if one is present and not expired, is logged out right away, and the dialog closes
        // without waiting for that result.
        btnYesDelete.setOnClickListener {
            presenter.deleteAccount()
            val accessToken = AccessToken.getCurrentAccessToken()
            val isLoggedIn = accessToken != null && !accessToken.isExpired
            if (isLoggedIn) {
                LoginManager.getInstance().logOut()
            }
            dialogDeleteAccount.dismiss()
        }

        dialogDeleteAccount.show()

        // Full width, height wraps the content
        dialogDeleteAccount.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    private fun sendFeedback() {
        // Read from the global device-name setting; the value goes into the mail body as it
        // stands.
        var deviceName = Settings.Global.getString(this.contentResolver, Settings.Global.DEVICE_NAME)
        val operatingSystem = Build.VERSION.SDK_INT.toString()
        val currentRegion = Locale.getDefault().language
        val model = Build.BRAND + " " + Build.MODEL

        deviceName = "DeviceName: $deviceName" + "\n"
        val operatingSystem2 = "OperatingSystem: $operatingSystem" + "\n"
        val currentRegion2 = "CurrentRegion: $currentRegion" + "\n"
        val sentFrom = "Sent from $model"
        val appVersion = "AppVersion: 3.0.1" + "\n"
        val appName = "AppName: Unplug" + "\n"

        val subject = "Unplug App Feedback"
        // Blank lines are left for the user's text, followed by app and device details and then
        // the "Sent from" brand and model line.
        val body = "Write feedback here...\n\n\n\n\n$appName$deviceName$appVersion$operatingSystem2$currentRegion2\n\n\n\n$sentFrom"

        // SENDTO with a bare mailto: URI limits the matching apps to mail clients; the recipient,
        // subject and body travel as extras.
        val email = Intent(Intent.ACTION_SENDTO)
        email.type = "message/rfc822"
        email.data = Uri.parse("mailto:")

        email.putExtra(Intent.EXTRA_EMAIL, arrayOf("support@app.example"))
        email.putExtra(Intent.EXTRA_SUBJECT, subject)
        email.putExtra(Intent.EXTRA_TEXT, body)

        // If no mail client can handle the chooser, the user sees a toast instead of the activity
        // crashing.
        try {
            startActivity(Intent.createChooser(email, "Send mail..."))
        } catch (ex: android.content.ActivityNotFoundException) {
            Toast.makeText(this, "There are no email clients installed.", Toast.LENGTH_SHORT).show()
        }

    }

    private fun sendToPlaystoreRating() {
        // The market: scheme is handled by an installed store app and points to this app's own
        // package.
        val uri = Uri.parse("market://details?id=$packageName")
        val goToMarket = Intent(Intent.ACTION_VIEW, uri)
        // NO_HISTORY keeps the store page out of the back stack, and NEW_DOCUMENT with
        // MULTIPLE_TASK opens it as a separate task.
        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY or
                Intent.FLAG_ACTIVITY_NEW_DOCUMENT or
                Intent.FLAG_ACTIVITY_MULTIPLE_TASK)
        try {
            startActivity(goToMarket, null)
        } catch (e: ActivityNotFoundException) {
            // Reached when no app handles market:, and opens the web details page for the same
            // package instead.
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=$packageName")
                ),
                null
            )
        }
    }

    private fun saveDuration() {
        // Turns the label "30 minutes" back into "30", the form stored in preferences and held in
        // the time array.
        val selected = binding?.txvCalenderEvent?.text?.toString()
            ?.replace(" minutes", "", true)
            ?.trim() ?: ""
        PreferenceUtils.saveToPrefsString(this, "calenderTime", selected)
        binding?.txvCalenderEvent?.text = selected + " minutes"
        // Hiding the list and the save button ends the edit started by setViewAndCalenderAdapter.
        binding?.rcvCalenderEvent?.visibility = View.GONE
        binding?.txvSaveDuration?.visibility = View.GONE
    }

    private fun setGoalAdapter() {
        binding?.rcvGoal?.visibility = View.VISIBLE
        binding?.txvSave?.visibility = View.VISIBLE
        // Preselection comes from the label on screen, which may already hold an unsaved pick from
        // an earlier open of the list.
        val currentGoal = binding?.txvGoal?.text?.toString()?.trim()
        val selectedIndex = findSelectedIndex(goal, currentGoal ?: "")
        val adapter = GoalOrCalenderEventAdapter(goal, object : ClickListner {
            override fun onClick(position: Int) {
                // A pick only updates the label; saveGoal is what writes it to preferences.
                binding?.txvGoal?.text = goal[position]
            }
        }, selectedIndex)
        binding?.rcvGoal?.adapter = adapter
    }

    private fun saveGoal() {
        // Saves whatever label is showing, even if no item was picked in the list.
        PreferenceUtils.saveToPrefsString(this, "goal", binding?.txvGoal?.text.toString())
        binding?.rcvGoal?.visibility = View.GONE
        binding?.txvSave?.visibility = View.GONE
    }

    private fun setViewAndCalenderAdapter() {
        binding?.rcvCalenderEvent?.visibility = View.VISIBLE
        binding?.txvSaveDuration?.visibility = View.VISIBLE
        // Preselection comes from the saved value, not the label, so an unsaved pick is not
        // highlighted when the list is reopened.
        val currentDuration = PreferenceUtils.getFromPrefsString(this, "calenderTime", "20")
        val selectedIndex = findSelectedIndex(time, currentDuration)
        val adapter = GoalOrCalenderEventAdapter(time, object : ClickListner {
            override fun onClick(position: Int) {
                binding?.txvCalenderEvent?.text = time[position] + " minutes"
            }
        }, selectedIndex)
        binding?.rcvCalenderEvent?.adapter = adapter
    }

    /**
     * Returns the item index to highlight, or -1 when none applies. An empty value gives -1 at
     * once. Otherwise the suffix-free value is compared case-insensitively, so "20 minutes"
     * matches "20" at index 1.
     */
    private fun findSelectedIndex(items: Array<String>, currentValue: String): Int {
        if (currentValue.isEmpty()) return -1
        val normalizedCurrent = currentValue.replace(" minutes", "", true).trim()
        // First try exact match
        var idx = -1
        for (i in items.indices) {
            if (items[i].equals(normalizedCurrent, true)) { idx = i; break }
        }
        if (idx >= 0) return idx
        // Fallback: contains
        for (i in items.indices) {
            // The fallback checks the original value and returns the first item it contains. For
            // example, "120" contains "20", which gives index 1 before "30" is tried.
            if (currentValue.contains(items[i], true)) return i
        }
        return -1
    }

    private fun callSignOut() {
        // The result comes back through logoutMessage.
        presenter.signOut()
    }

    /**
     * Called by the presenter after sign-out; it clears the logged-in flag and replaces the whole
     * back stack with the login screen, so Back cannot return here.
     */
    override fun logoutMessage() {
        showToast(getString(R.string.logout_msg))
        PreferenceUtils.setIsLoggedIn(applicationContext, false)
        Router.clearAllBackStack(this, LoginActivity::class)
    }
    /**
     * Same as logoutMessage, but it lands on the signup screen after the account is deleted.
     */
    override fun deleteAccountMessage() {
        showToast(getString(R.string.user_delete_succesufly))
        PreferenceUtils.setIsLoggedIn(applicationContext, false)
        Router.clearAllBackStack(this, SignupActivity::class)
    }
    /**
     * Null until the first billing reply; onClick reads it to choose between the subscribed screen
     * and the paywall.
     */
    private var billingAccountResponse: BillingAccountResponse? = null
    /**
     * Stays true until the subscription row opens a screen, so the first onResume after onCreate
     * does not repeat the fetch that onCreate started.
     */
    private var isFirst = true
    /**
     * Keeps the response for onClick and sets the row label with the same branch order, so the "my
     * subscriptions" label goes with the subscribed screen and the "subscribe" label goes with the
     * paywall. Changing one decision tree means changing both.
     */
    override fun setSubscribeText(billingAccountResponse: BillingAccountResponse) {
        this.billingAccountResponse = billingAccountResponse
        when {
            billingAccountResponse.is_vip == true -> {
                binding?.txvMySubScription?.text = getString(R.string.my_subscriptions)
            }
            billingAccountResponse.in_free_trial == true -> {
                binding?.txvMySubScription?.text = getString(R.string.my_subscriptions)
            }
            billingAccountResponse.subscription_type == "apple" -> {
                binding?.txvMySubScription?.text = getString(R.string.my_subscriptions)
            }
            billingAccountResponse.subscription_type == "stripe" -> {
                binding?.txvMySubScription?.text = getString(R.string.my_subscriptions)
            }
            billingAccountResponse.active_subscription == false &&
                    billingAccountResponse.in_free_trial == false -> {
                binding?.txvMySubScription?.text = getString(R.string.subscribe)
            }
            billingAccountResponse.subscription_end_date == null -> {
                binding?.txvMySubScription?.text = getString(R.string.subscribe)
            }
            else ->{
                // The !! is reached only when the end date is not null. An end date still in the
                // future keeps the "my subscriptions" label.
                if (Calendar.getInstance().timeInMillis > DateTime.utcToLocalTImeDate(billingAccountResponse.subscription_end_date!!)){
                    binding?.txvMySubScription?.text = getString(R.string.subscribe)
                }else{
                    binding?.txvMySubScription?.text = getString(R.string.my_subscriptions)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Refetches only after a subscription screen was opened; the reply updates both the label
        // and the stored response.
        if (!isFirst){
            presenter.getBillingInfo()
        }
    }
}
