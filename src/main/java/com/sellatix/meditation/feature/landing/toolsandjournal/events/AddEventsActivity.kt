/*
 * Screen for writing or editing a journal entry with a notes field and up to five gratitude lines.
 * onCreate reads the intent extras, wires the buttons, gives gratefulText five empty slots, puts a
 * text watcher on each field and then loads any passed event. Each watcher copies its field into
 * the matching gratefulText slot by index, so the list keeps exactly five entries. Done copies the
 * non-empty lines and the notes into the event. An event without an id is posted together with a
 * habit-tracker log, and one with an id is updated. On success returnBack closes the screen with
 * RESULT_OK.
 */
package com.sellatix.meditation.feature.landing.toolsandjournal.events

import android.app.Activity
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import androidx.activity.enableEdgeToEdge
import com.sellatix.meditation.R
import com.sellatix.meditation.databinding.ActivityAddEventsBinding
import com.sellatix.meditation.feature.shared.base.BaseActivity
import com.sellatix.meditation.feature.shared.model.request.habitTracker.HabitTrackerLogRequest
import com.sellatix.meditation.feature.shared.model.response.tool.Event
import com.sellatix.meditation.utils.extensions.applyEdgeToEdgePadding
import com.sellatix.meditation.utils.extensions.makeGone
import com.sellatix.meditation.utils.extensions.makeVisible
import java.time.LocalDate
import java.time.format.DateTimeFormatter

class AddEventsActivity : BaseActivity<AddEventView, AddEventPresenter>(),
    AddEventView {
    private var binding: ActivityAddEventsBinding? =null
    var  event : Event? = null
    /**
     * Five slots, one per gratitude field in order. It may hold empty strings; validateText
     * filters those out.
     */
    private val gratefulText = arrayListOf<String>()
    private var habitTrackerEventId: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAddEventsBinding.inflate(layoutInflater)
        enableEdgeToEdge()
        setContentView(binding?.root)
        binding?.root?.applyEdgeToEdgePadding()

        getIntentData()
        setOnClickListener()
        // Each slot is added before setEventsToEditText so that setGrateFulText's removeAt(i)
        // finds index i. For i=0 the list [""] is removed and re-added as [""].
        for (i in 0..4) {
            gratefulText.add("")
            setEventsToEditText(i,"")
        }
        // Runs after the watchers are attached, so loaded text passes through them into
        // gratefulText as well.
        setEvents()
    }

    private fun getIntentData() {
        event = intent.getParcelableExtra("Events")
        habitTrackerEventId = intent.getStringExtra("habitTrackerEventId")
    }

    /**
     * The Activity itself is the Context the presenter uses for its network check.
     */
    override fun createPresenter(): AddEventPresenter {
        return AddEventPresenter(this)
    }

    /**
     * Called by the presenter after a successful save. Cancel finishes without a result, so the
     * caller gets RESULT_CANCELED instead.
     */
    override fun returnBack() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    private fun setOnClickListener(){
        binding?.txvAddEvents?.setOnClickListener {
            addEventView()
        }

        binding?.btnCancel?.setOnClickListener {
            finish()
        }

        binding?.btnDone?.setOnClickListener {
            validateText()
        }
    }

    private fun addEventView() {

        // The first tap reveals row 4. The second reveals row 5 and hides the add button, because
        // no sixth row exists.
        if(binding?.lnlEvent4?.visibility == View.VISIBLE){
            binding?.lnlEvent5?.makeVisible()
            binding?.txvAddEvents?.makeGone()
        } else {
            binding?.lnlEvent4?.makeVisible()
        }
    }

    private fun setEvents(){
        setDate()
        if (event != null){
            binding?.edvNotes?.setText(event?.text)
            if (event?.gratefulFor != null && event?.gratefulFor?.isNotEmpty() == true){
                repeat(event?.gratefulFor?.size!!){
                    setEventsToEditText(it,event?.gratefulFor?.get(it)!!)
                }
            }
        }
        // Runs even when no event was passed, which sets the quote text to null.
        binding?.txvJournalQuotes?.text = event?.quote
    }

    private fun setDate() {
        val formatter = DateTimeFormatter.ofPattern("d MMM yyyy")
       // A null createdAt uses the fixed fallback string. Any value not exactly in yyyy-MM-dd
       // form, such as one with a time part, makes convertDate return today instead.
       binding?.txvDate?.text = formatter.format(convertDate(event?.createdAt ?: "2021-06-18"))
    }

    private fun convertDate(date:String):LocalDate{
        return try {
            val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")
             LocalDate.parse(date, formatter)
        }catch (e:Exception){
             LocalDate.now()
        }
    }

    /**
     * position must be 0 to 4, because setGrateFulText indexes the five-slot list.
     */
    private fun setEventsToEditText(position: Int, text:String) {
        setGrateFulText(position,text)
        when (position) {
            0 -> {
                binding?.edvEvents1?.setText(text)
                binding?.edvEvents1?.setTextOnChangeListener()
            }
            1 -> {
                binding?.edvEvents2?.setText(text)
                binding?.edvEvents2?.setTextOnChangeListener()
            }
            2 -> {
                binding?.edvEvents3?.setText(text)
                binding?.edvEvents3?.setTextOnChangeListener()
            }
            3 -> {
                // Rows 4 and 5 open only for non-empty loaded text. Row 5 also hides the add
                // button, matching the final state of addEventView.
                if (text.isNotEmpty()){
                    binding?.lnlEvent4?.makeVisible()
                }
                binding?.edvEvents4?.setText(text)
                binding?.edvEvents4?.setTextOnChangeListener()
            }
            4 -> {
                if (text.isNotEmpty()){
                    binding?.lnlEvent5?.makeVisible()
                    binding?.txvAddEvents?.makeGone()
                }
                binding?.edvEvents5?.setText(text)
                binding?.edvEvents5?.setTextOnChangeListener()
            }
        }

    }

    /**
     * Replaces the slot in place, so the list size stays the same.
     */
    private fun setGrateFulText(position: Int, text: String){
        gratefulText.removeAt(position)
        gratefulText.add(position,text)
    }

    private fun EditText.setTextOnChangeListener() {
        this.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                // The field's view id selects the slot, and p0 is the field's full current text.
                editEvents(this@setTextOnChangeListener.id, p0)
            }

            override fun afterTextChanged(p0: Editable?) {

            }
        })
    }

    private fun editEvents(edvEvents:Int, text:CharSequence?) {
        when (edvEvents) {
            R.id.edvEvents1 -> {

                    setGrateFulText(0, text.toString())

            }
            R.id.edvEvents2 -> {

                    setGrateFulText(1, text.toString())

            }
            R.id.edvEvents3 -> {

                    setGrateFulText(2, text.toString())

            }
            R.id.edvEvents4 -> {

                    setGrateFulText(3, text.toString())

            }
            R.id.edvEvents5 -> {

                    setGrateFulText(4, text.toString())

            }
        }
    }

    private fun validateText() {
        val eventList = gratefulText.filter { it.isNotEmpty() }
        if (event == null) event = Event()
        event?.text = binding?.edvNotes?.text.toString()
        // No id means a new entry. It is posted only if some line or the notes has text; otherwise
        // Done does nothing. Updates are sent even when everything is empty.
        if (event?.id == null){
            event?.gratefulFor = eventList
            if (eventList.isNotEmpty() || !event?.text.isNullOrEmpty())
                presenter.postEvents(event ?: Event(), HabitTrackerLogRequest(habitTrackerEventId, event?.quoteId.toString()))

        }else {
            event?.gratefulFor = eventList
            presenter.updateEvents(event ?: Event())
        }

    }
}
