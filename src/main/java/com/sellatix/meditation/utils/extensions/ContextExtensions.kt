package com.sellatix.meditation.utils.extensions

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import com.google.gson.Gson
import com.sellatix.meditation.utils.util.DateTime
import com.sellatix.meditation.utils.util.PreferenceUtils
import java.time.DayOfWeek
import java.time.temporal.WeekFields
import java.util.Locale

/**
 * The content lock: locked unless the stored billing account is VIP, in its free trial, or has a
 * subscription end date (UTC) later than now. No billing means locked.
 */
fun shouldLock(context: Context?): Boolean {
    val billing = PreferenceUtils.getBilling(context)
    if (billing.is_vip == true || billing.in_free_trial == true) return false
    val endDate = billing.subscription_end_date ?: return true
    return System.currentTimeMillis() > DateTime.utcToLocalTImeDate(endDate)
}

@JvmName("shouldLockFor")
fun Context.shouldLock(): Boolean = shouldLock(this)

fun Context?.onClickListener(view: View?, listener: OnViewClickListener) {
    val context = this ?: return
    view?.setOnClickListener { listener.onClicked(context) }
}

@JvmName("onClickListenerOf")
fun onClickListener(context: Context, view: View?, listener: OnViewClickListener) =
    context.onClickListener(view, listener)

fun View.onClickListener(context: Context, block: (Context) -> Unit) {
    setOnClickListener { block(context) }
}

fun Context.getLayoutInflater(): LayoutInflater = LayoutInflater.from(this)

fun Int.dpToPxValue(context: Context?): Int =
    (this * (context?.resources?.displayMetrics?.density ?: 1f)).toInt()

fun pxToDp(context: Context, px: Int): Int = (px / context.resources.displayMetrics.density).toInt()

fun Any?.toJsonString(): String = Gson().toJson(this)

/** Opens an email app addressed to support. */
fun sendMail(context: Context) {
    val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
        .putExtra(Intent.EXTRA_EMAIL, arrayOf("support@mail.example"))
        .putExtra(Intent.EXTRA_SUBJECT, "Need help")
    context.startActivity(intent)
}

/** The seven days of the week, starting with the first day of the default locale's week. */
fun daysOfWeekFromLocale(): List<DayOfWeek> {
    val first = WeekFields.of(Locale.getDefault()).firstDayOfWeek
    return (0L until 7L).map { first.plus(it) }
}
