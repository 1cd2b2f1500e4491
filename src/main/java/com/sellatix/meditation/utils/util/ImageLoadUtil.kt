/*
 * Each loader returns at once for a null view and ties the request to the view itself through
 * Glide.with(imageView). Loads from a URL show the default artwork until the real image arrives.
 * Corner transforms are listed after CenterCrop, so the corners are cut from the already cropped
 * bitmap and not from the source image.
 */
package com.sellatix.meditation.utils.util

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.sellatix.meditation.R

/**
 * Glide loads used by the lists and detail headers: centre-cropped images with rounded corners
 * (all four, or only the bottom two), and the default artwork where a video or playlist has none.
 * Corner radii are in pixels. Nothing is loaded into a missing view.
 */
object ImageLoadUtil {

    fun loadCenterCroppedImageWithRoundCorner(activity: Context?, url: String?, imageView: ImageView?, corners: Int) {
        imageView ?: return
        // Glide's RoundedCorners rejects a radius of zero or less. coerceAtLeast(1) turns 0 or a
        // negative value into a 1-pixel radius, which looks square, so the load does not fail.
        Glide.with(imageView).load(url).placeholder(R.drawable.default_image)
            .transform(CenterCrop(), RoundedCorners(corners.coerceAtLeast(1))).into(imageView)
    }

    fun loadCenterCroppedCourseImageWithRoundCorner(context: Context?, url: String?, imageView: ImageView?, corners: Int) =
        loadCenterCroppedImageWithRoundCorner(context, url, imageView, corners)

    fun loadDefaultCenterCroppedImage(context: Context?, imageView: ImageView?, corners: Float) {
        imageView ?: return
        // toInt() truncates the radius. For example, 12.7f becomes 12 pixels, and anything below 1
        // is raised to 1.
        Glide.with(imageView).load(R.drawable.default_image)
            .transform(CenterCrop(), RoundedCorners(corners.toInt().coerceAtLeast(1))).into(imageView)
    }

    fun loadCenterCroppedImageWithButtomRoundCorner(context: Context?, url: String?, imageView: ImageView?) {
        imageView ?: return
        Glide.with(imageView).load(url).placeholder(R.drawable.default_image)
            .transform(CenterCrop(), bottomCorners(imageView)).into(imageView)
    }

    fun loadDefaultWithButtomCroppedImage(context: Context?, imageView: ImageView?) {
        imageView ?: return
        Glide.with(imageView).load(R.drawable.default_image).transform(CenterCrop(), bottomCorners(imageView)).into(imageView)
    }

    fun loadBitmapImageForSearch(context: Context?, imageView: ImageView?, url: String?) {
        imageView ?: return
        // asBitmap decodes to a still bitmap, so an animated image shows only its first frame in
        // the search results.
        Glide.with(imageView).asBitmap().load(url).placeholder(R.drawable.default_image).centerCrop().into(imageView)
    }

    fun loadImageWithPlaceholderView(context: Context?, url: String?, imageView: ImageView?) {
        imageView ?: return
        Glide.with(imageView).load(url).placeholder(R.drawable.default_image).into(imageView)
    }

    private fun bottomCorners(imageView: ImageView): GranularRoundedCorners {
        // The radius is a fixed 24 dp converted to pixels. On a screen with density 3.0 it is 72
        // px.
        val radius = 24 * imageView.resources.displayMetrics.density
        // GranularRoundedCorners takes top-left, top-right, bottom-right and bottom-left in that
        // order, so only the two bottom corners are rounded.
        return GranularRoundedCorners(0f, 0f, radius, radius)
    }
}
