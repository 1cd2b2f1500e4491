/*
 * Gives MVP fragments the same BaseView contract as the activity base class, covering tokens,
 * toasts, the progress dialog and navigation, reached through the fragment's context instead of
 * itself. A CompositeDisposable lives from onCreate to onDestroy. There is no connectivity
 * receiver, and the status bar is not styled on creation; checkDarkMode only runs when a caller
 * passes it an activity. Calls that cast or pass context need the fragment to be attached.
 */
package com.sellatix.meditation.feature.shared.base

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

import com.hannesdorfmann.mosby3.mvp.MvpFragment
import com.hannesdorfmann.mosby3.mvp.MvpPresenter
import com.hannesdorfmann.mosby3.mvp.MvpView
import com.sellatix.meditation.feature.landing.LandingActivity
import com.sellatix.meditation.R
import com.sellatix.meditation.feature.shared.auth.login.LoginActivity
import com.sellatix.meditation.feature.shared.helper.ProgressDialogHelper
import com.sellatix.meditation.utils.router.Router
import com.sellatix.meditation.utils.util.CheckDarkMode
import com.sellatix.meditation.utils.util.PreferenceUtils

import io.reactivex.disposables.CompositeDisposable

abstract class BaseFragment<V : MvpView, P : MvpPresenter<V>> : MvpFragment<V, P>(), BaseView {

    /**
     * Same lifetime as in the activity: set in onCreate, disposed in onDestroy, and null before
     * onCreate.
     */
    @JvmField protected var compositeDisposable: CompositeDisposable? = null
    var progressDialogHelper: ProgressDialogHelper? = null

    protected fun getCompositeDisposable(): CompositeDisposable? {
        return compositeDisposable
    }

    protected fun setCompositeDisposable(compositeDisposable: CompositeDisposable?) {
        this.compositeDisposable = compositeDisposable
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        compositeDisposable = CompositeDisposable()
    }

    override fun onDestroy() {
        if (compositeDisposable != null) {
            compositeDisposable!!.dispose()
        }
        super.onDestroy()
    }

    override fun navigateToHomeActivity() {
        // The cast requires the fragment to be attached to an AppCompatActivity.
        Router.navigateActivity(context as AppCompatActivity, true, LandingActivity::class)
    }

    override fun saveAccessToken(apiToken: String?) {
        PreferenceUtils.saveToken(context, apiToken)
        // The logged-in flag is set whatever apiToken holds, including null.
        PreferenceUtils.setIsLoggedIn(context, true)
    }

    override fun getToken(): String {
        return PreferenceUtils.getToken(context)
    }

    override fun showToast(message: String?) {
        // Unlike the activity, the unauthorized case still shows the toast before clearing the
        // back stack to LoginActivity.
        if (message == "Unauthorized") {
            // The context is null once the fragment is detached, and then the toast and
            // navigation are skipped.
            if (context != null) {
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
                Router.clearAllBackStack(context!!, LoginActivity::class)
            }

        } else {
            // Other messages are dropped without a toast when the fragment has no context.
            context?.let { Toast.makeText(it, message, Toast.LENGTH_SHORT).show() }
        }

    }

    override fun showToast(messageInt: Int) {
        showToast(getString(messageInt))
    }

    override fun hideLoading() {
        if (progressDialogHelper != null) {
            progressDialogHelper!!.dismiss()
        }
    }

    override fun showLoading() {
        if (progressDialogHelper == null) {
            // The helper keeps the context present at first use and is reused afterwards,
            // including by showLoading(Int) and showLoading(String).
            progressDialogHelper = ProgressDialogHelper(context)
        }
        if (progressDialogHelper != null) {
            progressDialogHelper!!.show(getString(R.string.loading))
        }
    }

    override fun showLoading(message: Int) {
        if (progressDialogHelper == null) {
            progressDialogHelper = ProgressDialogHelper(context)
        }
        if (progressDialogHelper != null) {
            progressDialogHelper!!.show(getString(message))
        }
    }

    override fun showLoading(message: String) {
        if (progressDialogHelper == null) {
            progressDialogHelper = ProgressDialogHelper(context)
        }
        if (progressDialogHelper != null) {
            progressDialogHelper!!.show(message)
        }
    }

    override fun backToLogin() {
        Router.navigateActivity(context, false, LoginActivity::class)
    }

    override fun isLoggedIn(): Boolean {
        return PreferenceUtils.isLoggedIn(context)
    }

    override fun checkDarkMode(activity: Activity) {
        // The decision comes from CheckDarkMode: true picks the black bar, and anything else gives
        // the white bar with light-status-bar icons, so there is no untouched undefined case as in
        // the activity.
        if (CheckDarkMode.checkDarkMode(activity)) {
            activity.window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            activity.window.statusBarColor = ContextCompat.getColor(activity, R.color.black)
        } else {
            activity.window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            activity.window.statusBarColor = ContextCompat.getColor(activity, R.color.white)
            // Assignment replaces all other system UI visibility flags.
            activity.window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
    }
}
