/*
 * Shows a non-cancelable alert dialog that celebrates a badge reward, filling its texts from the
 * first entry of the response's badgeReward list, the next badge label and the stored user data.
 * The badge picture is chosen by the badge's type: custom_image loads a remote URL with Glide
 * behind a shimmer, light and dark draw a bundled shape tinted with the badge color, and anything
 * else shows a placeholder. Shadow drawables depend on the category or shape and on whether the
 * system is in night mode. Confetti starts once the view is wired, and the close button dismisses
 * the dialog before calling the listener.
 */
package com.sellatix.meditation.feature.shared.profile.badge

import android.app.AlertDialog
import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.facebook.shimmer.ShimmerFrameLayout
import com.sellatix.meditation.R
import com.sellatix.meditation.feature.shared.model.response.MessageResponse
import com.sellatix.meditation.feature.shared.profile.badge.badgemodel.UserBadge
import com.sellatix.meditation.utils.extensions.toJsonString
import com.sellatix.meditation.utils.util.GlobalUtils
import com.sellatix.meditation.utils.util.Logger
import com.sellatix.meditation.utils.util.PreferenceUtils

import java.util.Locale
import java.util.concurrent.TimeUnit

import nl.dionsegijn.konfetti.core.Party
import nl.dionsegijn.konfetti.core.Position
import nl.dionsegijn.konfetti.core.emitter.Emitter
import nl.dionsegijn.konfetti.core.models.Shape
import nl.dionsegijn.konfetti.xml.KonfettiView

object BadgeRewardDialog {

    /**
     * Called only from the close button, after the dialog has been dismissed, because
     * setCancelable(false) stops back presses and outside taps from closing it.
     */
    interface Listener { fun onDialogClosed() }

    fun show(context: Context, response: MessageResponse?, listener: Listener, fragment: Fragment? = null) {
        
        Logger.e("TAG_badge", response?.nextBadge.toJsonString())
        Logger.e("TAG_badge22", response?.badgeReward.toJsonString())

        val dv = LayoutInflater.from(context).inflate(R.layout.dialog_badge_reward, null)
        val dialog = AlertDialog.Builder(context).setView(dv).setCancelable(false).create()
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.show()
        // Sized after show() so the window size set here is the one used; the width is 85% of the
        // screen, e.g. a 1080 px wide display gives (1080 * 0.85).toInt() = 918 px, and the height
        // wraps content.
        dialog.window?.setLayout((context.resources.displayMetrics.widthPixels * 0.85).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)

        val imgReward = dv.findViewById<BlendColorImageView>(R.id.imgRewardDialoge)
        val imgShadow = dv.findViewById<ImageView>(R.id.imgShadowDialog)


        val imgProfile = dv.findViewById<ImageView>(R.id.imgProfileDialoge)
        val tvBadgeNumber = dv.findViewById<TextView>(R.id.tvBadgeNumberDialoge)
        val shimmer = dv.findViewById<ShimmerFrameLayout>(R.id.shimmerPopupDialoge)

        val tvTitle = dv.findViewById<TextView>(R.id.tvTitleDialoge)
        val tvSubtitle = dv.findViewById<TextView>(R.id.tvSubtitleDialoge)
        val tvGreatJob = dv.findViewById<TextView>(R.id.tvGreatJobDialoge)
        val tvAwardMessage = dv.findViewById<TextView>(R.id.tvAwardMessageDialoge)
        val tvAwardInfo = dv.findViewById<TextView>(R.id.tvAwardInfoDialoge)
        val tvNextUp = dv.findViewById<TextView>(R.id.tvNextUpDialoge)

        // Only the first reward is displayed; a null response or an empty list leaves badge null,
        // so the texts get null or fallback values and the image falls to the placeholder branch.
        val badge = response?.badgeReward?.firstOrNull()

        if (imgProfile != null) {
            GlobalUtils.setUserProfile(context, imgProfile)
        }

         val userData = PreferenceUtils.getUserData(context)
        tvTitle.text = "Congratulations ${userData?.first_name}!"
        tvGreatJob.text = badge?.congratulationMessage
        // The raw criteria string goes through formatCriteriaValue, e.g. "1500" parses to 1500.0,
        // which is at least 1000, so it shows as "1K".
        tvBadgeNumber.text = formatCriteriaValue(badge?.criteriaValue)

        tvAwardInfo.text = badge?.createdAt

        tvNextUp.text = "Next Up: " + (response?.nextBadge?.label ?: "Not Available")

        badge?.let {
            // criteriaNum is the raw string or 0 when absent; only the exact string "1" picks the
            // singular noun, so "01" or an absent value reads as plural.
            val criteriaNum = it.criteriaValue ?: 0
            tvAwardMessage.text = when (it.shape) {
                "oval" -> "You won the ${it.label} for completing $criteriaNum ${if (criteriaNum == "1") "session" else "sessions"}!"
                "square" -> "You won the ${it.label} for completing $criteriaNum ${if (criteriaNum == "1") "check-in" else "check-ins"}!"
                "hexagon" -> {
                    // The duration is the text before the first "-", e.g. "30-x" gives "30". split
                    // always returns at least one element, so "Monthly" is used only when the
                    // label is null and otherwise the label's first word is taken.
                    val duration = it.criteriaValue?.split("-")?.firstOrNull() ?: ""
                    val type = it.label?.split(" ")?.firstOrNull() ?: "Monthly"
                    "You won the $type $duration Challenge award!"
                }
                else -> "You won the ${it.label}!"
            }
        }

        badge?.let {
            // Shapes other than the three known ones show the badge label as the subtitle.
            tvSubtitle.text = when (it.shape) {
                "oval" -> "New Legacy Award"
                "square" -> "New Daily Check-In Award"
                "hexagon" -> "New Monthly Challenge Award"
                else -> it.label
            }
        }

        // A null badge makes the subject null and falls to the else branch, so the badge!! calls
        // below run only when badge is non-null.
        when (badge?.type?.lowercase()) {
            "custom_image" -> {
                loadCustomImage(
                    context,
                    badge!!.image,
                    badge.category?.lowercase(),
                    imgReward,
                    imgShadow,
                    shimmer
                )
            }

            "light", "dark" -> {
                loadStaticBadge(context, badge!!, imgReward,imgShadow, shimmer)
            }

            else -> {
                shimmer?.visibility = View.GONE
                imgReward.setImageResource(R.drawable.ic_placeholder)
            }
        }

        // -------------------- CLOSE --------------------
        dv.findViewById<ImageButton>(R.id.btnCloseDialoge).setOnClickListener {
            // The dialog is dismissed before the callback, so the listener runs with the dialog
            // already gone.
            dialog.dismiss()
            listener.onDialogClosed()
        }

        // -------------------- SHARE --------------------
        dv.findViewById<Button>(R.id.btnShareDialoge).setOnClickListener {
            // badge may be null here when the response held no reward.
            BadgeShareUtils.shareBadge(
                context,
                badge
            )
        }

        // -------------------- CONFETTI --------------------
        showConfetti(dv.findViewById(R.id.viewKonfettionBadgeDialoge), context)
    }

    // -------------------- HELPER METHODS --------------------

    private fun loadCustomImage(
        context: Context,
        url: String?,
        badgeCategory: String?,
        img: BlendColorImageView,
        imgShadow: ImageView,
        shimmer: ShimmerFrameLayout?
    ) {

        // Stays the placeholder unless the URL is non-empty, and it is applied to the shadow view
        // only after the image loads successfully.
        var shadowRes = R.drawable.ic_placeholder

        if (!url.isNullOrEmpty()) {
            shimmer?.visibility = View.VISIBLE
            shimmer?.startShimmer()
            // The badge stays invisible while loading so only the shimmer shows; both result
            // callbacks restore alpha to 1.
            img.alpha = 0f

            val isDark =
                (context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) ==
                        Configuration.UI_MODE_NIGHT_YES

            // The shadow is picked by category and night mode: monthly_challenge always uses the
            // hexa_light shadows and meditation_streak the oval_dark ones, whatever the badge's
            // own type.
            shadowRes = when (badgeCategory) {
                "daily_checkin" -> if (isDark) R.drawable.square_shadow_vector_dark_png
                else R.drawable.square_shadow_vector_light_png

                "monthly_challenge" -> if (isDark) R.drawable.hexa_light_shadow_d
                else R.drawable.hexa_light_shadow_l

                "meditation_streak" -> if (isDark) R.drawable.oval_dark_shadow_d
                else R.drawable.oval_dark_shadow_l

                else -> R.drawable.ic_placeholder
            }

            Glide.with(context)
                .load(url)
                .listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>,
                        isFirstResource: Boolean
                    ): Boolean {
                        shimmer?.stopShimmer()
                        shimmer?.visibility = View.GONE
                        img.alpha = 1f
                        img.setImageResource(R.drawable.ic_placeholder)
                        // Returning true tells Glide the failure is handled, so it does not apply
                        // its own error handling to the target and the placeholder set just above
                        // stays.
                        return true
                    }

                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: Target<Drawable>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        shimmer?.stopShimmer()
                        shimmer?.visibility = View.GONE
                        imgShadow.setImageResource(shadowRes)
                        img.alpha = 1f
                        // Returning false lets Glide go on and place the loaded drawable into img.
                        return false
                    }
                })
                .into(img)

        } else {
            // With no URL the shadow view is left untouched and the placeholder is shown at once.
            shimmer?.visibility = View.GONE
            img.setImageResource(R.drawable.ic_placeholder)
        }
    }


    /**
     * Draws a bundled badge shape for the light and dark types, with a shadow chosen from shape,
     * type and night mode, then sets the badge color on the image.
     */
    private fun loadStaticBadge(
        context: Context,
        badge: UserBadge,
        img: BlendColorImageView,
        imgShadow: ImageView,
        shimmer: ShimmerFrameLayout?
    ) {
        shimmer?.stopShimmer()
        shimmer?.visibility = View.GONE

        // Shape and type select the base drawable, e.g. shape "oval" with type "dark" gives
        // img_oval_shape_dark; any type other than "light" takes the dark variant.
        val basePlaceholder = when (badge.shape?.lowercase()) {
            "square" -> if (badge.type?.lowercase() == "light")
                R.drawable.img_square_shape_light else R.drawable.img_square_shape_dark
            "oval" -> if (badge.type?.lowercase() == "light")
                R.drawable.img_oval_shape_light else R.drawable.img_oval_shape_dark
            "hexagon" -> if (badge.type?.lowercase() == "light")
                R.drawable.img_hexa_shape_light else R.drawable.img_hexa_shape_dark
            else -> R.drawable.ic_placeholder
        }

        val isDark = (context.resources.configuration.uiMode and
                Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES

        val badgeType = badge.type?.lowercase()
        // Hexagon and oval shadows vary by both night mode and badge type, while square shadows
        // vary only by night mode.
        val shadowDrawable = when (badge.shape?.lowercase()) {
            "hexagon" -> if (isDark)
                if (badgeType == "light") R.drawable.hexa_light_shadow_d else R.drawable.hexa_dark_shadow_d
            else
                if (badgeType == "light") R.drawable.hexa_light_shadow_l else R.drawable.hexa_dark_shadow_l

            "oval" -> if (isDark)
                if (badgeType == "light") R.drawable.oval_light_shadow_d else R.drawable.oval_dark_shadow_d
            else
                if (badgeType == "light") R.drawable.oval_light_shadow_l else R.drawable.oval_dark_shadow_l

            "square" -> if (isDark)
                R.drawable.square_shadow_vector_dark_png
            else
                R.drawable.square_shadow_vector_light_png

            else -> R.drawable.ic_placeholder
        }

        if (img is BlendColorImageView) {
            img.setImageResource(basePlaceholder)
             imgShadow.setImageResource(shadowDrawable)
            // Color.parseColor throws IllegalArgumentException on strings it cannot read, so an
            // unreadable color and a null color both end up white.
            val colorInt = try { Color.parseColor(badge.color ?: "#FFFFFF") } catch (e: Exception) { Color.WHITE }
            img.overlayColor = colorInt
            img.invalidate()
        } else {
            img.setImageResource(basePlaceholder)
        }
    }


    private fun showConfetti(view: KonfettiView, context: Context) {
        // Emits 100 pieces per second for 5 seconds, about 500 squares and circles in total, from
        // the top center of the view (relative 0.5, 0.0); each piece lives up to 7 seconds and
        // fades out.
        view.start(
            Party(
                colors = listOf(
                    ContextCompat.getColor(context, R.color.pink),
                    ContextCompat.getColor(context, R.color.orange),
                    ContextCompat.getColor(context, R.color.maroon),
                    ContextCompat.getColor(context, R.color.blue1),
                    ContextCompat.getColor(context, R.color.green_variant)
                ),
                shapes = listOf(Shape.Square, Shape.Circle),
                timeToLive = 7000L,
                fadeOutEnabled = true,
                emitter = Emitter(5, TimeUnit.SECONDS).perSecond(100),
                position = Position.Relative(0.5, 0.0)
            )
        )
    }

    /**
     * Turns a criteria value into badge text: numbers go through formatNumber, values of the form
     * four digits, dash, two digits become month over short year, and anything else is returned
     * unchanged.
     */
    private fun formatCriteriaValue(value: String?): String {
        if (value.isNullOrBlank()) return ""

        // Any string Kotlin can parse as a Double, including negatives and decimals, returns here
        // and skips the year-month check.
        value.toDoubleOrNull()?.let { return formatNumber(it) }

        // matches needs the whole string to fit, so extra characters before or after make the
        // value fall through unchanged.
        if (value.matches(Regex("\\d{4}-\\d{2}"))) {
            return try {
                val parts = value.split("-")
                if (parts.size == 2) {
                    val year = parts[0].takeLast(2)
                    // A month of "04" becomes "4" through toInt. The year keeps only its last two
                    // digits and goes on the second line below the month.
                    val month = parts[1].toIntOrNull()?.toString() ?: parts[1]
                    "$month\n$year"
                } else value
            } catch (e: Exception) {
                value
            }
        }
        return value
    }

    private fun formatNumber(value: Double?): String {
        if (value == null) return ""
        return try {
            // Values of 1000 or more are divided and truncated, e.g. 1999 becomes 1.999 and then
            // "1K", and 2500 becomes "2K". Whole numbers below that drop the ".0" (12.0 gives
            // "12"), and fractions print as they are (12.5 gives "12.5").
            if (value >= 1000) "${(value / 1000).toInt()}K"
            else if (value % 1 == 0.0) "${value.toInt()}"
            else "$value"
        } catch (e: Exception) { "" }
    }
}
