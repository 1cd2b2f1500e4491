package com.sellatix.meditation.feature.paywall

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.activity.enableEdgeToEdge
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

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
import com.android.billingclient.api.QueryPurchasesParams
import com.jakewharton.rxbinding3.view.clicks
import com.sellatix.meditation.R
import com.sellatix.meditation.databinding.ActivityNewPayWallBinding
import com.sellatix.meditation.feature.quote.QuoteActivity
import com.sellatix.meditation.feature.shared.adapter.AppReviewAdapter
import com.sellatix.meditation.feature.shared.adapter.FeaturesAdapter
import com.sellatix.meditation.feature.shared.adapter.SubscriptionPlanAdapter
import com.sellatix.meditation.feature.shared.adapter.UserReviewAdapter
import com.sellatix.meditation.feature.shared.auth.login.LoginActivity
import com.sellatix.meditation.feature.shared.auth.privacypolicy.PrivacyPolicyActivity
import com.sellatix.meditation.feature.shared.auth.termsandcondition.TermsAndConditionsActivity
import com.sellatix.meditation.feature.shared.base.BaseActivity
import com.sellatix.meditation.feature.shared.listner.ClickListner
import com.sellatix.meditation.feature.shared.model.response.appReview.AppReview
import com.sellatix.meditation.feature.shared.model.response.subscriptionPlan.SubscriptionPlan
import com.sellatix.meditation.utils.extensions.applyEdgeToEdgePadding
import com.sellatix.meditation.utils.extensions.getHeightOfLargestDescription
import com.sellatix.meditation.utils.extensions.layoutParams
import com.sellatix.meditation.utils.extensions.makeGone
import com.sellatix.meditation.utils.extensions.onClickListener
import com.sellatix.meditation.utils.extensions.pxToDp
import com.sellatix.meditation.utils.extensions.sendMail
import com.sellatix.meditation.utils.extensions.throttle
import com.sellatix.meditation.utils.router.Router
import com.sellatix.meditation.utils.util.DialogUtils
import com.sellatix.meditation.utils.util.Logger
import com.sellatix.meditation.utils.util.PreferenceUtils

class NewPayWallActivity : BaseActivity<PayWallView, PayWallPresenter>(), PayWallView {
    private var binding: ActivityNewPayWallBinding? = null
    private var subscriptionPlanAdapter: SubscriptionPlanAdapter? = null
    private var featuresAdapter: FeaturesAdapter? = null
    private var appReviewAdapter: AppReviewAdapter? = null
    private var userReviewAdapter: UserReviewAdapter? = null
    private var billingClient: BillingClient? = null
    private var where = ""
    /**
     * Holds whichever product-details result arrived last. Until a new query's callback runs, it
     * still holds the previous product, or null at first. While it is null, proceedPurchase
     * returns without launching a billing flow.
     */
    private var skuDetails: ProductDetails? = null
    /**
     * Product id of the subscription last queried: "yearly1", "monthly1" or "6month". The request
     * functions set it before their async query returns, and it goes to the presenter with every
     * purchase token.
     */
    private var subsIs = "yearly1"
    private var purchase: Purchase? = null
    var dialog: Dialog? = null
    private var purchaseButtonFlag = false
    private var subscriptionPlanList = mutableListOf<SubscriptionPlan>()
    private var appReviewList = mutableListOf<AppReview>()
    /**
     * Selected plan: 0 is monthly, 1 is yearly and 2 is six months. It starts at 1 because setup
     * preselects the yearly cards. The subscribe dialog and the notice text read it.
     */
    private var activePos: Int? = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.statusBarColor = ContextCompat.getColor(this, R.color.black)
        val decorView = window.decorView
        var uiOptions = decorView.systemUiVisibility
        // Clearing the light-status-bar flag makes the status bar icons draw light on the black
        // bar.
        uiOptions = uiOptions and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        decorView.systemUiVisibility = uiOptions
        // The flag is saved as soon as the paywall opens, before any purchase, so it holds even if
        // the user closes straight away.
        PreferenceUtils.saveToPrefsString(this, "show_onboard", "showed")

        binding = ActivityNewPayWallBinding.inflate(layoutInflater)
        // Edge-to-edge is enabled before the content is set. The root then gets padding so content
        // stays clear of the system bars.
        enableEdgeToEdge()
        setContentView(binding?.root)
        binding?.root?.let { applyEdgeToEdgePadding(it) }
        setup()
    }

    override fun callAckowLedge() {
        // A purchase is set by handlePurchase or restorePurchase. Without one, no acknowledgment
        // is sent and nothing navigates.
        val acknowledgePurchaseParams = purchase?.let {
            AcknowledgePurchaseParams.newBuilder()
                .setPurchaseToken(it.purchaseToken)
                .build()
        }

        if (acknowledgePurchaseParams != null) {
            billingClient?.acknowledgePurchase(acknowledgePurchaseParams) {
                // Once the acknowledge callback runs, the back stack is cleared and QuoteActivity
                // becomes the only screen.
                Router.clearAllBackStack(this, QuoteActivity::class)
            }
        }

    }

    override fun onRestore() {
        val acknowledgePurchaseParams = purchase?.let {
            AcknowledgePurchaseParams.newBuilder()
                .setPurchaseToken(it.purchaseToken)
                .build()
        }

        if (acknowledgePurchaseParams != null) {
            billingClient?.acknowledgePurchase(acknowledgePurchaseParams) {
                // The success dialog is built inside runOnUiThread, so it is created on the UI
                // thread whichever thread delivers the acknowledge callback.
                runOnUiThread {
                    showSuccessDialog()
                }
            }
        }
    }

    /**
     * Order matters here. initDataClasses empties the lists, initSubscriptionRecycler adds exactly
     * three plans, and initSubscriptionData then reads indexes 0 to 2. If that read ran before the
     * adds, it would throw IndexOutOfBoundsException.
     */
    private fun setup() {
        getIntentData()
        initializeBillingClient()
        initDataClasses()
        initSubscriptionRecycler()
        initAppReviewRecycler()
        initUserReviewRecycler()
        initFeatureRecycler()
        initSubscriptionData(subscriptionPlanList)
        setDefaultMargin()

        initListeners()
        // This selection calls requestSku7DaysFree before the billing connection has finished.
        // onBillingSetupFinished queries the yearly product again once the connection is OK.
        setSelectedYearlyPaywallItem(
            binding?.rllMonthlyItemView1,
            binding?.rllMonthlyItemView5,
            binding?.rllMonthlyItemView,
            binding?.rllMonthlyItemView4,
            binding?.rllMonthlyItemView2,
            binding?.rllMonthlyItemView3
        )
    }

    private fun showNoticeDialog() {
        // This dialog is not cancelable, and OK is its only dismiss.
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.custom_dialog_restore_subsccription)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val tvHeader: TextView = dialog.findViewById(R.id.tvHeader)
        val txvBody: TextView = dialog.findViewById(R.id.tvBody)
        val btnOk: TextView = dialog.findViewById(R.id.btnOk)
        val btnCancel: TextView = dialog.findViewById(R.id.btnCancelRestore)
        val view: View = dialog.findViewById(R.id.viewDivider)
        val llRestoreSubs = dialog.findViewById<ConstraintLayout>(R.id.clRestoreSubs)

        tvHeader.text = getString(R.string.txtNotice)
        txvBody.text = getString(R.string.subscription_message)
        btnCancel.makeGone()
        view.makeGone()
        btnOk.text = getString(R.string.okay)
        llRestoreSubs.setPadding(10, 4, 10, 10)
        btnOk.setOnClickListener {
            dialog.dismiss()
        }
        dialog.show()
    }


    private fun initializeBillingClient() {
        val pendingPurchasesParams = PendingPurchasesParams.newBuilder()
            .enableOneTimeProducts()
            .build()

        billingClient = BillingClient.newBuilder(this)
            .setListener(purchasesUpdatedListener)
            .enablePendingPurchases(pendingPurchasesParams)
            .build()

        billingClient?.startConnection(object : BillingClientStateListener {

            // Only an OK setup triggers a query. It always asks for the yearly product, which
            // matches the default activePos of 1.
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    requestSku7DaysFree()
                }
            }

            override fun onBillingServiceDisconnected() {
            }
        })
    }

    fun requestSku7DaysFree() {
        subsIs = "yearly1"


        val queryProductDetailsParams = QueryProductDetailsParams.newBuilder()
            .setProductList(
                listOf(
                    QueryProductDetailsParams.Product.newBuilder()
                        .setProductId("yearly1")
                        .setProductType(BillingClient.ProductType.SUBS)
                        .build()
                )
            )
            .build()

        billingClient?.queryProductDetailsAsync(queryProductDetailsParams) { billingResult, productDetailsResult ->
            val productDetails = productDetailsResult.productDetailsList
            skuDetails = productDetails.firstOrNull()
        }
    }

    private fun requestSku3DaysFree() {
        subsIs = "monthly1"


        val queryProductDetailsParams = QueryProductDetailsParams.newBuilder()
            .setProductList(
                listOf(
                    QueryProductDetailsParams.Product.newBuilder()
                        .setProductId("monthly1")
                        .setProductType(BillingClient.ProductType.SUBS)
                        .build()
                )
            )
            .build()

        billingClient?.queryProductDetailsAsync(queryProductDetailsParams) { billingResult, productDetailsResult ->
            val productDetails = productDetailsResult.productDetailsList
            skuDetails = productDetails.firstOrNull()
        }
    }


    private fun requestSku6month() {
        subsIs = "6month"


        val queryProductDetailsParams = QueryProductDetailsParams.newBuilder()
            .setProductList(
                listOf(
                    QueryProductDetailsParams.Product.newBuilder()
                        .setProductId("6month")
                        .setProductType(BillingClient.ProductType.SUBS)
                        .build()
                )
            )
            .build()

        billingClient?.queryProductDetailsAsync(queryProductDetailsParams) { billingResult, productDetailsResult ->
            val productDetails = productDetailsResult.productDetailsList
            skuDetails = productDetails.firstOrNull()
        }
    }


    @SuppressLint("SetTextI18n")
    private fun initSubscriptionData(subscriptionPlanList: MutableList<SubscriptionPlan>) {
        // Index 0 is Monthly, 1 is Yearly and 2 is "6 Months", in the order
        // initSubscriptionRecycler adds them.
        setFirstData(subscriptionPlanList.get(0))
        setYearlyData(subscriptionPlanList.get(1))
        setLastData(subscriptionPlanList.get(2))
    }

    /**
     * Each plan is drawn on two cards, a top one and a bottom one, so every field is written
     * twice. This plan's text goes into the views with suffixes 3 and 1, which belong to the
     * six-month cards rllMonthlyItemView2 and rllMonthlyItemView5.
     */
    private fun setLastData(subscriptionPlan: SubscriptionPlan) {
        this.binding?.txvMonthlySubscriptionType3?.text = subscriptionPlan.title
        this.binding?.txvMonthlySubscriptionPrice3?.text = subscriptionPlan.price
        this.binding?.txvMonthlyAccess3?.text = subscriptionPlan.access

        this.binding?.txvMonthlySubscriptionType1?.text = subscriptionPlan.title
        this.binding?.txvMonthlySubscriptionPrice1?.text = subscriptionPlan.price
        this.binding?.txvMonthlyAccess1?.text = subscriptionPlan.access
    }

    private fun setYearlyData(subscriptionPlan: SubscriptionPlan) {
        this.binding?.txvYearlySubscriptionType?.text = subscriptionPlan.title
        this.binding?.txvYearlySubscriptionPrice?.text = subscriptionPlan.price
        this.binding?.txvMonthlyCharge?.text = subscriptionPlan.monthlyPrice
        this.binding?.txvFreeTrial?.text = subscriptionPlan.trialPeriod
        this.binding?.txvYearlyAccess?.text = subscriptionPlan.access


        this.binding?.txvYearlySubscriptionType1?.text = subscriptionPlan.title
        this.binding?.txvYearlySubscriptionPrice1?.text = subscriptionPlan.price
        this.binding?.txvMonthlyCharge1?.text = subscriptionPlan.monthlyPrice
        this.binding?.txvFreeTrial1?.text = subscriptionPlan.trialPeriod
        this.binding?.txvYearlyAccess1?.text = subscriptionPlan.access
    }

    /**
     * The Monthly plan fills the unsuffixed views and the views with suffix 2. These sit on cards
     * rllMonthlyItemView and rllMonthlyItemView3.
     */
    private fun setFirstData(subscriptionPlan: SubscriptionPlan) {
        this.binding?.txvMonthlySubscriptionType?.text = subscriptionPlan.title
        this.binding?.txvMonthlySubscriptionPrice?.text = subscriptionPlan.price
        this.binding?.txvMonthlyAccess?.text = subscriptionPlan.access

        this.binding?.txvMonthlySubscriptionType2?.text = subscriptionPlan.title
        this.binding?.txvMonthlySubscriptionPrice2?.text = subscriptionPlan.price
        this.binding?.txvMonthlyAccess2?.text = subscriptionPlan.access
    }

    private fun initDataClasses() {
        subscriptionPlanList.clear()
        appReviewList.clear()
    }

    /**
     * Cards come in twin pairs, one in each row: rllMonthlyItemView and rllMonthlyItemView3 for
     * monthly (0), rllMonthlyItemView1 and rllMonthlyItemView4 for yearly (1), and
     * rllMonthlyItemView2 and rllMonthlyItemView5 for six months (2). A click passes its twin as
     * secondarySelected so both rows show the same selection.
     */
    private fun initListeners() {
        this.binding?.rllMonthlyItemView?.setOnClickListener {
            // activePos has to be set before the selection call, because that call reads it to
            // choose the product query and the notice text.
            activePos = 0
            setSelectedPaywallItem(
                binding?.rllMonthlyItemView,
                binding?.rllMonthlyItemView1,
                binding?.rllMonthlyItemView2,
                binding?.rllMonthlyItemView3,
                binding?.rllMonthlyItemView4,
                binding?.rllMonthlyItemView5
            )
        }

        this.binding?.rllMonthlyItemView1?.setOnClickListener {
            activePos = 1
            setSelectedYearlyPaywallItem(
                binding?.rllMonthlyItemView1,
                binding?.rllMonthlyItemView5,
                binding?.rllMonthlyItemView,
                binding?.rllMonthlyItemView4,
                binding?.rllMonthlyItemView2,
                binding?.rllMonthlyItemView3
            )

        }

        this.binding?.rllMonthlyItemView2?.setOnClickListener {
            activePos = 2
            setSelectedPaywallItem(
                binding?.rllMonthlyItemView2,
                binding?.rllMonthlyItemView1,
                binding?.rllMonthlyItemView,
                binding?.rllMonthlyItemView5,
                binding?.rllMonthlyItemView4,
                binding?.rllMonthlyItemView3
            )
        }

        this.binding?.rllMonthlyItemView3?.setOnClickListener {
            activePos = 0
            setSelectedPaywallItem(
                binding?.rllMonthlyItemView3,
                binding?.rllMonthlyItemView1,
                binding?.rllMonthlyItemView2,
                binding?.rllMonthlyItemView,
                binding?.rllMonthlyItemView4,
                binding?.rllMonthlyItemView5
            )
        }

        this.binding?.rllMonthlyItemView4?.setOnClickListener {
            activePos = 1

            setSelectedYearlyPaywallItem(
                binding?.rllMonthlyItemView4,
                binding?.rllMonthlyItemView5,
                binding?.rllMonthlyItemView,
                binding?.rllMonthlyItemView1,
                binding?.rllMonthlyItemView2,
                binding?.rllMonthlyItemView3
            )
        }

        this.binding?.rllMonthlyItemView5?.setOnClickListener {
            activePos = 2

            setSelectedPaywallItem(
                binding?.rllMonthlyItemView5,
                binding?.rllMonthlyItemView1,
                binding?.rllMonthlyItemView,
                binding?.rllMonthlyItemView2,
                binding?.rllMonthlyItemView4,
                binding?.rllMonthlyItemView3
            )
        }

        this.binding?.imvClose?.setOnClickListener {
            callCloseMethod()
        }

        // Clicks are throttled so repeated taps don't open several mail composers. The
        // subscription is added to compositeDisposable so it is tracked with the activity's other
        // disposables.
        binding?.txvNeedHelp?.clicks()?.throttle()?.subscribe {
            sendMail(this)
        }?.let {
            this.compositeDisposable?.add(it)
        }

        this.binding?.txvRestoreSubscription?.setOnClickListener {
            // false marks a restore the user started. If that first attempt finds nothing,
            // onSubscriptionIssue offers a Restore button rather than a final failure message.
            purchaseButtonFlag = false
            checkPurchaseState()
        }

        // A purchase starts only from the confirmation dialog's purchase callback. activePos is
        // passed along so the dialog knows which plan is chosen.
        this.binding?.btnSubscribeNow?.onClickListener(this) { context ->
            DialogUtils.showSubscriptionDialog(context = context, positiveBlock = {
                proceedPurchase()
            }, negativeBlock = {
            }, activePos = activePos, termsOfUse = {
                val intent = Intent(this@NewPayWallActivity, TermsAndConditionsActivity::class.java)
                startActivity(intent)
            }, privacyPolicy = {
                val intent = Intent(this@NewPayWallActivity, PrivacyPolicyActivity::class.java)
                startActivity(intent)

            })
        }
    }

    private fun checkPurchaseState() {
        // The restoring dialog is not cancelable and has no buttons. It stays up until
        // showSuccessDialog or onSubscriptionIssue dismisses it.
        showRestoringDialog()
        val params = QueryPurchasesParams.newBuilder()
            .setProductType(BillingClient.ProductType.SUBS)
            .build()

        // restorePurchase shows and dismisses dialogs, so the result is handed to the UI thread.
        billingClient?.queryPurchasesAsync(params) { billingResult2, purchases ->
            runOnUiThread { restorePurchase(purchases) }

        }
    }


    private fun restorePurchase(purchases: MutableList<Purchase>) {
        // When no subscription is found, the issue dialog is shown. Otherwise only the first
        // purchase in the list is validated and kept for acknowledgment.
        if (purchases.isNullOrEmpty()) {
            onSubscriptionIssue()
        } else {
            presenter.validateReceiptFromRestore(purchases[0].purchaseToken, subsIs)
            // callAckowLedge and onRestore acknowledge whatever this field holds. With no stored
            // purchase they do nothing.
            this.purchase = purchases[0]
        }
    }

    /**
     * On OK with a list, every purchase is validated. The field purchase ends up holding the last
     * one. Every other response code only shows a toast.
     */
    private val purchasesUpdatedListener = PurchasesUpdatedListener { billingResult, purchases ->
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
            for (purchase in purchases) {
                handlePurchase(purchase)
            }
        } else if (billingResult.responseCode == BillingClient.BillingResponseCode.USER_CANCELED) {
            Toast.makeText(this, "USER CANCELLED", Toast.LENGTH_LONG).show()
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

    private fun handlePurchase(purchase: Purchase) {
        // The token is sent with subsIs, meaning the last product queried, not a product id read
        // from the purchase itself.
        presenter.validateReceipt(purchase.purchaseToken, subsIs)
        // callAckowLedge reads this field, so it must be set before the presenter reports back.
        this.purchase = purchase

    }

    private fun callCloseMethod() {
        // where is never null. A missing extra becomes the string "null", which simply fails this
        // comparison.
        if (where == getString(R.string.Goal)) {
            Router.navigateActivity(this, true, LoginActivity::class)
        }
        // This runs in both cases, so after opening LoginActivity the paywall is still closed with
        // a back press.
        onBackPressed()
    }

    private fun proceedPurchase() {
        // A shadowing local snapshot. A query callback that lands during this method can't swap
        // the product halfway through building the params.
        val skuDetails = skuDetails ?: return

        // For subscriptions, we must provide an ProductDetailsParams with offerToken
        val offerToken = skuDetails.subscriptionOfferDetails?.firstOrNull()?.offerToken

        // Only the first subscription offer is used. If a product has no offers, nothing is
        // launched and just a log line is written.
        if (offerToken != null) {
            val productDetailsParams = BillingFlowParams.ProductDetailsParams.newBuilder()
                .setProductDetails(skuDetails)
                .setOfferToken(offerToken)
                .build()

            val billingFlowParams = BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(listOf(productDetailsParams))
                .build()

            // Launch the billing flow
            billingClient?.launchBillingFlow(this, billingFlowParams)
        } else {
            // OfferToken missing
            Log.e("Billing", "No offerToken found for subscription product.")
        }
    }

    private fun showSuccessDialog() {
        // Closes the restoring dialog left open by checkPurchaseState before showing the result.
        this.dialog?.dismiss()
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.custom_dialog_restore_subsccription)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val tvHeader: TextView = dialog.findViewById(R.id.tvHeader)
        val txvBody: TextView = dialog.findViewById(R.id.tvBody)
        val btnOk: TextView = dialog.findViewById(R.id.btnOk)
        val btnCancel: TextView = dialog.findViewById(R.id.btnCancelRestore)
        val view: View = dialog.findViewById(R.id.viewDivider)
        val llRestoreSubs = dialog.findViewById<ConstraintLayout>(R.id.clRestoreSubs)

        tvHeader.text = getString(R.string.all_set)
        txvBody.text = getString(R.string.purchase_success)
        btnOk.text = getString(R.string.ok)
        btnCancel.visibility = View.GONE
        view.visibility = View.GONE
        llRestoreSubs.setPadding(10, 4, 10, 10)
        // OK does not dismiss the dialog. It clears the back stack to QuoteActivity instead. Since
        // the dialog is not cancelable, that is the only way out.
        btnOk.setOnClickListener {
            Router.clearAllBackStack(this, QuoteActivity::class)
        }
        dialog.show()
    }

    private fun showRestoringDialog() {
        this.dialog = Dialog(this)
        this.dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        this.dialog?.setCancelable(false)
        this.dialog?.setContentView(R.layout.custom_dialog_restore_subsccription)
        this.dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val tvHeader: TextView? = this.dialog?.findViewById(R.id.tvHeader)
        val tvBody: TextView? = this.dialog?.findViewById(R.id.tvBody)
        // These lookups are nullable, so a view missing from the layout is just left as it is.
        // Hiding these views leaves the dialog with no buttons at all.
        val llRestoreSubs = this.dialog?.findViewById<LinearLayout>(R.id.llRestoreSubs)
        val view = this.dialog?.findViewById<View>(R.id.viewLine)

        tvHeader?.text = getString(R.string.restoring_purchase)
        tvBody?.text = getString(R.string.restoring_purchase_message)
        llRestoreSubs?.visibility = View.GONE
        view?.visibility = View.GONE
        this.dialog?.show()
    }

    override fun onSubscriptionIssue() {
        this.dialog?.dismiss()
        // Set only by this dialog's own Restore button. A second empty result shows the OK-only
        // failure dialog, so the user gets one retry at most.
        if (purchaseButtonFlag) {
            val dialog = Dialog(this)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setCancelable(false)
            dialog.setContentView(R.layout.custom_dialog_restore_subsccription)
            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

            val tvHeader: TextView = dialog.findViewById(R.id.tvHeader)
            val txvBody: TextView = dialog.findViewById(R.id.tvBody)
            val btnOk: TextView = dialog.findViewById(R.id.btnOk)
            val btnCancel: TextView = dialog.findViewById(R.id.btnCancelRestore)
            val view: View = dialog.findViewById(R.id.viewDivider)
            val llRestoreSubs = dialog.findViewById<ConstraintLayout>(R.id.clRestoreSubs)

            tvHeader.text = getString(R.string.restoring_purchase_failed)
            txvBody.text = getString(R.string.restoring_purchase_failed_message)
            btnOk.text = getString(R.string.ok)
            btnCancel.visibility = View.GONE
            view.visibility = View.GONE
            llRestoreSubs.setPadding(10, 4, 10, 10)
            btnOk.setOnClickListener {
                dialog.dismiss()
            }
            dialog.show()
        } else {
            val dialog = Dialog(this)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setCancelable(false)
            dialog.setContentView(R.layout.custom_dialog_restore_subsccription)
            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

            val tvHeader: TextView = dialog.findViewById(R.id.tvHeader)
            val txvBody: TextView = dialog.findViewById(R.id.tvBody)
            val btnOk: TextView = dialog.findViewById(R.id.btnOk)
            val btnCancel: TextView = dialog.findViewById(R.id.btnCancelRestore)
            val view: View = dialog.findViewById(R.id.viewDivider)
            val llRestoreSubs = dialog.findViewById<ConstraintLayout>(R.id.clRestoreSubs)

            tvHeader.text = getString(R.string.subscription_issue)
            txvBody.text = getString(R.string.subscription_issue_message)
            btnCancel.text = getString(R.string.back)
            btnOk.text = getString(R.string.restore)
            llRestoreSubs.setPadding(10, 4, 10, 10)
            btnOk.setOnClickListener {
                // The flag is set before the retry so that an empty result takes the failure
                // branch above.
                purchaseButtonFlag = true
                checkPurchaseState()
                dialog.dismiss()
            }
            btnCancel.setOnClickListener {
                dialog.dismiss()
            }
            dialog.show()
        }
    }

    /**
     * Used for the monthly (0) and six-month (2) cards. The yearly cards are ConstraintLayouts and
     * go through setSelectedYearlyPaywallItem.
     */
    private fun setSelectedPaywallItem(
        selectedItem: RelativeLayout?,
        unselectedView1: ConstraintLayout?,
        unselectedView2: RelativeLayout?,
        secondarySelected: RelativeLayout?,
        unselectedView3: ConstraintLayout?,
        unselectedView4: RelativeLayout?,
    ) {
        selectedItem?.layoutParams = getSelectedItemDimens()
        unselectedView1?.layoutParams = getUnSelectedItemDimens()
        unselectedView2?.layoutParams = getUnSelectedItemDimens()
        secondarySelected?.layoutParams = getSelectedItemDimens()
        unselectedView3?.layoutParams = getUnSelectedItemDimens()
        unselectedView4?.layoutParams = getUnSelectedItemDimens()
        // The dimens helpers replace the layout params. setDefaultMargin runs after the swap so
        // the yearly cards get their 24-pixel side margins back.
        setDefaultMargin()
        // activePos 0 queries "monthly1" and highlights the monthly pair. Any other value, meaning
        // 2 or null, queries "6month" and highlights the six-month pair.
        if (activePos != null && activePos == 0) {

            requestSku3DaysFree()
            activeMonthlyPlan(
                this.binding?.txvMonthlyAccess,
                this.binding?.txvMonthlyAccess2,
                this.binding?.rllMonthlyItemView,
                this.binding?.rllMonthlyItemView3
            )

            deActiveMonthlyPlan(
                this.binding?.txvMonthlyAccess1,
                this.binding?.txvMonthlyAccess3,
                this.binding?.rllMonthlyItemView2,
                this.binding?.rllMonthlyItemView5
            )



        } else {
            requestSku6month()
            activeMonthlyPlan(
                this.binding?.txvMonthlyAccess1,
                this.binding?.txvMonthlyAccess3,
                this.binding?.rllMonthlyItemView2,
                this.binding?.rllMonthlyItemView5
            )

            deActiveMonthlyPlan(
                this.binding?.txvMonthlyAccess,
                this.binding?.txvMonthlyAccess2,
                this.binding?.rllMonthlyItemView,
                this.binding?.rllMonthlyItemView3
            )


        }
        deactivateYearlyPlan()

        // Unselected yearly text gets 16 pixels of vertical padding. setSelectedYearlyPaywallItem
        // uses 24.
        setNormalPadding(
            this.binding?.textView24,
            this.binding?.textView241,
            this.binding?.txvYearlyAccess,
            this.binding?.txvYearlyAccess1,
            16
        )
        // 1 shows the free-trial notice at 69.99. 0 shows 12.99 per month. Any other value shows
        // 59.99 for the next six months. These figures match the plan literals in
        // initSubscriptionRecycler.
        when (activePos) {
            1 -> {
                this.binding?.txvFreeTrialNoticeTop?.text =
                    getString(R.string.txtFreeTrailNotice, "69.99")
                this.binding?.txvFreeTrialNoticeBottom?.text =
                    getString(R.string.txtFreeTrailNotice, "69.99")
            }

            0 -> {
                this.binding?.txvFreeTrialNoticeTop?.text =
                    getString(R.string.txtNoFreeTrailNotice, "12.99", "month")
                this.binding?.txvFreeTrialNoticeBottom?.text =
                    getString(R.string.txtNoFreeTrailNotice, "12.99", "month")
            }

            else -> {
                this.binding?.txvFreeTrialNoticeTop?.text =
                    getString(R.string.txtNoFreeTrailNotice, "59.99", "next six months")
                this.binding?.txvFreeTrialNoticeBottom?.text =
                    getString(R.string.txtNoFreeTrailNotice, "59.99", "next six months")
            }
        }
    }

    private fun setNormalPadding(
        textView1: TextView?,
        textView2: TextView?,
        txvYearlyAccess1: TextView?,
        txvYearlyAccess2: TextView?,
        padding: Int,
    ) {
        textView1?.setPadding(0, padding, 0, padding)
        textView2?.setPadding(0, padding, 0, padding)
        txvYearlyAccess1?.setPadding(0, padding, 0, padding)
        txvYearlyAccess2?.setPadding(0, padding, 0, padding)
    }


    private fun setSelectedYearlyPaywallItem(
        selectedItem: ConstraintLayout?,
        unselectedView1: RelativeLayout?,
        unselectedView2: RelativeLayout?,
        secondarySelected: ConstraintLayout?,
        unselectedView3: RelativeLayout?,
        unselectedView4: RelativeLayout?,
    ) {
        selectedItem?.layoutParams = getSelectedItemDimens()
        unselectedView1?.layoutParams = getUnSelectedItemDimens()
        unselectedView2?.layoutParams = getUnSelectedItemDimens()
        secondarySelected?.layoutParams = getSelectedItemDimens()
        unselectedView3?.layoutParams = getUnSelectedItemDimens()
        unselectedView4?.layoutParams = getUnSelectedItemDimens()
        setDefaultMargin()
        // Selecting yearly always queries "yearly1", so subsIs is reset even when the card was
        // already selected.
        requestSku7DaysFree()
        activeYearlyPlan()
        setNormalPadding(
            this.binding?.textView24,
            this.binding?.textView241,
            this.binding?.txvYearlyAccess,
            this.binding?.txvYearlyAccess1,
            24
        )
        when (activePos) {
            1 -> {
                this.binding?.txvFreeTrialNoticeTop?.text =
                    getString(R.string.txtFreeTrailNotice, "69.99")
                this.binding?.txvFreeTrialNoticeBottom?.text =
                    getString(R.string.txtFreeTrailNotice, "69.99")
            }

            0 -> {
                this.binding?.txvFreeTrialNoticeTop?.text =
                    getString(R.string.txtNoFreeTrailNotice, "12.99", "month")
                this.binding?.txvFreeTrialNoticeBottom?.text =
                    getString(R.string.txtNoFreeTrailNotice, "12.99", "month")
            }

            else -> {
                this.binding?.txvFreeTrialNoticeTop?.text =
                    getString(R.string.txtNoFreeTrailNotice, "59.99", "next six months")
                this.binding?.txvFreeTrialNoticeBottom?.text =
                    getString(R.string.txtNoFreeTrailNotice, "59.99", "next six months")
            }
        }
    }

    /**
     * Both non-yearly pairs are reset, because either one may be the pair highlighted before.
     */
    private fun activeYearlyPlan() {
        deActiveMonthlyPlan(
            this.binding?.txvMonthlyAccess,
            this.binding?.txvMonthlyAccess2,
            this.binding?.rllMonthlyItemView,
            this.binding?.rllMonthlyItemView3
        )

        deActiveMonthlyPlan(
            this.binding?.txvMonthlyAccess1,
            this.binding?.txvMonthlyAccess3,
            this.binding?.rllMonthlyItemView2,
            this.binding?.rllMonthlyItemView5
        )
        this.binding?.txvMonthlyCharge?.setPadding(0, 0, 0, 20)
        this.binding?.txvMonthlyCharge1?.setPadding(0, 0, 0, 20)
        this.binding?.rllMonthlyItemView1?.background =
            ContextCompat.getDrawable(this, R.drawable.button_background)
        this.binding?.rllMonthlyItemView4?.background =
            ContextCompat.getDrawable(this, R.drawable.button_background)
        this.binding?.txvFreeTrial?.background =
            ContextCompat.getDrawable(this, R.drawable.subcription_text_background_r_active)
        this.binding?.txvFreeTrial1?.background =
            ContextCompat.getDrawable(this, R.drawable.subcription_text_background_r_active)
        this.binding?.linearLayoutCompat?.setMargins(12, 0, 12, 0)
        this.binding?.linearLayoutCompat1?.setMargins(12, 0, 12, 0)

    }

    /**
     * Only margin-capable layout params are changed. Any other kind is left alone, without
     * throwing. requestLayout makes the new margins take effect.
     */
    private fun View.setMargins(left: Int, top: Int, right: Int, bottom: Int) {
        if (layoutParams is ViewGroup.MarginLayoutParams) {
            val params = layoutParams as ViewGroup.MarginLayoutParams
            params.setMargins(left, top, right, bottom)
            requestLayout()
        }
    }


    private fun deactivateYearlyPlan() {
        this.binding?.txvMonthlyCharge?.setPadding(0, 0, 0, 0)
        this.binding?.txvMonthlyCharge1?.setPadding(0, 0, 0, 0)
        this.binding?.rllMonthlyItemView1?.background =
            ContextCompat.getDrawable(this, R.drawable.subcription_text_background_top)
        this.binding?.rllMonthlyItemView4?.background =
            ContextCompat.getDrawable(this, R.drawable.subcription_text_background_top)
        this.binding?.txvFreeTrial?.background =
            ContextCompat.getDrawable(this, R.drawable.subcription_text_background_r)
        this.binding?.txvFreeTrial1?.background =
            ContextCompat.getDrawable(this, R.drawable.subcription_text_background_r)
        // Inactive yearly cards use 6-pixel side margins, and active ones use 12. These values are
        // raw pixels, not dp.
        this.binding?.linearLayoutCompat?.setMargins(6, 0, 6, 0)
        this.binding?.linearLayoutCompat1?.setMargins(6, 0, 6, 0)
    }

    private fun activeMonthlyPlan(
        txvMonthlyAccess: TextView?,
        txvMonthlyAccess2: TextView?,
        rllMonthlyItemView: RelativeLayout?,
        rllMonthlyItemView3: RelativeLayout?,
    ) {
        txvMonthlyAccess?.background =
            ContextCompat.getDrawable(this, R.drawable.subcription_text_background_active)
        txvMonthlyAccess2?.background =
            ContextCompat.getDrawable(this, R.drawable.subcription_text_background_active)
        rllMonthlyItemView?.background =
            ContextCompat.getDrawable(this, R.drawable.subscription_background_active)
        rllMonthlyItemView3?.background =
            ContextCompat.getDrawable(this, R.drawable.subscription_background_active)
    }

    private fun deActiveMonthlyPlan(
        txvMonthlyAccess: TextView?,
        txvMonthlyAccess2: TextView?,
        rllMonthlyItemView: RelativeLayout?,
        rllMonthlyItemView3: RelativeLayout?,
    ) {
        txvMonthlyAccess?.background =
            ContextCompat.getDrawable(this, R.drawable.subcription_text_background)
        txvMonthlyAccess2?.background =
            ContextCompat.getDrawable(this, R.drawable.subcription_text_background)
        rllMonthlyItemView?.background =
            ContextCompat.getDrawable(this, R.drawable.subscription_background)
        rllMonthlyItemView3?.background =
            ContextCompat.getDrawable(this, R.drawable.subscription_background)
    }

    private fun getUnSelectedItemDimens(): LinearLayoutCompat.LayoutParams {
        return layoutParams(this, 105.0f, 145.0f)
    }

    /**
     * Selected cards are 135 by 198 and unselected ones 105 by 145, in the units that layoutParams
     * takes.
     */
    private fun getSelectedItemDimens(): LinearLayoutCompat.LayoutParams {
        return layoutParams(this, 135.0f, 198.0f)

    }


    private fun setDefaultMargin() {
        // This cast throws ClassCastException if the card's params are not MarginLayoutParams,
        // unlike the safe check in setMargins.
        this.binding?.rllMonthlyItemView1?.let {
            (it.layoutParams as ViewGroup.MarginLayoutParams).setMargins(24, 0, 24, 0)
            // Assigning the same params object back makes the view pick up the margins changed in
            // place.
            it.layoutParams = it.layoutParams
        }

        this.binding?.rllMonthlyItemView4?.let {
            (it.layoutParams as ViewGroup.MarginLayoutParams).setMargins(24, 0, 24, 0)
            it.layoutParams = it.layoutParams
        }
    }

    private fun getIntentData() {
        where = intent.getStringExtra(getString(R.string.from)).toString()
    }

    private fun initSubscriptionRecycler() {

        subscriptionPlanList.add(
            SubscriptionPlan("Monthly", "$12.99", "Full App Access", "", "", "", "monthly")
        )

        // The literals agree with each other: 69.99 / 12 = 5.83 per month, and 12 × 12.99 = 155.88
        // a year at the monthly price. 69.99 is about 45% of that, hence "Save 55%".
        subscriptionPlanList.add(
            SubscriptionPlan(
                "Yearly",
                "$69.99",
                "Save 55%",
                "($5.83/month)",
                "7-DAY FREE TRIAL",
                "",
                "yearly"
            )
        )

        subscriptionPlanList.add(
            SubscriptionPlan("6 Months", "$59.99", "Full App Access", "", "", "", "monthly")
        )
        // Both rows share one adapter, so a selectedPosition change shows in both of them.
        subscriptionPlanAdapter =
            SubscriptionPlanAdapter(subscriptionPlanList, this, object : ClickListner {
                override fun onClick(position: Int) {
                    onItemClicked(position)

                }
            })
        var linearLayoutManager =
            LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        this.binding?.rcvTopSubscriptionPlan?.layoutManager = linearLayoutManager
        this.binding?.rcvTopSubscriptionPlan?.adapter = subscriptionPlanAdapter
        // Each RecyclerView needs its own LayoutManager. Attaching one manager to two
        // RecyclerViews throws IllegalArgumentException.
        linearLayoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        this.binding?.rcvBottomSubscriptionPlan?.layoutManager = linearLayoutManager
        this.binding?.rcvBottomSubscriptionPlan?.adapter = subscriptionPlanAdapter

    }

    private fun initAppReviewRecycler() {
        appReviewList.add(
            AppReview(
                "Best meditation app out there",
                "5",
                "I’ve tried a handful of apps like Headspace & Calm & while those are great options, this one just has so much more. The meditations range from morning, sleep, guided meditations, becoming your best self, addiction, and truly everything in between. I always find something that hits the spot. The value I find in this compared to the others is unmatched. 10/10 recommend!!",
                "Quietlistener"
            )
        )

        appReviewList.add(
            AppReview(
                "Transformational",
                "5",
                "When my friend suggested I used this app I had no idea what an impact it would make on my life. I suffered from severe anxiety and decided to give the 30 day meditation a try. Not only do I feel like a new person but I am no longer having panic attacks. Thank you for creating this little gem.",
                "Sam Rivers"
            )
        )
        appReviewAdapter =
            AppReviewAdapter(appReviewList)
        val linearLayoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        this.binding?.rcvAppReview?.layoutManager = linearLayoutManager
        this.binding?.rcvAppReview?.adapter = appReviewAdapter


    }

    private fun initUserReviewRecycler() {
        // The adapter reports a height through this callback, and the RecyclerView is resized to
        // it.
        userReviewAdapter = UserReviewAdapter(this, PaywallDataSource().userReviewList()) { height: Int ->
            this.binding?.rcvUserReview?.layoutParams?.height = height
            Logger.d("recyclerviewHeight", height.toString())
        }
        val linearLayoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false).apply {
            this.initialPrefetchItemCount = userReviewAdapter?.itemCount ?: 0
            this.isItemPrefetchEnabled = true
            this.isAutoMeasureEnabled = true
            this.isMeasurementCacheEnabled = true
            this.isSmoothScrollbarEnabled = true
            this.stackFromEnd = false
            this.isMeasurementCacheEnabled = true
            this.isSmoothScrollbarEnabled = true
            this.isMeasurementCacheEnabled = true
            this.isSmoothScrollbarEnabled = true
            this.isMeasurementCacheEnabled = true
            this.isItemPrefetchEnabled = true
            this.isAutoMeasureEnabled = true
            this.initialPrefetchItemCount = userReviewAdapter?.itemCount ?: 0
            this.recycleChildrenOnDetach = true
        }
        // The view cache is sized to the item count, so every review keeps its view once it has
        // been created.
        this.binding?.rcvUserReview?.setItemViewCacheSize(userReviewAdapter?.itemCount ?: 0)
        this.binding?.rcvUserReview?.layoutManager = linearLayoutManager
        this.binding?.rcvUserReview?.adapter = userReviewAdapter
    }


    override fun onResume() {
        super.onResume()
        // setup has already built the adapter by the first onResume, so the review list is also
        // rebuilt right after onCreate.
        if (userReviewAdapter != null) {
            initUserReviewRecycler()
        }

    }

    private fun initFeatureRecycler() {
        featuresAdapter = FeaturesAdapter(PaywallDataSource().featureItemList())
        val linearLayoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        this.binding?.rcvFeatures?.layoutManager = linearLayoutManager
        this.binding?.rcvFeatures?.adapter = featuresAdapter
        Logger.d(
            "Button Height",
            binding?.btnSubscribeNow?.let {
                pxToDp(this, getHeightOfLargestDescription(this, it))
            }.toString()
        )
    }

    override fun createPresenter(): PayWallPresenter = PayWallPresenter()

    override fun onBack() {
        onBackPressed()
    }

    /**
     * This only records the highlighted position in the adapter. It changes neither activePos nor
     * the queried product.
     */
    private fun onItemClicked(position: Int) {
        subscriptionPlanAdapter?.setSelectedPosition(position)
    }


}
