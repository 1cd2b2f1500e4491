package com.sellatix.meditation.feature.shared.webView

import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import com.sellatix.meditation.databinding.ActivityWebviewBinding

/** Shows the page whose address comes in the "Url" extra. */
class WebViewActivity : AppCompatActivity() {

    private lateinit var binding: ActivityWebviewBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWebviewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                binding.progressBarWebView.visibility = View.GONE
            }
        }
        binding.webView.loadUrl(intent.getStringExtra("Url") ?: return)
    }
}
