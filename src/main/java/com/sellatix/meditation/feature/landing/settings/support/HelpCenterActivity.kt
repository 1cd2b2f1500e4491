/*
 * Opens a web page in the screen's web view. onCreate inflates the layout, then passes the
 * build-configured domain with the "faq" path appended, together with the progress bar, to
 * loadPage.
 */
package com.sellatix.meditation.feature.landing.settings.support

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.sellatix.meditation.BuildConfig
import com.sellatix.meditation.databinding.ActivityFaqactivityBinding
import com.sellatix.meditation.utils.extensions.loadPage

/** Shows the website's help centre (frequently asked questions). */
class HelpCenterActivity : AppCompatActivity() {

    private lateinit var binding: ActivityFaqactivityBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFaqactivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // This is plain string concatenation, so the configured domain must end in a slash for the
        // path to come out right.
        binding.webViewFAQ.loadPage(BuildConfig.shareDomainCourse + "faq", binding.progressBarFAQ)
    }
}
