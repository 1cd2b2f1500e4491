package com.sellatix.meditation.feature.shared.fragmentContainer

import android.os.Bundle
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import com.sellatix.meditation.R
import com.sellatix.meditation.databinding.ActivityTeachersBinding
import com.sellatix.meditation.feature.landing.course.CourseFragment
import com.sellatix.meditation.feature.landing.discover.teachers.TeachersFragment
import com.sellatix.meditation.utils.extensions.applyEdgeToEdgePadding
import com.sellatix.meditation.utils.util.CheckDarkMode
import com.sellatix.meditation.utils.util.GlobalUtils

/**
 * Hosts the full list that the home screen's "show all" rows open: extra "fromWhere" is
 * "teachersPage" for the teachers, "fromCourses" for the courses. The course list brings its own
 * title and photo, so only the back button of the header stays for it.
 */
class FragmentContainerActivity : AppCompatActivity() {

    private lateinit var binding: ActivityTeachersBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTeachersBinding.inflate(layoutInflater)
        enableEdgeToEdge()
        setContentView(binding.root)
        binding.root.applyEdgeToEdgePadding()
        CheckDarkMode.setStatusBarColor(this)
        binding.imvBack.setOnClickListener { finish() }
        // A recreated activity gets its fragment back from the fragment manager.
        if (savedInstanceState == null) showFragment()
    }

    override fun onStart() {
        super.onStart()
        GlobalUtils.setUserProfile(this, binding.imvUserPhoto)
    }

    private fun showFragment() {
        val fragment = if (intent.getStringExtra("fromWhere") == "teachersPage") {
            binding.txvTitle.text = getString(R.string.teacher)
            TeachersFragment()
        } else {
            binding.llTeacherFirst.visibility = View.GONE
            CourseFragment()
        }
        supportFragmentManager.beginTransaction().replace(R.id.fragment_container, fragment).commit()
    }
}
