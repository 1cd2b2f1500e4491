/*
 * Inflates its layout with view binding, turns on JavaScript and loads the page through loadPage,
 * which hides the progress bar once loading finishes.
 */
package com.sellatix.meditation.feature.shared.webView

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.sellatix.meditation.databinding.ActivityWebviewBinding
import com.sellatix.meditation.utils.extensions.loadPage

/** Shows the page whose address comes in the "Url" extra. */
class WebViewActivity : AppCompatActivity() {

    private lateinit var binding: ActivityWebviewBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWebviewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.webView.settings.javaScriptEnabled = true
        // With no "Url" extra, onCreate just returns, leaving a blank web view with its progress
        // bar still shown.
        binding.webView.loadPage(intent.getStringExtra("Url") ?: return, binding.progressBarWebView)
    }
}
