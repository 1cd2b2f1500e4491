/*
 * Builds and shows the app's modal dialogs. There are four AlertDialog variants that differ in
 * title, theme and message coloring, three custom-layout Dialogs (a restore notice, a birthday
 * prompt and a full-screen plan sheet), and a date picker. Each helper creates, configures and
 * shows its dialog in one call and returns nothing. Callers learn the user's choice only through
 * the lambdas they pass, which run from click listeners. No state is kept between calls, and every
 * call builds a fresh dialog.
 */
package com.sellatix.meditation.utils.util

import android.app.DatePickerDialog
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.Html
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.DatePicker
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.sellatix.meditation.R
import com.sellatix.meditation.utils.extensions.makeGone
import com.sellatix.meditation.utils.extensions.makeVisible
import java.util.Calendar

object DialogUtils {
    /**
     * Shows an untitled message with a positive button, plus a second button when showNegativeBtn
     * is true. A null context makes the call a no-op. The default labels are also read through
     * context, so they are null in that case, but nothing is shown anyway.
     */
    fun showAlertDialog(
        context: Context?,
        message: String?,
        positiveBlock: () -> Unit,
        negativeBlock: () -> Unit,
        isCancelable: Boolean = true,
        showNegativeBtn: Boolean = false,
        positiveBtnName: String? = context?.getString(R.string.ok),
        negativeBtnName: String? = context?.getString(R.string.cancel)

    ) {
        context?.let {
            val alertDialog: AlertDialog = AlertDialog.Builder(context).create()
            // Removes the title area so only the message and buttons remain.
            alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            // The rounded drawable replaces the default window background, so the dialog's outline
            // follows that shape.
            alertDialog.window?.setBackgroundDrawableResource(R.drawable.shape_dialog_rounded)
            alertDialog.setCancelable(isCancelable)
            alertDialog.setMessage(message)
            // The dialog is dismissed before positiveBlock runs, so the callback can open another
            // dialog after this one has closed.
            alertDialog.setButton(
                AlertDialog.BUTTON_POSITIVE,
                positiveBtnName
            ) { dialog, which ->
                dialog.dismiss()
                positiveBlock()
            }
            if (showNegativeBtn) {
                // The second action goes into the neutral slot rather than BUTTON_NEGATIVE, so the
                // platform places it in the neutral position, yet it still runs negativeBlock.
                alertDialog.setButton(
                    AlertDialog.BUTTON_NEUTRAL,
                    negativeBtnName
                ) { dialog, which ->
                    dialog.dismiss()
                    negativeBlock()
                }

            }
            alertDialog.show()
        }
    }

    /**
     * Same flow as showAlertDialog, but with a title and CustomDialogTheme. The message color is
     * chosen by CheckDarkMode.checkDarkMode, white when it reports true and black otherwise.
     */
    fun showAlertDialogWithTitle(
        context: Context?,
        title: String?,
        message: String?,
        positiveBlock: () -> Unit,
        negativeBlock: () -> Unit,
        isCancelable: Boolean = true,
        showNegativeBtn: Boolean = false,
        positiveBtnName: String? = context?.getString(R.string.ok),
        negativeBtnName: String? = context?.getString(R.string.cancel)
    ) {
        context?.let {
            val alertDialog = AlertDialog.Builder(context, R.style.CustomDialogTheme).create()
            alertDialog.window?.setBackgroundDrawableResource(R.drawable.shape_dialog_rounded)
            alertDialog.setTitle(title)
            alertDialog.setCancelable(isCancelable)

            // Html.fromHtml parses the whole concatenated string, so markup characters inside
            // message are rendered as markup rather than shown literally.
            if (CheckDarkMode.checkDarkMode(context)) {
                alertDialog.setMessage(
                    Html.fromHtml("<font color='#ffffff'>" + message + "</font>"))
            } else {
                alertDialog.setMessage(
                    Html.fromHtml("<font color='#000000'>" + message + "</font>"))
            }

            alertDialog?.setButton(
                AlertDialog.BUTTON_POSITIVE,
                positiveBtnName
            ) { dialog, which ->
                dialog?.dismiss()
                positiveBlock()
            }
            if (showNegativeBtn) {
                alertDialog?.setButton(
                    AlertDialog.BUTTON_NEUTRAL,
                    negativeBtnName
                ) { dialog, which ->
                    dialog?.dismiss()
                    negativeBlock()
                }

            }
            alertDialog.show()
        }
    }

    /**
     * Same as showAlertDialogWithTitle, except that the positive label is wrapped in a red font
     * tag, while the neutral button keeps the theme's color.
     */
    fun showAlertDialogWithCancel(
        context: Context?,
        title: String?,
        message: String?,
        positiveBlock: () -> Unit,
        negativeBlock: () -> Unit,
        isCancelable: Boolean = true,
        showNegativeBtn: Boolean = false,
        positiveBtnName: String? = context?.getString(R.string.ok),
        negativeBtnName: String? = context?.getString(R.string.cancel)
    ) {
        context?.let {
            val alertDialog = AlertDialog.Builder(context, R.style.CustomDialogTheme).create()
            alertDialog.window?.setBackgroundDrawableResource(R.drawable.shape_dialog_rounded)
            alertDialog.setTitle(title)
            alertDialog.setCancelable(isCancelable)
            if (CheckDarkMode.checkDarkMode(context)) {
                alertDialog.setMessage(
                    Html.fromHtml("<font color='#ffffff'>" + message + "</font>"))
            } else {
                alertDialog.setMessage(
                    Html.fromHtml("<font color='#000000'>" + message + "</font>"))
            }
            // String concatenation turns a null positiveBtnName into the literal text "null",
            // shown in red.
            alertDialog?.setButton(
                AlertDialog.BUTTON_POSITIVE,
                Html.fromHtml("<font color='#FF0000'>" + positiveBtnName + "</font>")
            ) { dialog, which ->
                dialog?.dismiss()
                positiveBlock()
            }
            if (showNegativeBtn) {
                alertDialog?.setButton(
                    AlertDialog.BUTTON_NEUTRAL,
                    negativeBtnName
                ) { dialog, which ->
                    dialog?.dismiss()
                    negativeBlock()
                }

            }
            alertDialog.show()
        }
    }

    /**
     * Titled variant that uses the default AlertDialog theme and a plain message, so no dark-mode
     * check happens here.
     */
    fun showAlertDialogWithTitleForPopUp(
        context: Context?,
        title: String?,
        message: String?,
        positiveBlock: () -> Unit,
        negativeBlock: () -> Unit,
        isCancelable: Boolean = true,
        showNegativeBtn: Boolean = false,
        positiveBtnName: String? = context?.getString(R.string.ok),
        negativeBtnName: String? = context?.getString(R.string.cancel)

    ) {
        context?.let {
            val alertDialog = AlertDialog.Builder(context).create()
            alertDialog.window?.setBackgroundDrawableResource(R.drawable.shape_dialog_rounded)
            alertDialog.setTitle(title)
            alertDialog.setCancelable(isCancelable)
            alertDialog.setMessage(message)
            alertDialog?.setButton(
                AlertDialog.BUTTON_POSITIVE,
                positiveBtnName
            ) { dialog, which ->
                dialog?.dismiss()
                positiveBlock()
            }
            if (showNegativeBtn) {
                alertDialog?.setButton(
                    AlertDialog.BUTTON_NEUTRAL,
                    negativeBtnName
                ) { dialog, which ->
                    dialog?.dismiss()
                    negativeBlock()
                }

            }
            alertDialog.show()
        }
    }

    /**
     * Shows a non-cancelable notice from a custom layout. Both buttons only dismiss it and no
     * callback is taken, so the caller cannot tell which button was pressed.
     */
    fun showRestoreDialog(
        context: Context,
        header: String,
        message: String,
        buttonVisibility: Boolean,
        positiveButtonText: String? = context.getString(R.string.ok),
        negativeBtnName: String? = context.getString(R.string.cancel),
    ) {
        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.custom_dialog_restore_subsccription)
        // A transparent window background lets the layout's own drawable define the visible card
        // instead of the default dialog frame.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // Each cast assumes the layout contains that id with that view type. A missing id yields
        // null, and the non-null cast then throws.
        val tvHeader: TextView = dialog.findViewById(R.id.tvHeader) as TextView
        val tvBody: TextView = dialog.findViewById(R.id.tvBody) as TextView
        val llButtons: LinearLayout = dialog.findViewById(R.id.llRestoreSubs) as LinearLayout
        val viewLine: View = dialog.findViewById(R.id.viewLine) as View
        val btnOk = dialog.findViewById(R.id.btnOk) as TextView
        val btnCancelRestore = dialog.findViewById(R.id.btnCancelRestore) as TextView
        tvHeader.text = header
        tvBody.text = message

        // With buttonVisibility false, the button row and its divider are set to GONE. The labels
        // below are still assigned, but they are not visible.
        if (!buttonVisibility) {
            llButtons.visibility = View.GONE
            viewLine.visibility = View.GONE

        }
        btnOk.text = positiveButtonText
        btnCancelRestore.text = negativeBtnName
        btnOk.setOnClickListener { dialog.dismiss() }
        btnCancelRestore.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }


    /**
     * Opens a date picker preset to the current date and hands the picked date to onDateSelected
     * once the user picks it. The month handed to the listener is zero-based, as Calendar.MONTH
     * is, so a March pick is built as "2-<day>-<year>".
     */
    fun showDatePickerDialog(context: Context, onDateSelected: (String) -> Unit) {
        val calendar: Calendar = Calendar.getInstance()
        val year: Int = calendar.get(Calendar.YEAR)
        val month: Int = calendar.get(Calendar.MONTH)
        val day: Int = calendar.get(Calendar.DAY_OF_MONTH)
        // The Calendar values only preset the picker. The listener's parameters shadow them and
        // carry the picked date, which is formatted without zero padding, so January 5 becomes
        // "0-5-<year>".
        DatePickerDialog(
            context,{ view: DatePicker, year: Int, month: Int, day: Int ->
                onDateSelected(month.toString() + "-" + day.toString() + "-" + year.toString())
            },year, month, day
        ).show()
    }

    /**
     * Reuses the generic popup layout with fixed English text. "View" runs positiveBlock and
     * "Dismiss" runs negativeBlock, each before the dialog closes. Since the dialog is not
     * cancelable, back presses do not close it.
     */
    fun happyBirthdayDialog(
        context: Context,
        positiveBlock: () -> Unit,
        negativeBlock: () -> Unit
        ) {
        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.custom_dialog_popup)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val tvHeader = dialog.findViewById(R.id.textView1) as TextView
        val tvBody = dialog.findViewById(R.id.textView2) as TextView
        val btnCancel = dialog.findViewById(R.id.btnCancel) as TextView
        val btnDownload = dialog.findViewById(R.id.btnDownload) as TextView

        tvHeader.text = "Happy Birthday!"
        tvBody.text = "Click for a birthday surprise."
        btnCancel.text = "Dismiss"
        btnDownload.text = "View"

        btnDownload.setOnClickListener {
            positiveBlock()
            dialog.dismiss()
        }

        btnCancel.setOnClickListener {
            negativeBlock()
            dialog.dismiss()
        }
        dialog.show()
    }

    /**
     * Full-screen, non-cancelable plan sheet. activePos chooses the plan text, subscribe runs
     * positiveBlock, and both the cancel button and the close area run negativeBlock.
     */
    fun showSubscriptionDialog(
        context: Context?,
        positiveBlock: () -> Unit,
        negativeBlock: () -> Unit,
        activePos: Int?,
        termsOfUse: () -> Unit,
        privacyPolicy: () -> Unit,
    ) {
        // Unlike the alert helpers, a null context throws here because of the `!!`.
        val dialog = Dialog(context!!,R.style.full_screen_dialog)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.subscription_dialog_layout)
        // Stretches the dialog window to match the screen in both directions.
        dialog.window?.setLayout(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val rllFreeTrial = dialog.findViewById(R.id.rllFreeTrial) as RelativeLayout
        val tvPrice = dialog.findViewById(R.id.txtPrice) as TextView
        val tvPlan = dialog.findViewById(R.id.txtPlan) as TextView
        val btnSubscribe = dialog.findViewById(R.id.btnSubscribe) as Button
        val btnCancelSubscription = dialog.findViewById(R.id.btnCancelSubscription) as Button
        val rllClose = dialog.findViewById(R.id.rllClose) as RelativeLayout
        val tvTermsOfUse = dialog.findViewById(R.id.tvTermsOfUseSigIn) as TextView
        val tvPrivacyPolicy = dialog.findViewById(R.id.tvPrivacyPolicySignIn) as TextView

        // 0 = monthly, 1 = yearly, 2 = half-yearly
        when (activePos) {
            // Only case 1 shows the free-trial banner. A null or any other activePos matches no
            // branch, so the layout keeps its default text and banner visibility.
            0 -> {
                rllFreeTrial.makeGone()
                tvPrice.text = "You will be charged $12.99 per month. The plan automatically renews until canceled. Cancel anytime in Google Play subscription settings."
                tvPlan.text = context.getString(R.string.txtMonthlyPlanReady)
            }
            1 -> {
                rllFreeTrial.makeVisible()
                tvPrice.text = "Start your 7-Day Free Trial today. After 7 days, you will be charged $69.99 for the year. The plan automatically renews until canceled. Cancel anytime in Google Play subscriptions settings."
                tvPlan.text = context.getString(R.string.txtYearlyplanReady)
            }
            2 -> {
                rllFreeTrial.makeGone()
                tvPrice.text = "You will be charged $59.99 every 6 months. The plan automatically renews until canceled. Cancel anytime in Google Play subscription settings."
                tvPlan.text = context.getString(R.string.txtHaalfYearlyPlanReady)
            }
        }

        // Each closing action runs its lambda before dismiss(), so the callback executes while the
        // sheet is still showing.
        btnSubscribe.setOnClickListener {
            positiveBlock()
            dialog.dismiss()
        }

        btnCancelSubscription.setOnClickListener {
            negativeBlock()
            dialog.dismiss()
        }

        rllClose.setOnClickListener {
            negativeBlock()
            dialog.dismiss()
        }

        // The link handlers do not dismiss, so the sheet stays open after termsOfUse or
        // privacyPolicy returns.
        tvTermsOfUse.setOnClickListener {
            termsOfUse()
        }

        tvPrivacyPolicy.setOnClickListener {
            privacyPolicy()
        }
        dialog.show()
    }

}
