/*
 * Shows a subscription paywall: a six-slide pager of benefits, two plan cards, a subscribe button,
 * a restore link and a close icon. A Play Billing client is built in onCreate. Once it connects,
 * it loads details for the "yearly1" subscription. Tapping a plan card reloads skuDetails and
 * subsIs for that plan, so the subscribe button launches the flow for it. Purchases that come
 * back, or subscriptions found by restore, are stored in purchase, and their tokens go to the
 * presenter with subsIs. The PayWallView callbacks then acknowledge the stored purchase and either
 * move on to QuoteActivity, show a success dialog, or show a restore or failure dialog.
 */
package com.sellatix.meditation.feature.paywall

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.Window
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryProductDetailsResult
import com.android.billingclient.api.QueryPurchasesParams
import com.sellatix.meditation.R
import com.sellatix.meditation.databinding.ActivityPayWallBinding
import com.sellatix.meditation.feature.quote.QuoteActivity
import com.sellatix.meditation.feature.shared.adapter.ViewPagerAdapter
import com.sellatix.meditation.feature.shared.auth.login.LoginActivity
import com.sellatix.meditation.feature.shared.base.BaseActivity
import com.sellatix.meditation.feature.shared.model.response.PaywallInfo
import com.sellatix.meditation.utils.router.Router
import com.sellatix.meditation.utils.util.PreferenceUtils

class PayWallActivity : BaseActivity<PayWallView, PayWallPresenter>(), PayWallView, View.OnClickListener {
    private lateinit var binding: ActivityPayWallBinding
    /**
     * Last purchase received from a purchase or a restore. callAckowLedge and onRestore
     * acknowledge its token, and both do nothing while it is null.
     */
    private var purchase: Purchase? = null
    /**
     * Details of the plan most recently loaded by requestSku7DaysFree or requestSku3DaysFree.
     * proceedPurchase does nothing while this is null, for example before the first query has
     * returned.
     */
    private var skuDetails: ProductDetails? = null
    private var billingClient: BillingClient? = null
    /**
     * Set from the launching intent and compared with R.string.Goal on close to decide whether
     * LoginActivity is opened first.
     */
    private var where: String=""
    /**
     * Holds only the restoring dialog, so the success and issue paths can dismiss it before
     * showing their own dialog.
     */
    var dialog: Dialog?=null
    /**
     * Product id of the selected plan, sent with every token to the presenter. It starts as
     * "yearly1" to match the plan that is loaded once billing connects.
     */
    private var subsIs:String="yearly1"
    /**
     * False when restore starts from the restore link and true when it starts from the issue
     * dialog's Restore button. onSubscriptionIssue reads it so that a second empty result shows a
     * failure dialog instead of offering restore again.
     */
    private var purchaseButtonFlag:Boolean = false

    /**
     * binding must be inflated before setOnClickListener and setViewPager touch its views, because
     * a lateinit read before assignment throws. The preference write marks onboarding as seen
     * whenever the paywall opens.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        PreferenceUtils.saveToPrefsString(this, "show_onboard", "showed")
        binding = ActivityPayWallBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setOnClickListener()
        initializeBillingClient()
        setViewPager()
        getIntentData()
    }

    /**
     * toString turns a missing extra into the text "null", so where is never null and simply fails
     * the Goal comparison.
     */
    private fun getIntentData() {
        where = intent.getStringExtra(getString(R.string.from)).toString()
    }

    /**
     * Receives the results of launchBillingFlow. Only OK with a non-null list reaches
     * handlePurchase, and each purchase overwrites the stored one, so with two purchases the
     * second is the one later acknowledged. OK with a null list falls through to the generic ERROR
     * toast.
     */
    private val purchasesUpdatedListener = PurchasesUpdatedListener { billingResult, purchases ->
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
            for (purchase in purchases) {
                handlePurchase(purchase)
            }
        } else if (billingResult.responseCode == BillingClient.BillingResponseCode.USER_CANCELED) {
            Toast.makeText(this, "usercancelled", Toast.LENGTH_LONG).show()
        } else if (billingResult.responseCode == BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE) {
            Toast.makeText(this, "SERVICE_UNAVAILABLE", Toast.LENGTH_LONG).show()
        } else if (billingResult.responseCode == BillingClient.BillingResponseCode.BILLING_UNAVAILABLE) {
            Toast.makeText(this, "BILLING_UNAVAILABLE", Toast.LENGTH_LONG).show()
        } else if (billingResult.responseCode == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
            Toast.makeText(this, "You have already purchased this item", Toast.LENGTH_LONG).show()
        } else {
            Toast.makeText(this, "ERROR", Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Pairs the six slide drawables with the six PaywallInfo entries by position. The dots
     * indicator is attached only after the adapter is set.
     */
    private fun setViewPager() {
        val layout = arrayOf(
            R.drawable.slide1, R.drawable.slide2,
            R.drawable.slide3, R.drawable.slide4, R.drawable.slide5, R.drawable.slide6
        )
        val adapter = ViewPagerAdapter(
            this@PayWallActivity,
            layout, getPayWallInfo()
        )
        binding.viewPager.adapter = adapter
        binding.dots.attachViewPager(binding.viewPager)
        getPayWallInfo()
    }
    /**
     * Builds the slide texts in the same order as the drawables. Only the first two entries carry
     * a first value; the last four pass null there.
     */
    private fun getPayWallInfo(): ArrayList<PaywallInfo> {
        val paywallInfoList: ArrayList<PaywallInfo> = ArrayList()
        paywallInfoList.add(
            PaywallInfo(
                getString(R.string.one_thousand),
                getString(R.string.videos),
                getString(R.string.des1)))
        paywallInfoList.add(
            PaywallInfo(
                getString(R.string.hundred),
                getString(R.string.teacher),
                getString(R.string.des2)))
        paywallInfoList.add(
            PaywallInfo(
                null,
                getString(R.string.benefit),
                getString(R.string.des3)))
        paywallInfoList.add(
            PaywallInfo(
                null,
                getString(R.string.stay_motivated),
                getString(R.string.des4)))
        paywallInfoList.add(
            PaywallInfo(
                null,
                getString(R.string.amazing),
                getString(R.string.des5)))
        paywallInfoList.add(
            PaywallInfo(
                null,
                getString(R.string.life_changing),
                getString(R.string.des6)))
        return paywallInfoList
    }

    override fun createPresenter(): PayWallPresenter {
        return PayWallPresenter()
    }

    /**
     * The listener is passed at build time so that the results of launchBillingFlow reach
     * purchasesUpdatedListener. Pending purchases are enabled for one-time products.
     */
    private fun initializeBillingClient() {
        billingClient = BillingClient.newBuilder(this@PayWallActivity)
            .setListener(purchasesUpdatedListener)
            .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
            .build()

        billingClient?.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                // Only a successful setup loads the yearly plan. On any other code skuDetails
                // stays null and subscribe taps do nothing.
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    requestSku7DaysFree()
                }
            }
            // A disconnect is not retried here.
            override fun onBillingServiceDisconnected() {

             }
        })
    }

    /**
     * Sets subsIs right away but sets skuDetails only when the asynchronous query returns. The
     * BillingResult is not read, and firstOrNull leaves skuDetails null when no product comes
     * back.
     */
    fun requestSku7DaysFree() {
        subsIs = "yearly1"
        val productList: MutableList<QueryProductDetailsParams.Product> = ArrayList()
        productList.add(
            QueryProductDetailsParams.Product.newBuilder()
                .setProductId("yearly1")
                .setProductType(BillingClient.ProductType.SUBS).build())

            val queryProductDetailsParams = QueryProductDetailsParams.newBuilder()
                .setProductList(productList)
                .build()


            billingClient?.queryProductDetailsAsync(queryProductDetailsParams) { _: BillingResult, result: QueryProductDetailsResult ->
                skuDetails = result.productDetailsList.firstOrNull()
            }
    }
    /**
     * Works like requestSku7DaysFree but for "monthly1"; it runs when the rltFirst3dayFree card is
     * tapped.
     */
    private fun requestSku3DaysFree() {
        subsIs = "monthly1"
        val productList: MutableList<QueryProductDetailsParams.Product> = ArrayList()
        productList.add(
            QueryProductDetailsParams.Product.newBuilder()
                .setProductId("monthly1")
                .setProductType(BillingClient.ProductType.SUBS)
                .build()
        )
        val queryProductDetailsParams = QueryProductDetailsParams.newBuilder()
            .setProductList(productList)
            .build()
        billingClient?.queryProductDetailsAsync(queryProductDetailsParams) { _: BillingResult, result: QueryProductDetailsResult ->
            skuDetails = result.productDetailsList.firstOrNull()
        }
    }

    private fun setOnClickListener() {
        binding.rltFirst3dayFree.setOnClickListener(this)
        binding.rltFirst7dayFree.setOnClickListener(this)
        binding.imvClose.setOnClickListener(this)
        binding.btnSubscribe.setOnClickListener(this)
        // The restore link resets purchaseButtonFlag, so a first empty result offers another
        // restore instead of showing the failure dialog.
        binding.txvRestore.setOnClickListener {
            purchaseButtonFlag = false
            checkPurchaseState()
        }
    }
    /**
     * Shows the restoring dialog, then asks Play for owned subscriptions. The callback is moved to
     * the main thread with runOnUiThread because restorePurchase shows dialogs.
     */
    private fun checkPurchaseState() {
        showRestoringDialog()
        val queryPurchasesParams =
            QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build()
        billingClient?.queryPurchasesAsync(queryPurchasesParams) { _, purchases ->
            runOnUiThread {
                restorePurchase(purchases)
            }
        }
    }
    /**
     * An empty list goes straight to onSubscriptionIssue. Otherwise only the first purchase is
     * validated and stored, with subsIs naming the plan most recently selected on this screen.
     */
    private fun restorePurchase(purchases: List<Purchase>) {
        if (purchases.isEmpty()){
            onSubscriptionIssue()
        }else{
            presenter.validateReceiptFromRestore(purchases[0].purchaseToken,subsIs)
            purchase=purchases[0]
        }
    }

    /**
     * Stores the purchase so that a later callAckowLedge can read its token. The log line does not
     * print the token.
     */
    private fun handlePurchase(purchase: Purchase) {
        presenter.validateReceipt(purchase.purchaseToken,subsIs)
        this.purchase=purchase
        Log.d("token","purchase token received")
    }

    /**
     * Each plan card both reloads product details and restyles the cards. Passing true to
     * setBackgroundToDays marks the rltFirst3dayFree card as selected.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.rltFirst7dayFree -> {
                requestSku7DaysFree()
                setBackgroundToDays(false)
            }
            R.id.rltFirst3dayFree -> {
                requestSku3DaysFree()
                setBackgroundToDays(true)
            }
            R.id.btnSubscribe -> {
                proceedPurchase()
            }
            R.id.imvClose ->{
                callCloseMethod()
            }
            else -> {

            }
        }
    }

    /**
     * When opened with the Goal extra, LoginActivity is opened before this screen is popped;
     * otherwise closing only goes back.
     */
    private fun callCloseMethod() {
        if (where == getString(R.string.Goal)){
            Router.navigateActivity(this@PayWallActivity,true,LoginActivity::class)
        }
        onBackPressed()
    }

    /**
     * The !! is reached only inside the null check. Results arrive later through
     * purchasesUpdatedListener, not here.
     */
    private fun proceedPurchase() {
        if (skuDetails != null) {
            val productDetailsParamsList = listOf(
                BillingFlowParams.ProductDetailsParams.newBuilder()
                    .setProductDetails(skuDetails!!)
                    .build()
            )
            val billingFlowParams = BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(productDetailsParamsList)
                .build()
            billingClient?.launchBillingFlow(this@PayWallActivity, billingFlowParams)
        }
    }

    /**
     * Swaps the drawables and text colors of the two cards. The selected card gets bg_round_button
     * and white text, and the other gets button_border and black_60. For example, days3 = true
     * styles rltFirst3dayFree, txvInfo1, txv3daysFree and monthly as selected.
     */
    private fun setBackgroundToDays(days3: Boolean){
        if (days3) {
            binding.rltFirst3dayFree.background = ContextCompat.getDrawable(
                this@PayWallActivity,
                R.drawable.bg_round_button
            )
            binding.rltFirst7dayFree.background = ContextCompat.getDrawable(
                this@PayWallActivity,
                R.drawable.button_border
            )
            binding.txvInfo.setTextColor(ContextCompat.getColor(this@PayWallActivity,R.color.black_60))
            binding.txv7daysFree.setTextColor(ContextCompat.getColor(this@PayWallActivity,R.color.black_60))
            binding.yearly.setTextColor(ContextCompat.getColor(this@PayWallActivity,R.color.black_60))

            binding.txvInfo1.setTextColor(ContextCompat.getColor(this@PayWallActivity,R.color.white))
            binding.txv3daysFree.setTextColor(ContextCompat.getColor(this@PayWallActivity,R.color.white))
            binding.monthly.setTextColor(ContextCompat.getColor(this@PayWallActivity,R.color.white))
        }else {
            binding.rltFirst3dayFree.background = ContextCompat.getDrawable(
                this@PayWallActivity,
                R.drawable.button_border
            )

            binding.rltFirst7dayFree.background = ContextCompat.getDrawable(
                this@PayWallActivity,
                R.drawable.bg_round_button
            )
            binding.txvInfo.setTextColor(ContextCompat.getColor(this@PayWallActivity,R.color.white))
            binding.txv7daysFree.setTextColor(ContextCompat.getColor(this@PayWallActivity,R.color.white))
            binding.yearly.setTextColor(ContextCompat.getColor(this@PayWallActivity,R.color.white))

            binding.txvInfo1.setTextColor(ContextCompat.getColor(this@PayWallActivity,R.color.black_60))
            binding.txv3daysFree.setTextColor(ContextCompat.getColor(this@PayWallActivity,R.color.black_60))
            binding.monthly.setTextColor(ContextCompat.getColor(this@PayWallActivity,R.color.black_60))
        }
    }

    override fun onBack() {
        this.onBackPressed()
    }

    /**
     * Does nothing when no purchase is stored. The acknowledgement's result code is not read: on
     * completion the back stack is cleared to QuoteActivity.
     */
    override fun callAckowLedge() {
        val params = purchase?.let {
            AcknowledgePurchaseParams.newBuilder()
                .setPurchaseToken(it.purchaseToken)
                .build()
        }
        params?.let {
            billingClient?.acknowledgePurchase(it) { billingResult ->
                Router.clearAllBackStack(this@PayWallActivity, QuoteActivity::class)
            }
        }
    }

    /**
     * Acknowledges the same way as callAckowLedge but ends in the success dialog, which is posted
     * to the main thread with runOnUiThread.
     */
    override fun onRestore() {
        val params = purchase?.let {
            AcknowledgePurchaseParams.newBuilder()
                .setPurchaseToken(it.purchaseToken)
                .build()
        }
        params?.let {
            billingClient?.acknowledgePurchase(it) { billingResult ->
                runOnUiThread {
                    showSuccessDialog()
                }
            }
        }
    }
    /**
     * Dismisses the restoring dialog first. The dialog is not cancelable, so Ok, which clears the
     * back stack to QuoteActivity, is the only way out. The setPadding values are in pixels.
     */
    private fun showSuccessDialog() {
        dialog?.dismiss()
        Dialog(this@PayWallActivity).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setCancelable(false)
            setContentView(R.layout.custom_dialog_restore_subsccription)

            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val tvHeader = findViewById<TextView>(R.id.tvHeader)
            val tvBody = findViewById<TextView>(R.id.tvBody)
            val btnOk = findViewById<TextView>(R.id.btnOk)
            val btnCancelRestore = findViewById<TextView>(R.id.btnCancelRestore)
            val viewDivider = findViewById<View>(R.id.viewDivider)
            val clRestoreSubs = findViewById<ConstraintLayout>(R.id.clRestoreSubs)

            tvHeader.text = getString(R.string.all_set)
            tvBody.text = getString(R.string.purchase_success)
            btnOk.text = getString(R.string.ok)

            btnCancelRestore.visibility = View.GONE
            viewDivider.visibility = View.GONE
            clRestoreSubs.setPadding(10,4,10,10)

            btnOk.setOnClickListener {
                Router.clearAllBackStack(this@PayWallActivity, QuoteActivity::class)
            }
            show()
        }
    }

    /**
     * Stored in dialog so that later paths can dismiss it. It hides llRestoreSubs and viewLine and
     * is not cancelable, so it stays up until another method dismisses it.
     */
    private fun showRestoringDialog(){
        dialog = Dialog(this@PayWallActivity).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setCancelable(false)
            setContentView(R.layout.custom_dialog_restore_subsccription)

            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
           val tvHeader = findViewById<TextView>(R.id.tvHeader)
           val tvBody = findViewById<TextView>(R.id.tvBody)
           val llRestoreSubs = findViewById<TextView>(R.id.llRestoreSubs)
           val viewLine = findViewById<TextView>(R.id.viewLine)

            tvHeader?.text = getString(R.string.restoring_purchase)
            tvBody?.text = getString(R.string.restoring_purchase_message)

            llRestoreSubs?.visibility = View.GONE
            viewLine?.visibility = View.GONE
            show()
        }
    }

    /**
     * Trace: the restore link finds no subscriptions with the flag false, so the issue dialog
     * offers Restore and Back. Its Restore sets the flag true and queries again, and if that list
     * is also empty this method shows the failure dialog with only Ok.
     */
    override fun onSubscriptionIssue() {
        dialog?.dismiss()
        if (purchaseButtonFlag){
            Dialog(this@PayWallActivity).apply {
                requestWindowFeature(Window.FEATURE_NO_TITLE)
                setCancelable(false)
                setContentView(R.layout.custom_dialog_restore_subsccription)

                window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                val tvHeader = findViewById<TextView>(R.id.tvHeader)
                val tvBody = findViewById<TextView>(R.id.tvBody)
                val btnOk = findViewById<TextView>(R.id.btnOk)
                val btnCancelRestore = findViewById<TextView>(R.id.btnCancelRestore)
                val viewDivider = findViewById<View>(R.id.viewDivider)
                val clRestoreSubs = findViewById<ConstraintLayout>(R.id.clRestoreSubs)

                tvHeader.text = getString(R.string.restoring_purchase_failed)
                tvBody.text = getString(R.string.restoring_purchase_failed_message)
                btnOk.text = getString(R.string.ok)

                btnCancelRestore.visibility = View.GONE
                viewDivider.visibility = View.GONE
                clRestoreSubs.setPadding(10,4,10,10)

                btnOk.setOnClickListener {
                    dismiss()
                }
                show()
            }
        }else {
            // In this branch btnCancelRestore and the divider stay visible, so both Back and
            // Restore are shown.
            Dialog(this@PayWallActivity).apply {
                requestWindowFeature(Window.FEATURE_NO_TITLE)
                setCancelable(false)
                setContentView(R.layout.custom_dialog_restore_subsccription)

                window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                val tvHeader = findViewById<TextView>(R.id.tvHeader)
                val tvBody = findViewById<TextView>(R.id.tvBody)
                val btnOk = findViewById<TextView>(R.id.btnOk)
                val btnCancelRestore = findViewById<TextView>(R.id.btnCancelRestore)
                findViewById<View>(R.id.viewDivider)
                val clRestoreSubs = findViewById<ConstraintLayout>(R.id.clRestoreSubs)

                tvHeader.text = getString(R.string.subscription_issue)
                tvBody.text = getString(R.string.subscription_issue_message)
                btnCancelRestore.text = getString(R.string.back)
                btnOk.text = getString(R.string.restore)

                clRestoreSubs.setPadding(10,4,10,10)

                btnOk.setOnClickListener {
                    purchaseButtonFlag=true
                    // checkPurchaseState runs before dismiss, so the new restoring dialog opens
                    // while this one closes.
                    checkPurchaseState()
                    dismiss()
                }
                btnCancelRestore.setOnClickListener {
                    dismiss()
                }
                show()
            }
        }
    }
}
