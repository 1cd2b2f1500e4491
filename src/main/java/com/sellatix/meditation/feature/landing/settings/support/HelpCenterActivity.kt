package com.sellatix.meditation.feature.landing.settings.support

import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import com.sellatix.meditation.BuildConfig
import com.sellatix.meditation.databinding.ActivityFaqactivityBinding

/** Shows the website's help centre (frequently asked questions). */
class HelpCenterActivity : AppCompatActivity() {

    private lateinit var binding: ActivityFaqactivityBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFaqactivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.webViewFAQ.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                binding.progressBarFAQ.visibility = View.GONE
            }
        }
        binding.webViewFAQ.loadUrl(BuildConfig.shareDomainCourse + "faq")
    }
}
