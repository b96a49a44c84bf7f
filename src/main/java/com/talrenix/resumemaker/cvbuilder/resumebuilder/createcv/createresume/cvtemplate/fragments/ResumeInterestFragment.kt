/*
 * Collects up to five interest names for the CV being built, as one page of the ResumeDataGather
 * view pager. A checkbox writes CurrentCvConstants.chk_interest and hides or shows the inputs.
 * When that flag is false, both the next button and onPause validate the first two names, then
 * rebuild the shared CurrentCvConstants.interestsList from the filled fields, tagging each entry
 * with the first personal-info entry's userId. onResume reads that same list back into the fields,
 * so entered data travels through the shared object rather than through saved fragment state.
 * Moving forward may first show a shared interstitial ad, and in that case the page change happens
 * inside the ad callbacks.
 */
package com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.fragments

import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.MyApplication
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.R
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.activities.ResumeDataGather
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.adimplementation.Ads
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.constants.CurrentCvConstants
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.constants.GlobalFunction
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.constants.TinyDB
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.roomdbclasess.InterestsEntity
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textfield.TextInputLayout

/**
 * Holds no state of its own beyond view references; all data it saves or restores lives in
 * CurrentCvConstants, which other pages of the pager also read.
 */
class ResumeInterestFragment : Fragment() {
    /**
     * Its checked state is copied into CurrentCvConstants.chk_interest, and ButtonNextWork reads
     * that flag rather than this view.
     */
    lateinit var chkInterest: CheckBox
    /**
     * Five name inputs: the first two are required with at least 2 characters each, and the last
     * three are stored only when not empty.
     */
    var etInterestName1: EditText? = null
    var etInterestName2: EditText? = null
    var etInterestName3: EditText? = null
    var etInterestName4: EditText? = null
    var etInterestName5: EditText? = null
    /**
     * Wrapping layouts for the five inputs, hidden and shown together with them by
     * onProjectsCheck.
     */
    var tvInterestName1: TextInputLayout? = null
    var tvInterestName2: TextInputLayout? = null
    var tvInterestName3: TextInputLayout? = null
    var tvInterestName4: TextInputLayout? = null
    var tvInterestName5: TextInputLayout? = null
    var iv_back_interest: ImageView? = null
    var intrst_crd: MaterialCardView? = null
    /**
     * The button that triggers ButtonNextWork; it is looked up by a different id from btnNext.
     */
    var iv_interestresume_next: AppCompatButton? = null
    lateinit var btnNext: AppCompatButton
    lateinit var btnPrevious: AppCompatButton
    /**
     * Scratch holder reassigned for every entity built during a save; afterwards it refers to the
     * last entity added, and it stays uninitialised until the first save.
     */
    lateinit var interestEntity: InterestsEntity
    var toolbar: Toolbar? = null
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val v = inflater.inflate(R.layout.fragment_resume_interest, container, false)
        // Views must be bound before the listeners below dereference them with !!.
        initializeView(v)
        // Writes the choice to shared state before toggling the inputs, so ButtonNextWork sees the
        // same value the UI shows.
        chkInterest.setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener { compoundButton, b ->
            CurrentCvConstants.chk_interest = b;
            onProjectsCheck(b)
        })
        iv_interestresume_next!!.setOnClickListener(View.OnClickListener { ButtonNextWork() })
        // Jumps straight to pager page 6 with smooth scrolling; this listener saves nothing
        // itself.
        iv_back_interest!!.setOnClickListener(View.OnClickListener {
            ResumeDataGather.viewPager.setCurrentItem(6,true)
        })
      return v
    }
    private  fun initializeView(v: View)
    {
        // Logs a screen event through MyApplication with fixed arguments each time the view is
        // built.
        MyApplication.firbaseAnalaytics(requireContext(),"26","ResumeInterestScreen")
        chkInterest=v.findViewById(R.id.chk_interest)
        etInterestName1=v.findViewById(R.id.et_interest1)
        etInterestName2=v.findViewById(R.id.et_interest2)
        etInterestName3=v.findViewById(R.id.et_interest3)
        etInterestName4=v.findViewById(R.id.et_interest4)
        etInterestName5=v.findViewById(R.id.et_interest5)
        tvInterestName1=v.findViewById(R.id.tv_interest1)
        tvInterestName2=v.findViewById(R.id.tv_interest2)
        tvInterestName3=v.findViewById(R.id.tv_interest3)
        tvInterestName4=v.findViewById(R.id.tv_interest4)
        tvInterestName5=v.findViewById(R.id.tv_interest5)
        iv_back_interest=v.findViewById(R.id.iv_back_interest)
        intrst_crd=v.findViewById(R.id.intrst_crd)
        iv_interestresume_next=v.findViewById(R.id.iv_interestresume_next)
        btnNext=v.findViewById(R.id.btn_next)
        btnPrevious=v.findViewById(R.id.btn_back)
        toolbar=v.findViewById(R.id.toolbar)
        // The theme name comes from the TinyDB key APP_THEME and must be non-null here; checkTheme
        // then tints the toolbar and status bar.
        val tinyDB = TinyDB(requireContext())
        val themeName = tinyDB.getString("APP_THEME")
        checkTheme(themeName!!)


    }
    /**
     * With check true, all five inputs, their layouts and the card become GONE; with false they
     * become VISIBLE and the fields are refilled from CurrentCvConstants.interestsList. The ?.
     * calls skip any view that was not found in the layout.
     */
    fun onProjectsCheck(check: Boolean) {
        if (check) {
            etInterestName1?.visibility= View.GONE
            etInterestName2?.visibility= View.GONE
            etInterestName3?.visibility= View.GONE
            etInterestName4?.visibility= View.GONE
            etInterestName5?.visibility= View.GONE
            tvInterestName1?.visibility= View.GONE
            tvInterestName2?.visibility= View.GONE
            tvInterestName3?.visibility= View.GONE
            tvInterestName4?.visibility= View.GONE
            tvInterestName5?.visibility= View.GONE
            intrst_crd?.visibility= View.GONE
        } else {
            etInterestName1?.visibility= View.VISIBLE
            etInterestName2?.visibility= View.VISIBLE
            etInterestName3?.visibility= View.VISIBLE
            etInterestName4?.visibility= View.VISIBLE
            etInterestName5?.visibility= View.VISIBLE
            tvInterestName1?.visibility= View.VISIBLE
            tvInterestName2?.visibility= View.VISIBLE
            tvInterestName3?.visibility= View.VISIBLE
            tvInterestName4?.visibility= View.VISIBLE
            tvInterestName5?.visibility= View.VISIBLE
            intrst_crd?.visibility= View.VISIBLE
            // Reuses onResume's refill logic; this call also disables pager swiping again and runs
            // super.onResume.
            onResume()

        }
    }
    /**
     * With chk_interest true, skips validation and leaves interestsList as it was, only moving to
     * pager page 8. Otherwise it needs at least one personal-info entry and two valid leading
     * names. It then clears and rebuilds interestsList before moving to page 8. In both cases a
     * ready interstitial is shown first and the move happens in its callback; with no ad loaded
     * the move is immediate.
     */
    fun ButtonNextWork() {
        MyApplication.firbaseAnalaytics(requireContext(),"27","ResumeInterestNextButton")
        if(CurrentCvConstants.chk_interest){

            // When the fragment is detached the press does nothing, since requireActivity would
            // throw.
            if (isAdded) {
                if (Ads.mInterstitialAd3!=null) {
                    Ads.mInterstitialAd3?.show(requireActivity())
                    // Ads.mInterstitialAd3 is shared; nulling it in these callbacks means the next
                    // press takes the no-ad branch until something assigns it again.
                    Ads.mInterstitialAd3?.fullScreenContentCallback = object : FullScreenContentCallback() {
                        override fun onAdDismissedFullScreenContent() {
                            // Called when fullscreen content is dismissed.
                            // Set the ad reference to null so you don't show the ad a second time.
                            Ads.mInterstitialAd3 = null

                            // Navigation waits until the user closes the ad.
                            ResumeDataGather.viewPager.setCurrentItem(8,true)

                        }

                        // A failed show still moves on, so the ad cannot hold the user on this
                        // page.
                        override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                            // Called when fullscreen content failed to show.

                            ResumeDataGather.viewPager.setCurrentItem(8,true)

                        }

                        override fun onAdShowedFullScreenContent() {
                            // Called when fullscreen content is shown.
                            // Make sure to set your reference to null so you don't
                            // show it a second time.
                            Ads.mInterstitialAd3 = null
                        }
                    }
                } else {
                    // No ad loaded: navigate at once.
                    Log.d("TAG", "The interstitial ad wasn't ready yet.")
                    ResumeDataGather.viewPager.setCurrentItem(8,true)
                }
            }

        }else{
            // The loop only copies the list size, so size ends as personalInfo.size, for example 1
            // for one entry, and stays 0 for an empty list; with 0 the press does nothing at all.
            var size = 0
            for (pi in CurrentCvConstants.personalInfo) {
                size = CurrentCvConstants.personalInfo.size
            }
            if (size != 0) {
                // Read once at press time; the ad callbacks below capture these strings, so what
                // they save is the text as it was when the button was pressed.
                val interest_name1 = etInterestName1?.text.toString()
                val interest_name2 = etInterestName2?.text.toString()
                val interest_name3 = etInterestName3?.text.toString()
                val interest_name4 = etInterestName4?.text.toString()
                val interest_name5 = etInterestName5?.text.toString()
                // Only the first failing field gets an error. For example, "a" in field 1 flags
                // field 1 alone even if field 2 is empty, and in that case nothing is saved and
                // the page stays.
                if (interest_name1.length < 2) {
                    etInterestName1?.error = "Invalid Interest Name"
                } else if (interest_name2.length < 2) {
                    etInterestName2?.error = "Invalid Interest Name"
                } else {
                    if (isAdded) {
                        if (Ads.mInterstitialAd3 != null) {
                            Ads.mInterstitialAd3?.show(requireActivity())
                            Ads.mInterstitialAd3?.fullScreenContentCallback =
                                object : FullScreenContentCallback() {
                                    override fun onAdDismissedFullScreenContent() {
                                        // Called when fullscreen content is dismissed.
                                        // Set the ad reference to null so you don't show the ad a second time.
                                        Ads.mInterstitialAd3 = null
                                        // Clearing first makes each save replace the list rather
                                        // than append to it; the first two names are always added,
                                        // the rest only when not empty.
                                        CurrentCvConstants.interestsList.clear()

                                        // Every entity gets 0 as its first argument and the userId
                                        // of personalInfo[0], tying each interest to the first
                                        // personal-info entry.
                                        interestEntity = InterestsEntity(
                                            0,
                                            interest_name1,
                                            CurrentCvConstants.personalInfo[0].userId
                                        );
                                        CurrentCvConstants.interestsList.add(interestEntity)

                                        interestEntity = InterestsEntity(
                                            0,
                                            interest_name2,
                                            CurrentCvConstants.personalInfo[0].userId
                                        );
                                        CurrentCvConstants.interestsList.add(interestEntity)

                                        // The check is length > 0, not >= 2, so a one-character
                                        // third name such as "x" is kept.
                                        if (interest_name3.length > 0) {
                                            interestEntity = InterestsEntity(
                                                0,
                                                interest_name3,
                                                CurrentCvConstants.personalInfo[0].userId
                                            );
                                            CurrentCvConstants.interestsList.add(interestEntity)

                                        }

                                        if (interest_name4.length > 0) {
                                            interestEntity = InterestsEntity(
                                                0,
                                                interest_name4,
                                                CurrentCvConstants.personalInfo[0].userId
                                            );
                                            CurrentCvConstants.interestsList.add(interestEntity)

                                        }

                                        if (interest_name5.length > 0) {
                                            interestEntity = InterestsEntity(
                                                0,
                                                interest_name5,
                                                CurrentCvConstants.personalInfo[0].userId
                                            );
                                            CurrentCvConstants.interestsList.add(interestEntity)

                                        }
                                        ResumeDataGather.viewPager.setCurrentItem(8,true)

                                    }

                                    // Same rebuild as the dismissed case, so the names are saved
                                    // whether or not the ad displays.
                                    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                                        // Called when fullscreen content failed to show.
                                        CurrentCvConstants.interestsList.clear()

                                        interestEntity = InterestsEntity(
                                            0,
                                            interest_name1,
                                            CurrentCvConstants.personalInfo[0].userId
                                        );
                                        CurrentCvConstants.interestsList.add(interestEntity)

                                        interestEntity = InterestsEntity(
                                            0,
                                            interest_name2,
                                            CurrentCvConstants.personalInfo[0].userId
                                        );
                                        CurrentCvConstants.interestsList.add(interestEntity)

                                        if (interest_name3.length > 0) {
                                            interestEntity = InterestsEntity(
                                                0,
                                                interest_name3,
                                                CurrentCvConstants.personalInfo[0].userId
                                            );
                                            CurrentCvConstants.interestsList.add(interestEntity)

                                        }

                                        if (interest_name4.length > 0) {
                                            interestEntity = InterestsEntity(
                                                0,
                                                interest_name4,
                                                CurrentCvConstants.personalInfo[0].userId
                                            );
                                            CurrentCvConstants.interestsList.add(interestEntity)

                                        }

                                        if (interest_name5.length > 0) {
                                            interestEntity = InterestsEntity(
                                                0,
                                                interest_name5,
                                                CurrentCvConstants.personalInfo[0].userId
                                            );
                                            CurrentCvConstants.interestsList.add(interestEntity)

                                        }
                                        ResumeDataGather.viewPager.setCurrentItem(8,true)

                                    }

                                    override fun onAdShowedFullScreenContent() {
                                        // Called when fullscreen content is shown.
                                        // Make sure to set your reference to null so you don't
                                        // show it a second time.
                                        Ads.mInterstitialAd3 = null
                                    }
                                }
                        } else {
                            Log.d("TAG", "The interstitial ad wasn't ready yet.")


                            // No ad loaded: the same rebuild runs right away, before navigating.
                            CurrentCvConstants.interestsList.clear()

                            interestEntity = InterestsEntity(
                                0,
                                interest_name1,
                                CurrentCvConstants.personalInfo[0].userId
                            );
                            CurrentCvConstants.interestsList.add(interestEntity)

                            interestEntity = InterestsEntity(
                                0,
                                interest_name2,
                                CurrentCvConstants.personalInfo[0].userId
                            );
                            CurrentCvConstants.interestsList.add(interestEntity)

                            if (interest_name3.length > 0) {
                                interestEntity = InterestsEntity(
                                    0,
                                    interest_name3,
                                    CurrentCvConstants.personalInfo[0].userId
                                );
                                CurrentCvConstants.interestsList.add(interestEntity)

                            }

                            if (interest_name4.length > 0) {
                                interestEntity = InterestsEntity(
                                    0,
                                    interest_name4,
                                    CurrentCvConstants.personalInfo[0].userId
                                );
                                CurrentCvConstants.interestsList.add(interestEntity)

                            }

                            if (interest_name5.length > 0) {
                                interestEntity = InterestsEntity(
                                    0,
                                    interest_name5,
                                    CurrentCvConstants.personalInfo[0].userId
                                );
                                CurrentCvConstants.interestsList.add(interestEntity)

                            }
                            ResumeDataGather.viewPager.setCurrentItem(8,true)

                        }
                    }
                }
            }
        }
    }

    /**
     * Saves the fields whenever the fragment pauses, with the same checks and rebuild as
     * ButtonNextWork but without reading chk_interest and without navigating. If either of the
     * first two names is shorter than 2 characters, it only sets an error and leaves the previous
     * interestsList in place.
     */
    override fun onPause() {
        super.onPause()
        // The outer check and the loop below need the same thing: at least one personal-info
        // entry, whose userId is read at index 0.
        if (CurrentCvConstants.personalInfo.size != 0) {
            var size = 0
            for (pi in CurrentCvConstants.personalInfo) {
                size = CurrentCvConstants.personalInfo.size
            }
            if (size != 0) {

                val interest_name1 = etInterestName1?.text.toString()
                val interest_name2 = etInterestName2?.text.toString()
                val interest_name3 = etInterestName3?.text.toString()
                val interest_name4 = etInterestName4?.text.toString()
                val interest_name5 = etInterestName5?.text.toString()
                if (interest_name1.length < 2) {
                    etInterestName1?.error = "Invalid Interest Name"
                } else if (interest_name2.length < 2) {
                    etInterestName2?.error = "Invalid Interest Name"
                } else {


                    // Example: names "Chess", "Music", "", "Art", "" give a three-item list in
                    // that order. onResume maps list index to field, so "Art" then comes back in
                    // field 3, not field 4.
                    CurrentCvConstants.interestsList.clear()

                    interestEntity = InterestsEntity(0, interest_name1,CurrentCvConstants.personalInfo[0].userId);
                    CurrentCvConstants.interestsList.add(interestEntity)

                    interestEntity = InterestsEntity(0, interest_name2,CurrentCvConstants.personalInfo[0].userId);
                    CurrentCvConstants.interestsList.add(interestEntity)

                    if (interest_name3.length > 0) {
                        interestEntity = InterestsEntity(0, interest_name3,CurrentCvConstants.personalInfo[0].userId);
                        CurrentCvConstants.interestsList.add(interestEntity)

                    }

                    if (interest_name4.length > 0) {
                        interestEntity = InterestsEntity(0, interest_name4,CurrentCvConstants.personalInfo[0].userId);
                        CurrentCvConstants.interestsList.add(interestEntity)
                    }

                    if (interest_name5.length > 0) {
                        interestEntity = InterestsEntity(0, interest_name5,CurrentCvConstants.personalInfo[0].userId);
                        CurrentCvConstants.interestsList.add(interestEntity)
                    }

                }
            }
        }
    }

    /**
     * Refills the fields from interestsList on every resume, so the shared list, not the views,
     * decides what the page shows.
     */
    override fun onResume() {
        // Turns off swipe paging for the whole pager whenever this page resumes.
        ResumeDataGather.viewPager.setUserInputEnabled(false)
        if (CurrentCvConstants.personalInfo.size != 0) {

            val size = CurrentCvConstants.interestsList.size
            // The when has only an else branch, so it always loops. List index i fills field i+1,
            // and items past index 4 are not shown. For example, a list of 3 sets fields 1 to 3
            // and leaves fields 4 and 5 untouched before clearFieldsPast runs.
            when (size) {
                else -> for (i in 0 until size) {
                    when (i) {
                        0 -> {
                            etInterestName1?.setText(CurrentCvConstants.interestsList[0].interestName.toString())

                        }
                        1 -> {
                            etInterestName2?.setText(CurrentCvConstants.interestsList[1].interestName.toString())

                        }
                        2 -> {
                            etInterestName3?.setText(CurrentCvConstants.interestsList[2].interestName.toString())

                        }
                        3 -> {
                            etInterestName4?.setText(CurrentCvConstants.interestsList[3].interestName.toString())

                        }
                        4 -> {
                            etInterestName5?.setText(CurrentCvConstants.interestsList[4].interestName.toString())

                        }
                    }
                }
            }

            // Receives the count of restored items together with all five fields in order.
            GlobalFunction.clearFieldsPast(size, etInterestName1, etInterestName2, etInterestName3, etInterestName4, etInterestName5)
        }
        super.onResume()
    }
    /**
     * Maps a theme name to one colour resource used for both the toolbar tint and the status bar.
     * "maroon" uses redthemecolor and "purple" uses purple_500. Any name outside the six listed
     * matches no branch and leaves both unchanged.
     */
    fun checkTheme(which: String) {

        when (which) {
            "orange" -> {
                toolbar!!.backgroundTintList = ContextCompat.getColorStateList(
                    requireContext(),
                    R.color.orancethemecolor
                )

                // setStatusBarColor exists from API 21, and the window must draw system bar
                // backgrounds for the colour to show.
                if (Build.VERSION.SDK_INT >= 21) {

                    val window: Window = requireActivity().getWindow()
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                    window.setStatusBarColor(ContextCompat.getColor(requireContext(), R.color.orancethemecolor))
                }
            }
            "yellow" -> {
                toolbar!!.backgroundTintList = ContextCompat.getColorStateList(
                    requireContext(),
                    R.color.yellowthemecolor
                )

                if (Build.VERSION.SDK_INT >= 21) {

                    val window: Window = requireActivity().getWindow()
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                    window.setStatusBarColor(ContextCompat.getColor(requireContext(), R.color.yellowthemecolor))
                }
            }
            "green" -> {
                toolbar!!.backgroundTintList = ContextCompat.getColorStateList(
                    requireContext(),
                    R.color.greenthemecolor
                )

                if (Build.VERSION.SDK_INT >= 21) {

                    val window: Window = requireActivity().getWindow()
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                    window.setStatusBarColor(ContextCompat.getColor(requireContext(), R.color.greenthemecolor))
                }
            }
            "purple" -> {
                toolbar!!.backgroundTintList = ContextCompat.getColorStateList(
                    requireContext(),
                    R.color.purple_500
                )

                if (Build.VERSION.SDK_INT >= 21) {

                    val window: Window = requireActivity().getWindow()
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                    window.setStatusBarColor(ContextCompat.getColor(requireContext(), R.color.purple_500))
                }
            }
            "grey" -> {
                toolbar!!.backgroundTintList = ContextCompat.getColorStateList(
                    requireContext(),
                    R.color.greythemecolor
                )

                if (Build.VERSION.SDK_INT >= 21) {

                    val window: Window = requireActivity().getWindow()
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                    window.setStatusBarColor(ContextCompat.getColor(requireContext(), R.color.greythemecolor))
                }
            }
            "maroon" -> {
                toolbar!!.backgroundTintList = ContextCompat.getColorStateList(
                    requireContext(),
                    R.color.redthemecolor
                )

                if (Build.VERSION.SDK_INT >= 21) {

                    val window: Window = requireActivity().getWindow()
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                    window.setStatusBarColor(ContextCompat.getColor(requireContext(), R.color.redthemecolor))
                }
            }
        }

    }

    /**
     * Builds a throwaway WebView on this fragment's context, loads about:blank and destroys it at
     * once; no reference to it is kept.
     */
    override fun onDestroy() {
        super.onDestroy()
        val webView = WebView(requireContext())
        webView.webViewClient = WebViewClient()
        webView.webChromeClient = null
        webView.loadUrl("about:blank")
        webView.destroy()
    }

}
