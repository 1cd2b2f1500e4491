/*
 * Unit tests for `shouldLock`, which decides whether content is locked from the billing record
 * saved in preferences. `lockedWith` saves a record, then asks the extension, so each case runs
 * through the same storage the app reads.
 */
package com.sellatix.meditation.utils.extensions

import com.sellatix.meditation.AppTest
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.sellatix.meditation.feature.shared.model.response.billingaccount.BillingAccountResponse
import com.sellatix.meditation.utils.util.PreferenceUtils
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

// The shared layer needs no start-up of its own: a plain Application hosts it.

class ShouldLockTest : AppTest() {

    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * One day in milliseconds: 24 × 60 × 60 × 1000 = 86,400,000.
     */
    private val day = 24 * 60 * 60 * 1000L

    /**
     * Formats now plus offset as a UTC timestamp with milliseconds and a literal Z, the form the
     * billing end date takes here.
     */
    private fun utcFromNow(offset: Long): String =
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US)
            .apply { timeZone = TimeZone.getTimeZone("UTC") }
            .format(Date(System.currentTimeMillis() + offset))

    private fun lockedWith(billing: BillingAccountResponse): Boolean {
        // The save must come first, because `shouldLock` reads the record back from preferences,
        // not from the argument.
        PreferenceUtils.saveBilling(billing, context)
        return context.shouldLock()
    }

    @Test
    fun withoutBillingContentIsLocked() {
        // With no record saved, and with a null context, the answer is locked.
        assertTrue(shouldLock(context))
        assertTrue(shouldLock(null))
    }

    @Test
    fun onlyVipTrialOrAFutureEndDateUnlocks() {
        assertFalse(lockedWith(BillingAccountResponse(is_vip = true)))
        assertFalse(lockedWith(BillingAccountResponse(in_free_trial = true)))
        // An end date one day ahead unlocks. One day past, at the next line, locks.
        assertFalse(lockedWith(BillingAccountResponse(subscription_end_date = utcFromNow(day))))
        assertTrue(lockedWith(BillingAccountResponse(subscription_end_date = utcFromNow(-day))))
        // Both flags false with no end date set stays locked.
        assertTrue(lockedWith(BillingAccountResponse(is_vip = false, in_free_trial = false)))
    }
}
