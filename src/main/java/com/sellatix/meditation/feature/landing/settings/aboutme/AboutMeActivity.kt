/*
 * Shows the About Me settings screen and opens separate screens for editing the name and the
 * birthday. onCreate inflates the view binding, enables edge-to-edge drawing, sets the content and
 * pads the root. It then registers this activity as the click listener for three views, and
 * onClick routes each tap by view id.
 */
package com.sellatix.meditation.feature.landing.settings.aboutme

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.activity.enableEdgeToEdge
import com.sellatix.meditation.R
import com.sellatix.meditation.databinding.ActivityAboutMeBinding
import com.sellatix.meditation.feature.landing.settings.aboutme.setname.BirthdayActivity
import com.sellatix.meditation.feature.landing.settings.aboutme.setname.SetNameActivity
import com.sellatix.meditation.utils.extensions.applyEdgeToEdgePadding

class AboutMeActivity : AppCompatActivity(), View.OnClickListener {

    /**
     * The binding stays null until onCreate assigns it, which is why every access uses safe calls.
     */
    private var binding: ActivityAboutMeBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding= ActivityAboutMeBinding.inflate(layoutInflater)
        // Edge-to-edge is turned on before the content is set, and applyEdgeToEdgePadding is then
        // applied to the inflated root.
        enableEdgeToEdge()
        setContentView(binding?.root)
        binding?.root?.applyEdgeToEdgePadding()
        setOnClickListener()
    }

    private fun setOnClickListener(){
        binding?.imvBack?.setOnClickListener(this)
        binding?.lnlName?.setOnClickListener(this)
        binding?.lnlBirthday?.setOnClickListener(this)
    }

    /**
     * Only the three ids registered in setOnClickListener are handled, and any other id falls
     * through and does nothing.
     */
    override fun onClick(view: View?) {
       when(view?.id){
           R.id.imvBack->onBackPressed()
           R.id.lnlName->openNamePage()
           R.id.lnlBirthday->openBirthdayPage()
       }
    }

    /**
     * A plain Intent with no extras is used, and this activity stays on the back stack under the
     * new screen.
     */
    private fun openBirthdayPage() {
        val i = Intent(this, BirthdayActivity::class.java)
        startActivity(i)
    }

    private fun openNamePage() {
        val i = Intent(this, SetNameActivity::class.java)
        startActivity(i)
    }

}
