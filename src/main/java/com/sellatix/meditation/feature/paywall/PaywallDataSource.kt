/*
 * Supplies the paywall's hard-coded content: three user reviews and six feature lines. Each
 * feature line ties a drawable to a string resource. listOf runs on every call, so each call
 * returns a new read-only list and no state is shared between callers. Changing the content means
 * editing these literals and, for features, adding the matching resources.
 */
package com.sellatix.meditation.feature.paywall

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.sellatix.meditation.R
import com.sellatix.meditation.feature.shared.model.response.userReview.UserReview

/**
 * A paywall feature line: its icon and its text.
 */
data class FeatureItem(@DrawableRes val icon: Int, @StringRes val description: Int)

/**
 * The fixed content of the paywall: user reviews and the feature list.
 */
class PaywallDataSource {

    /**
     * The three strings are positional constructor arguments, so their order has to match
     * UserReview's parameters.
     */
    fun userReviewList(): List<UserReview> = listOf(
        UserReview("Calmer every day", "Ten minutes in the morning and my whole day feels different.", "Maya R."),
        UserReview("Finally sleeping", "The sleep sessions helped me fall asleep without my phone in my hand.", "Daniel K."),
        UserReview("Great teachers", "So many teachers and styles, there is always something that fits my mood.", "Priya S."),
    )

    /**
     * Each slideN icon is paired with the desN description of the same number. Adding a line
     * therefore needs both a new drawable and a new string.
     */
    fun featureItemList(): List<FeatureItem> = listOf(
        FeatureItem(R.drawable.slide1, R.string.des1),
        FeatureItem(R.drawable.slide2, R.string.des2),
        FeatureItem(R.drawable.slide3, R.string.des3),
        FeatureItem(R.drawable.slide4, R.string.des4),
        FeatureItem(R.drawable.slide5, R.string.des5),
        FeatureItem(R.drawable.slide6, R.string.des6),
    )
}
