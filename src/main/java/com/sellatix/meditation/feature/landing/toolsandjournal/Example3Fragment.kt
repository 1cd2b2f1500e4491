/*
 * Shows a journal page for one date: a week strip and a month grid calendar, a gratitude list
 * edited row by row, a free text field and a daily quote, and it saves the page through the
 * presenter. The presenter answers through the populate callbacks. These fill the week, month and
 * per date event lists, set up both calendars on the first answer, select today and build the
 * rows. Tapping a day that is not in the future runs selectDate, then asks the presenter for that
 * date, its week and its month. Both calendar binders read the shared event lists, so each list
 * change is followed by a notify call that rebinds the days.
 */
package com.sellatix.meditation.feature.landing.toolsandjournal

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jakewharton.rxbinding3.view.clicks
import com.kizitonwose.calendar.core.CalendarDay
import com.kizitonwose.calendar.core.DayPosition
import com.kizitonwose.calendar.core.WeekDay
import com.kizitonwose.calendar.core.WeekDayPosition
import com.kizitonwose.calendar.core.yearMonth
import com.kizitonwose.calendar.view.MonthDayBinder
import com.kizitonwose.calendar.view.ViewContainer
import com.kizitonwose.calendar.view.WeekDayBinder
import com.sellatix.meditation.R
import com.sellatix.meditation.databinding.Example3CalendarDayBinding
import com.sellatix.meditation.databinding.Example3FragmentBinding
import com.sellatix.meditation.feature.landing.toolsandjournal.events.AddEventsActivity
import com.sellatix.meditation.feature.landing.toolsandjournal.journal.JournalActivity
import com.sellatix.meditation.feature.shared.base.BaseFragment
import com.sellatix.meditation.feature.shared.model.request.habitTracker.HabitTrackerLogRequest
import com.sellatix.meditation.feature.shared.model.response.MessageResponse
import com.sellatix.meditation.feature.shared.model.response.habitTracker.JournalQuotesResponse
import com.sellatix.meditation.feature.shared.model.response.tool.Event
import com.sellatix.meditation.feature.shared.profile.badge.BadgeRewardDialog
import com.sellatix.meditation.feature.shared.profile.badge.badgemodel.UserBadge
import com.sellatix.meditation.utils.extensions.daysOfWeekFromLocale
import com.sellatix.meditation.utils.extensions.makeGone
import com.sellatix.meditation.utils.extensions.makeInVisible
import com.sellatix.meditation.utils.extensions.makeVisible
import com.sellatix.meditation.utils.extensions.setTextColorRes
import com.sellatix.meditation.utils.extensions.throttle
import java.time.LocalDate
import java.time.YearMonth
import java.time.format.DateTimeFormatter
import java.time.format.TextStyle
import java.time.temporal.WeekFields
import java.util.Locale
import unnamed.EditTextAdapter

/**
 * Acts as the JournalView that its own presenter calls back, so the fields below carry state from
 * one answer to the next.
 */
class Example3Fragment : BaseFragment<JournalView, JournalPresenter>() , JournalView {

/**
 * Last answer with badge rewards; its nextBadge is copied into each single badge dialog shown in
 * sequence.
 */
private var messageResponse: MessageResponse? = null

/**
 * Quote of the day from populateEvent. It is shown when the selected date's event has no quote of
 * its own, and it is given as quote and quote id to new or quoteless events.
 */
private var journalQuotesResponse: JournalQuotesResponse? = null
private lateinit var binding: Example3FragmentBinding
/**
 * Makes the first populate answer the only one that selects today, or the current date on reload,
 * and builds the rows.
 */
var hasExecutedCureentDate = false

/**
 * Gratitude texts; validateText replaces the list with the non blank rows from the adapter before
 * saving.
 */
private var gratefulText: MutableList<String> = mutableListOf()


/**
 * Set once both calendars are set up, so later answers only refill the event lists and rebind.
 */
var hasExecutedWeekCalender = false
/**
 * True for 800 ms after a tap in the week strip, so the month scroll that selectDate starts does
 * not change selectedYearMont or fetch the month again.
 */
private var isManualMonthScroll = false
/**
 * Set when AddEventsActivity returns OK, so the next selectDate for the already selected date is
 * not skipped and reloaded events replace the shown ones.
 */
private var reload = false

private lateinit var adapter: EditTextAdapter
private lateinit var recyclerView: RecyclerView

/**
 * Tapping an entry in the events list opens the editor for the selected date.
 */
private val eventsAdapter = JournalEventsAdapter(onClick = {
    navigateForResult()
})
/**
 * When the editor returns RESULT_OK, the day, month and week events for the selected date are
 * fetched again, or for today when no date is selected yet.
 */
private val resultLauncher = registerForActivityResult(
    ActivityResultContracts.StartActivityForResult()
) { result: ActivityResult ->
    if (result.resultCode == Activity.RESULT_OK) {
        val data: Intent? = result.data
        reload = true
        presenter.doGetEventsByDate((selectedDate ?: LocalDate.now()).toString())
        presenter.doGetEventsByDateForMonth((selectedDate ?: LocalDate.now()).toString())
        presenter.doGetEventsByDateForWeek((selectedDate ?: LocalDate.now()).toString())
    }
}

/**
 * Fixed when the fragment is created; both binders compare each day against it to pick the today
 * style.
 */
private val today = LocalDate.now()
/**
 * Date the week arrows step from, seven days per tap; selectDate resets it to the chosen date.
 */
private var currentWeek = LocalDate.now()

private var selectedDate: LocalDate? = null
/**
 * Month the grid shows. The month arrows build the first day of the month before or after it, for
 * example 2024-03 gives 2024-02-01 going back.
 */
private var selectedYearMont: YearMonth? = null


private val titleFormatter = DateTimeFormatter.ofPattern("MMMM, yyyy")


/**
 * All events from the last populateEvent answer.
 */
private val eventss = mutableListOf<Event>()
/**
 * Events for the shown month; the month binder draws a dot under a day whose event has gratitude
 * entries or text.
 */
private val eventsListMonth = mutableListOf<Event>()
/**
 * Events for the shown week; they drive the week dots and are also the source of the selected
 * date's numbered list and free text.
 */
private val eventsListWeek = mutableListOf<Event>()
/**
 * Event for the selected date whose rows and text are shown; validateText updates it, or posts a
 * new one when it is null.
 */
private var selectedDateEvent: Event? = null

/**
 * Runs the delayed reset of isManualMonthScroll on the main thread; its pending messages are
 * dropped in onDestroyView.
 */
private val resetManualMonthScrollHandler by lazy { Handler(Looper.getMainLooper()) }
/**
 * First of the month the month arrows last moved to, as yyyy-MM-dd.
 */
private var calenderTempDate: String = ""
/**
 * Date last tapped in either calendar, as yyyy-MM-dd; onSuccessFetchWeekData fetches its week and
 * month again.
 */
private var calenderTempDateDay: String = ""
/**
 * Backing list handed to EditTextAdapter; editEvents writes typed text into it by position.
 */
private val editTextList = mutableListOf<String>()

override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
): View {
    binding = Example3FragmentBinding.inflate(inflater, container, false)
    return binding.root
}

override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)


    // On every layout, the part of the root view below the visible window frame counts as the
    // keyboard height. When that is over 15% of the root height the sticky save button shows,
    // otherwise it is gone. Example: root 2000 px and visible bottom 1200 gives 800, above 300, so
    // the button shows.
    val activityRoot = view.rootView  // The root view of the activity
    val stickyArea = view.findViewById<FrameLayout>(R.id.stickyButton)
    val stickyButton  = binding.btnDoneSave
    val scrollParams = binding.journalScroll.layoutParams as ViewGroup.MarginLayoutParams
    binding.journalScroll.layoutParams = scrollParams
    activityRoot.viewTreeObserver.addOnGlobalLayoutListener {
        val rect = Rect()
        activityRoot.getWindowVisibleDisplayFrame(rect)

        val screenHeight = activityRoot.height
        val keypadHeight = screenHeight - rect.bottom

        if (keypadHeight > screenHeight * 0.15) {
            stickyButton.visibility = View.VISIBLE
            scrollParams.setMargins(0, 0, 0, 80)
        } else {
            stickyButton.visibility = View.GONE
            scrollParams.setMargins(0, 0, 0, 80)
        }
    }

    setup()

}

override fun onDestroyView() {
    super.onDestroyView()
    resetManualMonthScrollHandler.removeCallbacksAndMessages(null)
}

/**
 * The habit tracker id is read first, then the gratitude slots are filled, listeners attached and
 * the four requests for today sent. The calendars are set up later, in whichever week or general
 * answer arrives first.
 */
private fun setup() {
    getBundleData()
    resetEditText()
    initListeners()
    presenter.doGetEvents()
    presenter.doGetEventsByDate(LocalDate.now().toString())
    presenter.doGetEventsByDateForWeek(LocalDate.now().toString())
    presenter.doGetEventsByDateForMonth(LocalDate.now().toString())
    setPageEffectImage()
}

private fun initListeners() {
    binding.imvAddNotes.setOnClickListener {  }
    // Scrolls the grid back one month, and fetches that month only when its first day is before
    // today.
    binding.imvFullCalenderBack.setOnClickListener {
        val currentMonth = selectedYearMont
        if (currentMonth != null) {
            binding.exThreeCalendar.scrollToMonth(currentMonth.minusMonths(1))
        }

        val currentDate = "${selectedYearMont?.minusMonths(1)}-01"
        if (LocalDate.parse(currentDate) < LocalDate.now()){
            presenter.doGetEventsByDateForMonth(currentDate)
        }
      calenderTempDate = "${selectedYearMont?.minusMonths(1)}-01"
    }
    // Same as the back arrow one month ahead. A month whose first day is today or later is not
    // fetched.
    binding.imvFullCalendarForward.setOnClickListener {
        val currentMonth = selectedYearMont
        if (currentMonth != null) {
            binding.exThreeCalendar.scrollToMonth(currentMonth.plusMonths(1))
        }

        val currentDate = "${selectedYearMont?.plusMonths(1)}-01"
        if (LocalDate.parse(currentDate).compareTo(LocalDate.now()) < 0){
            presenter.doGetEventsByDateForMonth(currentDate)
        }
        calenderTempDate = "${selectedYearMont?.plusMonths(1)}-01"
    }
    // Moves the strip seven days from currentWeek and fetches that week when the new date is
    // before today.
    binding.imvWeekCalendarBack.setOnClickListener {
        currentWeek = currentWeek.minusWeeks(1)
        binding.weekCalendarView.scrollToWeek(currentWeek)
        if (LocalDate.parse(currentWeek.toString()).compareTo(LocalDate.now()) < 0){
            presenter.doGetEventsByDateForWeek(currentWeek.toString())
        }
    }
    binding.imvWeekCalendarForward.setOnClickListener {
        currentWeek = currentWeek.plusWeeks(1)
        binding.weekCalendarView.scrollToWeek(currentWeek)
        if (LocalDate.parse(currentWeek.toString()).compareTo(LocalDate.now()) < 0){
            presenter.doGetEventsByDateForWeek(currentWeek.toString())
        }
        }
    // Taps on the full calendar area pass at most once per 500 ms and ask the host, when it is a
    // JournalActivity, to show or hide the calendar. Each subscription joins compositeDisposable.
    binding.layoutFullCalendar.clicks().throttle(500)?.subscribe {
            (activity as? JournalActivity)?.showOrHideFullCalenderView()
    }?.let {
        compositeDisposable?.add(it)
    }
    // Both save buttons run validateText; the sticky one also hides the keyboard.
    binding.btnDone.clicks().subscribe {
        validateText()
    }?.let {
        compositeDisposable?.add(it)
    }

    binding.btnDoneSave.clicks().subscribe {
        validateText()
        (activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(view?.windowToken, 0)
    }?.let {
        compositeDisposable?.add(it)
    }

    binding.edtTypeHere.addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(s: Editable?) {

            if (!isInitialDataLoad) {
                isInitialDataLoad = false
            }
        }
    })
}

/**
 * Builds the rows' adapter only the first time, then points the add button at a new row, ties the
 * save button state to the free text field and loads the selected date's rows. It runs after every
 * day, week and journal answer, and each run adds one more text watcher to edtTypeHere.
 */
@SuppressLint("NotifyDataSetChanged")
fun handleMultipleEditText() {
    recyclerView = binding.recyclerView
    // The rows are set up once per view, so an answer that arrives while a row is typed in keeps
    // that row's view and its focus.
    if (recyclerView.adapter == null) {
    recyclerView.layoutManager = LinearLayoutManager(requireContext())


    // Keyboard changes hide or show the add button, typing goes to editEvents by position, and
    // expanding or collapsing a row saves the page.
    adapter = EditTextAdapter(
        editTextList,
        onKeyboardStateChanged = { isKeyboardOpen ->
            binding.imvAddNotes.visibility = if (isKeyboardOpen) View.GONE else View.VISIBLE
        },
        onTextChayquote = ::editEvents,
        onExpandCollapseChanged = {
            validateText()
        }
    )

    recyclerView.adapter = adapter
    }

    // Adding a row sets rowsEdited so a later answer does not replace the rows, then scrolls to
    // the bottom after layout so the new row is in view.
    binding.imvAddNotes.setOnClickListener {
        rowsEdited = true
        adapter.addItem()
        binding.journalScroll.post {
            binding.journalScroll.smoothScrollTo(0, binding.journalScroll.getChildAt(0).height)
        }

    }

    // Listen for changes in edtTypeHere
    binding.edtTypeHere.addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            checkIfAllFieldsAreEmpty()
        }

        override fun afterTextChanged(s: Editable?) {}
    })
    checkIfAllFieldsAreEmpty()
    fetchDataFromApi()
}
/**
 * The save button is disabled only when every row and the free text are blank. Example: all rows
 * empty and a text field holding only spaces disables it; one letter in any row enables it.
 */
fun checkIfAllFieldsAreEmpty() {
    val allItemsEmpty = adapter.getItems().all { it.isBlank() }
    val edtTypeHereEmpty = binding.edtTypeHere.text.toString().isBlank()

    val isButtonDisabled = allItemsEmpty && edtTypeHereEmpty


    binding.btnDone.isEnabled = !isButtonDisabled

    val drawableRes = if (isButtonDisabled) R.drawable.save_button_disabled else R.drawable.bg_round_save_button
    binding.btnDone.setBackgroundResource(drawableRes)
}


/** Set when the person types in or adds a row, and cleared when a date is selected. */
private var rowsEdited = false

/**
 * Takes the selected event's gratitude list without blank items, or one empty row when there is no
 * event or the list is empty. A list holding only blanks gives no rows at all.
 */
private fun fetchDataFromApi() {
    // Rows the person has typed in or added are newer than any answer for the same date.
    if (rowsEdited) return
    val newData = selectedDateEvent?.gratefulFor?.takeIf {
        it.isNotEmpty()
    }?.filter {
        it.isNotBlank()
    }?.toMutableList() ?: mutableListOf("")

    adapter.setItems(newData)
}
/**
 * Positions past the end of editTextList are ignored.
 */
private fun editEvents(position: Int, text: String) {
    rowsEdited = true
    if (position < editTextList.size) {
        editTextList[position] = text
    }
}

/**
 * Sends text typed in one of the fixed gratitude fields to the slot chosen by that field's view
 * id.
 */
private fun setTextOnChangeListener(edvEvents: EditText) {
edvEvents.addTextChangedListener(object : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
        editEvents(edvEvents.id, text)
    }

    override fun afterTextChanged(s: Editable?) {
        if (!isInitialDataLoad) {
            isInitialDataLoad = false
        }
    }
})
}

/**
 * Maps the five edvEvents ids to slots 0 to 4; any other id is ignored.
 */
private fun editEvents(edvEvents: Int, text: CharSequence?) {
    when(edvEvents){
        R.id.edvEvents1 -> {
            setGrateFulText(0,text.toString())
        }
        R.id.edvEvents2 -> {
            setGrateFulText(1,text.toString())
        }
        R.id.edvEvents3 -> {
            setGrateFulText(2,text.toString())
        }
        R.id.edvEvents4 -> {
            setGrateFulText(3,text.toString())
        }
        R.id.edvEvents5 -> {
            setGrateFulText(4,text.toString())
        }
    }
}

/**
 * Replaces the slot in place, so the position must be below the size of gratefulText.
 */
private fun setGrateFulText(position: Int, text: String) {
    gratefulText.removeAt(position)
    gratefulText.add(position, text)
}

/**
 * Id sent with the habit tracker log after a save for today, and given to the editor for a new
 * event.
 */
private fun getBundleData() {
    habitTrackerEventId = arguments?.getString("habitTrackerEventId")
}

/**
 * Fades and scales the full calendar between 0.8 and 1 over 300 ms. It is made visible first so
 * opening can be seen, and it goes GONE only when closing ends.
 */
fun showOrHideFullCalendar(showFullCalendar: Boolean) {
    val duration = 300L
    val targetAlpha = if (showFullCalendar) 1f else 0f
    val targetScale = if (showFullCalendar) 1f else 0.8f
    val targetVisibility = if (showFullCalendar) View.VISIBLE else View.GONE
    val fullCalenderView = binding.layoutFullCalendar
    fullCalenderView.visibility = View.VISIBLE // Always make visible during animation

    if(showFullCalendar){
        fullCalenderView.alpha = 0f
        fullCalenderView.scaleX = 0.8f
        fullCalenderView.scaleY = 0.8f
    }else {
        fullCalenderView.alpha =  1f
        fullCalenderView.scaleX =  1f
        fullCalenderView.scaleY =  1f
    }
    fullCalenderView.animate()
        .alpha(targetAlpha)
        .scaleX(targetScale)
        .scaleY(targetScale)
        .setDuration(duration)
        .withEndAction {
            if (!showFullCalendar) fullCalenderView.visibility = targetVisibility // Hide only after closing
        }
        .start()
}

/**
 * The strip covers 30 months back to 10 ahead, starts each week on the locale's first day and
 * opens on this week.
 */
private fun setupWeekCalendarView() {

    val daysOfWeek = daysOfWeekFromLocale()
    val currentMonth = YearMonth.now()
    val startMonth = currentMonth.minusMonths(30).atDay(1)
    val endMonth = currentMonth.plusMonths(10).atEndOfMonth()
    val firstCurrentWeek =
        LocalDate.now().with(WeekFields.of(Locale.getDefault()).dayOfWeek(), 7).plusDays(6)
    binding.weekCalendarView.apply {
        setup(startMonth, endMonth, daysOfWeek.first())
        scrollToWeek(LocalDate.now())


    }
// Each day in range shows today in bold, the selected date in medium blue, future days greyed, and
// a dot when eventsListWeek has gratitude entries or text for it. Days outside the range are
// hidden but keep their space. today is matched before selectedDate, so a selected today keeps the
// today style.
binding.weekCalendarView.dayBinder = object : WeekDayBinder<WeekDayViewContainer> {
    override fun create(view: View): WeekDayViewContainer = WeekDayViewContainer(view)
    override fun bind(container: WeekDayViewContainer, data: WeekDay) {
        container.day = data
        val textView = container.binding.exThreeDayText
        val dotView = container.binding.exThreeDotView
        textView.text = data.date.dayOfMonth.toString()

        // Every rebind of a day clears the focus of the free text field.
        binding.edtTypeHere.clearFocus()
        if (data.position == WeekDayPosition.RangeDate) {
            textView.makeVisible()
            when (data.date) {
                today -> {
                    textView.setTypeface(
                        ResourcesCompat.getFont(
                            requireContext(),
                            R.font.sfprobold))
                    textView.setTextColorRes(R.color.background_light_text)
                    val allEvents = eventsListWeek.firstOrNull { it.localDate == data.date }
                    val grateFul = allEvents?.gratefulFor
                    if (grateFul.isNullOrEmpty() && allEvents?.text.isNullOrEmpty()){
                        dotView.makeGone()
                    }else {
                        dotView.makeVisible()
                    }

                }

                selectedDate -> {
                    textView.setTypeface(
                        ResourcesCompat.getFont(
                            requireContext(),
                            R.font.sfpromeduim))
                    textView.setTextColorRes(R.color.blue_dark)
                    val allEvents = eventsListWeek.firstOrNull { it.localDate == data.date }
                    val grateFul = allEvents?.gratefulFor
                    if (grateFul.isNullOrEmpty() && allEvents?.text.isNullOrEmpty()){
                        dotView.makeGone()
                    }else {
                        dotView.makeVisible()
                    }
                }

                else -> {
                    textView.setTypeface(
                        ResourcesCompat.getFont(
                            requireContext(),
                            R.font.sfproregular))
                    if (data.date.isAfter(LocalDate.now())){
                        textView.setTextColorRes(R.color.color_dates_disabled)
                    }else {
                        textView.setTextColorRes(R.color.background_light_text)
                    }

                    val allEvents = eventsListWeek.firstOrNull { it.localDate == data.date }
                    val grateFul = allEvents?.gratefulFor
                    if (grateFul.isNullOrEmpty() && allEvents?.text.isNullOrEmpty()){
                        dotView.makeGone()
                    }else {
                        dotView.makeVisible()
                    }


                }
            }

        } else {
            textView.makeInVisible()
            dotView.makeInVisible()
        }

    }


}

    // The header draws the weekday names in the same order as the strip.
    binding.weekCalendarView.weekHeaderBinder = WeekHeaderBinder(daysOfWeek)


    // Called only when a new week appears on screen.
    binding.weekCalendarView.weekScrollListener = { week ->
        updateWeekCalendarMonthHeader(week.days.first().date, week.days.last().date)


        if (LocalDate.parse(week.days.first().date.toString()).compareTo(LocalDate.now()) < 0){
            // The first scroll callback after setup is skipped. Later weeks whose first day is
            // before today are fetched.
            if (isInitialLoadWeekView) {
                isInitialLoadWeekView = false
            }else {
                presenter.doGetEventsByDateForWeek(week.days.first().date.toString())

            }
        }
    }


}


    /**
     * Builds the strip title from a week's first and last day. Example: 28 April to 4 May 2025
     * gives "April/May, 2025"; 30 December 2024 to 5 January 2025 gives "December, 2024 / January,
     * 2025".
     */
    private fun updateWeekCalendarMonthHeader(firstDate: LocalDate, lastDate: LocalDate) {
        val firstMonth = firstDate.month.getDisplayName(TextStyle.FULL, Locale.getDefault())
        val lastMonth = lastDate.month.getDisplayName(TextStyle.FULL, Locale.getDefault())

        val textRange = when {
            // Case 1: Same month and year
            firstDate.year == lastDate.year && firstDate.month == lastDate.month -> {
                        "$firstMonth, ${firstDate.year}"
                    }

            // Case 2: Different months but same year
            firstDate.year == lastDate.year -> {
                "$firstMonth/$lastMonth, ${firstDate.year}"
            }

            // Case 3: Different months and different years (edge case)
            else -> "$firstMonth, ${firstDate.year} / $lastMonth, ${lastDate.year}"
        }

        binding.txvWeekCalendarDate.text = textRange
    }


/**
 * The grid covers the same 30 months back to 10 ahead as the strip and opens on the current month,
 * with the title set to it.
 */
@SuppressLint("SetTextI18n")
private fun setupMonthCalendarView() {
    val daysOfWeek = daysOfWeekFromLocale()
    val currentMonth = YearMonth.now()
    binding.txvFullCalendarDate.text = titleFormatter.format(currentMonth)

    binding.exThreeCalendar.apply {
        val startMonth = currentMonth.minusMonths(30)
        val endMonth = currentMonth.plusMonths(10)
        setup(startMonth, endMonth, daysOfWeek.first())
        scrollToMonth(currentMonth)
    }

    // Same styling rules as the week binder, but dots come from eventsListMonth and only days of
    // the month itself are shown.
    binding.exThreeCalendar.dayBinder = object : MonthDayBinder<DayViewContainer> {
        // Called only when a new container is needed.
        override fun create(view: View) = DayViewContainer(view)

        // Called every time we need to reuse a container.
        @SuppressLint("NotifyDataSetChanged")
        override fun bind(container: DayViewContainer, data: CalendarDay) {
            container.day = data
            val textView = container.binding.exThreeDayText
            val dotView = container.binding.exThreeDotView

            textView.text = data.date.dayOfMonth.toString()

            if (data.position == DayPosition.MonthDate) {
                textView.makeVisible()
                when (data.date) {
                    today -> {
                        textView.setTypeface(
                            ResourcesCompat.getFont(
                                requireContext(),
                                R.font.sfprobold))
                        textView.setTextColorRes(R.color.background_light_text)
                        val allEvents = eventsListMonth.firstOrNull { it.localDate == data.date }
                        val grateFul = allEvents?.gratefulFor
                        if (grateFul.isNullOrEmpty() && allEvents?.text.isNullOrEmpty()){
                            dotView.makeGone()
                        }else {
                            dotView.makeVisible()
                        }

                    }

                    selectedDate -> {
                        textView.setTypeface(
                            ResourcesCompat.getFont(
                                requireContext(),
                                R.font.sfpromeduim))
                        textView.setTextColorRes(R.color.blue_dark)
                        val allEvents = eventsListMonth.firstOrNull { it.localDate == data.date }
                        val grateFul = allEvents?.gratefulFor
                        if (grateFul.isNullOrEmpty() && allEvents?.text.isNullOrEmpty()){
                            dotView.makeGone()
                        }else {
                            dotView.makeVisible()
                        }
                    }

                    else -> {
                        textView.setTypeface(
                            ResourcesCompat.getFont(
                                requireContext(),
                                R.font.sfproregular))
                        if (data.date.isAfter(LocalDate.now())){
                            textView.setTextColorRes(R.color.color_dates_disabled)
                        }else {
                            textView.setTextColorRes(R.color.background_light_text)
                        }

                        val allEvents = eventsListMonth.firstOrNull { it.localDate == data.date }
                        val grateFul = allEvents?.gratefulFor
                        if (grateFul.isNullOrEmpty() && allEvents?.text.isNullOrEmpty()){
                            dotView.makeGone()
                        }else {
                            dotView.makeVisible()
                        }

                    }
                }

            } else {
                textView.makeInVisible()
                dotView.makeInVisible()
            }
        }
    }
    // While isManualMonthScroll is set, scrolls are ignored. Otherwise the title and
    // selectedYearMont follow the shown month, and a month starting before today is fetched.
    binding.exThreeCalendar.monthScrollListener = {
       if (!isManualMonthScroll) {
           updateFullCalendarViewHeaderMonth(it.yearMonth)
           selectMonth(it.yearMonth)
           if (LocalDate.parse("${it.yearMonth}-01").compareTo(LocalDate.now()) < 0) {
            presenter.doGetEventsByDateForMonth("${it.yearMonth}-01")
           }
       }

    }
    binding.exThreeCalendar.monthHeaderBinder = MonthHeaderBinder(daysOfWeek)
}

/**
 * The flag is cleared 800 ms later, after which month scrolls again change the title and fetch.
 */
private fun resetManualMonthScroll() {
    resetManualMonthScrollHandler.postDelayed({
        isManualMonthScroll = false
    }, 800)
}

/**
 * Choosing the already selected date does nothing unless reload is set. Otherwise the edit flags
 * are cleared, the week, month and title follow the date, and the old and new dates are rebound in
 * both calendars so their styles swap.
 */
@SuppressLint("NotifyDataSetChanged")
private fun selectDate(date: LocalDate) {
    isInitialDataLoad = true
    if (selectedDate == date && !reload) return

    reload = false
    rowsEdited = false
    val oldDate = selectedDate
    selectedDate = date
    currentWeek = date


    selectedYearMont = date.yearMonth


    // The old date is rebound so it loses the selected style.
    if (oldDate != null) {
        binding.exThreeCalendar.notifyDateChanged(oldDate)
    }

    if (oldDate != null) {
        binding.weekCalendarView.notifyDateChanged(oldDate)
    }

    binding.weekCalendarView.notifyDateChanged(date)
    binding.weekCalendarView.scrollToDate(date)


    // selectedYearMont was set from the date just above, so the non-null assertion holds here.
    binding.exThreeCalendar.scrollToMonth(selectedYearMont!!)
    binding.exThreeCalendar.notifyDateChanged(date)

    updateFullCalendarViewHeaderMonth(selectedYearMont!!)

    updateAdapterForDate(date)
}

private fun updateFullCalendarViewHeaderMonth(selectedYearMonth: YearMonth) {
    binding.txvFullCalendarDate.text = titleFormatter.format(selectedYearMonth)
}

/**
 * Fills eventsAdapter with the date's gratitude entries from eventsListWeek, numbered and padded
 * to at least three. Example: ["a","b"] becomes ["1. a","2. b","3. "]; no entries give "1. ", "2.
 * ", "3. ".
 */
@SuppressLint("NotifyDataSetChanged")
private fun updateAdapterForDate(date: LocalDate) {
    resetEditText(false)
    eventsAdapter.events.clear()
    selectedDateEvent = eventsListWeek.firstOrNull { it.localDate == date }
    selectedDateEvent?.gratefulFor?.let {
        eventsAdapter.events.addAll(it)
    }

    // A leading "n. " that matches the position is removed before numbering, so saved text that
    // already has it is not numbered twice.
    if (eventsAdapter.events.isNotEmpty() && eventsAdapter.events.size >= 3) {
        for (i in 0..<eventsAdapter.events.size) {
            eventsAdapter.events[i] =
                "${i + 1}. ${eventsAdapter.events[i].replace("${i + 1}. ", "")}"
        }
    } else if (eventsAdapter.events.isNotEmpty() && eventsAdapter.events.size < 3) {
        // t is the number of lines missing to reach three; one entry gives t = 2, so both "2. "
        // and "3. " are added.
        val t = 3 - eventsAdapter.events.size
        for (i in 0..<eventsAdapter.events.size) {
            eventsAdapter.events[i] = "${i + 1}. ${
                eventsAdapter.events[i].replace(
                    "${i + 1}. ",
                    ""
                )
            }"
        }
        if (t == 2) {
            eventsAdapter.events.add("2. ")
            eventsAdapter.events.add("3. ")
        } else {
            eventsAdapter.events.add("3. ")
        }
    } else {
        for (i in 0..2) {
            eventsAdapter.events.add("${i + 1}. ")
        }

    }

    if (selectedDateEvent?.gratefulFor?.isNotEmpty() == true) {
           selectedDateEvent?.gratefulFor?.forEachIndexed { _, _ -> }
       }

       binding.txvStatic.makeVisible()
       binding.edtTypeHere.makeVisible()
       // The free text shows the event's text, or becomes empty when there is no event.
       binding.edtTypeHere.setText(selectedDateEvent?.text)

    isInitialDataLoad = false
}

/**
 * Appends five empty slots to gratefulText on each call, giving setGrateFulText slots 0 to 4.
 */
private fun resetEditText(isInitialLoad: Boolean = true) {
    for (i in 0..<5) {
        gratefulText.add("")
    }
}


/**
 * Makes the strip skip its first scroll callback after setup.
 */
private var isInitialLoadWeekView = true

/**
 * A tap on a day of the shown month that is not after today selects it, fetches its day, week and
 * month and remembers it for onSuccessFetchWeekData.
 */
inner class DayViewContainer(view: View) : ViewContainer(view) {
    val binding = Example3CalendarDayBinding.bind(view)
    lateinit var day: CalendarDay // Will be set when this container is bound.

    init {
        view.setOnClickListener {
            val today = LocalDate.now()

            // Check if the day is valid and not in the future
            if (day.position == DayPosition.MonthDate && !day.date.isAfter(today)) {
                selectDate(day.date)
                getEventsByDate(day.date)
                calenderTempDateDay = day.date.toString()
            }
        }
    }
}


/**
 * Same for the strip, but the month scroll is marked manual for 800 ms so the grid following the
 * tap does not change the selected month or fetch again.
 */
inner class WeekDayViewContainer(view: View) : ViewContainer(view) {
    val binding = Example3CalendarDayBinding.bind(view)
    lateinit var day: WeekDay // Will be set when this container is bound.

    init {
        view.setOnClickListener {
            val today = LocalDate.now()

            // Always allow selecting today, but prevent selecting future dates
            if (day.position == WeekDayPosition.RangeDate && !day.date.isAfter(today)) {
                isManualMonthScroll = true
                selectDate(day.date)
                getEventsByDate(day.date)
                calenderTempDateDay = day.date.toString()
                resetManualMonthScroll()

            }
        }
    }
}

override fun createPresenter() = JournalPresenter(requireContext())

/**
 * Keeps the day's quote and all events, sets up both calendars once and shows the journal views.
 * The first answer selects today and builds the rows, or selects the current date again on reload.
 */
override fun populateEvent(event: List<Event>, journalQuotes: JournalQuotesResponse) {

    this.journalQuotesResponse = journalQuotes
    // The quote is set only while empty, so a quote already shown for a date is kept.
    if (binding.txvJournalQuote.text.isNullOrEmpty()) binding.txvJournalQuote.text = journalQuotes.quote
    eventss.clear()
    eventss.addAll(event)

    if (!hasExecutedWeekCalender) {
        setupMonthCalendarView()
        setupWeekCalendarView()
        hasExecutedWeekCalender = true
    }

    binding.dividerOne.makeVisible()
    binding.dividerTwo.makeVisible()
    binding.imvAddNotes.makeVisible()
    binding.recyclerView.makeVisible()
    binding.btnDone.makeVisible()
    binding.imvPageEffect.makeVisible()
    binding.imvPageEffect.requestLayout()
    binding.imvPageEffect.invalidate()

    if (!hasExecutedCureentDate) {
        if (!reload) {
            selectDate(today)
            handleMultipleEditText()
        } else {
            selectDate(selectedDate!!)
        }

        hasExecutedCureentDate = true
    }
}

/**
 * Shows the date's own quote, or the day's quote when the event is null or has none.
 */
override fun populateEventByDate(event: Event?) {
    handleMultipleEditText()
    binding.txvJournalQuote.makeVisible()
    selectedDateEvent = event
    binding.txvJournalQuote.text = event?.quote ?: journalQuotesResponse?.quote
}

/**
 * Refills the week events. After the first selection, a week that contains the selected date
 * rebuilds its list and text. Rows then reload and the strip rebinds so its dots follow the new
 * list.
 */
override fun populateEventByDateForWeek(event: List<Event>?) {
    eventsListWeek.clear()
    eventsListWeek.addAll(event.orEmpty())

    if (!hasExecutedWeekCalender) {
        setupMonthCalendarView()
        setupWeekCalendarView()
        hasExecutedWeekCalender = true
    }

    binding.dividerOne.makeVisible()
    binding.dividerTwo.makeVisible()

    binding.imvAddNotes.makeVisible()
    binding.recyclerView.makeVisible()

    if (!hasExecutedCureentDate) {
        if (!reload) {
            selectDate(today)
            handleMultipleEditText()
        } else {
            selectDate(selectedDate!!)
        }
        hasExecutedCureentDate = true
    } else if (eventsListWeek.any { it.localDate == selectedDate }) {
        updateAdapterForDate(selectedDate!!)
    }
    handleMultipleEditText()
    binding.weekCalendarView.notifyCalendarChanged()
}

/**
 * Refills the month events and rebinds the grid so its dots follow.
 */
override fun populateEventByDateForMonth(event: List<Event>?) {
    eventsListMonth.clear()
    eventsListMonth.addAll(event.orEmpty())
    binding.exThreeCalendar.notifyCalendarChanged()
}

/**
 * Replaces the week events with the new list and rebinds the selected date in both calendars.
 * selectedDate must already be set, which the first populate answer does.
 */
override fun onJournalUpdate(event: List<Event>, journalQuotes: JournalQuotesResponse) {
    isInitialDataLoad = true
    eventsListWeek.clear()
    eventsListWeek.addAll(event)
    binding.weekCalendarView.notifyDateChanged(selectedDate!!)
    binding.exThreeCalendar.notifyDateChanged(selectedDate!!)
    updateAdapterForDate(selectedDate!!)

    handleMultipleEditText()
}

    /**
     * Set by selectDate and onJournalUpdate and cleared at the end of updateAdapterForDate.
     */
    private var isInitialDataLoad = true
    private var isInitialJournalLoad = true
    /**
     * Saves the page once the delay set by autoCallApiWithHandler ends.
     */
    private val typingRunnable by lazy {
        Runnable {
            validateText()
        }
    }
    private val typingHandler by lazy { Handler(Looper.getMainLooper()) }

    /**
     * Each call drops the pending save and schedules a new one 1000 ms later, so a burst of calls
     * saves only once, after the last.
     */
    private fun autoCallApiWithHandler() {
        typingHandler.removeCallbacks(typingRunnable)  // Remove any previous call (debounce)
        typingHandler.postDelayed(typingRunnable, 1000) // Trigger API after 1 sec
    }

/**
 * After a save, the week and month of the last tapped date are fetched again and both calendars
 * rebound.
 */
override fun onSuccessFetchWeekData() {
    presenter.doGetEventsByDateForWeek(calenderTempDateDay)
    presenter.doGetEventsByDateForMonth(calenderTempDateDay)
    binding.weekCalendarView.notifyCalendarChanged()
    binding.exThreeCalendar.notifyCalendarChanged()
}

private var habitTrackerEventId: String? = null

/**
 * A save for today logs the habit tracker with the event's quote id, or else the day's quote id,
 * as text. A save for another date reloads the events and journal.
 */
override fun onPostEventSuccess(isJournalPostedInTodayDate: Boolean) {
    if (isJournalPostedInTodayDate) {
        val request = HabitTrackerLogRequest(
            habitTrackerEventId, (selectedDateEvent?.quoteId ?: journalQuotesResponse?.id).toString()
        )
        presenter.logHabitTrackerAndGetEvents(request)
    } else {
        presenter.getEventsAndJournal()
    }
}

/**
 * Shows badge dialogs only when the answer carries rewards.
 */
override fun onSuccessMessageResponse(habitTrackerMessageResponse: MessageResponse?) {
    messageResponse = habitTrackerMessageResponse
    val badges = habitTrackerMessageResponse?.badgeReward ?: emptyList()

    if (badges.isEmpty()) {
        Log.e("TAG:", "no badge reward")
    } else {
        showBadgeDialogsSequentially(badges)
    }
}

/**
 * index lives in the closure. Each dialog close increments it and shows the next, so three badges
 * give three dialogs one after another.
 */
private fun showBadgeDialogsSequentially(badges: List<UserBadge>) {
    var index = 0

    // Shows one badge dialog at a time; the next one follows when the current one is dismissed
    fun showNext() {
        if (index >= badges.size) return

        val response = MessageResponse(
            badgeReward = listOf(badges[index]),
            nextBadge = messageResponse?.nextBadge
        )

        BadgeRewardDialog.show(requireContext(), response, object : BadgeRewardDialog.Listener {
            override fun onDialogClosed() {
                index++
                showNext()
            }
        }, this)
    }

    showNext()
}

    private fun selectMonth(yearMonth: YearMonth) {
        selectedYearMont = yearMonth
    }

    /**
     * Opens AddEventsActivity with the selected date's event from eventsListWeek, or a new event
     * carrying the date and the day's quote. The habit tracker id goes along only with a new
     * event. selectedDate must be set.
     */
    private fun navigateForResult() {

        val intent = Intent(context, AddEventsActivity::class.java)
        val event = eventsListWeek.firstOrNull { it.localDate == selectedDate }
        if (event == null) {
            val newEvent = Event()
            newEvent.createdAt = selectedDate.toString()
            newEvent.localDate = selectedDate
            newEvent.quote = journalQuotesResponse?.quote
            newEvent.quoteId = journalQuotesResponse?.id
            intent.putExtra("Events", newEvent)
            intent.putExtra("habitTrackerEventId", habitTrackerEventId)
        } else {
            event.createdAt = selectedDate.toString()
            // Set quote only if not already set
            if (event.quote.isNullOrEmpty()) {
                event.quote = journalQuotesResponse?.quote
                event.quoteId = journalQuotesResponse?.id
            }
            intent.putExtra("Events", event)
        }
        // The editor opens only for today or an earlier date.
        val currentDate = selectedDate!!.compareTo(LocalDate.now())
        if (currentDate <= 0 ) {
            resultLauncher.launch(intent)
        }
    }

    private fun setPageEffectImage() {
        if (isDarkModeEnabled()) {
            binding.imvPageEffect.setImageResource(R.drawable.page_effect_new_dark)
        } else {
            binding.imvPageEffect.setImageResource(R.drawable.page_effect_new_light)
        }
    }

    /**
     * Night mode is read from the night bits of the current configuration's uiMode.
     */
    private fun isDarkModeEnabled(): Boolean {
        val currentNightMode =
            resources.configuration.uiMode and android.content.res.Configuration.UI_MODE_NIGHT_MASK
        return currentNightMode == android.content.res.Configuration.UI_MODE_NIGHT_YES
    }



    /**
     * Copies the non blank rows and the free text into the selected event, or a new one, together
     * with the selected date and the day's quote when it has none.
     */
    private fun validateText() {
        gratefulText = adapter.getItems().filter {
            it.isNotBlank()
        }.toMutableList()
        val filledGratefulText = gratefulText.filter { it.isNotEmpty() }.toMutableList()
        val journalText = binding.edtTypeHere.text.toString()
        val event = selectedDateEvent ?: Event()

        // A new entry is only posted when there is something to save
        val hasContent = filledGratefulText.isNotEmpty() || journalText.isNotEmpty() ||
                !event.text.isNullOrEmpty()

        event.apply {
            text = journalText
            gratefulFor = filledGratefulText
            createdAt = selectedDate.toString()
            localDate = selectedDate
            if (quote.isNullOrEmpty()) {
                quote = journalQuotesResponse?.quote
                quoteId = journalQuotesResponse?.id
            }
        }
        // An event with an id is always updated, even when emptied; a new one is posted only when
        // it has content.
        if (event.id == null) {
            if (hasContent) {
                presenter.postEvents(event)
            }
        } else {
            presenter.updateEvents(event)
        }
    }

    /**
     * Asks for the day, month and week of the date, then reloads the rows.
     */
    private fun getEventsByDate(date: LocalDate) {
         presenter.doGetEventsByDate(date.toString())
         presenter.doGetEventsByDateForMonth(date.toString())
         presenter.doGetEventsByDateForWeek(date.toString())

        handleMultipleEditText()
    }



}
