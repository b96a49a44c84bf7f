/*
 * Shows one step of a paged CV form, where the user edits the CV objective, stored on the first
 * element of the shared list CurrentCvConstants.personalInfo. onResume copies the stored objective
 * into the text field, and onPause and the Next button copy it back, so the shared entry holds the
 * latest text whichever way the page is left. Next only advances when that list has an element;
 * otherwise it shows a toast and stays. initializeView binds the views and applies the saved theme
 * colour, and the info icon opens a guide overlay over the text field.
 */
package com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.MyApplication
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.R
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.activities.CvDataGather
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.constants.CurrentCvConstants
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.constants.TinyDB
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.roomdbclasess.AppDatabase
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.roomdbclasess.PersonalInfoEntity
import com.google.android.material.textfield.TextInputLayout

import smartdevelop.ir.eram.showcaseviewlib.GuideView
import smartdevelop.ir.eram.showcaseviewlib.config.DismissType
import smartdevelop.ir.eram.showcaseviewlib.config.Gravity

class ObjectiveFragment : Fragment() {
    lateinit var etObjective: EditText
    lateinit var ivInfo: ImageView
    lateinit var btnNext: AppCompatButton
    lateinit var database: AppDatabase
    lateinit var btnBack: AppCompatButton
    lateinit var input_objective: TextInputLayout
    lateinit var iv_objectiveresume_next: AppCompatButton
    lateinit var iv_back_objective: ImageView
    /**
     * Nullable, yet checkTheme dereferences it with !!, so the layout must contain R.id.toolbar
     * whenever a known theme name is saved.
     */
    var toolbar: Toolbar? = null
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val v: View = inflater.inflate(
            R.layout.fragment_objective,
            container,
            false
        )
        // Must run before the listeners below and before onViewCreated, because they read lateinit
        // fields that only initializeView assigns.
        initializeView(v)


        iv_objectiveresume_next.setOnClickListener {
            // The analytics event is sent before validation, so it is logged even when Next is
            // refused.
            MyApplication.firbaseAnalaytics(requireContext(), "39", "CVObjectiveNextButton")
            val objective = etObjective.text.toString()
            // An empty list means no personal-info entry exists yet, so the typed objective has
            // nowhere to be stored and the pager does not move.
            if (CurrentCvConstants.personalInfo.size == 0) {
                Toast.makeText(
                    requireContext(), "Add Personal Information First", Toast.LENGTH_SHORT
                ).show()
            } else {
                // Only writes and changes pages while the fragment is attached to its activity.
                if (isAdded) {
                    // Only index 0 is read or written; further elements in the list are ignored by
                    // this screen.
                    val personalInfoEntity: PersonalInfoEntity =
                        CurrentCvConstants.personalInfo[0] as PersonalInfoEntity
                    personalInfoEntity.objective = objective
                    // Page 2 follows this one; true animates the scroll.
                    CvDataGather.viewPager.setCurrentItem(2, true)
                }
            }
        }


        iv_back_objective.setOnClickListener {
            // Returns to page 0 without saving; onPause still stores the text when the page goes
            // away.
            CvDataGather.viewPager.setCurrentItem(0, true)
        }
        return v
    }

    override fun onPause() {
        super.onPause()
        // Saves on every pause, so text survives leaving the page without pressing Next; with an
        // empty list the edit is dropped.
        if (CurrentCvConstants.personalInfo.size != 0) {
            val personalInfoEntity = CurrentCvConstants.personalInfo[0]
            personalInfoEntity.objective = etObjective.text.toString()
        }
    }

    override fun onResume() {
        super.onResume()
        // Disables swiping on every resume, so this page can only be left through its Next and
        // back buttons.
        CvDataGather.viewPager.isUserInputEnabled = false
        if (CurrentCvConstants.personalInfo.size != 0) {

            // Overwrites the field with the stored value each resume, which is the text saved by
            // the last onPause or Next.
            etObjective.setText("" + CurrentCvConstants.personalInfo[0].objective)
        }
    }


    fun initializeView(v: View) {
        // Logged every time the view is created, not only on first visit.
        MyApplication.firbaseAnalaytics(requireContext(), "38", "CVObjectiveScreen")
        ivInfo = v.findViewById<View>(R.id.iv_info) as ImageView
        etObjective = v.findViewById<View>(R.id.et_objective) as EditText
        btnNext = v.findViewById<View>(R.id.btn_next) as AppCompatButton
        database = AppDatabase.getDatabase(requireContext())
        btnBack = v.findViewById<View>(R.id.btn_back) as AppCompatButton
        input_objective = v.findViewById<View>(R.id.input_objective) as TextInputLayout
        iv_back_objective = v.findViewById(R.id.iv_back_objective)
        iv_objectiveresume_next = v.findViewById(R.id.iv_objectiveresume_next)
        toolbar = v.findViewById(R.id.toolbar)


        var tinyDB = TinyDB(requireContext())
        // The theme string is asserted non-null; a name that matches no branch of checkTheme
        // leaves the toolbar and status bar unchanged.
        checkTheme(tinyDB.getString("APP_THEME")!!)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Safe to set here only because onCreateView has already bound ivInfo through
        // initializeView.
        ivInfo.setOnClickListener {

            // Builds a showcase overlay pointing at the objective field; Gravity.auto lets the
            // library place the text, and DismissType.anywhere closes it on any tap.
            val builder2 = GuideView.Builder(context)
                .setTargetView(etObjective)
                .setTitle("Objective ")
                .setContentText("A resume objective is a top part of a resume that states your career goals and shows why you are applying for the job. To write a resume objective, mention the job title you’re applying for, add 2–3 key skills, and say what you hope to achieve in the job")
                .setGravity(Gravity.auto)
                .setDismissType(DismissType.anywhere)
                .build();
            builder2.show();
        }
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * Each branch tints this fragment's toolbar and the activity's status bar with the same
     * colour; "maroon" maps to redthemecolor and "purple" to purple_500. The status bar colour is
     * set on the host activity's window, so it persists after this page is left.
     */
    fun checkTheme(which: String) {
        when (which) {
            "green" -> {
                toolbar!!.backgroundTintList = ContextCompat.getColorStateList(
                    requireContext(),
                    R.color.greenthemecolor
                )


                val window: Window = requireActivity().window
                // Android applies statusBarColor only when the window has this flag, so it is
                // added before the colour is set.
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                window.statusBarColor =
                    ContextCompat.getColor(requireContext(), R.color.greenthemecolor)
            }

            "yellow" -> {
                toolbar!!.backgroundTintList = ContextCompat.getColorStateList(
                    requireContext(),
                    R.color.yellowthemecolor
                )

                val window: Window = requireActivity().window
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                window.statusBarColor =
                    ContextCompat.getColor(requireContext(), R.color.yellowthemecolor)
            }

            "grey" -> {
                toolbar!!.backgroundTintList = ContextCompat.getColorStateList(
                    requireContext(),
                    R.color.greythemecolor
                )

                val window: Window = requireActivity().window
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                window.statusBarColor =
                    ContextCompat.getColor(requireContext(), R.color.greythemecolor)
            }

            "orange" -> {
                toolbar!!.backgroundTintList = ContextCompat.getColorStateList(
                    requireContext(),
                    R.color.orancethemecolor
                )

                val window: Window = requireActivity().window
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                window.statusBarColor =
                    ContextCompat.getColor(requireContext(), R.color.orancethemecolor)
            }

            "maroon" -> {
                toolbar!!.backgroundTintList = ContextCompat.getColorStateList(
                    requireContext(),
                    R.color.redthemecolor
                )

                val window: Window = requireActivity().window
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                window.statusBarColor =
                    ContextCompat.getColor(requireContext(), R.color.redthemecolor)
            }

            "purple"->{
                toolbar!!.backgroundTintList = ContextCompat.getColorStateList(
                    requireContext(),
                    R.color.purple_500
                )

                val window: Window = requireActivity().window
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                window.statusBarColor =
                    ContextCompat.getColor(requireContext(), R.color.purple_500)
            }

        }

    }

}
