/*
 * Lets the user edit their nickname. The field is filled from the stored user data and given
 * focus. Done stores the text locally under "name" and sends it through the presenter. The profile
 * the presenter returns is saved and the screen closes, while Cancel closes the screen without
 * sending anything.
 */
package com.sellatix.meditation.feature.landing.settings.aboutme.setname

import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import com.sellatix.meditation.databinding.ActivitySetNameBinding
import com.sellatix.meditation.feature.shared.base.BaseActivity
import com.sellatix.meditation.feature.shared.model.response.profile.Profile
import com.sellatix.meditation.utils.extensions.applyEdgeToEdgePadding
import com.sellatix.meditation.utils.util.PreferenceUtils

class SetNameActivity : BaseActivity<PersonalizationView, PersonalizationPresenter>(),
    PersonalizationView {
    /**
     * Nullable, so every access goes through safe calls.
     */
    private var binding: ActivitySetNameBinding? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySetNameBinding.inflate(layoutInflater)
        enableEdgeToEdge()
        setContentView(binding?.root)
        binding?.root?.applyEdgeToEdgePadding()
        setOnClickListener()
        setName()


    }

    private fun setName() {
        val userData = PreferenceUtils.getUserData(this)
        binding?.edtName?.setText(userData?.nickname)
        // Focus is requested right after the stored nickname is set, so the field is ready for
        // editing when the screen opens.
        binding?.edtName?.isFocusable = true
        binding?.edtName?.requestFocus()

    }

    private fun setOnClickListener() {
        binding?.txvCancel?.setOnClickListener {
            onBackPressed()
        }
        binding?.txvDone?.setOnClickListener {
            // The text is saved locally before the server answers, so it stays in preferences even
            // if the update fails.
            PreferenceUtils.saveToPrefsString(this, "name", binding?.edtName?.text.toString())
            // Whatever the field holds is sent, including an empty string, because nothing is
            // checked here.
            presenter.updateNickname(binding?.edtName?.text.toString())
        }
    }

    override fun createPresenter(): PersonalizationPresenter {
        return PersonalizationPresenter()
    }

    /**
     * Reached only on a successful update; the returned profile overwrites the stored user data
     * before the screen closes.
     */
    override fun getProfile(profile: Profile) {
        PreferenceUtils.editUserData(this, profile)
        onBackPressed()
    }
}
