package com.sellatix.meditation.feature.shared.auth.termsandcondition

import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import com.sellatix.meditation.BuildConfig
import com.sellatix.meditation.R
import com.sellatix.meditation.databinding.ActivityTermsAndConditionsBinding

/** Shows the terms of use page of the app's website. */
class TermsAndConditionsActivity : AppCompatActivity() {

    private lateinit var binding: ActivityTermsAndConditionsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTermsAndConditionsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.toolbar.txvToolbarTitle.text = getString(R.string.terms_of_use)
        binding.toolbar.imvBack.setOnClickListener { finish() }
        binding.webViewTermsOfUse.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                binding.progressBarPrivacy.visibility = View.GONE
            }
        }
        binding.webViewTermsOfUse.loadUrl(BuildConfig.shareDomainCourse + "terms-of-use")
    }
}
