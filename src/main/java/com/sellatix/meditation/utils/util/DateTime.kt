/*
 * Formats and parses timestamps: the current time as epoch milliseconds or strings, UTC to
 * device-zone conversion, a relative age label and display dates. Most helpers build a new
 * SimpleDateFormat per call, while the one shared formatter is an immutable, thread-safe
 * DateTimeFormatter.
 */
package com.sellatix.meditation.utils.util

import android.annotation.SuppressLint
import java.text.SimpleDateFormat
import java.time.Instant
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object DateTime {
    private val WATCH_HISTORY_UTC_FORMATTER = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss'Z'")

    fun getCurrentTime(): Long {
        val calender = Calendar.getInstance()
        @SuppressLint("SimpleDateFormat") val simpleDateFormat =
            SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        // Formatting and then parsing drops the milliseconds, so 12:00:05.789 becomes the epoch
        // time of 12:00:05.000.
        return simpleDateFormat.parse(simpleDateFormat.format(calender.time))!!.time
    }

    fun getCurrentDateOnly(): String {
        val formatter = SimpleDateFormat("yyyy-MM-dd")
        val date = Date()
        val curDate = formatter.format(date)
        println(" C DATE is  $curDate")
        return curDate
    }

    fun getZoloTime(): String {
        // The Z is a quoted literal and the formatter uses the device zone, so the digits are
        // local time, as in getDefaultZoneTime.
        val formatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
        val date = Date()
        val zoloDate = formatter.format(date)
        return zoloDate
    }

    fun getDeviceTimezoneId(): String {
        return TimeZone.getDefault().id
    }

    fun getWatchHistoryUtcTime(): String {
        // This is true UTC without milliseconds, for example 2023-03-03T03:43:33Z.
        return Instant.now().atZone(ZoneOffset.UTC).format(WATCH_HISTORY_UTC_FORMATTER)
    }

    fun getDefaultZoneTime():String{
        val formatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault())
        formatter.timeZone = TimeZone.getDefault()
        return formatter.format(Date())
    }

    fun utcToLocalTIme(utcTime: String): String {
        val format1 = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")//ref format

        format1.timeZone = TimeZone.getTimeZone("UTC")//utc

        // Parses the string as UTC and reprints it in the device zone with the same pattern, so
        // 2023-03-03T03:43:33.117Z at UTC+5:30 becomes 2023-03-03T09:13:33.117Z; a malformed
        // string throws ParseException.
        val a = format1.parse(utcTime)

        val format2 = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
        format2.timeZone = TimeZone.getDefault()
        val dt1 = format2.format(a)
        return dt1
    }

    //2023-03-03T03:43:33.117Z
    fun getTimeDifference(
        currentTime: String,
        createdAt: String
    ): String {
        // For 2023-03-03T03:43:33.117Z, splitting on - and then on : after turning T into : gives
        // year 2023, month 03, day 03, hour 03, minute 43 and second 33.
        val timeSplit = currentTime.split("-")

        val firstSplit = timeSplit[0]
        val secondSplit = timeSplit[1]
        val thirdSplit = timeSplit[2].replace("T", ":").split(":")

        val fourSplit = thirdSplit[0]
        val fifthSplit = thirdSplit[1]
        val sixSplit = thirdSplit[2]
        val sevenSplit = thirdSplit[3].split(".")[0]

        val timeSplit1 = createdAt.split("-")
        val firstSplit1 = timeSplit1[0]
        val secondSplit1 = timeSplit1[1]
        val thirdSplit1 = timeSplit1[2].replace("T", ":").split(":")

        val fourSplit1 = thirdSplit1[0]
        val fifthSplit1 = thirdSplit1[1]
        val sixSplit1 = thirdSplit1[2]
        val sevenSplit1 = thirdSplit1[3].split(".")[0]

        // Each unit is parsed only when the larger units show no difference
        val yearDiff = firstSplit.toInt() - firstSplit1.toInt()
        // The first positive unit difference wins, with no borrowing between units, so 2024-01-05
        // against 2023-12-30 gives 1 year. A zero or negative difference moves on to the next
        // unit.
        if (yearDiff > 0) {
            return if (yearDiff > 1)
                "$yearDiff years"
            else "$yearDiff year"
        }
        val monthDiff = secondSplit.toInt() - secondSplit1.toInt()
        if (monthDiff > 0) {
            return if (monthDiff > 1)
                "$monthDiff months"
            else "$monthDiff month"
        }
        val dayDiff = fourSplit.toInt() - fourSplit1.toInt()
        if (dayDiff > 0) {
            return if (dayDiff > 1)
                "$dayDiff days"
            else "$dayDiff day"
        }
        val hourDiff = fifthSplit.toInt() - fifthSplit1.toInt()
        if (hourDiff > 0) {
            return if (hourDiff > 1)
                "$hourDiff hours"
            else "$hourDiff hour"
        }
        val minuteDiff = sixSplit.toInt() - sixSplit1.toInt()
        if (minuteDiff > 0) {
            return if (minuteDiff > 1)
                "$minuteDiff minutes"
            else "$minuteDiff minute"
        }
        sevenSplit.toInt()
        sevenSplit1.toInt()
        // This is reached when no unit from year to minute is ahead, including when createdAt is
        // later.
        return "Just now"
    }

    fun utcToLocalTImeDate(utcTime: String): Long {
        val format1 = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")//ref format

        format1.timeZone = TimeZone.getTimeZone("UTC")//utc

        val a = format1.parse(utcTime)
       // Returns the epoch milliseconds of the UTC instant.
       return a.time

    }

    @SuppressLint("SimpleDateFormat")
    fun dateConverter(dateOfBirth : String?, outputDateFormat : String = "MMMM dd , yyyy") : String{
        if (!dateOfBirth.isNullOrEmpty()) {
            val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault())
            val sdf1 = SimpleDateFormat(outputDateFormat, Locale.getDefault())
            // With the default pattern and an English locale, 2023-03-03T03:43:33.117Z becomes
            // March 03 , 2023. The input is read in the device zone because its Z is literal.
            return sdf1.format(sdf.parse(dateOfBirth) ?: "")
        }
        return ""
    }
}
