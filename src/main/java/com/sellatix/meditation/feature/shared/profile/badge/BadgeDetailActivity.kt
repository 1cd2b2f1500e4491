/*
 * Shows a user's badges for the category named in the "sectionCategory" intent extra, or for all
 * three categories when that extra is missing or unrecognized. onCreate builds the view model from
 * a repository over the shared API service, sets the title and description, starts the fetch, then
 * subscribes to the view model's LiveData. Each badge emission either replaces the list adapter or
 * hides the list and shows a toast. A loading flag shows or dismisses a progress dialog that is
 * created lazily.
 */
package com.sellatix.meditation.feature.shared.profile.badge

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.sellatix.meditation.R
import com.sellatix.meditation.databinding.ActivityBadgeDetailBinding
import com.sellatix.meditation.feature.shared.helper.ProgressDialogHelper
import com.sellatix.meditation.feature.shared.profile.badge.badgeadapter.BadgeDetailAdapter
import com.sellatix.meditation.feature.shared.profile.badge.badgemodel.UserBadge
import com.sellatix.meditation.network.RetrofitHelper
import com.sellatix.meditation.utils.extensions.applyEdgeToEdgePadding

class BadgeDetailActivity : AppCompatActivity() {

    private lateinit var binding: ActivityBadgeDetailBinding
    private lateinit var badgeViewModel: BadgeViewModel
    private var progressDialogHelper: ProgressDialogHelper? = null
    private var sectionCategory: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivityBadgeDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        
        // Apply window insets as padding on the root view
        binding.root.applyEdgeToEdgePadding()

        // A missing extra becomes "", which selects the "all badges" branches in setupTitle and
        // observeUserBadgesForCategory.
        sectionCategory = intent.getStringExtra("sectionCategory").orEmpty()

        val repository = BadgeRepository(RetrofitHelper.apiService)
        val factory = BadgeViewModelFactory(repository)
        // The provider keeps the same view model when the activity is recreated, but onCreate runs
        // again, so the next line fetches again on every recreation.
        badgeViewModel = ViewModelProvider(this, factory).get(BadgeViewModel::class.java)

        setupTitle(sectionCategory)
        setupBackButton()
        badgeViewModel.fetchUserBadges(this, sectionCategory)
        observeUserBadgesForCategory(sectionCategory)
    }

    private fun setupTitle(category: String) {
        binding.badgePageTitle.text = when (category) {
            "meditation_streak" -> getString(R.string.legacy_builder)
            "daily_checkin" -> getString(R.string.daily_check_in)
            "monthly_challenge" -> getString(R.string.monthly_challenge)
            else -> getString(R.string.all_badges)
        }
        // Unlike the title, an unknown or empty category falls back to the legacy builder
        // description here, the same text that "meditation_streak" uses.
        binding.badgePageTitleDescription.text = when (category) {
            "daily_checkin" -> getString(R.string.daily_check_in_description)
            "monthly_challenge" -> getString(R.string.monthly_challanges_description)
            else -> getString(R.string.legacy_builder_description)
        }
    }

    private fun setupBackButton() {
        binding.appBarBackSection.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
    }

    /**
     * Observers are tied to this activity's lifecycle, so each one first receives the LiveData's
     * current value, if any, once the activity is started.
     */
    private fun observeUserBadgesForCategory(category: String) {
        badgeViewModel.isLoading.observe(this) { loading ->
            if (loading) showLoading() else hideLoading()
        }

        when (category) {
            "meditation_streak" -> {
                badgeViewModel.meditationStreakBadgesUser.observe(this) { applyUserBadges(it) }
            }
            "daily_checkin" -> {
                badgeViewModel.dailyCheckinBadgesUser.observe(this) { applyUserBadges(it) }
            }
            "monthly_challenge" -> {
                badgeViewModel.monthlyChallengeBadgesUser.observe(this) { applyUserBadges(it) }
            }
            else -> {
                // In this branch each emission redraws the list from the latest values of all
                // three categories, so the list hides only when all of them are empty.
                badgeViewModel.dailyCheckinBadgesUser.observe(this) { applyAllUserBadges() }
                badgeViewModel.meditationStreakBadgesUser.observe(this) { applyAllUserBadges() }
                badgeViewModel.monthlyChallengeBadgesUser.observe(this) { applyAllUserBadges() }
            }
        }

        badgeViewModel.errorMessage.observe(this) { msg ->
            msg?.let { Log.e("BadgeDetailActivity", it) }
        }
    }

    private fun applyAllUserBadges() {
        // An unset category is treated as empty. For example, if daily has 2 badges, streak is not
        // yet set and monthly has 3, the list shows 5 badges in the order daily, streak, monthly.
        applyUserBadges(
            badgeViewModel.dailyCheckinBadgesUser.value.orEmpty() +
                badgeViewModel.meditationStreakBadgesUser.value.orEmpty() +
                badgeViewModel.monthlyChallengeBadgesUser.value.orEmpty()
        )
    }

    private fun applyUserBadges(userBadges: List<UserBadge>?) {
        val items = userBadges.orEmpty()
        // In the all-categories mode, each of the three observers can reach this branch, so the
        // toast may appear several times while the lists are still empty.
        if (items.isEmpty()) {
            binding.badgeDetailRecyclerView.visibility = View.GONE
            Toast.makeText(this, "No badges found", Toast.LENGTH_SHORT).show()
        } else {
            binding.badgeDetailRecyclerView.visibility = View.VISIBLE
            // A new adapter is built for every emission, so the list is fully redrawn each time.
            binding.badgeDetailRecyclerView.adapter = BadgeDetailAdapter(items)
        }
    }

    /**
     * The helper is created on the first show and reused after that.
     */
    private fun showLoading() {
        (progressDialogHelper ?: ProgressDialogHelper(this).also { progressDialogHelper = it })
            .show("Loading")
    }

    private fun hideLoading() {
        // If no loading state was ever shown, the helper is still null, so a false flag does
        // nothing.
        progressDialogHelper?.dismiss()
    }
}
