/*
 * Hosts screens in the fragment_holder container of the course layout. It sets up edge-to-edge
 * drawing and the status bar color before any fragment is placed. The first fragment is added only
 * on a fresh start, because after recreation the FragmentManager restores whatever was showing.
 * Opening the library goes on the back stack, but the first course screen does not.
 */
package com.sellatix.meditation.feature.shared.setcalender

import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager
import com.sellatix.meditation.R
import com.sellatix.meditation.databinding.ActivityCourseBinding
import com.sellatix.meditation.feature.landing.course.CourseFragment
import com.sellatix.meditation.feature.landing.mylibraryfragment.MyLibraryFragment
import com.sellatix.meditation.utils.extensions.applyEdgeToEdgePadding
import com.sellatix.meditation.utils.util.CheckDarkMode

/**
 * Shows CourseFragment in fragment_holder when the activity is first created.
 */
class HostingActivity : AppCompatActivity() {

    private lateinit var binding: ActivityCourseBinding
    private val manager: FragmentManager = supportFragmentManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCourseBinding.inflate(layoutInflater)
        enableEdgeToEdge()
        setContentView(binding.root)
        binding.root?.applyEdgeToEdgePadding()
        CheckDarkMode.setStatusBarColor(this)

        // Skipping this on restore keeps a second CourseFragment from replacing the restored one.
        if (savedInstanceState == null) {
            callCourseFragment()
        }
    }

    /**
     * Opens the library only when the extras hold openF2 set to true. A missing key or false
     * leaves the current fragment in place.
     */
    private fun checkBundle() {
        val bundle = intent.extras
        if (bundle != null) {
            if (bundle.containsKey("openF2")) {
                if (bundle.getBoolean("openF2")) {
                    callMyLibraryFragment()
                }
            }
        }
    }

    private fun callCourseFragment() {
        val fragment = CourseFragment()
        // This transaction is not added to the back stack, so Back leaves the activity.
        manager.beginTransaction().replace(R.id.fragment_holder, fragment)
            .commit()
    }

    private fun callMyLibraryFragment() {
        val fragment = MyLibraryFragment()
        // Because this is on the back stack, Back returns to the previous fragment instead of
        // closing the activity.
        manager.beginTransaction().replace(R.id.fragment_holder, fragment).addToBackStack(null)
            .commit()
    }
}
