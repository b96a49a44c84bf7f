/*
 * Collects up to twelve language names for a CV as one page of the pager held by CvDataGather, and
 * keeps them in the shared CurrentCvConstants.languageList. Five fields show at first, and the add
 * button reveals fields six to twelve one at a time, tracked by numEditText. onResume refills the
 * fields from the shared list and reveals as many extra fields as it needs. The next button and
 * onPause both check the first two names and rebuild the list from every non-empty field, with
 * every entry taking its user id from the first personalInfo entry. A checked checkbox hides the
 * inputs and lets next move on without saving, while the stored APP_THEME string picks the toolbar
 * and status bar colour.
 */
package com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.CheckBox
import android.widget.CompoundButton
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
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.constants.GlobalFunction
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.constants.TinyDB
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.roomdbclasess.LanguageEntity
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textfield.TextInputLayout

/**
 * Every view field below stays null until initializeView runs from onCreateView, which is why most
 * calls on them use ?. and quietly do nothing when a view is missing from the layout.
 */
class LanguageFragment : Fragment() {
    var chkLanguage: CheckBox? = null
    var btnAddMoreLanguage: Button? = null
    var etLanguageName1: EditText? = null
    var etLanguageName2: EditText? = null
    var etLanguageName3: EditText? = null
    var etLanguageName4: EditText? = null
    var etLanguageName5: EditText? = null
    var btnNext: AppCompatButton? = null
    var btnPrevious: AppCompatButton? = null
    var iv_languageresume_next: AppCompatButton? = null
    var tvLanguageName6: TextInputLayout? = null
    var tvLanguageName7: TextInputLayout? = null
    var tvLanguageName8: TextInputLayout? = null
    var tvLanguageName9: TextInputLayout? = null
    var tvLanguageName10: TextInputLayout? = null
    var tvLanguageName11: TextInputLayout? = null
    var tvLanguageName12: TextInputLayout? = null
    var etLanguageName6: EditText? = null
    var etLanguageName7: EditText? = null
    var etLanguageName8: EditText? = null
    var etLanguageName9: EditText? = null
    var etLanguageName10: EditText? = null
    var etLanguageName11: EditText? = null
    var etLanguageName12: EditText? = null
    /**
     * Holds the last "Maximum Languages Limit Reached" toast, so a repeated click can cancel it
     * before showing a new one instead of queueing a row of identical toasts.
     */
    var toast: Toast? = null
    /**
     * Counts the language fields now shown, starting from the five that are always present. Each
     * add click raises it by one, and onResume sets it to index plus one for each extra field it
     * fills, so the next click reveals the field just after the last filled one.
     */
    var numEditText = 5
    /**
     * Scratch holder for the entity being appended. Each save overwrites it, so after a save it
     * refers to the last language added to the list.
     */
    var languageEntity: LanguageEntity? = null
    /**
     * Declared lateinit, so initializeView must assign it before onCreateView sets the back
     * listener; touching it earlier throws instead of being skipped like the nullable views.
     */
    lateinit var iv_back_language:ImageView
    var lng_crd: MaterialCardView? = null
    var toolbar: Toolbar? = null
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val view = inflater.inflate(R.layout.fragment_language, container, false)
        // Must run before the listeners below: they are set on the views it looks up, and a
        // nullable view that is still null just drops its listener through ?.
        initializeView(view)
        // The checkbox state goes into the shared CurrentCvConstants.chk_language, which
        // ButtonNextWork reads later to decide whether to skip saving, and then hides or shows the
        // inputs.
        chkLanguage?.setOnCheckedChangeListener { compoundButton: CompoundButton?, b: Boolean ->
            CurrentCvConstants.chk_language = b
            onLanguageCheck(b)
        }
        btnAddMoreLanguage?.setOnClickListener { view1: View? ->
            numEditText += 1
            if (numEditText == 6) {
                etLanguageName6?.visibility = View.VISIBLE
                tvLanguageName6?.visibility=View.VISIBLE
            }
            if (numEditText == 7) {
                etLanguageName7?.visibility = View.VISIBLE
                tvLanguageName7?.visibility=View.VISIBLE
            }
            if (numEditText == 8) {
                etLanguageName8?.visibility = View.VISIBLE
                tvLanguageName8?.visibility=View.VISIBLE
            }
            if (numEditText == 9) {
                etLanguageName9?.visibility = View.VISIBLE
                tvLanguageName9?.visibility=View.VISIBLE
            }
            if (numEditText == 10) {
                etLanguageName10?.visibility = View.VISIBLE
                tvLanguageName10?.visibility=View.VISIBLE
            }
            if (numEditText == 11) {
                etLanguageName11?.visibility = View.VISIBLE
                tvLanguageName11?.visibility=View.VISIBLE
            }
            if (numEditText == 12) {
                etLanguageName12?.visibility = View.VISIBLE
                tvLanguageName12?.visibility=View.VISIBLE
            }
            // Any value past 12 means all extra fields are already visible; only the toast is
            // shown and no view changes.
            if (numEditText > 12) {
                toast?.cancel()
                toast = Toast.makeText(
                    requireContext(),
                    "Maximum Languages Limit Reached",
                    Toast.LENGTH_SHORT
                )
                toast?.show()
            }
        }
        // Validation, saving and moving to the next page all happen in ButtonNextWork.
        iv_languageresume_next?.setOnClickListener { view12: View? -> ButtonNextWork() }

        iv_back_language.setOnClickListener {
            // Moves the pager back to page index 7 with animation; ButtonNextWork moves forward to
            // index 9, so this page sits between them.
            viewPager.setCurrentItem(7, true)
        }
        return view
    }

    /**
     * Looks up every view by id from the inflated layout, then applies the stored theme and calls
     * MyApplication.firbaseAnalaytics with "52" and "CVLanguageScreen".
     */
    private fun initializeView(v: View) {
        chkLanguage = v.findViewById(R.id.chk_language)
        btnAddMoreLanguage = v.findViewById(R.id.btn_add_more_language)
        etLanguageName1 = v.findViewById(R.id.et_language_name1)
        etLanguageName2 = v.findViewById(R.id.et_language_name2)
        etLanguageName3 = v.findViewById(R.id.et_language_name3)
        etLanguageName4 = v.findViewById(R.id.et_language_name4)
        etLanguageName5 = v.findViewById(R.id.et_language_name5)
        etLanguageName6 = v.findViewById(R.id.et_language_name6)
        etLanguageName7 = v.findViewById(R.id.et_language_name7)
        etLanguageName8 = v.findViewById(R.id.et_language_name8)
        etLanguageName9 = v.findViewById(R.id.et_language_name9)
        etLanguageName10 = v.findViewById(R.id.et_language_name10)
        etLanguageName11 = v.findViewById(R.id.et_language_name11)
        etLanguageName12 = v.findViewById(R.id.et_language_name12)
        tvLanguageName6 = v.findViewById(R.id.tv_language_name6)
        tvLanguageName7 = v.findViewById(R.id.tv_language_name7)
        tvLanguageName8 = v.findViewById(R.id.tv_language_name8)
        tvLanguageName9 = v.findViewById(R.id.tv_language_name9)
        tvLanguageName10 = v.findViewById(R.id.tv_language_name10)
        tvLanguageName11 = v.findViewById(R.id.tv_language_name11)
        tvLanguageName12 = v.findViewById(R.id.tv_language_name12)
        lng_crd = v.findViewById(R.id.lng_crd);
        btnNext = v.findViewById(R.id.btn_next)
        btnPrevious = v.findViewById(R.id.btn_back)
        iv_languageresume_next = v.findViewById(R.id.iv_languageresume_next)
        iv_back_language=v.findViewById(R.id.iv_back_language)
        // The toolbar must be found before checkTheme runs, because checkTheme dereferences it
        // with !!.
        toolbar=v.findViewById(R.id.toolbar)
        // Reads the "APP_THEME" string from TinyDB. The !! makes a non-null stored value a
        // precondition, and a string that matches none of the names in checkTheme leaves the
        // default colours.
        var string=  TinyDB(requireContext()).getString("APP_THEME")
        checkTheme(string!!)
        MyApplication.firbaseAnalaytics(requireContext(),"52","CVLanguageScreen")



    }

    /**
     * true hides the add button, the first five fields and lng_crd; false shows them again. Fields
     * six to twelve and their TextInputLayouts are not touched here.
     */
    fun onLanguageCheck(isCheck: Boolean) {
        if (isCheck) {
            btnAddMoreLanguage?.visibility = View.GONE
            etLanguageName1?.visibility = View.GONE
            etLanguageName2?.visibility = View.GONE
            etLanguageName3?.visibility = View.GONE
            etLanguageName4?.visibility = View.GONE
            etLanguageName5?.visibility = View.GONE
            lng_crd?.visibility=View.GONE
        } else {
            btnAddMoreLanguage?.visibility = View.VISIBLE
            etLanguageName1?.visibility = View.VISIBLE
            etLanguageName2?.visibility = View.VISIBLE
            etLanguageName3?.visibility = View.VISIBLE
            etLanguageName4?.visibility = View.VISIBLE
            etLanguageName5?.visibility = View.VISIBLE
            lng_crd?.visibility=View.VISIBLE
        }
    }

    /**
     * Logs the tap, then either skips ahead or checks the fields, rebuilds the shared language
     * list and moves the pager to page index 9. The pager only moves after a successful skip or
     * rebuild.
     */
    fun ButtonNextWork() {
        MyApplication.firbaseAnalaytics(requireContext(),"53","CVLanguageNextButton")
        // When the checkbox is checked, the pager moves to index 9 without reading or checking any
        // field, and languageList keeps whatever it held before.
        if (CurrentCvConstants.chk_language) {
            viewPager!!.setCurrentItem(9, true)
        } else {
            var count = 0
            // Every saved entry needs personalInfo[0].userId, so with no personal info only a
            // toast is shown and the page stays.
            if (CurrentCvConstants.personalInfo.size == 0) {
                Toast.makeText(requireContext(), "Add Personal Information First", Toast.LENGTH_SHORT)
                    .show()
            } else {
                // Sets count to the list size on each pass. Since personalInfo is not empty here,
                // the count != 0 check below always passes in this branch.
                for (item in CurrentCvConstants.personalInfo) {
                    count = CurrentCvConstants.personalInfo.size
                }
                if (count != 0) {
                    // All twelve fields are read, hidden ones included; a hidden field only adds
                    // to the list if it still holds text.
                    val languagename1 = etLanguageName1?.text.toString()
                    val languagename2 = etLanguageName2?.text.toString()
                    val languagename3 = etLanguageName3?.text.toString()
                    val languagename4 = etLanguageName4?.text.toString()
                    val languagename5 = etLanguageName5?.text.toString()
                    val languagename6 = etLanguageName6?.text.toString()
                    val languagename7 = etLanguageName7?.text.toString()
                    val languagename8 = etLanguageName8?.text.toString()
                    val languagename9 = etLanguageName9?.text.toString()
                    val languagename10 = etLanguageName10?.text.toString()
                    val languagename11 = etLanguageName11?.text.toString()
                    val languagename12 = etLanguageName12?.text.toString()
                    // The first two names are required and need at least two characters. Checking
                    // stops at the first failing field, which gets the error, and the method
                    // returns without moving the pager or touching the list. For example, "E" in
                    // field one flags only field one, even if field two is also too short.
                    if (languagename1.length < 2) {
                        etLanguageName1?.error = "Invalid Language Name"
                    } else if (languagename2.length < 2) {
                        etLanguageName2?.error = "Invalid Language Name"
                    } else {
                        // Clearing before rebuilding makes the list match the fields instead of
                        // growing on each save. For example, "English", "Hindi", "" and "French"
                        // in fields one to four give a list of three entries, each built with id 0
                        // and the first personalInfo user id.
                        CurrentCvConstants.languageList.clear()
                        languageEntity = LanguageEntity(
                            0, languagename1,
                            CurrentCvConstants.personalInfo[0].userId
                        )
                        CurrentCvConstants.languageList.add(languageEntity!!)
                        languageEntity = LanguageEntity(
                            0, languagename2,
                            CurrentCvConstants.personalInfo[0].userId
                        )
                        CurrentCvConstants.languageList.add(languageEntity!!)
                        // Fields three to twelve are optional, and any non-empty text, even a
                        // single character, is added in field order. Empty fields leave no gap:
                        // with field three empty and field four "French", French becomes the third
                        // entry, and onResume will later put it in field three.
                        if (languagename3.length > 0) {
                            languageEntity = LanguageEntity(
                                0, languagename3,
                                CurrentCvConstants.personalInfo[0].userId
                            )
                            CurrentCvConstants.languageList.add(languageEntity!!)
                        }
                        if (languagename4.length > 0) {
                            languageEntity = LanguageEntity(
                                0, languagename4,
                                CurrentCvConstants.personalInfo[0].userId
                            )
                            CurrentCvConstants.languageList.add(languageEntity!!)
                        }
                        if (languagename5.length > 0) {
                            languageEntity = LanguageEntity(
                                0, languagename5,
                                CurrentCvConstants.personalInfo[0].userId
                            )
                            CurrentCvConstants.languageList.add(languageEntity!!)
                        }
                        if (languagename6.length > 0) {
                            languageEntity = LanguageEntity(
                                0, languagename6,
                                CurrentCvConstants.personalInfo[0].userId
                            )
                            CurrentCvConstants.languageList.add(languageEntity!!)
                        }
                        if (languagename7.length > 0) {
                            languageEntity = LanguageEntity(
                                0, languagename7,
                                CurrentCvConstants.personalInfo[0].userId
                            )
                            CurrentCvConstants.languageList.add(languageEntity!!)
                        }
                        if (languagename8.length > 0) {
                            languageEntity = LanguageEntity(
                                0, languagename8,
                                CurrentCvConstants.personalInfo[0].userId
                            )
                            CurrentCvConstants.languageList.add(languageEntity!!)
                        }
                        if (languagename9.length > 0) {
                            languageEntity = LanguageEntity(
                                0, languagename9,
                                CurrentCvConstants.personalInfo[0].userId
                            )
                            CurrentCvConstants.languageList.add(languageEntity!!)
                        }
                        if (languagename10.length > 0) {
                            languageEntity = LanguageEntity(
                                0, languagename10,
                                CurrentCvConstants.personalInfo[0].userId
                            )
                            CurrentCvConstants.languageList.add(languageEntity!!)
                        }
                        if (languagename11.length > 0) {
                            languageEntity = LanguageEntity(
                                0, languagename11,
                                CurrentCvConstants.personalInfo[0].userId
                            )
                            CurrentCvConstants.languageList.add(languageEntity!!)
                        }
                        if (languagename12.length > 0) {
                            languageEntity = LanguageEntity(
                                0, languagename12,
                                CurrentCvConstants.personalInfo[0].userId
                            )
                            CurrentCvConstants.languageList.add(languageEntity!!)
                        }
                        // Reached only after both required names passed and the list was rebuilt.
                        viewPager!!.setCurrentItem(9, true)


                    }
                }

            }
        }
    }


    /**
     * Runs the same checks and rebuild as ButtonNextWork but never moves the pager and never reads
     * chk_language. Leaving the page therefore saves the fields even when the checkbox is checked,
     * as long as personal info exists and the first two names are long enough.
     */
    override fun onPause() {
        super.onPause()
        if (CurrentCvConstants.personalInfo.size != 0) {
            var count = 0
            for (item in CurrentCvConstants.personalInfo) {
                count = CurrentCvConstants.personalInfo.size
            }
            if (count != 0) {
                val languagename1 = etLanguageName1?.text.toString()
                val languagename2 = etLanguageName2?.text.toString()
                val languagename3 = etLanguageName3?.text.toString()
                val languagename4 = etLanguageName4?.text.toString()
                val languagename5 = etLanguageName5?.text.toString()
                val languagename6 = etLanguageName6?.text.toString()
                val languagename7 = etLanguageName7?.text.toString()
                val languagename8 = etLanguageName8?.text.toString()
                val languagename9 = etLanguageName9?.text.toString()
                val languagename10 = etLanguageName10?.text.toString()
                val languagename11 = etLanguageName11?.text.toString()
                val languagename12 = etLanguageName12?.text.toString()
                // On failure, an error is set on the field and the shared list keeps its earlier
                // contents, since it is only cleared in the success branch.
                if (languagename1.length < 2) {
                    etLanguageName1?.error = "Invalid Language Name"
                } else if (languagename2.length < 2) {
                    etLanguageName2?.error = "Invalid Language Name"
                } else {
                    // Same clear-then-rebuild as the next button, so the list matches the fields
                    // at the moment the page pauses.
                    CurrentCvConstants.languageList.clear()
                    languageEntity = LanguageEntity(
                        0, languagename1,
                        CurrentCvConstants.personalInfo[0].userId
                    )
                    CurrentCvConstants.languageList.add(languageEntity!!)
                    languageEntity = LanguageEntity(
                        0, languagename2,
                        CurrentCvConstants.personalInfo[0].userId
                    )
                    CurrentCvConstants.languageList.add(languageEntity!!)
                    if (languagename3.length > 0) {
                        languageEntity = LanguageEntity(
                            0, languagename3,
                            CurrentCvConstants.personalInfo[0].userId
                        )
                        CurrentCvConstants.languageList.add(languageEntity!!)
                    }
                    if (languagename4.length > 0) {
                        languageEntity = LanguageEntity(
                            0, languagename4,
                            CurrentCvConstants.personalInfo[0].userId
                        )
                        CurrentCvConstants.languageList.add(languageEntity!!)
                    }
                    if (languagename5.length > 0) {
                        languageEntity = LanguageEntity(
                            0, languagename5,
                            CurrentCvConstants.personalInfo[0].userId
                        )
                        CurrentCvConstants.languageList.add(languageEntity!!)
                    }
                    if (languagename6.length > 0) {
                        languageEntity = LanguageEntity(
                            0, languagename6,
                            CurrentCvConstants.personalInfo[0].userId
                        )
                        CurrentCvConstants.languageList.add(languageEntity!!)
                    }
                    if (languagename7.length > 0) {
                        languageEntity = LanguageEntity(
                            0, languagename7,
                            CurrentCvConstants.personalInfo[0].userId
                        )
                        CurrentCvConstants.languageList.add(languageEntity!!)
                    }
                    if (languagename8.length > 0) {
                        languageEntity = LanguageEntity(
                            0, languagename8,
                            CurrentCvConstants.personalInfo[0].userId
                        )
                        CurrentCvConstants.languageList.add(languageEntity!!)
                    }
                    if (languagename9.length > 0) {
                        languageEntity = LanguageEntity(
                            0, languagename9,
                            CurrentCvConstants.personalInfo[0].userId
                        )
                        CurrentCvConstants.languageList.add(languageEntity!!)
                    }
                    if (languagename10.length > 0) {
                        languageEntity = LanguageEntity(
                            0, languagename10,
                            CurrentCvConstants.personalInfo[0].userId
                        )
                        CurrentCvConstants.languageList.add(languageEntity!!)
                    }
                    if (languagename11.length > 0) {
                        languageEntity = LanguageEntity(
                            0, languagename11,
                            CurrentCvConstants.personalInfo[0].userId
                        )
                        CurrentCvConstants.languageList.add(languageEntity!!)
                    }
                    if (languagename12.length > 0) {
                        languageEntity = LanguageEntity(
                            0, languagename12,
                            CurrentCvConstants.personalInfo[0].userId
                        )
                        CurrentCvConstants.languageList.add(languageEntity!!)
                    }
                }
            }
        }
    }

    /**
     * Disables swiping on the shared pager, then restores the fields from languageList when
     * personal info exists, matching the save paths that also need it.
     */
    override fun onResume() {
        // With swiping off, this page can only be left through the buttons' setCurrentItem calls.
        viewPager!!.isUserInputEnabled = false
        if (CurrentCvConstants.personalInfo.size != 0) {
            // Fill the fields from the saved list, revealing the extra fields it needs
            val languageListSize: Int = CurrentCvConstants.languageList.size
            // Indices 0 to 4 only set text. Indices 5 to 11 also reveal their field and move
            // numEditText on. Any entry past the twelfth falls into the empty else branch and is
            // not shown.
            for (i in 0 until languageListSize) {
                when (i) {
                    0 -> etLanguageName1?.setText(
                        CurrentCvConstants.languageList[i].languageName.toString()
                    )

                    1 -> etLanguageName2?.setText(
                        CurrentCvConstants.languageList[i].languageName.toString()
                    )

                    2 -> etLanguageName3?.setText(
                        CurrentCvConstants.languageList[i].languageName.toString()
                    )

                    3 -> etLanguageName4?.setText(
                        CurrentCvConstants.languageList[i].languageName.toString()
                    )

                    4 -> etLanguageName5?.setText(
                        CurrentCvConstants.languageList[i].languageName.toString()
                    )

                    // Reveals the field and sets the counter to index plus one. With eight saved
                    // entries, fields six to eight are shown and filled, numEditText ends at 8,
                    // and the next add click reveals field nine.
                    5 -> {
                        numEditText = 6
                        etLanguageName6?.visibility = View.VISIBLE
                        tvLanguageName6?.visibility=View.VISIBLE
                        etLanguageName6?.setText(
                            CurrentCvConstants.languageList[i].languageName.toString()
                        )

                    }

                    6 -> {
                        numEditText = 7
                        etLanguageName7?.visibility = View.VISIBLE
                        tvLanguageName7?.visibility=View.VISIBLE
                        etLanguageName7?.setText(
                            CurrentCvConstants.languageList[i].languageName.toString()
                        )
                    }

                    7 -> {
                        numEditText = 8
                        etLanguageName8?.visibility = View.VISIBLE
                        tvLanguageName8?.visibility=View.VISIBLE
                        etLanguageName8?.setText(
                            CurrentCvConstants.languageList[i].languageName.toString()
                        )

                    }

                    8 -> {
                        numEditText = 9
                        etLanguageName9?.visibility = View.VISIBLE
                        tvLanguageName9?.visibility=View.VISIBLE
                        etLanguageName9?.setText(
                            CurrentCvConstants.languageList[i].languageName.toString()
                        )

                    }

                    9 -> {
                        numEditText = 10
                        etLanguageName10?.visibility = View.VISIBLE
                        tvLanguageName10?.visibility=View.VISIBLE
                        etLanguageName10?.setText(
                            CurrentCvConstants.languageList[i].languageName.toString()
                        )
                    }

                    10 -> {
                        numEditText = 11
                        etLanguageName11?.visibility = View.VISIBLE
                        tvLanguageName11?.visibility=View.VISIBLE
                        etLanguageName11?.setText(
                            CurrentCvConstants.languageList[i].languageName.toString()
                        )
                    }

                    11 -> {
                        numEditText = 12
                        etLanguageName12?.visibility = View.VISIBLE
                        tvLanguageName12?.visibility=View.VISIBLE
                        etLanguageName12?.setText(
                            CurrentCvConstants.languageList[i].languageName.toString()
                        )
                    }

                    else -> {
                    }
                }
            }
            // Called after the loop with the same list size that drove it, and all twelve fields
            // in display order.
            GlobalFunction.clearFieldsPast(
                languageListSize, etLanguageName1, etLanguageName2, etLanguageName3, etLanguageName4, etLanguageName5,
                etLanguageName6, etLanguageName7, etLanguageName8, etLanguageName9, etLanguageName10, etLanguageName11,
                etLanguageName12
            )
        }
        // The base onResume runs only after the fields have been restored.
        super.onResume()
    }
    /**
     * Each of the six theme names maps to one colour resource, used both to tint the toolbar and
     * to colour the status bar. Any other string changes nothing.
     * FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is added in each branch because the window only draws
     * statusBarColor while that flag is set.
     */
    fun checkTheme(which : String){
        when(which) {
            "maroon" -> {
                // The !! requires the toolbar to exist in fragment_language; initializeView
                // assigns it just before calling this method.
                toolbar!!.backgroundTintList =
                    ContextCompat.getColorStateList(requireContext(), R.color.redthemecolor)
                val window = requireActivity().window
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                window.statusBarColor =
                    ContextCompat.getColor(requireContext(), R.color.redthemecolor)
            }
            "purple"->{
                toolbar!!.backgroundTintList =
                    ContextCompat.getColorStateList(requireContext(), R.color.purple_500)
                val window = requireActivity().window
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                window.statusBarColor =
                    ContextCompat.getColor(requireContext(), R.color.purple_500)
            }
            "green"->{
                toolbar!!.backgroundTintList =
                    ContextCompat.getColorStateList(requireContext(), R.color.greenthemecolor)
                val window = requireActivity().window
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                window.statusBarColor =
                    ContextCompat.getColor(requireContext(), R.color.greenthemecolor)
            }
            "grey"->{
                toolbar!!.backgroundTintList =
                    ContextCompat.getColorStateList(requireContext(), R.color.greythemecolor)
                val window = requireActivity().window
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                window.statusBarColor =
                    ContextCompat.getColor(requireContext(), R.color.greythemecolor)
            }
            "orange"->{
                toolbar!!.backgroundTintList =
                    ContextCompat.getColorStateList(requireContext(), R.color.orancethemecolor)
                val window = requireActivity().window
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                window.statusBarColor =
                    ContextCompat.getColor(requireContext(), R.color.orancethemecolor)
            }
            "yellow"->{
                toolbar!!.backgroundTintList =
                    ContextCompat.getColorStateList(requireContext(), R.color.yellowthemecolor)
                val window = requireActivity().window
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                window.statusBarColor =
                    ContextCompat.getColor(requireContext(), R.color.yellowthemecolor)
            }
        }

    }
}
