package com.sellatix.meditation.feature.shared.auth.privacypolicy

import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import com.sellatix.meditation.BuildConfig
import com.sellatix.meditation.R
import com.sellatix.meditation.databinding.ActivityPrivacyPolicyBinding

/** Shows the privacy policy page of the app's website. */
class PrivacyPolicyActivity : AppCompatActivity() {

    private lateinit var binding: ActivityPrivacyPolicyBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPrivacyPolicyBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.toolbar.txvToolbarTitle.text = getString(R.string.privacy_policy)
        binding.toolbar.imvBack.setOnClickListener { finish() }
        binding.webViewPrivacy.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                binding.progressBarPrivacy.visibility = View.GONE
            }
        }
        binding.webViewPrivacy.loadUrl(BuildConfig.shareDomainCourse + "privacy-policy")
    }
}
