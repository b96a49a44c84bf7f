/*
 * Collects work-experience entries for the CV-building pager hosted by CvDataGather and keeps them
 * in the shared CurrentCvConstants.experianceList, which the RecyclerView's ExperianceAdapter
 * displays. A typed entry becomes an ExperianceEntity only after personal info exists, because
 * every entry takes its userId from CurrentCvConstants.personalInfo[0]. Rows report edits back
 * through onItemClick with a position and an action string, and those edits are written straight
 * into the shared list before the adapter is notified. Dates are stored as "dd/MM/yyyy" strings or
 * as the placeholders "Present" and "End Date". onPause keeps a half-typed entry, and onResume
 * rebinds the adapter so the list reflects it.
 */
package com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.Interfaces.DateItemClick
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.MyApplication
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.R
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.activities.CvDataGather
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.adapters.ExperianceAdapter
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

class ExperienceFragment : Fragment(), DateItemClick {
    /**
     * The lateinit views and the database are assigned in initializeView, so they must not be
     * touched before onCreateView has called it.
     */
    lateinit var iv_expresume_next: AppCompatButton
    lateinit var iv_back_exp: ImageView
    lateinit var btnAddMore: Button
    lateinit var rvExperiance: RecyclerView
    lateinit var database: AppDatabase


    var toolbar: Toolbar? = null
    /**
     * Its visibility doubles as form state: visible means an entry is being typed, which both
     * btnAddMore and onPause check before reading the fields.
     */
    var experince_entryCard: MaterialCardView? = null
    var iv_delete: ImageView? = null
    var et_organization_name: EditText? = null
    var et_designation: EditText? = null
    var tv_joining_date: TextView? = null
    var tv_end_date: TextView? = null
    var et_job_description: EditText? = null
    /**
     * Rebuilt on every added entry and on each onResume; onItemClick dereferences it with !!,
     * which holds because rows can only call back once an adapter has been set.
     */
    var experianceAdapter: ExperianceAdapter? = null
    var experianceEntity: ExperianceEntity? = null

    /**
     * initializeView runs before any listener is attached, since every listener below dereferences
     * the bound views with !!.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val v = inflater.inflate(R.layout.fragment_experiance, container, false)

        initializeView(v)

        // Discards the typed entry without adding anything to the list.
        iv_delete!!.setOnClickListener {
            clearLayout()
            experince_entryCard!!.visibility = View.GONE
        }
        // Works in two steps: a tap while the card is hidden only reveals it, and a tap while it
        // is visible saves the typed entry.
        btnAddMore.setOnClickListener {
            if (experince_entryCard!!.visibility == View.VISIBLE) {
                val organizationName: String = et_organization_name!!.getText().toString()
                val designation: String = et_designation!!.getText().toString()
                // Text is taken as displayed, so a date the user never picked is stored as its
                // placeholder, for example "Joining Date".
                val joiningDate: String = tv_joining_date!!.getText().toString()
                val endDate: String = tv_end_date!!.getText().toString()
                val jobDescription: String = et_job_description!!.getText().toString()
                // The entry takes the first personal info entry's userId, so nothing is added
                // while there is none.
                if (CurrentCvConstants.personalInfo.size == 0) {
                    Toast.makeText(requireContext(), "Add Personal Information First", Toast.LENGTH_SHORT).show()
                    return@setOnClickListener
                }
                val userId = CurrentCvConstants.personalInfo[0].userId

                experianceEntity = ExperianceEntity(
                    0,
                    organizationName,
                    designation,
                    joiningDate,
                    endDate,
                    jobDescription,
                    userId
                )
                // The card stays visible after clearLayout, so the user can type the next entry
                // straight away.
                CurrentCvConstants.experianceList.add(experianceEntity!!)
                clearLayout()

                // The cache size matches the list size so that no row's view is recycled, even
                // while the list grows.
                rvExperiance.setItemViewCacheSize(CurrentCvConstants.experianceList.size)
                // A new adapter is bound to the same shared list instead of notifying the old one.
                experianceAdapter = ExperianceAdapter(requireContext(), CurrentCvConstants.experianceList, this@ExperienceFragment)
                rvExperiance.adapter = experianceAdapter
            } else {
                experince_entryCard!!.visibility = View.VISIBLE
            }
        }
        // Moving forward needs personal info, and the same rule guards adding entries.
        iv_expresume_next.setOnClickListener {
            MyApplication.firbaseAnalaytics(requireContext(), "41", "CVExperienceNextButton")
            if (CurrentCvConstants.personalInfo.size != 0) {
                CvDataGather.viewPager.setCurrentItem(3, true)
            } else {
                Toast.makeText(
                    requireContext(),
                    "Add Personal Information First",
                    Toast.LENGTH_SHORT
                ).show()
            }

        }
        // Returns to the previous pager page; swiping is disabled in onResume, so these buttons
        // are the way to move between pages.
        iv_back_exp.setOnClickListener { CvDataGather.viewPager.setCurrentItem(1, true) }
        // The picker opens with today selected, and on confirm its UTC-midnight millisecond
        // selection is formatted in UTC. Formatting in a zone west of UTC could otherwise show the
        // previous day. For example, a selection of 0 ms gives "01/01/1970".
        tv_joining_date!!.setOnClickListener {
            val textAlert: MaterialDatePicker.Builder<Long> =
                MaterialDatePicker.Builder.datePicker()
            textAlert.setTitleText("Select Date")
            textAlert.setSelection(MaterialDatePicker.todayInUtcMilliseconds())
            val materialDatePicker = textAlert.build()
            materialDatePicker.show(requireActivity().supportFragmentManager, materialDatePicker.toString())
            materialDatePicker.addOnPositiveButtonClickListener {
                val sdf = SimpleDateFormat("dd/MM/yyyy")
                sdf.timeZone = TimeZone.getTimeZone("UTC")
                val date_to_display = materialDatePicker.selection
                val date = Date(date_to_display!!)
                val dateString = sdf.format(date)
                tv_joining_date!!.text = dateString
            }
        }
        // Same picker as for the joining date, but the chosen day is also compared with today so a
        // current job can be marked.
        tv_end_date!!.setOnClickListener {
            // Today is captured in the device's default zone when the picker opens, not when it is
            // confirmed. A picker left open past midnight therefore compares against the earlier
            // day.
            val thisDate = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(Date())
            val textAlert: MaterialDatePicker.Builder<Long> =
                MaterialDatePicker.Builder.datePicker()
            textAlert.setTitleText("Select Date")
            textAlert.setSelection(MaterialDatePicker.todayInUtcMilliseconds())
            val materialDatePicker = textAlert.build()

            materialDatePicker.show(
                requireActivity().supportFragmentManager,
                materialDatePicker.toString()
            )
            materialDatePicker.addOnPositiveButtonClickListener {
                val sdf = SimpleDateFormat("dd/MM/yyyy")
                sdf.timeZone = TimeZone.getTimeZone("UTC")
                val date_to_display = materialDatePicker.selection
                val date = Date(date_to_display!!)
                val dateString = sdf.format(date)
                // Picking today's date marks the job as current
                if (thisDate == dateString) {
                    tv_end_date!!.setText("Present")
                } else {
                    tv_end_date!!.text = dateString
                }
            }
        }

        return v
    }

    /**
     * Restores the grey placeholder texts, which are also what gets stored if no date is picked
     * before saving.
     */
    private fun clearLayout() {
        et_organization_name!!.setText("")
        et_designation!!.setText("")
        tv_end_date!!.setText("End Date")
        // Placeholders are grey; picking a date changes only the text, not this colour.
        tv_end_date!!.setTextColor(ContextCompat.getColor(requireContext(),R.color.grey))
        tv_joining_date!!.setText("Joining Date")
        tv_joining_date!!.setTextColor(ContextCompat.getColor(requireContext(),R.color.grey))
        et_job_description!!.setText("")
    }

    /**
     * Blocks swiping so pages change only through the next and back buttons. The adapter is
     * rebound to the shared list only when personal info exists, so entries saved by onPause show
     * up on return.
     */
    override fun onResume() {
        super.onResume()
        CvDataGather.viewPager.setUserInputEnabled(false)
        if (CurrentCvConstants.personalInfo.size != 0) {
            experianceAdapter = ExperianceAdapter(requireContext(), CurrentCvConstants.experianceList, this@ExperienceFragment)
            rvExperiance.adapter = experianceAdapter
        }
    }

    /**
     * Binds views and applies the stored theme. The toolbar must be bound before checkTheme runs,
     * because checkTheme uses toolbar!!.
     */
    private fun initializeView(v: View) {
        btnAddMore = v.findViewById<View>(R.id.btn_add_more_experiance) as Button
        rvExperiance = v.findViewById<View>(R.id.rv_experiance) as RecyclerView
        database = AppDatabase.getDatabase(requireContext())
        // A one-column grid gives a single vertical list of entries.
        rvExperiance.layoutManager = GridLayoutManager(requireContext(), 1)
        toolbar = v.findViewById(R.id.toolbar)
        experince_entryCard = v.findViewById(R.id.experince_entryCard)
        et_organization_name = v.findViewById(R.id.et_organization_name)
        et_designation = v.findViewById(R.id.et_designation)
        et_job_description = v.findViewById(R.id.et_job_description)
        tv_joining_date = v.findViewById(R.id.tv_joining_date)
        tv_end_date = v.findViewById(R.id.tv_end_date)
        iv_delete = v.findViewById(R.id.iv_delete)
        // The theme name is read from TinyDB under "APP_THEME" and passed to checkTheme with !!.
        val themeName = TinyDB(requireContext()).getString("APP_THEME")
        checkTheme(themeName!!)
        iv_back_exp = v.findViewById(R.id.iv_back_exp)
        iv_expresume_next = v.findViewById(R.id.iv_expresume_next)
        MyApplication.firbaseAnalaytics(requireContext(), "40", "CVExperienceScreen")
    }

    /**
     * Tints the toolbar and the status bar with one colour per recognised theme name. Six names
     * are handled, and any other value leaves the layout's defaults untouched.
     */
    fun checkTheme(which:String){
        when (which) {
            "maroon" -> {
                toolbar!!.setBackgroundTintList(ContextCompat.getColorStateList(requireContext(),
                    R.color.redthemecolor))

                val window: Window = requireActivity().getWindow()

                // This flag lets the window draw the system bar background, without which the
                // status bar colour set next does not show.
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

                window.setStatusBarColor(ContextCompat.getColor(requireContext(),
                    R.color.redthemecolor)
                )
            }
            "grey" -> {
                toolbar!!.setBackgroundTintList(ContextCompat.getColorStateList(requireContext(),
                    R.color.greythemecolor))
                val window: Window = requireActivity().getWindow()
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                window.setStatusBarColor(ContextCompat.getColor(requireContext(),
                    R.color.greythemecolor)
                )
            }
            "orange" -> {
                toolbar!!.setBackgroundTintList(ContextCompat.getColorStateList(requireContext(),
                    R.color.orancethemecolor))
                val window: Window = requireActivity().getWindow()
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                window.setStatusBarColor(ContextCompat.getColor(requireContext(),
                    R.color.orancethemecolor)
                )
            }
            "yellow" -> {
                toolbar!!.setBackgroundTintList(ContextCompat.getColorStateList(requireContext(),
                    R.color.yellowthemecolor))
                val window: Window = requireActivity().getWindow()
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                window.setStatusBarColor(ContextCompat.getColor(requireContext(),
                    R.color.yellowthemecolor)
                )
            }
            "green" -> {
                toolbar!!.setBackgroundTintList(ContextCompat.getColorStateList(requireContext(),
                    R.color.greenthemecolor))
                val window: Window = requireActivity().getWindow()
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                window.setStatusBarColor(ContextCompat.getColor(requireContext(),
                    R.color.greenthemecolor)
                )
            }
            "purple" -> {
                toolbar!!.setBackgroundTintList(ContextCompat.getColorStateList(requireContext(),
                    R.color.purple_500))
                val window: Window = requireActivity().getWindow()
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                window.setStatusBarColor(ContextCompat.getColor(requireContext(),
                    R.color.purple_500)
                )
            }
        }
    }

    /**
     * Row callback: pos indexes CurrentCvConstants.experianceList directly, and checkDate picks
     * the edit. An unmatched checkDate does nothing. Each branch mutates the shared entry and then
     * redraws the whole list with notifyDataSetChanged.
     */
    override fun onItemClick(pos: Int, checkDate: String) {
        when(checkDate){
            "nowork"->{
                CurrentCvConstants.experianceList[pos].endDate = "End Date"
                experianceAdapter!!.notifyDataSetChanged()

            }

            "work"->{
                CurrentCvConstants.experianceList[pos].endDate = "Present"
                experianceAdapter!!.notifyDataSetChanged()

            }

            "join"->{

                val textAlert: MaterialDatePicker.Builder<Long> =
                    MaterialDatePicker.Builder.datePicker()
                textAlert.setTitleText("Select Date")
                textAlert.setSelection(MaterialDatePicker.todayInUtcMilliseconds())
                val materialDatePicker = textAlert.build()
                materialDatePicker.show(
                    requireActivity().supportFragmentManager,
                    materialDatePicker.toString()
                )
                materialDatePicker.addOnPositiveButtonClickListener {
                    val sdf = SimpleDateFormat("dd/MM/yyyy")
                    sdf.timeZone = TimeZone.getTimeZone("UTC")
                    val date_to_display = materialDatePicker.selection
                    val date = Date(date_to_display!!)
                    val dateString = sdf.format(date)
                    // The write happens when the picker is confirmed, so pos must still point at
                    // the same entry by then.
                    CurrentCvConstants.experianceList[pos].joiningDate = dateString
                    experianceAdapter!!.notifyDataSetChanged()
                }

            }

            "end"->{

                val thisDate = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(Date())


                val textAlert: MaterialDatePicker.Builder<Long> =
                    MaterialDatePicker.Builder.datePicker()
                textAlert.setTitleText("Select Date")
                textAlert.setSelection(MaterialDatePicker.todayInUtcMilliseconds())
                val materialDatePicker = textAlert.build()
                materialDatePicker.show(
                    requireActivity().supportFragmentManager,
                    materialDatePicker.toString()
                )
                materialDatePicker.addOnPositiveButtonClickListener {
                    val sdf = SimpleDateFormat("dd/MM/yyyy")
                    sdf.timeZone = TimeZone.getTimeZone("UTC")
                    val date_to_display = materialDatePicker.selection
                    val date = Date(date_to_display!!)
                    val dateString = sdf.format(date)
                    if (thisDate == dateString) {
                        CurrentCvConstants.experianceList[pos].endDate = "Present"
                    } else {
                        CurrentCvConstants.experianceList[pos].endDate = dateString
                    }
                    experianceAdapter!!.notifyDataSetChanged()
                }
            }
        }

    }

    /**
     * Leaving the page saves a typed entry only when personal info exists and organization,
     * designation and description are all non-empty; dates may still be placeholders. For example,
     * if only the organization is filled, nothing is saved and the text stays in the form.
     */
    override fun onPause() {
        super.onPause()
        if (CurrentCvConstants.personalInfo.size != 0) {

            // Keep a filled-in but unsaved entry when leaving the page
            if (experince_entryCard!!.isVisible) {
                val organizationName: String = et_organization_name!!.text.toString()
                val designation: String = et_designation!!.text.toString()
                val jobDescription: String = et_job_description!!.text.toString()
                // clearLayout after saving empties these fields, so a second pause cannot add the
                // same entry twice even though the card stays visible.
                if (organizationName.isNotEmpty() && designation.isNotEmpty() && jobDescription.isNotEmpty()) {
                    val organizationName: String = et_organization_name!!.text.toString()
                    val designation: String = et_designation!!.text.toString()
                    val joiningDate: String = tv_joining_date!!.text.toString()
                    val endDate: String = tv_end_date!!.text.toString()
                    val jobDescription: String = et_job_description!!.text.toString()
                    // Same owner rule as in btnAddMore; the size check above guarantees that index
                    // 0 exists.
                    val userId = CurrentCvConstants.personalInfo[0].userId

                    experianceEntity = ExperianceEntity(
                        0,
                        organizationName,
                        designation,
                        joiningDate,
                        endDate,
                        jobDescription,
                        userId
                    )
                    // The list changes without notifying the adapter here; onResume binds a fresh
                    // adapter, which picks up the new entry.
                    CurrentCvConstants.experianceList.add(experianceEntity!!)
                    clearLayout()

                }
            }
        }
    }
}
