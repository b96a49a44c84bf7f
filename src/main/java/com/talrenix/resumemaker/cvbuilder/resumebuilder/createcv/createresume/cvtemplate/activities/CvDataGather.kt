/*
 * Hosts the multi-page CV entry form in a ViewPager2 and decides on start whether the user is
 * creating a new CV or editing one held in CurrentCvConstants. The pager, adapter, theme name,
 * mode and launch extra sit in the companion object, so other classes can read them without an
 * instance. views() must run first in onCreate because it sets the lateinit pager. onResume queues
 * three interstitial ads unless the user is marked as both in-app and subscribed. Back either asks
 * whether to save or goes straight to MainActivity, and onDestroy wipes the shared data unless the
 * activity is only being recreated.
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
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.adapters.CvDataAdapter
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.adimplementation.Ads
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.constants.CurrentCvConstants
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.constants.GlobalFunction
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.constants.TinyDB
import com.google.android.gms.ads.AdView

class CvDataGather : AppCompatActivity() {

    private var adView: AdView? = null

    lateinit var tinyDB: TinyDB

    var context: Context? = null

    companion object {
        lateinit var viewPager: ViewPager2
        var adapter: CvDataAdapter? = null
        var webViewCv: WebView? = null
        var colorName = "purple"
        var activity = "createcv"
        var intentData: String = ""
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_cv_data_gather)

        views()
        context = this
        // An empty personalInfo list marks a new CV, so the other section lists are cleared of
        // anything left from a previous session; a non-empty list means editing.
        if (CurrentCvConstants.personalInfo.size == 0) {
            activity = "createcv"
            CurrentCvConstants.experianceList.clear()
            CurrentCvConstants.qualificationList.clear()
            CurrentCvConstants.skillsList.clear()
            CurrentCvConstants.acheivementList.clear()
            CurrentCvConstants.projectsList.clear()
            CurrentCvConstants.referenceList.clear()
            CurrentCvConstants.interestsList.clear()
            CurrentCvConstants.languageList.clear()
        } else {
            activity = "editcv"
        }

    }

    private fun views() {
        // For Analytics
        MyApplication.firbaseAnalaytics(
            this, "35", "CreateCVActivity"
        )
        viewPager = findViewById(R.id.view_pager)
        adapter = CvDataAdapter(supportFragmentManager, lifecycle)
        viewPager.adapter = adapter
        // Keeps up to 11 pages on each side of the current one alive, and disabled user input
        // means pages can't be swiped.
        viewPager.offscreenPageLimit = 11
        viewPager.isUserInputEnabled = false
        tinyDB = TinyDB(this)
        // A missing extra becomes the string "null", which never contains editcv, so the save
        // dialog then returns to MainActivity.
        intentData = (intent.getStringExtra("activity") as String?).toString()
        adView = findViewById(R.id.adView)
        // These sizes are written on every start, replacing any values stored earlier.
        tinyDB.putInt("headerSize", 14)
        tinyDB.putInt("bodySize", 12)

    }

    override fun onResume() {


        // Ads load unless both flags are true; for example, inApp true with inAppSubscription
        // false still loads them.
        if (!TinyDB(this).getBoolean("inApp") || !TinyDB(this).getBoolean("inAppSubscription")) {

            val interstitialAdIds =
                resources.getString(R.string.CreateCvPersonalInfoFragmentInterstitial)
            Ads.loadInterstitialAd(interstitialAdIds, this)
            val interstitialAdId2 = resources.getString(R.string.CreateCvSkillsInterstitial)
            Ads.loadInterstitialAd2(interstitialAdId2, this)
            val interstitialAdId3 = resources.getString(R.string.CreateCvSkillsInterstitial)
            Ads.loadInterstitialAd3(interstitialAdId3, this)


        }

        super.onResume()
    }


    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }


    /**
     * Does not call super, so back only leaves through the routes below.
     */
    override fun onBackPressed() {
        if (CurrentCvConstants.personalInfo.size != 0) {
            val dialog = Dialog(this, R.style.DialogStyle)
            dialog.setContentView(R.layout.dialog_back_press)
            val window = dialog.window
            if (window != null) {
                window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
            dialog.show()
            val btnNo = dialog.findViewById<AppCompatButton>(R.id.btn_no)
            val btnYes = dialog.findViewById<AppCompatButton>(R.id.btn_yes)
            // No leaves without saving. Yes first saves through GlobalFunction, using the context
            // set in onCreate, and goes to EditResumeCVActivity only when the activity was
            // launched for editing.
            btnNo.setOnClickListener {
                dialog.dismiss()
                startActivity(Intent(this, MainActivity::class.java))
                finish()
            }
            btnYes.setOnClickListener {
                GlobalFunction.SaveDataToDB(context!!)
                dialog.dismiss()
                if (intentData.contains("editcv")) {
                    startActivity(Intent(this, EditResumeCVActivity::class.java))
                    finish()
                } else {
                    startActivity(Intent(this, MainActivity::class.java))
                    finish()
                }
            }
        } else {
            startActivity(Intent(this, MainActivity::class.java))
            finish()
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        // Skipping the clear during a configuration change such as rotation keeps the in-progress
        // CV in the shared lists for the recreated activity.
        if (!isChangingConfigurations) {
            GlobalFunction.clearResumeandCvData()
        }
    }
}
