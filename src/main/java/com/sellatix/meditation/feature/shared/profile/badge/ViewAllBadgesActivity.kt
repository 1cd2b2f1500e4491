/*
 * Shows the user's badges in three category cards (daily check-in, monthly challenge, meditation
 * streak), each displaying only the first badge of its list. onCreate builds a BadgeViewModel over
 * a repository that wraps the Retrofit API service, registers LiveData observers and then calls
 * fetchBadges. Each list observer fills or hides its card, then reruns the card arrangement and
 * the empty-state check from all three current values, so the screen always matches the latest
 * combination. A loading flag drives a progress dialog, and tapping a card opens
 * BadgeDetailActivity with a category key.
 */
package com.sellatix.meditation.feature.shared.profile.badge

import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat
import androidx.lifecycle.ViewModelProvider

import com.sellatix.meditation.databinding.ActivityViewAllBadgesBinding
import com.sellatix.meditation.feature.shared.helper.ProgressDialogHelper
import com.sellatix.meditation.feature.shared.profile.badge.badgeadapter.BadgeAdapter
import com.sellatix.meditation.feature.shared.profile.badge.badgemodel.RecentBadge
import com.sellatix.meditation.network.RetrofitHelper
import com.sellatix.meditation.utils.extensions.applyEdgeToEdgePadding

class ViewAllBadgesActivity : AppCompatActivity() {

    private lateinit var binding: ActivityViewAllBadgesBinding
    private lateinit var badgeViewModel: BadgeViewModel
    /**
     * Created on the first showLoading call and reused after that, so only one dialog helper
     * exists per activity.
     */
    private var progressDialogHelper: ProgressDialogHelper? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityViewAllBadgesBinding.inflate(layoutInflater)
        setContentView(binding.root)

        enableEdgeToEdge()
        binding.root.applyEdgeToEdgePadding()
        // Passing true makes the decor view fit content inside the system bars, on top of the
        // padding applied just above.
        WindowCompat.setDecorFitsSystemWindows(window, true)

        // Masking with UI_MODE_NIGHT_MASK keeps only the night bits of uiMode, so the comparison
        // below ignores the other mode flags.
        val musicMode = resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
        val isDarkMode = musicMode == Configuration.UI_MODE_NIGHT_YES
        window.statusBarColor = if (isDarkMode) Color.BLACK else Color.WHITE

        val repository = BadgeRepository(RetrofitHelper.apiService)
        val factory = BadgeViewModelFactory(repository)
        // ViewModelProvider keeps the existing BadgeViewModel across configuration changes; the
        // factory and repository are only used when no stored instance exists yet.
        badgeViewModel = ViewModelProvider(this, factory)[BadgeViewModel::class.java]

        // The list stays hidden until the loading observer or checkAllEmpty makes it visible.
        binding.badgeScrollLayout.visibility = View.GONE

        setupObservers()
        setupClicks()
        // Observers are registered first, so the loading flag and the lists produced by this fetch
        // all reach the UI.
        badgeViewModel.fetchBadges(this)
        setupClicksForBadgeDetail()
    }

    private fun setupClicksForBadgeDetail() {
        binding.linearDailyCheckIn.setOnClickListener {
            // Each key goes into the "sectionCategory" extra. The legacy builder card maps to
            // "meditation_streak" because that card shows the meditation streak list.
            navigateToBadgeDetail("daily_checkin")
        }

        binding.linearMonthlyChallenge.setOnClickListener {
            navigateToBadgeDetail("monthly_challenge")
        }

        binding.legacyBuilderLinear.setOnClickListener {
            navigateToBadgeDetail("meditation_streak")
        }
    }

    private fun navigateToBadgeDetail(categoryKey: String) {
        val intent = Intent(this, BadgeDetailActivity::class.java)
        intent.putExtra("sectionCategory", categoryKey)
        startActivity(intent)
    }

    private fun setupClicks() {
        binding.imvBack.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
    }

    private fun checkAllEmpty() {
        // A list that is still null (not yet emitted) counts as empty, the same as an empty list.
        val dailyEmpty = badgeViewModel.dailyCheckinBadges.value.isNullOrEmpty()
        val meditationEmpty = badgeViewModel.meditationStreakBadges.value.isNullOrEmpty()
        val monthlyEmpty = badgeViewModel.monthlyChallengeBadges.value.isNullOrEmpty()

        // Example: daily has two badges and the other two are null, so allEmpty is false and the
        // scroll layout is shown while the no-badges layout is hidden.
        val allEmpty = dailyEmpty && meditationEmpty && monthlyEmpty

        binding.layoutNoBadges.visibility = if (allEmpty) View.VISIBLE else View.GONE
        binding.badgeScrollLayout.visibility = if (allEmpty) View.GONE else View.VISIBLE
    }

    private fun setupObservers() {

        // When loading ends, the scroll layout is shown whatever the lists hold. checkAllEmpty,
        // which the list observers run, hides it again and shows the no-badges view when all three
        // lists are empty.
        badgeViewModel.isLoading.observe(this) { isLoading ->
            if (isLoading) {
                showLoading()
                binding.badgeScrollLayout.visibility = View.GONE
            } else {
                hideLoading()
                binding.badgeScrollLayout.visibility = View.VISIBLE
            }
        }

        badgeViewModel.dailyCheckinBadges.observe(this) {
            if (!it.isNullOrEmpty()) {
                binding.dailyCheckInCard.visibility = View.VISIBLE
                // Only element 0 is shown. Its label and createdAt string are copied to the card
                // as they are.
                populateBadge(binding.imgDailyCheckIn, binding.imageTintLayerDailyCheckIn, binding.txvDailyCheckInBadgeNumber, it[0])
                binding.txvDailyCheckInTitle.text = it[0].label
                binding.txvDailyCheckInEarnDate.text = it[0].createdAt
            } else {
            binding.dailyCheckInCard.visibility = View.GONE
        }
            // The visibility set just above is recomputed from the view model values inside
            // badgeCardLayoutManager, which then arranges the cards.
            badgeCardLayoutManager()
            checkAllEmpty()
        }

        badgeViewModel.meditationStreakBadges.observe(this) {
            if (!it.isNullOrEmpty()) {
                binding.legacyBuilderCard.visibility = View.VISIBLE
                populateBadge(binding.imgLegacyBuilder, binding.imageTintLayerLegacyBuilder, binding.txvLegacyBuilterImgText, it[0])
                binding.txvLegacyBuilderTitle.text = it[0].label
                binding.txvLegacyBuilderEarnDate.text = it[0].createdAt
            } else {
            binding.legacyBuilderCard.visibility = View.GONE
        }
            badgeCardLayoutManager()
            checkAllEmpty()
        }

        badgeViewModel.monthlyChallengeBadges.observe(this) {
            if (!it.isNullOrEmpty()) {
                binding.monthlyChallengesCard.visibility = View.VISIBLE
                populateBadge(binding.imgMonthlyChallenges, binding.imageTintLayerMonthlyChallange, binding.txvMonthlyChallengesBadgeNumber, it[0])
                binding.txvMonthlyChallengesTitle.text = it[0].label
                binding.txvMonthlyChallengesEarnDate.text = it[0].createdAt
            } else {
            binding.monthlyChallengesCard.visibility = View.GONE
        }
            badgeCardLayoutManager()
            checkAllEmpty()
        }

        // Errors are only logged, and null messages are skipped; the UI does not change on error.
        badgeViewModel.errorMessage.observe(this) { message ->
            message?.let {
                Log.e("ViewAllBadgesActivity", message)
            }
        }
    }

    private fun populateBadge(
        img: BlendColorImageView,
        imageShadow: ImageView,
        numberTv: TextView,
        badge: RecentBadge
    ) {
        // Reuses BadgeAdapter's styling routine, so these cards are styled by the same code as
        // that adapter's badges.
        BadgeAdapter.applyBadgeStyle(img, imageShadow, numberTv, badge)
    }

    private fun showLoading() {
        if (progressDialogHelper == null) {
            progressDialogHelper = ProgressDialogHelper(this)
        }
        // Shows the dialog with the fixed text "Loading" each time the flag becomes true.
        progressDialogHelper?.show("Loading")
    }

    private fun hideLoading() {
        progressDialogHelper?.dismiss()
    }

    // Arranges the badge cards side by side or stacked, depending on which categories have badges
    private fun badgeCardLayoutManager() {
        val layoutLegacy = binding.legacyBuilderCard
        val layoutDaily = binding.dailyCheckInCard
        val layoutMonthly = binding.monthlyChallengesCard

        val container = binding.cardsContainer
        // If either card's params are not LinearLayout.LayoutParams, the method returns before
        // changing any visibility or size.
        val paramsDaily = layoutDaily.layoutParams as? LinearLayout.LayoutParams ?: return
        val paramsMonthly = layoutMonthly.layoutParams as? LinearLayout.LayoutParams ?: return

        val isLegacyVisible = !badgeViewModel.meditationStreakBadges.value.isNullOrEmpty()
        val isDailyVisible = !badgeViewModel.dailyCheckinBadges.value.isNullOrEmpty()
        val isMonthlyVisible = !badgeViewModel.monthlyChallengeBadges.value.isNullOrEmpty()

        layoutLegacy.visibility = if (isLegacyVisible) View.VISIBLE else View.GONE
        layoutDaily.visibility = if (isDailyVisible) View.VISIBLE else View.GONE
        layoutMonthly.visibility = if (isMonthlyVisible) View.VISIBLE else View.GONE

        // Branches are checked in order and the first match wins. When daily and monthly are both
        // hidden, no branch matches and the previous arrangement stays.
        when {
            layoutLegacy.visibility == View.VISIBLE &&
                    layoutDaily.visibility == View.VISIBLE &&
                    layoutMonthly.visibility == View.VISIBLE -> {

                container.orientation = LinearLayout.HORIZONTAL
                // With width 0 and weight 1 on each card under a weightSum of 2, daily and monthly
                // each take half of the container width.
                container.weightSum = 2f
                paramsDaily.width = 0
                paramsDaily.weight = 1f
                paramsMonthly.width = 0
                paramsMonthly.weight = 1f
                // The line breaks wrap the titles to fit the half-width cards. The vertical
                // branches restore the one-line titles.
                binding.txvDailyCheckIn.text = "Daily\nCheck-In"
                binding.txvMonthlyChallanges.text = "Monthly\nChallenge"
                binding.txvShowAllDailyCheckIn.text = ""
                binding.txvShowAllMonthlyChallanges.text = ""
                paramsDaily.bottomMargin = 0
                paramsMonthly.bottomMargin = 0
                val layoutParamsFrameLegacyBuilder =binding.frameLegacyBuilder.layoutParams
                // Converts 190 dp to pixels with rounding. At density 2.75 this is 190 × 2.75 +
                // 0.5 = 523.0, giving 523 px.
                val sizePx = (190 * binding.root.context.resources.displayMetrics.density + 0.5f).toInt()
                layoutParamsFrameLegacyBuilder.height = sizePx
                layoutParamsFrameLegacyBuilder.width = sizePx
                binding.frameLegacyBuilder.layoutParams = layoutParamsFrameLegacyBuilder
                layoutDaily.layoutParams = paramsDaily
                layoutMonthly.layoutParams = paramsMonthly
            }

            // Only reached when legacy is hidden, because the case with all three visible is
            // matched first.
            layoutLegacy.visibility == View.GONE && layoutDaily.visibility == View.VISIBLE &&
                    layoutMonthly.visibility == View.VISIBLE -> {

                container.orientation = LinearLayout.VERTICAL
                paramsDaily.width = ViewGroup.LayoutParams.MATCH_PARENT
                paramsDaily.weight = 0f
                paramsMonthly.width = ViewGroup.LayoutParams.MATCH_PARENT
                paramsMonthly.weight = 0f

                // These margins are raw pixel values. The bottom margin below is converted from
                // dp.
                paramsDaily.marginStart = 16
                paramsDaily.marginEnd = 16
                paramsMonthly.marginStart = 16
                paramsMonthly.marginEnd = 16

                // At density 3, 8 × 3 + 0.5 = 24.5, which truncates to 24 px, so the stacked cards
                // are separated by 8 dp.
                val marginPx = (8 * layoutDaily.context.resources.displayMetrics.density + 0.5f).toInt()
                paramsDaily.bottomMargin = marginPx
                // The monthly card is last in the stack, so it gets no bottom margin.
                paramsMonthly.bottomMargin = 0

                binding.txvDailyCheckIn.text = "Daily Check-In"
                binding.txvMonthlyChallanges.text = "Monthly Challenges"

                layoutDaily.layoutParams = paramsDaily
                layoutMonthly.layoutParams = paramsMonthly
            }

            // The legacy card may be visible or hidden here. Only the daily params are changed,
            // and the legacy frame shrinks to 140 dp.
            layoutDaily.visibility == View.VISIBLE && layoutMonthly.visibility == View.GONE -> {

                container.orientation = LinearLayout.VERTICAL
                paramsDaily.width = ViewGroup.LayoutParams.MATCH_PARENT
                paramsDaily.weight = 0f

                paramsDaily.marginStart = 16
                paramsDaily.marginEnd = 16

                binding.txvDailyCheckIn.text = "Daily Check-In"
                val layoutParamsFrameLegacyBuilder =binding.frameLegacyBuilder.layoutParams
                val sizePx = (140 * binding.root.context.resources.displayMetrics.density + 0.5f).toInt()
                layoutParamsFrameLegacyBuilder.height = sizePx
                layoutParamsFrameLegacyBuilder.width = sizePx
                binding.frameLegacyBuilder.layoutParams = layoutParamsFrameLegacyBuilder
                layoutDaily.layoutParams = paramsDaily
            }

            // Mirrors the daily-only case for the monthly card. Here the title uses the singular
            // "Monthly Challenge".
            layoutMonthly.visibility == View.VISIBLE && layoutDaily.visibility == View.GONE -> {

                container.orientation = LinearLayout.VERTICAL
                paramsMonthly.width = ViewGroup.LayoutParams.MATCH_PARENT
                paramsMonthly.weight = 0f

                paramsMonthly.marginStart = 16
                paramsMonthly.marginEnd = 16

                binding.txvMonthlyChallanges.text = "Monthly Challenge"
                val layoutParamsFrameLegacyBuilder =binding.frameLegacyBuilder.layoutParams
                val sizePx = (140 * binding.root.context.resources.displayMetrics.density + 0.5f).toInt()
                layoutParamsFrameLegacyBuilder.height = sizePx
                layoutParamsFrameLegacyBuilder.width = sizePx
                binding.frameLegacyBuilder.layoutParams = layoutParamsFrameLegacyBuilder
                layoutMonthly.layoutParams = paramsMonthly
            }
        }
    }
}
