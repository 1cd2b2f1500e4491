/*
 * Builds a shareable picture of a user's badge and opens the system share sheet with it.
 * shareBadge inflates a share template without attaching it to any screen and fills in text and a
 * caption chosen by the badge's shape. It then either downloads the badge image with Glide or
 * picks bundled shape drawables through loadStaticBadge. Both paths end in renderAndShare, which
 * draws the view into a bitmap, saves it as a PNG in the cache and starts a chooser. For
 * downloaded images the share happens in a Glide callback, after shareBadge has already returned.
 */
package com.sellatix.meditation.feature.shared.profile.badge

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.FileProvider

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.facebook.shimmer.ShimmerFrameLayout
import com.sellatix.meditation.R
import com.sellatix.meditation.feature.shared.profile.badge.badgemodel.UserBadge

import java.io.File
import java.io.FileOutputStream

object BadgeShareUtils {
    /**
     * A null badge only shows a toast. The try below covers building the view; a failure inside
     * the Glide callback happens later, outside it, and is caught by renderAndShare instead.
     */
    fun shareBadge(context: Context, badge: UserBadge?) {
        if (badge == null) {
            Toast.makeText(context, "Badge not available", Toast.LENGTH_SHORT).show()
            return
        }

        try {
            // The view is inflated with no parent and never attached, so nothing lays it out;
            // renderAndShare has to measure and lay it out itself.
            val shareView = LayoutInflater.from(context).inflate(R.layout.share_badge_template, null) as RelativeLayout
            val imgBadgeShare = shareView.findViewById<ImageView>(R.id.imgBadgeShare)
            val badgeNumber = shareView.findViewById<TextView>(R.id.tvBadgeNumberShare)
            val shareText = shareView.findViewById<TextView>(R.id.tvShareText)
            val imgAppLogoShare = shareView.findViewById<ImageView>(R.id.imgAppLogoShare)
            val confettiBackground = shareView.findViewById<ImageView>(R.id.confettiBackground)
            val imgShadowShare = shareView.findViewById<ImageView>(R.id.imgShadowShare)

            confettiBackground.setImageResource(R.drawable.multicolor_confetti_burst_background)

            badgeNumber.text = formatCriteriaValue(badge.criteriaValue)
            // For "2024-05" this yields "2024"; a value with no dash is taken whole, and null
            // gives "".
            val monthNumber = badge.criteriaValue?.split("-")?.firstOrNull() ?: ""
            // The first word of the label, so "May Challenge" gives "May"; a null label gives
            // "Monthly".
            val monthName = badge.label?.split(" ")?.firstOrNull() ?: "Monthly"

            val dailyCheckInText = "I won the\n ${badge.label ?: "Badge"} \non the Unplug App!"
            val badgeAchievementText = "I won the\n ${badge.label ?: "Badge"} \non the Unplug App!"
            val monthlyChallengeText = "I won the $monthName\n $monthNumber Challenge on\n the Unplug App!"

            val dailyCheckInCaption = "I earned the ${badge.label ?: ""} for completing \n ${badge.criteriaValue ?: ""} check-ins on the Unplug App! #unplugapp"
            val badgeAchievementCaption = "I earned the ${badge.label ?: ""} for completing \n ${badge.criteriaValue ?: ""} sessions on the Unplug App! #unplugapp"
            val monthlyChallengeCaption =
                "I earned this award for completing the $monthName $monthNumber Challenge on the Unplug App! #unplugapp"
             // Shapes are compared in lowercase, so "Hexagon" matches. "hexagon" picks the monthly
             // text, "square" the check-in text, and any other shape, including null, the
             // achievement text.
             shareText.text = when (badge.shape?.lowercase()) {
                "hexagon" -> monthlyChallengeText
                "square" -> dailyCheckInText
                 else -> badgeAchievementText
             }

             val caption = when (badge.shape?.lowercase()) {
                 "hexagon" -> monthlyChallengeCaption
                 "square" -> dailyCheckInCaption
                 else -> badgeAchievementCaption
             }
            imgAppLogoShare.setImageResource(R.drawable.unplugnew)

            val badgeType = badge.type?.lowercase().orEmpty()
            val badgeCategory = badge.category?.lowercase().orEmpty()

            // The remote path needs both the custom_image type and a non-blank image. Its shadow
            // is chosen by category rather than shape, because the shape drawables are not used
            // here.
            if (badgeType == "custom_image" && !badge.image.isNullOrBlank()) {
                val placeholderResId = when (badgeCategory) {
                    "meditation_streak" -> R.drawable.oval_dark_shadow_l
                    "daily_checkin" -> R.drawable.square_shadow_vector_light_png
                    "monthly_challenge" -> R.drawable.hexa_light_shadow_l
                    else -> R.drawable.ic_placeholder
                }

                // A CustomTarget built without a size makes Glide deliver the bitmap at its
                // original size.
                Glide.with(context)
                    .asBitmap()
                    .load(badge.image)
                    .into(object : CustomTarget<Bitmap>() {
                        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                            imgBadgeShare.setImageBitmap(resource)
                            imgShadowShare.setImageResource(placeholderResId)
                            renderAndShare(context, shareView, caption)
                        }

                        override fun onLoadCleared(placeholder: Drawable?) {}

                        // On a failed download the shadow stays unset and the share still goes
                        // ahead, using the placeholder badge.
                        override fun onLoadFailed(errorDrawable: Drawable?) {
                            imgBadgeShare.setImageResource(R.drawable.ic_placeholder)
                            renderAndShare(context, shareView, caption)
                        }
                    })
            } else {
                // Passing null for the shimmer container makes the visibility step in
                // loadStaticBadge do nothing. This path renders at once, on the same call.
                loadStaticBadge(context, badge, imgBadgeShare, imgShadowShare, null)
                renderAndShare(context, shareView, caption)
            }

        } catch (e: Exception) {
            Toast.makeText(context, "Failed to share badge", Toast.LENGTH_SHORT).show()
        }
    }

    private fun renderAndShare(context: Context, view: View, caption: String) {
        try {
            // The width is fixed to the screen width, and the unspecified height lets the view
            // take the height of its content.
            view.measure(
                View.MeasureSpec.makeMeasureSpec(context.resources.displayMetrics.widthPixels, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            )
            // Without this layout pass the detached view keeps zero bounds and would draw nothing.
            view.layout(0, 0, view.measuredWidth, view.measuredHeight)

            val bitmap = Bitmap.createBitmap(view.measuredWidth, view.measuredHeight, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            // Painting white first gives the PNG an opaque background wherever the layout leaves
            // pixels transparent.
            canvas.drawColor(Color.WHITE)
            view.draw(canvas)

            val cachePath = File(context.cacheDir, "images")
            if (!cachePath.exists()) cachePath.mkdirs()
            // The millisecond timestamp gives each share a new file, so earlier images stay in
            // cache/images.
            val file = File(cachePath, "badge_${System.currentTimeMillis()}.png")
            FileOutputStream(file).use { out ->
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)
            }

            // getUriForFile throws if no provider with this authority covers the file's folder;
            // the catch below turns that into a toast.
            val uri = FileProvider.getUriForFile(context, "${context.packageName}.fileprovider", file)
            val intent = Intent(Intent.ACTION_SEND).apply {
                type = "image/png"
                putExtra(Intent.EXTRA_STREAM, uri)
                putExtra(Intent.EXTRA_TEXT, caption)
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }

            // Read access is granted to every app that can handle the intent, on top of the flag
            // set on the intent itself.
            context.packageManager.queryIntentActivities(intent, 0).forEach {
                context.grantUriPermission(it.activityInfo.packageName, uri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }

            context.startActivity(Intent.createChooser(intent, "Share your badge").apply {
                // NEW_TASK lets startActivity work when the context is not an Activity.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            })

        } catch (e: Exception) {
            Toast.makeText(context, "Share failed: ${e.message}", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Picks the badge and shadow drawables from the shape. Any type other than "light", including
     * custom_image, gets the dark variants.
     */
    private fun loadStaticBadge(
        context: Context,
        badge: UserBadge,
        shimmerImage: ImageView,
        oval: ImageView,
        shimmerContainer: ShimmerFrameLayout?
    ) {
        shimmerContainer?.visibility = View.GONE
        val shape = badge.shape?.lowercase()
        val type = badge.type?.lowercase().orEmpty()

        val shapeResId = when (shape) {
            "hexagon" -> if (type == "light") R.drawable.img_hexa_shape_light else R.drawable.img_hexa_shape_dark
            "oval" -> if (type == "light") R.drawable.img_oval_shape_light else R.drawable.img_oval_shape_dark
            "square" -> if (type == "light") R.drawable.img_square_shape_light else R.drawable.img_square_shape_dark
            else -> R.drawable.ic_placeholder
        }

        // Square badges use the same shadow for light and dark.
        val shadowResId = when (shape) {
            "hexagon" -> if (type == "light") R.drawable.hexa_light_shadow_l else R.drawable.hexa_dark_shadow_l
            "oval" -> if (type == "light") R.drawable.oval_light_shadow_l else R.drawable.oval_dark_shadow_l
            "square" -> R.drawable.square_shadow_vector_light_png
            else -> R.drawable.ic_placeholder
        }

        // Only a BlendColorImageView gets the shadow and the color overlay; any other ImageView
        // gets only the shape, and its shadow view is left untouched.
        if (shimmerImage is com.sellatix.meditation.feature.shared.profile.badge.BlendColorImageView) {
            shimmerImage.setImageResource(shapeResId)
            oval.setImageResource(shadowResId)
            // A null color falls back to "#FFFFFF", and an unparsable one falls back to white.
            val color = try { Color.parseColor(badge.color ?: "#FFFFFF") } catch (_: Exception) { Color.WHITE }
            shimmerImage.overlayColor = color
            shimmerImage.invalidate()
        } else {
            shimmerImage.setImageResource(shapeResId)
        }
    }

   /**
    * Tried in order: numeric, then a year-month value, then the raw text. For example "2500" gives
    * "2K", "2024-05" gives "5\n24" (month without its leading zero, two-digit year), and "abc"
    * comes back unchanged.
    */
   private fun formatCriteriaValue(value: String?): String {
        if (value.isNullOrBlank()) return ""
        // A value like "2024-05" does not parse as a number, so it moves on to the pattern check.
        value.toDoubleOrNull()?.let { return formatNumber(it) }
        if (value.matches(Regex("\\d{4}-\\d{2}"))) {
            try {
                val parts = value.split("-")
                if (parts.size == 2) {
                    val year = parts[0].takeLast(2)
                    val month = parts[1].toIntOrNull()?.toString() ?: parts[1]
                    return "$month\n$year"
                }
            } catch (e: Exception) {
                return value
            }
        }
        return value
    }

    private fun formatNumber(value: Double?): String {
        if (value == null) return ""
        return try {
            when {
                // The division truncates, so 1999 shows as "1K". Whole numbers lose their ".0"
                // (12.0 gives "12"), while 12.5 stays "12.5".
                value >= 1000 -> "${(value / 1000).toInt()}K"
                value % 1.0 == 0.0 -> value.toInt().toString()
                else -> value.toString()
            }
        } catch (e: Exception) {
            ""
        }
    }
}
