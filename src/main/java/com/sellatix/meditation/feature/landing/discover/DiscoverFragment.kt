/*
 * Runs the Discover screen, where a pager of topic, teacher and time tabs shares the space with a
 * search panel, and `hideShowTab` decides which of the two is visible. Touching the search field
 * sets `isSearchFocused` and enters search mode. In that mode, queries of three or more characters
 * go to `DiscoverPresenter`, and shorter ones show a recently watched list. The presenter answers
 * through the view callbacks (`showLoading`, `populateSearchData`, `populateRecentlyWatched`,
 * `onHabitTrackerTitleResponse`), which fill `searchList` and `recentlyWatched`. Each adapter
 * holds one of those lists and reads it in place. A tap on a result or on a recently watched item
 * leads to a detail screen, the video player, the paywall or login, depending on the token, the
 * lock flag and the stored billing account.
 */
package com.sellatix.meditation.feature.landing.discover

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager

import androidx.recyclerview.widget.LinearLayoutManager

import com.jakewharton.rxbinding3.view.clicks
import com.sellatix.meditation.R
import com.sellatix.meditation.databinding.FragmentDiscoversBinding
import com.sellatix.meditation.feature.landing.LandingActivity
import com.sellatix.meditation.feature.landing.discover.teachers.TeachersFragment
import com.sellatix.meditation.feature.landing.discover.teachers.teacherdetail.TeacherDetailActivity
import com.sellatix.meditation.feature.landing.discover.time.TimeFragment
import com.sellatix.meditation.feature.landing.discover.timeandtopicsdetail.TimeOrTopicsDetailActivity
import com.sellatix.meditation.feature.landing.discover.topics.TopicsFragment
import com.sellatix.meditation.feature.landing.today.video.VideoActivity
import com.sellatix.meditation.feature.paywall.NewPayWallActivity
import com.sellatix.meditation.feature.shared.adapter.RecentlyWatchedAdapter
import com.sellatix.meditation.feature.shared.adapter.SearchAdapter
import com.sellatix.meditation.feature.shared.adapter.TabAdapter
import com.sellatix.meditation.feature.shared.auth.login.LoginActivity
import com.sellatix.meditation.feature.shared.base.BaseFragment
import com.sellatix.meditation.feature.shared.listner.ClickListner
import com.sellatix.meditation.feature.shared.model.response.billingaccount.BillingAccountResponse
import com.sellatix.meditation.feature.shared.model.response.discover.Teacher
import com.sellatix.meditation.feature.shared.model.response.discover.Topics
import com.sellatix.meditation.feature.shared.model.response.discover.Video
import com.sellatix.meditation.feature.shared.model.response.habitTracker.HabitTrackerResponse
import com.sellatix.meditation.feature.shared.model.response.mylibraryfragment.recentlywatched.RecentlyWatchedResponse
import com.sellatix.meditation.feature.shared.profile.ProfileActivity
import com.sellatix.meditation.feature.shared.profile.badge.ViewAllBadgesActivity
import com.sellatix.meditation.feature.shared.webView.WebViewActivity
import com.sellatix.meditation.utils.extensions.throttle
import com.sellatix.meditation.utils.router.Router
import com.sellatix.meditation.utils.util.DateTime
import com.sellatix.meditation.utils.util.GlobalUtils
import com.sellatix.meditation.utils.util.PreferenceUtils

import java.util.Calendar
import java.util.TimeZone

class DiscoverFragment : BaseFragment<DiscoverView, DiscoverPresenter>(), DiscoverView {

    /**
     * Search results adapter; it is built once over `searchList`, so results are changed by
     * mutating that list and calling `notifyDataSetChanged`.
     */
    var adapter: SearchAdapter? = null
    private var binding: FragmentDiscoversBinding? = null
    /**
     * Mixed list of `Teacher`, `Topics` and `Video` items, shown by `adapter` and read back by
     * type in `onItemClicked`.
     */
    private val searchList = mutableListOf<Any>()
    /**
     * Null until `onHabitTrackerTitleResponse` arrives; video intents read its title at index 2.
     */
    private var habitTrackerTitleResponse: HabitTrackerResponse? = null
    private var recentlyWatchedAdapter: RecentlyWatchedAdapter? = null
    /**
     * Backing list of `recentlyWatchedAdapter`; it is replaced in place by
     * `populateRecentlyWatched` and reused across keystrokes while it is non-empty.
     */
    private val recentlyWatched = mutableListOf<RecentlyWatchedResponse>()
    /**
     * Read from preferences only when a token exists, so it stays null for users who are not
     * signed in.
     */
    private var billingAccount: BillingAccountResponse? = null
    /**
     * When true, `afterTextChanged` also starts searches, in addition to `onTextChanged`.
     */
    private var isFromHomeSearch = false
    /**
     * Set by a touch on the search field and cleared by Cancel; it decides whether a short query
     * shows recently watched items or brings the tabs back.
     */
    private var isSearchFocused = false

    override fun createPresenter() = DiscoverPresenter(requireContext())

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is held as a nullable field, and every view access below goes through
        // `binding?.`, so a call after the views are gone does nothing.
        binding = FragmentDiscoversBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The text watcher and adapters are set up before `getArgs`, so a prefilled search key
        // goes through the watcher and can start a search at once.
        setTabHost()
        initSearchTextListener()
        initRecyclerView()
        setFoucusListner()
        setClickListner()
        getArgs()
        getBillingData()
        // Habit tracker titles are requested with the device's time zone ID.
        presenter.getHabitTracker(TimeZone.getDefault().id)
        awardClick()
    }

    private fun getArgs() {
        isFromHomeSearch = arguments?.getBoolean("isFromHomeSearch") ?: false

        if (isFromHomeSearch) {
            // With the field not yet focused, a key of three or more characters is searched by
            // `onTextChanged` and again by `afterTextChanged`; a shorter key ends in
            // `resetSearchUi`, which keeps the tabs shown.
            binding?.edvSearch?.setText(arguments?.getString("searchKey"))
        }
    }

    private fun setFoucusListner() {
        // Returning true on ACTION_UP consumes that event, so focus and the keyboard are requested
        // by hand; other actions return false and pass on to the field.
        binding?.edvSearch?.setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_UP -> {
                    enterSearchMode()
                    SHOWKeyboard()
                    binding?.edvSearch?.requestFocus()
                    return@setOnTouchListener true
                }

                else -> return@setOnTouchListener false
            }
        }
    }

    /**
     * Switches to the search panel and picks its content from the current text; unlike the text
     * watcher, it asks for recently watched items on every entry when a token exists.
     */
    private fun enterSearchMode() {
        isSearchFocused = true
        binding?.txvCancel?.visibility = View.VISIBLE
        val query = binding?.edvSearch?.text?.toString().orEmpty()
        binding?.imvCancel?.visibility =
            if (query.isNotEmpty()) View.VISIBLE else View.GONE
        hideShowTab(false)

        // For example, "ca" (length 2) shows recently watched items, while "cal" (length 3)
        // triggers a search.
        if (query.length > 2) {
            showRecentlyWatched(false)
            presenter.doGetSearchResult(query)
        } else {
            showRecentlyWatched(true)
            if (getToken().isNotEmpty()) {
                presenter.getRecentlyWatched()
            }
        }
    }

    /**
     * Showing the panel also hides the progress bar, the empty message and the results; hiding it
     * leaves those views for the caller to set.
     */
    private fun showRecentlyWatched(show: Boolean) {
        binding?.lnlRecentlyWatched?.visibility =
            if (show) View.VISIBLE else View.GONE
        if (show) {
            binding?.progressBar?.visibility = View.GONE
            binding?.txvNoData?.visibility = View.GONE
            binding?.rcvSearch?.visibility = View.GONE
        }
    }

    private fun setClickListner() {
        // Gift icon clicks pass through `throttle` before they open the web view, and the
        // subscription is kept in `compositeDisposable`.
        binding?.imvGift?.clicks()
            ?.throttle()
            ?.subscribe {
                val intent = Intent(context, WebViewActivity::class.java)
                intent.putExtra("Url", "https://gift.example/")
                startActivity(intent)
            }?.let {
                compositeDisposable?.add(it)
            }

        binding?.imvUserPhoto?.setOnClickListener {
            Router.navigateActivity(
                activity,
                false,
                ProfileActivity::class
            )
        }

        // The flag is cleared before the text, so the watcher takes its unfocused branch; the
        // explicit `resetSearchUi` then brings back the tabs and hides both cancel controls.
        binding?.txvCancel?.setOnClickListener {
            isSearchFocused = false
            binding?.edvSearch?.clearFocus()
            binding?.edvSearch?.text?.clear()
            resetSearchUi()
            activity?.let { hideKeyboard(it) }
        }

        // Clearing the text goes through the watcher; while focused, that shows the recently
        // watched panel and hides this icon.
        binding?.imvCancel?.setOnClickListener {
            binding?.edvSearch?.setText("")
        }
    }

    private fun awardClick() {
        binding?.imvDimondShape?.setOnClickListener {
            checkForLogin()
        }
    }

    /**
     * Signed-in users go to the badges screen and others to login, based on `isLoggedIn()`.
     */
    private fun checkForLogin() {
        if (isLoggedIn()) {
            val intent = Intent(context, ViewAllBadgesActivity::class.java)
            startActivity(intent)
        } else {
            val intent = Intent(context, LoginActivity::class.java)
            startActivity(intent)
        }
    }

    private fun checkIfLoggedIn(): Boolean {
        val isLoggedIn = PreferenceUtils.isLoggedIn(activity)
        return isLoggedIn
    }

    private fun initSearchTextListener() {
        binding?.edvSearch?.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                val query = text?.toString().orEmpty()
                // The clear icon is only updated while focused, so an unfocused prefill never
                // shows it.
                if (isSearchFocused) {
                    binding?.imvCancel?.visibility =
                        if (query.isNotEmpty()) View.VISIBLE else View.GONE
                }
                // Three or more characters always search, whether or not the field is focused.
                if (query.length > 2) {
                    hideShowTab(false)
                    showRecentlyWatched(false)
                    presenter.doGetSearchResult(query)
                } else if (isSearchFocused) {
                    hideShowTab(false)
                    binding?.progressBar?.visibility = View.GONE
                    binding?.txvNoData?.visibility = View.GONE
                    binding?.rcvSearch?.visibility = View.GONE
                    searchList.clear()
                    adapter?.notifyDataSetChanged()
                    showRecentlyWatched(true)

                    if (recentlyWatched.isEmpty() && getToken().isNotEmpty()) {
                        presenter.getRecentlyWatched()
                    }
                } else {
                    // A short query while unfocused, for example a prefilled key of one character,
                    // returns to the tab view.
                    resetSearchUi()
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                if (isSearchFocused) {
                    hideShowTab(false)
                }
            }

            // Active only when opened from home search: three or more characters search again, and
            // anything shorter, including empty text, resets the screen.
            override fun afterTextChanged(s: Editable?) {
                if (!isFromHomeSearch) {
                    return
                }
                hideShowTab(false)

                // When opened from the home search, the current text in the field drives the query
                val query = s?.toString().orEmpty()
                if (query.isNotEmpty()) {
                    if (query.length > 2) {
                        presenter.doGetSearchResult(query)
                    } else {
                        resetSearchUi()
                    }
                } else {
                    resetSearchUi()
                }
            }
        })
    }

    /**
     * Always empties the results; the focus flag then chooses between the recently watched panel
     * in search mode and the tabs with both cancel controls hidden.
     */
    private fun resetSearchUi() {
        binding?.progressBar?.visibility = View.GONE
        binding?.txvNoData?.visibility = View.GONE
        binding?.rcvSearch?.visibility = View.GONE
        searchList.clear()
        adapter?.notifyDataSetChanged()

        if (isSearchFocused) {
            hideShowTab(false)
            showRecentlyWatched(true)

            val queryLength = binding?.edvSearch?.text?.length ?: 0
            binding?.imvCancel?.visibility =
                if (queryLength > 0) View.VISIBLE else View.GONE
        } else {
            showRecentlyWatched(false)
            hideShowTab(true)
            binding?.imvCancel?.visibility = View.GONE
            binding?.txvCancel?.visibility = View.GONE
        }
    }

    /**
     * Reads the live field length, so callbacks can tell whether a three-or-more-character query
     * is still typed when they arrive.
     */
    private fun isActiveSearchQuery(): Boolean {
        val query = binding?.edvSearch?.text?.length ?: 0
        return query > 2
    }

    private fun setTabHost() {
        // The tab pages are owned by `childFragmentManager`, so their lifetime follows this
        // fragment.
        val adapter = TabAdapter(childFragmentManager)
        adapter.addFragment(TopicsFragment(), getString(R.string.topic))
        adapter.addFragment(TeachersFragment(), getString(R.string.teacher))
        adapter.addFragment(TimeFragment(), getString(R.string.time))
        binding?.viewPager?.adapter = adapter
        // A limit of 3 with three pages keeps every page alive while the user switches tabs.
        binding?.viewPager?.offscreenPageLimit = 3
        binding?.tabLayout?.setupWithViewPager(binding?.viewPager)
    }

    override fun initRecyclerView() {
        // Result taps are routed by position into `onItemClicked`, which indexes `searchList`.
        adapter = SearchAdapter(searchList, object : ClickListner {
            override fun onClick(pos: Int) {
                onItemClicked(pos)
            }
        })
        var manager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding?.rcvSearch?.layoutManager = manager
        binding?.rcvSearch?.adapter = adapter

        recentlyWatchedAdapter = RecentlyWatchedAdapter(recentlyWatched, object : ClickListner {
            override fun onClick(pos: Int) {
                onRecentlyWatchedClicked(pos)
            }
        })
        binding?.rcvRecentlyWatched?.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding?.rcvRecentlyWatched?.adapter = recentlyWatchedAdapter
    }

    /**
     * The panel is shown only if the user is still in search mode without an active query, so a
     * late response does not cover search results.
     */
    override fun populateRecentlyWatched(dataList: List<RecentlyWatchedResponse>) {
        recentlyWatched.clear()
        recentlyWatched.addAll(dataList)
        recentlyWatchedAdapter?.notifyDataSetChanged()

        if (isSearchFocused && !isActiveSearchQuery()) {
            showRecentlyWatched(true)
        }
    }

    /**
     * A response that arrives after the query has been shortened below three characters is
     * discarded and the screen reset.
     */
    override fun populateSearchData(dataList: List<Any>) {
        if (!isActiveSearchQuery()) {
            resetSearchUi()
            return
        }

        searchList.clear()
        searchList.addAll(dataList)
        adapter?.notifyDataSetChanged()

        // While the progress bar is still visible, the new data reaches the adapter but both the
        // results and the empty message stay hidden.
        if (binding?.progressBar?.visibility == View.VISIBLE) {
            binding?.txvNoData?.visibility = View.GONE
            binding?.rcvSearch?.visibility = View.GONE
            return
        }

        showRecentlyWatched(false)

        // An empty response shows the no-data message in place of the list.
        if (searchList.isEmpty()) {
            binding?.txvNoData?.visibility = View.VISIBLE
            binding?.rcvSearch?.visibility = View.GONE
        } else {
            binding?.txvNoData?.visibility = View.GONE
            binding?.rcvSearch?.visibility = View.VISIBLE
        }
    }

    private fun onItemClicked(pos: Int) {
        // The cast needs the host activity to be `LandingActivity`; any other host throws here.
        hideKeyboard(activity as LandingActivity)
        // Items are dispatched by runtime type; any other type is ignored after the keyboard is
        // hidden.
        when (searchList[pos]) {
            is Teacher -> {
                val intent = Intent(activity, TeacherDetailActivity::class.java)
                intent.putExtra("id", (searchList[pos] as Teacher).id)
                startActivity(intent)
            }

            is Topics -> {
                val intent = Intent(activity, TimeOrTopicsDetailActivity::class.java)
                intent.putExtra("id", (searchList[pos] as Topics).id)
                // The topic title is sent under the key "sleep", next to fixed "type" and "from"
                // values.
                intent.putExtra("sleep", (searchList[pos] as Topics).title)
                intent.putExtra("type", "topic")
                intent.putExtra("from", "discover")
                startActivity(intent)
            }

            is Video -> {

                // Without a token the user goes to login; with one, locked videos open the paywall
                // and the others play.
                if (getToken().isNotEmpty()) {
                    if (!(searchList[pos] as Video).isLocked) {
                        val intent = Intent(activity, VideoActivity::class.java)
                        intent.putExtra("videoId", (searchList[pos] as Video).id)
                        // `getOrNull(2)` yields null when there are fewer than three titles or no
                        // response yet, and the string template then sends the text "null".
                        val titleResponse = habitTrackerTitleResponse?.titles?.getOrNull(2)?.id
                        intent.putExtra("habitTrackerEventId", "$titleResponse")
                        startActivity(intent)
                    } else {
                        Router.navigateActivity(
                            activity,
                            false,
                            NewPayWallActivity::class
                        )
                    }
                } else {
                    Router.navigateActivity(activity, false, LoginActivity::class)
                }
            }
        }
    }

    /**
     * Exactly one of the two areas is visible: true shows the tab bar and pager, false shows the
     * search frame.
     */
    fun hideShowTab(boolean: Boolean) {
        if (boolean) {
            binding?.rltTabLayout?.visibility = View.VISIBLE
            binding?.viewPager?.visibility = View.VISIBLE
            binding?.frmSearch?.visibility = View.GONE
        } else {
            binding?.rltTabLayout?.visibility = View.GONE
            binding?.viewPager?.visibility = View.GONE
            binding?.frmSearch?.visibility = View.VISIBLE
        }
    }

    /**
     * When nothing has focus, a fresh unattached View supplies the window token.
     */
    fun hideKeyboard(activity: Activity) {
        val manager: InputMethodManager =
            activity.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
        manager.hideSoftInputFromWindow(
            (activity.currentFocus ?: View(activity)).windowToken,
            0
        )
    }

    fun SHOWKeyboard() {
        val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE)
                as InputMethodManager
        // Forces the soft keyboard open after the touch handler has consumed the event.
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.SHOW_IMPLICIT)
    }

    override fun onHabitTrackerTitleResponse(habitTrackerResponse: HabitTrackerResponse) {
        habitTrackerTitleResponse = habitTrackerResponse
    }

    override fun hideLoading() {
        binding?.progressBar?.visibility = View.GONE
    }

    /**
     * Loading hides the results, the empty message and the recently watched panel, so only the
     * spinner shows.
     */
    override fun showLoading() {
        binding?.progressBar?.visibility = View.VISIBLE
        binding?.txvNoData?.visibility = View.GONE
        binding?.rcvSearch?.visibility = View.GONE
        binding?.lnlRecentlyWatched?.visibility = View.GONE
    }

    /**
     * The profile photo and billing data are refreshed every time the fragment starts, so changes
     * made on other screens are picked up.
     */
    override fun onStart() {
        super.onStart()
        binding?.imvUserPhoto?.let { GlobalUtils.setUserProfile(context, it) }
        getBillingData()
    }

    private fun getBillingData() {
        if (getToken().isNotEmpty()) {
            billingAccount = PreferenceUtils.getBilling(context)
        }
    }

    /**
     * An out-of-range position is ignored; then the order is: no token leads to login, VIP or free
     * trial plays, otherwise the subscription end date decides.
     */
    private fun onRecentlyWatchedClicked(pos: Int) {
        val item = recentlyWatched.getOrNull(pos) ?: return

        hideKeyboard(activity as LandingActivity)

        if (getToken().isEmpty()) {
            Router.navigateActivity(activity, false, LoginActivity::class)
        } else if (!(billingAccount?.is_vip ?: false)
            && !(billingAccount?.in_free_trial ?: false)
        ) {
            // Without VIP or a free trial, playback needs a subscription that has not expired yet
            val subscriptionEndDate = billingAccount?.subscription_end_date
            when {
                // A missing end date, including a null billing account, is treated as having no
                // subscription and opens the paywall.
                subscriptionEndDate == null -> {
                    startActivity(Intent(context, NewPayWallActivity::class.java))
                }

                // Compares now, in epoch milliseconds, with the converted end date; for example,
                // now 1,000 against end 900 opens the paywall, and equal values still play.
                Calendar.getInstance().time.time > DateTime.utcToLocalTImeDate(subscriptionEndDate) -> {
                    startActivity(Intent(context, NewPayWallActivity::class.java))
                }

                else -> {
                    playRecentlyWatched(item)
                }
            }
        } else {
            playRecentlyWatched(item)
        }
    }

    /**
     * Sends the same "videoId" and "habitTrackerEventId" extras as the search result video branch,
     * including the "null" text when titles are missing.
     */
    private fun playRecentlyWatched(item: RecentlyWatchedResponse) {
        val intent = Intent(activity, VideoActivity::class.java)
        intent.putExtra("videoId", item.id)
        val titleResponse = habitTrackerTitleResponse?.titles?.getOrNull(2)?.id
        intent.putExtra("habitTrackerEventId", "$titleResponse")
        startActivity(intent)
    }
}
