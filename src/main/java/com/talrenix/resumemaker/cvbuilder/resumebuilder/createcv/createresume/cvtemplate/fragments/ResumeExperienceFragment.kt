/*
 * Collects a resume's work experience entries on one page of a ViewPager flow hosted by
 * ResumeDataGather. An entry card's fields are read into an ExperianceEntity and appended to the
 * shared CurrentCvConstants.experianceList, which a RecyclerView adapter renders. The adapter
 * calls back onItemClick with a row position to change dates on entries already in the list. A
 * personal info record must exist before entries are made, and onPause commits a filled card so
 * typed input is kept when the user leaves the page. initializeView must run before any listener
 * is attached, because the listeners dereference the views it binds.
 */
package com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.fragments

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

import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.Interfaces.DateItemClick
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.MyApplication
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.R
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.activities.ResumeDataGather
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.adapters.ResumeExperianceAdapter
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.constants.CurrentCvConstants
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.constants.TinyDB
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.roomdbclasess.AppDatabase
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.roomdbclasess.ExperianceEntity
import com.google.android.material.card.MaterialCardView
import com.google.android.material.datepicker.MaterialDatePicker

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Implements DateItemClick so that adapter rows can hand date taps and ongoing-job toggles back
 * here by list position.
 */
class ResumeExperienceFragment : Fragment(), DateItemClick {

    lateinit var btnAddMore: Button
    lateinit var rvExperiance: RecyclerView
    lateinit var iv_back_exp: ImageView
    lateinit var iv_expresume_next: Button
    /**
     * The card's visibility doubles as state: VISIBLE means an entry is being typed and the next
     * Add More press commits it.
     */
    var experince_entryCard: MaterialCardView? = null
    var iv_delete: ImageView? = null
    var tv_end_date: TextView? = null
    var tv_joining_date: TextView? = null
    var et_job_description: EditText? = null
    var et_designation: EditText? = null
    var et_organization_name: EditText? = null
    var experianceAdapter: ResumeExperianceAdapter? = null
    /**
     * Holds only the most recently built entry; the list keeps its own reference once it is added.
     */
    var experianceEntity: ExperianceEntity? = null
    lateinit var database: AppDatabase
    var toolbar: Toolbar? = null
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view is returned without being attached, and the listeners below use the fields
        // bound from it.
        val view = inflater.inflate(R.layout.fragment_resume_experiance, container, false)
        initializeView(view)
        MyApplication.firbaseAnalaytics(requireContext(), "16", "ResumeExperienceScreen")

        // Discards the pending entry by resetting and hiding the card; nothing is removed from the
        // shared list.
        iv_delete!!.setOnClickListener {
            clearLayout()
            experince_entryCard!!.visibility = View.GONE
        }

        // The first press only reveals a hidden card, and a press while it is visible commits its
        // contents.
        btnAddMore.setOnClickListener {
            if (experince_entryCard!!.visibility == View.VISIBLE){
                // The limit is checked before adding, so the list tops out at exactly 5. The sixth
                // attempt only shows the toast. With no personal info nothing is added.
                if (CurrentCvConstants.personalInfo.size == 0) {
                    Toast.makeText(requireContext(), "Add Personal Information First", Toast.LENGTH_SHORT).show()
                } else if (CurrentCvConstants.experianceList.size < 5){
                    // The fields are stored exactly as read, so untouched date labels are saved as
                    // their placeholder text.
                    val org_name = et_organization_name!!.text.toString()
                    val designation = et_designation!!.text.toString()
                    val joining_date = tv_joining_date!!.text.toString()
                    val end_date = tv_end_date!!.text.toString()
                    val job_desc = et_job_description!!.text.toString()

                    // The new entry takes the first personal info record's userId.
                    experianceEntity = ExperianceEntity(
                        0, org_name, designation, joining_date, end_date, job_desc,
                        CurrentCvConstants.personalInfo[0].userId)
                    CurrentCvConstants.experianceList.add(experianceEntity!!)
                    clearLayout()

                    // A cache size equal to the entry count keeps every row's views alive off
                    // screen, and it grows by one with each add.
                    rvExperiance.setItemViewCacheSize(CurrentCvConstants.experianceList.size)
                    // A fresh adapter is built over the same shared list after every add, so the
                    // new row is drawn without a separate notify call.
                    experianceAdapter = ResumeExperianceAdapter(requireContext(), CurrentCvConstants.experianceList, this)
                    rvExperiance.adapter = experianceAdapter

                }else{

                    Toast.makeText(requireContext(), "Resume Experience Limit Reached", Toast.LENGTH_SHORT).show()
                }

            }else{
                experince_entryCard!!.visibility = View.VISIBLE

            }


        }

        iv_expresume_next.setOnClickListener {
            MyApplication.firbaseAnalaytics(requireContext(), "17", "ResumeExperienceNextButton")
            // Leaving for the next page needs the same personal info record the entries depend on,
            // even when the experience list is empty.
            if (CurrentCvConstants.personalInfo.size != 0) {

                // Moves the pager to page index 3 with a smooth scroll; swiping is disabled in
                // onResume, so buttons are the only way to move.
                ResumeDataGather.viewPager.setCurrentItem(3, true)
            } else {

                Toast.makeText(requireContext(), "Add Personal Information First", Toast.LENGTH_SHORT).show()
            }

        }

        iv_back_exp.setOnClickListener {
            // Back goes to page index 1 without any check and without committing the card; the
            // commit happens later in onPause.
            ResumeDataGather.viewPager.setCurrentItem(1, true)



        }

        tv_joining_date!!.setOnClickListener {
            // The picker opens on today's date and reports its choice in UTC milliseconds.
            val datePicker = MaterialDatePicker.Builder.datePicker()
                .setTitleText("Select Date")
                .setSelection(MaterialDatePicker.todayInUtcMilliseconds())
                .build()
            datePicker.show(requireActivity().supportFragmentManager, datePicker.toString())
            // The listener runs only when the user confirms, so cancelling leaves the label
            // unchanged.
            datePicker.addOnPositiveButtonClickListener {
                val formatter = SimpleDateFormat("dd/MM/yyyy")
                // The picker's selection is UTC midnight of the chosen day, so formatting in UTC
                // yields that day; in a zone behind UTC a local formatter would print the day
                // before.
                formatter.timeZone = TimeZone.getTimeZone("UTC")
                val date = Date(datePicker.selection!!)
                val result = formatter.format(date)

                tv_joining_date!!.text= result


            }


        }
        tv_end_date!!.setOnClickListener {
            // Today's date is formatted in the device's default zone and compared as text with the
            // picked date, both in dd/MM/yyyy form.
            val simpleDateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
            val date: java.util.Date = Date()
            val today = simpleDateFormat.format(date)
            val datePicker = MaterialDatePicker.Builder.datePicker()
                .setTitleText("Select Date")
                .setSelection(MaterialDatePicker.todayInUtcMilliseconds())
                .build()
            datePicker.show(requireActivity().supportFragmentManager, datePicker.toString())
            datePicker.addOnPositiveButtonClickListener {
                val formatter = SimpleDateFormat("dd/MM/yyyy")
                formatter.timeZone = TimeZone.getTimeZone("UTC")
                val date = Date(datePicker.selection!!)
                val result = formatter.format(date)

                // Picking today's date marks the job as ongoing
                if (today == result) {
                    tv_end_date!!.text = "Present"
                } else {
                    tv_end_date!!.text = result
                }


            }


        }





        return view
    }

    /**
     * Runs each time the page is shown, so the list is rebound after other pages or onPause have
     * changed it.
     */
    override fun onResume() {
        super.onResume()
        // Turns off swipe paging, leaving the next and back buttons as the only way to change
        // pages.
        ResumeDataGather.viewPager.isUserInputEnabled = false
        // Without personal info no adapter is set, and onItemClick would then fail on its non-null
        // adapter assertion.
        if (CurrentCvConstants.personalInfo.size != 0) {
            experianceAdapter = ResumeExperianceAdapter(requireContext(), CurrentCvConstants.experianceList, this)
            rvExperiance.adapter = experianceAdapter

        }
    }

    /**
     * Binds every view this fragment uses and applies the saved theme; it must finish before any
     * listener references these fields.
     */
    private fun initializeView(v: View) {

        btnAddMore = v.findViewById(R.id.btn_add_more_experiance)
        rvExperiance = v.findViewById(R.id.rv_experiance)
        iv_back_exp = v.findViewById(R.id.iv_back_exp)
        iv_expresume_next = v.findViewById(R.id.iv_expresume_next)
        rvExperiance.layoutManager = GridLayoutManager(requireContext(), 1)
        // Gets the database via AppDatabase.getDatabase with this fragment's context.
        database = AppDatabase.getDatabase(requireContext())

        experince_entryCard = v.findViewById(R.id.experince_entryCard)
        et_organization_name = v.findViewById(R.id.et_organization_name)
        et_designation = v.findViewById(R.id.et_designation)
        et_job_description = v.findViewById(R.id.et_job_description)
        tv_joining_date = v.findViewById(R.id.tv_joining_date)
        tv_end_date = v.findViewById(R.id.tv_end_date)
        iv_delete = v.findViewById(R.id.iv_delete)
        toolbar = v.findViewById(R.id.toolbar)
        // The non-null assertion throws if TinyDB returns null for the theme key.
        val getTheme = TinyDB(requireContext()).getString("APP_THEME")!!
        checkTheme(getTheme)
    }

    /**
     * Each branch tints the toolbar and the status bar with one shared colour; a value outside the
     * six names changes nothing and leaves the layout defaults.
     */
    fun checkTheme(which: String) {
        when (which) {
            "maroon" -> {
                toolbar!!.backgroundTintList =
                    ContextCompat.getColorStateList(requireContext(), R.color.redthemecolor)
                val statusTheme = requireActivity().window
                // The status bar colour takes effect only while the window draws system bar
                // backgrounds, so the flag is set before the colour.
                statusTheme.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                statusTheme.statusBarColor = ContextCompat.getColor(requireContext(), R.color.redthemecolor)
            }

            "orange" -> {
                toolbar!!.backgroundTintList =
                    ContextCompat.getColorStateList(requireContext(), R.color.orancethemecolor)
                val statusTheme = requireActivity().window
                statusTheme.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                statusTheme.statusBarColor = ContextCompat.getColor(requireContext(), R.color.orancethemecolor)
            }

            "purple" -> {
                toolbar!!.backgroundTintList =
                    ContextCompat.getColorStateList(requireContext(), R.color.purple_500)
                val statusTheme = requireActivity().window
                statusTheme.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                statusTheme.statusBarColor = ContextCompat.getColor(requireContext(), R.color.purple_500)
            }

            "yellow" -> {
                toolbar!!.backgroundTintList =
                    ContextCompat.getColorStateList(requireContext(), R.color.yellowthemecolor)
                val statusTheme = requireActivity().window
                statusTheme.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                statusTheme.statusBarColor = ContextCompat.getColor(requireContext(), R.color.yellowthemecolor)
            }

            "grey" -> {
                toolbar!!.backgroundTintList =
                    ContextCompat.getColorStateList(requireContext(), R.color.greythemecolor)
                val statusTheme = requireActivity().window
                statusTheme.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                statusTheme.statusBarColor = ContextCompat.getColor(requireContext(), R.color.greythemecolor)
            }

            "green" -> {
                toolbar!!.backgroundTintList =
                    ContextCompat.getColorStateList(requireContext(), R.color.greenthemecolor)
                val statusTheme = requireActivity().window
                statusTheme.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                statusTheme.statusBarColor = ContextCompat.getColor(requireContext(), R.color.greenthemecolor)
            }

        }
    }
    /**
     * checkDate picks the action for the row at pos: "join" and "end" open a picker, "work" and
     * "nowork" set the end date directly, and any other value does nothing.
     */
    override fun onItemClick(pos: Int, checkDate: String) {

        when(checkDate){

            "join"->{

                val datePicker = MaterialDatePicker.Builder.datePicker()
                    .setTitleText("Select Date")
                    .setSelection(MaterialDatePicker.todayInUtcMilliseconds())
                    .build()
                datePicker.show(requireActivity().supportFragmentManager, datePicker.toString())
                datePicker.addOnPositiveButtonClickListener {
                    val formatter = SimpleDateFormat("dd/MM/yyyy")
                    formatter.timeZone = TimeZone.getTimeZone("UTC")
                    val date = Date(datePicker.selection!!)
                    val result = formatter.format(date)

                    // Writes into the shared entity in place, then notifyDataSetChanged redraws
                    // every row, so the adapter must already be set.
                    CurrentCvConstants.experianceList[pos].joiningDate = result
                    experianceAdapter!!.notifyDataSetChanged()

                }
            }

            "end"->{
                val simpleDateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
                val date: Date = Date()
                val today = simpleDateFormat.format(date)
                val datePicker = MaterialDatePicker.Builder.datePicker()
                    .setTitleText("Select Date")
                    .setSelection(MaterialDatePicker.todayInUtcMilliseconds())
                    .build()
                datePicker.show(requireActivity().supportFragmentManager, datePicker.toString())
                datePicker.addOnPositiveButtonClickListener {
                    val formatter = SimpleDateFormat("dd/MM/yyyy")
                    formatter.timeZone = TimeZone.getTimeZone("UTC")
                    val date = Date(datePicker.selection!!)
                    val result = formatter.format(date)

                    // Confirming today's date stores "Present", the same text the "work" toggle
                    // writes.
                    if (today == result) {
                        CurrentCvConstants.experianceList[pos].endDate = "Present"
                        experianceAdapter!!.notifyDataSetChanged()
                    } else {
                        CurrentCvConstants.experianceList[pos].endDate = result
                        experianceAdapter!!.notifyDataSetChanged()
                    }

                }
            }


            "work"->{
                // Marks the job as ongoing without asking for a date.
                CurrentCvConstants.experianceList[pos].endDate = "Present"
                experianceAdapter!!.notifyDataSetChanged()
            }

            "nowork"->{
                // Restores the placeholder end date text that clearLayout also uses, so the row
                // reads as unset again.
                CurrentCvConstants.experianceList[pos].endDate = "End Date"
                experianceAdapter!!.notifyDataSetChanged()


            }



        }


    }

    /**
     * Resets the card to its empty state with placeholder date labels in grey; it neither hides
     * the card nor touches the list.
     */
    private fun clearLayout() {
        et_organization_name!!.setText("")
        et_designation!!.setText("")
        tv_end_date!!.text = "End Date"
        tv_end_date!!.setTextColor(ContextCompat.getColor(requireContext(), R.color.grey))
        tv_joining_date!!.text = "Joining Date"
        tv_joining_date!!.setTextColor(ContextCompat.getColor(requireContext(), R.color.grey))
        et_job_description!!.setText("")
    }

    /**
     * Commits a pending card when the page is left, under the same personal info and five-entry
     * checks as Add More; for example, with four entries and a filled visible card the list
     * reaches five here.
     */
    override fun onPause() {
        super.onPause()
        if (CurrentCvConstants.personalInfo.size != 0 && CurrentCvConstants.experianceList.size < 5){
            var checkCard = experince_entryCard!!.visibility
            if (checkCard == View.VISIBLE){
                var etOrgname = et_organization_name!!.text.toString()
                var etDesig = et_designation!!.text.toString()
                var jobDesc = et_job_description!!.text.toString()

                // Only the three text fields must be non-empty, and the dates may still hold their
                // placeholder labels.
                if (etOrgname.length > 0 && etDesig.length > 0 && jobDesc.length > 0){
                    val org_name = et_organization_name!!.text.toString()
                    val designation = et_designation!!.text.toString()
                    val joining_date = tv_joining_date!!.text.toString()
                    val end_date = tv_end_date!!.text.toString()
                    val job_desc = et_job_description!!.text.toString()

                    // As with Add More, the entry is linked to the first personal info record's
                    // userId.
                    experianceEntity = ExperianceEntity(
                        0, org_name, designation, joining_date, end_date, job_desc,
                        CurrentCvConstants.personalInfo[0].userId)
                    CurrentCvConstants.experianceList.add(experianceEntity!!)
                    // Clearing after the add means returning to the page and pausing again will
                    // not store the same entry twice.
                    clearLayout()

                }



            }





        }



          }
}
