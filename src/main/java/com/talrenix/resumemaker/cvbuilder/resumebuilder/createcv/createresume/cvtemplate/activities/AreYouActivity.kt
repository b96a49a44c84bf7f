/*
 * Drives a two-step choice screen: first student or professional, then, for professionals only, CV
 * or resume. Each choice is written to TinyDB under USER_TYPE, CHOOSE_TYPE and FIRSTTIME before
 * the next screen opens, either ChooseActivity or CvDataGather. An interstitial held in the shared
 * Ads.interstitialareyouAD field starts loading in onCreate. Each navigating button shows it first
 * if it has finished loading, and otherwise navigates at once. The second step is not a new
 * screen: it swaps which views are visible, and onBackPressed reads that visibility to decide
 * whether to step back or leave.
 */
package com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.activities

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.MyApplication
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.R
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.adimplementation.Ads
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.constants.TinyDB
import com.talrenix.resumemaker.databinding.ActivityAreYouBinding
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.FullScreenContentCallback

class AreYouActivity : AppCompatActivity() {
    /**
     * Null until onCreate inflates the layout; onBackPressed dereferences it with !!, so it must
     * never be cleared while the activity is alive.
     */
    var binding: ActivityAreYouBinding? = null
    /**
     * Assigned in onCreate before any click can fire; every handler uses !! on it.
     */
    var tinyDB : TinyDB? =null
    var mAdView : AdView?=null
    /**
     * Holds the USERNAME extra once initViews reads it; it stays empty when the extra is missing
     * or empty.
     */
    var getname  = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAreYouBinding.inflate(layoutInflater)
        setContentView(binding?.root)

        // Starts loading into the shared Ads.interstitialareyouAD field. A click made before
        // loading finishes finds the field null and navigates without an ad.
        Ads.loadareyouAd(this,getString(R.string.AreYouInterstitial))
        tinyDB = TinyDB(this)
        initViews()
        // The banner is found by id rather than through binding, so the layout must keep a view
        // with id banneradView or the !! on the next lines throws.
        mAdView = findViewById(R.id.banneradView)
        val adRequest = AdRequest.Builder().build()
        mAdView!!.loadAd(adRequest)


        // Logged once per creation with id "3", separate from the button events "4" to "7" below.
        MyApplication.firbaseAnalaytics(this, "3", "StudentProfessionalActivity");
    }

    private fun initViews() {

        // Both null and empty extras leave the default greeting text in place.
        if (intent.getStringExtra("USERNAME") != null && intent.getStringExtra("USERNAME")!!
                .isNotEmpty()){
            getname = intent.getStringExtra("USERNAME")!!
            if (getname.isNotEmpty()){
                // Splits on a single space and greets with the first piece, so "A B" becomes "A".
                // A leading space makes the first piece empty, giving "Hello , ...".
                val splitname  = getname.split(" ")
                binding?.textView14?.text = "Hello " + splitname[0] + ", Hope you're doing well"
            }
        }
        // The student path sets both USER_TYPE and CHOOSE_TYPE in one tap and does not finish, so
        // back from ChooseActivity returns to this screen.
        binding?.studentCV?.setOnClickListener {

            MyApplication.firbaseAnalaytics(this, "4", "StudentButtonClick");
                if (com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.adimplementation.Ads.interstitialareyouAD !=null)
                {
                    Ads.interstitialareyouAD!!.show(this)
                    // The callback is assigned right after show(). Dismiss and failure both clear
                    // the shared ad and perform the same writes and navigation as the no-ad
                    // branch, so every path stores the same values.
                    Ads.interstitialareyouAD!!.fullScreenContentCallback =object :FullScreenContentCallback(){
                        override fun onAdDismissedFullScreenContent() {
                            com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.adimplementation.Ads.interstitialareyouAD =null

                            tinyDB!!.putString("USER_TYPE", "student")
                            tinyDB!!.putString("CHOOSE_TYPE", "RESUME")
                            val intent = Intent(this@AreYouActivity, ChooseActivity::class.java)
                            startActivity(intent)


                        }

                        override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                            com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.adimplementation.Ads.interstitialareyouAD =null

                            tinyDB!!.putString("USER_TYPE", "student")
                            tinyDB!!.putString("CHOOSE_TYPE", "RESUME")
                            val intent = Intent(this@AreYouActivity, ChooseActivity::class.java)
                            startActivity(intent)

                        }

                        override fun onAdShowedFullScreenContent() {
                            // Clearing on show means later taps in this screen skip the ad, since
                            // nothing in this class starts another load.
                            com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.adimplementation.Ads.interstitialareyouAD =null

                        }
                    }
                }else{
                    tinyDB!!.putString("USER_TYPE", "student")
                    tinyDB!!.putString("CHOOSE_TYPE", "RESUME")
                    val intent = Intent(this@AreYouActivity, ChooseActivity::class.java)
                    startActivity(intent)

                }

        }
        // Stores only USER_TYPE and switches to the second step. CHOOSE_TYPE is written later by
        // chooseCV or resumeChoose.
        binding?.professionalCV?.setOnClickListener {
            MyApplication.firbaseAnalaytics(this, "5", "ProfessionalButtonClick");

            tinyDB!!.putString("USER_TYPE", "professional")

            // Hides the first-step views and shows the second-step ones. onBackPressed reverses
            // exactly this set, so both lists must stay in sync.
            binding?.textView14?.visibility = View.GONE
            binding?.studentCV?.visibility = View.GONE
            binding?.text14?.visibility = View.GONE
            binding?.professionalCV?.visibility = View.GONE
            binding?.mainheading?.visibility = View.VISIBLE
            binding?.chooseCV?.visibility = View.VISIBLE
            binding?.resumeChoose?.visibility = View.VISIBLE

        }
        // The CV path also sets FIRSTTIME to true and finishes this activity, so back from
        // CvDataGather does not land here. Ads are handled as in the student path.
        binding?.chooseCV?.setOnClickListener {
            MyApplication.firbaseAnalaytics(this, "6", "ProfessionalCVButtonClick");

            if (com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.adimplementation.Ads.interstitialareyouAD !=null)
            {
                Ads.interstitialareyouAD!!.show(this)
                Ads.interstitialareyouAD!!.fullScreenContentCallback =object :FullScreenContentCallback(){
                    override fun onAdDismissedFullScreenContent() {
                        com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.adimplementation.Ads.interstitialareyouAD =null

                        tinyDB!!.putString("CHOOSE_TYPE", "CV")
                        tinyDB!!.putBoolean("FIRSTTIME", true)
                        val intent = Intent(this@AreYouActivity, CvDataGather::class.java)
                        startActivity(intent)
                        finish()


                    }

                    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                        com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.adimplementation.Ads.interstitialareyouAD =null

                        tinyDB!!.putString("CHOOSE_TYPE", "CV")
                        tinyDB!!.putBoolean("FIRSTTIME", true)
                        val intent = Intent(this@AreYouActivity, CvDataGather::class.java)
                        startActivity(intent)
                        finish()

                    }

                    override fun onAdShowedFullScreenContent() {
                        com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.adimplementation.Ads.interstitialareyouAD =null

                    }
                }
            }else{
                tinyDB!!.putString("CHOOSE_TYPE", "CV")
                tinyDB!!.putBoolean("FIRSTTIME", true)
                val intent = Intent(this@AreYouActivity, CvDataGather::class.java)
                startActivity(intent)
                finish()

            }



        }
        // Writes only CHOOSE_TYPE and relies on USER_TYPE "professional" already stored by the
        // professionalCV tap. Unlike the CV path it does not finish, so back returns to this
        // screen.
        binding?.resumeChoose?.setOnClickListener {
            MyApplication.firbaseAnalaytics(this, "7", "ProfessionalResumeButtonClick");
            if (com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.adimplementation.Ads.interstitialareyouAD !=null)
            {
                Ads.interstitialareyouAD!!.show(this)
                Ads.interstitialareyouAD!!.fullScreenContentCallback =object :FullScreenContentCallback(){
                    override fun onAdDismissedFullScreenContent() {
                        com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.adimplementation.Ads.interstitialareyouAD =null

                        tinyDB!!.putString("CHOOSE_TYPE", "RESUME")
                        val intent = Intent(this@AreYouActivity, ChooseActivity::class.java)
                        startActivity(intent)


                    }

                    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                        com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.adimplementation.Ads.interstitialareyouAD =null

                        tinyDB!!.putString("CHOOSE_TYPE", "RESUME")
                        val intent = Intent(this@AreYouActivity, ChooseActivity::class.java)
                        startActivity(intent)

                    }

                    override fun onAdShowedFullScreenContent() {
                        com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.adimplementation.Ads.interstitialareyouAD =null

                    }
                }
            }else{
                tinyDB!!.putString("CHOOSE_TYPE", "RESUME")
                val intent = Intent(this@AreYouActivity, ChooseActivity::class.java)
                startActivity(intent)

            }


        }
    }

    override fun onBackPressed() {
        // A visible mainheading means the professional sub-choice (CV or resume) is showing, so
        // back returns to the student/professional choice instead of leaving the screen.
        val vis = binding!!.mainheading.visibility == View.VISIBLE
        if (vis) {
            binding?.textView14?.visibility = View.VISIBLE
            binding?.studentCV?.visibility = View.VISIBLE
            binding?.professionalCV?.visibility = View.VISIBLE
            binding?.mainheading?.visibility = View.GONE
            binding?.text14?.visibility = View.VISIBLE
            binding?.chooseCV?.visibility = View.GONE
            binding?.resumeChoose?.visibility = View.GONE
        } else
        {
            // Forwards the original USERNAME extra, which may be null, so NewWelcomeActivity gets
            // the same name it passed in, then finishes this screen.
            startActivity(Intent(this, NewWelcomeActivity::class.java).putExtra("USERNAME",intent.getStringExtra("USERNAME")))
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Creates a temporary WebView, points it at about:blank and destroys it immediately. No
        // other part of this class uses a WebView.
        val webView = WebView(this)
        webView.webViewClient = WebViewClient()
        webView.webChromeClient = null
        webView.loadUrl("about:blank")
        webView.destroy()

    }
}
