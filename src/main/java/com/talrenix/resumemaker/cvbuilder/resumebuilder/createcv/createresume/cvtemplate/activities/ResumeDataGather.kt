/*
 * Collects the data for a new or edited resume on one screen, where a ViewPager2 with swiping
 * turned off hosts the pages that ResumeDataAdapter supplies. The pager, tabs, database, launch
 * mode and theme name sit in the companion object, so they can be reached without an instance of
 * the activity. On creation the screen chooses create or edit mode from whether
 * CurrentCvConstants.personalInfo already holds data. Interstitial ads are loaded on each resume
 * unless both purchase flags are set. Back either offers to save through GlobalFunction or goes
 * straight to ChooseActivity.
 */
package com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.activities

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.webkit.WebView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.viewpager2.widget.ViewPager2

import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.MyApplication
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.R
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.adapters.ResumeDataAdapter
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.constants.CurrentCvConstants
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.constants.GlobalFunction
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.constants.TinyDB
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.roomdbclasess.AppDatabase
import com.google.android.gms.ads.AdView
import com.google.android.material.tabs.TabLayout

class ResumeDataGather : AppCompatActivity() {

    /**
     * These fields are static, so they outlive any single activity instance. The lateinit ones
     * throw UninitializedPropertyAccessException if read before views() has run.
     */
    companion object {
        lateinit var tabLayout: TabLayout
        var webViewResume: WebView? = null
        lateinit var viewPager: ViewPager2
        lateinit var database: AppDatabase
        var intentData: String = ""
        var activity: String = "createresume"
        var adapter: ResumeDataAdapter? = null
        var colorName: String = "purple"
    }

    /**
     * Neither field is read elsewhere in this class; context is set only after views() and the
     * analytics call have run.
     */
    var previousPage = 0
    var context: Context? = null
    private lateinit var adView : AdView
    private val PERMISSION_REQUEST = 6
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only stored here for other code to read; this activity never passes it to setTheme.
        colorName = TinyDB(this).getString("APP_THEME")!!
        setContentView(R.layout.activity_resume_data_gather)

        views()
        MyApplication.firbaseAnalaytics(
            context = this,
            Item_id = "11",
            Item_name = "CreateResumeActivity"
        )
        context = this
        // An empty personalInfo list means a fresh resume, so every other section list is emptied
        // so that nothing from an earlier resume shows up. When personalInfo has entries, the
        // lists are kept as they are and the screen runs in edit mode.
        if (CurrentCvConstants.personalInfo.size == 0) {
            activity = "createresume"
            CurrentCvConstants.experianceList.clear()
            CurrentCvConstants.qualificationList.clear()
            CurrentCvConstants.skillsList.clear()
            CurrentCvConstants.acheivementList.clear()
            CurrentCvConstants.projectsList.clear()
            CurrentCvConstants.referenceList.clear()
            CurrentCvConstants.interestsList.clear()
            CurrentCvConstants.languageList.clear()
        } else {
            activity = "editresume"
        }
    }

    /**
     * Must run before anything reads the lateinit companion fields, which is why onCreate calls it
     * right after setContentView.
     */
    private fun views() {
        viewPager = findViewById(R.id.view_pager)
        tabLayout = findViewById(R.id.tab_layout)
        adapter = ResumeDataAdapter(supportFragmentManager, lifecycle)
        viewPager.adapter = adapter
        viewPager.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        // With swiping turned off, the user cannot drag between pages, so the current page changes
        // only when code sets it.
        viewPager.isUserInputEnabled = false
        // Keeps up to 11 pages on each side of the current one alive, so pages that have been
        // filled in are not destroyed when the user moves away from them.
        viewPager.offscreenPageLimit = 11
        database = AppDatabase.getDatabase(this)
        // Kotlin's toString on a null value gives the text "null", so a missing extra becomes
        // "null". The contains("editresume") check in onBackPressed then returns false instead of
        // throwing.
        intentData = (intent.getStringExtra("activity") as String?).toString()
        adView = findViewById(R.id.adView)
        // These font sizes are written on every creation, so sizes stored earlier are reset to 14
        // and 12.
        TinyDB(this).putInt("headerSize", 14)
        TinyDB(this).putInt("bodySize", 12)

    }

    override fun onResume() {

        // Ads are skipped only when both inApp and inAppSubscription are true; if either is false,
        // all three interstitials are loaded.
        if (!TinyDB(this).getBoolean("inApp") || !TinyDB(this).getBoolean("inAppSubscription")) {
            var adID = getString(R.string.CreateResumeSkillsInterstitial)
            com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.adimplementation.Ads.loadInterstitialAd(
                adID,
                this
            )
            adID = getString(R.string.CreateResumePersonalInfoInterstitial)
            com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.adimplementation.Ads.loadInterstitialAd2(
                adID,
                this
            )
            adID = getString(R.string.CreateResumeInterestInterstitial)
            com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.adimplementation.Ads.loadInterstitialAd3(
                adID,
                this
            )
        }
        super.onResume()

    }

    override fun onBackPressed() {

        // The save prompt appears only when personal info exists; otherwise the user goes back to
        // ChooseActivity with RESUME_CHECK set to 1.
        if (CurrentCvConstants.personalInfo.size != 0) {
            val dialog = Dialog(this, R.style.DialogStyle)
            dialog.setContentView(R.layout.dialog_back_press)
            if(dialog !=null && dialog!!.window != null) {
                dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
            dialog.show()

            val cancelButton = dialog.findViewById(R.id.btn_no) as AppCompatButton
            val okButton = dialog.findViewById(R.id.btn_yes) as AppCompatButton
            // The btn_no button leaves for MainActivity without calling SaveDataToDB.
            cancelButton.setOnClickListener({

                dialog.dismiss()
                startActivity(
                    Intent(
                        this@ResumeDataGather,
                        MainActivity::class.java
                    )
                )
                finish()
            })
            // btn_yes saves first, then returns to EditResumeCVActivity if the screen was started
            // with an "activity" extra containing "editresume", and to MainActivity otherwise.
            okButton.setOnClickListener({
                GlobalFunction.SaveDataToDB(this)
                dialog.dismiss()
                if (intentData!!.contains("editresume")) {
                    startActivity(
                        Intent(
                            this@ResumeDataGather,
                            EditResumeCVActivity::class.java
                        )
                    )
                    finish()
                } else {
                    startActivity(
                        Intent(
                            this@ResumeDataGather,
                            MainActivity::class.java
                        )
                    )
                    finish()
                }


            })

        } else {
            startActivity(
                Intent(
                    this@ResumeDataGather,
                    ChooseActivity::class.java
                ).putExtra("RESUME_CHECK", 1)
            )
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs on every destroy except a configuration change, so the shared resume data does not
        // carry over into the next screen that fills it.
        if (!isChangingConfigurations) {
            GlobalFunction.clearResumeandCvData()
        }
    }
}
