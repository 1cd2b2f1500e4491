/*
 * Plain strings, booleans and longs are written directly. Every other object goes through put and
 * get, which store Gson JSON under one key and decode it back using the caller's reified type.
 * Writes use apply, so they are queued to disk in the background but visible at once to reads in
 * this process. The three "later" lists are read, filtered by userId and rewritten whole on every
 * save.
 */
package com.sellatix.meditation.utils.util

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.sellatix.meditation.feature.shared.model.request.Reminder
import com.sellatix.meditation.feature.shared.model.response.billingaccount.BillingAccountResponse
import com.sellatix.meditation.feature.shared.model.response.discover.Topics
import com.sellatix.meditation.feature.shared.model.response.newsLetter.NewsLetterBody
import com.sellatix.meditation.feature.shared.model.response.offlineVideo.OfflineVideo
import com.sellatix.meditation.feature.shared.model.response.profile.Profile
import com.sellatix.meditation.feature.shared.model.response.savedData.BirthdayLater
import com.sellatix.meditation.feature.shared.model.response.savedData.OfflineLater
import com.sellatix.meditation.feature.shared.model.response.savedData.Personalization

/**
 * The app's stored state, in the preferences file that sign-out clears. Objects are kept as
 * JSON. Every method takes a nullable context: without one nothing is stored and nothing is read.
 */
object PreferenceUtils {

    /**
     * Name of the single preferences file that holds every key below. Renaming it would leave all
     * values already stored unreachable.
     */
    private const val PREFS = "com.sellatix.meditation"
    private const val TOKEN = "value_token"
    private const val LOGGED_IN = "value_is_logged_in"
    private const val REFRESH_TOKEN = "value_refresh_token"
    private const val EXPIRES_IN = "value_expires_in"
    private const val DATE = "value_date"
    private const val USER = "value_user"
    private const val BILLING = "value_billing"
    private const val TOPICS = "value_topics"
    private const val REMINDER = "value_reminder"
    private const val FCM_TOKEN = "value_fcm_token"
    private const val DEVICE_ID = "value_device_id"
    private const val OFFLINE_VIDEO = "value_offline_video"
    private const val LATER = "value_later_clicked"
    private const val LATER_OFFLINE = "value_later_clicked_offline"
    private const val BIRTHDAY = "value_birthday_view_clicked"
    private const val GOT_IT = "value_got_it"
    private const val NEWS_LETTER = "value_news_letter"

    /**
     * One Gson instance serves every put and get.
     */
    private val gson = Gson()

    fun getPreference(context: Context?): SharedPreferences? =
        context?.getSharedPreferences(PREFS, Context.MODE_PRIVATE)

    /**
     * A null value is written as the JSON text null, which get decodes back to null. Saving null
     * therefore reads back the same as never saving.
     */
    private fun put(context: Context?, key: String, value: Any?) {
        getPreference(context)?.edit()?.putString(key, gson.toJson(value))?.apply()
    }

    /**
     * Inline and reified so that TypeToken captures the full type, for example List<Topics>.
     * Without it, erasure would leave Gson producing LinkedTreeMap items that fail with a
     * ClassCastException on first use. A missing key returns null without calling Gson.
     */
    private inline fun <reified T> get(context: Context?, key: String): T? =
        getPreference(context)?.getString(key, null)?.let { gson.fromJson<T>(it, object : TypeToken<T>() {}.type) }

    fun saveToPrefsString(context: Context?, key: String, value: String) {
        getPreference(context)?.edit()?.putString(key, value)?.apply()
    }

    /**
     * The elvis covers a null context: with no preferences file to read, default is returned.
     */
    fun getFromPrefsString(context: Context?, key: String, default: String): String =
        getPreference(context)?.getString(key, default) ?: default

    /** The Authorization value, scheme included; "" when none is stored. */
    fun getToken(context: Context?): String = getFromPrefsString(context, TOKEN, "")

    /**
     * A null token is stored as "", the same value getToken reports when nothing was saved.
     */
    fun saveToken(context: Context?, token: String?) = saveToPrefsString(context, TOKEN, token ?: "")

    fun setIsLoggedIn(context: Context?, loggedIn: Boolean) {
        getPreference(context)?.edit()?.putBoolean(LOGGED_IN, loggedIn)?.apply()
    }

    /**
     * Comparing with true turns the null from a missing context into false.
     */
    fun isLoggedIn(context: Context?): Boolean = getPreference(context)?.getBoolean(LOGGED_IN, false) == true

    fun saveRefreshToken(context: Context?, refreshToken: String) = saveToPrefsString(context, REFRESH_TOKEN, refreshToken)

    fun saveExpires_in(context: Context?, expiresIn: Long) {
        getPreference(context)?.edit()?.putLong(EXPIRES_IN, expiresIn)?.apply()
    }

    fun saveDate(context: Context?, date: Long) {
        getPreference(context)?.edit()?.putLong(DATE, date)?.apply()
    }

    fun saveUserData(context: Context?, profile: Profile) = put(context, USER, profile)

    /**
     * Replaces the whole stored profile; nothing is merged with the previous one.
     */
    fun editUserData(context: Context?, profile: Profile) = saveUserData(context, profile)

    fun getUserData(context: Context?): Profile? = get(context, USER)

    /**
     * Takes the value before the context, the reverse of the token and flag setters above.
     */
    fun saveBilling(billing: BillingAccountResponse?, context: Context?) = put(context, BILLING, billing)

    /** The stored billing account; an empty one (no access) when none is stored. */
    fun getBilling(context: Context?): BillingAccountResponse =
        get(context, BILLING) ?: BillingAccountResponse()

    fun saveTopics(topics: List<Topics>, context: Context?) = put(context, TOPICS, topics)

    fun getTopics(context: Context?): List<Topics>? = get(context, TOPICS)

    fun saveReminder(reminder: List<Reminder>, context: Context?) = put(context, REMINDER, reminder)

    fun getReminder(context: Context?): List<Reminder>? = get(context, REMINDER)

    fun setFCMToken(context: Context?, token: String) = saveToPrefsString(context, FCM_TOKEN, token)

    fun getFCMToken(context: Context?): String = getFromPrefsString(context, FCM_TOKEN, "")

    fun setUniqueDeviceId(context: Context?, deviceId: String) = saveToPrefsString(context, DEVICE_ID, deviceId)

    fun getUniqueDeviceId(context: Context?): String = getFromPrefsString(context, DEVICE_ID, "")

    fun saveOfflineVideo(list: List<OfflineVideo?>, context: Context?) = put(context, OFFLINE_VIDEO, list)

    fun getOfflineVideo(context: Context?): List<OfflineVideo>? = get(context, OFFLINE_VIDEO)

    /** The "later" counts are kept one per user: saving replaces the entry of the same user. */
    fun saveLaterClicked(personalization: Personalization, context: Context?) =
        put(context, LATER, (getLaterClicked(context) ?: emptyList()).filter { it.userId != personalization.userId } + personalization)

    fun getLaterClicked(context: Context?): List<Personalization>? = get(context, LATER)

    /**
     * Same rule as saveLaterClicked: entries of other users keep their order and this one is
     * appended last. For example, stored [A, B] and a save for B gives [A, B'], while a save for C
     * gives [A, B, C].
     */
    fun saveLaterClickedForOfflineVideo(offlineLater: OfflineLater, context: Context?) =
        put(context, LATER_OFFLINE, (getLaterClickedForOfflineVideo(context) ?: emptyList()).filter { it.userId != offlineLater.userId } + offlineLater)

    fun getLaterClickedForOfflineVideo(context: Context?): List<OfflineLater>? = get(context, LATER_OFFLINE)

    /**
     * Reads the existing list through getViewClicked, which returns the list kept under BIRTHDAY.
     */
    fun saveBirthdayViewClicked(birthdayLater: BirthdayLater, context: Context?) =
        put(context, BIRTHDAY, (getViewClicked(context) ?: emptyList()).filter { it.userId != birthdayLater.userId } + birthdayLater)

    fun getViewClicked(context: Context?): List<BirthdayLater>? = get(context, BIRTHDAY)

    /** Id of the newsletter whose "got it" was tapped. */
    fun saveGotIt(id: Int?, context: Context?) = put(context, GOT_IT, id)

    /**
     * Returns null both when no id was ever saved and when null itself was saved.
     */
    fun getGotIt(context: Context?): Int? = get(context, GOT_IT)

    fun saveNewsLetter(newsLetter: List<NewsLetterBody>, context: Context?) = put(context, NEWS_LETTER, newsLetter)

    fun getNewsLetter(context: Context?): List<NewsLetterBody>? = get(context, NEWS_LETTER)
}
