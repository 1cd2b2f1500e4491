/*
 * Opens one web page in a WebView through the loadPage extension, which also gets the progress
 * bar.
 */
package com.sellatix.meditation.feature.landing.settings.about.thescience

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.sellatix.meditation.BuildConfig
import com.sellatix.meditation.databinding.ActivityTheScienceBinding
import com.sellatix.meditation.utils.extensions.loadPage

/** Shows the website's page on the science behind meditation. */
class TheScienceActivity : AppCompatActivity() {

    /**
     * lateinit, so it is set in onCreate before anything reads it.
     */
    private lateinit var binding: ActivityTheScienceBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTheScienceBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // No separator is added, so shareDomainCourse must end with the slash before the-science.
        binding.webViewTheScience.loadPage(BuildConfig.shareDomainCourse + "the-science", binding.progressBarTheScience)
    }
}
