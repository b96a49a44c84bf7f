/*
 * Lets the user write the CV objective and keeps it in sync with the shared
 * CurrentCvConstants.personalInfo list: text is loaded from entry 0 in onResume and written back
 * to it on pause and on Next. Navigation runs only through the buttons, because swiping on the
 * shared ResumeDataGather.viewPager is turned off here; Next moves to page 2 and back moves to
 * page 0. initializeView binds the views before any listener is set. It then applies the colour
 * theme saved under "APP_THEME" to the toolbar and the activity's status bar.
 */
package com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.fragments

import android.os.Build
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
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.activities.ResumeDataGather
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.constants.CurrentCvConstants
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.constants.TinyDB
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.roomdbclasess.AppDatabase
import smartdevelop.ir.eram.showcaseviewlib.GuideView
import smartdevelop.ir.eram.showcaseviewlib.config.DismissType
import smartdevelop.ir.eram.showcaseviewlib.config.Gravity

/**
 * Edits the objective text of the CV being built and stores it on the first entry of
 * CurrentCvConstants.personalInfo. Without that entry nothing is saved.
 */
class ResumeObjectiveFragment : Fragment() {

    /**
     * Nullable, but checkTheme dereferences it with !!, so it must be bound in initializeView
     * before checkTheme runs.
     */
    var toolbar: Toolbar? = null
    lateinit var database: AppDatabase
    lateinit var btnBack: AppCompatButton
    /**
     * Bound in initializeView and dereferenced with !! in onCreateView, so the inflated layout
     * must contain this id.
     */
    var iv_objectiveresume_next: AppCompatButton? = null
    var iv_back_objective: ImageView? = null
    /**
     * Single source of the objective text: it is read on Next and in onPause, and refilled in
     * onResume.
     */
    lateinit var etObjective: EditText
    /**
     * Assigned in initializeView during onCreateView; onViewCreated runs afterwards, so the
     * lateinit is set when its listener is attached.
     */
    lateinit var ivInfo: ImageView

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        val v: View = inflater.inflate(R.layout.fragment_resume_objective, container, false)
        // Must come before the listeners below, since they use the lateinit and !! fields it
        // assigns.
        initializeView(v)
        MyApplication.firbaseAnalaytics(requireContext(), "14", "ResumeObjectiveScreen")
        iv_objectiveresume_next!!.setOnClickListener {

            MyApplication.firbaseAnalaytics(requireContext(), "15", "ResumeObjectiveNextButton")
            // Read when the button is clicked, so it holds the text as currently typed.
            var txtObjective = etObjective.text.toString()
            // An empty list means personal info has not been entered yet; the toast is shown and
            // the pager stays on this page.
            if (CurrentCvConstants.personalInfo
                    .size == 0
            ) {
                Toast.makeText(requireContext(), "Add Personal Information First", Toast.LENGTH_SHORT).show()
            } else {
                // Only entry 0 carries the objective; any later entries are left unchanged.
                CurrentCvConstants.personalInfo
                    .get(0).objective = txtObjective
                // Animated jump to page 2 of the shared pager; the objective has already been
                // stored at this point.
                ResumeDataGather.viewPager.setCurrentItem(2, true)
            }
        }
        // Goes back to page 0 without saving anything in this listener.
        iv_back_objective!!.setOnClickListener { view ->
            ResumeDataGather.viewPager.setCurrentItem(0, true)
        }
        return v
    }

    /**
     * Saves the typed text whenever the fragment pauses, under the same non-empty guard as Next,
     * but without a toast when there is nothing to save to.
     */
    override fun onPause() {
        super.onPause()
        if (CurrentCvConstants.personalInfo
                .size != 0
        ) {
            CurrentCvConstants.personalInfo
                .get(0)
                .objective = etObjective.getText().toString()
        }
    }

    override fun onResume() {
        super.onResume()
        // Turns off swiping on the shared pager, so only this fragment's buttons can change pages
        // and Next's personal-info check cannot be skipped by a swipe.
        ResumeDataGather.viewPager.setUserInputEnabled(false)
        if (CurrentCvConstants.personalInfo
            .size != 0
        ) {
            // Overwrites the field with the stored objective, so text saved in onPause comes back
            // on return; with an empty list the field keeps its current contents.
            etObjective.setText(CurrentCvConstants.personalInfo
                .get(0).objective.toString())
        }
    }

    fun initializeView(v: View) {
        ivInfo = v.findViewById(R.id.iv_info)
        etObjective = v.findViewById(R.id.et_objective)
        database = AppDatabase.getDatabase(requireContext())
        btnBack = v.findViewById(R.id.btn_back)
        iv_objectiveresume_next = v.findViewById(R.id.iv_objectiveresume_next)
        iv_back_objective = v.findViewById<ImageView?>(R.id.iv_back_objective)
        toolbar = v.findViewById<Toolbar>(R.id.toolbar)
        // checkTheme needs the toolbar, which the line above has just bound; the stored string
        // picks the colour branch.
        val appTheme = TinyDB(requireContext()).getString("APP_THEME")
        checkTheme(appTheme!!)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each tap builds a new showcase tooltip anchored to the objective field, which closes on
        // a tap anywhere.
        ivInfo.setOnClickListener {
            GuideView.Builder(context)
                .setTargetView(etObjective)
                .setTitle("Objective ")
                .setContentText("A resume objective is a top part of a resume that states your career goals and shows why you are applying for the job. To write a resume objective, mention the job title you’re applying for, add 2–3 key skills, and say what you hope to achieve in the job")
                .setGravity(Gravity.auto)
                .setDismissType(DismissType.anywhere)
                .build()
                .show()
        }
    }
    /**
     * Maps each of six theme names to one colour resource and applies it to the toolbar tint and
     * the status bar; for example "maroon" uses R.color.redthemecolor. A name that matches no
     * branch changes nothing, so the layout's default colours remain.
     */
    fun checkTheme(which: String) {

        when (which) {
            "purple" -> {

                toolbar!!.setBackgroundTintList(
                    ContextCompat.getColorStateList(
                        requireContext(),
                        R.color.purple_500
                    )
                )
                // setStatusBarColor exists only from API 21; FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is
                // needed for the window to paint that colour behind the status bar.
                if (Build.VERSION.SDK_INT >= 21) {
                    // Changes the host activity's window, so the status bar colour stays after
                    // this fragment is gone.
                    val window: Window = requireActivity().getWindow()
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                    window.setStatusBarColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.purple_500
                        )
                    )
                }
            }
            "yellow" -> {

                toolbar!!.setBackgroundTintList(
                    ContextCompat.getColorStateList(
                        requireContext(),
                        R.color.yellowthemecolor
                    )
                )
                if (Build.VERSION.SDK_INT >= 21) {
                    val window: Window = requireActivity().getWindow()
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                    window.setStatusBarColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.yellowthemecolor
                        )
                    )
                }
            }
            "maroon" -> {

                toolbar!!.setBackgroundTintList(
                    ContextCompat.getColorStateList(
                        requireContext(),
                        R.color.redthemecolor
                    )
                )
                if (Build.VERSION.SDK_INT >= 21) {
                    val window: Window = requireActivity().getWindow()
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                    window.setStatusBarColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.redthemecolor
                        )
                    )
                }
            }
            "grey" -> {

                toolbar!!.setBackgroundTintList(
                    ContextCompat.getColorStateList(
                        requireContext(),
                        R.color.greythemecolor
                    )
                )
                if (Build.VERSION.SDK_INT >= 21) {
                    val window: Window = requireActivity().getWindow()
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                    window.setStatusBarColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.greythemecolor
                        )
                    )
                }
            }
            "green" -> {

                toolbar!!.setBackgroundTintList(
                    ContextCompat.getColorStateList(
                        requireContext(),
                        R.color.greenthemecolor
                    )
                )
                if (Build.VERSION.SDK_INT >= 21) {
                    val window: Window = requireActivity().getWindow()
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                    window.setStatusBarColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.greenthemecolor
                        )
                    )
                }
            }
            "orange" -> {

                toolbar!!.setBackgroundTintList(
                    ContextCompat.getColorStateList(
                        requireContext(),
                        R.color.orancethemecolor
                    )
                )
                if (Build.VERSION.SDK_INT >= 21) {
                    val window: Window = requireActivity().getWindow()
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                    window.setStatusBarColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.orancethemecolor
                        )
                    )
                }
            }

        }
    }
}
