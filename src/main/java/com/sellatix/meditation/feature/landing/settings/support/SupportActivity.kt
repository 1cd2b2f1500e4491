/*
 * Wires the three controls of the support screen. Back finishes the activity, the email button
 * hands this activity to sendMail, and the help button starts HelpCenterActivity.
 */
package com.sellatix.meditation.feature.landing.settings.support

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.sellatix.meditation.databinding.ActivitySupportBinding
import com.sellatix.meditation.utils.extensions.sendMail

/** Support: mail the support team or open the help centre. */
class SupportActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding stays a local value because only the click listeners below use it.
        val binding = ActivitySupportBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.imvBackSupport.setOnClickListener { finish() }
        binding.btnEmailUs.setOnClickListener { sendMail(this) }
        binding.btnHelpCenter.setOnClickListener { startActivity(Intent(this, HelpCenterActivity::class.java)) }
    }
}
