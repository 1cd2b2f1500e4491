/*
 * Builds the library screen: three tabbed pages inside a ViewPager, plus header buttons for the
 * profile, a gift web page and badges. onViewCreated wires everything once the view exists.
 * onStart reloads the user's photo each time the fragment becomes visible. The badges button
 * checks a stored login flag and sends users who are not logged in to the login screen instead.
 */
package com.sellatix.meditation.feature.landing.mylibraryfragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.sellatix.meditation.R
import com.sellatix.meditation.databinding.FragmentMyLibraryBinding
import com.sellatix.meditation.feature.landing.mylibraryfragment.likefragment.MyLibraryLikeFragment
import com.sellatix.meditation.feature.landing.mylibraryfragment.myplaylistfragment.MyPlaylistsFragment
import com.sellatix.meditation.feature.landing.mylibraryfragment.recentlywatchedfragment.RecentlyWatchedFragment
import com.sellatix.meditation.feature.shared.adapter.TabAdapter
import com.sellatix.meditation.feature.shared.auth.login.LoginActivity
import com.sellatix.meditation.feature.shared.profile.ProfileActivity
import com.sellatix.meditation.feature.shared.profile.badge.ViewAllBadgesActivity
import com.sellatix.meditation.feature.shared.webView.WebViewActivity
import com.sellatix.meditation.utils.util.GlobalUtils
import com.sellatix.meditation.utils.util.PreferenceUtils

class MyLibraryFragment : Fragment(), View.OnClickListener {

    /**
     * Set in onCreateView. Every use goes through ?., so calls made without a view do nothing.
     */
    private var binding: FragmentMyLibraryBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentMyLibraryBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initTabLayout(view)
        initListener()
        awardClick()
    }

    private fun initListener() {
        binding?.imvGift?.setOnClickListener {
            val intent = Intent(context, WebViewActivity::class.java)
            // The page address is passed under the "Url" extra key.
            intent.putExtra("Url", "https://gift.example/")
            startActivity(intent)
        }
    }

    private fun initView() {
        binding?.imvUserPhoto?.setOnClickListener(this)
    }

    private fun awardClick() {
        binding?.imvDimondShape?.setOnClickListener{
            checkForLogin()
        }
    }

    private fun checkForLogin() {
        // A null preference store or a missing flag counts as logged out, because the comparison
        // with true then fails.
        val preference = PreferenceUtils.getPreference(context)
        if (preference?.getBoolean("value_is_logged_in", false) == true) {
            startActivity(Intent(context, ViewAllBadgesActivity::class.java))
        } else {
            startActivity(Intent(context, LoginActivity::class.java))
        }
    }

    private fun initTabLayout(view: View) {
        val viewPager = view.findViewById<ViewPager>(R.id.viewPager_Mylibrary)
        val tabLayout = view.findViewById<TabLayout>(R.id.tabLayoutMyLibrary)
        // childFragmentManager is used because the pages are nested inside this fragment. Tab
        // order follows the addFragment calls: Recently Watched, My Playlists, Likes.
        val adapter = TabAdapter(childFragmentManager)
        adapter.addFragment(RecentlyWatchedFragment(), "Recently Watched")
        adapter.addFragment(MyPlaylistsFragment(), "My Playlists")
        adapter.addFragment(MyLibraryLikeFragment(), "Likes")

        viewPager.adapter = adapter
        // ViewPager treats limits below 1 as 1, so the pages next to the current one are still
        // created and kept.
        viewPager.offscreenPageLimit = 0
        tabLayout.setupWithViewPager(viewPager)
    }

    override fun onClick(v: View?) {
        if (v == binding?.imvUserPhoto) {
            moveToProfile()
        }
    }
    private fun moveToProfile() {
        startActivity(Intent(activity, ProfileActivity::class.java))
        // Passing 0 for both animations opens the profile without a transition. activity!! throws
        // if the fragment is no longer attached.
        activity!!.overridePendingTransition(0, 0)
    }

    override fun onStart() {
        super.onStart()
        // Skipped when the fragment has no context or no view.
        binding?.imvUserPhoto?.let { context?.let { it1 -> GlobalUtils.setUserProfile(it1, it) } }
    }
}
