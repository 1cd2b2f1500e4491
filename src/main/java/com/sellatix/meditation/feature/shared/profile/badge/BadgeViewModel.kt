/*
 * Loads badge data from BadgeRepository inside viewModelScope and exposes it to the UI through
 * read-only LiveData backed by private MutableLiveData. fetchBadges splits the full badge list
 * into three category lists. fetchUserBadges fills one per-category user list with earned badges
 * plus the upcoming one. Both calls set isLoading and clear errorMessage synchronously before
 * launching, so they must run on the main thread. On failure they publish the exception message
 * and empty their lists.
 */
package com.sellatix.meditation.feature.shared.profile.badge

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.sellatix.meditation.feature.shared.profile.badge.badgemodel.NextBadge
import com.sellatix.meditation.feature.shared.profile.badge.badgemodel.RecentBadge
import com.sellatix.meditation.feature.shared.profile.badge.badgemodel.UserBadge
import com.sellatix.meditation.feature.shared.profile.badge.badgemodel.WonBadgeCategory

import kotlinx.coroutines.launch

class BadgeViewModel(private val repository: BadgeRepository) : ViewModel() {

    private val _dailyCheckinBadges = MutableLiveData<List<RecentBadge>>()
    val dailyCheckinBadges: LiveData<List<RecentBadge>> get() = _dailyCheckinBadges

    private val _meditationStreakBadges = MutableLiveData<List<RecentBadge>>()
    val meditationStreakBadges: LiveData<List<RecentBadge>> get() = _meditationStreakBadges

    private val _monthlyChallengeBadges = MutableLiveData<List<RecentBadge>>()
    val monthlyChallengeBadges: LiveData<List<RecentBadge>> get() = _monthlyChallengeBadges
    private val _badgeCategory = MutableLiveData<List<WonBadgeCategory>>()
    val badgeCategory: LiveData<List<WonBadgeCategory>> get() = _badgeCategory


    private val _userBadges = MutableLiveData<List<UserBadge>>()
    val userBadges: LiveData<List<UserBadge>> get() = _userBadges


    private val _dailyCheckinBadgesUser = MutableLiveData<List<UserBadge>>()
    val dailyCheckinBadgesUser: LiveData<List<UserBadge>> get() = _dailyCheckinBadgesUser

    private val _meditationStreakBadgesUser = MutableLiveData<List<UserBadge>>()
    val meditationStreakBadgesUser: LiveData<List<UserBadge>> get() = _meditationStreakBadgesUser

    private val _monthlyChallengeBadgesUser = MutableLiveData<List<UserBadge>>()
    val monthlyChallengeBadgesUser: LiveData<List<UserBadge>> get() = _monthlyChallengeBadgesUser


    private  val _nextBadgeLegacy = MutableLiveData<List<NextBadge>>()
    val nextBadgeLegacy: LiveData<List<NextBadge>> get() = _nextBadgeLegacy

    private val _nextBadgeMonthly = MutableLiveData<List<NextBadge>>()
    val nextBadgeMonthly: LiveData<List<NextBadge>> get() = _nextBadgeMonthly

    private val _nextBadgeDaily = MutableLiveData<List<NextBadge>>()
    val nextBadgeDaily: LiveData<List<NextBadge>> get() = _nextBadgeDaily


    private val _isLoading = MutableLiveData<Boolean>()
    val isLoading: LiveData<Boolean> get() = _isLoading

    private val _errorMessage = MutableLiveData<String?>()
    val errorMessage: LiveData<String?> get() = _errorMessage

    /**
     * Each call launches a new coroutine, and earlier ones are not cancelled, so when calls
     * overlap the one that finishes last writes the lists.
     */
    fun fetchBadges(context: Context) {
        _isLoading.value = true
        _errorMessage.value = null

        viewModelScope.launch {
            val result = repository.getBadges(context)
            // Loading is switched off before the result is examined, so observers see isLoading
            // false before the lists or the error change.
            _isLoading.value = false

            if (result.isSuccess) {
                // A successful Result that holds null counts as no badges and produces three empty
                // lists.
                val badges = result.getOrNull() ?: emptyList()

                // Badges are routed by their category key string, and a badge whose key matches
                // none of the three is dropped. For example, keys daily_checkin, daily_checkin and
                // other give two daily badges and empty streak and monthly lists.
                _dailyCheckinBadges.value = badges.filter { it.badgeCategory.key == "daily_checkin" }
                _meditationStreakBadges.value = badges.filter { it.badgeCategory.key == "meditation_streak" }
                _monthlyChallengeBadges.value = badges.filter { it.badgeCategory.key == "monthly_challenge" }

            }

            // This runs only when the Result failed. All three lists are reset to empty, so badges
            // from an earlier call are not shown next to the error.
            result.exceptionOrNull()?.let {
                _errorMessage.value = it.localizedMessage
                _dailyCheckinBadges.value = emptyList()
                _meditationStreakBadges.value = emptyList()
                _monthlyChallengeBadges.value = emptyList()
            }
        }
    }



    /**
     * categoryId both selects the repository query and picks which user LiveData receives the
     * result. An id other than the three known keys is fetched, but nothing is published.
     */
    fun fetchUserBadges(context: Context, categoryId: String) {
        _isLoading.value = true
        _errorMessage.value = null

        viewModelScope.launch {
            val result = repository.getUserBadges(context,categoryId)
            _isLoading.value = false

            if (result.isSuccess) {
                val badgeResponse = result.getOrNull()

                // Combine user and next badges
                val allBadges = mutableListOf<UserBadge>()

                // Add userBadges directly
                badgeResponse?.data?.userBadges?.let { allBadges.addAll(it) }

                // Map nextBadge to UserBadge and add it
                val nextBadge = badgeResponse?.data?.nextBadge
                // The next badge is converted into a UserBadge with nextBadget set and appended
                // last. With three earned badges the list holds four, and the final entry is the
                // upcoming one. Both id and badgeId take the next badge's id.
                nextBadge?.let {
                    val mappedNextBadge = UserBadge(
                        id = it.id,
                        badgeId = it.id,
                        createdAt = it.createdAt,
                        updatedAt = it.updatedAt,
                        category = it.category,
                        color = it.color,
                        label = it.label,
                        criteriaValue = it.criteriaValue,
                        shape = it.shape,
                        status = it.status,
                        congratulationMessage = it.congratulationMessage,
                        position = it.position,
                        type = it.type,
                        image = it.image,
                        nextBadget = true // Setting `nextBadget` as true
                    )
                    allBadges.add(mappedNextBadge)
                }

                // Update relevant LiveData based on categoryId


                when (categoryId) {
                    "monthly_challenge" ->  {
                        _monthlyChallengeBadgesUser.value = allBadges
                    }
                    "daily_checkin" -> {
                        _dailyCheckinBadgesUser.value = allBadges
                    }
                    "meditation_streak" -> {
                        _meditationStreakBadgesUser.value = allBadges
                    }

                }

            }



            // On failure all three user lists are cleared, not only the one for categoryId.
            result.exceptionOrNull()?.let {
                _errorMessage.value = it.localizedMessage
                _dailyCheckinBadgesUser.value = emptyList()
                _meditationStreakBadgesUser.value = emptyList()
                _monthlyChallengeBadgesUser.value = emptyList()
            }
        }
    }

}
