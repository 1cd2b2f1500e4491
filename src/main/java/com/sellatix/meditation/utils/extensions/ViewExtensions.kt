/*
 * Small view helpers shared across screens: visibility toggles, a fade-in, Glide image loading,
 * colour and dp conversion, measuring, system-bar padding and web page loading. Several extensions
 * have a @JvmName twin that only delegates, so Java callers reach them under a distinct static
 * name.
 */
package com.sellatix.meditation.utils.extensions

import android.content.Context
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.bumptech.glide.Glide

/** Pads the view by the system bars, so an edge-to-edge window keeps its content clear of them. */
fun View.applyEdgeToEdgePadding() {
    ViewCompat.setOnApplyWindowInsetsListener(this) { view, insets ->
        val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        // Replaces any padding set in the layout with the bar sizes, each time insets arrive.
        view.setPadding(bars.left, bars.top, bars.right, bars.bottom)
        // Returns the insets unconsumed, so child views still receive them.
        insets
    }
}

@JvmName("applyEdgeToEdgePaddingTo")
fun applyEdgeToEdgePadding(view: View) = view.applyEdgeToEdgePadding()

fun View.makeGone() {
    visibility = View.GONE
}

fun View.makeVisible() {
    visibility = View.VISIBLE
}

fun View.makeInVisible() {
    visibility = View.INVISIBLE
}

@JvmName("makeGoneView")
fun makeGone(view: View) = view.makeGone()

@JvmName("makeVisibleView")
fun makeVisible(view: View) = view.makeVisible()

fun View.viewVisible() = makeVisible()

fun View.viewGone() = makeGone()

fun View.fadeIn() {
    // Alpha is set to 0 before the view becomes visible, so it does not flash at full opacity
    // before the one-second fade.
    alpha = 0f
    visibility = View.VISIBLE
    animate().alpha(1f).setDuration(1000).start()
}

fun ImageView.loadImage(url: String?) {
    // Glide ties the load to the view's context; a null url is handed to Glide as is.
    Glide.with(context).load(url).into(this)
}

@JvmName("loadImageInto")
fun loadImage(imageView: ImageView, url: String?) = imageView.loadImage(url)

fun TextView.setTextColorRes(@ColorRes color: Int) = setTextColor(ContextCompat.getColor(context, color))

/** Layout params of width by height dp. */
fun layoutParams(context: Context, width: Float, height: Float): LinearLayoutCompat.LayoutParams {
    val metrics = context.resources.displayMetrics
    // The dp sizes are converted to pixels and truncated; e.g. 10 dp at density 2.75 gives 27.5,
    // which becomes 27 px.
    return LinearLayoutCompat.LayoutParams(
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, width, metrics).toInt(),
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, height, metrics).toInt()
    )
}

/** Height in pixels that the view takes when laid out at its natural size. */
fun getHeightOfLargestDescription(context: Context, view: View): Int {
    // Both specs are UNSPECIFIED, so the view is measured with no width or height limit. Text that
    // would wrap inside its parent is measured unwrapped.
    view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
    return view.measuredHeight
}

/** Loads the page, hiding the progress view once it has finished. */
fun android.webkit.WebView.loadPage(url: String, progress: View) {
    // Replaces any WebViewClient already set. The progress view is hidden at the first finished
    // page and stays gone afterwards.
    webViewClient = object : android.webkit.WebViewClient() {
        override fun onPageFinished(view: android.webkit.WebView?, url: String?) = progress.makeGone()
    }
    loadUrl(url)
}
