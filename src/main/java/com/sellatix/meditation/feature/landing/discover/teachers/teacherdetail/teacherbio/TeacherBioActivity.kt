/*
 * Shows a teacher's name, bio and rounded photo from a Teacher parcel sent in the intent under the
 * key "teacher". It also lets the user go back or open an email app to book a private session. The
 * binding is inflated and set as the content view before setData reads its views, and the teacher
 * is read before setData and the click listeners use it.
 */
package com.sellatix.meditation.feature.landing.discover.teachers.teacherdetail.teacherbio

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import com.sellatix.meditation.databinding.ActivityTeacherBioBinding
import com.sellatix.meditation.feature.shared.model.response.discover.Teacher
import com.sellatix.meditation.utils.extensions.applyEdgeToEdgePadding
import com.sellatix.meditation.utils.util.ImageLoadUtil

class TeacherBioActivity : AppCompatActivity() {
    /**
     * Nullable, so every view access goes through a safe call.
     */
    private var binding: ActivityTeacherBioBinding? = null
    var teacher: Teacher? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTeacherBioBinding.inflate(layoutInflater)
        enableEdgeToEdge()
        setContentView(binding?.root)

        binding?.root?.applyEdgeToEdgePadding()
        // If the extra is missing, teacher stays null and the name and bio text views are set to
        // null.
        teacher = intent.getParcelableExtra("teacher")
        setData()
        setClickListener()

    }

    private fun setClickListener() {
        binding?.btnBookSession?.setOnClickListener {
            openEmailApp()
        }
        binding?.imvBack?.setOnClickListener {
            onBackPressed()
        }

    }

    private fun setData() {
        binding?.txvName?.text = teacher?.name
        binding?.txvIntro?.text = teacher?.bio
        // The image URL comes from the teacher parcel and is shown centre-cropped with rounded
        // corners of 40.
        ImageLoadUtil.loadCenterCroppedImageWithRoundCorner(
            activity = this,
            url = teacher?.image,
            imageView = binding?.imvTeacher,
            corners = 40
        )
    }

    private fun openEmailApp() {
        // ACTION_SENDTO with a mailto: URI limits the chooser to email apps, and the recipient,
        // subject and body are filled in with the teacher's name.
        val emailIntent = Intent(Intent.ACTION_SENDTO)
        emailIntent.data = Uri.parse("mailto:")
        emailIntent.putExtra(Intent.EXTRA_EMAIL, arrayOf("info@studio.example"))
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Private meditation booking with ${teacher?.name}")
        emailIntent.putExtra(Intent.EXTRA_TEXT, "Hello,\nI\u2019d like to book a private session with ${teacher?.name}")
        startActivity(emailIntent)
    }
}
