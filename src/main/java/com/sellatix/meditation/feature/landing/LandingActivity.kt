/*
 * Hosts the bottom-navigation screen: a navigation host fragment shows one tab destination at a
 * time, and the bottom bar sends taps through custom handlers that replace the current
 * destination. The optional "from" extra picks the discover or library tab to open, both at
 * creation and on each new intent. The library tab depends on the stored login flag and sends
 * logged-out users to the login screen instead. After navigation is set up, the presenter is asked
 * to register the device token, with the current login state deciding whether an auth token is
 * sent.
 */
package com.sellatix.meditation.feature.landing

import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.findNavController
import androidx.navigation.ui.setupWithNavController
import com.sellatix.meditation.R
import com.sellatix.meditation.databinding.ActivityLandingBinding
import com.sellatix.meditation.feature.shared.auth.login.LoginActivity
import com.sellatix.meditation.feature.shared.base.BaseActivity
import com.sellatix.meditation.feature.shared.model.response.discover.Topics
import com.sellatix.meditation.utils.extensions.applyEdgeToEdgePadding
import com.sellatix.meditation.utils.router.Router
import com.sellatix.meditation.utils.util.PreferenceUtils

class LandingActivity : BaseActivity<LandingView, LandingPresenter>(), LandingView {

    private lateinit var binding: ActivityLandingBinding
    var navController: NavController? = null
    var from = ""

    var forYouTopic: Topics? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLandingBinding.inflate(layoutInflater)
        // Both edge-to-edge steps run only on API 35 and later, so the root is padded exactly when
        // the window draws behind the system bars.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            enableEdgeToEdge()
        }
        setContentView(binding.root)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            binding.root.applyEdgeToEdgePadding()
        }

        setup()
    }

    override fun createPresenter(): LandingPresenter {
        return LandingPresenter()
    }

    private fun setup() {
        initArguments()
        initNavView()
        // Runs after the tabs are wired, passing the login state that decides whether the
        // registration carries an auth token.
        presenter?.registerToken(checkIfLoggedIn(), this)
    }

    private fun initArguments() {
        from = intent.getStringExtra("from") ?: ""
    }

    private fun initNavView() {
        navController = findNavController(R.id.nav_host_fragment)
        Navigation.setViewNavController(binding.navView, navController)
        binding.navView.setupWithNavController(navController ?: findNavController(R.id.nav_host_fragment))

        // This replaces the listener installed by setupWithNavController, so every tap goes
        // through the pop-and-navigate helpers below.
        binding.navView.setOnItemSelectedListener { item ->
            when (item.itemId) {
                R.id.navigation_discover -> {
                    setDiscoverFragment(navController ?: findNavController(R.id.nav_host_fragment))
                }
                R.id.navigation_library -> {
                    setMyLibraryFragment(navController ?: findNavController(R.id.nav_host_fragment))
                }
                R.id.navigation_today -> {
                    setTodayFragment(navController ?: findNavController(R.id.nav_host_fragment))
                }
            }
            // Returning false keeps the tap itself from marking the item checked, so the highlight
            // follows the destination and the explicit checks in handleTabFromIntent.
            return@setOnItemSelectedListener false
        }

        // Use the intent's "from" value to select the right tab.
        handleTabFromIntent(from)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent makes later getIntent calls return this intent rather than the one that
        // created the activity.
        setIntent(intent)
        from = intent.getStringExtra("from") ?: ""
        handleTabFromIntent(from)
    }

    /**
     * Only "discover" and "library" are handled; any other value leaves the current destination,
     * or the graph's start destination at creation, in place. The library item is checked only
     * when logged in, because otherwise setMyLibraryFragment opens the login screen instead.
     */
    private fun handleTabFromIntent(tab: String) {
        val navController = this.navController ?: findNavController(R.id.nav_host_fragment)
        when (tab) {
            "discover" -> {
                setDiscoverFragment(navController)
                binding.navView.selectedItemId = R.id.navigation_discover
            }
            "library" -> {
                setMyLibraryFragment(navController)
                if (checkIfLoggedIn()) binding.navView.menu.findItem(R.id.navigation_library).isChecked = true
            }
        }
    }

    /**
     * Popping before navigating makes each switch replace the top destination instead of stacking
     * on it, so back does not step through previously visited tabs.
     */
    private fun setTodayFragment(navController: NavController) {
        navController.popBackStack()
        navController.navigate(R.id.navigation_today)
    }

    fun setForYou(topics: Topics) {
        // The topic is stored before navigating so it is already set when the for-you destination
        // is shown.
        forYouTopic = topics
        navController?.popBackStack()
        navController?.navigate(R.id.navigation_foryou)
    }

    fun setToday() {
        navController?.popBackStack()
        navController?.navigate(R.id.navigation_today)
    }

    private fun setDiscoverFragment(navController: NavController) {
        navController.popBackStack()
        navController.navigate(R.id.navigation_discover)
    }

    private fun setMyLibraryFragment(navController: NavController) {
        if(checkIfLoggedIn()) {
            navController.popBackStack()
            navController.navigate(R.id.navigation_library)
        } else {
            Router.navigateActivity(this, false, LoginActivity::class)
        }
    }

    private fun checkIfLoggedIn(): Boolean {
        return PreferenceUtils.isLoggedIn(this)
    }
}
