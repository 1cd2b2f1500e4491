/*
 * Holds stateless Android helpers for the soft keyboard, system settings screens, display metrics,
 * a Facebook app check, hashtags, opening and sharing YouTube links, HTML text, GPS state and
 * status bar colour. Many take a nullable Context or Activity and skip their work when it is null.
 * Several wrap platform calls in try/catch and silently ignore failures.
 */
package com.sellatix.meditation.utils.util

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.net.Uri
import android.provider.Settings
import android.text.Html
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import com.sellatix.meditation.R
import java.util.regex.Matcher
import java.util.regex.Pattern

object Utils {

    /**
     * This is a mutable shared value, so assigning it changes what every other reader sees.
     */
    var defaultText = "N/A"

    @SuppressLint("HardwareIds")
    fun getDeviceId(context: Context?): String? {
        // ANDROID_ID comes from secure settings. On Android 8 and later it is scoped to the app
        // signing key and user.
        return Settings.Secure.getString(context?.contentResolver, Settings.Secure.ANDROID_ID)
    }

    fun showKeyboard(context: Context?, view: View?) {
        (context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.showSoftInput(
            view,
            InputMethodManager.SHOW_IMPLICIT
        )
    }
    fun showKeyboardForced(context: Context?){
        // With a null context nothing is shown.
        var imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        // toggleSoftInput flips the current state, so calling this while the keyboard is visible
        // hides it.
        imm?.toggleSoftInput(
            InputMethodManager.SHOW_FORCED,
            InputMethodManager.SHOW_IMPLICIT
        )
    }
    fun hideKeyboard(context: Context?, view: View?) {
        val inputMethodManager =
            context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        // The keyboard is hidden against this view's window, then focus is cleared so the view no
        // longer holds input focus.
        inputMethodManager?.hideSoftInputFromWindow(view?.windowToken, 0)
        view?.clearFocus()
    }

    /**
     * Unlike hideKeyboard(Activity), this version does not fall back to a new view. With no
     * focused view, the window token passed is null.
     */
    fun hideKeyboardInActivity(activity: Activity?) {
        // With a null activity nothing is hidden.
        val imm: InputMethodManager? =
            activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        //Find the currently focused view, so we can grab the correct window token from it.

        val view: View? = activity?.currentFocus
        imm?.hideSoftInputFromWindow(
            view?.windowToken,
            0
        )
    }

    /**
     * This non-null overload casts with as instead of as?, so it never returns silently the way
     * the nullable versions do.
     */
    fun hideKeyboard(activity: Activity) {
        val imm =
            activity.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
        //Find the currently focused view, so we can grab the correct window token from it.
        var view: View? = activity.currentFocus
        //If no view currently has focus, create a new one, just so we can grab a window token from it
        if (view == null) {
            view = View(activity)
        }
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * Opens this app's details page in system settings. NEW_TASK allows starting from a
     * non-activity context, and NO_HISTORY with EXCLUDE_FROM_RECENTS keeps that screen out of the
     * back stack and the recents list.
     */
    fun navigateToPermissionSettings(context: Context?) {
        val intent = Intent()
        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        intent.addCategory(Intent.CATEGORY_DEFAULT)
        intent.data = Uri.parse("package:" + context?.packageName)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
        intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)

        context?.startActivity(intent)
    }

    /**
     * When the activity or its window manager is null, the metrics object comes back unfilled,
     * with zero fields.
     */
    fun getDeviceMetrics(activity: Activity?): DisplayMetrics {
        val displayMetrics = DisplayMetrics()
            @Suppress("DEPRECATION")
            activity?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)

        return displayMetrics
    }

    /**
     * Probes for the Facebook package by name, and NameNotFoundException means it is not
     * installed. A null context skips the check and returns true.
     */
    fun isFacebookAppInstalled(context: Context?): Boolean {
        context?.let {
            return try {
                val packageManager = context.packageManager
                packageManager?.getApplicationInfo("com.facebook.katana", 0)
                true
            } catch (ignored: PackageManager.NameNotFoundException) {
                false
            }
        }
        return true
    }

    //function will return the hashTag string
    fun getHashTag(tags : String): String {
        // Each space becomes a '#', so "calm mind" gives "#calm#mind" and "a  b" gives "#a##b".
        val hashTag = "#${tags}".replace(" ", "#")
        return hashTag
    }

    //function to open any youtube video
    fun openVideo(videoLink: String, context: Context?){
        // The YouTube app scheme is tried first, and the original link is the fallback for any
        // handler. If the fallback also has no handler, its ActivityNotFoundException propagates.
        val videoId: String = getVideoId(videoLink)
        val intent = Intent(
            Intent.ACTION_VIEW,
            Uri.parse("vnd.youtube:$videoId")
        )
        val intent1 = Intent(Intent.ACTION_VIEW, Uri.parse(videoLink))
        try {
            context?.startActivity(intent)

        } catch (ex: ActivityNotFoundException) {
            context?.startActivity(intent1)

        }
    }

    //getting video id from the youtube video url
    private fun getVideoId(videoUrl : String): String{
        var youTubeVideoId = "error"
        val pattern =
            "(?<=youtu.be/|watch\\?v=|/videos/|embed\\/)[^#\\&\\?]*"
        val compiledPattern: Pattern = Pattern.compile(pattern)
        val matcher: Matcher = compiledPattern.matcher(videoUrl)
        if (matcher.find()) {
            youTubeVideoId = matcher.group()
        }
        return youTubeVideoId
    }

    fun share(url: String, context: Context?) {
        try {
            val sharingIntent = Intent(Intent.ACTION_SEND)
            sharingIntent.type = "text/plain"
            // The argument is treated as a video id and appended to a watch URL. Any exception,
            // such as a null context or no chooser, is swallowed.
            sharingIntent.putExtra(Intent.EXTRA_TEXT, "https://www.youtube.com/watch?v=$url")
            context?.startActivity(Intent.createChooser(sharingIntent, "Share With"))
        } catch (ex: Exception) {

        }
    }

    fun setHtml(txv: TextView?, htmlText: String) {
        try {
            txv?.let {
                // FROM_HTML_MODE_COMPACT needs API 24 or later. On any failure the text is left
                // unchanged.
                it.text =
                    Html.fromHtml(htmlText, Html.FROM_HTML_MODE_COMPACT)
            }
        } catch (e: Exception) {

        }
    }

    fun checkIsGpsEnable(context: Context?): Boolean {
        // Returns false for a null context, a missing LocationManager, or an exception from the
        // provider query.
        val service = context?.getSystemService(Context.LOCATION_SERVICE) as? LocationManager

        val enabled: Boolean = try {
            service?.isProviderEnabled(LocationManager.GPS_PROVIDER) ?: false
        } catch (e: Exception) {
            false
        }
        return enabled
    }

    fun openLocationSettings(context: Context?) {
        try {
            context?.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
        } catch (e: Exception) {

        }
    }

    fun changeStatusBarColor(activity: Activity?) {
        val window = activity?.window
        // add FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS flag to the window
        window?.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

        // clear FLAG_TRANSLUCENT_STATUS flag:
        window?.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window?.statusBarColor = activity?.resources?.getColor(R.color.black)!!
    }
}
