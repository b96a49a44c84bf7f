/*
 * Collects up to five skill names for the resume being built, as one page of the ResumeDataGather
 * view pager, and keeps them in the shared CurrentCvConstants.skillsList. onResume copies that
 * list into the five text fields. The next button and onPause both read the fields back, require
 * the first two names to have at least two characters, and rebuild the list from scratch, tying
 * each non-empty name to the userId of the first personalInfo entry. A checkbox stored in
 * CurrentCvConstants.chk_skills hides the inputs and lets the next button go forward without
 * checking or saving. Going forward may first show a shared interstitial ad, and in that case the
 * page change waits until the ad closes or fails to show.
 */
package com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.fragments

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.MyApplication
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.R
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.activities.ResumeDataGather
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.adimplementation.Ads.Companion.mInterstitialAd2
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.constants.CurrentCvConstants
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.constants.GlobalFunction
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.constants.TinyDB
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.roomdbclasess.SkillsEntity
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textfield.TextInputLayout

/**
 * Holds no skill data of its own: all input is read from and written to CurrentCvConstants, so the
 * state survives the pager recreating this fragment.
 */
class ResumeSkillFragment : Fragment() {

    /**
     * Tinted by checkTheme to match the saved app theme.
     */
    lateinit var toolbar: Toolbar

    lateinit var etSkillName1: EditText
    lateinit var etSkillName2: EditText
    lateinit var etSkillName3: EditText
    lateinit var etSkillName4: EditText
    lateinit var etSkillName5: EditText
    /**
     * Scratch holder reused for each row while the list is rebuilt. It only keeps the last
     * SkillsEntity built, and every list entry is a separate instance.
     */
    lateinit var skillEntity: SkillsEntity
    /**
     * The TextInputLayout wrappers around the five fields. onSkillCheck hides and shows them
     * together with their EditTexts.
     */
    lateinit var tvSkillName1: TextInputLayout
    lateinit var tvSkillName2: TextInputLayout
    lateinit var tvSkillName3: TextInputLayout
    lateinit var tvSkillName4: TextInputLayout
    lateinit var tvSkillName5: TextInputLayout
    lateinit var btnNext: AppCompatButton
    lateinit var btnPrevious: AppCompatButton
    /**
     * When checked, the skill inputs are hidden and the next button skips skill validation and
     * saving.
     */
    lateinit var chkSkill: CheckBox
    lateinit var skill_card: MaterialCardView
    /**
     * The forward arrow, which runs ButtonNextWork.
     */
    lateinit var iv_skillsresume_next: AppCompatButton
    /**
     * The back arrow, which jumps the pager straight to page index 3.
     */
    lateinit var iv_back_skills: ImageView


    @SuppressLint("ResourceType")
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?

    ): View? {

        // attachToRoot is false because the fragment manager attaches the returned view itself.
        val v: View = inflater.inflate(
            R.layout.fragment_resume_skill, container, false
        )

        // Must run before the listeners below are set, because they use the lateinit views bound
        // there.
        initializeView(v)


        // The flag is written to the shared constant as well as acted on here, because
        // ButtonNextWork reads the constant, not the checkbox.
        chkSkill.setOnCheckedChangeListener { buttonView, isChecked ->
            CurrentCvConstants.chk_skills = isChecked;
            // Unchecking also calls onResume through onSkillCheck, so the fields are refilled from
            // skillsList when they appear again.
            onSkillCheck(isChecked);
        }


        iv_skillsresume_next!!.setOnClickListener {
            ButtonNextWork()
        }

        iv_back_skills!!.setOnClickListener {
            // Animated jump back to page index 3. It saves nothing by itself, though leaving the
            // page will normally trigger onPause, which does save.
            ResumeDataGather.viewPager!!.setCurrentItem(3, true)
        }

        return v

    }

    /**
     * Handles the forward arrow: logs an analytics event, then either goes to page index 5
     * straight away (skills turned off), or validates and saves the fields and then goes there.
     * When mInterstitialAd2 is loaded, the save and the page change are deferred into the ad
     * callbacks, so they happen only once the ad is dismissed or fails to show.
     */
    fun ButtonNextWork() {
        // Passes a fixed event code and label to the analytics helper.
        MyApplication.firbaseAnalaytics(
            requireContext(),
            "21",
            "ResumeSkillNextButton"
        )
        // Skills turned off: skillsList is left exactly as it is and nothing is validated.
        if (CurrentCvConstants.chk_skills) {
            if (isAdded) {
                // mInterstitialAd2 is a shared static slot. Setting it to null in the callbacks
                // means each loaded ad is shown at most once.
                if (mInterstitialAd2 != null) {

                    mInterstitialAd2?.show(requireActivity())
                    // The callback is attached to the ad that was just shown, and its methods
                    // decide when the pager moves on.
                    mInterstitialAd2?.fullScreenContentCallback =
                        object : FullScreenContentCallback() {
                            // Dismissal is the normal way forward after the ad has been seen, so
                            // the slot is cleared and the pager advances to index 5.
                            override fun onAdDismissedFullScreenContent() {
                                mInterstitialAd2 = null
                                ResumeDataGather.viewPager!!.setCurrentItem(5, true)
                            }

                            // Navigation still happens when the ad cannot be shown, so the user is
                            // never stuck on this page. The slot is not cleared in this branch.
                            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                                ResumeDataGather.viewPager!!.setCurrentItem(5, true)
                            }

                            // Clears the slot as soon as the ad appears, before dismissal, so it
                            // cannot be shown a second time.
                            override fun onAdShowedFullScreenContent() {
                                mInterstitialAd2 = null
                            }
                        }

                } else {
                    // With no ad loaded, the pager moves on at once.
                    Log.d("TAG", "The interstitial ad wasn't ready yet.")
                    ResumeDataGather.viewPager!!.setCurrentItem(5, true)
                }
            }
        } else {
            // The loop leaves count equal to personalInfo.size, so count stays 0 only when
            // personalInfo is empty. In that case nothing is validated, saved or navigated,
            // because personalInfo[0].userId is needed for every entity.
            var count = 0;
            for (personalObject in CurrentCvConstants.personalInfo) {
                count = CurrentCvConstants.personalInfo.size
            }
            if (count != 0) {
                // The five names are captured now as local values, so the ad callbacks later save
                // what was typed at click time.
                var s1 = etSkillName1.text.toString()
                var s2 = etSkillName2.text.toString()
                var s3 = etSkillName3.text.toString()
                var s4 = etSkillName4.text.toString()
                var s5 = etSkillName5.text.toString()
                // Only the first two fields are required. Example: s1 = "C" has length 1, so field
                // 1 gets an error and the method stops without saving or moving. s1 = "Go" passes
                // the check.
                if (s1.length < 2) {
                    etSkillName1.error = "Invalid Skill Name"
                } else if (s2.length < 2) {
                    etSkillName2.error = "Invalid Skill Name"
                } else {
                    if (isAdded) {
                        if (mInterstitialAd2 != null) {
                            mInterstitialAd2?.show(requireActivity())
                            mInterstitialAd2?.fullScreenContentCallback =
                                object : FullScreenContentCallback() {
                                    override fun onAdDismissedFullScreenContent() {
                                        mInterstitialAd2 = null
                                        // Clearing first makes the list an exact copy of the
                                        // current fields rather than an append to earlier saves.
                                        CurrentCvConstants.skillsList.clear()
                                        // Each entity gets id 0 and the userId of the first
                                        // personalInfo entry. Both required names are always
                                        // added, first s1 and then s2.
                                        skillEntity = SkillsEntity(
                                            0,
                                            s1,
                                            CurrentCvConstants.personalInfo.get(0).userId
                                        )
                                        CurrentCvConstants.skillsList.add(
                                            skillEntity
                                        )
                                        skillEntity = SkillsEntity(
                                            0,
                                            s2,
                                            CurrentCvConstants.personalInfo.get(0).userId
                                        )
                                        CurrentCvConstants.skillsList.add(
                                            skillEntity
                                        )

                                        // Optional fields are added only when non-empty, so the
                                        // list can hold two to five entries. Example: s3 = "", s4
                                        // = "SQL", s5 = "" saves three rows, and "SQL" moves to
                                        // index 2, so on the next resume it appears in field 3.
                                        if (s3.length > 0) {
                                            skillEntity = SkillsEntity(
                                                0,
                                                s3,
                                                CurrentCvConstants.personalInfo[0].userId
                                            )
                                            CurrentCvConstants.skillsList.add(skillEntity)
                                        }
                                        if (s4.length > 0) {
                                            skillEntity = SkillsEntity(
                                                0,
                                                s4,
                                                CurrentCvConstants.personalInfo[0].userId
                                            )
                                            CurrentCvConstants.skillsList.add(skillEntity)
                                        }
                                        if (s5.length > 0) {
                                            skillEntity = SkillsEntity(
                                                0,
                                                s5,
                                                CurrentCvConstants.personalInfo[0].userId
                                            )
                                            CurrentCvConstants.skillsList.add(skillEntity)
                                        }

                                        ResumeDataGather.viewPager!!.setCurrentItem(5, true)
                                    }

                                    // Builds the same list as the dismissal path, so the saved
                                    // skills do not depend on whether the ad showed.
                                    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                                        CurrentCvConstants.skillsList.clear()
                                        skillEntity = SkillsEntity(
                                            0,
                                            s1,
                                            CurrentCvConstants.personalInfo.get(0).userId
                                        )
                                        CurrentCvConstants.skillsList.add(
                                            skillEntity
                                        )
                                        skillEntity = SkillsEntity(
                                            0,
                                            s2,
                                            CurrentCvConstants.personalInfo.get(0).userId
                                        )
                                        CurrentCvConstants.skillsList.add(
                                            skillEntity
                                        )

                                        if (s3.length > 0) {
                                            skillEntity = SkillsEntity(
                                                0,
                                                s3,
                                                CurrentCvConstants.personalInfo[0].userId
                                            )
                                            CurrentCvConstants.skillsList.add(skillEntity)
                                        }
                                        if (s4.length > 0) {
                                            skillEntity = SkillsEntity(
                                                0,
                                                s4,
                                                CurrentCvConstants.personalInfo[0].userId
                                            )
                                            CurrentCvConstants.skillsList.add(skillEntity)
                                        }
                                        if (s5.length > 0) {
                                            skillEntity = SkillsEntity(
                                                0,
                                                s5,
                                                CurrentCvConstants.personalInfo[0].userId
                                            )
                                            CurrentCvConstants.skillsList.add(skillEntity)
                                        }

                                        ResumeDataGather.viewPager!!.setCurrentItem(5, true)
                                    }

                                    override fun onAdShowedFullScreenContent() {
                                        mInterstitialAd2 = null
                                    }
                                }

                        } else {
                            // No ad is loaded, so the list is rebuilt and the pager moves on
                            // straight away, with the same rules as the ad callbacks.
                            CurrentCvConstants.skillsList.clear()
                            skillEntity = SkillsEntity(
                                0,
                                s1,
                                CurrentCvConstants.personalInfo.get(0).userId
                            )
                            CurrentCvConstants.skillsList.add(
                                skillEntity
                            )
                            skillEntity = SkillsEntity(
                                0,
                                s2,
                                CurrentCvConstants.personalInfo.get(0).userId
                            )
                            CurrentCvConstants.skillsList.add(
                                skillEntity
                            )

                            if (s3.length > 0) {
                                skillEntity = SkillsEntity(
                                    0,
                                    s3,
                                    CurrentCvConstants.personalInfo.get(0).userId
                                )
                                CurrentCvConstants.skillsList.add(skillEntity)
                            }
                            if (s4.length > 0) {
                                skillEntity = SkillsEntity(
                                    0,
                                    s4,
                                    CurrentCvConstants.personalInfo.get(0).userId
                                )
                                CurrentCvConstants.skillsList.add(skillEntity)
                            }
                            if (s5.length > 0) {
                                skillEntity = SkillsEntity(
                                    0,
                                    s5,
                                    CurrentCvConstants.personalInfo.get(0).userId
                                )
                                CurrentCvConstants.skillsList.add(skillEntity)
                            }

                            // Changing the page takes this fragment out of view, which will
                            // normally run onPause and rebuild the same list again from the same
                            // fields.
                            ResumeDataGather.viewPager!!.setCurrentItem(5, true)
                        }
                    }
                }
            }

        }
        }

    /**
     * Saves the fields whenever the page loses focus, whether through pager navigation or the app
     * going to the background, so edits persist without pressing next. Unlike ButtonNextWork, it
     * does not look at chk_skills, so it saves whenever the two required fields are valid.
     */
    override fun onPause() {
        super.onPause()
        // Guards the personalInfo[0] lookups below. With no personal info, the fields are neither
        // validated nor saved.
        if (CurrentCvConstants.personalInfo.size != 0) {
            var count = 0;
            for (personalObject in CurrentCvConstants.personalInfo) {
                count = CurrentCvConstants.personalInfo.size

            }
            // count equals personalInfo.size here, and the outer check already ensures that is
            // non-zero.
            if (count != 0) {
                var s1 = etSkillName1.text.toString()
                var s2 = etSkillName2.text.toString()
                var s3 = etSkillName3.text.toString()
                var s4 = etSkillName4.text.toString()
                var s5 = etSkillName5.text.toString()
                // An invalid field 1 or 2 only shows an error here. skillsList keeps its previous
                // contents, and the page is left either way.
                if (s1.length < 2) {
                    etSkillName1.error = "Invalid Skill Name"
                } else if (s2.length < 2) {
                    etSkillName2.error = "Invalid Skill Name"
                } else {
                    // Same rebuild as ButtonNextWork: the list is cleared, s1 and s2 are added,
                    // and then each non-empty optional name is added in field order.
                    CurrentCvConstants.skillsList.clear()
                    skillEntity = SkillsEntity(
                        0,
                        s1,
                        CurrentCvConstants.personalInfo.get(0).userId
                    )
                    CurrentCvConstants.skillsList.add(
                        skillEntity
                    )
                    skillEntity = SkillsEntity(
                        0,
                        s2,
                        CurrentCvConstants.personalInfo.get(0).userId
                    )
                    CurrentCvConstants.skillsList.add(
                        skillEntity
                    )

                    if (s3.length > 0) {
                        skillEntity = SkillsEntity(
                            0,
                            s3,
                            CurrentCvConstants.personalInfo.get(0).userId
                        )
                        CurrentCvConstants.skillsList.add(skillEntity)
                    }
                    if (s4.length > 0) {
                        skillEntity = SkillsEntity(
                            0,
                            s4,
                            CurrentCvConstants.personalInfo.get(0).userId
                        )
                        CurrentCvConstants.skillsList.add(skillEntity)
                    }
                    if (s5.length > 0) {
                        skillEntity = SkillsEntity(
                            0,
                            s5,
                            CurrentCvConstants.personalInfo.get(0).userId
                        )
                        CurrentCvConstants.skillsList.add(skillEntity)
                    }

                }
            }

        }
    }

    /**
     * Refills the fields from skillsList each time the page becomes visible. onSkillCheck also
     * calls it directly.
     */
    override fun onResume() {
        // Swiping is turned off, so this page can only be left through the forward and back
        // arrows, which control validation and the target page.
        ResumeDataGather.viewPager!!.setUserInputEnabled(false);
        // Fields are filled only once personal info exists. Otherwise they keep whatever they
        // already contain.
        if (CurrentCvConstants.personalInfo.size != 0) {
            // Entries past index 4 have no field and are ignored. When a non-empty list is shorter
            // than five, the remaining fields are emptied.
            for (i in 0 until CurrentCvConstants.skillsList.size) {
                // Maps each list index to its own field. Because the list holds only non-empty
                // names, the entries fill the fields from the top.
                when (i) {
                    0 -> {
                        etSkillName1.setText(
                            CurrentCvConstants.skillsList.get(0).skillName
                                .toString()
                        )
                    }
                    1 -> {
                        etSkillName2.setText(
                            CurrentCvConstants.skillsList.get(1).skillName
                                .toString()
                        )
                    }
                    2 -> {
                        etSkillName3.setText(
                            CurrentCvConstants.skillsList.get(2).skillName
                                .toString()
                        )
                    }
                    3 -> {
                        etSkillName4.setText(
                            CurrentCvConstants.skillsList.get(3).skillName
                                .toString()
                        )
                    }
                    4 -> {
                        etSkillName5.setText(
                            CurrentCvConstants.skillsList.get(4).skillName
                                .toString()
                        )
                    }
                }

            }
            // Receives the list size so that fields past the last entry are handled. An empty
            // skillsList reaches here with size 0.
            GlobalFunction.clearFieldsPast(CurrentCvConstants.skillsList.size,
                etSkillName1, etSkillName2, etSkillName3, etSkillName4, etSkillName5)
        }
        // super.onResume is called after the fields are filled rather than first, so the base
        // Fragment runs its resume step only after the fields are set up.
        super.onResume()
    }

    /**
     * Binds every lateinit view from the inflated layout and applies the theme. It runs once for
     * each created view, before any listener or lifecycle method reads these fields.
     */
    private fun initializeView(v: View) {

        // Logs a screen event with a fixed code each time the view is created.
        MyApplication.firbaseAnalaytics(requireContext(), "20", "ResumeSkillFragment")

        this.chkSkill = v.findViewById(R.id.chk_skill)
        this.toolbar = v.findViewById(R.id.toolbar)
        this.skill_card = v.findViewById(R.id.skill_card)
        this.etSkillName1 = v.findViewById(R.id.et_skill_name1)
        this.etSkillName2 = v.findViewById(R.id.et_skill_name2)
        this.etSkillName3 = v.findViewById(R.id.et_skill_name3)
        this.etSkillName4 = v.findViewById(R.id.et_skill_name4)
        this.etSkillName5 = v.findViewById(R.id.et_skill_name5)
        this.tvSkillName1 = v.findViewById(R.id.tv_skill_name1)
        this.tvSkillName2 = v.findViewById(R.id.tv_skill_name2)
        this.tvSkillName3 = v.findViewById(R.id.tv_skill_name3)
        this.tvSkillName4 = v.findViewById(R.id.tv_skill_name4)
        this.tvSkillName5 = v.findViewById(R.id.tv_skill_name5)
        this.btnNext = v.findViewById(R.id.btn_next)
        this.btnPrevious = v.findViewById(R.id.btn_previous)
        iv_back_skills = v.findViewById(R.id.iv_back_skills)
        iv_skillsresume_next = v.findViewById(R.id.iv_skillsresume_next)

        // The !! fails if TinyDB returns null for APP_THEME. A name that matches no branch in
        // checkTheme leaves the layout's default colours.
        checkTheme(TinyDB(requireContext()).getString("APP_THEME")!!)

    }

    /**
     * Shows or hides all five fields, their layouts and the card together, so none of the inputs
     * stay visible by themselves.
     */
    fun onSkillCheck(check: Boolean) {
        // Hidden views keep their text, and skillsList is not changed here.
        if (check) {
            etSkillName1.visibility = View.GONE
            etSkillName2.visibility = View.GONE
            etSkillName3.visibility = View.GONE
            etSkillName4.visibility = View.GONE
            etSkillName5.visibility = View.GONE
            tvSkillName1.visibility = View.GONE
            tvSkillName2.visibility = View.GONE
            tvSkillName3.visibility = View.GONE
            tvSkillName4.visibility = View.GONE
            tvSkillName5.visibility = View.GONE
            skill_card.visibility = View.GONE
        } else {
            etSkillName1.visibility = View.VISIBLE
            etSkillName2.visibility = View.VISIBLE
            etSkillName3.visibility = View.VISIBLE
            etSkillName4.visibility = View.VISIBLE
            etSkillName5.visibility = View.VISIBLE
            tvSkillName1.visibility = View.VISIBLE
            tvSkillName2.visibility = View.VISIBLE
            tvSkillName3.visibility = View.VISIBLE
            tvSkillName4.visibility = View.VISIBLE
            tvSkillName5.visibility = View.VISIBLE
            skill_card.visibility = View.VISIBLE
            // Calls onResume to reload the fields from skillsList and to turn pager swiping off
            // again.
            this.onResume()
        }
    }

    @SuppressLint("RestrictedApi")
    fun checkTheme(which: String) {
        when (which) {
            "orange" -> {
                toolbar.setBackgroundTintList(
                    ContextCompat.getColorStateList(
                        requireContext(),
                        R.color.orancethemecolor
                    )
                )
                // statusBarColor exists only from API 21, so older devices get the toolbar tint
                // but no status bar colour.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    val window = requireActivity().getWindow()

                    // The window has to draw the system bar backgrounds itself, or the status bar
                    // colour set next is not applied.
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

                    // finally change the color
                    window.statusBarColor = ContextCompat.getColor(
                        requireContext(),
                        R.color.orancethemecolor
                    )

                }
            }

            "green" -> {
                toolbar.setBackgroundTintList(
                    ContextCompat.getColorStateList(
                        requireContext(),
                        R.color.greenthemecolor
                    )
                )
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    val window = requireActivity().getWindow()

                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

                    // finally change the color
                    window.statusBarColor = ContextCompat.getColor(
                        requireContext(),
                        R.color.greenthemecolor
                    )

                }
            }
            "yellow" -> {
                toolbar.setBackgroundTintList(
                    ContextCompat.getColorStateList(
                        requireContext(),
                        R.color.yellowthemecolor
                    )
                )
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    val window = requireActivity().getWindow()

                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

                    // finally change the color
                    window.statusBarColor = ContextCompat.getColor(
                        requireContext(),
                        R.color.yellowthemecolor
                    )

                }
            }
            "purple" -> {
                toolbar.setBackgroundTintList(
                    ContextCompat.getColorStateList(
                        requireContext(),
                        R.color.purple_500
                    )
                )
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    val window = requireActivity().getWindow()

                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

                    // finally change the color
                    window.statusBarColor = ContextCompat.getColor(
                        requireContext(),
                        R.color.purple_500
                    )

                }
            }
            "grey" -> {
                toolbar.setBackgroundTintList(
                    ContextCompat.getColorStateList(
                        requireContext(),
                        R.color.greythemecolor
                    )
                )
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    val window = requireActivity().getWindow()

                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

                    // finally change the color
                    window.statusBarColor = ContextCompat.getColor(
                        requireContext(),
                        R.color.greythemecolor
                    )

                }
            }
            "maroon" -> {
                toolbar.setBackgroundTintList(
                    ContextCompat.getColorStateList(
                        requireContext(),
                        R.color.redthemecolor
                    )
                )
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    val window = requireActivity().getWindow()

                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

                    // finally change the color
                    window.statusBarColor = ContextCompat.getColor(
                        requireContext(),
                        R.color.redthemecolor
                    )

                }
            }
        }
    }


    /**
     * Creates a short-lived WebView on the fragment's context, loads a blank page and destroys it
     * straight away. Nothing else in this fragment uses a WebView.
     */
    override fun onDestroy() {
        super.onDestroy()
        // requireContext throws an IllegalStateException if the fragment is no longer attached to
        // a context when onDestroy runs.
        val webView = WebView(requireContext())
        webView!!.setWebViewClient(WebViewClient())
        webView!!.setWebChromeClient(null)
        webView.loadUrl("about:blank")
        // The WebView is destroyed within this same call, so it never joins the view hierarchy.
        webView.destroy()
    }


}
