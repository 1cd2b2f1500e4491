/*
 * Styles one badge cell by showing either a shape-and-shadow pair or an image loaded through
 * Glide, then writes a short criteria label into the given TextView. applyBadgeStyle first finds
 * the shimmer placeholder that matches the image view's id and resets it, then branches on the
 * badge type. Only the custom_image branch is asynchronous: it keeps the shimmer running and the
 * image transparent until the Glide listener reports success or failure. formatCriteriaValue and
 * formatNumber turn the raw criteria string into label text. The object keeps no state, and each
 * call touches only the views passed in and the shimmer views found from img's root view.
 */
package com.sellatix.meditation.feature.shared.profile.badge.badgeadapter

import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.sellatix.meditation.R
import com.sellatix.meditation.feature.shared.profile.badge.BlendColorImageView
import com.sellatix.meditation.feature.shared.profile.badge.badgemodel.RecentBadge
import java.util.Locale

object BadgeAdapter {

    fun applyBadgeStyle(
        img: BlendColorImageView,
        imgShadow: ImageView,
        numberTv: TextView,
        badge: RecentBadge
    ) {
        val context = img.context
        val resources = context.resources
        val config = resources.configuration
        // Night mode comes from the system uiMode, not from the badge; it only chooses the shadow
        // variant, never the shape.
        val isDark = (config.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
        numberTv.text = formatCriteriaValue(badge.criteriaValue)
        val shimmerLegacy = img.rootView.findViewById<com.facebook.shimmer.ShimmerFrameLayout>(R.id.shimmerLegacyBuilder)
        val shimmerDaily = img.rootView.findViewById<com.facebook.shimmer.ShimmerFrameLayout>(R.id.shimmerDailyCheckIn)
        val shimmerMonthly = img.rootView.findViewById<com.facebook.shimmer.ShimmerFrameLayout>(R.id.shimmerMonthlyChallanges)
        // Only the three known image ids get a shimmer; any other id gives null, so every later
        // shimmer call is skipped through the safe calls.
        val shimmer = when (img.id) {
            R.id.imgDailyCheckIn -> shimmerDaily
            R.id.imgLegacyBuilder -> shimmerLegacy
            R.id.imgMonthlyChallenges -> shimmerMonthly
            else -> null
        }
        // The view is reset before branching so that a view left by an earlier custom_image call
        // (alpha 0, shimmer running) does not keep that state.
        img.alpha = 1f
        shimmer?.stopShimmer()
        shimmer?.visibility = View.GONE  // Ensure shimmer is hidden by default
        // The type is compared in lowercase with Locale.ROOT, so "Light" and "LIGHT" both match;
        // any unknown type falls through to the placeholder branch.
        when (badge.type.lowercase(Locale.ROOT)) {
            "light", "dark" -> {
                shimmer?.stopShimmer()
                shimmer?.visibility = View.GONE
                // The shape and the light or dark type together pick the drawable; a null or
                // unknown shape gives ic_placeholder.
                val shapeDrawable = when (badge.shape?.lowercase(Locale.ROOT)) {
                    "square" -> if (badge.type.lowercase(Locale.ROOT) == "light") R.drawable.img_square_shape_light else R.drawable.img_square_shape_dark
                    "oval" -> if (badge.type.lowercase(Locale.ROOT) == "light") R.drawable.img_oval_shape_light else R.drawable.img_oval_shape_dark
                    "hexagon" -> if (badge.type.lowercase(Locale.ROOT) == "light") R.drawable.img_hexa_shape_light else R.drawable.img_hexa_shape_dark
                    else -> R.drawable.ic_placeholder
                }
                // The shadow depends on shape and night mode, and for oval and hexagon also on the
                // badge type; square ignores the type. For example, hexagon with type "dark" in
                // night mode gives hexa_dark_shadow_d.
                val shadowDrawable = when (badge.shape?.lowercase(Locale.ROOT)) {
                    "square" ->  if (isDark) R.drawable.square_shadow_vector_dark_png
                    else R.drawable.square_shadow_vector_light_png
                    "oval" -> if (isDark) {
                        if(badge.type.lowercase(Locale.ROOT) == "light")
                        R.drawable.oval_light_shadow_d else R.drawable.oval_dark_shadow_d
                    } else {
                        if (badge.type.lowercase(Locale.ROOT) == "light") {
                        R.drawable.oval_light_shadow_l
                    } else R.drawable.oval_dark_shadow_l
                    }
                    "hexagon" -> if (isDark) {
                        if(badge.type.lowercase(Locale.ROOT) == "light")
                            R.drawable.hexa_light_shadow_d else R.drawable.hexa_dark_shadow_d
                    } else {
                        if (badge.type.lowercase(Locale.ROOT) == "light") R.drawable.hexa_light_shadow_l else R.drawable.hexa_dark_shadow_l
                    }
                    else -> R.drawable.ic_placeholder
                }
                img.setImageResource(shapeDrawable)
                imgShadow.setImageResource(shadowDrawable)
                // Any color string that fails to parse falls back to white instead of throwing.
                val colorInt = try { Color.parseColor(badge.color) } catch (_: Exception) { Color.WHITE }
                img.overlayColor = colorInt
                // The view is invalidated so it redraws with the overlay color just assigned.
                img.invalidate()
                img.alpha = 1f
                numberTv.setTextColor(Color.WHITE)
            }
            "custom_image" -> {
                if (!badge.image.isNullOrBlank()) {
                    shimmer?.visibility = View.VISIBLE
                    shimmer?.startShimmer()
                    // The image stays invisible while Glide loads, so only the shimmer shows;
                    // either listener callback restores alpha.
                    img.alpha = 0f
                    // Here the shadow is keyed by the badge category rather than the shape. It is
                    // resolved before the request so that the listener can capture it.
                    val shadowDrawable = when (badge.badgeCategory.key.lowercase(Locale.ROOT)) {
                        "meditation_streak" -> if (isDark) R.drawable.oval_dark_shadow_d else R.drawable.oval_dark_shadow_l
                        "daily_checkin" -> if (isDark) R.drawable.square_shadow_vector_dark_png else R.drawable.square_shadow_vector_light_png
                        "monthly_challenge" -> if (isDark) R.drawable.hexa_light_shadow_d else R.drawable.hexa_light_shadow_l
                        else -> R.drawable.ic_placeholder
                    }
                    Glide.with(context)
                        .load(badge.image)
                        .listener(object : RequestListener<Drawable> {
                            // Returning true marks the failure as handled, so Glide does not apply
                            // the error drawable itself; the placeholder is set here instead,
                            // after the shimmer is hidden.
                            override fun onLoadFailed(
                                e: GlideException?,
                                model: Any?,
                                target: Target<Drawable>,
                                isFirstResource: Boolean
                            ): Boolean {
                                shimmer?.stopShimmer()
                                shimmer?.visibility = View.GONE
                                img.alpha = 1f
                                // Set placeholder image directly
                                img.setImageResource(R.drawable.ic_placeholder)
                                return true // We've handled the failure
                            }
                            
                            // Returning false lets Glide put the drawable into img. The alpha
                            // change is posted so that it runs after the current work on the
                            // view's message queue, and the shadow is set only when a load
                            // succeeds.
                            override fun onResourceReady(
                                resource: Drawable,
                                model: Any,
                                target: Target<Drawable>?,
                                dataSource: DataSource,
                                isFirstResource: Boolean
                            ): Boolean {
                                // Ensure image is set before showing it
                                img.post {
                                    img.alpha = 1f
                                }
                                imgShadow.setImageResource(shadowDrawable)
                                shimmer?.stopShimmer()
                                shimmer?.visibility = View.GONE
                                return false // Allow Glide to handle setting the resource
                            }
                        })
                        .error(R.drawable.ic_placeholder)
                        .into(img)
                    numberTv.setTextColor(Color.WHITE)
                } else {
                    // A null or blank image address skips loading and shows the placeholder with
                    // no shimmer.
                    shimmer?.stopShimmer()
                    shimmer?.visibility = View.GONE
                    img.alpha = 1f
                    img.setImageResource(R.drawable.ic_placeholder)
                    numberTv.setTextColor(Color.WHITE)
                }
            }
            else -> {
                shimmer?.stopShimmer()
                shimmer?.visibility = View.GONE
                img.setImageResource(R.drawable.ic_placeholder)
                img.alpha = 1f
                numberTv.setTextColor(Color.WHITE)
            }
        }
    }

    /**
     * Null or blank input gives "". Numeric text goes to formatNumber, so "1500" becomes "1K".
     * Text shaped like four digits, a dash and two digits becomes the month and a two-digit year
     * on two lines, so "2024-03" becomes "3\n24". Anything else is returned unchanged.
     */
    private fun formatCriteriaValue(criteriaValue: String?): String {
        if (!criteriaValue.isNullOrBlank()) {
            val numberValue = criteriaValue.toDoubleOrNull()
            return if (numberValue != null) {
                formatNumber(numberValue)
            } else {
                // matches needs the whole string to fit, so "2024-03-01" is returned as it is.
                if (criteriaValue.matches(Regex("\\d{4}-\\d{2}"))) {
                    try {
                        val parts = criteriaValue.split("-")
                        if (parts.size == 2) {
                            val year = parts[0].takeLast(2)
                            // toIntOrNull drops a leading zero, turning "03" into 3; the raw text
                            // is the fallback, although the regex already guarantees two digits.
                            val monthNum = parts[1].toIntOrNull() ?: parts[1]
                            "$monthNum\n$year"
                        } else {
                            criteriaValue
                        }
                    } catch (_: Exception) { criteriaValue }
                } else {
                    criteriaValue
                }
            }
        }
        return ""
    }

    /**
     * Values of 1000 or more are divided and truncated to whole thousands: 2500.7 gives "2K" and
     * 999999 gives "999K". Whole numbers below that lose ".0", so 42.0 gives "42", while fractions
     * keep Double's own text, so 2.5 stays "2.5".
     */
    private fun formatNumber(value: Double?): String {
        if (value == null) return ""
        return try {
            when {
                value >= 1000 -> "${(value / 1000).toInt()}K"
                value % 1 == 0.0 -> value.toInt().toString()
                else -> value.toString()
            }
        } catch (_: Exception) { "" }
    }
}
