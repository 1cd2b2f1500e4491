/*
 * Opens the terms of use in a WebView under a toolbar whose back icon closes it; like the privacy
 * screen, it has no presenter.
 */
package com.sellatix.meditation.feature.shared.auth.termsandcondition

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.sellatix.meditation.BuildConfig
import com.sellatix.meditation.R
import com.sellatix.meditation.databinding.ActivityTermsAndConditionsBinding
import com.sellatix.meditation.utils.extensions.loadPage

/** Shows the terms of use page of the app's website. */
class TermsAndConditionsActivity : AppCompatActivity() {

    private lateinit var binding: ActivityTermsAndConditionsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTermsAndConditionsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.toolbar.txvToolbarTitle.text = getString(R.string.terms_of_use)
        binding.toolbar.imvBack.setOnClickListener { finish() }
        // The path is appended with no separator, so shareDomainCourse must end with one. The
        // layout's progress bar keeps the privacy screen's id name.
        binding.webViewTermsOfUse.loadPage(BuildConfig.shareDomainCourse + "terms-of-use", binding.progressBarPrivacy)
    }
}
