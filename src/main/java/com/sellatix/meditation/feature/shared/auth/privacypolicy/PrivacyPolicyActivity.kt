/*
 * Opens the privacy policy in a WebView under its own toolbar and back icon. It uses no presenter,
 * so none of BaseView's loading or login calls apply.
 */
package com.sellatix.meditation.feature.shared.auth.privacypolicy

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.sellatix.meditation.BuildConfig
import com.sellatix.meditation.R
import com.sellatix.meditation.databinding.ActivityPrivacyPolicyBinding
import com.sellatix.meditation.utils.extensions.loadPage

/** Shows the privacy policy page of the app's website. */
class PrivacyPolicyActivity : AppCompatActivity() {

    private lateinit var binding: ActivityPrivacyPolicyBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPrivacyPolicyBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.toolbar.txvToolbarTitle.text = getString(R.string.privacy_policy)
        binding.toolbar.imvBack.setOnClickListener { finish() }
        // The page path is appended directly, so shareDomainCourse must end with its separator;
        // loadPage also receives the progress bar.
        binding.webViewPrivacy.loadPage(BuildConfig.shareDomainCourse + "privacy-policy", binding.progressBarPrivacy)
    }
}
