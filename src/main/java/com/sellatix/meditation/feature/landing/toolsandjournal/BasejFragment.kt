/*
 * Shares action-bar setup across fragments: onStart installs a HasToolbar fragment's toolbar as
 * the support action bar, then gives a HasBackButton fragment its title and an up arrow; onStop
 * resets that title to the app name and hides the arrow. Both callbacks cast the host activity to
 * AppCompatActivity, so it must be one.
 */
package com.sellatix.meditation.feature.landing.toolsandjournal

import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.sellatix.meditation.R

/**
 * Fragments extending this should implement HasToolbar and/or HasBackButton interfaces
 */
abstract class BasejFragment(@LayoutRes layoutRes: Int) : Fragment(layoutRes) {

    abstract val titleRes: Int?

    override fun onStart() {
        super.onStart()

        // The toolbar is installed before the back-button block runs, so the title and up arrow
        // are applied to this fragment's own action bar.
        if (this is HasToolbar) {
            @Suppress("UnsafeCallOnNullableType")
            (requireActivity() as AppCompatActivity).setSupportActionBar(toolbar)
        }

        if (this is HasBackButton) {
            (requireActivity() as AppCompatActivity).supportActionBar?.apply {
                // A null titleRes sets an empty title instead of keeping the previous screen's
                // title.
                this.title = if (titleRes != null) this@BasejFragment.context?.getString(titleRes!!) else ""
                setDisplayHomeAsUpEnabled(true)
            }
        }
    }

    override fun onStop() {
        super.onStop()

        if (this is HasToolbar) {
            // Code placed here if necessary
        }

        if (this is HasBackButton) {
            (requireActivity() as AppCompatActivity).supportActionBar?.apply {
                title =
                    context?.getString(R.string.app_name)
                setDisplayHomeAsUpEnabled(false)
            }
        }
    }
}
