/*
 * Home screen of the resume builder. It reads the saved theme name and applies the matching style
 * before inflating the layout, then finds the views, loads FragmentLatest into the main frame and,
 * unless both purchase flags are set, preloads two interstitial ads held in Ads. The create and
 * edit tiles each show their preloaded interstitial when one is ready. They move on to the next
 * screen only after that ad is dismissed or fails, or at once when no ad is loaded. A navigation
 * drawer routes to settings, guidance, sharing, feedback, rating, the policy page, interview
 * questions and ad removal. Click flags in Constants stop a purchase from being launched twice and
 * are cleared again in onResume, while the banner AdView follows the activity's resume, pause and
 * destroy calls.
 */
package com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.activities

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.drawerlayout.widget.DrawerLayout

import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.MyApplication
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.R
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.adimplementation.Ads
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.adimplementation.InAppPurchaseBaseClass
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.constants.Constants
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.constants.GlobalFunction
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.constants.TinyDB
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.fragments.FragmentLatest
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.material.navigation.NavigationView
import kotlin.system.exitProcess

/**
 * Inherits purchaseProduct from InAppPurchaseBaseClass; both the drawer's remove-ads item and the
 * purchase button call it with index 0.
 */
class MainActivity : InAppPurchaseBaseClass() {
    var rlGenerateResumeCV: RelativeLayout? = null
    var rlGenerateLetter: RelativeLayout? = null
    var rl_my_folder: RelativeLayout? = null
    var adView : AdView? =null
    var tv_create_resumeCV: TextView? =null
    var tv_edit_resumeCV: TextView? =null
    var tv_saved_resumeCV: TextView? =null
    private  var adContainerView: FrameLayout? =null
    var nativeAdFrame: FrameLayout? =null
    var viewCvTemplate: AppCompatButton? =null
    var toolBar: RelativeLayout? =null
    var tinyDB: TinyDB? =null
    var buttonsLayout: ConstraintLayout? =null
    var mainFrame: FrameLayout? =null
    var btnInAppPurchase: AppCompatButton?=null
    /**
     * Theme key used by checkTheme and by the colour switch in views(). onCreate overwrites the
     * default from the APP_THEME entry, so it must be set before views() runs.
     */
    var colorName: String ="purple"

    /**
     * Drawer header view, taken from header index 0 in views() and tinted with the theme colour
     * there.
     */
    var navBackground: View? = null
    var btnNav: ImageView? = null
    var drawerLayout: DrawerLayout? = null
    var navigationView: NavigationView? = null
    var menuVersion: MenuItem? = null
    var menuSettings: MenuItem? = null

    override  fun onCreate(savedInstanceState: Bundle?) {
         super.onCreate(savedInstanceState)
        // The !! means a null from getString throws at this point. A stored value shorter than
        // three characters, for example "" or "ab", falls back to "purple" on the next line.
        colorName = TinyDB(this).getString("APP_THEME")!!
        if (colorName.length < 3) {
            colorName = "purple"
        }
        // The theme has to be applied before setContentView so the inflated views take its style
        // attributes. checkTheme changes nothing for a name it does not list.
        this.checkTheme(colorName)
        this.setContentView(R.layout.activity_main)
        this.supportActionBar?.hide()
        // views() assigns every field that the listeners below dereference with !!, so it must run
        // before they are attached.
        this.views()

        // commitAllowingStateLoss lets the fragment swap go through even after state has been
        // saved, accepting that it may be lost if the activity is restored.
        this.supportFragmentManager.beginTransaction().replace(R.id.mainframe, FragmentLatest()).commitAllowingStateLoss()
        // Ads are preloaded unless both flags are true. For example, inApp true with
        // inAppSubscription false gives !(true && false) = true, so both interstitials still load.
        if (!(TinyDB(this).getBoolean("inApp") && TinyDB(this).getBoolean("inAppSubscription"))) {
            val mainId = this.resources.getString(R.string.MainInterstitial)
            Ads.mainScreenInterstitial(mainId, this)
            val templateId = this.resources.getString(R.string.coverLetterInter)
            Ads.loadCLInterstitialAd(templateId, this)
        }

        // Create flow: log the tap, then show the shared main interstitial if it is loaded.
        // ShowResumeCVDialog runs from the ad callbacks, or straight away when no ad is ready.
        this.rlGenerateResumeCV?.setOnClickListener {
            MyApplication.firbaseAnalaytics(this, "62", "CreateCVResumeButton")
            if (Ads.mainInterstitial != null) {
                Ads.mainInterstitial?.show(this)
                // On dismissal a new main interstitial is requested so that a later tap can show
                // one. On a failure to show, the flow continues without requesting a replacement.
                Ads.mainInterstitial?.setFullScreenContentCallback(object : FullScreenContentCallback() {
                    override fun onAdDismissedFullScreenContent() {
                        val id = this@MainActivity.resources.getString(R.string.MainInterstitial)
                        Ads.mainScreenInterstitial(id, this@MainActivity)
                        Log.d(Ads.TAG, "Ad was dismissed.")
                        ShowResumeCVDialog()
                    }

                    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                        Log.d(Ads.TAG, "Ad failed to show.")
                        ShowResumeCVDialog()
                    }

                    override fun onAdShowedFullScreenContent() {
                        Log.d(Ads.TAG, "Ad showed fullscreen content.")
                        // Clearing the shared reference once the ad is on screen sends the next
                        // tap down the no-ad branch until the reload started on dismissal has
                        // finished.
                        Ads.mainInterstitial = null
                    }
                })
            } else {
                Log.d("TAG", "The interstitial ad wasn't ready yet.")
                ShowResumeCVDialog()
            }
        }

        // Mirrors the create flow, but uses mInterstitialAd4 and the cover-letter ad unit. It
        // continues to ShowEditCVResume, which also finishes this activity.
        this.rlGenerateLetter?.setOnClickListener(View.OnClickListener {
            MyApplication.firbaseAnalaytics(this, "63", "EditCVResumeButton")
            if (Ads.mInterstitialAd4 != null) {
                Ads.mInterstitialAd4?.show(this)
                Ads.mInterstitialAd4?.setFullScreenContentCallback(object : FullScreenContentCallback() {
                    override fun onAdDismissedFullScreenContent() {
                        val id = this@MainActivity.resources.getString(R.string.coverLetterInter)
                        Ads.loadCLInterstitialAd(id, this@MainActivity)
                        ShowEditCVResume()
                    }

                    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                        Log.d(Ads.TAG, "Ad failed to show.")
                        ShowEditCVResume()
                    }

                    override fun onAdShowedFullScreenContent() {
                        Log.d(Ads.TAG, "Ad showed fullscreen content.")
                        Ads.mInterstitialAd4 = null
                    }
                })
            } else {
                ShowEditCVResume()
                Log.d("TAG", "The interstitial ad wasn't ready yet.")
            }
        })



        // Saved items open directly, with no interstitial gate.
        this.rl_my_folder?.setOnClickListener(View.OnClickListener {
            MyApplication.firbaseAnalaytics(this, "64", "SavedCVResumeButton")
            this.startActivity(Intent(this, SavedCVResumeActivity::class.java))
        })


        // The custom nav button opens the drawer from the start edge, because the toggle below is
        // not bound to a toolbar.
        this.btnNav?.setOnClickListener(View.OnClickListener { this.drawerLayout?.openDrawer(Gravity.START) })
        // Sets the version item's title from this package's versionName. The same menu item is
        // also reached through menuVersion further down.
        val v_item = navigationView?.menu?.findItem(R.id.menu_version)
        v_item?.title = "App Version " + this.packageManager.getPackageInfo(
                this.packageName,
                0
        ).versionName

        // The listener returns true for every item, so each selection counts as handled, including
        // ids that no branch matches.
        this.navigationView?.setNavigationItemSelectedListener(NavigationView.OnNavigationItemSelectedListener { item ->
            when (item.itemId) {
                R.id.menu_settings -> {
                    this.drawerLayout!!.closeDrawer(Gravity.START)
                    this.startActivity(Intent(this, Settings::class.java))
                }
                R.id.menu_guidence -> {
                    this.drawerLayout!!.closeDrawer(Gravity.START)
                    this.startActivity(Intent(this, Guidence::class.java))
                }
                // Sends the store page for this package as plain text through a chooser. Any
                // exception thrown in this branch is caught and dropped, so the tap then does
                // nothing more.
                R.id.menu_share_app -> try {
                    this.drawerLayout!!.closeDrawer(Gravity.START)
                    val i = Intent(Intent.ACTION_SEND)
                    i.type = "text/plain"
                    i.putExtra(
                            Intent.EXTRA_TEXT,
                            "https://play.google.com/store/apps/details?id=" + this.packageName
                    )
                    this.startActivity(Intent.createChooser(i, "Share Via"))
                } catch (e: Exception) {
                }
                R.id.menu_feedback -> {
                    this.drawerLayout!!.closeDrawer(Gravity.START)
                    val intent = Intent(Intent.ACTION_SENDTO)
                    intent.data = Uri.parse("mailto:feedback@studio.example") // only email apps should handle this
                    this.startActivity(Intent.createChooser(intent, "Send feedback"))
                }
                // Tries the market: scheme first. If no installed app resolves it,
                // ActivityNotFoundException leads to the same page on the web store instead.
                R.id.menu_rate_us -> try {
                    this.drawerLayout!!.closeDrawer(Gravity.START)
                    this.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + this.packageName)))
                } catch (e: ActivityNotFoundException) {
                    this.startActivity(
                            Intent(
                                    Intent.ACTION_VIEW,
                                    Uri.parse(
                                            "https://play.google.com/store/apps/details?id=" + this.packageName
                                    )
                            )
                    )
                }
                R.id.menu_privacy_policy -> {
                    this.drawerLayout!!.closeDrawer(Gravity.START)
                    val browserIntent = Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("https://studio.example/2021/04/cv-maker-2021.html")
                    )
                    this.startActivity(browserIntent)
                }
                // removeadsClick blocks a second purchase launch until onResume clears it, so
                // repeated taps while the purchase is starting trigger only one call.
                R.id.menu_remove_ads -> {
                    this.drawerLayout!!.closeDrawer(Gravity.START)
                    if (!Constants.removeadsClick) {
                        Constants.removeadsClick = true
                        purchaseProduct(0)
                    }
                }
                R.id.menu_interview_qa -> {
                    this.drawerLayout!!.closeDrawer(Gravity.START)
                    this.startActivity(Intent(this, InterviewQuestions::class.java))
                }
            }
            true
        })

        menuVersion?.title = "App Version " + this@MainActivity.packageManager.getPackageInfo(
                packageName,
                0
        ).versionName



        // Uses the same guard pattern as remove-ads, with purchaseClick. The !! requires the
        // layout to contain btn_in_app_purchase.
        btnInAppPurchase!!.setOnClickListener {
            if(!Constants.purchaseClick){
                Constants.purchaseClick = true
                purchaseProduct(0)
            }
        }


    }

    /**
     * Each return to this screen empties the shared template list and the selected model so the
     * next flow starts clean. It also resets every purchase click guard so that purchase buttons
     * respond again.
     */
    override fun onResume() {
        MyApplication.cvTemplateModelList.clear()
        MyApplication.resumeTemplateModel = null
        // adView!! relies on views() having assigned the banner during onCreate.
        adView!!.resume()
        Constants.purchaseClick = false
        Constants.latestpurchaseClick = false
        Constants.newpurchaseClick = false
        Constants.modernpurchaseClick = false
        Constants.simplepurchaseClick = false
        Constants.removeadsClick = false
        super.onResume()
    }


    /**
     * Binds the layout's views to fields, starts the banner load, fills in the default user and
     * document type, sets the tile labels, attaches the drawer toggle and tints the screen for
     * colorName.
     */
    private fun views() {
        rlGenerateResumeCV = findViewById(R.id.rl_generate_cv_resume)
        rlGenerateLetter = findViewById(R.id.rl_generate_letter)
        rl_my_folder = findViewById(R.id.rl_my_folder)
        adView=findViewById(R.id.adView)
        val adRequest: AdRequest = AdRequest.Builder().build()
        // The banner ad is requested as soon as its view is found, before any of the other views
        // are bound.
        adView!!.loadAd(adRequest)

        tv_create_resumeCV=findViewById(R.id.tv_create_resumeCV)
        tv_edit_resumeCV=findViewById(R.id.tv_edit_resumeCV)
        tv_saved_resumeCV=findViewById(R.id.tv_saved_resumeCV)
        adContainerView=findViewById(R.id.ad_view_container)
        nativeAdFrame=findViewById(R.id.frame_nativead)
        viewCvTemplate=findViewById(R.id.btn_cv_template)
        toolBar=findViewById(R.id.toolbar)
        tinyDB= TinyDB(this)
        buttonsLayout=findViewById(R.id.buttons_layout)
        mainFrame=findViewById(R.id.mainframe)
        btnInAppPurchase = findViewById(R.id.btn_in_app_purchase)
        var imgCreateResume=findViewById<ImageView>(R.id.imge_create_resume)
        var imgEditResume=findViewById<ImageView>(R.id.img_edit_resume)
        var imgSaveresume=findViewById<ImageView>(R.id.img_save_resume)


        this.drawerLayout = findViewById(R.id.drawer_layout)
        this.navigationView = findViewById(R.id.navigation_view)
        this.menuVersion = navigationView?.menu?.findItem(R.id.menu_version)
        this.menuSettings = navigationView?.menu?.findItem(R.id.menu_settings)
        this.btnNav = findViewById(R.id.btn_nav)
        // The toolbar argument is null, so the toggle only tracks the drawer's open and close
        // state. Opening the drawer is left to btnNav.
        val toggle: ActionBarDrawerToggle = ActionBarDrawerToggle(
                this,
                this.drawerLayout,
                null,
                R.string.drawer_open,
                R.string.drawer_close
        )

        // If either key is missing or empty, both are overwritten. For example, a stored
        // CHOOSE_TYPE of "CV" with an empty USER_TYPE becomes "student" and "RESUME".
        if (tinyDB!!.getString("USER_TYPE").isNullOrEmpty() || tinyDB!!.getString("CHOOSE_TYPE").isNullOrEmpty()) {
            TinyDB(this).putString("USER_TYPE", "student")
            TinyDB(this).putString("CHOOSE_TYPE", "RESUME")
        }
        // The labels switch between Resume and CV wording. Any other CHOOSE_TYPE value leaves the
        // texts set in the layout.
        if (tinyDB!!.getString("CHOOSE_TYPE")=="RESUME") {
            tv_create_resumeCV!!.setText("Create Resume")
            tv_edit_resumeCV!!.setText("Edit Resume")
            tv_saved_resumeCV!!.setText("Saved Resume")
        }
        else{
            if (tinyDB!!.getString("CHOOSE_TYPE")=="CV") {
                tv_create_resumeCV!!.setText("Create CV")
                tv_edit_resumeCV!!.setText("Edit CV")
                tv_saved_resumeCV!!.setText("Saved CV")
            }
        }
        this.navBackground = this.navigationView?.getHeaderView(0)

        // The toggle is registered as a drawer listener and then synced, so that its state matches
        // whether the drawer is currently open.
        this.drawerLayout?.addDrawerListener(toggle)
        toggle.syncState()

        // Each branch applies one colour resource to the toolbar, the button strip, the drawer
        // header, the three tile icons, the drawer item icons and the template button. A name of
        // three or more characters outside these six, such as "blue", leaves every view at its
        // layout colours.
        when (colorName) {
            "maroon" -> {
                this.toolBar?.setBackgroundColor(ContextCompat.getColor(this, R.color.redthemecolor))
                this.buttonsLayout?.setBackgroundColor(ContextCompat.getColor(this, R.color.redthemecolor))

                this.navBackground?.setBackgroundColor(ContextCompat.getColor(this, R.color.redthemecolor))
                imgCreateResume.imageTintList =
                    ContextCompat.getColorStateList(this, R.color.redthemecolor)
                imgEditResume.imageTintList =
                    ContextCompat.getColorStateList(this, R.color.redthemecolor)
                imgSaveresume.imageTintList =
                    ContextCompat.getColorStateList(this, R.color.redthemecolor)
                this.navigationView?.itemIconTintList =
                    ContextCompat.getColorStateList(this, R.color.redthemecolor)
                viewCvTemplate?.backgroundTintList =
                    ContextCompat.getColorStateList(this, R.color.redthemecolor)
            }
            "orange" -> {
                this.toolBar?.setBackgroundColor(ContextCompat.getColor(this, R.color.orancethemecolor))
                this.buttonsLayout?.setBackgroundColor(ContextCompat.getColor(this, R.color.orancethemecolor))

                this.navBackground?.setBackgroundColor(ContextCompat.getColor(this, R.color.orancethemecolor))
                imgCreateResume.imageTintList =
                    ContextCompat.getColorStateList(this, R.color.orancethemecolor)
                imgEditResume.imageTintList =
                    ContextCompat.getColorStateList(this, R.color.orancethemecolor)
                imgSaveresume.imageTintList =
                    ContextCompat.getColorStateList(this, R.color.orancethemecolor)
                this.navigationView?.itemIconTintList =
                    ContextCompat.getColorStateList(this, R.color.orancethemecolor)
                viewCvTemplate?.backgroundTintList =
                    ContextCompat.getColorStateList(this, R.color.orancethemecolor)
            }
            "purple" -> {
                this.toolBar?.setBackgroundColor(ContextCompat.getColor(this, R.color.purple_700))
                this.buttonsLayout?.setBackgroundColor(ContextCompat.getColor(this, R.color.purple_700))

                this.navBackground?.setBackgroundColor(ContextCompat.getColor(this, R.color.purple_700))
                imgCreateResume.imageTintList =
                    ContextCompat.getColorStateList(this, R.color.purple_700)
                imgEditResume.imageTintList =
                    ContextCompat.getColorStateList(this, R.color.purple_700)
                imgSaveresume.imageTintList =
                    ContextCompat.getColorStateList(this, R.color.purple_700)
                this.navigationView?.itemIconTintList =
                    ContextCompat.getColorStateList(this, R.color.purple_700)
                viewCvTemplate?.backgroundTintList =
                    ContextCompat.getColorStateList(this, R.color.purple_700)
            }
            "yellow" -> {
                this.toolBar?.setBackgroundColor(ContextCompat.getColor(this, R.color.yellowthemecolor))
                this.buttonsLayout?.setBackgroundColor(ContextCompat.getColor(this, R.color.yellowthemecolor))

                this.navBackground?.setBackgroundColor(ContextCompat.getColor(this, R.color.yellowthemecolor))
                imgCreateResume.imageTintList =
                    ContextCompat.getColorStateList(this, R.color.yellowthemecolor)
                imgEditResume.imageTintList =
                    ContextCompat.getColorStateList(this, R.color.yellowthemecolor)
                imgSaveresume.imageTintList =
                    ContextCompat.getColorStateList(this, R.color.yellowthemecolor)
                this.navigationView?.itemIconTintList =
                    ContextCompat.getColorStateList(this, R.color.yellowthemecolor)
                viewCvTemplate?.backgroundTintList =
                    ContextCompat.getColorStateList(this, R.color.yellowthemecolor)
            }
            "grey" -> {
                this.toolBar?.setBackgroundColor(ContextCompat.getColor(this, R.color.greythemecolor))
                this.buttonsLayout?.setBackgroundColor(ContextCompat.getColor(this, R.color.greythemecolor))


                this.navBackground?.setBackgroundColor(ContextCompat.getColor(this, R.color.greythemecolor))
                imgCreateResume.imageTintList =
                    ContextCompat.getColorStateList(this, R.color.greythemecolor)
                imgEditResume.imageTintList =
                    ContextCompat.getColorStateList(this, R.color.greythemecolor)
                imgSaveresume.imageTintList =
                    ContextCompat.getColorStateList(this, R.color.greythemecolor)
                this.navigationView?.itemIconTintList =
                    ContextCompat.getColorStateList(this, R.color.greythemecolor)
                viewCvTemplate?.backgroundTintList =
                    ContextCompat.getColorStateList(this, R.color.greythemecolor)
            }
            "green" -> {
                this.toolBar?.setBackgroundColor(ContextCompat.getColor(this, R.color.greenthemecolor))
                this.buttonsLayout?.setBackgroundColor(ContextCompat.getColor(this, R.color.greenthemecolor))
                this.navBackground?.setBackgroundColor(ContextCompat.getColor(this, R.color.greenthemecolor))
                imgCreateResume.imageTintList =
                    ContextCompat.getColorStateList(this, R.color.greenthemecolor)
                imgEditResume.imageTintList =
                    ContextCompat.getColorStateList(this, R.color.greenthemecolor)
                imgSaveresume.imageTintList =
                    ContextCompat.getColorStateList(this, R.color.greenthemecolor)
                this.navigationView?.itemIconTintList =
                    ContextCompat.getColorStateList(this, R.color.greenthemecolor)
                viewCvTemplate?.backgroundTintList =
                    ContextCompat.getColorStateList(this, R.color.greenthemecolor)
            }
        }

    }





    /**
     * Maps the six theme names to their styles through super.setTheme. For any other name it does
     * nothing. It only affects views inflated afterwards, which is why onCreate calls it before
     * setContentView.
     */
    fun checkTheme(which: String) {
        when (which) {
            "maroon" -> super.setTheme(R.style.Theme_Red)
            "orange" -> super.setTheme(R.style.Theme_Orange)
            "purple" -> super.setTheme(R.style.Theme_TheBestTalreNix)
            "yellow" -> super.setTheme(R.style.Theme_Yellow)
            "grey" -> super.setTheme(R.style.Theme_Grey)
            "green" -> super.setTheme(R.style.Theme_Green)
        }
    }

    /**
     * Back first closes an open drawer. Otherwise it shows an exit confirmation whose Yes button
     * finishes every activity in this task and then ends the process with status 0.
     */
    override fun onBackPressed() {
        if (drawerLayout!!.isDrawerOpen(Gravity.START)) {
            drawerLayout!!.closeDrawer(Gravity.START)
        } else {
            val dialog = Dialog(this, R.style.DialogStyle)
            dialog.setContentView(R.layout.dialog_exit)
            dialog.window
                    ?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val btn_No: Button = dialog.findViewById(R.id.btn_no)
            val btn_Yes: Button = dialog.findViewById(R.id.btn_yes)
            btn_No.setOnClickListener { dialog.dismiss() }
            btn_Yes.setOnClickListener {
                dialog.dismiss()
                this@MainActivity.finishAffinity()
                exitProcess(0)
            }
            dialog.show()
        }
    }


    /**
     * Starts the creation flow rather than showing a dialog. It reapplies the same defaults as
     * views(), clears the shared resume and CV data, and opens ChooseActivity (with RESUME_CHECK
     * set to 1) for RESUME or CvDataGather for CV.
     */
    fun ShowResumeCVDialog() {
        if (tinyDB!!.getString("USER_TYPE").isNullOrEmpty() || tinyDB!!.getString("CHOOSE_TYPE").isNullOrEmpty()) {
            TinyDB(this).putString("USER_TYPE", "student")
            TinyDB(this).putString("CHOOSE_TYPE", "RESUME")
        }
        // The student and professional branches run identical steps, so the user type only decides
        // whether anything starts at all. A value other than these two starts nothing.
        if (tinyDB!!.getString("USER_TYPE") == "student") {
            GlobalFunction.clearResumeandCvData()
            if (tinyDB!!.getString("CHOOSE_TYPE")=="RESUME") {
                val intent = Intent(this, ChooseActivity::class.java)
                intent.putExtra("RESUME_CHECK", 1)
                this@MainActivity.startActivity(intent)
            }
            else{
                if (tinyDB!!.getString("CHOOSE_TYPE")=="CV") {
                    this@MainActivity.startActivity(Intent(this, CvDataGather::class.java))
                }
            }
        } else {
            if (tinyDB!!.getString("USER_TYPE") == "professional") {
                GlobalFunction.clearResumeandCvData()
                if (tinyDB!!.getString("CHOOSE_TYPE")=="RESUME") {
                    val intent = Intent(this, ChooseActivity::class.java)
                    intent.putExtra("RESUME_CHECK", 1)
                    this@MainActivity.startActivity(intent)
                }
                else{
                    if (tinyDB!!.getString("CHOOSE_TYPE")=="CV") {
                        this@MainActivity.startActivity(Intent(this, CvDataGather::class.java))
                    }
                }
            }
        }
    }

    /**
     * Opens the edit screen and finishes this activity, so pressing back there does not come back
     * to this instance.
     */
    fun ShowEditCVResume() {
        this@MainActivity.startActivity(Intent(this, EditResumeCVActivity::class.java))
        finish()
    }

    override fun onDestroy() {
        // The ?. call skips destroy when adView is null. The banner is released before
        // super.onDestroy.
        adView?.destroy()
        super.onDestroy()

            // Load a blank page in a fresh WebView on teardown
            val webView = WebView(this)
            webView.webViewClient = WebViewClient()
            webView.webChromeClient = null
            webView.loadUrl("about:blank")
            webView.destroy()
    }

    /**
     * Pauses the banner after super.onPause. Like onResume, it relies on adView having been
     * assigned in views().
     */
    override fun onPause() {
        super.onPause()
        adView!!.pause()
    }





}
