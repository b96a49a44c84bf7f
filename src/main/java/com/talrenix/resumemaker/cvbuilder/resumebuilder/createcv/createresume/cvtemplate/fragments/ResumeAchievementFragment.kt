/*
 * Collects up to five achievement lines for a CV on one ViewPager page, checks them and stores
 * them in the shared CurrentCvConstants.acheivementList. initializeView binds the views and
 * applies the saved colour theme, and it has to run before any listener is attached. Text leaves
 * the fields in two places: ButtonNextWork rebuilds the list and moves to page 6, and onPause
 * rebuilds it without moving; onResume writes the list back into the fields. The skip checkbox
 * sets both CurrentCvConstants.chk_achievement and checkskip, hides the inputs and lets Next move
 * on without any checks. Every write needs CurrentCvConstants.personalInfo to have at least one
 * entry, because each entity takes the userId of its first entry.
 */
package com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.fragments

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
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
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.activities.ResumeDataGather
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.adapters.AchivementsAdapter
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.constants.CurrentCvConstants
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.constants.GlobalFunction
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.constants.TinyDB
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.roomdbclasess.AchievementEntity
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textfield.TextInputLayout

/**
 * The state this page keeps between visits lives in CurrentCvConstants rather than in the
 * fragment, so a new view picks up what an earlier one stored.
 */
class ResumeAchievementFragment : Fragment() {

    /**
     * Five input fields in page order: the first two must hold at least two characters each, and
     * the last three are optional.
     */
    var etAchievement1: EditText? = null
    var etAchievement2: EditText? = null
    var etAchievement3: EditText? = null
    var etAchievement4: EditText? = null
    var etAchievement5: EditText? = null
    /**
     * These layouts are hidden and shown together with the matching input fields when the section
     * is skipped.
     */
    var tvAchievement1: TextInputLayout? = null
    var tvAchievement2: TextInputLayout? = null
    var tvAchievement3: TextInputLayout? = null
    var tvAchievement4: TextInputLayout? = null
    var tvAchievement5: TextInputLayout? = null
    /**
     * The card is hidden or shown together with the inputs, so a skipped section leaves nothing of
     * it visible.
     */
    var achv_card: MaterialCardView? = null

    lateinit var btnNext: AppCompatButton
    lateinit var btnPrevious: AppCompatButton
    var iv_back_achievement: ImageView? = null
    var toolbar: Toolbar? = null
    var adapter: AchivementsAdapter? = null

    /**
     * Assigned in initializeView; reading it earlier throws because it is lateinit.
     */
    lateinit var chkAchievemts: CheckBox
    var iv_achievementresume_next: AppCompatButton? = null
    /**
     * One holder that is reassigned for each line, so after a rebuild it points to the last entity
     * added to the list.
     */
    lateinit var achievementEntity: AchievementEntity
    /**
     * Mirrors the checkbox; while it is true, Next moves on without reading or checking the
     * fields.
     */
    var checkskip: Boolean = false
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Not attached to the container here, since the ViewPager adds the returned view itself.
        val view = inflater.inflate(R.layout.fragment_resume_achievement, container, false)


        // Must come first: the listeners below use chkAchievemts and the next button, which only
        // get their values here.
        initializeView(view)

        // Fires only when the checked state changes, so checkskip stays false until the user
        // toggles the box.
        chkAchievemts.setOnCheckedChangeListener { buttonView, isChecked ->
            CurrentCvConstants.chk_achievement = isChecked
            // The global flag is kept for other code and the local copy steers ButtonNextWork;
            // both are set together so they cannot differ.
            checkskip = isChecked
            // Hides or restores the inputs right away instead of waiting for the next resume.
            onAchievementCheck(isChecked)

        }

        // The listener goes on iv_achievementresume_next, not btnNext, so the layout must contain
        // that id or the !! throws.
        iv_achievementresume_next!!.setOnClickListener {
            ButtonNextWork()
        }
        // Moves back to page index 4 with smooth scrolling; swiping is turned off in onResume, so
        // buttons like this are how the user moves between pages.
        iv_back_achievement!!.setOnClickListener {
            ResumeDataGather.viewPager.setCurrentItem(4, true)
        }
        return view
    }

    fun ButtonNextWork() {
        // The event is logged on every press, before any check, so presses that fail the checks
        // are counted as well.
        MyApplication.firbaseAnalaytics(
            requireContext(),
            "23",
            "ResumeAchievementNextButton"
        )
        // A skipped section moves on without touching acheivementList, so lines saved earlier stay
        // in the list.
        if (checkskip) {
            ResumeDataGather.viewPager.setCurrentItem(6, true)
        } else {
            // Entities need a userId from personalInfo[0], so without personal info the user gets
            // a toast and stays on this page.
            if (CurrentCvConstants.personalInfo.size == 0) {
                Toast.makeText(
                    requireContext(), "Add Personal Information First", Toast.LENGTH_SHORT
                ).show()
            } else {
                // All five texts are read before any check so that each branch below works on the
                // same snapshot of the fields.
                var achievement1: String = etAchievement1?.text.toString()
                var achievement2: String = etAchievement2?.text.toString()
                var achievement3: String = etAchievement3?.text.toString()
                var achievement4: String = etAchievement4?.text.toString()
                var achievement5: String = etAchievement5?.text.toString()
                // Checks stop at the first failure, so only one field shows an error per press.
                // For example, "A" in field 1 flags field 1 only, while "Won cup" with "B" flags
                // field 2. Text is not trimmed, so two spaces count as valid.
                if (achievement1.length < 2) {
                    etAchievement1?.error = "Invalid Achievement Name"
                } else if (achievement2.length < 2) etAchievement2?.error =
                    "Invalid Achievement Name" else {
                    // Clearing first means pressing Next twice replaces the list instead of adding
                    // a second copy of every line.
                    CurrentCvConstants.acheivementList.clear()
                    // Each entity gets 0 as its first argument and the userId from the first
                    // personal-info entry.
                    achievementEntity = AchievementEntity(
                        0, achievement1,
                        CurrentCvConstants.personalInfo[0].userId
                    )
                    CurrentCvConstants.acheivementList.add(achievementEntity)
                    achievementEntity = AchievementEntity(
                        0, achievement2,
                        CurrentCvConstants.personalInfo[0].userId
                    )
                    CurrentCvConstants.acheivementList.add(achievementEntity)
                    // Optional fields are added when they hold any text at all, even one
                    // character. Fields "Won cup", "Led team", "", "X", "" give a list of three
                    // entries, and a gap moves later lines up one place on the next resume.
                    if (achievement3.length > 0) {
                        achievementEntity = AchievementEntity(
                            0, achievement3,
                            CurrentCvConstants.personalInfo[0].userId
                        )
                        CurrentCvConstants.acheivementList.add(achievementEntity)
                    }
                    if (achievement4.length > 0) {
                        achievementEntity = AchievementEntity(
                            0, achievement4,
                            CurrentCvConstants.personalInfo[0].userId
                        )
                        CurrentCvConstants.acheivementList.add(achievementEntity)
                    }
                    if (achievement5.length > 0) {
                        achievementEntity = AchievementEntity(
                            0, achievement5,
                            CurrentCvConstants.personalInfo[0].userId
                        )
                        CurrentCvConstants.acheivementList.add(achievementEntity)
                    }
                    // Moves only after a full rebuild; a failed check returns without changing the
                    // page.
                    ResumeDataGather.viewPager.setCurrentItem(6, true)
                }
            }

        }
    }

    override fun onPause() {
        // The parent is called first, then the current text is saved so it survives the user
        // leaving the page by any route.
        super.onPause()
        // Runs the same checks and rebuild as ButtonNextWork, but ignores checkskip and shows no
        // toast, so valid text is saved even while the section is marked as skipped.
        if (CurrentCvConstants.personalInfo.size != 0) {
            var achievement1: String = etAchievement1?.text.toString()
            var achievement2: String = etAchievement2?.text.toString()
            var achievement3: String = etAchievement3?.text.toString()
            var achievement4: String = etAchievement4?.text.toString()
            var achievement5: String = etAchievement5?.text.toString()
            // If field 1 or 2 fails, the list keeps its old contents and only an error is set on
            // the field.
            if (achievement1.length < 2) {
                etAchievement1?.error = "Invalid Achievement Name"
            } else if (achievement2.length < 2) etAchievement2?.error =
                "Invalid Achievement Name" else {
                // Rebuilding from scratch keeps the list in the same order as the fields, which is
                // what onResume relies on when it fills them back in.
                CurrentCvConstants.acheivementList.clear()
                achievementEntity = AchievementEntity(
                    0, achievement1,
                    CurrentCvConstants.personalInfo[0].userId
                )
                CurrentCvConstants.acheivementList.add(achievementEntity)
                achievementEntity = AchievementEntity(
                    0, achievement2,
                    CurrentCvConstants.personalInfo[0].userId
                )
                CurrentCvConstants.acheivementList.add(achievementEntity)
                if (achievement3.length > 0) {
                    achievementEntity = AchievementEntity(
                        0, achievement3,
                        CurrentCvConstants.personalInfo[0].userId
                    )
                    CurrentCvConstants.acheivementList.add(achievementEntity)
                }
                if (achievement4.length > 0) {
                    achievementEntity = AchievementEntity(
                        0, achievement4,
                        CurrentCvConstants.personalInfo[0].userId
                    )
                    CurrentCvConstants.acheivementList.add(achievementEntity)
                }
                if (achievement5.length > 0) {
                    achievementEntity = AchievementEntity(
                        0, achievement5,
                        CurrentCvConstants.personalInfo[0].userId
                    )
                    CurrentCvConstants.acheivementList.add(achievementEntity)
                }
            }
        }
    }

    override fun onResume() {
        // Turns off swiping between pages each time this page shows, so the user leaves through
        // the buttons that run the checks.
        ResumeDataGather.viewPager.setUserInputEnabled(false)

        // Without personal info the fields are left exactly as they are and nothing is cleared.
        if (CurrentCvConstants.personalInfo.size != 0) {
            // Refills the fields in list order. With a non-empty list the fields past its end are
            // emptied, and entries past the fifth are ignored.
            for (i in 0 until CurrentCvConstants.acheivementList.size) {
                if (i == 0) {
                    etAchievement1?.setText(
                        CurrentCvConstants.acheivementList
                            .get(i).acheivement.toString()
                    )
                } else if (i == 1) {
                    etAchievement2?.setText(
                        CurrentCvConstants.acheivementList
                            .get(i).acheivement.toString()
                    )
                } else if (i == 2) {
                    etAchievement3?.setText(
                        CurrentCvConstants.acheivementList
                            .get(i).acheivement.toString()
                    )
                } else if (i == 3) {
                    etAchievement4?.setText(
                        CurrentCvConstants.acheivementList
                            .get(i).acheivement.toString()
                    )
                } else if (i == 4) {
                    etAchievement5?.setText(
                        CurrentCvConstants.acheivementList
                            .get(i).acheivement.toString()
                    )
                }
            }
            GlobalFunction.clearFieldsPast(CurrentCvConstants.acheivementList.size,
                etAchievement1, etAchievement2, etAchievement3, etAchievement4, etAchievement5)
        }
        // The parent is called after the fields are filled; onAchievementCheck also calls this
        // method directly.
        super.onResume()

    }

    // Hides the achievement inputs when the section is skipped, otherwise shows and refills them
    fun onAchievementCheck(check: Boolean) {
        // Only visibility changes here; the text stays in the fields, and onPause still reads it.
        if (check) {
            etAchievement1?.visibility = View.GONE
            etAchievement2?.visibility = View.GONE
            etAchievement3?.visibility = View.GONE
            etAchievement4?.visibility = View.GONE
            etAchievement5?.visibility = View.GONE
            tvAchievement1?.visibility = View.GONE
            tvAchievement2?.visibility = View.GONE
            tvAchievement3?.visibility = View.GONE
            tvAchievement4?.visibility = View.GONE
            tvAchievement5?.visibility = View.GONE
            achv_card?.visibility = View.GONE
        } else {
            etAchievement1?.visibility = View.VISIBLE
            etAchievement2?.visibility = View.VISIBLE
            etAchievement3?.visibility = View.VISIBLE
            etAchievement4?.visibility = View.VISIBLE
            etAchievement5?.visibility = View.VISIBLE
            tvAchievement1?.visibility = View.VISIBLE
            tvAchievement2?.visibility = View.VISIBLE
            tvAchievement3?.visibility = View.VISIBLE
            tvAchievement4?.visibility = View.VISIBLE
            tvAchievement5?.visibility = View.VISIBLE
            achv_card?.visibility = View.VISIBLE
            // Calling onResume directly fills the fields again from acheivementList and turns
            // swiping off again.
            onResume()
        }
    }

    private fun initializeView(v: View) {
        toolbar = v.findViewById(R.id.toolbar)
        // Logged each time the view is created, so returning to a recreated page counts again.
        MyApplication.firbaseAnalaytics(
            requireContext(),
            "22",
            "ResumeAchievementScreen"
        )
        // The theme is read from stored preferences under the key APP_THEME.
        val tinyDB = TinyDB(requireContext())

        val theme = tinyDB.getString("APP_THEME")

        // toolbar is assigned above, which checkTheme needs because it dereferences it with !!.
        // The !! here also requires a non-null theme string.
        checkTheme(theme!!)
        chkAchievemts = v.findViewById(R.id.chk_acheivement)
        etAchievement1 = v.findViewById(R.id.et_acheivement1)
        etAchievement2 = v.findViewById(R.id.et_acheivement2)
        etAchievement3 = v.findViewById(R.id.et_acheivement3)
        etAchievement4 = v.findViewById(R.id.et_acheivement4)
        etAchievement5 = v.findViewById(R.id.et_acheivement5)
        tvAchievement1 = v.findViewById(R.id.tv_acheivement1)
        tvAchievement2 = v.findViewById(R.id.tv_acheivement2)
        tvAchievement3 = v.findViewById(R.id.tv_acheivement3)
        tvAchievement4 = v.findViewById(R.id.tv_acheivement4)
        tvAchievement5 = v.findViewById(R.id.tv_acheivement5)
        achv_card = v.findViewById(R.id.achv_card)
        btnNext = v.findViewById(R.id.btn_next)
        btnPrevious = v.findViewById(R.id.btn_previous)
        iv_back_achievement = v.findViewById(R.id.iv_back_achievement)
        iv_achievementresume_next = v.findViewById(R.id.iv_achievementresume_next)


    }

    /**
     * Each known theme name tints the toolbar and, from API 21, colours the status bar with the
     * same colour resource. A name that matches no branch changes neither.
     */
    fun checkTheme(which: String) {
        when (which) {
            "orange" -> {
                toolbar!!.setBackgroundTintList(
                    ContextCompat.getColorStateList(
                        requireContext(),
                        R.color.orancethemecolor
                    )
                )
                if (Build.VERSION.SDK_INT >= 21) {
                    val window = requireActivity().window
                    // On Android this flag has to be set on the window for statusBarColor to take
                    // effect.
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                    window.statusBarColor =
                        ContextCompat.getColor(requireContext(), R.color.orancethemecolor)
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
                    val window = requireActivity().window
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                    window.statusBarColor =
                        ContextCompat.getColor(requireContext(), R.color.greenthemecolor)

                }
            }
            "purple" -> {
                // The purple theme uses the purple_500 resource instead of a separate theme colour
                // resource.
                toolbar!!.setBackgroundTintList(
                    ContextCompat.getColorStateList(
                        requireContext(),
                        R.color.purple_500
                    )
                )
                if (Build.VERSION.SDK_INT >= 21) {
                    val window = requireActivity().window
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                    window.statusBarColor =
                        ContextCompat.getColor(requireContext(), R.color.purple_500)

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
                    val window = requireActivity().window
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                    window.statusBarColor =
                        ContextCompat.getColor(requireContext(), R.color.greythemecolor)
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
                    val window = requireActivity().window
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                    window.statusBarColor =
                        ContextCompat.getColor(requireContext(), R.color.yellowthemecolor)
                }
            }
            "maroon" ->{
                // The name "maroon" maps to the redthemecolor resource.
                toolbar!!.setBackgroundTintList(
                    ContextCompat.getColorStateList(
                        requireContext(),
                        R.color.redthemecolor
                    )
                )
                if (Build.VERSION.SDK_INT >= 21) {
                    val window = requireActivity().window
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                    window.statusBarColor =
                        ContextCompat.getColor(requireContext(), R.color.redthemecolor)
                }

            }
        }
    }
}
