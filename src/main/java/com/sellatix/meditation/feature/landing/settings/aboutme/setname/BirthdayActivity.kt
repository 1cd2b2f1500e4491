/*
 * Opens a date picker as soon as the screen is created, starting at the stored user's date of
 * birth when one exists and at today otherwise, with future dates blocked. A picked date is
 * formatted as month/day/year and sent through the presenter. When the presenter returns the
 * updated profile, it is saved to preferences and the screen closes. The dialog's cancel button
 * also closes the screen.
 */
package com.sellatix.meditation.feature.landing.settings.aboutme.setname

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import com.sellatix.meditation.databinding.ActivityBirthdayBinding
import com.sellatix.meditation.feature.shared.base.BaseActivity
import com.sellatix.meditation.feature.shared.model.response.profile.Profile
import com.sellatix.meditation.utils.extensions.applyEdgeToEdgePadding
import com.sellatix.meditation.utils.util.Logger
import com.sellatix.meditation.utils.util.PreferenceUtils
import java.util.Calendar

class BirthdayActivity : BaseActivity<PersonalizationView, PersonalizationPresenter>(),
    PersonalizationView {
    /**
     * Hold the last picked date, with the month kept 1-based rather than in the picker's 0-based
     * form.
     */
    var yearr: Int = 0
    var month: Int = 0
    var day: Int = 0
    /**
     * Captured when the activity is constructed and read only for the fallback that starts at
     * today.
     */
    var c = Calendar.getInstance()
   private lateinit var binding:ActivityBirthdayBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding=ActivityBirthdayBinding.inflate(layoutInflater)
        enableEdgeToEdge()
        setContentView(binding.root)
        binding.root.applyEdgeToEdgePadding()
        openDatePicker()
    }

    private fun openDatePicker() {
        val userData = PreferenceUtils.getUserData(this)
        if (userData != null) {
        if (userData.dob != null && userData.dob!!.isNotEmpty()) {
            // Only the date part before "T" is used, as year-month-day
            val dobDate = userData.dob?.split("T")?.get(0).toString().split('-')
            // The three parts are read as year, month, day, so a stored value shaped like
            // YYYY-MM-DDT... gives three plain integers here.
            val dobYear=dobDate[0].toInt()
            val dobMonth=dobDate[1].toInt()
            val dobDay=dobDate[2].toInt()

            // The stored month is 1-based, so it is reduced by one before being handed to the
            // dialog, which counts January as 0.
            val dpd = DatePickerDialog(
                this,
                { view, year, monthOfYear, dayOfMonth ->
                    yearr = year
                    // The picker reports 0-based months, so a picked index of 4 is stored as 5.
                    month = monthOfYear + 1
                    day = dayOfMonth

                    updateLabel()

                },
                dobYear,
                dobMonth-1,
                dobDay
            )
            // Back presses and outside touches cannot dismiss the dialog, so it closes only
            // through its buttons; the negative button leaves the screen.
            dpd.setCancelable(false)
            dpd.setButton(
                DialogInterface.BUTTON_NEGATIVE,
                "cancel",
                DialogInterface.OnClickListener { dialogInterface, i -> onBackPressed() })
            // Caps the selectable range at the current moment, so a future birthday cannot be
            // chosen.
            dpd.getDatePicker().setMaxDate(System.currentTimeMillis())
            dpd.show()
            // Skips the fallback dialog below once the stored birthday has been shown.
            return
        }
        }
        // Fallback for missing user data or an empty birthday: the picker starts at today.
        var currentYear = c.get(Calendar.YEAR)
        var currentMonth = c.get(Calendar.MONTH)
        var currentDay = c.get(Calendar.DAY_OF_MONTH)

        yearr = c.get(Calendar.YEAR)
        month = c.get(Calendar.MONTH) + 1
        day = c.get(Calendar.DAY_OF_MONTH)

        val dpd = DatePickerDialog(this,
            { view, year, monthOfYear, dayOfMonth ->
                yearr = year
                month = monthOfYear + 1
                day = dayOfMonth

                updateLabel()

            }, currentYear, currentMonth, currentDay)
        dpd.setCancelable(false)
        dpd.setButton(
            DialogInterface.BUTTON_NEGATIVE,
            "cancel",
            DialogInterface.OnClickListener { dialogInterface, i -> onBackPressed() })
        dpd.getDatePicker().setMaxDate(System.currentTimeMillis())
        dpd.show()


    }

    private fun updateLabel() {
        // No zero padding is added, so month 3 and day 7 are sent as 3/7/ followed by the year.
        presenter.updateDob("$month/$day/$yearr")
        Logger.e("dob","$month/$day/$yearr")
    }

    override fun createPresenter(): PersonalizationPresenter {
        return PersonalizationPresenter()

    }

    /**
     * Called by the presenter only after the update succeeds, so the stored user data is replaced
     * before the screen closes.
     */
    override fun getProfile(profile: Profile) {
        PreferenceUtils.editUserData(this, profile)
        onBackPressed()
    }
}
