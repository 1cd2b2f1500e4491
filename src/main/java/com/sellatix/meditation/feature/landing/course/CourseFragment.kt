/*
 * Shows a paged two-column grid of courses and opens a course only for users who are logged in and
 * entitled to it. The presenter delivers each page through populateData, which appends to the same
 * list the adapter wraps. A scroll listener asks for the next page when the last item comes fully
 * into view. Together, index, requestedIndex and hasNextPage keep a page from being requested
 * twice and stop paging after an empty page. Entitlement is read from billing data cached in
 * preferences, loaded once when the view is created.
 */
package com.sellatix.meditation.feature.landing.course

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jakewharton.rxbinding3.view.clicks
import com.sellatix.meditation.databinding.FragmentCourseBinding
import com.sellatix.meditation.feature.landing.course.coursedetails.CourseDetailsActivity
import com.sellatix.meditation.feature.paywall.NewPayWallActivity
import com.sellatix.meditation.feature.shared.adapter.CourseRecyclerAdapter
import com.sellatix.meditation.feature.shared.auth.login.LoginActivity
import com.sellatix.meditation.feature.shared.base.BaseFragment
import com.sellatix.meditation.feature.shared.listner.ClickListner
import com.sellatix.meditation.feature.shared.model.response.billingaccount.BillingAccountResponse
import com.sellatix.meditation.feature.shared.model.response.course.CoursesResponseModel
import com.sellatix.meditation.feature.shared.profile.ProfileActivity
import com.sellatix.meditation.feature.shared.webView.WebViewActivity
import com.sellatix.meditation.utils.constants.StringConstants
import com.sellatix.meditation.utils.extensions.throttle
import com.sellatix.meditation.utils.router.Router
import com.sellatix.meditation.utils.util.DateTime
import com.sellatix.meditation.utils.util.GlobalUtils
import com.sellatix.meditation.utils.util.PreferenceUtils
import java.util.ArrayList
import java.util.Calendar

class CourseFragment : BaseFragment<CourseView, CoursePresenter>(), CourseView,
    View.OnClickListener {

    var courseAdapter: CourseRecyclerAdapter? = null
    var courseDetails: MutableList<CoursesResponseModel> = ArrayList()
    /**
     * index is the next page number to fetch, starting at 1 and advanced by every populateData
     * call; requestedIndex holds the page the scroll listener last asked for, with 0 meaning none.
     */
    var index = 1
    var hasNextPage = true
    private var requestedIndex = 0
    private var binding: FragmentCourseBinding? = null
    var billingAccount : BillingAccountResponse? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentCourseBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        // The first page is requested here; the scroll listener only takes over once index has
        // moved past 1.
        presenter.getCourseList(index)
        initRecyclerView()
        getBillingData()
        initListener()
    }

    private fun initListener() {
        binding?.imvGift?.let { throttle ->
            throttle.clicks().throttle()?.subscribe {
                val intent = Intent(context, WebViewActivity::class.java)
                intent.putExtra("Url", "https://gift.meditation-app.example/")
                startActivity(intent)
            }?.let {compositeDisposable?.add(it) }
        }
    }

    private fun initView() {
        binding?.imvUserPhoto?.setOnClickListener(this)
    }

    override fun createPresenter(): CoursePresenter {
        return CoursePresenter(context)
    }

    override fun initRecyclerView() {
        // The adapter holds courseDetails itself, so populateData only has to change that list and
        // notify.
        courseAdapter = CourseRecyclerAdapter(courseDetails, object : ClickListner {
            override fun onClick(position: Int) {
                onItemClicked(position)
            }
        }, false)
        binding?.rvCourse?.layoutManager = GridLayoutManager(context, 2)
        binding?.rvCourse?.adapter = courseAdapter
        binding?.rvCourse?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (dy > 0) {
                    // GridLayoutManager extends LinearLayoutManager, so this cast holds for the
                    // grid set above.
                    val layoutManager: LinearLayoutManager =
                        recyclerView.layoutManager as LinearLayoutManager
                    val totalItemCount = layoutManager.itemCount
                    val lastVisible = layoutManager.findLastCompletelyVisibleItemPosition()
                    // With 20 items and position 19 fully visible, 19 + 1 >= 20 marks the end as
                    // reached.
                    val endHasBeenReached: Boolean = lastVisible + 1 >= totalItemCount
                    // index > 1 means at least one page has arrived; requestedIndex != index keeps
                    // repeated scroll events from asking for the same page while it loads.
                    if (totalItemCount > 0 && endHasBeenReached && index > 1) {
                        if (hasNextPage && requestedIndex != index) {
                            requestedIndex = index
                            presenter.getCourseList(index)
                        }
                    }
                }
            }
        })
    }

    override fun hideLoading() {
        super.hideLoading()
        // Clearing the guard lets a page be requested again on the next scroll if its data never
        // arrived and index is unchanged.
        requestedIndex = 0
    }

    override fun populateData(list: List<CoursesResponseModel>) {
        // Only the first page clears the list. Example: a first page of 12 moves index from 1 to 2
        // and leaves 12 items; a later empty page still advances index to 3, but it sets
        // hasNextPage to false and skips the notify.
        if (index <= 1) {
            courseDetails.clear()
        }
        index += 1
        courseDetails.addAll(list)
        if (list.isNullOrEmpty()) {
            hasNextPage = false
        } else {
            courseAdapter?.notifyDataSetChanged()
        }
    }

    private fun onItemClicked(position: Int) {
        val isLoggedIn = PreferenceUtils.isLoggedIn(context)
        if (isLoggedIn) {
            // A null billingAccount fails both checks and has no end date, so it falls through to
            // the paywall.
            if (billingAccount?.is_vip == true || billingAccount?.in_free_trial ==true){
                openCourse(position)
            }else{
                if (billingAccount?.subscription_end_date != null){
                    val c = Calendar.getInstance().timeInMillis
                    // The current time in milliseconds is compared with the end date converted
                    // from UTC to local time; a date already passed sends the user to the paywall.
                    if (c > DateTime.utcToLocalTImeDate(billingAccount?.subscription_end_date.toString())) {
                        startActivity(Intent(context, NewPayWallActivity::class.java))
                    }else{
                        openCourse(position)
                    }
                }else{
                    startActivity(Intent(context, NewPayWallActivity::class.java))
                }
            }
        } else {
            Router.navigateActivity(context, false, LoginActivity::class)
        }
    }

    private fun openCourse(position: Int) {
        val intent = Intent(activity, CourseDetailsActivity::class.java)
        intent.putExtra("course_id", courseDetails[position].id)
        intent.putExtra("check", "course")
        println("CourseID in course fragment ------>" + courseDetails[position].id)
        // The clicked id is also kept in a shared static field, in addition to the intent extra.
        StringConstants.clickedID = courseDetails[position].id
        startActivity(intent)
    }

    private fun getBillingData(){
        // Billing is read only when getToken() returns a non-empty value; otherwise billingAccount
        // stays null.
        if (getToken().isNotEmpty()) {
            billingAccount = PreferenceUtils.getBilling(context)
        }
    }

    override fun onClick(v: View?) {
        when (v) {
            binding?.imvUserPhoto -> {
                moveToProfile()
            }
        }
    }

    private fun moveToProfile() {
        startActivity(Intent(activity, ProfileActivity::class.java))
        // Zero resource ids turn off the enter and exit animations for the profile screen.
        requireActivity().overridePendingTransition(0, 0)
    }

    override fun onStart() {
        super.onStart()
        // Reloading the photo on every start picks up changes made while the profile screen was
        // open.
        binding?.imvUserPhoto?.let { imageView -> GlobalUtils.setUserProfile(context, imageView) }

    }

}
