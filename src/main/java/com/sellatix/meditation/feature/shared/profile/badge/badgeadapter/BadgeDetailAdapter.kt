/*
 * Binds a list of user badges into RecyclerView rows, drawing each badge as layered images and
 * three text lines. The drawing depends on the badge: a "Next Up" placeholder, a remote image
 * loaded by Glide behind a shimmer, or a local shape tinted with the badge's color. Every bind
 * first resets the recycled holder, so views left over from an earlier badge never leak into the
 * next one. Criteria values are shortened for display: numbers are compacted and year-month
 * strings are split over two lines. Tapping an earned badge opens SingleBadgeDetailActivity with
 * the badge as a Serializable extra.
 */
package com.sellatix.meditation.feature.shared.profile.badge.badgeadapter

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.facebook.shimmer.ShimmerFrameLayout
import com.sellatix.meditation.R
import com.sellatix.meditation.feature.shared.profile.badge.BlendColorImageView
import com.sellatix.meditation.feature.shared.profile.badge.SingleBadgeDetailActivity
import com.sellatix.meditation.feature.shared.profile.badge.badgemodel.UserBadge
import java.io.Serializable

/**
 * Adapter over a fixed list; getItemCount reads its size directly. The onItemClick parameter is
 * stored, but row clicks are wired inside onBindViewHolder.
 */
class BadgeDetailAdapter(
    private val badges: List<UserBadge>,
    private val onItemClick: ((UserBadge) -> Unit)? = null
) : RecyclerView.Adapter<BadgeDetailAdapter.BadgeViewHolder>() {

    /**
     * Looks up every child view once at creation, so binding never searches the view tree again.
     */
    inner class BadgeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val imageBackground: ImageView = itemView.findViewById(R.id.imageBackground)
        val imageTintLayer: ImageView = itemView.findViewById(R.id.imageTintLayer)

        val shimmerLayout: ShimmerFrameLayout = itemView.findViewById(R.id.shimmerLayout)

        /**
         * Typed as BlendColorImageView so the dark/light branch can set overlayColor directly on
         * it.
         */
        val imageOverlay: BlendColorImageView  = itemView.findViewById(R.id.imageOverlayListBadge)
        val badgeNumber: TextView = itemView.findViewById(R.id.badgeNumber)
        val badgeLabel: TextView = itemView.findViewById(R.id.badgeLabel)
        val badgeEarnDate: TextView = itemView.findViewById(R.id.badgeEarnDate)
    }

    /**
     * Undoes every visual change any branch of onBindViewHolder can make. Without it, a recycled
     * row could keep another badge's image, alpha, filter or running shimmer.
     */
    private fun resetHolder(holder: BadgeViewHolder) {
        // Cancels any Glide request still in flight for this view, so a late image from the
        // previous badge cannot land in this row.
        Glide.with(holder.itemView.context).clear(holder.imageOverlay)
        holder.shimmerLayout.stopShimmer()
        holder.shimmerLayout.visibility = View.GONE
        holder.imageBackground.setImageDrawable(null)
        holder.imageTintLayer.setImageDrawable(null)
        holder.imageOverlay.setImageDrawable(null)
        // Sets overlayColor back to 0, so a color applied for an earlier dark/light badge does not
        // carry over.
        if (holder.imageOverlay is com.sellatix.meditation.feature.shared.profile.badge.BlendColorImageView) {
            (holder.imageOverlay as com.sellatix.meditation.feature.shared.profile.badge.BlendColorImageView).overlayColor = 0
        }
        holder.imageOverlay.alpha = 1f
        holder.imageBackground.alpha = 1f
        holder.imageBackground.clearColorFilter()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BadgeViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.badge_item_for_detail, parent, false)
        return BadgeViewHolder(view)

    }

    /**
     * Chooses one of four drawing paths from the badge's fields, then applies text colors and the
     * click handler. Next Up badges return early and skip both.
     */
    override fun onBindViewHolder(holder: BadgeViewHolder, position: Int) {
        // Must run before any branch, because each branch sets only the views it needs and relies
        // on the rest being cleared.
        resetHolder(holder)
        val badge = badges[position]
        val context = holder.itemView.context

        // --- Handle Next Up badge ---
        if (badge.isNextBadge) {
            // For a Next Up badge the label line holds the fixed prefix and the badge's own label
            // moves to the date line.
            holder.badgeLabel.text = "Next Up:"
            holder.badgeEarnDate.text = badge.label ?: ""
            holder.badgeNumber.text = formatCriteriaValue(badge.criteriaValue)
            holder.badgeNumber.setTextColor(Color.GRAY)

            // Show empty, non-transparent shape background and tint layer
            holder.shimmerLayout.stopShimmer()
            holder.shimmerLayout.visibility = View.GONE
            holder.imageOverlay.setImageDrawable(null)
            holder.imageOverlay.visibility = View.INVISIBLE
            holder.imageBackground.clearColorFilter()
            holder.imageBackground.setImageDrawable(null)
            holder.imageBackground.alpha = 1.0f
            val category = badge.category?.lowercase()
            // Only the category picks the shape. For example, "daily_checkin" gives the dark
            // square, and any other or null category gives the dark hexagon.
            val shapeRes = when (category) {
                "meditation_streak" -> R.drawable.img_oval_shape_dark
                "daily_checkin" -> R.drawable.img_square_shape_dark
                else -> R.drawable.img_hexa_shape_dark
            }
            // Masks uiMode down to its night bits, so the shadow drawable matches the current
            // day/night setting.
            val nightModeFlags = context.resources.configuration.uiMode and android.content.res.Configuration.UI_MODE_NIGHT_MASK
            val isDarkMode = nightModeFlags == android.content.res.Configuration.UI_MODE_NIGHT_YES
            val categoryKey = badge.category?.lowercase()
            val tintRes = when (categoryKey) {
                "meditation_streak" -> if (isDarkMode) R.drawable.oval_dark_shadow_d else R.drawable.oval_dark_shadow_l
                "daily_checkin" -> if (isDarkMode) R.drawable.square_shadow_vector_dark_png else R.drawable.square_shadow_vector_light_png
                "monthly_challenge" -> if (isDarkMode) R.drawable.hexa_light_shadow_d else R.drawable.hexa_light_shadow_l
                else -> R.drawable.ic_placeholder
            }
            holder.imageBackground.setImageResource(shapeRes)
            holder.imageTintLayer.setImageResource(tintRes)
            // Next Up rows are not clickable. The listener is cleared because a recycled holder
            // may still carry one from an earned badge.
            holder.itemView.setOnClickListener(null)
            return
        }

        // --- Normal badge logic ---
        holder.badgeLabel.text = badge.label ?: ""
        // createdAt is shown as given, with no date formatting.
        holder.badgeEarnDate.text = badge.createdAt
        holder.badgeNumber.text = formatCriteriaValue(badge.criteriaValue)

        // A null type becomes "", which matches no branch and ends in the placeholder case.
        val type = badge.type?.lowercase() ?: ""
        val shape = badge.shape?.lowercase()
        val category = badge.category?.lowercase()
        when {
            // Remote image path. Shimmer shows while loading and the overlay stays invisible until
            // the load finishes.
            type == "custom_image" && !badge.image.isNullOrBlank() -> {
                holder.imageOverlay.visibility = View.INVISIBLE
                holder.shimmerLayout.visibility = View.VISIBLE
                holder.shimmerLayout.startShimmer()
                val nightModeFlags = context.resources.configuration.uiMode and android.content.res.Configuration.UI_MODE_NIGHT_MASK
                val isDarkMode = nightModeFlags == android.content.res.Configuration.UI_MODE_NIGHT_YES
                // The shadow layer depends on category here, not shape. It is applied only after a
                // successful load.
                val tintRes = when (category) {
                    "meditation_streak" -> if (isDarkMode) R.drawable.oval_dark_shadow_d else R.drawable.oval_dark_shadow_l
                    "daily_checkin" -> if (isDarkMode) R.drawable.square_shadow_vector_dark_png else R.drawable.square_shadow_vector_light_png
                    "monthly_challenge" -> if (isDarkMode) R.drawable.hexa_light_shadow_d else R.drawable.hexa_light_shadow_l
                    else -> R.drawable.ic_placeholder
                }
                // Clears the target again before starting the new request. Any overlay color is
                // also reset so the photo is not blended.
                Glide.with(context).clear(holder.imageOverlay)
                if (holder.imageOverlay is com.sellatix.meditation.feature.shared.profile.badge.BlendColorImageView) {
                    (holder.imageOverlay as com.sellatix.meditation.feature.shared.profile.badge.BlendColorImageView).overlayColor = 0
                }
                // DiskCacheStrategy.ALL caches both source and decoded data. dontAnimate turns off
                // Glide's own transition, because onResourceReady runs its own fade.
                Glide.with(context)
                    .load(badge.image)
                    .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
                    .dontAnimate()
                    .listener(object : com.bumptech.glide.request.RequestListener<Drawable> {
                        override fun onLoadFailed(
                            e: com.bumptech.glide.load.engine.GlideException?,
                            model: Any?,
                            target: com.bumptech.glide.request.target.Target<Drawable>,
                            isFirstResource: Boolean
                        ): Boolean {
                            // On failure the shimmer is replaced by the placeholder, and the
                            // shadow layer stays empty.
                            holder.shimmerLayout.stopShimmer()
                            holder.shimmerLayout.visibility = View.GONE
                            holder.imageOverlay.visibility = View.VISIBLE
                            holder.imageOverlay.setImageResource(R.drawable.ic_placeholder)
                            // Returning false lets Glide still pass the result to the target as
                            // usual.
                            return false
                        }
                        override fun onResourceReady(
                            resource: Drawable,
                            model: Any,
                            target: com.bumptech.glide.request.target.Target<Drawable>?,
                            dataSource: com.bumptech.glide.load.DataSource,
                            isFirstResource: Boolean
                        ): Boolean {
                            holder.shimmerLayout.stopShimmer()
                            holder.shimmerLayout.visibility = View.GONE
                            holder.imageOverlay.visibility = View.VISIBLE
                            // Starts fully transparent and fades to opaque over 200 ms.
                            holder.imageOverlay.alpha = 0f
                            holder.imageOverlay.setImageDrawable(resource)
                            holder.imageOverlay.animate().alpha(1.0f).setDuration(200).start()
                            holder.imageTintLayer.setImageResource(tintRes)
                            return false
                        }
                    }).into(holder.imageOverlay)
            }
            // Reached when the type is "custom_image" but the image URL is null or blank.
            type == "custom_image" -> {
                holder.shimmerLayout.stopShimmer()
                holder.shimmerLayout.visibility = View.GONE
                holder.imageOverlay.visibility = View.VISIBLE
                holder.imageOverlay.setImageResource(R.drawable.ic_placeholder)
            }
            // Local shape path. The type picks the light or dark shape, and the night mode picks
            // the shadow variant.
            type == "dark" || type == "light" -> {
                val nightModeFlags = holder.itemView.context.resources.configuration.uiMode and android.content.res.Configuration.UI_MODE_NIGHT_MASK
                val isDarkMode = nightModeFlags == android.content.res.Configuration.UI_MODE_NIGHT_YES
                // For example, shape "oval" with type "light" gives img_oval_shape_light, and an
                // unknown shape gives the placeholder.
                val shapeResId = when (shape) {
                    "hexagon" -> if (type == "light") R.drawable.img_hexa_shape_light else R.drawable.img_hexa_shape_dark
                    "oval" -> if (type == "light") R.drawable.img_oval_shape_light else R.drawable.img_oval_shape_dark
                    "square" -> if (type == "light") R.drawable.img_square_shape_light else R.drawable.img_square_shape_dark
                    else -> R.drawable.ic_placeholder
                }
                // Square uses one shadow per night mode whatever the type. Hexagon and oval depend
                // on both the type and the night mode.
                val tintResId = when (shape) {
                    "hexagon" -> if (isDarkMode) {
                        if (type == "light") R.drawable.hexa_light_shadow_d else R.drawable.hexa_dark_shadow_d
                    } else {
                        if (type == "light") R.drawable.hexa_light_shadow_l else R.drawable.hexa_dark_shadow_l
                    }
                    "oval" -> if (isDarkMode) {
                        if (type == "light") R.drawable.oval_light_shadow_d else R.drawable.oval_dark_shadow_d
                    } else {
                        if (type == "light") R.drawable.oval_light_shadow_l else R.drawable.oval_dark_shadow_l
                    }
                    "square" -> if (isDarkMode) R.drawable.square_shadow_vector_dark_png else R.drawable.square_shadow_vector_light_png
                    else -> R.drawable.ic_placeholder
                }
                holder.imageBackground.setImageResource(shapeResId)
                holder.imageTintLayer.setImageResource(tintResId)
                // Color.parseColor throws IllegalArgumentException on a bad string. The overlay
                // image and color are then left in their reset state. A null color gives white.
                try {
                    val color = badge.color
                    val colorValue = if (color != null) Color.parseColor(color) else Color.WHITE
                    // The overlay reuses the background's shape, so the blend color covers exactly
                    // that outline.
                    holder.imageOverlay.setImageResource(shapeResId)
                    holder.imageOverlay.overlayColor = colorValue
                } catch (e: Exception) {
                    // invalid color strings are ignored
                }
                holder.shimmerLayout.stopShimmer()
                holder.shimmerLayout.visibility = View.GONE
                holder.imageOverlay.visibility = View.VISIBLE
            }
            else -> {
                // Unknown or missing type shows the placeholder. Shimmer and overlay visibility
                // are left as the reset set them.
                holder.imageOverlay.setImageResource(R.drawable.ic_placeholder)
                holder.shimmerLayout.visibility = View.GONE
            }
        }

        // Apply theme colors
        val isLightTheme = (context.resources.configuration.uiMode and android.content.res.Configuration.UI_MODE_NIGHT_MASK) != android.content.res.Configuration.UI_MODE_NIGHT_YES
        // Set every time, because a recycled holder may have been a Next Up row with gray text.
        holder.badgeNumber.setTextColor(android.graphics.Color.WHITE)
        holder.badgeLabel.setTextColor( if (isLightTheme) Color.BLACK else Color.WHITE)
        // Captures this row's badge and starts SingleBadgeDetailActivity, passing the badge under
        // the key "badge_data".
        holder.itemView.setOnClickListener {
            val intent = android.content.Intent(context, SingleBadgeDetailActivity::class.java)
            intent.putExtra("badge_data", badge as Serializable)
            context.startActivity(intent)
        }
    }

    override fun getItemCount(): Int = badges.size

    /**
     * Tries three formats in order: a number, then a year-month string, then the raw text. Null or
     * blank gives "".
     */
    private fun formatCriteriaValue(value: String?): String {
        if (value.isNullOrBlank()) return ""

        // Try to format as a number
        val number = value.toDoubleOrNull()
        if (number != null) {
            return formatNumber(number)
        }

        // Try to format as date (yyyy-MM)
        val datePattern = Regex("\\d{4}-\\d{2}")
        if (datePattern.matches(value)) {
            try {
                val parts = value.split("-")
                if (parts.size == 2) {
                    // Keeps the last two digits of the year. toIntOrNull strips a leading zero
                    // from the month, so "07" becomes "7". The month goes on the first line and
                    // the year on the second.
                    val year = parts[0].takeLast(2)
                    val month = parts[1].toIntOrNull()?.toString() ?: parts[1]
                    return "$month\n$year"
                }
            } catch (e: Exception) {
                // ignore, fallback below
            }
        }

        // Fallback - just return the original string
        return value
    }

    /**
     * Values of 1000 or more are divided by 1000 and truncated, so 2999.0 gives "2K". Whole
     * numbers lose their ".0", so 12.0 gives "12". Other values use Double.toString, so 12.5 gives
     * "12.5".
     */
    private fun formatNumber(value: Double?): String {
        if (value == null) return ""

        return try {
            when {
                value >= 1000 -> "${(value / 1000).toInt()}K"
                // A remainder of 0.0 means there is no fractional part; negative whole numbers
                // also pass, because -0.0 equals 0.0.
                value % 1 == 0.0 -> value.toInt().toString()
                else -> value.toString()
            }
        } catch (e: Exception) {
            ""
        }
    }
}
