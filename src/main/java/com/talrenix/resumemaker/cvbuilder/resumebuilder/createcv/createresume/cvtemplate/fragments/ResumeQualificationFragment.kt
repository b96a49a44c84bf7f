/*
 * A pager page that gathers a CV's qualifications, each with school, title, score and completion
 * date, into the shared CurrentCvConstants.qualificationList, tagging each entry with the userId
 * of the first personalInfo entry. The input card works in two steps: a hidden card is first
 * revealed by Add More, and a later press turns its fields into a new list entry. onPause saves a
 * filled card that was never added, and onResume rebuilds the adapter from the shared list. The
 * adapter calls back through DateItemClick so the completion date of an existing row can be
 * changed.
 */
package com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.fragments

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.Interfaces.DateItemClick
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.MyApplication
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.R
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.activities.ResumeDataGather
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.adapters.ResumeQualificationAdapter
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.constants.CurrentCvConstants
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.constants.TinyDB
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.roomdbclasess.AppDatabase
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.roomdbclasess.QualificationEntity
import com.google.android.material.card.MaterialCardView
import com.google.android.material.datepicker.MaterialDatePicker

import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

/**
 * Implements DateItemClick so each row in ResumeQualificationAdapter can send its position back
 * here to open a date picker for that entry.
 */
class ResumeQualificationFragment : Fragment(), DateItemClick {
    lateinit var rvQualification: RecyclerView
    lateinit var btnAddMore: Button
    lateinit var iv_back_qualify: ImageView
    lateinit var iv_qualifyresume_next: AppCompatButton
    /**
     * Holds only the entity most recently built by Add More or onPause; the list keeps every
     * entry, so this field is just a working reference.
     */
    var qualificationEntity: QualificationEntity? = null
    var qualificationAdapter: ResumeQualificationAdapter? = null
    lateinit var database: AppDatabase
    var toolbar: Toolbar? = null
    lateinit var iv_delete: ImageView
    /**
     * The input card's visibility is the state that decides what Add More does: GONE means reveal
     * the card, VISIBLE means read the fields and append an entry.
     */
    var cv_qualify_CV: MaterialCardView? = null
    var et_school_name: EditText? = null
    var et_title: EditText? = null
    var et_score: EditText? = null
    /**
     * Shows either the placeholder set in clearLayout or a date picked as dd/MM/yyyy, and its text
     * is copied as is into each new entry.
     */
    var tv_completion_date: TextView? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val v =
            inflater.inflate(R.layout.fragment_resume_qualification, container, false)
        // Must run before any listener is set, because the lateinit views used below are only
        // assigned inside initializeView.
        initializeView(v)
        MyApplication.firbaseAnalaytics(requireContext(), "18", "ResumeQualificationScreen")
        // Clearing and then hiding the card discards the draft, so the next Add More press reveals
        // an empty card instead of adding an entry.
        iv_delete.setOnClickListener {
            clearLayout()
            cv_qualify_CV!!.visibility = View.GONE
        }
        btnAddMore.setOnClickListener {
            // Two-press flow: with the card hidden, the first press falls through to the else
            // branch and only shows it.
            if (cv_qualify_CV!!.visibility == View.VISIBLE) {
                // An entry needs personalInfo[0].userId, so nothing can be added until personal
                // details exist.
                if (CurrentCvConstants.personalInfo.size != 0) {
                    // Caps the list at five: with four entries a press adds the fifth, and with
                    // five it shows the limit toast instead.
                    if (CurrentCvConstants.qualificationList.size < 5) {
                        val school =
                            et_school_name!!.text.toString()
                        val title =
                            et_title!!.text.toString()
                        val score = et_score!!.text.toString()
                        val date = tv_completion_date!!.text.toString()
                        qualificationEntity = QualificationEntity(
                            0, school, title, score, date,
                            CurrentCvConstants.personalInfo[0].userId
                        )
                        CurrentCvConstants.qualificationList.add(
                            qualificationEntity!!
                        )
                        // The card stays visible after clearing, so the user can type and add
                        // another entry at once.
                        clearLayout()
                        // Sets the cache to one view per entry, so with three entries all three
                        // row views stay cached instead of being rebound while scrolling.
                        rvQualification.setItemViewCacheSize(
                            CurrentCvConstants.qualificationList.size
                        )
                        // A new adapter is built around the same shared list on each add, and this
                        // fragment is passed as the DateItemClick callback.
                        qualificationAdapter = ResumeQualificationAdapter(
                            requireContext(),
                            CurrentCvConstants.qualificationList,
                            this
                        )
                        rvQualification.adapter = qualificationAdapter
                    } else {
                        Toast.makeText(
                            requireContext(),
                            "Qualification Limit Reached",
                            Toast.LENGTH_SHORT
                        )
                            .show()
                    }
                } else {
                    Toast.makeText(
                        requireContext(),
                        "Add Personal Information First", Toast.LENGTH_SHORT
                    )
                        .show()
                }
            } else {
                cv_qualify_CV!!.visibility = View.VISIBLE
            }
        }
        iv_qualifyresume_next.setOnClickListener {
            MyApplication.firbaseAnalaytics(
                requireContext(),
                "19",
                "ResumeQualificationNextButton"
            )
            // Moving to page index 4 needs personal info to exist; otherwise a toast is shown and
            // the pager stays put.
            if (CurrentCvConstants.personalInfo.size != 0) {
                ResumeDataGather.viewPager.setCurrentItem(4, true)
            } else {
                Toast.makeText(
                    requireContext(),
                    "Add Personal Information First",
                    Toast.LENGTH_SHORT
                )
                    .show()
            }
        }
        iv_back_qualify.setOnClickListener {
            // The back button moves to page index 2 with smooth scrolling.
            ResumeDataGather.viewPager.setCurrentItem(
                2,
                true
            )
        }
        // Picks the completion date for the entry being typed; the result only goes into the text
        // view until Add More or onPause reads it.
        tv_completion_date!!.setOnClickListener {
            val builder = MaterialDatePicker.Builder.datePicker()
            builder.setTitleText("Select Date")
            // Starts the picker on today's date in UTC milliseconds, the same time base used when
            // the selection is formatted.
            builder.setSelection(MaterialDatePicker.todayInUtcMilliseconds())
            val picker = builder.build()
            picker.show(
                requireActivity().supportFragmentManager,
                picker.toString()
            )
            // picker.selection is UTC milliseconds. It is formatted in the UTC time
            // zone as two-digit day, two-digit month and four-digit year, separated by slashes.
            picker.addOnPositiveButtonClickListener {
                @SuppressLint("SimpleDateFormat") val simpleDateFormat = SimpleDateFormat("dd/MM/yyyy")
                simpleDateFormat.timeZone = TimeZone.getTimeZone("UTC")
                val date = simpleDateFormat.format(picker.selection?.let { Date(it) })
                tv_completion_date!!.text = date
            }
        }
        return v
    }

    /**
     * Runs each time the page comes back, so entries saved by onPause or added on other screens
     * show up in the list.
     */
    override fun onResume() {
        super.onResume()
        // Turns off swiping, so pages change only through the next and back buttons.
        ResumeDataGather.viewPager
            .setUserInputEnabled(false)
        // Without personal info no adapter is attached, and the list keeps whatever adapter it had
        // before.
        if (CurrentCvConstants.personalInfo.size != 0) {
            qualificationAdapter = ResumeQualificationAdapter(
                requireContext(),
                CurrentCvConstants.qualificationList,
                this
            )
            rvQualification.adapter = qualificationAdapter
        }
    }

    fun initializeView(v: View) {
        btnAddMore = v.findViewById(R.id.btn_add_more_qualification)
        iv_back_qualify = v.findViewById(R.id.iv_back_qualify)
        iv_qualifyresume_next = v.findViewById(R.id.iv_qualifyresume_next)
        rvQualification = v.findViewById(R.id.rv_qualification)
        // A grid with a span count of 1 lays the rows out as a single column.
        rvQualification.layoutManager = GridLayoutManager(requireContext(), 1)
        database = AppDatabase.getDatabase(requireContext())
        toolbar = v.findViewById(R.id.toolbar)
        iv_delete = v.findViewById(R.id.iv_delete)
        cv_qualify_CV = v.findViewById(R.id.cv_qualify_CV)
        et_school_name = v.findViewById(R.id.et_school_name)
        et_title = v.findViewById(R.id.et_title)
        et_score = v.findViewById(R.id.et_score)
        tv_completion_date = v.findViewById(R.id.tv_completion_date)
        // Reads the saved colour theme name under the APP_THEME key in TinyDB and applies it
        // straight away.
        val theme = TinyDB(requireContext()).getString(
            "APP_THEME"
        )
        checkTheme(theme!!)
    }

    /**
     * Tints the toolbar and sets the status bar colour for a known theme name; any other name
     * leaves both at their layout defaults.
     */
    fun checkTheme(which: String) {
        when (which) {
            "orange" -> {
                toolbar!!.backgroundTintList = ContextCompat.getColorStateList(
                    requireContext(),
                    R.color.orancethemecolor
                )
                // The window must draw the system bar backgrounds, or the statusBarColor set on
                // the next line has no effect.
                requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                requireActivity().window.statusBarColor = ContextCompat.getColor(
                    requireContext(),
                    R.color.orancethemecolor
                )
            }
            "green" -> {
                toolbar!!.backgroundTintList = ContextCompat.getColorStateList(
                    requireContext(),
                    R.color.greenthemecolor
                )
                requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                requireActivity().window.statusBarColor = ContextCompat.getColor(
                    requireContext(),
                    R.color.greenthemecolor
                )
            }
            "yellow" -> {
                toolbar!!.backgroundTintList = ContextCompat.getColorStateList(
                    requireContext(),
                    R.color.yellowthemecolor
                )
                requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                requireActivity().window.statusBarColor = ContextCompat.getColor(
                    requireContext(),
                    R.color.yellowthemecolor
                )
            }
            "grey" -> {
                toolbar!!.backgroundTintList = ContextCompat.getColorStateList(
                    requireContext(),
                    R.color.greythemecolor
                )
                requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                requireActivity().window.statusBarColor = ContextCompat.getColor(
                    requireContext(),
                    R.color.greythemecolor
                )
            }
            "maroon" -> {
                // The maroon theme name maps to the redthemecolor resource.
                toolbar!!.backgroundTintList = ContextCompat.getColorStateList(
                    requireContext(),
                    R.color.redthemecolor
                )
                requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                requireActivity().window.statusBarColor = ContextCompat.getColor(
                    requireContext(),
                    R.color.redthemecolor
                )
            }

            "purple" -> {
                toolbar!!.backgroundTintList = ContextCompat.getColorStateList(
                    requireContext(),
                    R.color.purple_500
                )
                requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                requireActivity().window.statusBarColor = ContextCompat.getColor(
                    requireContext(),
                    R.color.purple_500
                )
            }
        }
    }

    /**
     * Runs when the user swipes away or leaves the screen, so a typed entry is saved even if Add
     * More was never pressed.
     */
    override fun onPause() {
        super.onPause()
        // Keep a filled-in entry that was not added yet when leaving the page
        if (CurrentCvConstants.personalInfo.size != 0
            && CurrentCvConstants.qualificationList.size < 5
        ) {
            // A hidden card counts as discarded, so only a visible card is read.
            if (cv_qualify_CV!!.visibility == View.VISIBLE) {
                val school =
                    et_school_name!!.text.toString()
                val title =
                    et_title!!.text.toString()
                val score = et_score!!.text.toString()
                // School, title and score must all be non-empty, but the date is not needed; for
                // example, a blank score means nothing is saved and the fields stay as typed.
                if (school.isNotEmpty() && title.isNotEmpty() && score.isNotEmpty()) {
                    val school1 =
                        et_school_name!!.text.toString()
                    val title1 =
                        et_title!!.text.toString()
                    val score1 = et_score!!.text.toString()
                    val date = tv_completion_date!!.text.toString()
                    qualificationEntity = QualificationEntity(
                        0,
                        school1,
                        title1,
                        score1,
                        date,
                        CurrentCvConstants.personalInfo[0].userId
                    )
                    CurrentCvConstants.qualificationList.add(
                        qualificationEntity!!
                    )
                    // Clearing after saving keeps a later pause from appending the same entry a
                    // second time.
                    clearLayout()
                }
            }
        }
    }

    /**
     * Resets the card to its empty state: the text fields are blanked, and the date view gets its
     * placeholder text back in grey.
     */
    private fun clearLayout() {
        et_school_name!!.setText("")
        et_title!!.setText("")
        tv_completion_date!!.text = "Completion Date"
        tv_completion_date!!.setTextColor(ContextCompat.getColor(requireContext(), R.color.grey))
        et_score!!.setText("")
    }

    /**
     * Called by the adapter with a row position; the picker's result overwrites the completionDate
     * of the entry at that position in the shared list.
     */
    override fun onItemClick(pos: Int, checkDate: String) {


        val builder = MaterialDatePicker.Builder.datePicker()
        builder.setTitleText("Select Date")
        builder.setSelection(MaterialDatePicker.todayInUtcMilliseconds())
        val picker = builder.build()
        picker.show(
            requireActivity().supportFragmentManager,
            picker.toString()
        )
        picker.addOnPositiveButtonClickListener {
            @SuppressLint("SimpleDateFormat") val simpleDateFormat = SimpleDateFormat("dd/MM/yyyy")
            simpleDateFormat.timeZone = TimeZone.getTimeZone("UTC")
            val date = simpleDateFormat.format(picker.selection?.let { Date(it) })
            // The entry is changed in place, so any other screen reading
            // CurrentCvConstants.qualificationList sees the new date too.
            CurrentCvConstants.qualificationList[pos].completionDate = date
            // The adapter wraps the same list, so a full refresh is enough to show the changed
            // date in the row.
            qualificationAdapter!!.notifyDataSetChanged()


        }


    }
}
