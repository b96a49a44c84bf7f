/*
 * Collects up to twelve skill names for a CV on one page of a shared pager and stores them as
 * SkillsEntity rows in the shared CurrentCvConstants.skillsList. onCreateView inflates the layout,
 * binds views through initializeView, and wires the checkbox, the add-field button, the next
 * button and the back image. Each route that saves skills (ButtonNextWork, validation and onPause)
 * reads all twelve fields and requires fields 1 and 2 to hold at least two characters. It then
 * clears skillsList and rebuilds it, tagging every entry with the userId of the first personalInfo
 * entry. onResume works the other way, copying skillsList back into the fields by position and
 * revealing extra fields as needed, and it turns off pager swiping, so this page moves the pager
 * by setting currentItem directly.
 */
package com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.webkit.WebView
import android.webkit.WebViewClient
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
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.adimplementation.Ads
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.constants.CurrentCvConstants
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.constants.GlobalFunction
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.constants.TinyDB
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.roomdbclasess.SkillsEntity
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textfield.TextInputLayout

/**
 * The twelve EditText and TextInputLayout pairs are separate properties rather than a list, so
 * every pass over the fields is written out field by field. Adding or removing a field means
 * changing onCreateView's add handler, validation, ButtonNextWork (three copies), onPause,
 * onResume, onSkillCheck and initializeView together, or the saved list and the visible fields
 * drift apart.
 */
class SkillFragment : Fragment() {
    /**
     * Tinted by checkTheme, so it must be bound in initializeView before checkTheme runs.
     */
    lateinit var toolbar : Toolbar
    /**
     * Its state is copied into CurrentCvConstants.chk_skills on every change. When ticked, the
     * form is hidden and ButtonNextWork moves on without validating the fields or touching
     * skillsList.
     */
    lateinit var chkSkill: CheckBox
    lateinit var btnAddMoreSkills: Button
    /**
     * Fields 1 and 2 are the only ones checked for length (at least two characters). Fields 3 to
     * 12 are saved whenever they are non-empty, so a single character is accepted there.
     */
    lateinit var etSkillName1: EditText
    lateinit var etSkillName2: EditText
    lateinit var etSkillName3: EditText
    lateinit var etSkillName4: EditText
    lateinit var etSkillName5: EditText
    lateinit var etSkillName6: EditText
    lateinit var etSkillName7: EditText
    lateinit var etSkillName8: EditText
    lateinit var etSkillName9: EditText
    lateinit var etSkillName10: EditText
    lateinit var etSkillName11: EditText
    lateinit var etSkillName12: EditText
    /**
     * Label wrappers for the twelve EditTexts. Each is shown or hidden together with its EditText
     * so a label never appears without its box.
     */
    lateinit var tvSkillName1: TextInputLayout
    lateinit var tvSkillName2: TextInputLayout
    lateinit var tvSkillName3: TextInputLayout
    lateinit var tvSkillName4: TextInputLayout
    lateinit var tvSkillName5: TextInputLayout
    lateinit var tvSkillName6: TextInputLayout
    lateinit var tvSkillName7: TextInputLayout
    lateinit var tvSkillName8: TextInputLayout
    lateinit var tvSkillName9: TextInputLayout
    lateinit var tvSkillName10: TextInputLayout
    lateinit var tvSkillName11: TextInputLayout
    lateinit var tvSkillName12: TextInputLayout
    lateinit var btnPrevious : AppCompatButton
    lateinit var btnNext : AppCompatButton
    /**
     * Scratch holder that is reassigned for each new SkillsEntity just before it is added to
     * skillsList. It carries no meaning between calls, and as a lateinit it throws if read before
     * any save has assigned it.
     */
    lateinit var skillEntity: SkillsEntity
    /**
     * Number of skill fields revealed so far. It starts at 5, matching the five fields the add
     * button never reveals, and each Add press increments it and reveals the field with that
     * number. onResume raises it to the size of skillsList, so with 8 saved skills the next press
     * reveals field 9.
     */
    var numEditText = 5
    /**
     * Hidden and shown together with fields 1 to 5 in onSkillCheck.
     */
    lateinit var skill_card : MaterialCardView
    lateinit var iv_back_skills : ImageView
    /**
     * Its click logs an analytics event and then runs ButtonNextWork.
     */
    lateinit var iv_skillsresume_next : AppCompatButton
    /**
     * Keeps the last limit toast so the next press can cancel it before showing a new one, instead
     * of queueing several messages.
     */
    var toast: Toast? = null
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        val rootView = inflater.inflate(R.layout.fragment_skill, container, false)


        // Must run before any listener setup below, because the lateinit view properties are only
        // assigned there; touching one earlier throws UninitializedPropertyAccessException.
        initializeView(rootView)



        // The shared flag is written before visibility changes, so ButtonNextWork and any other
        // reader see the current choice even while onSkillCheck runs.
        chkSkill.setOnCheckedChangeListener { buttonView, isChecked ->
            CurrentCvConstants.chk_skills = isChecked
            onSkillCheck(isChecked)
        }
            // The counter is incremented before the when. From the starting 5, the first press
            // gives 6 and reveals field 6, and the seventh press gives 12 and reveals field 12.
            // After that the counter keeps growing, no branch matches, and each press only shows
            // the limit toast.
            btnAddMoreSkills.setOnClickListener {
                numEditText++



                when (numEditText) {
                    6 -> {
                        etSkillName6.visibility = View.VISIBLE
                        tvSkillName6.visibility = View.VISIBLE
                    }

                    7 -> {
                        etSkillName7.visibility = View.VISIBLE
                        tvSkillName7.visibility = View.VISIBLE
                    }

                    8 -> {
                        etSkillName8.visibility = View.VISIBLE
                        tvSkillName8.visibility = View.VISIBLE
                    }

                    9 -> {
                        etSkillName9.visibility = View.VISIBLE
                        tvSkillName9.visibility = View.VISIBLE
                    }

                    10 -> {
                        etSkillName10.visibility = View.VISIBLE
                        tvSkillName10.visibility = View.VISIBLE
                    }

                    11 -> {
                        etSkillName11.visibility = View.VISIBLE
                        tvSkillName11.visibility = View.VISIBLE
                    }

                    12 -> {
                        etSkillName12.visibility = View.VISIBLE
                        tvSkillName12.visibility = View.VISIBLE
                    }
                }

                // Reached on the eighth press from the start (counter 13) and on every press after
                // it. Cancelling the previous toast keeps rapid presses from stacking messages on
                // screen.
                if (numEditText > 12) {
                    toast?.cancel()
                    toast = Toast.makeText(requireContext(), "Maximum Sills Limit Reached", Toast.LENGTH_SHORT)
                    toast?.show()
                }
            }

        // isAdded guards the requireContext and requireActivity calls below, which throw once the
        // fragment is detached.
        iv_skillsresume_next.setOnClickListener {
            if(isAdded){
                val context: Context = requireContext()
                // The event is logged before any validation, so it is recorded even when the
                // fields then fail the length check.
                MyApplication.firbaseAnalaytics(context,"45","CVSkillNextButton")
                ButtonNextWork()

            }
        }
        iv_back_skills.setOnClickListener {
            // Sets the pager directly to index 3. Because onResume disables swiping, page changes
            // from this screen come from code such as this.
            viewPager.currentItem = 3
        }

        return rootView
    }

    /**
     * Runs the same checks and list rebuild as ButtonNextWork's unticked path, but without ads or
     * the chk_skills test. It returns true on every path, whether or not anything was saved; the
     * outcome shows only as an error on field 1 or 2, or as a pager move to index 5.
     */
    fun validation(): Boolean{
        // The loop sets personal to the list size on each pass, so afterwards it equals the size
        // when personalInfo is non-empty and stays 0 when it is empty. The check below is
        // therefore a non-empty test.
        var personal = 0
        for (entity in CurrentCvConstants.personalInfo) {
            personal = CurrentCvConstants.personalInfo.size
        }
        if (personal != 0) {

            val skillname1 = etSkillName1.text.toString()
            val skillname2 = etSkillName2.text.toString()
            val skillname3 = etSkillName3.text.toString()
            val skillname4 = etSkillName4.text.toString()
            val skillname5 = etSkillName5.text.toString()
            val skillname6 = etSkillName6.text.toString()
            val skillname7 = etSkillName7.text.toString()
            val skillname8 = etSkillName8.text.toString()
            val skillname9 = etSkillName9.text.toString()
            val skillname10 = etSkillName10.text.toString()
            val skillname11 = etSkillName11.text.toString()
            val skillname12 = etSkillName12.text.toString()
            // The else-if chain reports only the first failing field. With field 1 = "A" and field
            // 2 empty, only field 1 gets an error. Length counts raw characters, so two spaces
            // pass.
            if (skillname1.length < 2) {
                etSkillName1.error = "Invalid Skill Name"
            } else if (skillname2.length < 2) {
                etSkillName2.error = "Invalid Skill Name"
            }
            else {
                // Clearing first makes the rebuild a full replacement, so emptying a field drops
                // that skill instead of leaving the old entry behind.
                CurrentCvConstants.skillsList.clear()
                // Every entity is tagged with the userId of personalInfo[0], the first personal
                // record, which the personal != 0 check guarantees exists. The first constructor
                // argument is 0 for every entity in this class.
                skillEntity = SkillsEntity(0,
                    skillname1,
                    CurrentCvConstants.personalInfo[0].userId)
                CurrentCvConstants.skillsList.add(skillEntity)

                skillEntity = SkillsEntity(0,
                    skillname2,
                    CurrentCvConstants.personalInfo[0].userId)

                CurrentCvConstants.skillsList.add(skillEntity)

                // Optional fields are added in field order only when non-empty, and hidden fields
                // 6 to 12 are still read, so text left in a hidden field is saved. Gaps collapse:
                // if field 3 is empty and field 4 holds "Go", the list becomes field 1, field 2,
                // "Go".
                if (skillname3.isNotEmpty()) {
                    skillEntity = SkillsEntity(0,
                        skillname3,
                        CurrentCvConstants.personalInfo[0].userId)

                    CurrentCvConstants.skillsList.add(skillEntity)
                }
                if (skillname4.isNotEmpty()) {
                    skillEntity = SkillsEntity(0,
                        skillname4,
                        CurrentCvConstants.personalInfo[0].userId)
                    CurrentCvConstants.skillsList.add(skillEntity)
                }
                if (skillname5.isNotEmpty()) {
                    skillEntity = SkillsEntity(0,
                        skillname5,
                        CurrentCvConstants.personalInfo[0].userId)
                    CurrentCvConstants.skillsList.add(skillEntity)
                }
                if (skillname6.isNotEmpty()) {
                    skillEntity = SkillsEntity(0,
                        skillname6,
                        CurrentCvConstants.personalInfo[0].userId)
                    CurrentCvConstants.skillsList.add(skillEntity)
                }
                if (skillname7.isNotEmpty()) {
                    skillEntity = SkillsEntity(0,
                        skillname7,
                        CurrentCvConstants.personalInfo[0].userId)
                    CurrentCvConstants.skillsList.add(skillEntity)
                }
                if (skillname8.isNotEmpty()) {
                    skillEntity = SkillsEntity(0,
                        skillname8,
                        CurrentCvConstants.personalInfo[0].userId)
                    CurrentCvConstants.skillsList.add(skillEntity)
                }
                if (skillname9.isNotEmpty()) {
                    skillEntity = SkillsEntity(0,
                        skillname9,
                        CurrentCvConstants.personalInfo[0].userId)
                    CurrentCvConstants.skillsList.add(skillEntity)
                }
                if (skillname10.isNotEmpty()) {
                    skillEntity = SkillsEntity(0,
                        skillname10,
                        CurrentCvConstants.personalInfo[0].userId)
                    CurrentCvConstants.skillsList.add(skillEntity)
                }
                if (skillname11.isNotEmpty()) {
                    skillEntity = SkillsEntity(0,
                        skillname11,
                        CurrentCvConstants.personalInfo[0].userId)
                    CurrentCvConstants.skillsList.add(skillEntity)
                }
                if (skillname12.isNotEmpty()) {
                    skillEntity = SkillsEntity(0,
                        skillname12,
                        CurrentCvConstants.personalInfo[0].userId)
                    CurrentCvConstants.skillsList.add(skillEntity)
                }



                // Reached only when fields 1 and 2 passed, after skillsList is fully rebuilt.
                viewPager.currentItem = 5

            }

        }


        return true

    }

    /**
     * Takes one of two paths, chosen by CurrentCvConstants.chk_skills. When the flag is true, the
     * fields are neither validated nor saved, and the pager goes to index 5, after an interstitial
     * if one is loaded. Otherwise personalInfo must be non-empty and fields 1 and 2 must pass.
     * skillsList is then rebuilt either at once, or inside the ad's dismiss or failure callback,
     * so that saving and moving the pager happen together.
     */
    fun ButtonNextWork() {
        // Comparing with == true sends every non-true value to the unticked branch.
        if (CurrentCvConstants.chk_skills == true) {
            if (isAdded) {


                // Ads.mInterstitialAd2 is shared state. It is checked, shown, and given a callback
                // that moves the pager only when the ad closes or fails, so the user reaches index
                // 5 after the ad rather than underneath it.
                if (Ads.mInterstitialAd2 != null) {

                    Ads.mInterstitialAd2?.show(requireActivity())

                    Ads.mInterstitialAd2?.fullScreenContentCallback =
                        object : FullScreenContentCallback() {
                            override fun onAdDismissedFullScreenContent() {


                                viewPager.currentItem = 5

                            }

                            // A failed show still moves the pager, so an ad that cannot display
                            // does not leave the user on this page.
                            override fun onAdFailedToShowFullScreenContent(adError: AdError) {

                                viewPager.currentItem = 5
                            }

                            // Clearing the shared reference once the ad is on screen keeps the
                            // same ad object from being shown again; later presses take the else
                            // branch until a new ad is assigned.
                            override fun onAdShowedFullScreenContent() {
                                Ads.mInterstitialAd2 = null
                            }
                        }
                } else {
                    // No ad is loaded, so the pager moves at once; on this ticked path the fields
                    // are not saved.
                    viewPager.currentItem = 5
                }

            }

        } else {
            // With no personal record there is no userId to tag entities with, so the user gets a
            // toast and nothing is saved.
            if (CurrentCvConstants.personalInfo.size == 0) {
                Toast.makeText(
                    requireContext(),
                    "Add Personal Information First",
                    Toast.LENGTH_SHORT
                ).show()

            } else {

                // Computed the same way as in validation; after the size check above, personal is
                // the list size here and so is non-zero.
                var personal = 0
                for (entity in CurrentCvConstants.personalInfo) {
                    personal = CurrentCvConstants.personalInfo.size
                }
                if (personal != 0) {

                    // The texts are captured now, before any ad appears. The callbacks below build
                    // the list from these captured strings, so edits made while the ad is on
                    // screen are not part of this save.
                    val skillname1 = etSkillName1.text.toString()
                    val skillname2 = etSkillName2.text.toString()
                    val skillname3 = etSkillName3.text.toString()
                    val skillname4 = etSkillName4.text.toString()
                    val skillname5 = etSkillName5.text.toString()
                    val skillname6 = etSkillName6.text.toString()
                    val skillname7 = etSkillName7.text.toString()
                    val skillname8 = etSkillName8.text.toString()
                    val skillname9 = etSkillName9.text.toString()
                    val skillname10 = etSkillName10.text.toString()
                    val skillname11 = etSkillName11.text.toString()
                    val skillname12 = etSkillName12.text.toString()
                    // Same rule as validation: only the first of fields 1 and 2 that is shorter
                    // than two characters gets an error, and nothing is saved or navigated.
                    if (skillname1.length < 2) {
                        etSkillName1.error = "Invalid Skill Name"
                    } else if (skillname2.length < 2) {
                        etSkillName2.error = "Invalid Skill Name"
                    } else {

                        // Checked again because requireActivity below throws if the fragment has
                        // been detached.
                        if (isAdded) {

                            if (Ads.mInterstitialAd2 != null) {

                                Ads.mInterstitialAd2?.show(requireActivity())

                                Ads.mInterstitialAd2?.fullScreenContentCallback =
                                    object : FullScreenContentCallback() {
                                        // The dismiss and failure callbacks run identical
                                        // rebuild-and-navigate code, so the saved list does not
                                        // depend on whether the ad actually appeared.
                                        override fun onAdDismissedFullScreenContent() {


                                            // The same full replacement as in validation: clear,
                                            // add fields 1 and 2, then add each non-empty field
                                            // from 3 to 12 in order.
                                            CurrentCvConstants.skillsList.clear()
                                            skillEntity = SkillsEntity(0,
                                                skillname1,
                                                CurrentCvConstants.personalInfo[0].userId)
                                            CurrentCvConstants.skillsList.add(skillEntity)

                                            skillEntity =
                                                SkillsEntity(0, skillname2,
                                                    CurrentCvConstants.personalInfo[0].userId)
                                            CurrentCvConstants.skillsList.add(
                                                skillEntity
                                            )

                                            if (skillname3.isNotEmpty()) {
                                                skillEntity =
                                                    SkillsEntity(0, skillname3,
                                                        CurrentCvConstants.personalInfo[0].userId)
                                                CurrentCvConstants.skillsList.add(
                                                    skillEntity
                                                )
                                            }
                                            if (skillname4.isNotEmpty()) {
                                                skillEntity =
                                                    SkillsEntity(0, skillname4,
                                                        CurrentCvConstants.personalInfo[0].userId)
                                                CurrentCvConstants.skillsList.add(
                                                    skillEntity
                                                )
                                            }
                                            if (skillname5.isNotEmpty()) {
                                                skillEntity =
                                                    SkillsEntity(0, skillname5,
                                                        CurrentCvConstants.personalInfo[0].userId)
                                                CurrentCvConstants.skillsList.add(
                                                    skillEntity
                                                )
                                            }
                                            if (skillname6.isNotEmpty()) {
                                                skillEntity =
                                                    SkillsEntity(0, skillname6,
                                                        CurrentCvConstants.personalInfo[0].userId)
                                                CurrentCvConstants.skillsList.add(
                                                    skillEntity
                                                )
                                            }
                                            if (skillname7.isNotEmpty()) {
                                                skillEntity =
                                                    SkillsEntity(0, skillname7,
                                                        CurrentCvConstants.personalInfo[0].userId)
                                                CurrentCvConstants.skillsList.add(
                                                    skillEntity
                                                )
                                            }
                                            if (skillname8.isNotEmpty()) {
                                                skillEntity =
                                                    SkillsEntity(0, skillname8,
                                                        CurrentCvConstants.personalInfo[0].userId)
                                                CurrentCvConstants.skillsList.add(
                                                    skillEntity
                                                )
                                            }
                                            if (skillname9.isNotEmpty()) {
                                                skillEntity =
                                                    SkillsEntity(0, skillname9,
                                                        CurrentCvConstants.personalInfo[0].userId)
                                                CurrentCvConstants.skillsList.add(
                                                    skillEntity
                                                )
                                            }
                                            if (skillname10.isNotEmpty()) {
                                                skillEntity =
                                                    SkillsEntity(0, skillname10,
                                                        CurrentCvConstants.personalInfo[0].userId)
                                                CurrentCvConstants.skillsList.add(
                                                    skillEntity
                                                )
                                            }
                                            if (skillname11.isNotEmpty()) {
                                                skillEntity =
                                                    SkillsEntity(0, skillname11,
                                                        CurrentCvConstants.personalInfo[0].userId)
                                                CurrentCvConstants.skillsList.add(
                                                    skillEntity
                                                )
                                            }
                                            if (skillname12.isNotEmpty()) {
                                                skillEntity =
                                                    SkillsEntity(0, skillname12,
                                                        CurrentCvConstants.personalInfo[0].userId)
                                                CurrentCvConstants.skillsList.add(
                                                    skillEntity
                                                )
                                            }


                                            // The pager moves only after the rebuild, so
                                            // skillsList is complete before index 5 is shown.
                                            viewPager.currentItem = 5
                                        }

                                        // Mirrors onAdDismissedFullScreenContent line for line; a
                                        // change to one must also be made here and in the no-ad
                                        // branch below, or the saved list will differ by ad
                                        // outcome.
                                        override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                                            CurrentCvConstants.skillsList.clear()
                                            skillEntity = SkillsEntity(0,
                                                skillname1,
                                                CurrentCvConstants.personalInfo[0].userId)
                                            CurrentCvConstants.skillsList.add(skillEntity)
                                            skillEntity =
                                                SkillsEntity(0, skillname2,
                                                    CurrentCvConstants.personalInfo[0].userId)
                                            CurrentCvConstants.skillsList.add(
                                                skillEntity
                                            )
                                            if (skillname3.isNotEmpty()) {
                                                skillEntity =
                                                    SkillsEntity(0, skillname3,
                                                        CurrentCvConstants.personalInfo[0].userId)
                                                CurrentCvConstants.skillsList.add(
                                                    skillEntity
                                                )
                                            }
                                            if (skillname4.isNotEmpty()) {
                                                skillEntity =
                                                    SkillsEntity(0, skillname4,
                                                        CurrentCvConstants.personalInfo[0].userId)
                                                CurrentCvConstants.skillsList.add(
                                                    skillEntity
                                                )
                                            }
                                            if (skillname5.isNotEmpty()) {
                                                skillEntity =
                                                    SkillsEntity(0, skillname5,
                                                        CurrentCvConstants.personalInfo[0].userId)
                                                CurrentCvConstants.skillsList.add(
                                                    skillEntity
                                                )
                                            }
                                            if (skillname6.isNotEmpty()) {
                                                skillEntity =
                                                    SkillsEntity(0, skillname6,
                                                        CurrentCvConstants.personalInfo[0].userId)
                                                CurrentCvConstants.skillsList.add(
                                                    skillEntity
                                                )
                                            }
                                            if (skillname7.isNotEmpty()) {
                                                skillEntity =
                                                    SkillsEntity(0, skillname7,
                                                        CurrentCvConstants.personalInfo[0].userId)
                                                CurrentCvConstants.skillsList.add(
                                                    skillEntity
                                                )
                                            }
                                            if (skillname8.isNotEmpty()) {
                                                skillEntity =
                                                    SkillsEntity(0, skillname8,
                                                        CurrentCvConstants.personalInfo[0].userId)
                                                CurrentCvConstants.skillsList.add(
                                                    skillEntity
                                                )
                                            }
                                            if (skillname9.isNotEmpty()) {
                                                skillEntity =
                                                    SkillsEntity(0, skillname9,
                                                        CurrentCvConstants.personalInfo[0].userId)
                                                CurrentCvConstants.skillsList.add(
                                                    skillEntity
                                                )
                                            }
                                            if (skillname10.isNotEmpty()) {
                                                skillEntity =
                                                    SkillsEntity(0, skillname10,
                                                        CurrentCvConstants.personalInfo[0].userId)
                                                CurrentCvConstants.skillsList.add(
                                                    skillEntity
                                                )
                                            }
                                            if (skillname11.isNotEmpty()) {
                                                skillEntity =
                                                    SkillsEntity(0, skillname11,
                                                        CurrentCvConstants.personalInfo[0].userId)
                                                CurrentCvConstants.skillsList.add(
                                                    skillEntity
                                                )
                                            }
                                            if (skillname12.isNotEmpty()) {
                                                skillEntity =
                                                    SkillsEntity(0, skillname12,
                                                        CurrentCvConstants.personalInfo[0].userId)
                                                CurrentCvConstants.skillsList.add(
                                                    skillEntity
                                                )
                                            }


                                            viewPager.currentItem = 5
                                        }

                                        override fun onAdShowedFullScreenContent() {
                                            // The same one-shot clearing as on the ticked path, so
                                            // this ad is not shown a second time.
                                            Ads.mInterstitialAd2 = null
                                        }
                                    }
                            } else {
                                // No ad is loaded: the captured texts are saved and the pager
                                // moves at once, with the same rebuild as the callbacks above.
                                CurrentCvConstants.skillsList.clear()
                                skillEntity = SkillsEntity(0,
                                    skillname1,
                                    CurrentCvConstants.personalInfo[0].userId)
                                CurrentCvConstants.skillsList.add(skillEntity)
                                skillEntity =
                                    SkillsEntity(0, skillname2,
                                        CurrentCvConstants.personalInfo[0].userId)
                                CurrentCvConstants.skillsList.add(
                                    skillEntity
                                )
                                if (skillname3.isNotEmpty()) {
                                    skillEntity =
                                        SkillsEntity(0, skillname3,
                                            CurrentCvConstants.personalInfo[0].userId)
                                    CurrentCvConstants.skillsList.add(
                                        skillEntity
                                    )
                                }
                                if (skillname4.isNotEmpty()) {
                                    skillEntity =
                                        SkillsEntity(0, skillname4,
                                            CurrentCvConstants.personalInfo[0].userId)
                                    CurrentCvConstants.skillsList.add(
                                        skillEntity
                                    )
                                }
                                if (skillname5.isNotEmpty()) {
                                    skillEntity =
                                        SkillsEntity(0, skillname5,
                                            CurrentCvConstants.personalInfo[0].userId)
                                    CurrentCvConstants.skillsList.add(
                                        skillEntity
                                    )
                                }
                                if (skillname6.isNotEmpty()) {
                                    skillEntity =
                                        SkillsEntity(0, skillname6,
                                            CurrentCvConstants.personalInfo[0].userId)
                                    CurrentCvConstants.skillsList.add(
                                        skillEntity
                                    )
                                }
                                if (skillname7.isNotEmpty()) {
                                    skillEntity =
                                        SkillsEntity(0, skillname7,
                                            CurrentCvConstants.personalInfo[0].userId)
                                    CurrentCvConstants.skillsList.add(
                                        skillEntity
                                    )
                                }
                                if (skillname8.isNotEmpty()) {
                                    skillEntity =
                                        SkillsEntity(0, skillname8,
                                            CurrentCvConstants.personalInfo[0].userId)
                                    CurrentCvConstants.skillsList.add(
                                        skillEntity
                                    )
                                }
                                if (skillname9.isNotEmpty()) {
                                    skillEntity =
                                        SkillsEntity(0, skillname9,
                                            CurrentCvConstants.personalInfo[0].userId)
                                    CurrentCvConstants.skillsList.add(
                                        skillEntity
                                    )
                                }
                                if (skillname10.isNotEmpty()) {
                                    skillEntity =
                                        SkillsEntity(0, skillname10,
                                            CurrentCvConstants.personalInfo[0].userId)
                                    CurrentCvConstants.skillsList.add(
                                        skillEntity
                                    )
                                }
                                if (skillname11.isNotEmpty()) {
                                    skillEntity =
                                        SkillsEntity(0, skillname11,
                                            CurrentCvConstants.personalInfo[0].userId)
                                    CurrentCvConstants.skillsList.add(
                                        skillEntity
                                    )
                                }
                                if (skillname12.isNotEmpty()) {
                                    skillEntity =
                                        SkillsEntity(0, skillname12,
                                            CurrentCvConstants.personalInfo[0].userId)
                                    CurrentCvConstants.skillsList.add(
                                        skillEntity
                                    )
                                }


                                viewPager.currentItem = 5
                            }

                        }


                    }

                }
            }

        }
    }

    /**
     * Saves the fields into skillsList every time the fragment pauses, using the same rules as
     * ButtonNextWork, so text typed here is kept when the user leaves by the back image or the app
     * goes to the background. It runs whether or not the checkbox is ticked. If field 1 or 2 is
     * shorter than two characters, an error is set and skillsList keeps its previous contents.
     */
    override fun onPause() {
        super.onPause()

        var personal = 0
        // An empty personalInfo skips saving entirely, because every entity needs
        // personalInfo[0].userId.
        if (CurrentCvConstants.personalInfo.size == 0){}else{
            for (entity in CurrentCvConstants.personalInfo){
                personal = CurrentCvConstants.personalInfo.size
            }
            if (personal != 0) {

                val skillname1 = etSkillName1.text.toString()
                val skillname2 = etSkillName2.text.toString()
                val skillname3 = etSkillName3.text.toString()
                val skillname4 = etSkillName4.text.toString()
                val skillname5 = etSkillName5.text.toString()
                val skillname6 = etSkillName6.text.toString()
                val skillname7 = etSkillName7.text.toString()
                val skillname8 = etSkillName8.text.toString()
                val skillname9 = etSkillName9.text.toString()
                val skillname10 = etSkillName10.text.toString()
                val skillname11 = etSkillName11.text.toString()
                val skillname12 = etSkillName12.text.toString()
                // On failure, only the first short field among 1 and 2 is flagged, matching the
                // other save paths.
                if (skillname1.length < 2) {
                    etSkillName1.error = "Invalid Skill Name"
                } else if (skillname2.length < 2) {
                    etSkillName2.error = "Invalid Skill Name"
                }
                else {
                    // Replaces rather than appends: with three non-empty fields the list ends with
                    // exactly three entries, in field order, however many it held before.
                    CurrentCvConstants.skillsList.clear()
                    skillEntity = SkillsEntity(0,
                        skillname1,
                        CurrentCvConstants.personalInfo[0].userId)
                    CurrentCvConstants.skillsList.add(skillEntity)

                    skillEntity = SkillsEntity(0,
                        skillname2,
                        CurrentCvConstants.personalInfo[0].userId)

                    CurrentCvConstants.skillsList.add(skillEntity)

                    if (skillname3.isNotEmpty()) {
                        skillEntity = SkillsEntity(0,
                            skillname3,
                            CurrentCvConstants.personalInfo[0].userId)

                        CurrentCvConstants.skillsList.add(skillEntity)
                    }
                    if (skillname4.isNotEmpty()) {
                        skillEntity = SkillsEntity(0,
                            skillname4,
                            CurrentCvConstants.personalInfo[0].userId)
                        CurrentCvConstants.skillsList.add(skillEntity)
                    }
                    if (skillname5.isNotEmpty()) {
                        skillEntity = SkillsEntity(0,
                            skillname5,
                            CurrentCvConstants.personalInfo[0].userId)
                        CurrentCvConstants.skillsList.add(skillEntity)
                    }
                    if (skillname6.isNotEmpty()) {
                        skillEntity = SkillsEntity(0,
                            skillname6,
                            CurrentCvConstants.personalInfo[0].userId)
                        CurrentCvConstants.skillsList.add(skillEntity)
                    }
                    if (skillname7.isNotEmpty()) {
                        skillEntity = SkillsEntity(0,
                            skillname7,
                            CurrentCvConstants.personalInfo[0].userId)
                        CurrentCvConstants.skillsList.add(skillEntity)
                    }
                    if (skillname8.isNotEmpty()) {
                        skillEntity = SkillsEntity(0,
                            skillname8,
                            CurrentCvConstants.personalInfo[0].userId)
                        CurrentCvConstants.skillsList.add(skillEntity)
                    }
                    if (skillname9.isNotEmpty()) {
                        skillEntity = SkillsEntity(0,
                            skillname9,
                            CurrentCvConstants.personalInfo[0].userId)
                        CurrentCvConstants.skillsList.add(skillEntity)
                    }
                    if (skillname10.isNotEmpty()) {
                        skillEntity = SkillsEntity(0,
                            skillname10,
                            CurrentCvConstants.personalInfo[0].userId)
                        CurrentCvConstants.skillsList.add(skillEntity)
                    }
                    if (skillname11.isNotEmpty()) {
                        skillEntity = SkillsEntity(0,
                            skillname11,
                            CurrentCvConstants.personalInfo[0].userId)
                        CurrentCvConstants.skillsList.add(skillEntity)
                    }
                    if (skillname12.isNotEmpty()) {
                        skillEntity = SkillsEntity(0,
                            skillname12,
                            CurrentCvConstants.personalInfo[0].userId)
                        CurrentCvConstants.skillsList.add(skillEntity)
                    }

                }

            }
        }

    }

    /**
     * Runs on every return to this page, and also when onSkillCheck(false) calls it directly. It
     * locks swiping, then, if personalInfo exists, copies skillsList back into the fields by
     * position. Fields past the list size are then passed to GlobalFunction.clearFieldsPast.
     */
    override fun onResume() {
        // With isUserInputEnabled false the pager ignores swipe gestures, so the page changes only
        // when code sets currentItem.
        viewPager.isUserInputEnabled = false

        if (CurrentCvConstants.personalInfo.size == 0) {

        } else {

            // Index i fills field i+1, and positions 5 to 11 also reveal their field and label.
            // Entries past index 11 match no branch and are not shown. Because saving collapses
            // gaps, a list saved from fields 1, 2 and 4 reloads with the third entry in field 3.
            for (i in 0 until CurrentCvConstants.skillsList.size){

                when (i) {
                    0 -> etSkillName1.setText(CurrentCvConstants.skillsList[0].skillName.toString())
                    1 -> etSkillName2.setText(CurrentCvConstants.skillsList[1].skillName.toString())
                    2 -> etSkillName3.setText(CurrentCvConstants.skillsList[2].skillName.toString())
                    3 -> etSkillName4.setText(CurrentCvConstants.skillsList[3].skillName.toString())
                    4 -> etSkillName5.setText(CurrentCvConstants.skillsList[4].skillName.toString())

                    5 -> {
                        etSkillName6.visibility = View.VISIBLE
                        tvSkillName6.visibility = View.VISIBLE
                        etSkillName6.setText(CurrentCvConstants.skillsList[5].skillName.toString())
                    }

                    6 -> {
                        etSkillName7.visibility = View.VISIBLE
                        tvSkillName7.visibility = View.VISIBLE
                        etSkillName7.setText(CurrentCvConstants.skillsList[6].skillName.toString())
                    }

                    7 -> {
                        etSkillName8.visibility = View.VISIBLE
                        tvSkillName8.visibility = View.VISIBLE
                        etSkillName8.setText(CurrentCvConstants.skillsList[7].skillName.toString())
                    }

                    8 -> {
                        etSkillName9.visibility = View.VISIBLE
                        tvSkillName9.visibility = View.VISIBLE
                        etSkillName9.setText(CurrentCvConstants.skillsList[8].skillName.toString())
                    }

                    9 -> {
                        etSkillName10.visibility = View.VISIBLE
                        tvSkillName10.visibility = View.VISIBLE
                        etSkillName10.setText(CurrentCvConstants.skillsList[9].skillName.toString())
                    }

                    10 -> {
                        etSkillName11.visibility = View.VISIBLE
                        tvSkillName11.visibility = View.VISIBLE
                        etSkillName11.setText(CurrentCvConstants.skillsList[10].skillName.toString())
                    }

                    11 -> {
                        etSkillName12.visibility = View.VISIBLE
                        tvSkillName12.visibility = View.VISIBLE
                        etSkillName12.setText(CurrentCvConstants.skillsList[11].skillName.toString())
                    }
                }
            }
            GlobalFunction.clearFieldsPast(CurrentCvConstants.skillsList.size, etSkillName1, etSkillName2, etSkillName3,
                etSkillName4, etSkillName5, etSkillName6, etSkillName7, etSkillName8, etSkillName9, etSkillName10,
                etSkillName11, etSkillName12)
            // maxOf keeps the counter from dropping below the fields already revealed. A counter
            // of 9 with 4 saved skills stays 9, while a counter of 5 with 8 saved skills becomes
            // 8, so the next Add press reveals field 9.
            numEditText = maxOf(numEditText, CurrentCvConstants.skillsList.size)
        }




        // Fragment requires the super call; here it comes after the fields have been filled.
        super.onResume()
    }

    /**
     * Binds every view property and applies the saved theme. Order matters: toolbar must be
     * assigned before checkTheme, which reads it. The screen event is logged each time the view is
     * created, including after view recreation.
     */
    private fun initializeView(v: View) {

        val context: Context = requireContext()
        MyApplication.firbaseAnalaytics(context,"44","CVSkillScreen")
        chkSkill = v.findViewById(R.id.chk_skill)
        btnAddMoreSkills = v.findViewById<Button>(R.id.btn_add_more_skills)
        etSkillName1 = v.findViewById<EditText>(R.id.et_skill_name1)
        etSkillName2 = v.findViewById<EditText>(R.id.et_skill_name2)
        etSkillName3 = v.findViewById<EditText>(R.id.et_skill_name3)
        etSkillName4 = v.findViewById<EditText>(R.id.et_skill_name4)
        etSkillName5 = v.findViewById<EditText>(R.id.et_skill_name5)
        tvSkillName1 = v.findViewById(R.id.tv_skill_name1)
        tvSkillName2 = v.findViewById(R.id.tv_skill_name2)
        tvSkillName3 = v.findViewById(R.id.tv_skill_name3)
        tvSkillName4 = v.findViewById(R.id.tv_skill_name4)
        tvSkillName5 = v.findViewById(R.id.tv_skill_name5)
        etSkillName6 = v.findViewById<EditText>(R.id.et_skill_name6)
        etSkillName7 = v.findViewById<EditText>(R.id.et_skill_name7)
        etSkillName8 = v.findViewById<EditText>(R.id.et_skill_name8)
        etSkillName9 = v.findViewById<EditText>(R.id.et_skill_name9)
        etSkillName10 = v.findViewById<EditText>(R.id.et_skill_name10)
        etSkillName11 = v.findViewById<EditText>(R.id.et_skill_name11)
        etSkillName12 = v.findViewById<EditText>(R.id.et_skill_name12)
        tvSkillName6 = v.findViewById(R.id.tv_skill_name6)
        tvSkillName7 = v.findViewById(R.id.tv_skill_name7)
        tvSkillName8 = v.findViewById(R.id.tv_skill_name8)
        tvSkillName9 = v.findViewById(R.id.tv_skill_name9)
        tvSkillName10 = v.findViewById(R.id.tv_skill_name10)
        tvSkillName11 = v.findViewById(R.id.tv_skill_name11)
        tvSkillName12 = v.findViewById(R.id.tv_skill_name12)
        skill_card = v.findViewById<MaterialCardView>(R.id.skill_card)
        btnNext = v.findViewById<AppCompatButton>(R.id.btn_next)
        btnPrevious = v.findViewById<AppCompatButton>(R.id.btn_previous)
        iv_back_skills = v.findViewById<ImageView>(R.id.iv_back_skills)
        iv_skillsresume_next = v.findViewById<AppCompatButton>(R.id.iv_skillsresume_next)
        toolbar = v.findViewById<Toolbar>(R.id.toolbar)

        val context1: Context = requireContext()
        val tinyDB = TinyDB(context1)

        // checkTheme takes a non-null String, so the !! below requires TinyDB to return a value
        // for APP_THEME; a null throws NullPointerException during onCreateView.
        val theme = tinyDB.getString("APP_THEME")

        checkTheme(theme!!)

    }

    /**
     * Toggles the add button, fields 1 to 5 with their labels, and skill_card. Fields 6 to 12 are
     * not set here, so extra fields revealed earlier keep whatever visibility they had. Unchecking
     * also calls onResume(), which repeats the swipe lock and runs super.onResume() again.
     */
    fun onSkillCheck(isChecked: Boolean) {

        when(isChecked){
            true -> {
                btnAddMoreSkills.visibility = View.GONE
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
            }

            false -> {
                btnAddMoreSkills.visibility = View.VISIBLE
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
                // Refills the re-shown fields from skillsList and reveals the extra fields for
                // entries past index 4.
                onResume()
            }
        }
    }
    /**
     * Maps a theme name to one color resource and applies it to the toolbar tint and the status
     * bar. A name outside the six listed matches no branch and leaves both colors as they were.
     */
    fun checkTheme(which: String) {


        when (which) {
            "orange" -> {

                toolbar.backgroundTintList = ContextCompat.getColorStateList(requireContext(),R.color.orancethemecolor)
                val window: Window = requireActivity().window
                // statusBarColor only takes effect with FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set.
                // Both belong to the host activity's window, so the color stays after the user
                // leaves this page.
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                window.statusBarColor = ContextCompat.getColor(requireContext(),R.color.orancethemecolor)

            }
            "purple" -> {
                toolbar.backgroundTintList = ContextCompat.getColorStateList(requireContext(),R.color.purple_500)
                val window: Window = requireActivity().window
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                window.statusBarColor = ContextCompat.getColor(requireContext(),R.color.purple_500)
            }

            "maroon" -> {
                toolbar.backgroundTintList = ContextCompat.getColorStateList(requireContext(),R.color.redthemecolor)
                val window: Window = requireActivity().window
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                window.statusBarColor = ContextCompat.getColor(requireContext(),R.color.redthemecolor)
            }

            "green" -> {
                toolbar.backgroundTintList = ContextCompat.getColorStateList(requireContext(),R.color.greenthemecolor)
                val window: Window = requireActivity().window
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                window.statusBarColor = ContextCompat.getColor(requireContext(),R.color.greenthemecolor)
            }

            "grey" -> {
                toolbar.backgroundTintList = ContextCompat.getColorStateList(requireContext(),R.color.greythemecolor)
                val window: Window = requireActivity().window
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                window.statusBarColor = ContextCompat.getColor(requireContext(),R.color.greythemecolor)
            }

            "yellow" -> {
                toolbar.backgroundTintList = ContextCompat.getColorStateList(requireContext(),R.color.yellowthemecolor)
                val window: Window = requireActivity().window
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                window.statusBarColor = ContextCompat.getColor(requireContext(),R.color.yellowthemecolor)
            }
        }

    }

    /**
     * requireContext still works here, because onDestroy runs before the fragment detaches. The
     * WebView below is created, given a client, loaded and destroyed within this method, so no
     * instance outlives the call.
     */
    override fun onDestroy() {
        super.onDestroy()
        // Spins up a throwaway WebView that loads a blank page
        val webView = WebView(requireContext())
        webView.setWebViewClient(WebViewClient())
        webView.setWebChromeClient(null)
        webView.loadUrl("about:blank")
        webView.destroy()
    }
}
