/*
 * Collects up to twelve project names for the CV being built and keeps them in the shared
 * CurrentCvConstants.projectsList, with one ProjectsEntity per non-empty field. onCreateView binds
 * the views through initializeView, then wires the skip checkbox, the add-more button and the two
 * navigation icons. ButtonNextWork and onPause both turn the field texts into list entries, while
 * onResume writes the list back into the fields. Every entry takes its user id from the first
 * element of CurrentCvConstants.personalInfo, so nothing is saved until that list is non-empty.
 * Page changes go through the shared viewPager, whose swiping onResume turns off.
 */
package com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.MyApplication
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.R
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.activities.CvDataGather.Companion.viewPager
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.constants.CurrentCvConstants
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.constants.CurrentCvConstants.Companion.chk_project
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.constants.CurrentCvConstants.Companion.projectsList
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.constants.GlobalFunction
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.constants.TinyDB
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.roomdbclasess.ProjectsEntity
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textfield.TextInputLayout

/**
 * Project page of the CV wizard. The names themselves live in the companion-level projectsList and
 * the chk_project flag rather than in this instance, which is why onResume rebuilds the fields
 * from the list each time.
 */
class ProjectsFragment : Fragment() {
    /**
     * Skip-projects checkbox; its state is copied into CurrentCvConstants.chk_project on every
     * change.
     */
    lateinit var chkProject: CheckBox
    lateinit var btnAddMoreProjects: Button
    lateinit var btnNext: AppCompatButton
    /**
     * Card around the project inputs; it is hidden together with the first five fields when the
     * skip checkbox is ticked.
     */
    var projct_crd: MaterialCardView? = null
    lateinit var btnPrevious: AppCompatButton
    /**
     * Scratch holder that is reassigned for every entity built in ButtonNextWork and onPause; only
     * projectsList keeps the values.
     */
    lateinit var projectEntity: ProjectsEntity
    /**
     * Fields 1 and 2 must hold at least two characters before anything is saved. Fields 3 to 12
     * are optional and are kept only when non-empty.
     */
    var etProjectName1: EditText? = null
    var etProjectName2: EditText? = null
    var etProjectName3: EditText? = null
    var etProjectName4: EditText? = null
    var etProjectName5: EditText? = null
    var etProjectName6: EditText? = null
    var etProjectName7: EditText? = null
    var etProjectName8: EditText? = null
    var etProjectName9: EditText? = null
    var etProjectName10: EditText? = null
    var etProjectName11: EditText? = null
    var etProjectName12: EditText? = null
    /**
     * Last toast shown by the add button, kept so it can be cancelled before a new one is made,
     * which stops repeated taps from queuing messages.
     */
    var toast: Toast? = null
    /**
     * Layouts wrapping fields 6 to 12. Each one is made visible together with its EditText, both
     * by the add button and by onResume.
     */
    var tvProjectName6: TextInputLayout? = null
    var tvProjectName7: TextInputLayout? = null
    var tvProjectName8: TextInputLayout? = null
    var tvProjectName9: TextInputLayout? = null
    var tvProjectName10: TextInputLayout? = null
    var tvProjectName11: TextInputLayout? = null
    var tvProjectName12: TextInputLayout? = null
    var toolbar: Toolbar? = null
    var iv_projectresume_next: AppCompatButton? = null
    var iv_back_project: ImageView? = null
    /**
     * Number of project fields on screen. It starts at 5 because the add button only ever reveals
     * fields 6 to 12, and onResume raises it to match the restored list.
     */
    var numEditText = 5
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment framework attaches the returned view to the
        // container itself.
        val view = inflater.inflate(R.layout.fragment_projects, container, false)
        // Views must be bound here before any listener below touches them, since chkProject and
        // btnAddMoreProjects are lateinit and would throw if read first. This call also applies
        // the saved theme.
        initializeView(view)
        // Ticking the box records the choice globally, where ButtonNextWork reads it to skip
        // validation, and then hides or restores the inputs.
        chkProject.setOnCheckedChangeListener { _, isChecked ->
            CurrentCvConstants.chk_project = isChecked
            onProjectsCheck(isChecked)
        }
        // Reveals one more optional field per tap, up to field 12.
        btnAddMoreProjects.setOnClickListener {
            // The counter is raised before the comparisons, so each tap reveals exactly the next
            // field. From 5, the first tap gives 6 and shows field 6, and the seventh tap gives 12
            // and shows field 12.
            if (++numEditText == 6) {
                etProjectName6?.visibility = View.VISIBLE
                tvProjectName6?.visibility = View.VISIBLE
            }
            if (numEditText == 7) {
                etProjectName7?.visibility = View.VISIBLE
                tvProjectName7?.visibility = View.VISIBLE
            }
            if (numEditText == 8) {
                etProjectName8?.visibility = View.VISIBLE
                tvProjectName8?.visibility = View.VISIBLE
            }
            if (numEditText == 9) {
                etProjectName9?.visibility = View.VISIBLE
                tvProjectName9?.visibility = View.VISIBLE
            }
            if (numEditText == 10) {
                etProjectName10?.visibility = View.VISIBLE
                tvProjectName10?.visibility = View.VISIBLE
            }
            if (numEditText == 11) {
                etProjectName11?.visibility = View.VISIBLE
                tvProjectName11?.visibility = View.VISIBLE
            }
            if (numEditText == 12) {
                etProjectName12?.visibility = View.VISIBLE
                tvProjectName12?.visibility = View.VISIBLE
            }
            // From the eighth tap on, the counter passes 12 (13, 14, and so on) and only this
            // message appears. The counter keeps growing and is never lowered here.
            if (numEditText > 12) {
                // Cancelling the previous toast first makes a fast series of taps show a single
                // current message instead of a backlog.
                if (toast != null) toast?.cancel()
                toast = Toast.makeText(
                    requireContext(),
                    "Maximum Projects Limit Reached",
                    Toast.LENGTH_SHORT
                )
                toast?.show()
            }
        }
        // Forward navigation with validation is wired to this icon. The !! requires
        // R.id.iv_projectresume_next to exist in the layout.
        iv_projectresume_next!!.setOnClickListener {
            ButtonNextWork()
        }
        // Going back skips validation and does no saving itself; onPause is where the fields are
        // written to the list when the page is left.
        iv_back_project!!.setOnClickListener {
            viewPager.setCurrentItem(5, true)
        }
        return view
    }

    /**
     * Binds every view reference. It must finish binding the toolbar before checkTheme runs,
     * because the theme is applied to that toolbar.
     */
    private fun initializeView(v: View) {
        chkProject = v.findViewById(R.id.chk_projects)
        btnAddMoreProjects = v.findViewById(R.id.btn_add_more_projects)
        etProjectName1 = v.findViewById(R.id.et_project_name1)
        etProjectName2 = v.findViewById(R.id.et_project_name2)
        etProjectName3 = v.findViewById(R.id.et_project_name3)
        etProjectName4 = v.findViewById(R.id.et_project_name4)
        etProjectName5 = v.findViewById(R.id.et_project_name5)
        etProjectName6 = v.findViewById(R.id.et_project_name6)
        etProjectName7 = v.findViewById(R.id.et_project_name7)
        etProjectName8 = v.findViewById(R.id.et_project_name8)
        etProjectName9 = v.findViewById(R.id.et_project_name9)
        etProjectName10 = v.findViewById(R.id.et_project_name10)
        etProjectName11 = v.findViewById(R.id.et_project_name11)
        etProjectName12 = v.findViewById(R.id.et_project_name12)
        tvProjectName6 = v.findViewById(R.id.tv_project_name6)
        tvProjectName7 = v.findViewById(R.id.tv_project_name7)
        tvProjectName8 = v.findViewById(R.id.tv_project_name8)
        tvProjectName9 = v.findViewById(R.id.tv_project_name9)
        tvProjectName10 = v.findViewById(R.id.tv_project_name10)
        tvProjectName11 = v.findViewById(R.id.tv_project_name11)
        tvProjectName12 = v.findViewById(R.id.tv_project_name12)
        projct_crd = v.findViewById(R.id.projct_crd)
        btnNext = v.findViewById(R.id.btn_next)
        btnPrevious = v.findViewById(R.id.btn_previous)
        iv_back_project = v.findViewById(R.id.iv_back_project)
        iv_projectresume_next = v.findViewById(R.id.iv_projectresume_next)
        // Logs an analytics event for this screen each time its view is created.
        MyApplication.firbaseAnalaytics(requireContext(),"48","CVProjectScreen")
        // Bound before checkTheme at the end of this method, which dereferences it with !!.
        toolbar = v.findViewById(R.id.toolbar)
        val tinyDB = TinyDB(requireContext())
        // Theme name stored by the app. If getString returns null, the !! below throws, so a value
        // must be stored before this screen opens.
        val which = tinyDB.getString("APP_THEME")
        // Theme names not listed in checkTheme's when change nothing, leaving the layout colours
        // as they are.
        checkTheme(which!!)
    }

    /**
     * Shows or hides the input area; true means the user is skipping projects.
     */
    fun onProjectsCheck(check: Boolean) {
        if (check) {
            // Only the add button, fields 1 to 5 and the card are toggled here. Fields 6 to 12 and
            // their layouts keep whatever visibility they already had.
            btnAddMoreProjects.visibility = View.GONE
            etProjectName1?.visibility = View.GONE
            etProjectName2?.visibility = View.GONE
            etProjectName3?.visibility = View.GONE
            etProjectName4?.visibility = View.GONE
            etProjectName5?.visibility = View.GONE
            projct_crd?.visibility = View.GONE
        } else {
            // Reverses the hiding above for the same views.
            btnAddMoreProjects.visibility = View.VISIBLE
            etProjectName1?.visibility = View.VISIBLE
            etProjectName2?.visibility = View.VISIBLE
            etProjectName3?.visibility = View.VISIBLE
            etProjectName4?.visibility = View.VISIBLE
            etProjectName5?.visibility = View.VISIBLE
            projct_crd?.visibility = View.VISIBLE
            // Reuses onResume to refill the fields from projectsList and to reveal the extra
            // fields the list needs.
            onResume()
        }
    }

    /**
     * Handles the forward icon. When projects are skipped, it moves straight to page 7. Otherwise
     * it requires personal info, checks the first two names, rebuilds projectsList from the fields
     * and only then moves on. Any failed check leaves the page and the list as they were.
     */
    fun ButtonNextWork() {
        MyApplication.firbaseAnalaytics(requireContext(),"49","CVProjectNextButton")
        // chk_project is the global flag set by the checkbox; when it is true, every check is
        // skipped and nothing is saved.
        if (chk_project)
            viewPager.setCurrentItem(7, true)
        else {
            // Without a personal-info entry there is no user id to attach, so the step is refused
            // with a message.
            if (CurrentCvConstants!!.personalInfo.size == 0) Toast.makeText(
                requireContext(),
                "Add Personal Information First", Toast.LENGTH_SHORT
            ).show()
            else {
                // After the loop, chk equals the size of personalInfo, so it is non-zero whenever
                // the check above passed.
                var chk = 0
                for (pe in CurrentCvConstants!!.personalInfo) {
                    chk = CurrentCvConstants!!.personalInfo.size
                }
                // This is true whenever personalInfo is non-empty, so the block below always runs
                // in that case.
                if (chk != 0) {
                    // The text of every field is read, hidden ones included; a hidden field with
                    // empty text adds nothing below.
                    val projectName1 = etProjectName1?.text.toString()
                    val projectName2 = etProjectName2?.text.toString()
                    val projectName3 = etProjectName3?.text.toString()
                    val projectName4 = etProjectName4?.text.toString()
                    val projectName5 = etProjectName5?.text.toString()
                    val projectName6 = etProjectName6?.text.toString()
                    val projectName7 = etProjectName7?.text.toString()
                    val projectName8 = etProjectName8?.text.toString()
                    val projectName9 = etProjectName9?.text.toString()
                    val projectName10 = etProjectName10?.text.toString()
                    val projectName11 = etProjectName11?.text.toString()
                    val projectName12 = etProjectName12?.text.toString()

                    // Field 1 is checked before field 2, and only one error is set per tap. With
                    // "A" in field 1 and "" in field 2, only field 1 is flagged.
                    if (projectName1.length < 2)
                        etProjectName1?.error = "Invalid Project Name"
                    else {
                        // Field 2 is checked only once field 1 passes. A two-character name such
                        // as "Al" passes, and "A" does not.
                        if (projectName2.length < 2)
                            etProjectName2?.error = "Invalid Project Name"
                        else {
                            // Clearing before adding makes the list mirror the fields exactly.
                            // Pressing Next twice doesn't duplicate entries, and a name deleted
                            // from a field drops out.
                            projectsList.clear()
                            // Each entity gets 0 as its first argument, then the name, then the
                            // userId of personalInfo[0].
                            projectEntity = ProjectsEntity(
                                0,
                                projectName1,
                                CurrentCvConstants!!.personalInfo[0].userId
                            )
                            // The list receives the fresh entity; projectEntity is overwritten by
                            // the next one.
                            projectsList.add(projectEntity!!)
                            projectEntity = ProjectsEntity(
                                0,
                                projectName2,
                                CurrentCvConstants!!.personalInfo[0].userId
                            )
                            projectsList.add(projectEntity!!)
                            // Optional fields need only one character, and their entries keep
                            // field order with gaps closed. For example, fields "Al", "Shop app",
                            // "", "X" give three entries ("Al", "Shop app", "X"), so after
                            // onResume "X" appears in field 3.
                            if (projectName3.isNotEmpty()) {
                                projectEntity = ProjectsEntity(
                                    0,
                                    projectName3,
                                    CurrentCvConstants!!.personalInfo[0].userId
                                )
                                projectsList.add(projectEntity!!)
                            }
                            if (projectName4.isNotEmpty()) {
                                projectEntity = ProjectsEntity(
                                    0,
                                    projectName4,
                                    CurrentCvConstants!!.personalInfo[0].userId
                                )
                                projectsList.add(projectEntity!!)
                            }
                            if (projectName5.isNotEmpty()) {
                                projectEntity = ProjectsEntity(
                                    0,
                                    projectName5,
                                    CurrentCvConstants!!.personalInfo[0].userId
                                )
                                projectsList.add(projectEntity!!)
                            }
                            if (projectName6.isNotEmpty()) {
                                projectEntity = ProjectsEntity(
                                    0,
                                    projectName6,
                                    CurrentCvConstants!!.personalInfo[0].userId
                                )
                                projectsList.add(projectEntity!!)
                            }
                            if (projectName7.isNotEmpty()) {
                                projectEntity = ProjectsEntity(
                                    0,
                                    projectName7,
                                    CurrentCvConstants!!.personalInfo[0].userId
                                )
                                projectsList.add(projectEntity!!)
                            }
                            if (projectName8.isNotEmpty()) {
                                projectEntity = ProjectsEntity(
                                    0,
                                    projectName8,
                                    CurrentCvConstants!!.personalInfo[0].userId
                                )
                                projectsList.add(projectEntity!!)
                            }
                            if (projectName9.isNotEmpty()) {
                                projectEntity = ProjectsEntity(
                                    0,
                                    projectName9,
                                    CurrentCvConstants!!.personalInfo[0].userId
                                )
                                projectsList.add(projectEntity!!)
                            }
                            if (projectName10.isNotEmpty()) {
                                projectEntity = ProjectsEntity(
                                    0,
                                    projectName10,
                                    CurrentCvConstants!!.personalInfo[0].userId
                                )
                                projectsList.add(projectEntity!!)
                            }
                            if (projectName11.isNotEmpty()) {
                                projectEntity = ProjectsEntity(
                                    0,
                                    projectName11,
                                    CurrentCvConstants!!.personalInfo[0].userId
                                )
                                projectsList.add(projectEntity!!)
                            }
                            if (projectName12.isNotEmpty()) {
                                projectEntity = ProjectsEntity(
                                    0,
                                    projectName12,
                                    CurrentCvConstants!!.personalInfo[0].userId
                                )
                                projectsList.add(projectEntity!!)
                            }
                            // Reached only after the list is rebuilt, so the next page sees the
                            // saved projects.
                            viewPager.setCurrentItem(7, true)
                        }
                    }
                }
            }
        }
    }

    /**
     * Saves the fields into projectsList whenever the page pauses, with the same rules as
     * ButtonNextWork. Unlike ButtonNextWork, it does not check the skip flag, show the
     * personal-info message or navigate. When field 1 or 2 fails, an error is set on it and
     * projectsList keeps its earlier contents.
     */
    override fun onPause() {
        super.onPause()
        // With no personal info there is no user id, so nothing is saved and nothing is reported.
        if (CurrentCvConstants!!.personalInfo.size != 0) {
            var chk = 0
            for (pe in CurrentCvConstants!!.personalInfo) {
                chk = CurrentCvConstants!!.personalInfo.size
            }
            if (chk != 0) {
                val projectName1 = etProjectName1?.text.toString()
                val projectName2 = etProjectName2?.text.toString()
                val projectName3 = etProjectName3?.text.toString()
                val projectName4 = etProjectName4?.text.toString()
                val projectName5 = etProjectName5?.text.toString()
                val projectName6 = etProjectName6?.text.toString()
                val projectName7 = etProjectName7?.text.toString()
                val projectName8 = etProjectName8?.text.toString()
                val projectName9 = etProjectName9?.text.toString()
                val projectName10 = etProjectName10?.text.toString()
                val projectName11 = etProjectName11?.text.toString()
                val projectName12 = etProjectName12?.text.toString()

                // Validation matches ButtonNextWork: both of the first two names need at least two
                // characters.
                if (projectName1.length < 2)
                    etProjectName1?.error = "Invalid Project Name"
                else {
                    if (projectName2.length < 2)
                        etProjectName2?.error = "Invalid Project Name"
                    else {
                        // Same rebuild as in ButtonNextWork. Entries for empty optional fields are
                        // dropped and the rest close up.
                        projectsList.clear()
                        projectEntity = ProjectsEntity(
                            0,
                            projectName1,
                            CurrentCvConstants!!.personalInfo[0].userId
                        )
                        projectsList.add(projectEntity!!)
                        projectEntity = ProjectsEntity(
                            0,
                            projectName2,
                            CurrentCvConstants!!.personalInfo[0].userId
                        )
                        projectsList.add(projectEntity!!)
                        if (projectName3.isNotEmpty()) {
                            projectEntity = ProjectsEntity(
                                0,
                                projectName3,
                                CurrentCvConstants!!.personalInfo[0].userId
                            )
                            projectsList.add(projectEntity!!)
                        }
                        if (projectName4.isNotEmpty()) {
                            projectEntity = ProjectsEntity(
                                0,
                                projectName4,
                                CurrentCvConstants!!.personalInfo[0].userId
                            )
                            projectsList.add(projectEntity!!)
                        }
                        if (projectName5.isNotEmpty()) {
                            projectEntity = ProjectsEntity(
                                0,
                                projectName5,
                                CurrentCvConstants!!.personalInfo[0].userId
                            )
                            projectsList.add(projectEntity!!)
                        }
                        if (projectName6.isNotEmpty()) {
                            projectEntity = ProjectsEntity(
                                0,
                                projectName6,
                                CurrentCvConstants!!.personalInfo[0].userId
                            )
                            projectsList.add(projectEntity!!)
                        }
                        if (projectName7.isNotEmpty()) {
                            projectEntity = ProjectsEntity(
                                0,
                                projectName7,
                                CurrentCvConstants!!.personalInfo[0].userId
                            )
                            projectsList.add(projectEntity!!)
                        }
                        if (projectName8.isNotEmpty()) {
                            projectEntity = ProjectsEntity(
                                0,
                                projectName8,
                                CurrentCvConstants!!.personalInfo[0].userId
                            )
                            projectsList.add(projectEntity!!)
                        }
                        if (projectName9.isNotEmpty()) {
                            projectEntity = ProjectsEntity(
                                0,
                                projectName9,
                                CurrentCvConstants!!.personalInfo[0].userId
                            )
                            projectsList.add(projectEntity!!)
                        }
                        if (projectName10.isNotEmpty()) {
                            projectEntity = ProjectsEntity(
                                0,
                                projectName10,
                                CurrentCvConstants!!.personalInfo[0].userId
                            )
                            projectsList.add(projectEntity!!)
                        }
                        if (projectName11.isNotEmpty()) {
                            projectEntity = ProjectsEntity(
                                0,
                                projectName11,
                                CurrentCvConstants!!.personalInfo[0].userId
                            )
                            projectsList.add(projectEntity!!)
                        }
                        if (projectName12.isNotEmpty()) {
                            projectEntity = ProjectsEntity(
                                0,
                                projectName12,
                                CurrentCvConstants!!.personalInfo[0].userId
                            )
                            projectsList.add(projectEntity!!)
                        }
                    }
                }
            }
        }
    }

    /**
     * Restores the fields from projectsList each time the page resumes, and also when the skip box
     * is unticked.
     */
    override fun onResume() {
        // Turns off swiping so pages change only through the icons, which keeps ButtonNextWork's
        // checks on the way forward.
        viewPager.isUserInputEnabled = false
        if (CurrentCvConstants!!.personalInfo.size != 0) {
            // Refill the fields from the saved projects, revealing the extra ones as needed
            GlobalFunction.clearFieldsPast(
                projectsList.size, etProjectName1, etProjectName2, etProjectName3, etProjectName4,
                etProjectName5, etProjectName6, etProjectName7, etProjectName8,
                etProjectName9, etProjectName10, etProjectName11, etProjectName12
            )
            // List index i goes into field i+1. Entries past index 11 have no branch and are not
            // shown.
            for (project in 0 until projectsList.size) {
                when (project) {
                    0 -> {
                        // toString() turns whatever type projectName holds into the text shown in
                        // the field.
                        etProjectName1?.setText(projectsList[0].projectName.toString())
                    }
                    1 -> {
                        etProjectName2?.setText(projectsList[1].projectName.toString())
                    }
                    2 -> {
                        etProjectName3?.setText(projectsList[2].projectName.toString())
                    }
                    3 -> {
                        etProjectName4?.setText(projectsList[3].projectName.toString())
                    }
                    4 -> {
                        etProjectName5?.setText(projectsList[4].projectName.toString())
                    }
                    // Entries from index 5 on need one of the fields the add button would
                    // otherwise reveal, so it is shown and the counter is set to that field's
                    // number. With seven entries, fields 6 and 7 appear and numEditText ends at 7,
                    // so the next add tap reveals field 8.
                    5 -> {
                        numEditText = 6
                        etProjectName6?.visibility = View.VISIBLE
                        tvProjectName6?.visibility = View.VISIBLE
                        etProjectName6?.setText(projectsList[5].projectName.toString())
                    }
                    6 -> {
                        numEditText = 7
                        etProjectName7?.visibility = View.VISIBLE
                        tvProjectName7?.visibility = View.VISIBLE
                        etProjectName7?.setText(projectsList[6].projectName.toString())
                    }
                    7 -> {
                        numEditText = 8
                        etProjectName8?.visibility = View.VISIBLE
                        tvProjectName8?.visibility = View.VISIBLE
                        etProjectName8?.setText(projectsList[7].projectName.toString())
                    }
                    8 -> {
                        numEditText = 9
                        etProjectName9?.visibility = View.VISIBLE
                        tvProjectName9?.visibility = View.VISIBLE
                        etProjectName9?.setText(projectsList[8].projectName.toString())
                    }
                    9 -> {
                        numEditText = 10
                        etProjectName10?.visibility = View.VISIBLE
                        tvProjectName10?.visibility = View.VISIBLE
                        etProjectName10?.setText(projectsList[9].projectName.toString())
                    }
                    10 -> {
                        numEditText = 11
                        etProjectName11?.visibility = View.VISIBLE
                        tvProjectName11?.visibility = View.VISIBLE
                        etProjectName11?.setText(projectsList[10].projectName.toString())
                    }
                    11 -> {
                        numEditText = 12
                        etProjectName12?.visibility = View.VISIBLE
                        tvProjectName12?.visibility = View.VISIBLE
                        etProjectName12?.setText(projectsList[11].projectName.toString())
                    }
                }
            }
        }
        // Fragment requires this super call. It comes after the refill, so the fields are filled
        // before resuming completes.
        super.onResume()
    }

    /**
     * Tints the toolbar and colours the status bar by theme name. Each of the six names maps to
     * one colour resource, and any other name leaves both as the layout set them. The toolbar must
     * already be bound, or the !! throws.
     */
    fun checkTheme(which: String) {
        when (which) {
            "maroon" -> {
                (toolbar)!!.backgroundTintList =
                    ContextCompat.getColorStateList(requireContext(), R.color.redthemecolor)
                val window: Window = requireActivity().window
                // The status bar colour only takes effect while the window draws the system bar
                // backgrounds, so the flag is added before the colour is set.
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                window.statusBarColor = ContextCompat.getColor(requireContext(), R.color.redthemecolor)
            }
            "orange" -> {
                (toolbar)!!.backgroundTintList =
                    ContextCompat.getColorStateList(requireContext(), R.color.orancethemecolor)
                val window: Window = requireActivity().window
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                window.statusBarColor =
                    ContextCompat.getColor(requireContext(), R.color.orancethemecolor)
            }
            "purple" -> {
                (toolbar)!!.backgroundTintList =
                    ContextCompat.getColorStateList(requireContext(), R.color.purple_500)
                val window: Window = requireActivity().window
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                window.statusBarColor =
                    ContextCompat.getColor(requireContext(), R.color.purple_500)
            }
            "yellow" -> {
                (toolbar)!!.backgroundTintList =
                    ContextCompat.getColorStateList(requireContext(), R.color.yellowthemecolor)
                val window: Window = requireActivity().window
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                window.statusBarColor =
                    ContextCompat.getColor(requireContext(), R.color.yellowthemecolor)
            }
            "grey" -> {
                (toolbar)!!.backgroundTintList =
                    ContextCompat.getColorStateList(requireContext(), R.color.greythemecolor)
                val window: Window = requireActivity().window
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                window.statusBarColor =
                    ContextCompat.getColor(requireContext(), R.color.greythemecolor)
            }
            "green" -> {
                (toolbar)!!.backgroundTintList =
                    ContextCompat.getColorStateList(requireContext(), R.color.greenthemecolor)
                val window: Window = requireActivity().window
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                window.statusBarColor =
                    ContextCompat.getColor(requireContext(), R.color.greenthemecolor)
            }
        }
    }
}
