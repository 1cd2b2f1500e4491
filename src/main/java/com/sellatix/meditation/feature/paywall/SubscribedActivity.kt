/*
 * Shows the current subscription. On creation it inflates the binding and asks the presenter for
 * billing info, and the presenter calls back setSubscribeText. That method picks a branch by VIP
 * flag, trial flag and subscription_type, fills the plan and price views, and for paid plans adds
 * a store note whose marked part becomes a tappable link. The response is kept in a field so the
 * link's click handler can choose its target later.
 */
package com.sellatix.meditation.feature.paywall

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.UnderlineSpan
import android.view.KeyEvent
import android.view.View

import androidx.activity.enableEdgeToEdge

import com.sellatix.meditation.R
import com.sellatix.meditation.databinding.ActivitySubscribedBinding
import com.sellatix.meditation.feature.shared.base.BaseActivity
import com.sellatix.meditation.feature.shared.model.response.billingaccount.BillingAccountResponse
import com.sellatix.meditation.utils.extensions.applyEdgeToEdgePadding

class SubscribedActivity : BaseActivity<SubScribedView, SubScibePresenter>(),SubScribedView {
    private var binding : ActivitySubscribedBinding? = null
    /**
     * Set by setSubscribeText and read by the click span in makePartTextClickable; null until the
     * first billing response arrives.
     */
    var billingAccountResponse: BillingAccountResponse? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding =  ActivitySubscribedBinding.inflate(layoutInflater)
        enableEdgeToEdge()
        setContentView(binding?.root)
        binding?.root?.applyEdgeToEdgePadding()
        setonClickListener()
        presenter.getBillingInfo()
    }

    private fun setonClickListener() {
        binding?.imvBack?.setOnClickListener {
            onBackPressed()
        }
    }

    override fun createPresenter(): SubScibePresenter {
        return SubScibePresenter(this)
    }

    override fun setSubscribeText(billingAccountResponse: BillingAccountResponse) {

        this.billingAccountResponse = billingAccountResponse

        // Branches are checked in order, so a VIP flag wins over a trial and a trial over any
        // store type; the == true checks treat null flags as false.
        if (billingAccountResponse.is_vip == true) {
            binding?.txvPlan?.text = getString(R.string.vip)
            binding?.txvPrice?.text =
                getString(R.string.full_access)
        }
        else if (billingAccountResponse.in_free_trial == true) {
            binding?.txvPlan?.text = getString(R.string.free_trial)
            if (billingAccountResponse.trial_days_left == 1)
                binding?.txvPrice?.text = "1 day"
            else
                binding?.txvPrice?.text = "${billingAccountResponse.trial_days_left ?: 0} days"

        } else if (billingAccountResponse.subscription_type
            == "apple"
        ) {

            setPlan(billingAccountResponse)
            setPrice(billingAccountResponse)

            showWebSubscriberInfo(true, getString(R.string.apple_subscriber))
            makePartTextClickable(getString(R.string.apple_subscriber))

        } else if (billingAccountResponse.subscription_type == "stripe") {

            setPlan(billingAccountResponse)
            setPrice(billingAccountResponse)
            showWebSubscriberInfo(true, getString(R.string.web_subscriber))
            makePartTextClickable(getString(R.string.web_subscriber))

        } else {
            // Fallback for any other subscription_type, including null: the price comes from
            // micros, where one unit is 1,000,000 micros, so 4990000 shows as "$ 4.99".
            val priceAmountMicros = billingAccountResponse.subscription?.priceAmountMicros

            if(priceAmountMicros == null)
                binding?.txvPrice?.text = "$ 0.00"
            else
                binding?.txvPrice?.text = "$ "+ "%.2f".format((priceAmountMicros?.toFloat()?.div(1000000)))

            setPlan(billingAccountResponse)
            showWebSubscriberInfo(true, getString(R.string.google_subscriber))
            makePartTextClickable(getString(R.string.google_subscriber))
        }
    }

    /**
     * Maps the three known plan strings to localized labels; any other value, including null,
     * shows the literal "Yearly" rather than a string resource.
     */
    private fun setPlan(billingAccountResponse: BillingAccountResponse) {

        val plan = when (billingAccountResponse.subscription_plan) {
            "6-month" -> getString(R.string.sixMonth)
            "Monthly" -> getString(R.string.monthly)
            "Yearly" -> getString(R.string.annual)
            else -> "Yearly"
        }
        binding?.txvPlan?.text = plan
    }

    /**
     * Only the three known plans get a dollar figure from amount_subscription divided by 100; a
     * missing amount shows "$ 0.00" first, and any other plan with an amount shows "Enterprise".
     */
    private fun setPrice(billingAccountResponse: BillingAccountResponse) {

        val amountSubscription = billingAccountResponse.amount_subscription

        val plan = billingAccountResponse.subscription_plan

        if(amountSubscription == null)
            binding?.txvPrice?.text = "$ 0.00"
        else if(plan == "Yearly" ||
                plan == "6-month" ||
                plan == "Monthly"){
            binding?.txvPrice?.text = "$ "+ "%.2f".format((amountSubscription)/100)
        }
        else
            binding?.txvPrice?.text = "Enterprise"
    }

    private fun showWebSubscriberInfo(show: Boolean, text: String) {
        if (show) {
            binding?.txvWebSubscriber?.text = text
            binding?.txvWebSubscriber?.visibility = View.VISIBLE
        } else {
            binding?.txvWebSubscriber?.visibility = View.GONE
        }
    }

    /**
     * Marker positions come from the text already on txvWebSubscriber, while the markers are
     * stripped from the passed text. The click target is read from the stored response at tap
     * time, so a null response falls to the else link.
     */
    private fun makePartTextClickable(text: String) {

        val clickableSpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {

                when(billingAccountResponse?.subscription_type) {
                    "stripe" -> openEmailApp()
                    "google" -> openLink("https://play.google.com/store/account/subscriptions?")
                    else -> openLink("https://support.apple.com/en-us/HT202039")
                }
            }

            // The empty override keeps ClickableSpan from applying its default link colour and
            // underline; the UnderlineSpan below adds the underline instead.
            override fun updateDrawState(ds: TextPaint) {}
        }

        val idxEmailFrom: Int? = binding?.txvWebSubscriber?.text?.indexOf("#")
        val idxEmailTo: Int? = binding?.txvWebSubscriber?.text?.indexOf("*")

        // indexOf returns -1 when a marker is absent, and then the text stays as set and only the
        // movement method changes.
        if (idxEmailFrom != -1 && idxEmailTo != -1) {
            val finalText = text.replace("#", "").replace("*", "")
            val ss = SpannableString(finalText)

            // Add Clickable Spannable part
            if(idxEmailFrom != null  && idxEmailTo != null)
                // Removing the # shifts every later character one place left, so the * position
                // minus one is the exclusive end: for "ab#cd*e", # is at 2 and * at 5, the
                // stripped text is "abcde", and the span covers 2 to 4, which is "cd".
                ss.setSpan(clickableSpan, idxEmailFrom, idxEmailTo - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            // Add underline span
            if(idxEmailFrom != null  && idxEmailTo != null)
                ss.setSpan(
                    UnderlineSpan(),
                    idxEmailFrom,
                    idxEmailTo - 1,
                    0
                )


            // Set spannable text to textview
            binding?.txvWebSubscriber?.text = ss
        }

        // call this to make the text clickable
        binding?.txvWebSubscriber?.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun openEmailApp() {
        val intent = Intent(Intent.ACTION_SENDTO)
        intent.data = Uri.parse("mailto:") // only email apps should handle this
        intent.putExtra(Intent.EXTRA_EMAIL, arrayOf("support@mail.example"))
            .putExtra(Intent.EXTRA_SUBJECT, "Subscriptions Query")
        startActivity(intent)
    }

    private fun openLink(link: String?) {
        val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(link))
        startActivity(browserIntent)
    }

    override fun onKeyLongPress(keyCode: Int, event: KeyEvent?): Boolean {
        // Returning true marks a long press of the power key as handled so it is not passed on;
        // other keys keep the default handling.
        if (keyCode == KeyEvent.KEYCODE_POWER) {
            return true
        }
        return super.onKeyLongPress(keyCode, event)
    }
}
