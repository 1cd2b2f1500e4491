/*
 * Runs the journal screen: it pads the root view for the system bars or the keyboard, reads an
 * optional habit tracker event id from the launching intent and passes it as an argument to the
 * journal fragment it attaches into the container. A single flag, flipped by the calendar icon,
 * drives both the icon image and the fragment's full calendar, and a throttled title tap can only
 * close the calendar. While the activity is started, a connectivity receiver opens the offline
 * screen whenever no active network is found. The order in onCreate matters: the intent is read
 * before the fragment is built, and the disposable is created before the click listeners add to
 * it.
 */
package com.sellatix.meditation.feature.landing.toolsandjournal.journal

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

import com.jakewharton.rxbinding3.view.clicks
import com.sellatix.meditation.R
import com.sellatix.meditation.databinding.ActivityJornalBinding
import com.sellatix.meditation.feature.landing.mylibraryfragment.myplaylistfragment.offlinevideos.OfflineActivity
import com.sellatix.meditation.feature.landing.toolsandjournal.Example3Fragment
import com.sellatix.meditation.feature.shared.profile.ProfileActivity
import com.sellatix.meditation.utils.extensions.throttle
import com.sellatix.meditation.utils.router.Router
import com.sellatix.meditation.utils.util.CheckDarkMode
import com.sellatix.meditation.utils.util.GlobalUtils

import io.reactivex.disposables.CompositeDisposable

class JournalActivity : AppCompatActivity() {

    private lateinit var compositeDisposable: CompositeDisposable
    private var binding: ActivityJornalBinding? = null
    private lateinit var example3Fragment: Example3Fragment
    private var habitTrackerEventId: String? = null
    private var showFullCalendarView = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.enableEdgeToEdge()
        binding = ActivityJornalBinding.inflate(layoutInflater)
        setContentView(binding?.root)
        // Bottom padding takes the keyboard inset while the keyboard shows, otherwise the
        // navigation bar inset, so content sits above whichever is taller at the bottom; the
        // insets are returned unchanged for child views.
        ViewCompat.setOnApplyWindowInsetsListener(binding!!.root) { v, insets ->
            val systemBarsInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            val isKeyboardVisible = insets.isVisible(WindowInsetsCompat.Type.ime())
            val keyboardInsets = insets.getInsets(WindowInsetsCompat.Type.ime())

            val topPadding = systemBarsInsets.top
            val bottomPadding =
                if (isKeyboardVisible) keyboardInsets.bottom else systemBarsInsets.bottom

            v.setPadding(
                v.paddingLeft,
                topPadding,
                v.paddingRight,
                bottomPadding
            )
            insets
        }
        CheckDarkMode.setStatusBarColor(this)
        getIntentData()
        initCompositeDisposable()
        initClickListener()
        loadJournalFragment()
    }

    private fun initCompositeDisposable() {
        compositeDisposable = CompositeDisposable()
    }

    private fun getIntentData() {
        // Stays null when the extra is absent, and the null is then put into the fragment's bundle
        // as is.
        habitTrackerEventId = intent.getStringExtra("habitTrackerEventId")
    }

    private fun registerBroadCastForInternetConnection() {

        // Registered in every onStart and unregistered in onStop, so each start and stop pair
        // stays balanced.
        this.registerReceiver(
            internetBroadcast,
            IntentFilter("android.net.conn.CONNECTIVITY_CHANGE")
        )
    }

    private val internetBroadcast: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Only a lost connection triggers navigation; broadcasts reporting a connected network
            // do nothing.
            if (!isConnectedOrConnecting(context)) {
                sendToOfflineIfNoConnection()
            }
        }

        private fun isConnectedOrConnecting(context: Context): Boolean {
            val connectivityManager =
                context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
            val activeNetwork = connectivityManager!!.activeNetworkInfo
            // A null active network counts as offline.
            return activeNetwork != null && activeNetwork.isConnectedOrConnecting
        }
    }

    private fun loadJournalFragment() {
        example3Fragment = Example3Fragment()
        val bundle = Bundle()
        bundle.putString("habitTrackerEventId", habitTrackerEventId)
        example3Fragment.arguments = bundle
        // The fragment is tagged "Example3Fragment" and attached into R.id.container.
        Router.attachFragment(this, R.id.container, example3Fragment, "Example3Fragment", false)
    }

    /*
   * Click listener configuation
   * */
    private fun initClickListener() {
        binding?.imvCalender?.setOnClickListener {
            showOrHideFullCalenderView()
            // Closes the keyboard and clears focus from the text field so that it does not stay
            // over the calendar after the toggle.
            val inputMethodManager: InputMethodManager =
                getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

            inputMethodManager.hideSoftInputFromWindow(currentFocus?.windowToken, 0)
            val edtTypeHere = findViewById<EditText>(R.id.edtTypeHere)
            edtTypeHere.clearFocus()
        }
        binding?.imvUserPhoto?.setOnClickListener {
            Router.navigateActivity(this, false, ProfileActivity::class)
        }

        // Taps on the title are throttled to one per 500 ms, and the subscription lives in
        // compositeDisposable until onDestroy.
        binding?.txvTitle?.clicks().throttle(500L)?.subscribe {
            if (showFullCalendarView) {
                showOrHideFullCalenderView()
            }
        }?.let { compositeDisposable.add(it) }
    }

    /**
     * Relies on example3Fragment, which is set in onCreate before any click can arrive; each call
     * flips the state, so two calls restore it.
     */
    fun showOrHideFullCalenderView() {
        showFullCalendarView = !showFullCalendarView
        binding?.imvCalender?.setImageResource(
            if (showFullCalendarView) R.drawable.ic_journal_calendar_selected else R.drawable.ic_journal_calendar
        )
        example3Fragment.showOrHideFullCalendar(showFullCalendarView)
    }

    override fun onStart() {
        super.onStart()
        registerBroadCastForInternetConnection()
        binding?.imvUserPhoto?.let { GlobalUtils.setUserProfile(this, it) }
    }

    fun sendToOfflineIfNoConnection() {
        // Passes the extras "test" and "others" through Router to OfflineActivity.
        Router.navigateActivityWithExtras(this, false, OfflineActivity::class, "test", "others")
    }

    override fun onStop() {
        super.onStop()

        this.unregisterReceiver(internetBroadcast)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Ends the throttled title subscription.
        compositeDisposable.dispose()
    }
}
