package com.sellatix.meditation.feature.landing.settings.about.thescience

import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import com.sellatix.meditation.BuildConfig
import com.sellatix.meditation.databinding.ActivityTheScienceBinding

/** Shows the website's page on the science behind meditation. */
class TheScienceActivity : AppCompatActivity() {

    private lateinit var binding: ActivityTheScienceBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTheScienceBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.webViewTheScience.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                binding.progressBarTheScience.visibility = View.GONE
            }
        }
        binding.webViewTheScience.loadUrl(BuildConfig.shareDomainCourse + "the-science")
    }
}
