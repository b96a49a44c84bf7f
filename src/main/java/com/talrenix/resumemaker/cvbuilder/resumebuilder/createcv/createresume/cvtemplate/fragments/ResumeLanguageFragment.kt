/*
 * Collects up to five language names for a resume step inside a pager whose swiping is turned off,
 * and stores them as LanguageEntity objects in the shared CurrentCvConstants.languageList, each
 * tied to the userId of the first personalInfo entry. When the view is created, the views are
 * bound and the stored theme colours the toolbar and status bar. The checkbox writes
 * CurrentCvConstants.chk_language and hides or shows the inputs. The next icon validates, saves
 * and moves to page 9; onPause saves the same way without moving, and onResume fills the fields
 * back from the list.
 */
package com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.fragments

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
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
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.constants.CurrentCvConstants
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.constants.GlobalFunction
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.constants.TinyDB
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.roomdbclasess.LanguageEntity
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textfield.TextInputLayout

/**
 * The fragment keeps no copy of the languages itself: the list it writes and reads, the skip flag
 * and the personal info all live in CurrentCvConstants, so other pages see the same data.
 */
class ResumeLanguageFragment : Fragment() {
    /**
     * The five name inputs are nullable and assigned in initializeView. The first two are required
     * when saving; the last three are optional.
     */
    var etLanguageName1:EditText?=null
    var etLanguageName2:EditText?=null
    var etLanguageName3:EditText?=null
    var etLanguageName4:EditText?=null
    var etLanguageName5:EditText?=null

    /**
     * These input layouts wrap the edit texts above and are hidden or shown together with them in
     * onLanguageCheck.
     */
    var tvLanguageName1:TextInputLayout?=null
    var tvLanguageName2:TextInputLayout?=null
    var tvLanguageName3:TextInputLayout?=null
    var tvLanguageName4:TextInputLayout?=null
    var tvLanguageName5:TextInputLayout?=null


    lateinit var chkLanguage: CheckBox

    /**
     * This is reused as a scratch slot: each add call places a newly built entity in the list, so
     * the field only holds the last one created.
     */
    lateinit var languageEntity:LanguageEntity

    lateinit var btnNext:AppCompatButton
    lateinit var btnPrevious:AppCompatButton
    /**
     * This icon is the control that triggers ButtonNextWork. It is force-unwrapped when the
     * listener is set, so the layout has to contain this id or onCreateView throws.
     */
    var iv_languageresume_next: AppCompatButton? = null
    lateinit var iv_back_language: ImageView
    var toolbar: Toolbar?=null

    /**
     * This card is hidden along with the inputs when languages are skipped.
     */
    var lng_crd: MaterialCardView?=null


    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val view = inflater.inflate(R.layout.fragment_resume_language, container, false)

        // This has to run before the listeners are set, because chkLanguage and iv_back_language
        // are lateinit and reading them earlier would throw UninitializedPropertyAccessException.
        initializeView(view)

        // The checked state goes into a global flag that ButtonNextWork reads later. The listener
        // only fires on a change, so visibility changes only after the box is toggled.
        chkLanguage.setOnCheckedChangeListener { compoundButton, b ->
            CurrentCvConstants.chk_language=b
            onLanguageCheck(b)

        }

        iv_languageresume_next!!.setOnClickListener {

            ButtonNextWork()

        }

        // The back icon smooth-scrolls the pager to page 7. Nothing is saved here, although
        // onPause may save as the page leaves.
        iv_back_language.setOnClickListener{
            ResumeDataGather.viewPager.setCurrentItem(7, true)

        }
        return view
    }

    private fun initializeView(v: View) {
        // Logs an analytics event with these fixed arguments each time the view is built.
        MyApplication.firbaseAnalaytics(requireContext(),"28","ResumeLanguageScreen")


        chkLanguage = v.findViewById(R.id.chk_language)
        etLanguageName1 = v.findViewById(R.id.et_language_name1)
        etLanguageName2 = v.findViewById(R.id.et_language_name2)
        etLanguageName3 = v.findViewById(R.id.et_language_name3)
        etLanguageName4 = v.findViewById(R.id.et_language_name4)
        etLanguageName5 = v.findViewById(R.id.et_language_name5)

        tvLanguageName1 = v.findViewById(R.id.tv_language_name1)
        tvLanguageName2 = v.findViewById(R.id.tv_language_name2)
        tvLanguageName3 = v.findViewById(R.id.tv_language_name3)
        tvLanguageName4 = v.findViewById(R.id.tv_language_name4)
        tvLanguageName5 = v.findViewById(R.id.tv_language_name5)

        lng_crd = v.findViewById(R.id.lng_crd)

        btnNext = v.findViewById(R.id.btn_next)
        btnPrevious = v.findViewById(R.id.btn_back)

        iv_languageresume_next = v.findViewById(R.id.iv_languageresume_next)
        iv_back_language = v.findViewById(R.id.iv_back_language)
        toolbar = v.findViewById(R.id.toolbar)

        // The theme name is read from TinyDB under the key "APP_THEME". The !! throws if getString
        // yields null.
        val themeTinyDB = TinyDB(requireContext())
        val theme: String = themeTinyDB.getString("APP_THEME")!!
        checkTheme(theme)
    }

    /**
     * GONE removes the views from the layout so they take no space. The text is not cleared, so
     * hidden entries reappear unchanged when the box is unchecked.
     */
    fun onLanguageCheck(check:Boolean){
        if (check) {
            etLanguageName1?.visibility = View.GONE
            etLanguageName2?.visibility = View.GONE
            etLanguageName3?.visibility = View.GONE
            etLanguageName4?.visibility = View.GONE
            etLanguageName5?.visibility = View.GONE

            tvLanguageName1?.visibility = View.GONE
            tvLanguageName2?.visibility = View.GONE
            tvLanguageName3?.visibility = View.GONE
            tvLanguageName4?.visibility = View.GONE
            tvLanguageName5?.visibility = View.GONE
            lng_crd?.visibility=View.GONE

        } else {
            etLanguageName1?.visibility = View.VISIBLE
            etLanguageName2?.visibility = View.VISIBLE
            etLanguageName3?.visibility = View.VISIBLE
            etLanguageName4?.visibility = View.VISIBLE
            etLanguageName5?.visibility = View.VISIBLE

            tvLanguageName1?.visibility = View.VISIBLE
            tvLanguageName2?.visibility = View.VISIBLE
            tvLanguageName3?.visibility = View.VISIBLE
            tvLanguageName4?.visibility = View.VISIBLE
            tvLanguageName5?.visibility = View.VISIBLE
            lng_crd?.visibility=View.VISIBLE

        }
    }

    /**
     * Either skips the step or validates the fields. On success it rebuilds languageList and
     * advances; on failure it sets an error and stays on this page.
     */
    fun ButtonNextWork() {
        MyApplication.firbaseAnalaytics(requireContext(),"29","ResumeLanguageNextButton")

        // When skipped, languageList is left untouched, so any list saved earlier stays in
        // CurrentCvConstants.
        if (CurrentCvConstants.chk_language) {
            ResumeDataGather.viewPager.setCurrentItem(9, true)
        } else {
            // The loop leaves id equal to the personalInfo size when that list has entries, and 0
            // when it is empty. The save branch therefore runs only once personal info exists,
            // which the personalInfo[0] lookups below rely on.
            var id=0
            for (item in CurrentCvConstants.personalInfo){
                id=CurrentCvConstants.personalInfo.size
            }

if (id!=0){
            var languageName1 = etLanguageName1?.text.toString()
            var languageName2 = etLanguageName2?.text.toString()
            var languageName3 = etLanguageName3?.text.toString()
            var languageName4 = etLanguageName4?.text.toString()
            var languageName5 = etLanguageName5?.text.toString()


            // Checks run in order and stop at the first failure. For example, "E" in field 1 marks
            // only field 1, while "English" and "F" marks field 2. The length counts the raw text,
            // so spaces count as characters.
            if (languageName1.length < 2) {
                etLanguageName1?.setError("Invalid Language Name")
            } else if (languageName2.length < 2) {
                etLanguageName2?.setError("Invalid Language Name")
            } else {
                // Clearing first makes each save replace the list rather than append to it. Saving
                // three names twice leaves 3 entries, not 6.
                CurrentCvConstants.languageList.clear()

                // Every entity gets 0 as its first argument and the userId of the first
                // personalInfo entry, so all languages link to that one record.
                languageEntity = LanguageEntity(
                        0, languageName1, CurrentCvConstants.personalInfo[0].userId
                )
                CurrentCvConstants.languageList.add(languageEntity)

                languageEntity = LanguageEntity(
                        0, languageName2, CurrentCvConstants.personalInfo[0].userId
                )
                CurrentCvConstants.languageList.add(languageEntity)

                // Optional fields are added only if non-empty, and unlike fields 1 and 2 a single
                // character is accepted. Gaps close up: with field 3 empty and "Hindi" in field 4,
                // Hindi lands at index 2, and onResume later shows it in field 3.
                if (languageName3.length > 0){
                    languageEntity = LanguageEntity(
                            0,
                            languageName3,CurrentCvConstants.personalInfo[0].userId
                    )
                    CurrentCvConstants.languageList.add(languageEntity)
                }

                if (languageName4.length > 0){
                    languageEntity = LanguageEntity(
                            0,
                            languageName4,CurrentCvConstants.personalInfo[0].userId
                    )
                    CurrentCvConstants.languageList.add(languageEntity)
                }
                if (languageName5.length > 0){
                    languageEntity = LanguageEntity(
                            0,
                            languageName5,CurrentCvConstants.personalInfo[0].userId
                    )
                    CurrentCvConstants.languageList.add(languageEntity)
                }

                // The page advances only on this successful path.
                ResumeDataGather.viewPager.setCurrentItem(9, true)
            }

        }
    }
    }


    /**
     * Runs the same validation and save as ButtonNextWork whenever the fragment pauses, such as
     * when the pager moves away or the app goes to the background. This happens even if
     * chk_language is set. Invalid input sets errors and leaves languageList as it was.
     */
    override fun onPause() {
        super.onPause()

        // The size check here already guarantees a non-empty list, so the id computed below is
        // always non-zero inside this block.
        if (CurrentCvConstants.personalInfo.size!=0){
            var id = 0
            for (item in CurrentCvConstants.personalInfo){
                id = CurrentCvConstants.personalInfo.size
            }
            if (id != 0){
        var languageName1 = etLanguageName1?.text.toString()
        var languageName2 = etLanguageName2?.text.toString()
        var languageName3 = etLanguageName3?.text.toString()
        var languageName4 = etLanguageName4?.text.toString()
        var languageName5 = etLanguageName5?.text.toString()


        if (languageName1.length < 2) {
            etLanguageName1?.setError("Invalid Language Name")
        } else if (languageName2.length < 2) {
            etLanguageName2?.setError("Invalid Language Name")
        } else {
            CurrentCvConstants.languageList.clear()

            languageEntity = LanguageEntity(
                    0, languageName1, CurrentCvConstants.personalInfo[0].userId
            )
            CurrentCvConstants.languageList.add(languageEntity)

            languageEntity = LanguageEntity(
                    0, languageName2, CurrentCvConstants.personalInfo[0].userId
            )
            CurrentCvConstants.languageList.add(languageEntity)

            if (languageName3.length > 0){
                languageEntity = LanguageEntity(
                        0,
                        languageName3,CurrentCvConstants.personalInfo[0].userId
                )
                CurrentCvConstants.languageList.add(languageEntity)
            }

            if (languageName4.length > 0){
                languageEntity = LanguageEntity(
                        0,
                        languageName4,CurrentCvConstants.personalInfo[0].userId
                )
                CurrentCvConstants.languageList.add(languageEntity)
            }
            if (languageName5.length > 0){
                languageEntity = LanguageEntity(
                        0,
                        languageName5,CurrentCvConstants.personalInfo[0].userId
                )
                CurrentCvConstants.languageList.add(languageEntity)
            }


        }
    }
        }
    }



    /**
     * Swiping is turned off so the pager only moves through the next and back icons. The fields
     * are then repopulated from the shared list.
     */
    override fun onResume() {

        ResumeDataGather.viewPager.setUserInputEnabled(false)

        // Fields are refilled from languageList by position. Entries past the fifth are not shown,
        // and with a non-empty list the fields beyond its size are emptied.
        if(CurrentCvConstants.personalInfo.size!=0){
            // Each list index maps to the edit text at the same position. An empty list skips the
            // loop, so the fields keep what they already hold.
            for (i in 0 until CurrentCvConstants.languageList.size){
                when (i) {
                    0 -> etLanguageName1?.setText(CurrentCvConstants.languageList[0].languageName.toString())
                    1 -> etLanguageName2?.setText(CurrentCvConstants.languageList[1].languageName.toString())
                    2 -> etLanguageName3?.setText(CurrentCvConstants.languageList[2].languageName.toString())
                    3 -> etLanguageName4?.setText(CurrentCvConstants.languageList[3].languageName.toString())
                    4 -> etLanguageName5?.setText(CurrentCvConstants.languageList[4].languageName.toString())
                }
            }
            GlobalFunction.clearFieldsPast(CurrentCvConstants.languageList.size,
                etLanguageName1, etLanguageName2, etLanguageName3, etLanguageName4, etLanguageName5)
        }
        super.onResume()

    }

    /**
     * Tints the toolbar and colours the status bar for one of six theme names. Any other string,
     * including an unmatched stored value, leaves both unchanged. Each branch force-unwraps
     * toolbar, so a matched theme needs the toolbar view to exist.
     */
    fun checkTheme(which: String)  {
        when (which) {
            "maroon" -> {
                toolbar!!.setBackgroundTintList(
                        ContextCompat.getColorStateList(
                                this.requireContext(),
                                R.color.redthemecolor
                        )
                )
                // statusBarColor exists from API 21 (LOLLIPOP) onward.
                // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is added so the window draws the bar
                // background that this colour applies to.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    val window: Window = this.requireActivity().getWindow()
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                    window.statusBarColor = ContextCompat.getColor(
                            this.requireContext(),
                            R.color.redthemecolor
                    )
                }
            }
            "orange" -> {
                toolbar!!.setBackgroundTintList(
                        ContextCompat.getColorStateList(
                                this.requireContext(),
                                R.color.orancethemecolor
                        )
                )
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    val window: Window = this.requireActivity().getWindow()
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                    window.statusBarColor = ContextCompat.getColor(
                            this.requireContext(),
                            R.color.orancethemecolor
                    )
                }
            }
            "purple" -> {
                // This branch takes purple_500 for both the toolbar tint and the status bar, where
                // the other branches use their own theme colour resources.
                toolbar!!.setBackgroundTintList(
                        ContextCompat.getColorStateList(
                                this.requireContext(),
                                R.color.purple_500
                        )
                )
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    val window: Window = this.requireActivity().getWindow()
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                    window.statusBarColor = ContextCompat.getColor(this.requireContext(), R.color.purple_500)
                }
            }
            "yellow" -> {
                toolbar!!.setBackgroundTintList(
                        ContextCompat.getColorStateList(
                                this.requireContext(),
                                R.color.yellowthemecolor
                        )
                )
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    val window: Window = this.requireActivity().getWindow()
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                    window.statusBarColor = ContextCompat.getColor(
                            this.requireContext(),
                            R.color.yellowthemecolor
                    )
                }
            }
            "grey" -> {
                toolbar!!.setBackgroundTintList(
                        ContextCompat.getColorStateList(
                                this.requireContext(),
                                R.color.greythemecolor
                        )
                )
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    val window: Window = this.requireActivity().getWindow()
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                    window.statusBarColor = ContextCompat.getColor(
                            this.requireContext(),
                            R.color.greythemecolor
                    )
                }
            }
            "green" -> {
                // The green branch is the last match; it repeats the same toolbar-then-status-bar
                // steps with greenthemecolor.
                toolbar!!.setBackgroundTintList(
                        ContextCompat.getColorStateList(
                                this.requireContext(),
                                R.color.greenthemecolor
                        )
                )
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    val window: Window = this.requireActivity().getWindow()
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                    window.statusBarColor = ContextCompat.getColor(
                            this.requireContext(),
                            R.color.greenthemecolor
                    )
                }
            }
        }
    }
}
