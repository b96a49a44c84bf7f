/*
 * Collects up to five project names for a resume as one page of the ResumeDataGather view pager,
 * and keeps them in the shared companion lists of CurrentCvConstants. onCreateView inflates the
 * layout, binds the views and applies the stored theme, then wires the opt-out checkbox and the
 * back and next controls. The checkbox writes chk_project and shows or hides every input.
 * ButtonNextWork and onPause both validate the names and rebuild projectsList from the fields,
 * while onResume copies projectsList back into the fields. Saving depends on personalInfo being
 * non-empty, because each saved entry takes the userId of its first element.
 */
package com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.fragments

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.MyApplication.Companion.firbaseAnalaytics
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.R
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.activities.ResumeDataGather
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.activities.ResumeDataGather.Companion.viewPager
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.constants.CurrentCvConstants.Companion.chk_project
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.constants.CurrentCvConstants.Companion.personalInfo
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.constants.CurrentCvConstants.Companion.projectsList
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.constants.GlobalFunction
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.constants.TinyDB
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.roomdbclasess.PersonalInfoEntity
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.roomdbclasess.ProjectsEntity
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textfield.TextInputLayout

/**
 * Holds no data of its own beyond view references: the entered names live in projectsList and the
 * skip choice lives in chk_project, so both outlast this fragment's views.
 */
class ResumeProjectsFragment : Fragment() {


    /**
     * Assigned in initializeView; reading it before onCreateView has run throws because it is
     * lateinit.
     */
    lateinit var chkProject: CheckBox
    /**
     * The five name fields map in order to projectsList indexes 0 to 4. They stay null until
     * initializeView runs, and the ?. calls elsewhere tolerate that.
     */
    var etProjectName1: EditText? = null
    var etProjectName2: EditText? = null
    var etProjectName3: EditText? = null
    var etProjectName4: EditText? = null
    var etProjectName5: EditText? = null
    /**
     * Wrapper layouts of the five name fields, hidden and shown together with them.
     */
    var tvProjectName1: TextInputLayout? = null
    var tvProjectName2: TextInputLayout? = null
    var tvProjectName3: TextInputLayout? = null
    var tvProjectName4: TextInputLayout? = null
    var tvProjectName5: TextInputLayout? = null
    var iv_back_project: ImageView? = null
    var projct_crd: MaterialCardView? = null
    var iv_projectresume_next: AppCompatButton? = null
    /**
     * Scratch holder for the entry most recently added to projectsList; each save overwrites it
     * several times.
     */
    lateinit var projectEntity: ProjectsEntity
    lateinit var btnNext: AppCompatButton
    lateinit var btnPrevious: AppCompatButton
    var toolbar: Toolbar? =null
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        val v:View=inflater.inflate(R.layout.fragment_resume_projects, container, false)
        // Must run before the listeners below, since they dereference the views it looks up.
        initializeView(v)
        // Sets the shared flag before toggling visibility, so ButtonNextWork sees the new choice
        // on its next call.
        chkProject.setOnCheckedChangeListener { buttonView, isChecked ->
            chk_project = isChecked
            onProjectsCheck(isChecked)
        }
        // The !! throws if the layout has no iv_projectresume_next view.
        iv_projectresume_next!!.setOnClickListener { ButtonNextWork() }
        // Back selects page 5 with smooth scrolling and does no validation or saving of its own.
        iv_back_project!!.setOnClickListener { ResumeDataGather.viewPager.setCurrentItem(5, true) }


        return v
    }

    /**
     * Looks up every view by id and applies the saved theme. onCreateView calls it once per
     * inflated view.
     */
    private fun initializeView(v: View) {
        //Firebase Analytics
        firbaseAnalaytics(requireContext(), "24", "ResumeProjectScreen")
        chkProject = v.findViewById(R.id.chk_projects)
        etProjectName1 = v.findViewById(R.id.et_project_name1)
        etProjectName2 = v.findViewById(R.id.et_project_name2)
        etProjectName3 = v.findViewById(R.id.et_project_name3)
        etProjectName4 = v.findViewById(R.id.et_project_name4)
        etProjectName5 = v.findViewById(R.id.et_project_name5)
        tvProjectName1 = v.findViewById(R.id.tv_project_name1)
        tvProjectName2 = v.findViewById(R.id.tv_project_name2)
        tvProjectName3 = v.findViewById(R.id.tv_project_name3)
        tvProjectName4 = v.findViewById(R.id.tv_project_name4)
        tvProjectName5 = v.findViewById(R.id.tv_project_name5)
        iv_back_project = v.findViewById(R.id.iv_back_project)
        projct_crd = v.findViewById(R.id.projct_crd)
        iv_projectresume_next = v.findViewById(R.id.iv_projectresume_next)
        btnNext = v.findViewById(R.id.btn_next)
        btnPrevious = v.findViewById(R.id.btn_previous)
        toolbar = v.findViewById(R.id.toolbar)

        //USER APP THEME
        val tinyDB = TinyDB(requireContext())
        // Reads the theme name stored under the APP_THEME key; the !! below throws if getString
        // returns null.
        val userSelectedtheme = tinyDB.getString("APP_THEME")
        checkTheme(userSelectedtheme!!)



    }

    /**
     * Checked means the user skips projects, and the inputs and card are set to GONE so they take
     * no layout space. Unchecked shows them again and calls onResume to refill the fields from
     * projectsList, so names saved earlier reappear.
     */
    fun onProjectsCheck(isChk: Boolean) {
        if (isChk) {
            etProjectName1?.setVisibility(View.GONE)
            etProjectName2?.setVisibility(View.GONE)
            etProjectName3?.setVisibility(View.GONE)
            etProjectName4?.setVisibility(View.GONE)
            etProjectName5?.setVisibility(View.GONE)
            tvProjectName1?.setVisibility(View.GONE)
            tvProjectName2?.setVisibility(View.GONE)
            tvProjectName3?.setVisibility(View.GONE)
            tvProjectName4?.setVisibility(View.GONE)
            tvProjectName5?.setVisibility(View.GONE)
            projct_crd?.setVisibility(View.GONE)
        } else {
            etProjectName1?.setVisibility(View.VISIBLE)
            etProjectName2?.setVisibility(View.VISIBLE)
            etProjectName3?.setVisibility(View.VISIBLE)
            etProjectName4?.setVisibility(View.VISIBLE)
            etProjectName5?.setVisibility(View.VISIBLE)
            tvProjectName1?.setVisibility(View.VISIBLE)
            tvProjectName2?.setVisibility(View.VISIBLE)
            tvProjectName3?.setVisibility(View.VISIBLE)
            tvProjectName4?.setVisibility(View.VISIBLE)
            tvProjectName5?.setVisibility(View.VISIBLE)
            projct_crd?.setVisibility(View.VISIBLE)
            // A direct call, not a lifecycle event. It re-runs the fill and also disables pager
            // input again.
            onResume()
        }
    }


    /**
     * Advances to page 7 after saving, or at once when projects are skipped. When chk_project is
     * false and personalInfo is empty, the method does nothing: no error is shown and the page
     * stays.
     */
    fun ButtonNextWork() {
        //Firebase Analytics
        firbaseAnalaytics(requireContext(), "25", "ResumeProjectNextButton")
        if (chk_project) ResumeDataGather.viewPager.setCurrentItem(7, true) else {
            // After the loop, flag equals personalInfo.size when the list has elements and stays 0
            // otherwise, so the check below amounts to personalInfo being non-empty.
            var flag = 0
            for (personalInfoEntity: PersonalInfoEntity in personalInfo) {
                flag = personalInfo.size
            }
            if (flag != 0) {
                // On a null field, Kotlin's toString on a nullable receiver yields the text
                // "null", which is four characters long.
                val projectName1 = etProjectName1?.text.toString()
                val projectName2 = etProjectName2?.text.toString()
                val projectName3 = etProjectName3?.text.toString()
                val projectName4 = etProjectName4?.text.toString()
                val projectName5 = etProjectName5?.text.toString()
                // Only the first two names are required, and each needs at least two characters.
                // Only the first failing field gets an error, and projectsList is left untouched.
                // For example, "AB" and "X" mark field 2 and keep the old list.
                if (projectName1.length < 2) {
                    etProjectName1?.error = "Invalid Project Name"
                } else if (projectName2.length < 2) {
                    etProjectName2?.error = "Invalid Project Name"
                } else {
                    // Clearing first makes the list an exact copy of the current fields, so it
                    // does not grow on each press.
                    projectsList.clear()
                    // Every entry shares the userId of the first personalInfo element, and each is
                    // built with 0 as its first argument.
                    val userId = personalInfo[0]!!.userId
                    projectEntity = ProjectsEntity(0, projectName1, userId)
                    projectsList.add(projectEntity)
                    projectEntity = ProjectsEntity(0, projectName2, userId)
                    projectsList.add(projectEntity)
                    // Optional names are added only when non-empty, so a gap collapses. Fields
                    // "Alpha", "Beta", "", "Gamma", "" give a three-entry list, and onResume later
                    // shows Gamma in field 3.
                    if (projectName3.length > 0) {
                        projectEntity = ProjectsEntity(0, projectName3, userId)
                        projectsList.add(projectEntity)
                    }
                    if (projectName4.length > 0) {
                        projectEntity = ProjectsEntity(0, projectName4, userId)
                        projectsList.add(projectEntity)
                    }
                    if (projectName5.length > 0) {
                        projectEntity = ProjectsEntity(0, projectName5, userId)
                        projectsList.add(projectEntity)
                    }
                    // Navigation happens only after the list is rebuilt, so the next page sees the
                    // new entries.
                    ResumeDataGather.viewPager.setCurrentItem(7, true)
                }
            }
        }
    }


    /**
     * Repeats the validation and rebuild of ButtonNextWork without navigating, so typed names are
     * kept when the fragment pauses. It ignores chk_project, so the names are still saved while
     * the inputs are hidden. If a required name is too short, the error is set and projectsList
     * keeps its previous contents.
     */
    override fun onPause() {
        super.onPause()
        // The outer size check and the flag loop both test that personalInfo is non-empty, so
        // either one alone would gate the save the same way.
        if (personalInfo.size != 0) {
            var flag = 0
            for (personalInfoEntity: PersonalInfoEntity in personalInfo) {
                flag = personalInfo.size
            }
            if (flag != 0) {
                val projectName1 = etProjectName1?.text.toString()
                val projectName2 = etProjectName2?.text.toString()
                val projectName3 = etProjectName3?.text.toString()
                val projectName4 = etProjectName4?.text.toString()
                val projectName5 = etProjectName5?.text.toString()
                if (projectName1.length < 2) {
                    etProjectName1?.error = "Invalid Project Name"
                } else if (projectName2.length < 2) {
                    etProjectName2?.error = "Invalid Project Name"
                } else {
                    projectsList.clear()
                    // Indexing [0] is reached only after both checks confirm that an element
                    // exists.
                    val userId = personalInfo[0]!!.userId
                    projectEntity = ProjectsEntity(0, projectName1, userId)
                    projectsList.add(projectEntity)
                    projectEntity = ProjectsEntity(0, projectName2, userId)
                    projectsList.add(projectEntity)
                    if (projectName3.length > 0) {
                        projectEntity = ProjectsEntity(0, projectName3, userId)
                        projectsList.add(projectEntity)
                    }
                    if (projectName4.length > 0) {
                        projectEntity = ProjectsEntity(0, projectName4, userId)
                        projectsList.add(projectEntity)
                    }
                    if (projectName5.length > 0) {
                        projectEntity = ProjectsEntity(0, projectName5, userId)
                        projectsList.add(projectEntity)
                    }
                }
            }
        }
    }

    /**
     * Refills the fields from projectsList each time the page resumes, and also whenever
     * onProjectsCheck shows the inputs.
     */
    override fun onResume() {
        // Turns off swiping in the pager, so pages change only through the controls that call
        // setCurrentItem.
        viewPager.isUserInputEnabled = false
        // With no personal info, the fields are left as they are.
        if (personalInfo.size != 0) {
            val size: Int = projectsList.size
            var index = 0
            // Fills at most five fields, in list order. Entries past index 4 are ignored. With a
            // two-item list, fields 3 to 5 are emptied.
            while (index < size) {
                when (index) {
                    // String.valueOf turns a null projectName into the text "null" instead of
                    // throwing; the !! still throws if the list holds a null entry.
                    0 -> etProjectName1?.setText(java.lang.String.valueOf(projectsList[0]!!.projectName))
                    1 -> etProjectName2?.setText(java.lang.String.valueOf(projectsList[1]!!.projectName))
                    2 -> etProjectName3?.setText(java.lang.String.valueOf(projectsList[2]!!.projectName))
                    3 -> etProjectName4?.setText(java.lang.String.valueOf(projectsList[3]!!.projectName))
                    4 -> etProjectName5?.setText(java.lang.String.valueOf(projectsList[4]!!.projectName))
                }
                ++index
            }
            // Passes the list size so that the fields beyond the filled ones are handled by
            // GlobalFunction.
            GlobalFunction.clearFieldsPast(size, etProjectName1, etProjectName2, etProjectName3, etProjectName4, etProjectName5)
        }
        // Called last, after the fields are filled.
        super.onResume()
    }


    /**
     * Tints the toolbar and colours the status bar with the colour resource matching the stored
     * theme name. A name that matches none of the six branches leaves both as the layout and the
     * activity set them.
     */
    fun checkTheme(which: String) {

        when (which) {
            "orange" -> {
                // The !! throws if the layout has no toolbar view.
                toolbar!!.setBackgroundTintList(
                    ContextCompat.getColorStateList(
                        requireContext(),
                        R.color.orancethemecolor
                    )
                )
                // setStatusBarColor exists only from API 21, and the colour takes effect only when
                // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is set on the window.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    // The window belongs to the hosting activity, so the status bar colour stays
                    // after this fragment leaves until something else sets it.
                    val window: Window = requireActivity().getWindow()
                    window.addFlags(FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                    window.setStatusBarColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.orancethemecolor
                        )
                    )
                }
            }
            "green" -> {
                // Same steps as the orange branch, using greenthemecolor.
                toolbar!!.setBackgroundTintList(
                    ContextCompat.getColorStateList(
                        requireContext(),
                        R.color.greenthemecolor
                    )
                )
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    val window: Window = requireActivity().getWindow()
                    window.addFlags(FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                    window.setStatusBarColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.greenthemecolor
                        )
                    )
                }
            }
            "purple" -> {
                // Purple uses purple_500 rather than one of the themecolor resources.
                toolbar!!.setBackgroundTintList(
                    ContextCompat.getColorStateList(
                        requireContext(),
                        R.color.purple_500
                    )
                )
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    val window: Window = requireActivity().getWindow()
                    window.addFlags(FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                    window.setStatusBarColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.purple_500
                        )
                    )
                }
            }
            "maroon" -> {
                // The maroon name maps to redthemecolor.
                toolbar!!.setBackgroundTintList(
                    ContextCompat.getColorStateList(
                        requireContext(),
                        R.color.redthemecolor
                    )
                )
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    val window: Window = requireActivity().getWindow()
                    window.addFlags(FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                    window.setStatusBarColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.redthemecolor
                        )
                    )
                }
            }
            "yellow" -> {
                // Same steps, using yellowthemecolor for both the toolbar and the status bar.
                toolbar!!.setBackgroundTintList(
                    ContextCompat.getColorStateList(
                        requireContext(),
                        R.color.yellowthemecolor
                    )
                )
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    val window: Window = requireActivity().getWindow()
                    window.addFlags(FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                    window.setStatusBarColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.yellowthemecolor
                        )
                    )
                }
            }
            "grey" -> {
                // Same steps, using greythemecolor; this is the last recognised name.
                toolbar!!.setBackgroundTintList(
                    ContextCompat.getColorStateList(
                        requireContext(),
                        R.color.greythemecolor
                    )
                )
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    val window: Window = requireActivity().getWindow()
                    window.addFlags(FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                    window.setStatusBarColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.greythemecolor
                        )
                    )
                }
            }

        }
    }
}
