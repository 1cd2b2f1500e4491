/*
 * Shows the cached profile at once, then lets the presenter refresh it through setProfileView. A
 * new avatar comes from the gallery or the camera's cache file, passes through cropImage, and is
 * written to a cache JPEG whose path imagePath holds. The Save button sends that path with the
 * text fields, so a picture only uploads when Save is pressed. Presenter stat callbacks are
 * forwarded to the StatsFragment held in a field, the same instance the Stats tab shows.
 */
package com.sellatix.meditation.feature.shared.profile

import android.Manifest
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.content.FileProvider
import com.sellatix.meditation.databinding.ActivityProfileBinding
import com.sellatix.meditation.databinding.CropimageBinding
import com.sellatix.meditation.databinding.DialogCameraBinding
import com.sellatix.meditation.databinding.ProfileDialogLayoutBinding
import com.sellatix.meditation.feature.landing.settings.SettingsActivity
import com.sellatix.meditation.feature.shared.adapter.TabAdapter
import com.sellatix.meditation.feature.shared.base.BaseActivity
import com.sellatix.meditation.feature.shared.model.response.profile.DeleteProfileImage
import com.sellatix.meditation.feature.shared.model.response.profile.Profile
import com.sellatix.meditation.feature.shared.model.response.profile.statsfragment.SessionGraphModel
import com.sellatix.meditation.feature.shared.model.response.profile.statsfragment.StatsModel
import com.sellatix.meditation.feature.shared.profile.fragment.likesfragment.LikesFragment
import com.sellatix.meditation.feature.shared.profile.fragment.statsfragment.StatsFragment
import com.sellatix.meditation.utils.extensions.applyEdgeToEdgePadding
import com.sellatix.meditation.utils.extensions.loadImage
import com.sellatix.meditation.utils.util.PreferenceUtils
import java.io.File

/**
 * The user's profile: name, bio and location to edit and save; the avatar, taken with the camera
 * or picked from the gallery, cropped square and uploaded with the next save, or deleted; and the
 * Stats and Likes tabs.
 */
class ProfileActivity : BaseActivity<ProfileView, ProfilePresenter>(), ProfileView {

    private var binding: ActivityProfileBinding? = null
    /**
     * Held as a field so setStatView and setProfileGraph reach the instance placed in the tab
     * adapter.
     */
    private val statsFragment = StatsFragment()

    /** The cropped avatar that the next save uploads. */
    private var imagePath: String? = null

    /**
     * Reused and overwritten for every photo; getUriForFile in openCamera throws if the provider's
     * configured paths do not cover this folder.
     */
    private val cameraFile by lazy { File(cacheDir, "images/camera.jpg").apply { parentFile?.mkdirs() } }

    /**
     * Launchers are registered during construction, which the Activity Result API requires. A
     * cancelled pick gives a null uri, and a non-image gives a null bitmap, which cropImage
     * reports.
     */
    private val pickImage = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        uri?.let { cropImage(contentResolver.openInputStream(it)?.use(BitmapFactory::decodeStream)) }
    }

    /**
     * TakePicture writes the full-size photo to cameraFile; taken is false when the user backs
     * out.
     */
    private val takePicture = registerForActivityResult(ActivityResultContracts.TakePicture()) { taken ->
        if (taken) cropImage(BitmapFactory.decodeFile(cameraFile.path))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityProfileBinding.inflate(layoutInflater)
        enableEdgeToEdge()
        setContentView(binding?.root)
        binding?.root?.applyEdgeToEdgePadding()
        // Cached data fills the form before the network call at the end of onCreate answers.
        PreferenceUtils.getUserData(this)?.let { setProfileView(it) }
        initTabs()
        binding?.imvBack?.setOnClickListener { finish() }
        binding?.ivSetting?.setOnClickListener { startActivity(Intent(this, SettingsActivity::class.java)) }
        binding?.ivEditProfile?.setOnClickListener { showImageOptions() }
        // Only the name is trimmed. A null imagePath means the save carries no new avatar.
        binding?.txvSave?.setOnClickListener {
            presenter.updateProfile(
                imagePath, binding?.etName?.text.toString().trim(),
                binding?.etBio?.text.toString(), binding?.etLocation?.text.toString()
            )
        }
        presenter.getProfile()
    }

    private fun initTabs() {
        val adapter = TabAdapter(supportFragmentManager)
        adapter.addFragment(statsFragment, "Stats")
        adapter.addFragment(LikesFragment(), "Likes")
        binding?.viewPager?.adapter = adapter
        binding?.tabLayout?.setupWithViewPager(binding?.viewPager)
    }

    override fun createPresenter() = ProfilePresenter(this)

    override fun setProfileView(profile: Profile) {
        // Drops missing parts, so "Ann" with a null last name gives "Ann", and both null give an
        // empty field.
        binding?.etName?.setText(listOfNotNull(profile.first_name, profile.last_name).joinToString(" ").trim())
        binding?.etBio?.setText(profile.about)
        binding?.etLocation?.setText(profile.location)
        // Keeps a freshly cropped, unsaved avatar from being replaced by the server image when the
        // profile reloads.
        if (imagePath == null) binding?.ivProfile?.loadImage(profile.image)
    }

    override fun showProfileDeleteMessage(deleteProfileImage: DeleteProfileImage) {
        // Cleared so a later save does not upload the deleted picture.
        imagePath = null
        binding?.ivProfile?.setImageDrawable(null)
        showToast(deleteProfileImage.message)
    }

    override fun setStatView(stat: StatsModel) = statsFragment.setStatView(stat)

    override fun setProfileGraph(graph: List<SessionGraphModel>) = statsFragment.setProfileGraph(graph)

    private fun showImageOptions() {
        val dialog = Dialog(this)
        val options = ProfileDialogLayoutBinding.inflate(layoutInflater)
        dialog.setContentView(options.root)
        options.tvCamera.setOnClickListener {
            dialog.dismiss()
            // Without permission, the request goes out with CAMERA_REQUEST, and
            // onRequestPermissionsResult opens the camera if it is granted.
            if (checkPermissions(Manifest.permission.CAMERA)) openCamera()
            else requestPermissions(CAMERA_REQUEST, Manifest.permission.CAMERA)
        }
        options.tvGallery.setOnClickListener { dialog.dismiss(); pickImage.launch("image/*") }
        options.tvDelete.setOnClickListener { dialog.dismiss(); presenter.deleteProfileImage() }
        options.ivCancel.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    /**
     * The authority must equal the FileProvider authority declared for this package.
     */
    private fun openCamera() = takePicture.launch(FileProvider.getUriForFile(this, "$packageName.fileprovider", cameraFile))

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode != CAMERA_REQUEST) return
        // An empty result, as after an interrupted request, counts as denied.
        if (grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED) {
            openCamera()
        } else {
            val camera = DialogCameraBinding.inflate(layoutInflater)
            camera.tvDialogTitle.text = "Camera access"
            camera.tvDialogMessage.text = "Allow the camera in the app's settings to take a profile picture."
            AlertDialog.Builder(this).setView(camera.root).setPositiveButton(android.R.string.ok, null).show()
        }
    }

    /** Shows the picture in the crop screen; its save keeps the framed square as the new avatar. */
    private fun cropImage(bitmap: Bitmap?) {
        if (bitmap == null) {
            showToast("The picture could not be read.")
            return
        }
        val dialog = Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
        val crop = CropimageBinding.inflate(layoutInflater)
        dialog.setContentView(crop.root)
        crop.image.setImageBitmap(bitmap)
        crop.discard.setOnClickListener { dialog.dismiss() }
        crop.save.setOnClickListener {
            // A null crop leaves the dialog open and imagePath unchanged.
            val cropped = crop.image.croppedImage ?: return@setOnClickListener
            // Each crop overwrites the same JPEG, at quality 90, so imagePath always points at the
            // latest one.
            val file = File(cacheDir, "images/profile.jpg").apply { parentFile?.mkdirs() }
            file.outputStream().use { cropped.compress(Bitmap.CompressFormat.JPEG, 90, it) }
            imagePath = file.path
            binding?.ivProfile?.setImageBitmap(cropped)
            dialog.dismiss()
        }
        dialog.show()
    }

    companion object {
        private const val CAMERA_REQUEST = 7
    }
}
