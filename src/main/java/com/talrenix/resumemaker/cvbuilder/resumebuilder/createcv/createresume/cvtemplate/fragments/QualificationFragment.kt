/*
 * Collects a CV's qualification entries on one page of the CvDataGather pager and stores them in
 * the shared CurrentCvConstants.qualificationList, tagging each with the userId of the first
 * personalInfo entry. The visibility of the form card is a mode switch: one Add More click reveals
 * the form, and the next click turns the inputs into a QualificationEntity. After each add, and on
 * every resume, the RecyclerView gets a new adapter over that same list. onPause saves a filled-in
 * form that was not added, so leaving the page does not lose it. Dates picked for the form, or for
 * a listed entry through the DateItemClick callback, are written as dd/MM/yyyy in UTC.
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

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.Interfaces.DateItemClick
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.MyApplication
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.R
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.activities.CvDataGather
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.adapters.QualificationAdapter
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
 * Implementing DateItemClick lets QualificationAdapter, which receives this fragment, ask for a
 * new completion date for a listed row by its position.
 */
class QualificationFragment : Fragment(), DateItemClick {
    /**
     * A new adapter is built after each add and in onResume, and onItemClick depends on this field
     * having been set by one of those paths before any row can call back.
     */
    var qualificationAdapter: QualificationAdapter? = null
    lateinit var iv_qualifyresume_next: AppCompatButton
    lateinit var iv_delete:ImageView
    var et_school_name: EditText? = null
    var et_title: EditText? = null
    var et_score: EditText? = null
    var tv_completion_date: TextView? = null
    var btnAddMore: Button? = null
    var rvQualification: RecyclerView? = null
    lateinit var iv_back_qualify: ImageView
    var database: AppDatabase? = null
    var qualificationEntity: QualificationEntity? = null
    var toolbar: Toolbar? = null
    /**
     * The card that holds the entry form; Add More and onPause both read its visibility to decide
     * whether the inputs count as a pending entry.
     */
    var cv_qualify_CV: MaterialCardView?= null
    override fun onCreateView(inflater: LayoutInflater,container: ViewGroup?, savedInstanceState: Bundle?): View
    {
        val rootView = inflater.inflate(R.layout.fragment_qualification, container, false)
        // This must run before any listener is wired below, because the lateinit views are only
        // assigned inside initializeView and would throw if accessed first.
        initializeView(rootView)
        iv_delete.setOnClickListener {

            // Delete only empties the inputs and hides the card; entries already added to
            // qualificationList are not touched.
            clearLayout()
            cv_qualify_CV!!.visibility = View.GONE
        }
        btnAddMore?.setOnClickListener {
            // If the card is hidden, the click only shows it (see the else branch); only a click
            // while it is visible creates an entry.
            if(cv_qualify_CV!!.visibility==View.VISIBLE) {
                // Fields are not validated here, so blank strings are stored, and if no date was
                // picked the stored completion date is the placeholder text "Completion Date" set
                // by clearLayout.
                if (CurrentCvConstants.personalInfo.size != 0) {
                    val school_name = et_school_name!!.text.toString()
                    val title = et_title!!.text.toString()
                    val score = et_score!!.text.toString()
                    val completion_date = tv_completion_date!!.text.toString()
                    // Every entry is linked to the first personal-info record, which is why adding
                    // is blocked while personalInfo is empty.
                    val userId = CurrentCvConstants.personalInfo[0].userId

                    qualificationEntity = QualificationEntity(
                        0,
                        school_name,
                        title,
                        score,
                        completion_date,
                        userId
                    )

                    CurrentCvConstants.qualificationList.add(qualificationEntity!!)
                    clearLayout()
                    // Setting the cache size to the list size, for example 3 after a third add,
                    // lets RecyclerView keep that many off-screen row views instead of recycling
                    // them.
                    rvQualification!!.setItemViewCacheSize(CurrentCvConstants.qualificationList.size)
                    // The adapter is rebuilt over the shared list rather than notified, so the new
                    // row appears when the adapter is reattached.
                    qualificationAdapter =
                        QualificationAdapter(requireContext(), CurrentCvConstants.qualificationList,this)
                    rvQualification?.adapter = qualificationAdapter
                } else {
                    Toast.makeText(
                        requireContext(),
                        "Add Personal Information First",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
            else
            {
                cv_qualify_CV!!.visibility = View.VISIBLE
            }
        }
        iv_qualifyresume_next.setOnClickListener {
            // The analytics event is logged on every click, even when the personal-info check
            // below blocks navigation.
            MyApplication.firbaseAnalaytics(
                requireContext(),"43","CVQualificationNextButton"
            )
            if (CurrentCvConstants.personalInfo.size != 0){
                // Moving forward requires personal info, matching the rule for adding entries.
                CvDataGather.viewPager.setCurrentItem(4, true)
            } else {
                Toast.makeText(
                    requireContext(),
                    "Add Personal Information First",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
        iv_back_qualify.setOnClickListener {
            CvDataGather.viewPager.setCurrentItem(2, true)
        }
        // Opens a Material date picker for the form's completion date.
        tv_completion_date!!.setOnClickListener{
            val builder = MaterialDatePicker.Builder.datePicker()
            builder.setTitleText("Select Date")
            // The picker opens on today, given as UTC milliseconds.
            builder.setSelection(MaterialDatePicker.todayInUtcMilliseconds())
            val picker = builder.build()
            picker.show(requireActivity().supportFragmentManager, picker.toString())
            picker.addOnPositiveButtonClickListener{
                val simpleFormat = SimpleDateFormat("dd/MM/yyyy")
                // MaterialDatePicker returns UTC midnight for the chosen day, so formatting must
                // also use UTC. In UTC-5, 5 March 00:00 UTC would otherwise be shown as 04/03.
                simpleFormat.timeZone = TimeZone.getTimeZone("UTC")
                val date:String = simpleFormat.format(picker.selection?.let { it1 ->
                    Date(
                        it1
                    )
                })
                // Replaces the placeholder text; the grey colour is only reset by clearLayout.
                tv_completion_date!!.text = date
            }
        }

        return rootView
    }
    /**
     * Resets the form to its empty state, with the date placeholder and grey colour restored, so
     * the next entry starts blank.
     */
    private fun clearLayout()
    {
        et_school_name!!.setText("")
        et_title!!.setText("")
        tv_completion_date!!.text = "Completion Date"
        tv_completion_date!!.setTextColor(ContextCompat.getColor(requireContext(),R.color.grey))
        et_score!!.setText("")
    }
    override fun onResume() {
        super.onResume()
        // Swiping is turned off, so pages change only through the next and back buttons, and the
        // next button enforces the personal-info check.
        CvDataGather.viewPager.isUserInputEnabled = false
        // Without personal info no list is shown, even if qualificationList has items.
        if (CurrentCvConstants.personalInfo.size != 0){
            qualificationAdapter =
                QualificationAdapter(requireContext(), CurrentCvConstants.qualificationList,this)
            rvQualification?.adapter = qualificationAdapter
        }
    }

    /**
     * Binds every view, sets a single-column layout, applies the saved theme colour and logs the
     * screen-view event. It must run before anything that touches the lateinit views.
     */
    fun initializeView(rootView: View) {
        btnAddMore = rootView.findViewById(R.id.btn_add_more_qualification)
        et_school_name = rootView.findViewById(R.id.et_school_name)
        et_title = rootView.findViewById(R.id.et_title)
        et_score = rootView.findViewById(R.id.et_score)
        tv_completion_date = rootView.findViewById(R.id.tv_completion_date)
        rvQualification = rootView.findViewById(R.id.rv_qualification)
        database = AppDatabase.getDatabase(requireContext())
        // A GridLayoutManager with span count 1 lays the rows out as a plain vertical list.
        rvQualification!!.layoutManager = GridLayoutManager(requireContext(), 1)
        toolbar = rootView.findViewById(R.id.toolbar)
        iv_qualifyresume_next = rootView.findViewById(R.id.iv_qualifyresume_next)
        iv_delete = rootView.findViewById(R.id.iv_delete)
        cv_qualify_CV = rootView.findViewById(R.id.cv_qualify_CV)
        iv_back_qualify = rootView.findViewById(R.id.iv_back_qualify)
        val tinyDB = TinyDB(requireContext())
        val appThemeColor =  tinyDB.getString("APP_THEME")
        // The theme name stored under "APP_THEME" in TinyDB chooses the toolbar and status bar
        // colour.
        checkTheme(appThemeColor!!)

        MyApplication.firbaseAnalaytics(
            requireContext(),"42","CVQualificationScreen"
        )
    }

    fun checkTheme(appThemeColor: String) {
        // Names other than the six listed match no branch, so the toolbar and status bar keep
        // their layout and window defaults.
        when (appThemeColor) {
            "purple" -> { // PURPLE THEME
                toolbar!!.setBackgroundTintList(
                        ContextCompat.getColorStateList(
                            requireContext(),
                            R.color.purple_500
                        )
                    )
                    val window = requireActivity().window
                    // statusBarColor only takes effect while the window draws the system bar
                    // backgrounds, so the flag is added before each colour is set.
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                    window.statusBarColor =
                        ContextCompat.getColor(requireContext(), R.color.purple_500)
            }
            "grey" -> { // GREY THEME
                toolbar!!.backgroundTintList =
                    ContextCompat.getColorStateList(requireContext(), R.color.greythemecolor)
                val window = requireActivity().window
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                window.statusBarColor =
                    ContextCompat.getColor(requireContext(), R.color.greythemecolor)

            }
            "green" -> { // GREEN THEME
                toolbar!!.backgroundTintList =
                    ContextCompat.getColorStateList(requireContext(), R.color.greenthemecolor)
                val window = requireActivity().window
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                window.statusBarColor =
                    ContextCompat.getColor(requireContext(), R.color.greenthemecolor)

            }
            "maroon" -> { // MAROON THEME
                toolbar!!.backgroundTintList =
                    ContextCompat.getColorStateList(requireContext(), R.color.redthemecolor)
                val window = requireActivity().window
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                window.statusBarColor =
                    ContextCompat.getColor(requireContext(), R.color.redthemecolor)

            }
            "orange" -> { // ORANGE THEME
                toolbar!!.backgroundTintList =
                    ContextCompat.getColorStateList(requireContext(), R.color.orancethemecolor)
                val window = requireActivity().window
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                window.statusBarColor =
                    ContextCompat.getColor(requireContext(), R.color.orancethemecolor)

            }
            "yellow" -> { // YELLOW THEME
                toolbar!!.backgroundTintList =
                    ContextCompat.getColorStateList(requireContext(), R.color.yellowthemecolor)
                val window = requireActivity().window
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                window.statusBarColor =
                    ContextCompat.getColor(requireContext(), R.color.yellowthemecolor)

            }
        }
    }

    /**
     * Runs when the adapter reports a date click for the row at pos, which is an index into
     * qualificationList. It uses the same UTC picker and format as the form's date field.
     */
    override fun onItemClick(pos: Int, checkDate: String) {
        val builder = MaterialDatePicker.Builder.datePicker()
        builder.setTitleText("Select Date")
        builder.setSelection(MaterialDatePicker.todayInUtcMilliseconds())
        val picker = builder.build()
        picker.show(requireActivity().supportFragmentManager, picker.toString())
        picker.addOnPositiveButtonClickListener{
            val simpleFormat = SimpleDateFormat("dd/MM/yyyy")
            simpleFormat.timeZone = TimeZone.getTimeZone("UTC")
            val date:String = simpleFormat.format(picker.selection?.let { it1 ->
                Date(
                    it1
                )
            })

            // The entity inside the shared list is changed in place, so any other code reading
            // qualificationList sees the new date.
            CurrentCvConstants.qualificationList[pos].completionDate = date
            // notifyDataSetChanged redraws all rows, not only the one at pos.
            qualificationAdapter!!.notifyDataSetChanged()

        }
    }

    // Keeps a fully filled-in entry that was not yet added when leaving the page
    override fun onPause() {
        super.onPause()
        // A pending entry is saved only if personal info exists, the card is visible, and school
        // name, title and score are all non-empty. The date is not required and may still hold the
        // placeholder.
        if (CurrentCvConstants.personalInfo.size != 0){
            if (cv_qualify_CV!!.visibility == View.VISIBLE) {
                val school_name = et_school_name!!.text.toString()
                val title = et_title!!.text.toString()
                val score = et_score!!.text.toString()
                if (school_name.isNotEmpty()) {
                    if (title.isNotEmpty()) {
                        if (score.isNotEmpty()) {
                            val school_name = et_school_name!!.text.toString()
                            val title = et_title!!.text.toString()
                            val score = et_score!!.text.toString()
                            val completion_date = tv_completion_date!!.text.toString()
                            val userId = CurrentCvConstants.personalInfo[0].userId
                            qualificationEntity = QualificationEntity(
                                0,
                                school_name,
                                title,
                                score,
                                completion_date,
                                userId
                            )
                            CurrentCvConstants.qualificationList.add(qualificationEntity!!)
                            // Clearing the inputs makes the next pause find an empty school name,
                            // so the same entry is not added twice. The card stays visible.
                            clearLayout()
                        }
                    }
                }
            }
        }
    }
}
