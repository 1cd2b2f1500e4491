/*
 * Shows one earned badge passed in through the intent, filling the title, description, date and a
 * short number label from the badge's category and criteria value. The badge is drawn as either a
 * remote image or a tinted preset shape with a matching shadow. Tapping share disables the button
 * and shows a progress dialog. shareBadgeImage then fills an off-screen template the same way, and
 * renderAndShare draws it to a PNG in the cache directory and opens a chooser with that file and a
 * caption. The button and dialog are restored in onActivityResult when the chooser returns, or
 * directly on the error paths in shareBadgeImage.
 */
package com.sellatix.meditation.feature.shared.profile.badge

import android.content.Intent
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import androidx.core.graphics.createBitmap
import androidx.core.graphics.toColorInt
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.sellatix.meditation.R
import com.sellatix.meditation.databinding.ActivitySingleBadgeDetailBinding
import com.sellatix.meditation.feature.shared.helper.ProgressDialogHelper
import com.sellatix.meditation.feature.shared.profile.badge.badgemodel.UserBadge
import com.sellatix.meditation.utils.extensions.applyEdgeToEdgePadding
import java.io.File
import java.io.FileOutputStream

class SingleBadgeDetailActivity : AppCompatActivity() {

    /**
     * Assigned in onCreate before any listener is set, so the click handlers, onActivityResult and
     * the share code can use it without a check.
     */
    private lateinit var binding: ActivitySingleBadgeDetailBinding
    /**
     * Created on the first showLoading call and reused after that; while it is still null,
     * hideLoading does nothing.
     */
    var progressDialogHelper: ProgressDialogHelper? = null

    companion object {
        /**
         * renderAndShare passes the literal 999 to startActivityForResult, so that value must stay
         * equal to this one, or onActivityResult will never restore the button and dialog.
         */
        private const val REQUEST_CODE_SHARE = 999
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        enableEdgeToEdge()
        binding = ActivitySingleBadgeDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.root.applyEdgeToEdgePadding()

        // The safe cast turns a missing extra, or one of another type, into null, and the activity
        // then closes at once without showing anything.
        val badge = intent.getSerializableExtra("badge_data") as? UserBadge

        if (badge == null) {
            finish()
            return
        }

        // Set correct text depending on the category
        if (badge.category == "daily_checkin") {
            binding.tvTitle.text = "Daily Check-in"
            // Only a count above one gets the plural unit; a null or non-numeric value gets the
            // singular one.
            val unit= if ((badge.criteriaValue?.toDoubleOrNull() ?: 0.0) > 1) "check-ins" else "check-in"
            binding.tvBadgeDescription.text = "You’ve earned this award for completing ${badge.criteriaValue} $unit."
        } else if (badge.category == "monthly_challenge") {
            // Keeps only the text before the first dash, so "A-B" gives "A"; a value with no dash
            // is used whole.
            val labelCat = badge.criteriaValue?.substringBefore("-")
            binding.tvTitle.text = "Monthly Challenge"
            binding.tvBadgeDescription.text = "You’ve earned this award for completing the $labelCat ${badge.label}"
        } else {
            // Every other category, including a null one, is shown as Legacy Builder with a
            // session count.
            binding.tvTitle.text = "Legacy Builder"
            val unit= if ((badge.criteriaValue?.toDoubleOrNull() ?: 0.0) > 1) "sessions" else "session"
            binding.tvBadgeDescription.text = "You’ve earned this award for completing ${badge.criteriaValue} $unit."
        }

        // Set other badge details
        binding.tvBadgeTitle.text = badge.label ?: "Badge"
        binding.tvBadgeDate.text = badge.createdAt ?: ""
        // The same formatter feeds the shared image, so the on-screen and shared labels always
        // match.
        binding.tvBadgeNumber.text = formatCriteriaValue(badge.criteriaValue)

        // Set badge visuals (shape/color)
        val badgeType = badge.type?.lowercase() ?: ""
        // A null shape stays null and falls into the else branches below, which give the
        // placeholder drawable.
        val shapeStyle = badge.shape?.lowercase()

        when {
            // A null type becomes "" and reaches the final else, so such badges show only the
            // placeholder.
            badgeType == "custom_image" -> {
                val badgeImageUrl = badge.image
                if (!badgeImageUrl.isNullOrBlank()) {
                    // Masks the night bits of uiMode, so night mode counts as dark only when the
                    // system reports UI_MODE_NIGHT_YES.
                    val isDarkMode =
                        resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES

                    // For custom images the shadow is picked by category, not by shape; an unknown
                    // category puts the placeholder drawable on the shadow layer.
                    val shadowRes = when (badge.category?.lowercase()) {
                        "meditation_streak" -> if (isDarkMode) R.drawable.oval_dark_shadow_d else R.drawable.oval_dark_shadow_l
                        "daily_checkin" -> if (isDarkMode) R.drawable.square_shadow_vector_dark_png else R.drawable.square_shadow_vector_light_png
                        "monthly_challenge" -> if (isDarkMode) R.drawable.hexa_light_shadow_d else R.drawable.hexa_light_shadow_l
                        else -> R.drawable.ic_placeholder
                    }

                    // Set the dynamic tint shadow
                    binding.imageTintLayerDetailPage.setImageResource(shadowRes)


                    // Glide loads the URL straight into the shape view; no tint colour is applied
                    // in this branch.
                    Glide.with(this)
                        .load(badge.image)
                        .placeholder(R.drawable.ic_placeholder)
                        .error(R.drawable.ic_placeholder)
                        .into(binding.imgBadgeShape)
                } else {
                    binding.imgBadgeShape.setImageResource(R.drawable.ic_placeholder)
                }
            }

            // Here the type picks the light or dark artwork and the shape picks the drawable, so
            // for example a light oval gives img_oval_shape_light.
            badgeType == "dark" || badgeType == "light" -> {
                val isDarkMode =
                    resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES


                val shapeRes = when (shapeStyle) {
                    "square" -> if (badgeType == "light") R.drawable.img_square_shape_light else R.drawable.img_square_shape_dark
                    "oval" -> if (badgeType == "light") R.drawable.img_oval_shape_light else R.drawable.img_oval_shape_dark
                    "hexagon" -> if (badgeType == "light") R.drawable.img_hexa_shape_light else R.drawable.img_hexa_shape_dark
                    else -> R.drawable.ic_placeholder
                }

                // For oval and hexagon the shadow depends on both night mode and badge type, but
                // square depends only on night mode. For example, a light oval in night mode gets
                // oval_light_shadow_d.
                val dynamicBadgeShadow = when (shapeStyle) {
                    "square" -> if (isDarkMode) R.drawable.square_shadow_vector_dark_png else R.drawable.square_shadow_vector_light_png
                    "oval" -> if (isDarkMode) {
                        if (badgeType == "light") R.drawable.oval_light_shadow_d else R.drawable.oval_dark_shadow_d
                    } else {
                        if (badgeType == "light") R.drawable.oval_light_shadow_l else R.drawable.oval_dark_shadow_l
                    }

                    "hexagon" -> if (isDarkMode) {
                        if (badgeType == "light") R.drawable.hexa_light_shadow_d else R.drawable.hexa_dark_shadow_d
                    } else {
                        if (badgeType == "light") R.drawable.hexa_light_shadow_l else R.drawable.hexa_dark_shadow_l
                    }

                    else -> R.drawable.ic_placeholder
                }

                val tintedImage = binding.imgBadgeShape
                // The shadow and tint are set only when the layout's view is a
                // BlendColorImageView; otherwise just the shape drawable is shown.
                if (tintedImage is BlendColorImageView) {
                    tintedImage.setImageResource(shapeRes)

                    // Set the shadow layer
                    binding.imageTintLayerDetailPage.setImageResource(dynamicBadgeShadow)

                    // toColorInt parses strings such as "#FF8800"; a string it cannot parse
                    // throws, and both that case and a null colour fall back to white.
                    val tintColor = try {
                        val color = badge.color
                        if (color != null) {
                            color.toColorInt()
                        } else {
                            Color.WHITE
                        }
                    } catch (e: Exception) {
                        Color.WHITE
                    }
                    tintedImage.overlayColor = tintColor
                    // Forces a redraw so the new overlay colour is applied right away.
                    tintedImage.invalidate()
                } else {
                    binding.imgBadgeShape.setImageResource(shapeRes)
                }
            }

            else -> {
                binding.imgBadgeShape.setImageResource(R.drawable.ic_placeholder)
            }
        }
        binding.detailPageBackSection.setOnClickListener {
            // Going through the dispatcher lets any registered back callbacks run before the
            // activity finishes.
            onBackPressedDispatcher.onBackPressed()
        }

        // Share button logic
        binding.btnShareContainer.setOnClickListener {
            // Disabling the button first stops a second share from starting while one is running;
            // it is enabled again in onActivityResult or on a share error path.
            binding.btnShareContainer.isEnabled = false
            showLoading()
            shareBadgeImage(badge)
        }
    }


    /**
     * Only the request code is checked, so a cancelled chooser also restores the button and hides
     * the dialog.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE_SHARE) {
            hideLoading()
            binding.btnShareContainer.isEnabled = true
        }
    }


    fun showLoading() {
        if (progressDialogHelper == null) {
            progressDialogHelper = ProgressDialogHelper(this)
        }
        progressDialogHelper?.show(getString(R.string.loading))
    }

    fun hideLoading() {
        progressDialogHelper?.dismiss()
    }


    private fun formatCriteriaValue(value: String?): String {
        // Null or blank values give an empty label rather than "null".
        if (value.isNullOrBlank()) return ""

        // Numbers are cut down, not rounded. For example, "1500" becomes 1.5, then toInt gives
        // "1K"; "999.9" gives "999"; "2500" gives "2K".
        val number = value.toDoubleOrNull()
        if (number != null) {
            return when {
                number >= 1000 -> {
                    val k = number / 1000
                    "${k.toInt()}K"
                }

                else -> number.toInt().toString()
            }
        }

        // Reached only by non-numeric values. Four digits, a dash and two digits, such as
        // "1234-07", become "7" over "34" on two lines.
        if (value.matches(Regex("\\d{4}-\\d{2}"))) {
            val parts = value.split("-")
            if (parts.size == 2) {
                // Converting to Int drops a leading zero, so "07" becomes "7".
                val month = parts[1].toIntOrNull()?.toString() ?: parts[1]
                val year = parts[0].takeLast(2)
                return "$month\n$year"
            }
        }
        // Any other text, such as a plain word, is shown unchanged.
        return value
    }

    /**
     * Builds the shared image in a template that is never attached to the window. It renders right
     * away for preset or missing images, or later from Glide's callbacks for a custom image URL.
     */
    fun shareBadgeImage(badge: UserBadge?) {
        // onCreate only calls this with a non-null badge, but this guard still restores the button
        // and dialog if null is passed.
        if (badge == null) {
            Log.e("ShareBadge", "Badge data is null")
            hideLoading()
            binding.btnShareContainer.isEnabled = true
            return
        }

        try {
            // Inflated with no parent, so the view is never laid out by the system; renderAndShare
            // measures and lays it out by hand before drawing.
            val shareView =
                layoutInflater.inflate(R.layout.share_badge_template, null) as RelativeLayout
            val imgBadge = shareView.findViewById<ImageView>(R.id.imgBadgeShare)
            val imgShadow = shareView.findViewById<ImageView>(R.id.imgShadowShare) // Find shadow ImageView
            val tvBadgeText = shareView.findViewById<TextView>(R.id.tvBadgeNumberShare)
            val tvShareText = shareView.findViewById<TextView>(R.id.tvShareText)
            val imgAppLogo = shareView.findViewById<ImageView>(R.id.imgAppLogoShare)
            val confettiBg = shareView.findViewById<ImageView>(R.id.confettiBackground)
            confettiBg.setImageResource(R.drawable.multicolor_confetti_burst_background)

            tvBadgeText.text = formatCriteriaValue(badge.criteriaValue)
            // labelCategory is the criteria text before the first dash. labelCategoryViaSplit is
            // the first word of the label, or "Monthly" when the label is null.
            val labelCategory = badge.criteriaValue?.split("-")?.firstOrNull() ?: ""
            val labelCategoryViaSplit = badge.label?.split(" ")?.firstOrNull() ?: "Monthly"
            val labelCategoryDefault = badge.label ?: "Badge"
            // shareText is the caption drawn on the image; only hexagon badges change it to the
            // challenge wording, while square and other shapes keep the default label text.
            var shareText = "I won the\n $labelCategoryDefault \non the Unplug App!"
            val squareShareText = "I won the\n $labelCategoryDefault \non the Unplug App!"
            val categoryText =
                "I won the $labelCategoryViaSplit\n $labelCategory Challenge on\n the Unplug App!"
            val legacyText =
                "I earned the ${badge.label ?: ""} for completing \n ${badge.criteriaValue ?: ""} sessions on the Unplug App! #unplugapp"
            val checkInText =
                "I earned the ${badge.label ?: ""} for completing \n ${badge.criteriaValue ?: ""} check-ins on the Unplug App! #unplugapp"
            var proText =
                "I earned this award for completing the $labelCategoryViaSplit $labelCategory Challenge on the Unplug App! #unplugapp"

            when (badge.shape?.lowercase() ?: "") {
                "hexagon" -> shareText = categoryText
                "square" -> shareText = squareShareText
                else -> {}
            }

            // proText becomes the EXTRA_TEXT caption and is chosen by shape, not by category.
            // Hexagon keeps the challenge text, square uses check-ins, and every other shape,
            // including null, uses sessions.
            proText = when (badge.shape?.lowercase() ?: "") {
                "hexagon" -> proText
                "square" -> checkInText
                else -> legacyText
            }
            tvShareText.text = shareText


            imgAppLogo.setImageResource(R.drawable.unplugnew)

            val badgeType = badge.type?.lowercase() ?: ""

            when {
                badgeType == "custom_image" -> {
                    val badgeImageUrl = badge.image
                    if (!badgeImageUrl.isNullOrBlank()) {
                        // Determine custom image shadow to show within the shareView
                        val shadowRes = when (badge.category?.lowercase()) {
                            "meditation_streak" -> R.drawable.oval_dark_shadow_l
                            "daily_checkin" -> R.drawable.square_shadow_vector_light_png
                            "monthly_challenge" -> R.drawable.hexa_light_shadow_l
                            else -> R.drawable.ic_placeholder
                        }

                        // The image is loaded as a Bitmap into a custom target, so the template is
                        // drawn only after the image has been placed in imgBadge.
                        Glide.with(this).asBitmap().load(badge.image)
                            .placeholder(R.drawable.ic_placeholder)
                            .error(R.drawable.ic_placeholder).into(object : CustomTarget<Bitmap>() {
                                override fun onResourceReady(
                                    resource: Bitmap,
                                    transition: Transition<in Bitmap>?
                                ) {
                                    imgBadge.setImageBitmap(resource)

                                    // Apply the dynamic shadow to the custom badge
                                    imgShadow.setImageResource(shadowRes)

                                    // The shadow is set before rendering, so it is part of the
                                    // captured bitmap.
                                    renderAndShare(shareView, this@SingleBadgeDetailActivity, proText)
                                }

                                // Only clears the image; it does not render or share.
                                override fun onLoadCleared(placeholder: Drawable?) {
                                    imgBadge.setImageDrawable(placeholder)
                                }

                                // A failed load still shares, using the error drawable, so the
                                // chooser opens and its result restores the button.
                                override fun onLoadFailed(errorDrawable: Drawable?) {
                                    imgBadge.setImageDrawable(errorDrawable)
                                    renderAndShare(shareView, this@SingleBadgeDetailActivity, proText)
                                }
                            })
                    } else {
                        imgBadge.setImageResource(R.drawable.ic_placeholder)
                        renderAndShare(shareView, this@SingleBadgeDetailActivity, proText)
                    }
                }

                badgeType == "dark" || badgeType == "light" -> {
                    // --- PRESET BADGE LOGIC ---
                    val shapeStyle = badge.shape?.lowercase()

                    val shapeRes = when (shapeStyle) {
                        "square" -> if (badgeType == "light") R.drawable.img_square_shape_light else R.drawable.img_square_shape_dark
                        "oval" -> if (badgeType == "light") R.drawable.img_oval_shape_light else R.drawable.img_oval_shape_dark
                        "hexagon" -> if (badgeType == "light") R.drawable.img_hexa_shape_light else R.drawable.img_hexa_shape_dark
                        else -> R.drawable.ic_placeholder
                    }

                    // As in the custom branch, the shared shadow is always the light variant, but
                    // oval and hexagon still follow the badge type.
                    val dynamicShareShadow = when (shapeStyle) {
                        "square" -> R.drawable.square_shadow_vector_light_png
                        "oval" -> {
                            if (badgeType == "light") R.drawable.oval_light_shadow_l else R.drawable.oval_dark_shadow_l
                        }

                        "hexagon" -> {
                            if (badgeType == "light") R.drawable.hexa_light_shadow_l else R.drawable.hexa_dark_shadow_l
                        }

                        else -> R.drawable.ic_placeholder
                    }

                    if (imgBadge is BlendColorImageView) {
                        imgBadge.setImageResource(shapeRes)

                        // Set the dynamic shadow for sharing
                        imgShadow.setImageResource(dynamicShareShadow)

                        val tintColor = try {
                            val color = badge.color
                            if (color != null) color.toColorInt() else Color.WHITE
                        } catch (e: Exception) {
                            Color.WHITE
                        }
                        imgBadge.overlayColor = tintColor
                        imgBadge.invalidate()
                    } else {
                        imgBadge.setImageResource(shapeRes)
                    }

                    // The preset branch has no image load to wait for, so it renders at once.
                    renderAndShare(shareView, this, proText)
                }

                else -> {
                    imgBadge.setImageResource(R.drawable.ic_placeholder)
                    renderAndShare(shareView, this, proText)
                }
            }

        } catch (e: Exception) {
            // Restores the button and dialog that the click handler changed, then tells the user
            // the share failed.
            Log.e("ShareBadge", "Error sharing badge: ${e.message}", e)
            hideLoading()
            binding.btnShareContainer.isEnabled = true
            Toast.makeText(this, "Failed to share badge", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Lays the view out, draws it to a bitmap, writes that bitmap as a PNG and launches the share
     * chooser with this activity as the context.
     */
    private fun renderAndShare(shareView: RelativeLayout, context: SingleBadgeDetailActivity, proText: String) {
        // The width is fixed to the full screen width; the height is unspecified, so the template
        // takes whatever height its content needs.
        shareView.measure(
            View.MeasureSpec.makeMeasureSpec(
                android.content.res.Resources.getSystem().displayMetrics.widthPixels,
                View.MeasureSpec.EXACTLY
            ),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        // Places the view at the origin at its measured size, so draw has valid child positions.
        shareView.layout(0, 0, shareView.measuredWidth, shareView.measuredHeight)

        // The bitmap is the same size as the measured view, and the white fill goes down first, so
        // transparent areas of the template come out white in the PNG.
        val bitmap = createBitmap(shareView.measuredWidth, shareView.measuredHeight)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.WHITE) // fill white background
        shareView.draw(canvas)

        // Save to cache
        val cachePath = File(context.cacheDir, "images")
        // mkdirs returns false when the folder already exists, and that result is not checked.
        cachePath.mkdirs()
        // The timestamp in the name gives each share a new file, and earlier files stay in the
        // cache.
        val file = File(cachePath, "share_badge_${System.currentTimeMillis()}.png")
        // use closes the stream even if compress throws; PNG is lossless, so the quality argument
        // has no effect.
        FileOutputStream(file).use { out ->
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)
        }

        // The authority must match a FileProvider declared for this package whose paths include
        // the cache images folder; otherwise getUriForFile throws.
        val uri = FileProvider.getUriForFile(
            context,
            context.packageName + ".fileprovider",
            file
        )

        val shareIntent = Intent(Intent.ACTION_SEND).apply {
            // A wildcard type lets the chooser offer any app that accepts a send with both a
            // stream and text.
            type = "*/*"
            putExtra(Intent.EXTRA_STREAM, uri)
            putExtra(Intent.EXTRA_TEXT, proText)
            // Without this read grant, the receiving app could not open the content URI.
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }

        // The chooser is started for a result, so onActivityResult runs when it closes, whether or
        // not anything was shared.
        context.startActivityForResult(Intent.createChooser(shareIntent, "Share your badge via"), 999)
    }
}
