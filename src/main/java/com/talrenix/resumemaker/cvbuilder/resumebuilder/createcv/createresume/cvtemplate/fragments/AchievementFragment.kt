/*
 * Collects up to ten achievement lines for a CV and stores them in the shared
 * `CurrentCvConstants.acheivementList`, linked to the user id of the first `personalInfo` entry.
 * The Next button validates the fields and rebuilds that list, then moves `CvDataGather.viewPager`
 * forward to item 6; `onPause` rebuilds the list the same way but does not navigate. `onResume`
 * refills the fields from the list, so text survives moving between pages. A skip checkbox sets
 * `checkskip` and `CurrentCvConstants.chk_achievement` and hides the inputs; while it is checked,
 * Next goes forward without reading the fields. `onCreateView` must call `initializeView` before
 * wiring listeners, because the lateinit buttons are assigned there.
 */
package com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.fragments

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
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
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.activities.CvDataGather
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.adapters.AchivementsAdapter
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.constants.CurrentCvConstants
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.constants.GlobalFunction
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.constants.TinyDB
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.roomdbclasess.AchievementEntity
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.roomdbclasess.PersonalInfoEntity
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textfield.TextInputLayout

/**
 * Fragment holding ten achievement fields, a skip checkbox and back/next controls. Back moves the
 * pager to item 4 and next moves it to item 6.
 */
class AchievementFragment : Fragment() {
    /**
     * The ten inputs are read in order. On save, fields 1 and 2 must hold at least two characters,
     * and fields 3 to 10 are kept only when non-empty.
     */
    var etAchievement1: EditText? = null
    var etAchievement2: EditText? = null
    var etAchievement3: EditText? = null
    var etAchievement4: EditText? = null
    var etAchievement5: EditText? = null
    var etAchievement6: EditText? = null
    var etAchievement7: EditText? = null
    var etAchievement8: EditText? = null
    var etAchievement9: EditText? = null
    var etAchievement10: EditText? = null
    /**
     * Wrappers for fields 6 to 10; every path that reveals one of those fields reveals its wrapper
     * in the same step.
     */
    var tvAchievement6: TextInputLayout? = null
    var tvAchievement7: TextInputLayout? = null
    var tvAchievement8: TextInputLayout? = null
    var tvAchievement9: TextInputLayout? = null
    var tvAchievement10: TextInputLayout? = null
    /**
     * Mirrors its checked state into `checkskip` and `CurrentCvConstants.chk_achievement`.
     */
    var chkAchievemts: CheckBox? = null
    /**
     * Hidden together with fields 1 to 5 and the add button while the skip box is checked, and
     * shown again when it is cleared.
     */
    var achv_card: MaterialCardView? = null
    lateinit var btnAddMoreAcheivements: Button
    lateinit var btnNext: AppCompatButton
    lateinit var btnPrevious: AppCompatButton
    /**
     * Reassigned once for each entry added during a save. It is only assigned on the save paths,
     * so reading it before the first successful save would throw.
     */
    lateinit var achievementEntity: AchievementEntity

    /**
     * Counts the fields revealed so far. It starts at 5, each add-more click raises it by one, and
     * `onResume` lifts it to at least the number of stored entries.
     */
    var numEditText = 5
    /**
     * When true, `ButtonNextWork` moves on without validating and leaves `acheivementList` as it
     * was.
     */
    var checkskip = false
    var toolbar: Toolbar? = null
    /**
     * Keeps the last limit toast so it can be cancelled before a new one is shown; repeated clicks
     * then replace the message instead of queueing toasts.
     */
    var toast: Toast? = null
    var adapter: AchivementsAdapter? = null
    var iv_back_achievement: ImageView? = null
    var iv_achievementresume_next: AppCompatButton? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val view = inflater.inflate(R.layout.fragment_achievement, container, false)
        // Must run before the listeners below, because `btnAddMoreAcheivements` is lateinit and is
        // assigned only inside `initializeView`.
        initializeView(view)
        chkAchievemts?.setOnCheckedChangeListener { buttonView, isChecked ->
            CurrentCvConstants.chk_achievement = isChecked
            checkskip = isChecked
            // Hides the inputs when checked. When cleared, it shows them again and reloads stored
            // entries.
            onAchievementCheck(isChecked)
        }
        btnAddMoreAcheivements.setOnClickListener {
            // Each click raises the counter first, then reveals the field whose number equals the
            // new value. For example, three clicks from the starting 5 give 8, which reveals field
            // 8. Fields 6 and 7 were already shown by the earlier clicks.
            numEditText++
            if (numEditText == 6) {
                etAchievement6?.setVisibility(View.VISIBLE)
                tvAchievement6?.setVisibility(View.VISIBLE)

            }
            if (numEditText == 7) {
                etAchievement7?.setVisibility(View.VISIBLE)
                tvAchievement7?.setVisibility(View.VISIBLE)
            }
            if (numEditText == 8) {

                etAchievement8?.setVisibility(View.VISIBLE)
                tvAchievement8?.setVisibility(View.VISIBLE)

            }
            if (numEditText == 9) {
                etAchievement9?.setVisibility(View.VISIBLE)
                tvAchievement9?.setVisibility(View.VISIBLE)

            }
            if (numEditText == 10) {

                etAchievement10?.setVisibility(View.VISIBLE)
                tvAchievement10?.setVisibility(View.VISIBLE)
            }
            // From the sixth click on, the counter passes 10 and keeps rising with each click; no
            // field matches, so only the limit toast appears.
            if (numEditText > 10) {
                if (toast != null) {
                    toast!!.cancel()
                }
                toast = Toast.makeText(
                    requireContext(), "Maximum Acheivment Limit Reached",
                    Toast.LENGTH_SHORT
                )
                toast!!.show()
            }
        }
        iv_achievementresume_next!!.setOnClickListener {
            // The event is logged before validation, so it is recorded even when the fields are
            // rejected and the page does not change.
            MyApplication.firbaseAnalaytics(
                requireContext(),
                "47",
                "CVAchievementNextButton"
            )
            ButtonNextWork()
        }
        iv_back_achievement!!.setOnClickListener {
            // Guards against handling the click once the fragment is no longer attached to its
            // activity.
            if (isAdded) {
                CvDataGather.viewPager.setCurrentItem(4, true)
            }
        }
        return view
    }

    /**
     * Handles Next. If the skip box is checked, it jumps to pager item 6. With no personal info,
     * it only shows a toast. Otherwise it validates fields 1 and 2, rebuilds `acheivementList`
     * from the non-empty fields, then jumps to item 6.
     */
    fun ButtonNextWork() {
        if (checkskip) {
            CvDataGather.viewPager.setCurrentItem(6, true)
        } else if (CurrentCvConstants.personalInfo.size == 0) {
            Toast.makeText(requireContext(), "Add Personal Information First", Toast.LENGTH_SHORT)
                .show()
        } else {
            val AcheivementNo1: String
            val AcheivementNo2: String
            val AcheivementNo3: String
            val AcheivementNo4: String
            val AcheivementNo5: String
            val AcheivementNo6: String
            val AcheivementNo7: String
            val AcheivementNo8: String
            val AcheivementNo9: String
            val AcheivementNo10: String

            AcheivementNo1 = etAchievement1?.text.toString()
            AcheivementNo2 = etAchievement2?.text.toString()
            AcheivementNo3 = etAchievement3?.text.toString()
            AcheivementNo4 = etAchievement4?.text.toString()
            AcheivementNo5 = etAchievement5?.text.toString()
            AcheivementNo6 = etAchievement6?.text.toString()
            AcheivementNo7 = etAchievement7?.text.toString()
            AcheivementNo8 = etAchievement8?.text.toString()
            AcheivementNo9 = etAchievement9?.text.toString()
            AcheivementNo10 = etAchievement10?.text.toString()

            // Only the first failing field gets an error, and the method returns without touching
            // the list or the pager. For example, "A" in field 1 marks field 1 and leaves field 2
            // unchecked. Text is not trimmed, so two spaces pass this check.
            if (AcheivementNo1.length < 2) {
                etAchievement1?.setError("Invalid Achievement Name")
            } else if (AcheivementNo2.length < 2) {
                etAchievement2?.setError("Invalid Achievement Name")
            } else {
                // Clearing first makes the list a full replacement of the current field contents.
                // Pressing Next twice therefore does not duplicate entries.
                CurrentCvConstants.acheivementList.clear()
                // Every entry is built with 0 as its first argument, the field text, and the user
                // id of the first `personalInfo` entry. The `!!` throws if that element is null.
                achievementEntity = AchievementEntity(
                    0,
                    AcheivementNo1,
                    CurrentCvConstants.personalInfo.get(0)!!.userId
                )
                CurrentCvConstants.acheivementList.add(achievementEntity)
                achievementEntity = AchievementEntity(
                    0,
                    AcheivementNo2,
                    CurrentCvConstants.personalInfo.get(0)!!.userId
                )
                CurrentCvConstants.acheivementList.add(achievementEntity)
                // Optional fields need only one character. For example, "AB", "CD", empty, "X"
                // saves three entries in the order AB, CD, X.
                if (AcheivementNo3.length > 0) {
                    achievementEntity = AchievementEntity(
                        0,
                        AcheivementNo3,
                        CurrentCvConstants.personalInfo.get(0)!!.userId
                    )
                    CurrentCvConstants.acheivementList.add(achievementEntity)
                }
                if (AcheivementNo4.length > 0) {
                    achievementEntity = AchievementEntity(
                        0,
                        AcheivementNo4,
                        CurrentCvConstants.personalInfo.get(0)!!.userId
                    )
                    CurrentCvConstants.acheivementList.add(achievementEntity)

                }
                if (AcheivementNo5.length > 0) {
                    achievementEntity = AchievementEntity(
                        0,
                        AcheivementNo5,
                        CurrentCvConstants.personalInfo.get(0)!!.userId
                    )
                    CurrentCvConstants.acheivementList.add(achievementEntity)
                }
                if (AcheivementNo6.length > 0) {
                    achievementEntity = AchievementEntity(
                        0,
                        AcheivementNo6,
                        CurrentCvConstants.personalInfo.get(0)!!.userId
                    )
                    CurrentCvConstants.acheivementList.add(achievementEntity)
                }
                if (AcheivementNo7.length > 0) {
                    achievementEntity = AchievementEntity(
                        0,
                        AcheivementNo7,
                        CurrentCvConstants.personalInfo.get(0)!!.userId
                    )
                    CurrentCvConstants.acheivementList.add(achievementEntity)
                }
                if (AcheivementNo8.length > 0) {
                    achievementEntity = AchievementEntity(
                        0,
                        AcheivementNo8,
                        CurrentCvConstants.personalInfo.get(0)!!.userId
                    )
                    CurrentCvConstants.acheivementList.add(achievementEntity)
                }
                if (AcheivementNo9.length > 0) {
                    achievementEntity = AchievementEntity(
                        0,
                        AcheivementNo9,
                        CurrentCvConstants.personalInfo.get(0)!!.userId
                    )
                    CurrentCvConstants.acheivementList.add(achievementEntity)
                }
                if (AcheivementNo10.length > 0) {
                    achievementEntity = AchievementEntity(
                        0,
                        AcheivementNo10,
                        CurrentCvConstants.personalInfo.get(0)!!.userId
                    )
                    CurrentCvConstants.acheivementList.add(achievementEntity)
                }
                // Navigation happens only after a successful rebuild; the validation branches
                // above leave the page unchanged.
                CvDataGather.viewPager.setCurrentItem(6, true)

            }
        }

    }

    /**
     * Runs the same validation and rebuild as `ButtonNextWork` but does not check `checkskip` and
     * does not navigate. Text typed here is therefore kept in `acheivementList` when the page is
     * left by any route.
     */
    override fun onPause() {
        super.onPause()
        // With no personal info, nothing is read and the list is left as it was, because the user
        // id needed for each entry is missing.
        if (CurrentCvConstants.personalInfo.size != 0) {
            val AcheivementNo1: String
            val AcheivementNo2: String
            val AcheivementNo3: String
            val AcheivementNo4: String
            val AcheivementNo5: String
            val AcheivementNo6: String
            val AcheivementNo7: String
            val AcheivementNo8: String
            val AcheivementNo9: String
            val AcheivementNo10: String

            AcheivementNo1 = etAchievement1?.text.toString()
            AcheivementNo2 = etAchievement2?.text.toString()
            AcheivementNo3 = etAchievement3?.text.toString()
            AcheivementNo4 = etAchievement4?.text.toString()
            AcheivementNo5 = etAchievement5?.text.toString()
            AcheivementNo6 = etAchievement6?.text.toString()
            AcheivementNo7 = etAchievement7?.text.toString()
            AcheivementNo8 = etAchievement8?.text.toString()
            AcheivementNo9 = etAchievement9?.text.toString()
            AcheivementNo10 = etAchievement10?.text.toString()
            // On failure, the error is set on the field even while the page is pausing, and
            // `acheivementList` keeps whatever it held before.
            if (AcheivementNo1.length < 2) {
                etAchievement1?.setError("Invalid Achievement Name")
            } else if (AcheivementNo2.length < 2) {
                etAchievement2?.setError("Invalid Achievement Name")
            } else {

                // Same replace-all rule as on Next, so the list always matches the last valid
                // state of the fields.
                CurrentCvConstants.acheivementList.clear()
                achievementEntity = AchievementEntity(
                    0,
                    AcheivementNo1,
                    CurrentCvConstants.personalInfo.get(0)!!.userId
                )
                CurrentCvConstants.acheivementList.add(achievementEntity)
                achievementEntity = AchievementEntity(
                    0,
                    AcheivementNo2,
                    CurrentCvConstants.personalInfo.get(0)!!.userId
                )
                CurrentCvConstants.acheivementList.add(achievementEntity)
                if (AcheivementNo3.length > 0) {
                    achievementEntity = AchievementEntity(
                        0,
                        AcheivementNo3,
                        CurrentCvConstants.personalInfo.get(0)!!.userId
                    )
                    CurrentCvConstants.acheivementList.add(achievementEntity)

                }
                if (AcheivementNo4.length > 0) {
                    achievementEntity = AchievementEntity(
                        0,
                        AcheivementNo4,
                        CurrentCvConstants.personalInfo.get(0)!!.userId
                    )
                    CurrentCvConstants.acheivementList.add(achievementEntity)
                }
                if (AcheivementNo5.length > 0) {
                    achievementEntity = AchievementEntity(
                        0,
                        AcheivementNo5,
                        CurrentCvConstants.personalInfo.get(0)!!.userId
                    )
                    CurrentCvConstants.acheivementList.add(achievementEntity)

                }
                if (AcheivementNo6.length > 0) {
                    achievementEntity = AchievementEntity(
                        0,
                        AcheivementNo6,
                        CurrentCvConstants.personalInfo.get(0)!!.userId
                    )
                    CurrentCvConstants.acheivementList.add(achievementEntity)
                }
                if (AcheivementNo7.length > 0) {
                    achievementEntity = AchievementEntity(
                        0,
                        AcheivementNo7,
                        CurrentCvConstants.personalInfo.get(0)!!.userId
                    )
                    CurrentCvConstants.acheivementList.add(achievementEntity)
                }
                if (AcheivementNo8.length > 0) {
                    achievementEntity = AchievementEntity(
                        0,
                        AcheivementNo8,
                        CurrentCvConstants.personalInfo.get(0)!!.userId
                    )
                    CurrentCvConstants.acheivementList.add(achievementEntity)
                }
                if (AcheivementNo9.length > 0) {
                    achievementEntity = AchievementEntity(
                        0,
                        AcheivementNo9,
                        CurrentCvConstants.personalInfo.get(0)!!.userId
                    )
                    CurrentCvConstants.acheivementList.add(achievementEntity)
                }
                if (AcheivementNo10.length > 0) {

                    achievementEntity = AchievementEntity(
                        0,
                        AcheivementNo10,
                        CurrentCvConstants.personalInfo.get(0)!!.userId
                    )
                    CurrentCvConstants.acheivementList.add(achievementEntity)

                }
            }
        }
    }


    override fun onResume() {
        // Turns off swiping on the pager, so pages change only through the `setCurrentItem` calls
        // on this page and others.
        CvDataGather.viewPager.setUserInputEnabled(false)
        //show previously Entered Data
        if (CurrentCvConstants.personalInfo.size != 0) {
            // Entry i is written into field i+1. After a save that skipped blank fields, text can
            // therefore come back in a lower-numbered field than the one it was typed in. Fields
            // past the list size are emptied when the list is non-empty, and entries past the
            // tenth have no branch and are ignored.
            var achievmentsSize = CurrentCvConstants.acheivementList.size;
            // Entry i goes into field i+1. For example, a list of 7 entries fills fields 1 to 7
            // and reveals fields 6 and 7 with their wrappers.
            for (i in 0 until achievmentsSize) {
                when (i) {
                    0 -> {
                        etAchievement1?.setText(CurrentCvConstants.acheivementList.get(0).acheivement.toString())
                    }
                    1 -> {
                        etAchievement2?.setText(CurrentCvConstants.acheivementList.get(1).acheivement.toString())
                    }
                    2 -> {
                        etAchievement3?.setText(CurrentCvConstants.acheivementList.get(2).acheivement.toString())
                    }
                    3 -> {
                        etAchievement4?.setText(CurrentCvConstants.acheivementList.get(3).acheivement.toString())
                    }
                    4 -> {
                        etAchievement5?.setText(CurrentCvConstants.acheivementList.get(4).acheivement.toString())
                    }
                    // From the sixth entry on, the field and its wrapper are made visible before
                    // the text is set, because the add-more button may never have revealed them in
                    // this view.
                    5 -> {
                        etAchievement6?.setVisibility(View.VISIBLE)
                        tvAchievement6?.setVisibility(View.VISIBLE)
                        etAchievement6?.setText(CurrentCvConstants.acheivementList.get(5).acheivement.toString())
                    }
                    6 -> {
                        etAchievement7?.setVisibility(View.VISIBLE)
                        tvAchievement7?.setVisibility(View.VISIBLE)
                        etAchievement7?.setText(CurrentCvConstants.acheivementList.get(6).acheivement.toString())
                    }
                    7 -> {
                        etAchievement8?.setVisibility(View.VISIBLE)
                        tvAchievement8?.setVisibility(View.VISIBLE)
                        etAchievement8?.setText(CurrentCvConstants.acheivementList.get(7).acheivement.toString())
                    }
                    8 -> {
                        etAchievement9?.setVisibility(View.VISIBLE)
                        tvAchievement9?.setVisibility(View.VISIBLE)
                        etAchievement9?.setText(CurrentCvConstants.acheivementList.get(8).acheivement.toString())
                    }
                    9 -> {
                        etAchievement10?.setVisibility(View.VISIBLE)
                        tvAchievement10?.setVisibility(View.VISIBLE)
                        etAchievement10?.setText(CurrentCvConstants.acheivementList.get(9).acheivement.toString())
                    }
                }

            }
            GlobalFunction.clearFieldsPast(
                achievmentsSize, etAchievement1, etAchievement2, etAchievement3, etAchievement4, etAchievement5,
                etAchievement6, etAchievement7, etAchievement8, etAchievement9, etAchievement10
            )
            // Keeps the add-more counter in step with the fields just revealed. For example, with
            // 7 entries the counter becomes 7, so the next click reveals field 8. A higher count
            // from earlier clicks is kept.
            numEditText = maxOf(numEditText, achievmentsSize)
        }

        super.onResume()

    }

    /**
     * Shows or hides the add button, fields 1 to 5 and `achv_card` together. Fields 6 to 10 and
     * their wrappers are not toggled by this method.
     */
    fun onAchievementCheck(check: Boolean) {
        if (check) {
            btnAddMoreAcheivements.visibility = View.GONE
            if (etAchievement1 != null) {
                etAchievement1!!.visibility = View.GONE
            }
            if (etAchievement2 != null) {
                etAchievement2!!.visibility = View.GONE
            }
            if (etAchievement3 != null) {
                etAchievement3!!.visibility = View.GONE
            }
            if (etAchievement4 != null) {
                etAchievement4!!.visibility = View.GONE
            }
            if (etAchievement5 != null) {
                etAchievement5!!.visibility = View.GONE
            }
           achv_card?.setVisibility(View.GONE)

        } else {
            // Unchecking restores the same set of views that checking hid.
            btnAddMoreAcheivements.visibility = View.VISIBLE
            if (etAchievement1 != null) {
                etAchievement1!!.visibility = View.VISIBLE
            }
            if (etAchievement2 != null) {
                etAchievement2!!.visibility = View.VISIBLE
            }
            if (etAchievement3 != null) {
                etAchievement3!!.visibility = View.VISIBLE
            }
            if (etAchievement4 != null) {
                etAchievement4!!.visibility = View.VISIBLE
            }
            if (etAchievement5 != null) {
                etAchievement5!!.visibility = View.VISIBLE
            }
            achv_card?.visibility = View.VISIBLE

            // reload saved entries into the fields again
            onResume()

        }
    }

    /**
     * Binds every view this fragment uses and applies the saved theme. It also logs the
     * screen-view analytics event each time the view is created.
     */
    private fun initializeView(v: View) {
        // The toolbar has to be bound before `checkTheme` runs, because every theme branch
        // dereferences it with `!!`.
        toolbar = v.findViewById(R.id.toolbar)
        val tinyDB = TinyDB(requireContext())
        val theme = tinyDB.getString("APP_THEME")
        // The `!!` throws if `getString` returns null for the "APP_THEME" key.
        checkTheme(theme!!)
        chkAchievemts = v.findViewById(R.id.chk_acheivement)
        etAchievement1 = v.findViewById(R.id.et_acheivement1)
        etAchievement2 = v.findViewById(R.id.et_acheivement2)
        etAchievement3 = v.findViewById(R.id.et_acheivement3)
        etAchievement4 = v.findViewById(R.id.et_acheivement4)
        etAchievement5 = v.findViewById(R.id.et_acheivement5)
        etAchievement6 = v.findViewById(R.id.et_acheivement6)
        etAchievement7 = v.findViewById(R.id.et_acheivement7)
        etAchievement8 = v.findViewById(R.id.et_acheivement8)
        etAchievement9 = v.findViewById(R.id.et_acheivement9)
        etAchievement10 = v.findViewById(R.id.et_acheivement10)
        tvAchievement6 = v.findViewById(R.id.tv_acheivement6)
        tvAchievement7 = v.findViewById(R.id.tv_acheivement7)
        tvAchievement8 = v.findViewById(R.id.tv_acheivement8)
        tvAchievement9 = v.findViewById(R.id.tv_acheivement9)
        tvAchievement10 = v.findViewById(R.id.tv_acheivement10)

        achv_card = v.findViewById(R.id.achv_card)
        btnAddMoreAcheivements = v.findViewById(R.id.btn_add_more_acheivement)
        btnNext = v.findViewById(R.id.btn_next)
        btnPrevious = v.findViewById(R.id.btn_previous)
        iv_back_achievement = v.findViewById(R.id.iv_back_achievement)
        iv_achievementresume_next = v.findViewById(R.id.iv_achievementresume_next)
        MyApplication.firbaseAnalaytics(
            requireContext(),
            "46",
            "CVAchievementScreen"
        )
    }

    /**
     * Tints the toolbar and status bar for six named themes. Any other string matches no branch
     * and leaves both unchanged.
     */
    fun checkTheme(which: String) {
        when (which) {
            "maroon" -> {
                // Each branch uses one color resource for both the toolbar tint and the status
                // bar, so the two always match.
                toolbar!!.backgroundTintList =
                    ContextCompat.getColorStateList(requireContext(), R.color.redthemecolor)
                // `statusBarColor` exists from API 21, which is why the window changes sit behind
                // this check while the toolbar tint does not.
                if (Build.VERSION.SDK_INT >= 21) {
                    val window = requireActivity().window
                    // The window must draw the system bar backgrounds, or the status bar color set
                    // on the next line is not shown.
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                    window.statusBarColor =
                        ContextCompat.getColor(requireContext(), R.color.redthemecolor)
                }
            }
            "orange" -> {
                toolbar!!.backgroundTintList =
                    ContextCompat.getColorStateList(requireContext(), R.color.orancethemecolor)
                if (Build.VERSION.SDK_INT >= 21) {
                    val window = requireActivity().window
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                    window.statusBarColor =
                        ContextCompat.getColor(requireContext(), R.color.orancethemecolor)
                }
            }
            "purple" -> {
                // The purple theme takes its color from `purple_500`, not from a theme-named color
                // resource like the other branches.
                toolbar!!.backgroundTintList =
                    ContextCompat.getColorStateList(requireContext(), R.color.purple_500)
                if (Build.VERSION.SDK_INT >= 21) {
                    val window = requireActivity().window
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                    window.statusBarColor =
                            ContextCompat.getColor(requireContext(), R.color.purple_500)
                }
            }
            "yellow" -> {
                toolbar!!.backgroundTintList =
                    ContextCompat.getColorStateList(requireContext(), R.color.yellowthemecolor)
                if (Build.VERSION.SDK_INT >= 21) {
                    val window = requireActivity().window
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                    window.statusBarColor =
                        ContextCompat.getColor(requireContext(), R.color.yellowthemecolor)
                }
            }
            "grey" -> {
                toolbar!!.backgroundTintList =
                    ContextCompat.getColorStateList(requireContext(), R.color.greythemecolor)
                if (Build.VERSION.SDK_INT >= 21) {
                    val window = requireActivity().window
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                    window.statusBarColor =
                        ContextCompat.getColor(requireContext(), R.color.greythemecolor)
                }
            }
            "green" -> {
                toolbar!!.backgroundTintList =
                    ContextCompat.getColorStateList(requireContext(), R.color.greenthemecolor)
                if (Build.VERSION.SDK_INT >= 21) {
                    val window = requireActivity().window
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                    window.statusBarColor =
                        ContextCompat.getColor(requireContext(), R.color.greenthemecolor)
                }
            }
        }
    }
}
