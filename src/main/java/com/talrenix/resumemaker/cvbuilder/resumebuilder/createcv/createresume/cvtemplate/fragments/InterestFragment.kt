/*
 * Collects up to twelve interest names for the CV being built and shows them as one page of the
 * pager held in CvDataGather.viewPager. onCreateView inflates the layout and calls initializeView,
 * which binds the views, colours the toolbar and status bar through checkTheme and logs a screen
 * event. It then wires the skip checkbox, the add-more button and the back and next arrows. Typed
 * names reach the shared CurrentCvConstants.interestsList from two places: ButtonNextWork when
 * moving forward, possibly after an interstitial ad, and onPause whenever the page stops. onResume
 * reads that list back into the fields, so the list is the state that carries over between visits.
 * Both writers need CurrentCvConstants.personalInfo to be non-empty, because its first entry's
 * userId is stamped on every interest.
 */
package com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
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
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.activities.CvDataGather
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.adimplementation.Ads
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.constants.CurrentCvConstants
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.constants.GlobalFunction
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.constants.TinyDB
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.roomdbclasess.InterestsEntity
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textfield.TextInputLayout

class InterestFragment : Fragment() {
    /**
     * The twelve name inputs, bound in initializeView. Rows 6 to 12 are made visible here only by
     * the add-more button or by onResume when the saved list is long enough to need them.
     */
    var etInterestName1: EditText? = null
    var etInterestName2: EditText? = null
    var etInterestName3: EditText? = null
    var etInterestName4: EditText? = null
    var etInterestName5: EditText? = null
    var etInterestName6: EditText? = null
    var etInterestName7: EditText? = null
    var etInterestName8: EditText? = null
    var etInterestName9: EditText? = null
    var etInterestName10: EditText? = null
    var etInterestName11: EditText? = null
    var etInterestName12: EditText? = null
    /**
     * Scratch holder for the entity being built. It is reassigned once per saved interest before
     * each add, and is never read before that, so the lateinit is always set by the time it is
     * used.
     */
    lateinit var interestEntity: InterestsEntity

    /**
     * Input wrappers for rows 6 to 12. Each one is switched to VISIBLE together with its EditText
     * so that the wrapper and the field show at the same moment.
     */
    var tvInterestName6: TextInputLayout? = null
    var tvInterestName7: TextInputLayout? = null
    var tvInterestName8: TextInputLayout? = null
    var tvInterestName9: TextInputLayout? = null
    var tvInterestName10: TextInputLayout? = null
    var tvInterestName11: TextInputLayout? = null
    var tvInterestName12: TextInputLayout? = null

    lateinit var btnAddMoreInterest: Button
    /**
     * Card that is hidden and shown together with the input fields when the skip checkbox changes.
     */
    var intrst_crd: MaterialCardView?=null

    // Number of interest fields currently shown
    var numEditText = 5

    /**
     * Its checked state is copied into CurrentCvConstants.chk_interest. When that flag is true,
     * ButtonNextWork moves on without reading, checking or saving any field.
     */
    lateinit var chkInterest: CheckBox
    lateinit var btnNext: AppCompatButton
    lateinit var btnPrevious: AppCompatButton
    /**
     * The back and forward arrows that carry this page's navigation. Both are dereferenced with !!
     * in onCreateView, so the layout must contain their ids.
     */
    var iv_back_interest: ImageView? = null
    var iv_interestresume_next: AppCompatButton? = null

    var toolbar: Toolbar? = null
    /**
     * Holds the last "limit reached" toast so that the next click can cancel it before showing a
     * new one. This keeps repeated clicks from queuing a long run of toasts.
     */
    var toast: Toast? = null




    /**
     * Builds the page view and attaches every listener. It runs each time the fragment's view is
     * created, so the listeners are bound again to the fresh views.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val view: View = inflater.inflate(R.layout.fragment_interest, container, false)

        // Must run before any listener is set, since chkInterest and btnAddMoreInterest are
        // lateinit and are only assigned inside initializeView.
        initializeView(view)

        // The global flag is written before the visibility change, so ButtonNextWork and any other
        // reader see the same value the user just chose.
        chkInterest.setOnCheckedChangeListener { buttonView, isChecked ->
            CurrentCvConstants.chk_interest = isChecked
            onProjectsCheck(isChecked)
        }
        // Each click raises the count first and then reveals only the row whose number equals the
        // new count. For example, from the starting value of 5 the first click gives 6 and shows
        // row 6, and the seventh click gives 12 and shows row 12.
        btnAddMoreInterest.setOnClickListener {
            numEditText++
            if (numEditText == 6) {
                etInterestName6?.visibility = VISIBLE
                tvInterestName6?.visibility = VISIBLE
            }
            if (numEditText == 7) {
                etInterestName7?.visibility = VISIBLE
                tvInterestName7?.visibility = VISIBLE
            }
            if (numEditText == 8) {
                etInterestName8?.visibility = VISIBLE
                tvInterestName8?.visibility = VISIBLE
            }
            if (numEditText == 9) {
                etInterestName9?.visibility = VISIBLE
                tvInterestName9?.visibility = VISIBLE
            }
            if (numEditText == 10) {
                etInterestName10?.visibility = VISIBLE
                tvInterestName10?.visibility = VISIBLE
            }
            if (numEditText == 11) {
                etInterestName11?.visibility = VISIBLE
                tvInterestName11?.visibility = VISIBLE
            }
            if (numEditText == 12) {
                etInterestName12?.visibility = VISIBLE
                tvInterestName12?.visibility = VISIBLE

            }
            // From the eighth click on, the counter keeps climbing to 13, 14 and so on, and each
            // click only shows the toast. Nothing in this listener lowers the counter again.
            if (numEditText > 12) {
                // Cancelling the previous toast first makes fast repeated clicks replace the
                // message instead of stacking several.
                toast?.cancel()
                toast = Toast.makeText(requireContext(), "Maximum Interest Limit Reached", Toast.LENGTH_SHORT)
                toast?.show()
            }
        }


        // Forward navigation goes through ButtonNextWork, which decides whether to validate, save
        // or show an ad before changing page.
        iv_interestresume_next!!.setOnClickListener(View.OnClickListener { ButtonNextWork() })
        // Back moves straight to pager index 6 with a smooth scroll. It does not save here, but
        // onPause still runs when the page is left and can save then.
        iv_back_interest!!.setOnClickListener(View.OnClickListener { CvDataGather.viewPager.setCurrentItem(6, true) })

        return view
    }

    /**
     * Binds every view by id, then reads the saved theme and logs the analytics event. Because it
     * needs requireContext, it must run only while the fragment is attached, which holds inside
     * onCreateView.
     */
    private fun initializeView(view: View) {
        chkInterest = view.findViewById(R.id.chk_interest)
        btnAddMoreInterest = view.findViewById(R.id.btn_add_more_interests)
        etInterestName1 = view.findViewById(R.id.et_interest1)
        etInterestName2 = view.findViewById(R.id.et_interest2)
        etInterestName3 = view.findViewById(R.id.et_interest3)
        etInterestName4 = view.findViewById(R.id.et_interest4)
        etInterestName5 = view.findViewById(R.id.et_interest5)
        etInterestName6 = view.findViewById(R.id.et_interest6)
        etInterestName7 = view.findViewById(R.id.et_interest7)
        etInterestName8 = view.findViewById(R.id.et_interest8)
        etInterestName9 = view.findViewById(R.id.et_interest9)
        etInterestName10 = view.findViewById(R.id.et_interest10)
        etInterestName11 = view.findViewById(R.id.et_interest11)
        etInterestName12 = view.findViewById(R.id.et_interest12)

        tvInterestName6 = view.findViewById(R.id.tv_interest6)
        tvInterestName7 = view.findViewById(R.id.tv_interest7)
        tvInterestName8 = view.findViewById(R.id.tv_interest8)
        tvInterestName9 = view.findViewById(R.id.tv_interest9)
        tvInterestName10 = view.findViewById(R.id.tv_interest10)
        tvInterestName11 = view.findViewById(R.id.tv_interest11)
        tvInterestName12 = view.findViewById(R.id.tv_interest12)
        intrst_crd = view.findViewById(R.id.intrst_crd)
        btnNext = view.findViewById(R.id.btn_next)
        btnPrevious = view.findViewById(R.id.btn_back)
        iv_back_interest = view.findViewById(R.id.iv_back_interest)
        iv_interestresume_next = view.findViewById(R.id.iv_interestresume_next)
        toolbar = view.findViewById(R.id.toolbar)
        // Reads the theme name stored under the key "APP_THEME". The !! on the next line turns a
        // null result into a NullPointerException, so a value is expected to be stored there
        // before this screen opens.
        var theme = TinyDB(requireContext()).getString("APP_THEME")
        checkTheme(theme!!)
        // Logs a screen event through MyApplication, passing the code string and screen name as
        // given.
        MyApplication.firbaseAnalaytics(requireContext(),"50","CVInterestScreen")
    }


    /**
     * Switches the interest inputs off or on to match the skip checkbox. Checked hides the
     * add-more button, fields 1 to 5 and the card. Unchecked shows them again and refills the
     * fields from the shared list. Only fields 1 to 5 are changed directly here; rows 6 to 12 keep
     * whatever visibility they already had.
     */
    fun onProjectsCheck(isChecked: Boolean) {
        if (isChecked) {
            btnAddMoreInterest.visibility = GONE
            etInterestName1?.visibility = GONE
            etInterestName2?.visibility = GONE
            etInterestName3?.visibility = GONE
            etInterestName4?.visibility = GONE
            etInterestName5?.visibility = GONE
            intrst_crd?.visibility= GONE
        } else {
            btnAddMoreInterest.visibility = VISIBLE
            etInterestName1?.visibility = VISIBLE
            etInterestName2?.visibility = VISIBLE
            etInterestName3?.visibility = VISIBLE
            etInterestName4?.visibility = VISIBLE
            etInterestName5?.visibility = VISIBLE
            intrst_crd?.visibility= VISIBLE
            // Running onResume here copies CurrentCvConstants.interestsList back into the fields
            // and reveals any extra rows it needs. It also disables pager swiping again.
            onResume()
        }
    }

    /**
     * Forward handler for this page. If the skip flag is set, it goes to pager index 8 without
     * touching the fields. Otherwise it needs personal info to exist, requires fields 1 and 2,
     * rebuilds interestsList from every non-empty field, and then moves to index 8. When an ad is
     * loaded, that move waits for the ad to be dismissed or to fail to show; when no ad is loaded,
     * it happens at once.
     */
    fun ButtonNextWork() {
        MyApplication.firbaseAnalaytics(requireContext(),"51","CVInterestNextButton")
        if (CurrentCvConstants.chk_interest) {
            // requireActivity would throw if the fragment were detached. With this guard a tap
            // while detached does nothing at all, including no page change.
            if(isAdded){
                if (Ads.mInterstitialAd3 != null) {
                    Ads.mInterstitialAd3?.show(requireActivity())
                    // The page change happens inside this callback, so the pager only moves once
                    // the ad closes or fails to show, not at the moment the ad is requested.
                    Ads.mInterstitialAd3?.fullScreenContentCallback = object : FullScreenContentCallback() {
                        override fun onAdDismissedFullScreenContent() {
                            CvDataGather.viewPager.setCurrentItem(8, true)
                        }

                        override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                            CvDataGather.viewPager.setCurrentItem(8, true)
                        }

                        // Clears the shared ad reference as soon as the ad is shown, so the next
                        // tap anywhere that checks Ads.mInterstitialAd3 finds null and navigates
                        // directly. This holds until something assigns that field again.
                        override fun onAdShowedFullScreenContent() {
                            Ads.mInterstitialAd3 = null
                        }
                    }
                } else {
                    CvDataGather.viewPager.setCurrentItem(8, true)
                }

            }

        } else {
            // With no personal info there is no userId to attach to the entries. The user gets a
            // toast and stays on this page, and nothing is saved.
            if (CurrentCvConstants.personalInfo.size == 0) {
                Toast.makeText(requireContext(), "Add Personal Information First", Toast.LENGTH_SHORT).show()
            } else {
                // The loop sets count to personalInfo.size on every pass. Because the list is
                // non-empty at this point, count ends equal to that size and is non-zero.
                var count = 0
                for (personalInfoEntity in CurrentCvConstants.personalInfo) {
                    count = CurrentCvConstants.personalInfo.size
                }
                if (count != 0) {
                    // All twelve texts are read now, at tap time, and captured by the ad callbacks
                    // below. What gets saved is therefore what was typed when Next was pressed,
                    // even if the ad closes later. If a field reference were null, the safe call
                    // followed by toString would give the text "null".
                    val interest1 = etInterestName1?.text.toString()
                    val interest2 = etInterestName2?.text.toString()
                    val interest3 = etInterestName3?.text.toString()
                    val interest4 = etInterestName4?.text.toString()
                    val interest5 = etInterestName5?.text.toString()
                    val interest6 = etInterestName6?.text.toString()
                    val interest7 = etInterestName7?.text.toString()
                    val interest8 = etInterestName8?.text.toString()
                    val interest9 = etInterestName9?.text.toString()
                    val interest10 = etInterestName10?.text.toString()
                    val interest11 = etInterestName11?.text.toString()
                    val interest12 = etInterestName12?.text.toString()

                    // Only fields 1 and 2 are required, each with at least 2 characters. They are
                    // checked in order, and only the first failing field gets an error. For
                    // example, "A" in field 1 marks field 1, and field 2 is not checked. Fields 3
                    // to 12 are optional: any non-empty text is kept and empty ones are skipped.
                    if (interest1.length < 2) {
                        etInterestName1?.error = "Invalid Interest Name"
                    } else if (interest2.length < 2) {
                        etInterestName2?.error = "Invalid Interest Name"
                    }
                    else {
                        if(isAdded){
                            if (Ads.mInterstitialAd3 != null) {
                                Ads.mInterstitialAd3?.show(requireActivity())
                                Ads.mInterstitialAd3?.fullScreenContentCallback = object : FullScreenContentCallback() {
                                    override fun onAdDismissedFullScreenContent() {
                                        // Clearing first makes the list mirror the current form
                                        // exactly, with no leftovers from an earlier save. Entries
                                        // are added in field order, each with id 0 and the userId
                                        // of the first personal info entry, whose !! throws if
                                        // that slot is null.
                                        CurrentCvConstants.interestsList.clear()
                                        interestEntity = InterestsEntity(0,interest1, CurrentCvConstants.personalInfo[0]!!.userId)
                                        CurrentCvConstants.interestsList.add(interestEntity)
                                         interestEntity = InterestsEntity(0,interest2, CurrentCvConstants.personalInfo[0]!!.userId)
                                        CurrentCvConstants.interestsList.add(interestEntity)
                                        if (interest3.length > 0) {
                                            interestEntity = InterestsEntity(0,interest3, CurrentCvConstants.personalInfo[0]!!.userId )
                                            CurrentCvConstants.interestsList.add(interestEntity)
                                        }
                                        if (interest4.length > 0) {
                                            interestEntity = InterestsEntity(0,interest4, CurrentCvConstants.personalInfo[0]!!.userId)
                                            CurrentCvConstants.interestsList.add(interestEntity)
                                        }
                                        if (interest5.length > 0) {
                                            interestEntity = InterestsEntity(0,interest5, CurrentCvConstants.personalInfo[0]!!.userId)
                                            CurrentCvConstants.interestsList.add(interestEntity)
                                        }
                                        if (interest6.length > 0) {
                                            interestEntity = InterestsEntity(0,interest6, CurrentCvConstants.personalInfo[0]!!.userId)
                                            CurrentCvConstants.interestsList.add(interestEntity)
                                        }
                                        if (interest7.length > 0) {
                                            interestEntity = InterestsEntity(0,interest7, CurrentCvConstants.personalInfo[0]!!.userId)
                                            CurrentCvConstants.interestsList.add(interestEntity)
                                        }
                                        if (interest8.length > 0) {
                                            interestEntity = InterestsEntity(0,interest8, CurrentCvConstants.personalInfo[0]!!.userId)
                                            CurrentCvConstants.interestsList.add(interestEntity)
                                        }
                                        if (interest9.length > 0) {
                                            interestEntity = InterestsEntity(0,interest9, CurrentCvConstants.personalInfo[0]!!.userId)
                                            CurrentCvConstants.interestsList.add(interestEntity)
                                        }
                                        if (interest10.length > 0) {
                                            interestEntity = InterestsEntity(0,interest10, CurrentCvConstants.personalInfo[0]!!.userId)
                                            CurrentCvConstants.interestsList.add(interestEntity)
                                        }
                                        if (interest11.length > 0) {
                                            interestEntity = InterestsEntity(0,interest11, CurrentCvConstants.personalInfo[0]!!.userId)
                                            CurrentCvConstants.interestsList.add(interestEntity)
                                        }
                                        if (interest12.length > 0) {
                                            interestEntity = InterestsEntity(0,interest12, CurrentCvConstants.personalInfo[0]!!.userId)
                                            CurrentCvConstants.interestsList.add(interestEntity)
                                        }
                                        // Navigation comes only after the rebuild, so the next
                                        // page already sees the updated interestsList.
                                        CvDataGather.viewPager.setCurrentItem(8, true)
                                    }

                                    // The failure path repeats the same rebuild, so an ad that
                                    // cannot show does not lose the user's input.
                                    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                                        CurrentCvConstants.interestsList.clear()
                                        interestEntity = InterestsEntity(0,interest1, CurrentCvConstants.personalInfo[0]!!.userId)
                                        CurrentCvConstants.interestsList.add(interestEntity)
                                        interestEntity = InterestsEntity(0,interest2, CurrentCvConstants.personalInfo[0]!!.userId)
                                        CurrentCvConstants.interestsList.add(interestEntity)
                                        if (interest3.length > 0) {
                                            interestEntity = InterestsEntity(0,interest3, CurrentCvConstants.personalInfo[0]!!.userId)
                                            CurrentCvConstants.interestsList.add(interestEntity)
                                        }
                                        if (interest4.length > 0) {
                                            interestEntity = InterestsEntity(0,interest4, CurrentCvConstants.personalInfo[0]!!.userId)
                                            CurrentCvConstants.interestsList.add(interestEntity)
                                        }
                                        if (interest5.length > 0) {
                                            interestEntity = InterestsEntity(0,interest5, CurrentCvConstants.personalInfo[0]!!.userId)
                                            CurrentCvConstants.interestsList.add(interestEntity)
                                        }
                                        if (interest6.length > 0) {
                                            interestEntity = InterestsEntity(0,interest6, CurrentCvConstants.personalInfo[0]!!.userId)
                                            CurrentCvConstants.interestsList.add(interestEntity)
                                        }
                                        if (interest7.length > 0) {
                                            interestEntity = InterestsEntity(0,interest7, CurrentCvConstants.personalInfo[0]!!.userId)
                                            CurrentCvConstants.interestsList.add(interestEntity)
                                        }
                                        if (interest8.length > 0) {
                                            interestEntity = InterestsEntity(0,interest8, CurrentCvConstants.personalInfo[0]!!.userId)
                                            CurrentCvConstants.interestsList.add(interestEntity)
                                        }
                                        if (interest9.length > 0) {
                                            interestEntity = InterestsEntity(0,interest9, CurrentCvConstants.personalInfo[0]!!.userId)
                                            CurrentCvConstants.interestsList.add(interestEntity)
                                        }
                                        if (interest10.length > 0) {
                                            interestEntity = InterestsEntity(0,interest10, CurrentCvConstants.personalInfo[0]!!.userId)
                                            CurrentCvConstants.interestsList.add(interestEntity)
                                        }
                                        if (interest11.length > 0) {
                                            interestEntity = InterestsEntity(0,interest11, CurrentCvConstants.personalInfo[0]!!.userId)
                                            CurrentCvConstants.interestsList.add(interestEntity)
                                        }
                                        if (interest12.length > 0) {
                                            interestEntity = InterestsEntity(0,interest12, CurrentCvConstants.personalInfo[0]!!.userId)
                                            CurrentCvConstants.interestsList.add(interestEntity)
                                        }
                                        CvDataGather.viewPager.setCurrentItem(8, true)
                                    }

                                    override fun onAdShowedFullScreenContent() {
                                        Ads.mInterstitialAd3 = null
                                    }
                                }
                            } else {
                                // Same rebuild without an ad. For example, fields "Chess",
                                // "Music", "" and "Golf" in rows 1 to 4 give a list of three:
                                // Chess, Music, Golf. On a later onResume, Golf is put into field
                                // 3, because empty rows are squeezed out and positions are not
                                // kept.
                                CurrentCvConstants.interestsList.clear()
                                interestEntity = InterestsEntity(0,interest1, CurrentCvConstants.personalInfo[0]!!.userId)
                                CurrentCvConstants.interestsList.add(interestEntity)
                                interestEntity = InterestsEntity(0,interest2, CurrentCvConstants.personalInfo[0]!!.userId)
                                CurrentCvConstants.interestsList.add(interestEntity)
                                if (interest3.length > 0) {
                                    interestEntity = InterestsEntity(0,interest3, CurrentCvConstants.personalInfo[0]!!.userId)
                                    CurrentCvConstants.interestsList.add(interestEntity)
                                }
                                if (interest4.length > 0) {
                                    interestEntity = InterestsEntity(0,interest4, CurrentCvConstants.personalInfo[0]!!.userId)
                                    CurrentCvConstants.interestsList.add(interestEntity)
                                }
                                if (interest5.length > 0) {
                                    interestEntity = InterestsEntity(0,interest5, CurrentCvConstants.personalInfo[0]!!.userId)
                                    CurrentCvConstants.interestsList.add(interestEntity)
                                }
                                if (interest6.length > 0) {
                                    interestEntity = InterestsEntity(0,interest6, CurrentCvConstants.personalInfo[0]!!.userId)
                                    CurrentCvConstants.interestsList.add(interestEntity)
                                }
                                if (interest7.length > 0) {
                                    interestEntity = InterestsEntity(0,interest7, CurrentCvConstants.personalInfo[0]!!.userId)
                                    CurrentCvConstants.interestsList.add(interestEntity)
                                }
                                if (interest8.length > 0) {
                                    interestEntity = InterestsEntity(0,interest8, CurrentCvConstants.personalInfo[0]!!.userId)
                                    CurrentCvConstants.interestsList.add(interestEntity)
                                }
                                if (interest9.length > 0) {
                                    interestEntity = InterestsEntity(0,interest9, CurrentCvConstants.personalInfo[0]!!.userId)
                                    CurrentCvConstants.interestsList.add(interestEntity)
                                }
                                if (interest10.length > 0) {
                                    interestEntity = InterestsEntity(0,interest10, CurrentCvConstants.personalInfo[0]!!.userId)
                                    CurrentCvConstants.interestsList.add(interestEntity)
                                }
                                if (interest11.length > 0) {
                                    interestEntity = InterestsEntity(0,interest11, CurrentCvConstants.personalInfo[0]!!.userId)
                                    CurrentCvConstants.interestsList.add(interestEntity)
                                }
                                if (interest12.length > 0) {
                                    interestEntity = InterestsEntity(0,interest12, CurrentCvConstants.personalInfo[0]!!.userId)
                                    CurrentCvConstants.interestsList.add(interestEntity)
                                }
                                // With no ad loaded, the move to index 8 happens immediately after
                                // the list is saved.
                                CvDataGather.viewPager.setCurrentItem(8, true)
                            }

                        }


                    }
                }
            }
        }
    }


    // On pause Interest Fragment
    override fun onPause() {
        // Saves on every pause, not only on Next. That includes leaving through the back arrow or
        // sending the app to the background. The checks match ButtonNextWork, but there is no
        // skip-flag branch, so the fields are read even when the checkbox is ticked.
        super.onPause()
        // Without personal info, nothing is saved and no error is shown.
        if (CurrentCvConstants.personalInfo.size != 0) {
            var count = 0
            for (personalInfoEntity in CurrentCvConstants.personalInfo) {
                count = CurrentCvConstants.personalInfo.size
            }
            if (count != 0) {
                val interest1 = etInterestName1?.text.toString()
                val interest2 = etInterestName2?.text.toString()
                val interest3 = etInterestName3?.text.toString()
                val interest4 = etInterestName4?.text.toString()
                val interest5 = etInterestName5?.text.toString()
                val interest6 = etInterestName6?.text.toString()
                val interest7 = etInterestName7?.text.toString()
                val interest8 = etInterestName8?.text.toString()
                val interest9 = etInterestName9?.text.toString()
                val interest10 = etInterestName10?.text.toString()
                val interest11 = etInterestName11?.text.toString()
                val interest12 = etInterestName12?.text.toString()
                // If field 1 or field 2 is too short, only an error is set and interestsList keeps
                // its previous contents, so the last good save survives a pause with a half-filled
                // form.
                if (interest1.length < 2) {
                    etInterestName1?.error = "Invalid Interest Name"
                } else if (interest2.length < 2) {
                    etInterestName2?.error = "Invalid Interest Name"

                } else {
                    // Same clear-then-append rebuild as in ButtonNextWork, so the list matches the
                    // fields in order, with empty optional fields left out.
                    CurrentCvConstants.interestsList.clear()
                    interestEntity = InterestsEntity(0,interest1, CurrentCvConstants.personalInfo[0]!!.userId)
                    CurrentCvConstants.interestsList.add(interestEntity)
                    interestEntity = InterestsEntity(0,interest2, CurrentCvConstants.personalInfo[0]!!.userId)
                    CurrentCvConstants.interestsList.add(interestEntity)
                    if (interest3.length > 0) {
                        interestEntity = InterestsEntity(0,interest3, CurrentCvConstants.personalInfo[0]!!.userId)
                        CurrentCvConstants.interestsList.add(interestEntity)
                    }
                    if (interest4.length > 0) {
                        interestEntity = InterestsEntity(0,interest4, CurrentCvConstants.personalInfo[0]!!.userId)
                        CurrentCvConstants.interestsList.add(interestEntity)
                    }
                    if (interest5.length > 0) {
                        interestEntity = InterestsEntity(0,interest5, CurrentCvConstants.personalInfo[0]!!.userId)
                        CurrentCvConstants.interestsList.add(interestEntity)
                    }
                    if (interest6.length > 0) {
                        interestEntity = InterestsEntity(0,interest6, CurrentCvConstants.personalInfo[0]!!.userId)
                        CurrentCvConstants.interestsList.add(interestEntity)
                    }
                    if (interest7.length > 0) {
                        interestEntity = InterestsEntity(0,interest7, CurrentCvConstants.personalInfo[0]!!.userId)
                        CurrentCvConstants.interestsList.add(interestEntity)
                    }
                    if (interest8.length > 0) {
                        interestEntity = InterestsEntity(0,interest8, CurrentCvConstants.personalInfo[0]!!.userId)
                        CurrentCvConstants.interestsList.add(interestEntity)
                    }
                    if (interest9.length > 0) {
                        interestEntity = InterestsEntity(0,interest9, CurrentCvConstants.personalInfo[0]!!.userId)
                        CurrentCvConstants.interestsList.add(interestEntity)
                    }
                    if (interest10.length > 0) {
                        interestEntity = InterestsEntity(0,interest10, CurrentCvConstants.personalInfo[0]!!.userId)
                        CurrentCvConstants.interestsList.add(interestEntity)
                    }
                    if (interest11.length > 0) {
                        interestEntity = InterestsEntity(0,interest11, CurrentCvConstants.personalInfo[0]!!.userId)
                        CurrentCvConstants.interestsList.add(interestEntity)
                    }
                    if (interest12.length > 0) {
                        interestEntity = InterestsEntity(0,interest12, CurrentCvConstants.personalInfo[0]!!.userId)
                        CurrentCvConstants.interestsList.add(interestEntity)
                    }
                }
            }
        }
    }

    // On Resume Interest Fragment
    override fun onResume() {
        // Turns off swiping each time this page resumes, so in this fragment's code pages change
        // only through the arrows and ButtonNextWork.
        CvDataGather.viewPager.setUserInputEnabled(false)
        // Fields are refilled only when personal info exists, matching the rule the two writers
        // use before they save.
        if (CurrentCvConstants.personalInfo.size != 0) {
            // Each list index fills the field with the same position. Indices 5 to 11 also reveal
            // their row and set numEditText to index plus one, so the add-more button continues
            // from the right count. For example, 7 entries reveal rows 6 and 7 and set the count
            // to 7, so the next click shows row 8. Indices above 11 match no branch and are
            // ignored.
            for (i in CurrentCvConstants.interestsList.indices) {
                when (i) {
                    // If a list slot or its name were null, the safe call plus toString would put
                    // the text "null" into the field.
                    0 -> etInterestName1?.setText(CurrentCvConstants.interestsList[0]?.interestName.toString())
                    1 -> etInterestName2?.setText(CurrentCvConstants.interestsList[1]?.interestName.toString())
                    2 -> etInterestName3?.setText(CurrentCvConstants.interestsList[2]?.interestName.toString())
                    3 -> etInterestName4?.setText(CurrentCvConstants.interestsList[3]?.interestName.toString())
                    4 -> etInterestName5?.setText(CurrentCvConstants.interestsList[4]?.interestName.toString())
                    5 -> {
                        // The counter is only ever raised here. If the list has become shorter
                        // since the rows were revealed, rows already shown stay visible and the
                        // counter keeps its higher value.
                        numEditText = 6
                        etInterestName6?.visibility = VISIBLE
                        tvInterestName6?.visibility = VISIBLE
                        etInterestName6?.setText(CurrentCvConstants.interestsList[5]?.interestName.toString())
                    }
                    6 -> {
                        numEditText = 7
                        etInterestName7?.visibility = VISIBLE
                        tvInterestName7?.visibility = VISIBLE
                        etInterestName7?.setText(CurrentCvConstants.interestsList[6]?.interestName.toString())
                    }
                    7 -> {
                        numEditText = 8
                        etInterestName8?.visibility = VISIBLE
                        tvInterestName8?.visibility = VISIBLE
                        etInterestName8?.setText(CurrentCvConstants.interestsList[7]?.interestName.toString())
                    }
                    8 -> {
                        numEditText = 9
                        etInterestName9?.visibility = VISIBLE
                        tvInterestName9?.visibility = VISIBLE
                        etInterestName9?.setText(CurrentCvConstants.interestsList[8]?.interestName.toString())
                    }
                    9 -> {
                        numEditText = 10
                        etInterestName10?.visibility = VISIBLE
                        tvInterestName10?.visibility = VISIBLE
                        etInterestName10?.setText(CurrentCvConstants.interestsList[9]?.interestName.toString())
                    }
                    10 -> {
                        numEditText = 11
                        etInterestName11?.visibility = VISIBLE
                        tvInterestName11?.visibility = VISIBLE
                        etInterestName11?.setText(CurrentCvConstants.interestsList[10]?.interestName.toString())
                    }
                    11 -> {
                        numEditText = 12
                        etInterestName12?.visibility = VISIBLE
                        tvInterestName12?.visibility = VISIBLE
                        etInterestName12?.setText(CurrentCvConstants.interestsList[11]?.interestName.toString())
                    }
                }
            }
            // Receives the list size and all twelve fields in row order, so their positions line
            // up with the list indices used in the loop above.
            GlobalFunction.clearFieldsPast(
                CurrentCvConstants.interestsList.size, etInterestName1, etInterestName2, etInterestName3, etInterestName4,
                etInterestName5, etInterestName6, etInterestName7, etInterestName8, etInterestName9, etInterestName10,
                etInterestName11, etInterestName12
            )
        }
        // The superclass call comes after the refill. That keeps the order the same when
        // onProjectsCheck calls this method directly.
        super.onResume()
    }





    /**
     * Maps a stored theme name to one colour resource, tints the toolbar with it, and paints the
     * activity's status bar the same colour. The window flag is what lets the window draw its own
     * status bar background, which statusBarColor needs. An unknown name matches no branch and
     * changes nothing. Because the status bar belongs to the activity window, the colour stays in
     * place after this page is left.
     */
    fun checkTheme(which: String) {
        when (which) {
            "maroon" -> {
                // toolbar!! depends on initializeView having bound the toolbar before it calls
                // this method, which it does.
                toolbar!!.backgroundTintList = ContextCompat.getColorStateList(requireContext(),R.color.redthemecolor)
                val window: Window = requireActivity().getWindow()
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                window.statusBarColor = ContextCompat.getColor(requireContext(), R.color.redthemecolor)
            }
            "orange" -> {
                toolbar!!.backgroundTintList = ContextCompat.getColorStateList(requireContext(),R.color.orancethemecolor)
                val window: Window = requireActivity().getWindow()
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                window.statusBarColor = ContextCompat.getColor(requireContext(), R.color.orancethemecolor)
            }
            "purple" -> {
                toolbar!!.backgroundTintList = ContextCompat.getColorStateList(requireContext(),R.color.purple_500)

                val window: Window = requireActivity().getWindow()
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                window.statusBarColor = ContextCompat.getColor(requireContext(), R.color.purple_500)
            }
            "yellow" -> {
                toolbar!!.backgroundTintList = ContextCompat.getColorStateList(requireContext(),R.color.yellowthemecolor)
                val window: Window = requireActivity().getWindow()
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                window.statusBarColor = ContextCompat.getColor(requireContext(), R.color.yellowthemecolor)
            }
            "grey" -> {
                toolbar!!.backgroundTintList = ContextCompat.getColorStateList(requireContext(),R.color.greythemecolor)
                val window: Window = requireActivity().getWindow()
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                window.statusBarColor = ContextCompat.getColor(requireContext(), R.color.greythemecolor)
            }
            "green" -> {
                toolbar!!.backgroundTintList = ContextCompat.getColorStateList(requireContext(),R.color.greenthemecolor)
                val window: Window = requireActivity().getWindow()
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                window.statusBarColor = ContextCompat.getColor(requireContext(), R.color.greenthemecolor)
            }
        }
    }


    /**
     * After the superclass teardown, creates a temporary WebView, points it at about:blank and
     * destroys it right away. requireContext still works here because the fragment is detached
     * only after onDestroy, and this lifecycle callback runs on the main thread, which WebView
     * creation needs.
     */
    override fun onDestroy() {
        super.onDestroy()
        val view = WebView(requireContext())
        view.webViewClient = WebViewClient()
        view.webChromeClient = null
        view.loadUrl("about:blank")
        view.destroy()
    }

}
