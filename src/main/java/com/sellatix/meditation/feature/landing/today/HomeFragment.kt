/*
 * Drives the home tab as the view half of a presenter pair. onViewCreated wires listeners and
 * lists and fires the presenter requests, and the presenter answers through HomeView callbacks
 * such as populateTopicsData, dashboardSuccess and getUserProfile, which fill the layout. Paid
 * content is gated by the cached billingAccount, checking login, VIP, free trial and subscription
 * end date in that order before a screen opens or lock icons change. The topic, teacher and course
 * rows page horizontally through per-list index, has-next and requested-index fields shared by the
 * scroll listeners, the populate callbacks and hideLoading. Newsletter, birthday, offline-video
 * and personalization prompts are limited by ids and counts kept in PreferenceUtils.
 */
package com.sellatix.meditation.feature.landing.today

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.text.InputType
import android.text.method.ScrollingMovementMethod
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.jakewharton.rxbinding3.view.clicks
import com.sellatix.meditation.R
import com.sellatix.meditation.databinding.FragmentHomeBinding
import com.sellatix.meditation.databinding.FragmentTeachersBinding
import com.sellatix.meditation.feature.landing.LandingActivity
import com.sellatix.meditation.feature.landing.course.coursedetails.CourseDetailsActivity
import com.sellatix.meditation.feature.landing.discover.teachers.teacherdetail.TeacherDetailActivity
import com.sellatix.meditation.feature.landing.discover.timeandtopicsdetail.TimeOrTopicsDetailActivity
import com.sellatix.meditation.feature.landing.discover.topics.subtopic.SubTopicActivity
import com.sellatix.meditation.feature.landing.mylibraryfragment.myplaylistfragment.offlinevideos.OfflineActivity
import com.sellatix.meditation.feature.landing.settings.aboutme.AboutMeActivity
import com.sellatix.meditation.feature.landing.today.video.VideoActivity
import com.sellatix.meditation.feature.landing.toolsandjournal.journal.JournalActivity
import com.sellatix.meditation.feature.landing.toolsandjournal.timer.TimerActivity
import com.sellatix.meditation.feature.onbaord.chooseTopics.ChooseTopicsActivity
import com.sellatix.meditation.feature.paywall.NewPayWallActivity
import com.sellatix.meditation.feature.questionOfTheDay.QuestionOfTheDayActivity
import com.sellatix.meditation.feature.shared.adapter.CourseRecyclerAdapter
import com.sellatix.meditation.feature.shared.adapter.HabitTrackerTitleAdapter
import com.sellatix.meditation.feature.shared.adapter.TeachersAdapter
import com.sellatix.meditation.feature.shared.adapter.TopicAndTimeAdapter
import com.sellatix.meditation.feature.shared.auth.login.LoginActivity
import com.sellatix.meditation.feature.shared.base.BaseFragment
import com.sellatix.meditation.feature.shared.fragmentContainer.FragmentContainerActivity
import com.sellatix.meditation.feature.shared.listner.ClickListner
import com.sellatix.meditation.feature.shared.model.request.habitTracker.HabitTrackerLogRequest
import com.sellatix.meditation.feature.shared.model.response.MessageResponse
import com.sellatix.meditation.feature.shared.model.response.billingaccount.BillingAccountResponse
import com.sellatix.meditation.feature.shared.model.response.course.CoursesResponseModel
import com.sellatix.meditation.feature.shared.model.response.dashboard.DashboardResponse
import com.sellatix.meditation.feature.shared.model.response.dashboard.MeditationOfTheDay
import com.sellatix.meditation.feature.shared.model.response.dashboard.MonthlyChallenges
import com.sellatix.meditation.feature.shared.model.response.discover.Asset
import com.sellatix.meditation.feature.shared.model.response.discover.Teacher
import com.sellatix.meditation.feature.shared.model.response.discover.Topics
import com.sellatix.meditation.feature.shared.model.response.discover.VideoByGroup
import com.sellatix.meditation.feature.shared.model.response.habitTracker.HabitTrackerResponse
import com.sellatix.meditation.feature.shared.model.response.habitTracker.HabitTrackerTitle
import com.sellatix.meditation.feature.shared.model.response.newsLetter.NewsLetterBody
import com.sellatix.meditation.feature.shared.model.response.offlineVideo.OfflineVideo
import com.sellatix.meditation.feature.shared.model.response.profile.Profile
import com.sellatix.meditation.feature.shared.model.response.savedData.BirthdayLater
import com.sellatix.meditation.feature.shared.model.response.savedData.OfflineLater
import com.sellatix.meditation.feature.shared.model.response.savedData.Personalization
import com.sellatix.meditation.feature.shared.model.response.today.FeaturedHomeVideo
import com.sellatix.meditation.feature.shared.model.response.today.FeaturedTeacher
import com.sellatix.meditation.feature.shared.model.response.today.Sessions
import com.sellatix.meditation.feature.shared.model.response.trythis.TryThisResponse
import com.sellatix.meditation.feature.shared.profile.ProfileActivity
import com.sellatix.meditation.feature.shared.profile.badge.BadgeRewardDialog
import com.sellatix.meditation.feature.shared.profile.badge.ViewAllBadgesActivity
import com.sellatix.meditation.feature.shared.profile.badge.badgemodel.UserBadge
import com.sellatix.meditation.feature.shared.webView.WebViewActivity
import com.sellatix.meditation.utils.constants.StringConstants
import com.sellatix.meditation.utils.extensions.KeyboardUtils
import com.sellatix.meditation.utils.extensions.loadImage
import com.sellatix.meditation.utils.extensions.throttle
import com.sellatix.meditation.utils.extensions.viewGone
import com.sellatix.meditation.utils.extensions.viewVisible
import com.sellatix.meditation.utils.router.Router
import com.sellatix.meditation.utils.shared.NetworkChecker
import com.sellatix.meditation.utils.util.CheckDarkMode
import com.sellatix.meditation.utils.util.DateTime
import com.sellatix.meditation.utils.util.DialogUtils
import com.sellatix.meditation.utils.util.GlobalUtils
import com.sellatix.meditation.utils.util.Greeting
import com.sellatix.meditation.utils.util.Logger
import com.sellatix.meditation.utils.util.PreferenceUtils

import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Implements HomeView so the presenter returned by createPresenter can call back into it, and is
 * also declared Serializable.
 */
class HomeFragment : BaseFragment<HomeView, HomePresenter>(), HomeView, Serializable {
    /**
     * Stored personalization prompt count for the current user. getOfflineVideo loads it from
     * PreferenceUtils, Later raises it by one, and the positive button sets it to 2. The prompt
     * comes back only while the count is below 2.
     */
    private var counter: Int = 0
    /**
     * Same counting rule as counter, but for the offline-video prompt and its own stored
     * OfflineLater entry.
     */
    private var counterOfflineVideo: Int = 0
    /**
     * Null until onCreateView. Callbacks reach views through safe calls, so a response that
     * arrives while it is null changes nothing.
     */
    var binding: FragmentHomeBinding? = null
    /**
     * lateinit, so initHabitTrackerTitlesAdapter must run before
     * addHabitTrackerTitleAndNotifyAdapter touches it, or the access throws.
     */
    private lateinit var habitTrackerAdapter: HabitTrackerTitleAdapter
    /**
     * Latest habit tracker reply. Its titles at indices 0, 1 and 2 supply the event ids sent to
     * question of the day, the journal and the timer or video screens. It stays null until
     * onHabitTrackerTitleResponse runs, and that data is requested only for subscribed or VIP
     * users.
     */
    private var habitTrackerTitleResponse: HabitTrackerResponse? = null

    private var teacherBinding: FragmentTeachersBinding? = null
    private var bottomSheet: BottomSheetDialog? = null
    private var videoUrl: String = ""
    private var videoLink: ArrayList<Asset> = ArrayList()
    private var featureToday: FeaturedHomeVideo? = null
    private var coursesResponseModel : CoursesResponseModel? =null
    private var profile: Profile? = null
    private var topicAdapter: TopicAndTimeAdapter? = null
    private var timeAdapter: TopicAndTimeAdapter? = null
    private var messageResponse: MessageResponse? = null
    private var teachersAdapter: TeachersAdapter? = null
    private var courseAdapter: CourseRecyclerAdapter? = null
    private var forYouTopicList: List<Topics> = ArrayList()
    private var topicsList: MutableList<Topics> = ArrayList()
    private var tryThisFeatureList: List<TryThisResponse> = ArrayList()
    private var monthlyChallenges: MonthlyChallenges? = null
    private var topicList: MutableList<VideoByGroup> = ArrayList()
    private var timeList: MutableList<VideoByGroup> = ArrayList()
    /**
     * Next page to request for topics, courses and teachers. Each starts at 1 and its populate
     * callback raises it by one, so a value above 1 means the first page has arrived.
     */
    private var topicIndex = 1
    private var courseIndex = 1
    private var teacherIndex = 1
    /**
     * Turned false when a page comes back empty, which stops that list's scroll listener from
     * asking for more.
     */
    private var hasNextTopicPage: Boolean = true
    private var hasNextCoursePage: Boolean = true
    private var hasNextTeacherPage: Boolean = true
    /**
     * Page number last requested by a scroll listener. It blocks repeat requests for the same page
     * while the user keeps scrolling at the end, and hideLoading resets all three to 0.
     */
    private var requestedTopicIndex = 0
    private var requestedCourseIndex = 0
    private var requestedTeacherIndex = 0
    private var teacherList: MutableList<Teacher> = ArrayList()
    private var courseDetails: MutableList<CoursesResponseModel> = ArrayList()
    /**
     * 0 until getTotalSessions registers its text-size observer, then 1, so that observer is added
     * only once per fragment instance.
     */
    private var counterForTextSize: Int? = 0
    private var lifecycleObserver: LifecycleEventObserver? = null
    /**
     * Backing list for habitTrackerAdapter. It is a val that is cleared and refilled in place, so
     * the field never points to a new list.
     */
    private val habitTrackerTitles by lazy { ArrayList<HabitTrackerTitle>() }

    /**
     * Birthday dialog count, loaded from the stored BirthdayLater entry and raised by one on view
     * or dismiss. The dialog appears only when no entry exists or the stored count is below 1.
     */
    private var birthdayViewClicked: Int = 0
    /**
     * Chooses what openJournalOrTools opens. The timer row sets it true and the journal row sets
     * it false, just before the billing check.
     */
    private var timeClicked: Boolean = false
    /**
     * Set right after the setup call made during view creation, so the resume that follows does
     * not call setup a second time. onResume clears it.
     */
    private var skipSetupOnResume: Boolean = false
    /**
     * Cached billing state filled by getBillingData, and null when there is no token. Every
     * entitlement check then finds no VIP flag, trial or end date and takes the login or paywall
     * branch.
     */
    private var billingAccount: BillingAccountResponse? = null

    /**
     * Result Launcher for Question Of The Day
     */
    private val questionOfTheDayLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // The property initializer registers the launcher, since a fragment must register
                // for results before it is created. When the returned intent is null, the flag is
                // null, the check below fails and nothing is logged.
                val isCompletedHabit = result.data?.getBooleanExtra(
                    "isQuestionOfTheDayCompleted",
                    false
                )
                // This question id goes into the log request alongside the question of the day
                // event id taken from the habit tracker titles.
                val habitTrackerEventKey =
                    result.data?.getStringExtra("questionOfTheDayId")
                // check is habit completed then log it
                if (isCompletedHabit == true) logQuestionOfTheDay(habitTrackerEventKey)
            }
        }
    /**
     * Builds the presenter with the fragment's context, which is null if the fragment is not
     * attached yet.
     */
    override fun createPresenter(): HomePresenter {
        return HomePresenter(context)
    }

    /**
     * Refreshes date, greeting, habit tracker and dashboard on each resume after the one that
     * follows view creation, and fetches the newsletter on every resume.
     */
    override fun onResume() {
        super.onResume()
        // The flag is used up here. When the device was offline at creation the flag was never
        // set, so setup runs on the first resume too.
        if (skipSetupOnResume) skipSetupOnResume = false else setup()
        binding?.rllMain?.apply {  KeyboardUtils(requireActivity()).hideKeyboard(this) }
        // The newsletter is requested on every resume whatever the flag says, and getNewsLetter
        // decides whether to show the sheet.
        presenter.getNewsLetter()

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // teacherBinding is inflated against the same container without being attached; only
        // binding's root is returned as the fragment's view.
        binding = FragmentHomeBinding.inflate(inflater, container, false)
        teacherBinding = FragmentTeachersBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        context?.let { CheckDarkMode.checkDarkMode(it) }
        // initFragment loads billing first, then requests data, checks the connection and sets
        // listeners. Its body explains why that order matters.
        initFragment()
        // A pull to refresh updates the date and stops the spinner at once, without waiting for
        // any response, then asks for everything again.
        binding?.swipeRefreshLayout?.setOnRefreshListener {
            binding?.txvDate?.text = getCurrentDate()
            binding?.swipeRefreshLayout?.isRefreshing = false
            /**
             * Reset the index to 1 if there is more page and call api.
             */
            topicIndex = 1
            // With topicIndex back at 1, the next populateTopicsData clears topicList before
            // adding, so the refreshed first page replaces the old items instead of being
            // appended.
            hasNextTopicPage = true
            // Habit tracker data is asked for again only for subscribed or VIP users. callAllApis
            // then refetches lists, dashboard and user details.
            loadHabitTrackerTitles()
            callAllApis()
        }
        // The layout is read during view creation. TextView returns a null layout before its first
        // layout pass, and in that case the block below is skipped.
        val textViewLayout = binding?.txvGreeting?.layout
        // Swaps the small shape images to match the current night mode before the content loads.
        changeShadow()
        textViewLayout?.let {
            if ((binding?.txvGreeting?.lineCount ?: 0) >= 2) {
                val lineStart = textViewLayout.getLineStart(1) // Start index of the second line
                val lineEnd = textViewLayout.getLineEnd(1) // End index of the second line
                // Access the text of the second line
                val secondLineText = binding?.txvGreeting?.text?.subSequence(lineStart, lineEnd)
                Toast.makeText(requireContext(),secondLineText?.length.toString(),Toast.LENGTH_SHORT).show()
            }
        }
        // On each ON_RESUME of the view lifecycle, this observer adds one-shot layout listeners
        // that shrink the three section headings when they wrap onto a second line. This local
        // shadows the field of the same name; that field is set only in getTotalSessions.
        val lifecycleObserver = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) {
                // The listener waits for a layout pass so lineCount and layout describe the
                // measured text. It then removes itself, so the size is set once per resume.
                binding?.txvFeaturedCourses?.viewTreeObserver?.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener{
                    override fun onGlobalLayout() {
                        try {
                            val screenWidth = binding!!.root.resources.displayMetrics.widthPixels
                            // The base size is 12% of screen width. On a 1080-pixel-wide screen
                            // that is 129.6, so a second line of 32 characters gets 0.7 × 129.6 ≈
                            // 90.7. The textSize setter reads the value as scaled pixels.
                            val pixels = screenWidth * 0.12
                            if (binding!!.txvFeaturedCourses!!.lineCount >= 2) {
                                val lineStart = binding!!.txvFeaturedCourses!!.layout?.getLineStart(1)
                                val lineEnd = binding!!.txvFeaturedCourses!!.layout?.getLineEnd(1)
                                val substring =
                                    binding!!.txvFeaturedCourses!!.text.subSequence(lineStart!!, lineEnd!!)

                                // Branches are tried in order, so a length of exactly 35 matches
                                // 30..35 and gets 0.7, not 0.65. Lengths 36 to 40 get 0.65, and 41
                                // or more get 0.6.
                                when {
                                    substring.length < 30 -> binding!!.txvFeaturedCourses!!.textSize =
                                        pixels.toFloat()

                                    substring.length in 30..35 -> binding!!.txvFeaturedCourses!!.textSize =
                                        (pixels * 0.7).toFloat()

                                    substring.length in 35..40 -> binding!!.txvFeaturedCourses!!.textSize =
                                        (pixels * 0.65).toFloat()

                                    else -> binding!!.txvFeaturedCourses!!.textSize = (pixels * 0.6).toFloat()
                                }
                            }
                            // The listener is removed on both the normal path and in the catch. A
                            // listener that throws, for example when the layout is null and a !!
                            // fails, therefore does not run again on every later layout.
                            binding!!.txvFeaturedCourses!!.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        } catch (e: Exception) {
                            binding?.txvFeaturedCourses?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
                        }
                    }
                })

                binding?.txvForYou?.viewTreeObserver?.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener{
                    override fun onGlobalLayout() {
                        try {
                            val screenWidth = binding!!.root.resources.displayMetrics.widthPixels
                            // The base here is 6.4% of width, 69.12 on a 1080-pixel screen. A
                            // second line of 14 to 16 characters takes the 14..16 branch and gets
                            // 0.8 × 69.12 ≈ 55.3, since that branch is tested before 16..20.
                            val pixels = screenWidth * 0.064
                            if (binding!!.txvForYou!!.lineCount >= 2) {
                                val lineStart = binding!!.txvForYou!!.layout?.getLineStart(1)
                                val lineEnd = binding!!.txvForYou!!.layout?.getLineEnd(1)
                                val substring =
                                    binding!!.txvForYou!!.text.subSequence(lineStart!!, lineEnd!!)

                                when {
                                    substring.length < 14 -> binding!!.txvForYou!!.textSize = pixels.toFloat()
                                    substring.length in 14..16 -> binding!!.txvForYou!!.textSize =
                                        (pixels * 0.8).toFloat()

                                    substring.length in 16..20 -> binding!!.txvForYou!!.textSize =
                                        (pixels * 0.7).toFloat()

                                    else -> binding!!.txvForYou!!.textSize = (pixels * 0.6).toFloat()
                                }
                            }
                            binding!!.txvForYou!!.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        } catch (e: Exception) {
                            binding?.txvForYou?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
                        }
                    }
                })

                // Same rule as txvForYou: 6.4% of width, scaled by 0.8, 0.7 or 0.6 depending on
                // the second line's length.
                binding?.txvCoaches?.viewTreeObserver?.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener{
                    override fun onGlobalLayout() {
                        try {
                            val screenWidth = binding!!.root.resources.displayMetrics.widthPixels
                            val pixels = screenWidth * 0.064
                            if (binding!!.txvCoaches!!.lineCount >= 2) {
                                val lineStart = binding!!.txvCoaches!!.layout?.getLineStart(1)
                                val lineEnd = binding!!.txvCoaches!!.layout?.getLineEnd(1)
                                val substring =
                                    binding!!.txvCoaches!!.text.subSequence(lineStart!!, lineEnd!!)

                                when {
                                    substring.length < 14 -> binding!!.txvCoaches!!.textSize = pixels.toFloat()
                                    substring.length in 14..16 -> binding!!.txvCoaches!!.textSize =
                                        (pixels * 0.8).toFloat()

                                    substring.length in 16..20 -> binding!!.txvCoaches!!.textSize =
                                        (pixels * 0.7).toFloat()

                                    else -> binding!!.txvCoaches!!.textSize = (pixels * 0.6).toFloat()
                                }
                            }
                            binding!!.txvCoaches!!.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        } catch (e: Exception) {
                            binding?.txvCoaches?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
                        }
                    }
                })
            }
        }
        // Because it observes the view lifecycle, the observer gets ON_RESUME each time the view
        // reaches resumed, starting with the first resume after creation.
        viewLifecycleOwner.apply {
            this.lifecycle.addObserver(lifecycleObserver)
        }

    }

    /**
     * Reads the night-mode bits of the current configuration. UI_MODE_NIGHT_YES selects the dark
     * shape images; NO or undefined selects the light ones.
     */
    private fun changeShadow() {
        when (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) {
            Configuration.UI_MODE_NIGHT_YES -> {
                binding?.ovalSmall?.setImageResource(R.drawable.d_oval_shape_small)
                binding?.squareSmall?.setImageResource(R.drawable.d_square_shape_small)
                binding?.hexaSmall?.setImageResource(R.drawable.d_hexa_shape_small)
            }

            else -> {
                binding?.ovalSmall?.setImageResource(R.drawable.oval_shape_small)
                binding?.squareSmall?.setImageResource(R.drawable.square_shape_small)
                binding?.hexaSmall?.setImageResource(R.drawable.hexa_shape_small)
            }
        }
    }

    /**
     * Builds the log request from the first habit tracker title id, which setHabitTrackerTitle
     * shows as question of the day, plus the question id from the finished activity. It is sent
     * with the device time zone id.
     */
    private fun logQuestionOfTheDay(questionId: String?) {
        val timezone = TimeZone.getDefault().id
        val habitTrackerEventId =
            habitTrackerTitleResponse?.titles?.firstOrNull()?.id.toString()
        val habitTrackerLogRequest =
            HabitTrackerLogRequest(habitTrackerEventId, questionId)

        presenter.logQuestionOfTheDay(timezone, habitTrackerLogRequest)
    }

    /**
     * Order matters. billingAccount must be loaded before callAllApis and the checks below,
     * because the habit tracker section, the trial banner, the click gates and the response
     * callbacks all read it.
     */
    private fun initFragment() {
        initHabitTrackerTitlesAdapter()
        getBillingData()
        callAllApis()
        sendToOfflineIfNoConnectionAvailable()
        showOrHideHabitTracker()
        awardClickHandler()
    }

    private fun initHabitTrackerTitlesAdapter() {
        // The adapter shows habitTrackerTitles, and each tap is routed by the tapped title's name.
        habitTrackerAdapter = HabitTrackerTitleAdapter(habitTrackerTitles) { habitTracker ->
            onHabitTrackerTitleClick(habitTracker)
        }
        binding?.rcvHabitTracker?.adapter = habitTrackerAdapter
    }

    private fun onHabitTrackerTitleClick(habitTracker: HabitTrackerTitle?) {
        // Matching uses the lowercased name, so the server's casing does not matter. Any other
        // name does nothing.
        when (habitTracker?.name?.lowercase()) {
            "meditation" -> checkLoginAndOpenVideoAc()
            "question of the day" -> navigateToQuestionOfTheDay()
            "gratitude journal" -> checkBillingAndProcess()
        }
    }

    /**
     * This function is used to check the user is vip or user active subscription.
     * If it's subscription or Vip then it shows else Hide habit tracker.
     */
    private fun showOrHideHabitTracker() {
        // Runs once from initFragment with the billing state cached at that moment. Showing or
        // hiding the section after a later change needs another call.
        if (isLoggedIn()) {
            // if the user has active subscription or VIP user then show habit tracker else hide
            if (billingAccount?.active_subscription == true || billingAccount?.is_vip == true) {
                binding?.layoutHabitTracker?.viewVisible()
            } else {
                binding?.layoutHabitTracker?.viewGone()
            }
        } else {
            binding?.layoutHabitTracker?.viewGone()
        }
    }

    /**
     * Manage the click listener of the award shape and the View All Badges button.
     */
    private fun awardClickHandler() {
        // Both the shape and the card open the badge list for a logged-in user, or the login
        // screen otherwise.
        binding?.imvDimondShape?.setOnClickListener { checkForLogin()}
        binding?.cvViewAllBadges?.setOnClickListener { checkForLogin() }
    }

    private fun checkForLogin() {
        if (isLoggedIn()) startActivity(Intent(context, ViewAllBadgesActivity::class.java))
        else startActivity(Intent(context, LoginActivity::class.java))
    }

    /**
     * Topics and teachers are requested at their current page numbers, times always at page 1, and
     * courses at courseIndex. Each answer returns through its populate callback. These calls pass
     * false where the scroll loads pass true.
     */
    private fun callAllApis() {
        presenter.doGetTopics(topicIndex, false)
        presenter.doGetTimes(1, false)
        presenter.doGetTeachers(teacherIndex, false)
        presenter.getCourseList(courseIndex)
        presenter.getDashboard()
        presenter.getUserDetails()
    }

    /**
     * Shows only the first entry of the list. Any sheet already open is dismissed first, so one
     * sheet is open at a time.
     */
    private fun showNewsLetterBottomSheet(newsLetterModel: List<NewsLetterBody>) {
        if (bottomSheet != null) {
            bottomSheet!!.dismiss()
        }
        bottomSheet = context?.let { BottomSheetDialog(it) }
        val dialog = bottomSheet!!
        val bottomSheetView = View.inflate(context, R.layout.fragment_news_letter, null)
        dialog.setContentView(bottomSheetView)

        (bottomSheetView.parent as View).setBackgroundColor(resources.getColor(android.R.color.transparent, activity?.theme));
        Logger.e("newsLetter", newsLetterModel[0].toString())

        dialog.window?.setGravity(Gravity.BOTTOM)
        // The sheet is not cancelable, opens expanded, skips the collapsed state and cannot be
        // dragged. btnGotIt and imgClose are the only ways to close it.
        dialog.setCancelable(false)
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        dialog.behavior.skipCollapsed = true
        dialog.behavior.isDraggable = false

        val imvNewsLetterImage =
            dialog.findViewById<ImageView>(R.id.imvNewsLetterImage)
        val txvNewsLetterHeader =
            dialog.findViewById<TextView>(R.id.txvNewsLetterHeader)
        val txvNewsLetterBody =
            dialog.findViewById<TextView>(R.id.txvNewsLetterBody)
        val llNewsLetterButtons =
            dialog.findViewById<LinearLayout>(R.id.llNewsLetterButtons)
        val viewNewsLetter =
            dialog.findViewById<View>(R.id.viewNewsLetter)
        val btnLearnMore =
            dialog.findViewById<Button>(R.id.btnLearnMore)
        val btnGotIt = dialog.findViewById<Button>(R.id.btnGotIt)
        val imgClose = dialog.findViewById<ImageView>(R.id.imgClose)
        val vto = imvNewsLetterImage?.viewTreeObserver
        vto?.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                imvNewsLetterImage?.viewTreeObserver?.removeOnPreDrawListener(this)
                return true
            }
        })


        Glide
            .with(requireContext()).load(newsLetterModel[0].thumbnailImage)
            .into(imvNewsLetterImage!!)
        txvNewsLetterHeader?.text = newsLetterModel[0].title
        txvNewsLetterBody?.text = newsLetterModel[0].description
        txvNewsLetterBody?.movementMethod = ScrollingMovementMethod()
        // With a non-empty link, the button row replaces the spacer view. Otherwise the row is
        // hidden and the spacer is shown.
        if (newsLetterModel[0].link != null && (newsLetterModel[0].link?.isEmpty() == false)) {
            llNewsLetterButtons?.visibility = View.VISIBLE
            viewNewsLetter?.visibility = View.GONE
        } else {
            llNewsLetterButtons?.visibility = View.GONE
            viewNewsLetter?.visibility = View.VISIBLE
        }
        btnLearnMore?.clicks()?.throttle()?.subscribe {
            if (newsLetterModel[0].link != null) {
                if (newsLetterModel[0].link?.startsWith("http://") == true
                    || newsLetterModel[0].link?.startsWith("https://") == true
                ) {
                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse(newsLetterModel[0].link)
                        )
                    )
                } else {
                    val url = "http://" + newsLetterModel[0].link
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                }
            }
        }?.let { compositeDisposable?.add(it) }
        // Got it and close both store this newsletter's id. getNewsLetter compares that id before
        // showing the sheet again, so this entry does not pop up on later resumes, though the bell
        // still opens it.
        btnGotIt?.clicks()?.throttle()?.subscribe {
            gotItClicked(newsLetterModel[0].id)
            dialog.dismiss()
        }?.let { compositeDisposable?.add(it) }
        imgClose?.clicks()?.throttle()?.subscribe {
            gotItClicked(newsLetterModel[0].id)
            dialog.dismiss()
        }?.let { compositeDisposable?.add(it) }
        dialog.show()
    }

    /**
     * Stores the id of the newsletter the user last acknowledged; getNewsLetter reads it back
     * through getGotIt.
     */
    private fun gotItClicked(id: Int?) {
        PreferenceUtils.saveGotIt(id, context)
    }

    /**
     * Shared by the personalization and offline-video prompts. The personalization flag picks
     * which counter and which stored entry the buttons update.
     */
    private fun showLaterDialog(
        context: Context?,
        message: String,
        positiveButtonText: String,
        personalization: Boolean
    ) {
        val dialog = Dialog(requireContext())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Not cancelable, so the user must press a button, and each button updates the stored
        // count.
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.custom_dialog_popup)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val body: TextView = dialog.findViewById(R.id.textView2)
        val later: TextView = dialog.findViewById(R.id.btnCancel)
        val button1: TextView = dialog.findViewById(R.id.btnDownload)

        body.text = message
        later.text = "   Later   "
        button1.text = positiveButtonText

        // The positive button stores a count of 2 at once. That is the threshold getOfflineVideo
        // checks, so this prompt is not offered again to this user.
        button1.setOnClickListener {
            dialog.dismiss()

            if (personalization) {
                counter = 2
                val personalization = Personalization(
                    PreferenceUtils.getUserData(context)?.id,
                    counter
                )
                PreferenceUtils.saveLaterClicked(personalization, requireContext())
                sendToPersonalizePage()
            } else {
                counterOfflineVideo = 2
                val offlineLater = OfflineLater(
                    PreferenceUtils.getUserData(context)?.id,
                    counterOfflineVideo
                )
                PreferenceUtils.saveLaterClickedForOfflineVideo(offlineLater, requireContext())
                sendToManagePage()
            }


        }
        // Later adds one to the in-memory count, which getOfflineVideo loaded from the stored
        // entry or left at 0. For example, the first Later stores 1 and the prompt returns next
        // time; a second Later stores 2 and it stops.
        later.setOnClickListener {
            if (personalization) {
                counter += 1
                val personalization = Personalization(
                    PreferenceUtils.getUserData(context)?.id,
                    counter
                )
                context?.let { it1 -> PreferenceUtils.saveLaterClicked(personalization, it1) }

            } else {
                counterOfflineVideo += 1
                val offlineLater = OfflineLater(
                    PreferenceUtils.getUserData(context)?.id,
                    counterOfflineVideo
                )
                PreferenceUtils.saveLaterClickedForOfflineVideo(offlineLater, requireContext())


            }
            dialog.dismiss()

        }

        dialog.show()
    }

    private fun sendToPersonalizePage() {
        startActivity(Intent(context, AboutMeActivity::class.java))
    }

    private fun sendToManagePage() {
        startActivity(Intent(context, OfflineActivity::class.java))
    }

    /**
     * When online, it builds the lists, runs setup, marks the next resume to skip setup, sets
     * listeners and updates the banner. When offline, it opens OfflineActivity and finishes the
     * host activity without setting any listeners.
     */
    private fun sendToOfflineIfNoConnectionAvailable() {
        if (NetworkChecker.isNetworkConnected(context)) {
            initRecyclerView()
            setup()
            skipSetupOnResume = true
            initListener()
            hidAndShowFreeTrialBanner()
        } else {
            startActivity(Intent(context, OfflineActivity::class.java))
            activity?.finish()
        }
    }

    /**
     * Logged-out users see no change. For everyone else, VIP or an active subscription hides the
     * banner. Otherwise the banner shows, and the days line is hidden when trial_days_left is 0 or
     * shown, for 5, as "You have 5 days remaining in your free trial."
     */
    private fun hidAndShowFreeTrialBanner() {
        if (PreferenceUtils.isLoggedIn(context)) {
            if (billingAccount?.active_subscription == true || billingAccount?.is_vip == true) {
                binding?.clTrailBanner?.visibility = View.GONE
            } else {
                binding?.clTrailBanner?.visibility = View.VISIBLE
                val result = billingAccount?.trial_days_left == 0
                if (result) {
                    binding?.tvTrailLeftDays?.visibility = View.GONE
                    binding?.tvUpgrade?.text = getString(R.string.txtUpgradeApp)
                } else {
                    binding?.tvTrailLeftDays?.visibility = View.VISIBLE
                    binding?.tvUpgrade?.text = getString(R.string.txtUpgradeApp)
                    binding?.tvTrailLeftDays?.text =
                        String.format("You have ${billingAccount?.trial_days_left} days remaining in your free trial.")

                }


            }
        }
    }

    /**
     * Billing comes from the stored copy in PreferenceUtils, not the network. Without a token it
     * stays null.
     */
    private fun getBillingData() {
        if (token.isNotEmpty()) {
            billingAccount = PreferenceUtils.getBilling(context)
        }
    }

    /**
     * Every click stream here is throttled, and its subscription is added to compositeDisposable.
     */
    private fun initListener() {
        binding?.cvTodayImage?.apply {
            clicks().throttle().subscribe {
                checkLoginAndOpenVideoAc()
            }?.let { compositeDisposable?.add(it) }
        }

        binding?.lnrMeditation?.apply {
            clicks().throttle().subscribe {
                checkLoginAndOpenVideoAc()
            }?.let { compositeDisposable?.add(it) }
        }

        // Featured course gate. No token opens login; VIP or free trial opens the course; no end
        // date opens the paywall; an end date already passed, after conversion by
        // DateTime.utcToLocalTImeDate, also opens the paywall; otherwise the course opens.
        binding?.cvFeaturedCourses?.let {
            it.clicks().throttle().subscribe {
                if (token.isEmpty()) {
                    startActivity(Intent(context, LoginActivity::class.java))
                } else if (token.isNotEmpty()) {
                    if (billingAccount?.is_vip == true) {
                        openCourse()
                    } else if (billingAccount?.in_free_trial == true) {
                        openCourse()
                    } else {
                        if (billingAccount?.subscription_end_date == null) {
                            startActivity(Intent(context, NewPayWallActivity::class.java))
                        } else {
                            if (Calendar.getInstance().timeInMillis > DateTime.utcToLocalTImeDate(billingAccount?.subscription_end_date!!)) {
                                startActivity(Intent(context, NewPayWallActivity::class.java))
                            } else {
                                openCourse()
                            }
                        }
                    }
                }
            }?.let { compositeDisposable?.add(it) }
        }

        // Opens the fixed gift page in WebViewActivity, passing its address under the "Url" extra.
        binding?.imvGift?.let {
            it.clicks().throttle().subscribe {
                val intent = Intent(context,WebViewActivity::class.java)
                intent.putExtra("Url","https://gift.calmspace.example/")
                startActivity(intent)
            }?.let { compositeDisposable?.add(it) }
        }

        binding?.imvUserPhoto?.let {
            it.clicks().throttle().subscribe {
                startActivity(Intent(context, ProfileActivity::class.java))
            }?.let { compositeDisposable?.add(it) }
        }

        binding?.imvNotificationBell?.let {
            // Passes 1000 where the other handlers use the default throttle. A stored newsletter
            // list is shown as the sheet even if already acknowledged. With nothing stored, a
            // plain notice dialog appears instead.
            it.clicks().throttle(1000).subscribe {
                bottomSheet?.dismiss() //dismiss bottom sheet Dialog if already showing..
                val newsLetter = PreferenceUtils.getNewsLetter(context)
                if (!newsLetter.isNullOrEmpty()) {
                    showNewsLetterBottomSheet(newsLetter)
                } else {
                    showNewsLetterDialog()
                }
            }?.let { compositeDisposable?.add(it) }
        }

        // Same gate order as the featured course card, but the allowed branches call
        // openTryThisFeature.
        binding?.cvHaveYouTried?.let {
            it.clicks().throttle().subscribe {
                if (token.isEmpty()) {
                    startActivity(Intent(context, LoginActivity::class.java))
                } else if (token.isNotEmpty()) {
                    if (billingAccount?.is_vip == true) {
                        openTryThisFeature()
                    } else if (billingAccount?.in_free_trial == true) {
                        openTryThisFeature()
                    } else {
                        if (billingAccount?.subscription_end_date == null) {
                            startActivity(Intent(context, NewPayWallActivity::class.java))
                        } else {
                            if (Calendar.getInstance().timeInMillis > DateTime.utcToLocalTImeDate(billingAccount?.subscription_end_date!!)) {
                                startActivity(Intent(context, NewPayWallActivity::class.java))
                            } else {
                                openTryThisFeature()
                            }
                        }
                    }
                }
            }?.let { compositeDisposable?.add(it) }
        }

        binding?.txvLifetimeStat?.let {
            it.clicks().throttle().subscribe {
                startActivity(Intent(context, ProfileActivity::class.java))
            }?.let { compositeDisposable?.add(it) }
        }

        // A tap on a slot without a topic does nothing. The list is empty until setForYouTopics
        // has run.
        binding?.llForYou1?.let {
            it.clicks().throttle().subscribe {
                val topic = forYouTopicList.getOrNull(0) ?: return@subscribe
                // A topic that allows subtopics opens SubTopicActivity with its id, type and
                // title. Other topics go to the host's setForYou, which needs the host to be a
                // LandingActivity or the cast throws.
                if (topic.allowSubtopic == true) {
                    val intent = Intent(activity, SubTopicActivity::class.java)
                    intent.putExtra(
                        "id",
                        topic.id as Serializable?
                    )
                    intent.putExtra("type", "topic")
                    intent.putExtra("title", topic.title)
                    startActivity(intent)
                } else {
                    (activity as LandingActivity).setForYou(topic)
                }
            }?.let { compositeDisposable?.add(it) }
        }

        binding?.llForYou2?.let {
            it.clicks().throttle().subscribe {
                // Same handling as the first slot, using the topic at index 1.
                val topic = forYouTopicList.getOrNull(1) ?: return@subscribe
                if (topic.allowSubtopic == true) {
                    val intent = Intent(activity, SubTopicActivity::class.java)
                    intent.putExtra(
                        "id",
                       topic.id as Serializable?
                    )
                    intent.putExtra("type", "topic")
                    intent.putExtra("title", topic.title)
                    startActivity(intent)
                } else {
                    (activity as LandingActivity).setForYou(topic)
                }
            }?.let { compositeDisposable?.add(it) }
        }

        binding?.llForYou3?.let {
            it.clicks().throttle().subscribe {
                // Same handling as the first slot, using the topic at index 2.
                val topic = forYouTopicList.getOrNull(2) ?: return@subscribe
                if (topic.allowSubtopic == true) {
                    val intent = Intent(activity, SubTopicActivity::class.java)
                    intent.putExtra(
                        "id",
                        topic.id as Serializable?
                    )
                    intent.putExtra("type", "topic")
                    intent.putExtra("title", topic.title)
                    startActivity(intent)
                } else {
                    (activity as LandingActivity).setForYou(topic)
                }
            }?.let { compositeDisposable?.add(it) }
        }

        binding?.btnJoinNow?.let {
            it.clicks().throttle().subscribe {
                startActivity(Intent(context, NewPayWallActivity::class.java))
            }?.let { compositeDisposable?.add(it) }
        }

        binding?.lnlTimerMusic?.apply {
            clicks().throttle().subscribe {
                // timeClicked is set before the check, so openJournalOrTools, which runs only
                // after the billing gate passes, opens the timer. A logged-out user goes to login
                // instead.
                timeClicked = true
                if (isLoggedIn()) checkBillingAndProcess() else openLogin()
            }?.let { compositeDisposable?.add(it) }
        }

        binding?.lnlJournal?.apply {
            clicks().throttle().subscribe {
                // Cleared here, so the same billing path ends at the journal instead of the timer.
                timeClicked = false
                if (isLoggedIn()) checkBillingAndProcess() else openLogin()
            }?.let { compositeDisposable?.add(it) }
        }

        binding?.lnrGratitudeJournal?.apply {
            clicks().throttle().subscribe {
                // Goes straight to the journal gate and leaves timeClicked as it was.
                if (isLoggedIn()) checkAndNavigateToJournal() else openLogin()
            }?.let { compositeDisposable?.add(it) }
        }

        binding?.edtSearch?.apply {
            setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    initSearch()
                }
                // Returning true consumes every editor action, but only IME_ACTION_SEARCH starts a
                // search.
                true
            }
        }
        binding?.rllSearch?.apply {
            clicks().throttle().subscribe {
                initSearch()
            }?.let { compositeDisposable?.add(it) }
        }

        binding?.rllChooseNew?.apply {
            clicks().throttle().subscribe {
                val intent = Intent(requireContext(), ChooseTopicsActivity::class.java)
                intent.putExtra("from", "settings")
                startActivity(intent)
            }?.let { compositeDisposable?.add(it) }
        }

        binding?.rllShowCoaches?.apply {
            clicks().throttle().subscribe {
                // Both see-all rows open FragmentContainerActivity and differ only in the
                // fromWhere value.
                val intent = Intent(requireContext(), FragmentContainerActivity::class.java)
                intent.putExtra("fromWhere", "teachersPage")
                startActivity(intent)
            }?.let { compositeDisposable?.add(it) }
        }

        binding?.rllShowCourse?.apply {
            clicks().throttle().subscribe {
                val intent = Intent(requireContext(), FragmentContainerActivity::class.java)
                intent.putExtra("fromWhere", "fromCourses")
                startActivity(intent)
            }?.let { compositeDisposable?.add(it) }
        }
        binding?.lnrQuestionOfTheDay?.apply {
            clicks().throttle().subscribe {
                navigateToQuestionOfTheDay()
            }?.let { compositeDisposable?.add(it) }
        }

    }

    /**
     * Gate for the meditation of the day, with branches checked top to bottom. A VIP user with a
     * past end date still opens the video, and the !! on the end date runs only after the null
     * branch has ruled null out. With an end date one day ahead, the check falls to else and the
     * video opens.
     */
    private fun checkLoginAndOpenVideoAc() {
        when {
            token.isEmpty() -> startActivity(Intent(context, LoginActivity::class.java))

            billingAccount?.is_vip == true -> openVideoAc()

            billingAccount?.in_free_trial == true -> openVideoAc()

            billingAccount?.subscription_end_date == null -> {
                startActivity(Intent(context, NewPayWallActivity::class.java))
            }

            Calendar.getInstance().timeInMillis > DateTime.utcToLocalTImeDate(billingAccount?.subscription_end_date!!) -> {
                startActivity(Intent(context, NewPayWallActivity::class.java))
            }

            else -> openVideoAc()
        }
    }

    /**
     * Same order as checkLoginAndOpenVideoAc without the token branch. The row handlers check
     * login before they call it.
     */
    private fun checkBillingAndProcess() {
        when {
            billingAccount?.is_vip == true -> openJournalOrTools()
            billingAccount?.in_free_trial == true -> openJournalOrTools()
            billingAccount?.subscription_end_date == null -> {
                startActivity(Intent(context, NewPayWallActivity::class.java))
            }

            Calendar.getInstance().timeInMillis > DateTime.utcToLocalTImeDate(billingAccount?.subscription_end_date!!) -> {
                startActivity(Intent(context, NewPayWallActivity::class.java))
            }

            else -> openJournalOrTools()
        }
    }

    /**
     * The timer gets the id of title 2, which setHabitTrackerStatus treats as meditation. The
     * journal path goes through checkAndNavigateToJournal, which runs the same billing gate again.
     */
    private fun openJournalOrTools() {
        if (timeClicked) {
            Router.navigateActivityWithExtras(
                context,
                false,
                TimerActivity::class,
                "habitTrackerEventId",
                habitTrackerTitleResponse?.titles?.getOrNull(2)?.id.toString()
            )
        } else checkAndNavigateToJournal()
    }

    private fun checkAndNavigateToJournal() {
        when {
            billingAccount?.is_vip == true -> navigateToJournal()

            billingAccount?.in_free_trial == true -> navigateToJournal()

            billingAccount?.subscription_end_date == null -> {
                startActivity(Intent(context, NewPayWallActivity::class.java))
            }

            Calendar.getInstance().timeInMillis > DateTime.utcToLocalTImeDate(billingAccount?.subscription_end_date!!) -> {
                startActivity(Intent(context, NewPayWallActivity::class.java))
            }

            else -> navigateToJournal()
        }
    }

    /**
     * Passes the id of title 1, the one setHabitTrackerTitle shows as the gratitude journal.
     */
    private fun navigateToJournal() {
        val intent = Intent(context, JournalActivity::class.java)
        intent.putExtra(
            "habitTrackerEventId",
            habitTrackerTitleResponse?.titles?.getOrNull(1)?.id.toString()
        )
        context?.startActivity(intent)
    }

    private fun openLogin() {
        Router.navigateActivity(context, false, LoginActivity::class)
    }

    /**
     * Shown by the bell when no newsletter is stored. It is not cancelable, and btnOkay is its
     * only way out.
     */
    private fun showNewsLetterDialog() {
        val dialog = Dialog(requireActivity())
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.newsletter_notification)
        val btnOkay: TextView = dialog.findViewById(R.id.btnOkay)
        btnOkay.setOnClickListener {
            dialog.dismiss()
        }
        dialog.show()
        // The window width is set to match the parent after the dialog has been shown.
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    /**
     * Routes by the category of the first try-this entry, compared with string resources. Topic
     * and subtopic categories open SubTopicActivity when subtopics are allowed, else
     * TimeOrTopicsDetailActivity. Video, course and teacher each open their own detail screen, and
     * a category that matches none does nothing.
     */
    private fun openTryThisFeature() {
        if (tryThisFeatureList[0].category == getString(R.string.topicTryFeature)) {
            if (tryThisFeatureList[0].topic?.allowSubtopic == true) {
                val intent = Intent(activity, SubTopicActivity::class.java)
                intent.putExtra(
                    "id",
                    tryThisFeatureList[0].topic?.id as Serializable?
                )
                intent.putExtra("type", "topic")
                intent.putExtra("title", tryThisFeatureList[0].topic?.title)
                startActivity(intent)
            } else {
                val intent = Intent(activity, TimeOrTopicsDetailActivity::class.java)
                intent.putExtra("id", tryThisFeatureList[0].topic?.id as Serializable?)
                intent.putExtra("sleep", tryThisFeatureList[0].topic?.title)
                intent.putExtra("type", "topic")
                startActivity(intent)
            }
        } else if (tryThisFeatureList[0].category == getString(R.string.subTopic)) {
            if (tryThisFeatureList[0].topic?.allowSubtopic == true) {
                val intent = Intent(activity, SubTopicActivity::class.java)
                intent.putExtra("id", tryThisFeatureList[0].topic?.id as Serializable?)
                intent.putExtra("type", "topic")
                intent.putExtra("title", tryThisFeatureList[0].topic?.title)
                startActivity(intent)
            } else {
                val intent = Intent(activity, TimeOrTopicsDetailActivity::class.java)
                intent.putExtra("id", tryThisFeatureList[0].topic?.id as Serializable?)
                intent.putExtra("sleep", tryThisFeatureList[0].topic?.title)
                intent.putExtra("type", "topic")
                startActivity(intent)
            }
        } else if (tryThisFeatureList[0].category == getString(R.string.videoTryFeature)) {
            val intent = Intent(activity, VideoActivity::class.java)
            intent.putExtra("videoId", tryThisFeatureList[0].video?.id as Serializable?)
            startActivity(intent)
        } else if (tryThisFeatureList[0].category == getString(R.string.courseTryFeature)) {
            val intent = Intent(activity, CourseDetailsActivity::class.java)
            intent.putExtra("course_id", tryThisFeatureList[0].course?.id as Serializable?)
            intent.putExtra("check", "course")
            startActivity(intent)
        } else if (tryThisFeatureList[0].category == getString(R.string.teacherTryFeature)) {
            val intent = Intent(activity, TeacherDetailActivity::class.java)
            intent.putExtra("id", tryThisFeatureList[0].teacher_id as Serializable?)
            startActivity(intent)
        }
    }

    /**
     * Opens the monthly challenge as a course, using its playlistId and "today" as the check
     * value, where list taps use "course".
     */
    private fun openCourse() {
        val intent = Intent(context, CourseDetailsActivity::class.java)
        intent.putExtra("course_id", monthlyChallenges?.playlistId as Serializable?)
        intent.putExtra("check", "today")
        startActivity(intent)
    }

    /**
     * The habit id extra is added only when titles exist, and it uses index 2.
     * FLAG_ACTIVITY_NEW_TASK asks for the video to start in a new task. featuredCourseId is null
     * until getFeaturedCourses has run.
     */
    private fun openVideoAc() {
        val intent = Intent(context, VideoActivity::class.java)
        if (!habitTrackerTitleResponse?.titles.isNullOrEmpty()) {
            intent.putExtra(
                "habitTrackerEventId",
                habitTrackerTitleResponse?.titles?.getOrNull(2)?.id.toString()
            )
        }
        intent.putExtra(
            "videoId",
            featureToday?.featuredHomeVideoId as Serializable?
        )
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        intent.putExtra("featuredCourseId", coursesResponseModel?.id as Serializable?)
        startActivity(intent)
    }

    private fun hideEmojisAndNumberRow(editText: EditText) {
        // Sets both the input type and the raw input type of the search field to the plain text
        // class, then makes its text selectable.
        editText.inputType = InputType.TYPE_CLASS_TEXT
        editText.setRawInputType(InputType.TYPE_CLASS_TEXT);
        editText.setTextIsSelectable(true);
    }

    /**
     * Runs on view creation and again on each later resume.
     */
    private fun setup() {
        // ADJUST_RESIZE makes the window shrink when the keyboard opens instead of panning the
        // content.
        requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        binding?.edtSearch?.let { hideEmojisAndNumberRow(it) }
        binding?.rllMain?.apply { KeyboardUtils(requireActivity()).hideKeyboard(this) }
        val timezone = TimeZone.getDefault()
        // Builds a JSON-style metadata string from the device time zone id and stores it in
        // StringConstants.
        val timeZone = "{\"tz\":\"" + timezone.id + "/\"}"
        StringConstants.setMetaData(timeZone)
        binding?.txvDate?.text = getCurrentDate()
        // With a token, the greeting waits for getUserProfile, which adds the nickname. Without
        // one, the plain greeting is set now.
        if (token.isNotEmpty()) presenter.getUserProfile() else binding?.txvGreeting?.text =
            Greeting.sendGreeting()
        loadHabitTrackerTitles()
        presenter.getDashboard()
    }

    private fun loadHabitTrackerTitles() {
        // Requests habit data only for a logged-in user with an active subscription or a VIP flag,
        // passing the device time zone id. For anyone else no request is made, and the section
        // stays as showOrHideHabitTracker left it.
        if (isLoggedIn()) {
            if (billingAccount?.active_subscription == true || billingAccount?.is_vip == true) {
                val timezone = TimeZone.getDefault().id
                presenter.getHabitTracker(timezone)
            }
        }
    }

    /**
     * Pops the top back-stack entry, then navigates to discover with the trimmed search text and a
     * flag marking it as coming from home.
     */
    private fun initSearch() {
        val bundle = Bundle()
        bundle.putBoolean("isFromHomeSearch", true)
        bundle.putString("searchKey", binding?.edtSearch?.text.toString().trim())
        (activity as LandingActivity).navController?.popBackStack()
        (activity as LandingActivity).navController?.navigate(R.id.navigation_discover, bundle)
    }

    /**
     * true shows the lock icons on the featured items and hides the play icon; false does the
     * reverse.
     */
    private fun toggleVisibility(show: Boolean) {
        if (show) {
            binding?.imvLock?.visibility = View.VISIBLE
            binding?.imvPlay?.visibility = View.GONE
            binding?.imvLockFeaturedCourse?.visibility = View.VISIBLE
            binding?.imvLockHaveYouTried?.visibility = View.VISIBLE
        } else {
            binding?.imvLock?.visibility = View.GONE
            binding?.imvPlay?.visibility = View.VISIBLE
            binding?.imvLockFeaturedCourse?.visibility = View.GONE
            binding?.imvLockHaveYouTried?.visibility = View.GONE
        }
    }

    /**
     * Kept only for the featuredCourseId extra that openVideoAc sends.
     */
    override fun getFeaturedCourses(coursesResponseModel: CoursesResponseModel) {
        this.coursesResponseModel = coursesResponseModel
    }

    override fun getTotalSessions(sessions: Sessions) {
        // The session text is updated on every call, but the resize observer below is registered
        // only on the first call, guarded by counterForTextSize.
        binding?.txvLifetimeStatNumber?.text = String.format("${sessions.sessions} Sessions")
        if (counterForTextSize == 0) {
            lifecycleObserver = LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_RESUME) {
                    binding?.txvLifetimeStatNumber?.viewTreeObserver?.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener{
                        override fun onGlobalLayout() {
                            try {
                                val screenWidth = binding!!.root.resources.displayMetrics.widthPixels
                                // The base is 0.133333 of width, about 144 on a 1080-pixel screen.
                                // A second line shorter than 14 characters keeps the full 144; 14
                                // to 16 characters get 0.8 of it.
                                val pixels = screenWidth * 0.133333
                                if (binding!!.txvLifetimeStatNumber.lineCount >= 2) {
                                    val lineStart = binding!!.txvLifetimeStatNumber.layout?.getLineStart(1)
                                    val lineEnd = binding!!.txvLifetimeStatNumber.layout?.getLineEnd(1)
                                    val substring =
                                        binding!!.txvLifetimeStatNumber.text.subSequence(lineStart!!, lineEnd!!)

                                    when {
                                        substring.length < 14 -> binding!!.txvLifetimeStatNumber.textSize =
                                            pixels.toFloat()

                                        substring.length in 14..16 -> binding!!.txvLifetimeStatNumber.textSize =
                                            (pixels * 0.8).toFloat()

                                        substring.length in 16..20 -> binding!!.txvLifetimeStatNumber.textSize =
                                            (pixels * 0.7).toFloat()

                                        else -> binding!!.txvLifetimeStatNumber.textSize =
                                            (pixels * 0.6).toFloat()
                                    }
                                }
                                binding!!.txvLifetimeStatNumber.viewTreeObserver.removeOnGlobalLayoutListener(
                                    this
                                )
                            } catch (e: Exception) {
                                binding?.txvLifetimeStatNumber?.viewTreeObserver?.removeOnGlobalLayoutListener(
                                    this
                                )
                            }
                        }
                    })
                }
            }
            // The field is stored and then added with !! right after assignment. A lifecycle
            // observer added while the view is already resumed gets ON_RESUME straight away;
            // otherwise it gets it on the next resume.
            viewLifecycleOwner.apply {
                this.lifecycle.addObserver(lifecycleObserver!!)
            }
            counterForTextSize = 1
        }
    }

    /**
     * Runs three checks once the profile has arrived. A birthday dialog shows when the profile's
     * month and day match today, an offline-video prompt shows when the list is not empty, and a
     * personalization prompt shows when nickname and dob are both empty. Each is limited by a
     * per-user count kept in PreferenceUtils.
     */
    override fun getOfflineVideo(offlineVideo: List<OfflineVideo?>) {
        if (profile?.dob?.isNotEmpty() == true) {
            val dob = profile.let { profile?.dob }
            // dob is cut at "T" and split on "-", so for a year-month-day value elements 1 and 2
            // are month and day. The result of getCurrentDateOnly is split the same way and
            // compared at the same positions.
            val dobArr = dob?.split("T")
            val date = dobArr?.get(0)
            val currentDate = DateTime.getCurrentDateOnly()
            val values =
                date?.split("-")?.toTypedArray()
            val currentDateValues =
                currentDate.split("-").toTypedArray()
            if (values?.get(1) == currentDateValues[1] && values?.get(2) == currentDateValues[2]) {
                val laterClickedList = PreferenceUtils.getViewClicked(context)
                if (laterClickedList?.isEmpty() == false) {
                    val later: BirthdayLater? = laterClickedList?.find { it.userId == PreferenceUtils.getUserData(context)?.id }
                    // find returns null when the current user has no entry, and toString on null
                    // gives "null". This branch therefore covers a user who has never been
                    // prompted.
                    if (later.toString() == "null") {
                        context?.let {
                            DialogUtils.happyBirthdayDialog(it,
                                { viewButtonClicked() },
                                { viewOrDismissedClicked() }
                            )
                        }
                    } else {
                        // The stored count decides: 0 shows the dialog again, 1 or more suppresses
                        // it.
                        birthdayViewClicked = later?.laterClicked!!
                        if (birthdayViewClicked < 1) context?.let {
                            DialogUtils.happyBirthdayDialog(it,
                                { viewButtonClicked() },
                                { viewOrDismissedClicked() }
                            )
                        }
                    }
                } else {
                    // With no stored entries for anyone, the dialog is shown.
                    context?.let {
                        DialogUtils.happyBirthdayDialog(it,
                            { viewButtonClicked() },
                            { viewOrDismissedClicked() }
                        )
                    }
                }
            }
        }
        if (offlineVideo.isNotEmpty()) {
            val laterClickedList: List<OfflineLater>? =
                PreferenceUtils.getLaterClickedForOfflineVideo(context)
            if (laterClickedList?.isEmpty() == false) {
                val saveLaterClicked =
                    laterClickedList?.find { it.userId == PreferenceUtils.getUserData(context)?.id }
                // Same null test as the birthday check. When the user has no entry the prompt
                // shows; otherwise the stored count is copied into counterOfflineVideo so a Later
                // press carries on from it.
                if (saveLaterClicked.toString() == "null") {
                    Logger.e("jere", saveLaterClicked.toString() + "asda")
                    showLaterDialog(
                        context,
                        "There are no synced videos available. Sync a video from the video player when online.",
                        "Manage",
                        false

                    )
                } else {
                    counterOfflineVideo = saveLaterClicked?.laterClicked!!

                    // Shown for counts 0 and 1. The Manage button or a second Later stores 2 and
                    // ends it.
                    if ((counterOfflineVideo) < 2) {
                        showLaterDialog(
                            context,
                            "There are no synced videos available. Sync a video from the video player when online.",
                            "Manage",
                            false
                        )
                    }
                }
            } else {
                showLaterDialog(
                    context,
                    "There are no synced videos available. Sync a video from the video player when online.",
                    "Manage",
                    false
                )
            }

        }

        // Both fields must be non-null and empty. A null nickname or dob makes the comparison
        // false and skips the prompt.
        if (profile?.nickname?.isEmpty() == true && profile?.dob?.isEmpty() == true) {
            val laterClickedList: List<Personalization>? =
                PreferenceUtils.getLaterClicked(context)
            if (laterClickedList?.isEmpty() == false) {
                val saveLaterClicked: Personalization? =
                    laterClickedList.find { it.userId == PreferenceUtils.getUserData(context)?.id }
                if (saveLaterClicked.toString() == "null") {
                    showLaterDialog(
                        context,
                        "Personalize your account to improve your Calmspace experience",
                        "Personalize",
                        true
                    )
                } else {
                    // Copied into counter so the dialog's Later button increments from the stored
                    // value, not from 0.
                    counter = saveLaterClicked?.laterClicked!!
                    if ((counter) < 2) {
                        showLaterDialog(
                            context,
                            "Personalize your account to improve your Calmspace experience",
                            "Personalize",
                            true
                        )
                    }
                }

            } else {
                showLaterDialog(
                    context,
                    "Personalize your account to improve your Calmspace experience",
                    "Personalize",
                    true
                )
            }


        }
    }

    override fun getUserProfile(userProfile: Profile) {
        // profile is stored before getOfflineVideos is requested, because getOfflineVideo reads it
        // for the birthday and personalization checks.
        profile = userProfile
        presenter.getOfflineVideos()
        // A non-empty nickname is appended to the greeting after a space.
        if (userProfile.nickname?.isNotEmpty() == true) {
            binding?.txvGreeting?.text =
                String.format(Greeting.sendGreeting() + " " + userProfile.nickname)
        } else binding?.txvGreeting?.text = Greeting.sendGreeting()
    }

    override fun getNewsLetter(newsLetterModel: List<NewsLetterBody>) {
        // An empty reply closes any open sheet. Otherwise the sheet appears unless the stored
        // acknowledged id equals the id of the first entry.
        if (newsLetterModel.isEmpty()) {
            if (bottomSheet != null) {
                bottomSheet!!.dismiss()
            }
        } else {
            if (PreferenceUtils.getGotIt(context) != newsLetterModel[0].id) showNewsLetterBottomSheet(
                newsLetterModel
            )
        }
    }

    private fun filterCategory(list: List<TryThisResponse>) {
        // Fills the try-this card from the first entry. Topic and subtopic use the topic fields,
        // video and course use their own, and teacher uses a cropped avatar. Any other category
        // leaves the card as it was.
        if (list[0].category == getString(R.string.topicTryFeature)) {
            setTitleAndImage(list[0].topic?.title.toString(), list[0].topic?.image)
        } else if (list[0].category == getString(R.string.subTopic)) {
            setTitleAndImage(list[0].topic?.title.toString(), list[0].topic?.image)
        } else if (list[0].category == getString(R.string.videoTryFeature)) {
            setTitleAndImage(list[0].video?.title.toString(), list[0].video?.thumbnailUrl)
        } else if (list[0].category == getString(R.string.courseTryFeature)) {
            setTitleAndImage(list[0].course?.title.toString(), list[0].course?.coverImage)
        } else if (list[0].category == getString(R.string.teacherTryFeature)) {
            binding?.txvHaveyouTriedCourse?.text = list[0].teacher?.name.toString()
            context?.let {
                // Requests the avatar at 400 × 255 and keeps columns from width/2 to the right
                // edge. For a 400-pixel-wide bitmap that is x 200 to 399.
                Glide
                    .with(it)
                    .asBitmap()
                    .load(list[0].teacher?.avatar)
                    .into(object : CustomTarget<Bitmap>(400, 255) {
                        override fun onResourceReady(
                            resource: Bitmap,
                            transition: Transition<in Bitmap>?
                        ) {
                            // Keep only the right half of the avatar
                            val bitmap = Bitmap.createBitmap(
                                resource,
                                resource.width / 2,
                                0,
                                resource.width / 2,
                                resource.height
                            )
                            binding?.imvHaveYouTried?.setImageBitmap(bitmap)
                        }

                        override fun onLoadCleared(placeholder: Drawable?) {}
                    })
            }
        }
    }

    /**
     * The first argument is the title shown on the card. An empty or null url leaves the previous
     * image in place.
     */
    private fun setTitleAndImage(category: String, url: String?) {
        binding?.txvHaveyouTriedCourse?.text = category
        if (!url.isNullOrEmpty()) {
            binding?.imvHaveYouTried?.context?.let {
                Glide
                    .with(it)
                    .load(url).override(2048, 2048)
                    .placeholder(R.drawable.default_image).error(R.drawable.default_image)
                    .into(binding?.imvHaveYouTried!!)
            }
        }
    }

    /**
     * Same gate as the click handlers, but applied to the lock icons. No token, or a user without
     * VIP or trial whose end date is missing or past, gets the locks; VIP or trial hides them.
     */
    private fun manageSubscriptionPlan() {

        if (token.isEmpty()) {
            toggleVisibility(true)
        } else {
            if (billingAccount?.is_vip == true) {
                toggleVisibility(false)
            } else if (billingAccount?.in_free_trial == true) {
                toggleVisibility(false)
            } else {
                if (billingAccount?.subscription_end_date == null) {
                    toggleVisibility(true)
                } else {
                    if (Calendar.getInstance().timeInMillis > DateTime.utcToLocalTImeDate(billingAccount?.subscription_end_date!!)) {
                        toggleVisibility(true)
                    } else {
                        toggleVisibility(false)
                    }
                }
            }
        }
    }

    /**
     * The click is recorded first, so the stored count reaches at least 1 and the dialog is
     * suppressed next time. Then the fixed video id is opened.
     */
    private fun viewButtonClicked() {
        viewOrDismissedClicked()
        val intent = Intent(context, VideoActivity::class.java)
        intent.putExtra("videoId",1139)
        startActivity(intent)
    }

    private fun viewOrDismissedClicked() {
        // Adds one to the count loaded in getOfflineVideo, which is 0 when no entry was stored,
        // and saves it under the current user id.
        birthdayViewClicked = birthdayViewClicked + 1
        val birthdayViewClicked1 = BirthdayLater(
            PreferenceUtils.getUserData(context)?.id, birthdayViewClicked
        )
        PreferenceUtils.saveBirthdayViewClicked(birthdayViewClicked1, requireContext())
    }

    override fun onStart() {
        super.onStart()
        // Sets the avatar each time the fragment starts, so a photo changed elsewhere shows when
        // the user comes back.
        binding?.imvUserPhoto?.let { GlobalUtils.setUserProfile(requireContext(), it) }
    }

    /**
     * Builds the four horizontal lists. Topics, teachers and courses load more pages when scrolled
     * to the end, while times are a single page.
     */
    fun initRecyclerView() {

        topicAdapter = TopicAndTimeAdapter(
            topicList, true, object : ClickListner {
                override fun onClick(position: Int) {
                    onTopicItemClicked(position)
                }
            })
        val horizontalLayoutManager = LinearLayoutManager(
            context,
            LinearLayoutManager.HORIZONTAL, false
        )
        binding?.rcvTopics?.layoutManager = horizontalLayoutManager
        binding?.rcvTopics?.adapter = topicAdapter
        binding?.rcvTopics?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Only rightward scrolls, dx > 0, can trigger a load. Example of the end test:
                // with 10 items, a last fully visible position of 9 gives 10 ≥ 10, so page
                // topicIndex is requested.
                if (dx > 0) {
                    val visibleItemCount = recyclerView.layoutManager!!.itemCount
                    val lastCompletelyVisibleItem = (recyclerView.layoutManager as LinearLayoutManager)
                        .findLastCompletelyVisibleItemPosition()
                    val totalItem = lastCompletelyVisibleItem + 1
                    val isAtEnd =
                        if (visibleItemCount > 0 && totalItem >= visibleItemCount) true else false
                    if (visibleItemCount > 0 && isAtEnd) {
                        // topicIndex is above 1 only after the first page has arrived, because
                        // populateTopicsData increments it, as for teachers and courses.
                        if (topicIndex > 1 && hasNextTopicPage && requestedTopicIndex != topicIndex) {
                            // Recorded before the request, so more scroll events at the end do not
                            // ask for the same page until hideLoading clears the guard or the
                            // index moves on.
                            requestedTopicIndex = topicIndex
                            presenter.doGetTopics(topicIndex, true)
                        }
                    }
                }
            }
        })
        timeAdapter = TopicAndTimeAdapter(
            timeList, true, object : ClickListner {
                override fun onClick(position: Int) {
                    onTimeItemClicked(position)
                }
            })
        val timeAreaLayoutManager = LinearLayoutManager(
            context,
            LinearLayoutManager.HORIZONTAL, false
        )
        binding?.rcvTime?.layoutManager = timeAreaLayoutManager
        binding?.rcvTime?.adapter = timeAdapter

        teachersAdapter = TeachersAdapter(teacherList,
            object : ClickListner {
                override fun onClick(position: Int) {
                    onTeacherItemClicked(position)
                }

            })
        val horizontalLayout = LinearLayoutManager(
            context,
            LinearLayoutManager.HORIZONTAL, false
        )
        binding?.rcvCoaches?.layoutManager = horizontalLayout
        binding?.rcvCoaches?.adapter = teachersAdapter
        binding?.rcvCoaches?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (dx > 0) {
                    val visibleItemCount = recyclerView.layoutManager!!.itemCount
                    val lastCompletelyVisibleItem = (recyclerView.layoutManager as LinearLayoutManager)
                        .findLastCompletelyVisibleItemPosition()
                    val totalItem = lastCompletelyVisibleItem + 1
                    val isAtEnd =
                        if (visibleItemCount > 0 && totalItem >= visibleItemCount) true else false
                    if (visibleItemCount > 0 && isAtEnd) {
                        // Same guards as the topic list, applied to teacherIndex.
                        if (teacherIndex > 1 && hasNextTeacherPage && requestedTeacherIndex != teacherIndex) {
                            requestedTeacherIndex = teacherIndex
                            presenter.doGetTeachers(teacherIndex, true)
                        }
                    }
                }
            }
        })

        courseAdapter = CourseRecyclerAdapter(
            courseDetails,
            object : ClickListner {
                override fun onClick(position: Int) {
                    onCourseItemClicked(position)
                }

            },
            true
        )
        val courseLayout = LinearLayoutManager(
            context,
            LinearLayoutManager.HORIZONTAL, false
        )
        binding?.rcvCourses?.layoutManager = courseLayout
        binding?.rcvCourses?.adapter = courseAdapter
        binding?.rcvCourses?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (dx > 0) {
                    val visibleItemCount = recyclerView.layoutManager!!.itemCount
                    val lastCompletelyVisibleItem = (recyclerView.layoutManager as LinearLayoutManager)
                        .findLastCompletelyVisibleItemPosition()
                    val totalItem = lastCompletelyVisibleItem + 1
                    val isAtEnd =
                        if (visibleItemCount > 0 && totalItem >= visibleItemCount) true else false
                    if (visibleItemCount > 0 && isAtEnd) {
                        // Same guards as the topic list, applied to courseIndex; getCourseList
                        // takes no load-more flag.
                        if (courseIndex > 1 && hasNextCoursePage && requestedCourseIndex != courseIndex) {
                            requestedCourseIndex = courseIndex
                            presenter.getCourseList(courseIndex)
                        }
                    }
                }
            }
        })
    }

    /**
     * Clears all three requested-page guards when loading ends, so the scroll listeners may again
     * ask for whichever page each index points to.
     */
    override fun hideLoading() {
        super.hideLoading()
        requestedTopicIndex = 0
        requestedCourseIndex = 0
        requestedTeacherIndex = 0
    }

    override fun populateTopicsData(dataList: List<VideoByGroup>) {
        // The first page, at topicIndex 1, replaces the list. Each reply raises the index, so page
        // 1 leaves it at 2 for the next scroll request. An empty page marks the end and skips the
        // refresh.
        if (topicIndex <= 1) {
            topicList.clear()
        }
        topicIndex++
        var previousSize = topicList.size
        topicList.addAll(dataList)
        Log.d("sj", topicList.size.toString())
        if (!topicList.isEmpty()) {
            binding?.rcvTopics?.visibility =
                View.VISIBLE
        } else {
            binding?.rcvTopics?.visibility =
                View.GONE
        }
        if (dataList.isEmpty()) {
            hasNextTopicPage = false
        } else {
            topicAdapter?.notifyDataSetChanged()
        }
    }

    override fun populateTimeData(timeDataList: List<VideoByGroup>) {
        // Times come as a single page and are fully replaced on each reply.
        timeList.clear()
        timeList.addAll(timeDataList)
        Log.d("ns", timeList.size.toString())
        timeAdapter?.notifyDataSetChanged()
    }

    internal fun onTopicItemClicked(position: Int) {
        // Topics with subtopics open SubTopicActivity. Others open the detail screen with the
        // title under "sleep" and "from" set to "discover".
        if (topicList[position].allow_subtopic == true) {
            val intent = Intent(activity, SubTopicActivity::class.java)
            intent.putExtra("id", topicList[position].id as Serializable?)
            intent.putExtra("type", "topic")
            intent.putExtra("title", topicList[position].title)
            startActivity(intent)
        } else {
            val intent = Intent(activity, TimeOrTopicsDetailActivity::class.java)
            intent.putExtra("id", topicList[position].id as Serializable?)
            intent.putExtra("sleep", topicList[position].title)
            intent.putExtra("type", "topic")
            intent.putExtra("from", "discover")
            startActivity(intent)
        }
    }

    internal fun onTimeItemClicked(position: Int) {
        val intent = Intent(activity, TimeOrTopicsDetailActivity::class.java)
        intent.putExtra("id", timeList[position].id as Serializable?)
        startActivity(intent)
    }

    override fun populateTeacherData(dataList: List<Teacher>) {
        // Same paging rule as populateTopicsData, applied to teacherIndex and teacherList.
        if (teacherIndex <= 1) {
            teacherList.clear()
        }
        teacherIndex++
        var previousSize = teacherList.size
        teacherList.addAll(dataList)
        Log.d("sj", teacherList.size.toString())

        if (!teacherList.isEmpty()) {
            binding?.rcvCoaches?.visibility =
                View.VISIBLE
        } else {
            binding?.rcvCoaches?.visibility =
                View.GONE
        }

        if (dataList.isEmpty()) {
            hasNextTeacherPage = false
        } else {
            teachersAdapter?.notifyDataSetChanged()
        }
    }

    private fun onTeacherItemClicked(position: Int) {
        val intent = Intent(activity, TeacherDetailActivity::class.java)
        intent.putExtra("id", teacherList[position].id as Serializable?)
        startActivity(intent)
    }

    override fun populateData(courseData: List<CoursesResponseModel>) {
        // The course section is shown on any reply, even an empty one. Paging follows the topic
        // rule with courseIndex.
        binding?.rllCourses?.visibility = View.VISIBLE
        if (courseIndex <= 1) {
            courseDetails.clear()
        }
        courseIndex++
        var previousSize = courseDetails.size
        courseDetails.addAll(courseData)
        Log.d("sj", courseDetails.size.toString())

        if (!courseDetails.isEmpty()) {
            binding?.rcvCourses?.visibility =
                View.VISIBLE
        } else {
            binding?.rcvCourses?.visibility =
                View.GONE
        }

        if (courseData.isEmpty()) hasNextCoursePage = false else {
            courseAdapter?.notifyDataSetChanged()
        }

    }

    private fun onCourseItemClicked(position: Int) {
        // Login is read from PreferenceUtils here instead of from token; the gate order matches
        // the other handlers.
        if (PreferenceUtils.isLoggedIn(context)) {
            if (billingAccount?.is_vip == true) {
                openCourse(position)
            } else if (billingAccount?.in_free_trial == true) {
                openCourse(position)
            }  else if (billingAccount?.subscription_end_date == null) {
                startActivity(Intent(context, NewPayWallActivity::class.java))

            }else {
                if (Calendar.getInstance().timeInMillis > DateTime.utcToLocalTImeDate(billingAccount?.subscription_end_date!!)
                ) {
                    startActivity(Intent(context, NewPayWallActivity::class.java))
                } else {
                    openCourse(position)
                }
            }
        } else {
            Router.navigateActivity(context, false, LoginActivity::class)
        }
    }

    private fun openCourse(position: Int) {
        val intent = Intent(activity, CourseDetailsActivity::class.java)
        intent.putExtra("course_id", courseDetails[position]?.id as Serializable?)
        intent.putExtra("check", "course")
        // Also stores the tapped course id in StringConstants before opening the course.
        StringConstants.setClickedID(courseDetails[position]?.id)
        startActivity(intent)
    }

    override fun dashboardSuccess(dashboardResponse: DashboardResponse) {
        // Fills topics, try-this, the monthly challenge and the meditation of the day. When there
        // is no meditation entry, a default MeditationOfTheDay is used.
        setTopics(dashboardResponse.topics ?: emptyList())
        setTryThisFeature(dashboardResponse.tryThis)
        setMonthlyChallenges(dashboardResponse.monthlyChallenges)
        featureTodayData(dashboardResponse.meditationOfTheDay?.firstOrNull() ?: MeditationOfTheDay())
    }

    override fun onHabitTrackerTitleResponse(habitTrackerResponse: HabitTrackerResponse) {
        // Stored before the views update, so later taps send the new ids.
        habitTrackerTitleResponse = habitTrackerResponse
        setHabitTrackerTitle(habitTrackerResponse)
        setHabitTrackerStatus(habitTrackerResponse)
    }

    override fun onHabitTrackerMessageResponse(habitTrackerMessageResponse: MessageResponse) {
        // Kept so showBadgeDialogsSequentially can attach its nextBadge to each dialog.
        messageResponse = habitTrackerMessageResponse
        val firstTimeCompletionBadgeList = habitTrackerMessageResponse.badgeReward ?: emptyList()
        if (firstTimeCompletionBadgeList.isEmpty()) {
            Log.e("TAG:", "no badge reward")
        } else {
            showBadgeDialogsSequentially(firstTimeCompletionBadgeList)
        }
    }

    /**
     * The dialogs are chained through onDialogClosed, so only one is on screen at a time. Each carries
     * a single badge plus the shared nextBadge from the last message response. With three badges,
     * three dialogs appear one after another and the chain stops once currentIndex reaches 3.
     */
    private fun showBadgeDialogsSequentially(badges: List<UserBadge>) {
        // Start showing badges from the first one, with index 0
        var currentIndex = 0

        fun showNext() {
            // Base case: if index is equal to or greater than the size of the list, return.
            if (currentIndex >= badges.size) return

            val badgeMessageResponse = MessageResponse(
                badgeReward = listOf(badges[currentIndex]),
                nextBadge = messageResponse?.nextBadge
            )

            // Show the dialog for the current badge in the list; the next one follows when it closes.
            BadgeRewardDialog.show(
                requireContext(),
                badgeMessageResponse,
                object : BadgeRewardDialog.Listener {
                    override fun onDialogClosed() {
                        currentIndex++
                        showNext()
                    }
                },
                this
            )
        }

        showNext()
    }

    private fun addHabitTrackerTitleAndNotifyAdapter(habitTrackerResponse: HabitTrackerResponse) {
        // Replaces the titles in place and refreshes the adapter, which must already exist.
        habitTrackerTitles.clear()
        habitTrackerTitles.addAll(habitTrackerResponse.titles ?: emptyList())
        habitTrackerAdapter.notifyDataSetChanged()

    }

    private fun setHabitTrackerStatus(habitTrackerResponse: HabitTrackerResponse) {
        // Indices 0, 1 and 2 feed the question of the day, gratitude journal and meditation
        // markers. A missing title or a null status shows as unchecked.
        val questionOfTheDayStatus = habitTrackerResponse.titles?.firstOrNull()?.status
        val gratitudeJournalStatus =
            habitTrackerResponse.titles?.getOrNull(1)?.status
        val meditationStatus = habitTrackerResponse.titles?.getOrNull(2)?.status
        changeStatusBackgroundForHabitTracker(
            binding?.viewMeditationStatus,
            meditationStatus
        )
        changeStatusBackgroundForHabitTracker(
            binding?.viewQuestionOfTheDayStatus,
            questionOfTheDayStatus
        )
        changeStatusBackgroundForHabitTracker(
            binding?.viewGratitudeJournalStatus,
            gratitudeJournalStatus
        )
    }

    private fun setHabitTrackerTitle(habitTrackerResponse: HabitTrackerResponse) {
        binding?.txvQuestionOfTheDay?.text =
            habitTrackerResponse.titles?.firstOrNull()?.name
        binding?.txvGratitudeJournal?.text =
            habitTrackerResponse.titles?.getOrNull(1)?.name
        binding?.txvMeditation?.text =
            habitTrackerResponse.titles?.getOrNull(2)?.name
    }

    private fun changeStatusBackgroundForHabitTracker(view: View?, status: Boolean?) {
        // Only status true shows as checked; false and null both get the unchecked background.
        if (status == true) {
            view?.setBackgroundResource(R.drawable.bg_checked_habit_tracker)
        } else {
            view?.setBackgroundResource(R.drawable.bg_unchecked_habit_tracker)
        }
    }

    private fun setTryThisFeature(list: List<TryThisResponse>?) {
        // Stores the list, shows the card, then sets locks and content. An empty or null list
        // hides the card and keeps the previous list.
        if (!list.isNullOrEmpty()) {
            tryThisFeatureList = list.toMutableList()
            binding?.cvHaveYouTried?.visibility = View.VISIBLE
            manageSubscriptionPlan()
            filterCategory(list)
        } else {
            binding?.cvHaveYouTried?.visibility = View.GONE
        }
    }

    private fun setMonthlyChallenges(listMonthlyChallenges: List<MonthlyChallenges>?) {
        if (!listMonthlyChallenges.isNullOrEmpty()) {
            binding?.rllFeaturedCourses?.visibility = View.VISIBLE
            // Only the first challenge is used. It fills the card and is what openCourse opens.
            monthlyChallenges = listMonthlyChallenges[0]
            binding?.txvCourseVideoCount?.text =
                String.format("${monthlyChallenges?.videoCount} Videos")
            binding?.imvFeatureCourse?.loadImage(monthlyChallenges?.coverImage)
            binding?.txvCourseTitle?.text = monthlyChallenges?.title
        } else {
            binding?.rllFeaturedCourses?.visibility = View.GONE
        }
    }


    override fun featureTodayData(meditationOfTheDay: MeditationOfTheDay) {
        // Sets the locks from billing, then fills the featured video fields. A logged-out user
        // also gets the zero-session text.
        if (token.isEmpty()) {
            binding?.txvLifetimeStatNumber?.text = getString(R.string.txtZeroSession)
            toggleVisibility(true)
        } else {
            if (billingAccount?.is_vip == true) {
                toggleVisibility(false)
            } else if (billingAccount?.in_free_trial == true) {
                toggleVisibility(false)
            }  else if (billingAccount?.subscription_end_date == null) {
                toggleVisibility(true)

            } else  {
                if (Calendar.getInstance().timeInMillis > DateTime.utcToLocalTImeDate(billingAccount?.subscription_end_date!!)) {
                    toggleVisibility(true)
                } else {
                    toggleVisibility(false)
                }
            }
        }
        featureToday = meditationOfTheDay.featuredHomeVideo
        val featuredTeacher: FeaturedTeacher? = meditationOfTheDay.featuredTeacher
        if (!featureToday?.thumbnailUrl.isNullOrEmpty()) {
            val image: String? = featureToday?.thumbnailUrl
            binding?.imgTodayImage?.loadImage(image)
        }
        binding?.txvDescription?.text = featureToday?.title
        binding?.txvInstructor?.text =
            String.format("with ${featuredTeacher?.name}")

        binding?.txvDuration?.text =
            if (featureToday?.duration != null) GlobalUtils.convertmilliscondInMin(featureToday?.duration!!) else null
        // The assets are cast to ArrayList, with an empty list as fallback. videoUrl takes the
        // first asset's url, or an empty string.
        videoLink = (featureToday?.assets as ArrayList<Asset>?) ?: ArrayList()
        videoUrl =
            featureToday?.assets?.firstOrNull()?.url ?: ""
        // Ends with hideLoading, which also clears the paging guards.
        hideLoading()
    }

    override fun setTopics(list: List<Topics>) {
        // Topics from each dashboard reply are appended to topicsList, then matched against stored
        // preferences.
        topicsList.addAll(list.toMutableList())
        checkPreference(list)
    }

    private fun checkPreference(
        list: List<Topics>
    ) {
        val storedPrefeList = PreferenceUtils.getTopics(context)
        // A stored list of exactly 3 topics wins; otherwise the server list is saved and used.
        // Both end up ordered by id ascending: ids 7, 3, 5 sort descending to 7, 5, 3, and
        // reversing gives 3, 5, 7.
        if (storedPrefeList?.isNotEmpty() == true && storedPrefeList.size == 3) {
            setForYouTopics(storedPrefeList.sortedByDescending { it.id }.asReversed())
        } else {
            setDefaultTopics(
                list
            )
        }
    }

    /**
     * Missing entries leave their slot without a title. The calls are nested, so
     * slots two and three are filled only when the image view before them has a context.
     */
    private fun setForYouTopics(topicsList: List<Topics>) {
        // The For You click handlers read their slots from this list, so slot order here is tap
        // order.
        forYouTopicList = topicsList
        binding?.txvForYou1?.text =
            topicsList.getOrNull(0)?.title
        binding?.imvForYou1?.context?.let { context1 ->
            Glide.with(context1).load(
                topicsList.getOrNull(0)?.image
            ).override(1600, 1600).placeholder(R.drawable.default_image).error(R.drawable.default_image)
                .into(binding?.imvForYou1!!)


            binding?.txvForYou2?.text =
                topicsList.getOrNull(1)?.title
            binding?.imvForYou2?.context?.let { context2 ->
                Glide.with(context2).load(
                    topicsList.getOrNull(1)?.image
                ).override(1600, 1600).placeholder(R.drawable.default_image).error(R.drawable.default_image)
                    .into(binding?.imvForYou2!!)

                binding?.txvForYou3?.text =
                    topicsList.getOrNull(2)?.title
                binding?.imvForYou3?.context?.let { context3 ->
                    Glide.with(context3).load(
                        topicsList.getOrNull(2)?.image
                    ).override(1600, 1600).placeholder(R.drawable.default_image).error(R.drawable.default_image)
                        .into(binding?.imvForYou3!!)
                }
            }
        }
    }

    private fun setDefaultTopics(
        list: List<Topics>
    ) {
        saveTopics(list)
    }

    private fun saveTopics(list: List<Topics>) {
        // The list is saved whole, so if the server sent exactly 3 topics, the size check passes
        // next time and the stored list is used without saving again.
        PreferenceUtils.saveTopics(list, context)
        setForYouTopics(list.sortedByDescending { it.id }.asReversed())
    }

    private fun navigateToQuestionOfTheDay() {
        // Launched through questionOfTheDayLauncher so the result can log the habit. The event id
        // is the first title's id, or null.
        val intent = Intent(context, QuestionOfTheDayActivity::class.java)
        intent.putExtra(
            "habitTrackerEventId",
            habitTrackerTitleResponse?.titles?.firstOrNull()?.id as Serializable?
        )
        questionOfTheDayLauncher.launch(intent)
    }

    private fun getCurrentDate(): String {
        // Full weekday and month names and a two-digit day, always in English whatever the device
        // locale.
        val sdf = SimpleDateFormat("EEEE, MMMM dd", Locale.US)
        return sdf.format(Date())
    }
}
