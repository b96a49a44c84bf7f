/*
 * Lets the user browse CV templates fetched from a remote service in a ViewPager2, pick one, store
 * it in MyApplication.resumeTemplateModel and move on to ResumeDataGather, showing an interstitial
 * first when one is available. onCreate runs views(), which binds the widgets, builds the Retrofit
 * service, checks connectivity, starts getTemplates() and applies the stored theme. After that,
 * onCreate requests the ad and wires the buttons and the page callback. cvTemplateList is shared
 * state: the network callback appends to it, and the arrow buttons, the page-change callback and
 * the select button all read its size or its items.
 */
package com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.activities

import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2

import com.airbnb.lottie.LottieAnimationView
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.MyApplication
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.R
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.RetrofitWork.ClientServices
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.RetrofitWork.ModelClasess.CvModel
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.RetrofitWork.ModelClasess.CvTemplateListModel
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.RetrofitWork.RetrofitClientRequest
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.adapters.ResumeViewAdapter
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.adimplementation.Ads
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.constants.GlobalFunction
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.constants.TinyDB
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.constants.ZoomOutPageTransformer
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Each view field is nullable and assigned in views(), so every listener reaches the views through
 * ?. or !! once that method has run.
 */
class ResumeActivity : AppCompatActivity() {

    var progressBar: ProgressBar? = null
    var viewPager2: ViewPager2? = null
    var toolbar: Toolbar? = null
    var btnSelectTemplate: AppCompatButton? = null
    var service: ClientServices? = null
    var resumeAdapter: ResumeViewAdapter? = null
    /**
     * Created empty in views() before any request starts, then filled in place by getTemplates();
     * the adapter gets this same list instance.
     */
    var cvTemplateList: ArrayList<CvModel>? = null
    var imgNext: ImageView? = null
    var imgPrevious: ImageView? = null
    var tvNumbring: TextView? = null
    var no_internet_anim: LottieAnimationView? = null
    var back_resume: ImageView? = null
    /**
     * Overwritten in views() with the stored APP_THEME value before checkTheme runs.
     */
    var colorName: String = "purple"
    /**
     * Replaced in onCreate by the "activity" extra and passed on unchanged to ResumeDataGather.
     */
    var activity: String = "main"


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_resume)
        // views() must run first: it assigns viewPager2, cvTemplateList and the buttons that the
        // listeners below dereference with !!.
        views()
        // The interstitial is skipped only when both purchase flags are set
        if (
            !TinyDB(this).getBoolean("inApp") || !TinyDB(this)
                .getBoolean("inAppSubscription")
        ) {
            val ResumeChooseTemplateInterstitial = resources.getString(R.string.ResumeChooseTemplateInterstitial)
            // The select button later reads Ads.chooseTemplateInterstitial; whenever that is null
            // it navigates straight away without an ad.
            Ads.loadChooseTemplateInterstitial(
                ResumeChooseTemplateInterstitial,
                this
            )
        }
        // When the extra is absent, the null is turned into the four-letter text "null" by
        // toString(), not into a Kotlin null.
        activity = (intent.getStringExtra("activity") as String?).toString()

        btnSelectTemplate?.setOnClickListener {
            // The list is created in views(), so in practice this only tests emptiness: before the
            // request answers, or after it fails, the user gets the toast instead of a crash in
            // get().
            if (cvTemplateList != null && cvTemplateList!!.size == 0) {
                Toast.makeText(this, "Wait Untill Template Loads", Toast.LENGTH_SHORT).show()
            } else {
                // The chosen model travels to the next screen through this global field rather
                // than the Intent; currentItem picks the page the user is looking at.
                MyApplication.resumeTemplateModel =
                    cvTemplateList?.get(viewPager2!!.currentItem)
                if (Ads.chooseTemplateInterstitial != null) {
                    Ads.chooseTemplateInterstitial?.show(this)
                    // Both the dismiss and the failure paths lead to the same navigation, so the
                    // user reaches ResumeDataGather whether or not the ad could be displayed.
                    Ads.chooseTemplateInterstitial?.fullScreenContentCallback =
                        object : FullScreenContentCallback() {
                            override fun onAdDismissedFullScreenContent() {
                                startActivity(
                                    Intent(
                                        this@ResumeActivity,
                                        ResumeDataGather::class.java
                                    ).putExtra("activity", activity)
                                )
                                finish()
                            }

                            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                                startActivity(
                                    Intent(
                                        this@ResumeActivity,
                                        ResumeDataGather::class.java
                                    ).putExtra("activity", activity)
                                )
                                finish()
                            }

                            override fun onAdShowedFullScreenContent() {
                                // Clearing the shared reference once the ad is shown makes a later
                                // press fall into the no-ad branch until a new interstitial is
                                // loaded.
                                Ads.chooseTemplateInterstitial = null
                            }
                        }
                } else {
                    Log.d("TAG", "The interstitial ad wasn't ready yet.")
                    // No ad is loaded, for example for users with both purchase flags or when
                    // loading has not finished, so navigation happens at once.
                    startActivity(
                        Intent(this@ResumeActivity, ResumeDataGather::class.java).putExtra(
                            "activity",
                            activity
                        )
                    )
                    finish()
                }
            }

        }
        imgNext?.setOnClickListener {
            // Wraps around with modulo: with 5 templates, pressing next on index 4 gives (4 + 1) %
            // 5 = 0, and the label becomes "1/5".
            if (cvTemplateList?.size!! > 0) {
                imgPrevious?.visibility = View.VISIBLE
                viewPager2?.setCurrentItem(
                    ((viewPager2?.currentItem!! + 1) % cvTemplateList!!.size)
                )
                tvNumbring?.text =
                    ((viewPager2?.currentItem!! + 1).toString() + "/" + cvTemplateList!!.size)
            }
        }
        // Hides the previous arrow in advance when stepping from index 1 down to the first page;
        // onPageSelected also hides it at position 0.
        imgPrevious?.setOnClickListener {
            if (viewPager2?.currentItem == 1) {
                imgPrevious?.visibility = View.INVISIBLE
            }
            if (cvTemplateList?.size!! > 0) {
                // From index 3 with 5 templates this selects (3 - 1) % 5 = 2, and the label reads
                // "3/5".
                viewPager2?.setCurrentItem(
                    ((viewPager2!!.currentItem - 1) % cvTemplateList!!.size)
                )
                tvNumbring?.text =
                    ((viewPager2!!.currentItem + 1).toString() + "/" + cvTemplateList!!.size)
            }


        }
        viewPager2!!.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int,
            ) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            // Keeps the "n/total" label and the previous arrow in sync for swipes as well as arrow
            // presses; the counter is one-based, so page 0 shows "1/N".
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                tvNumbring?.text =
                    ((viewPager2!!.currentItem + 1).toString() + "/" + cvTemplateList!!.size)

                if (position == 0) {
                    imgPrevious?.visibility = View.INVISIBLE
                } else {
                    imgPrevious?.visibility = View.VISIBLE
                }
                Log.e("Selected_Page", position.toString())
            }
        })
    }

    /**
     * Binds the widgets, sets up networking and chooses between the template UI and the offline
     * animation; onCreate relies on all of these being assigned before it adds listeners.
     */
    private fun views() {
        viewPager2 = findViewById(R.id.view_pager_2)
        toolbar = findViewById(R.id.toolbar2)


        var transformer: ViewPager2.PageTransformer = ZoomOutPageTransformer()
        viewPager2?.setPageTransformer(transformer)
        // The service is created before the network check because getTemplates() uses service!!
        // right away.
        val retrofitInstance = RetrofitClientRequest.getRetrofitInstance()
        service = retrofitInstance?.create(ClientServices::class.java)
        cvTemplateList = ArrayList()

        btnSelectTemplate = findViewById(R.id.btn_select_template)
        progressBar = findViewById(R.id.progressBar)
        imgNext = findViewById(R.id.nextTemplate)
        imgPrevious = findViewById(R.id.previousTemplate)
        back_resume = findViewById(R.id.back_resume)
        tvNumbring = findViewById(R.id.tvNumbring)
        no_internet_anim = findViewById(R.id.no_internet_anim)
        // Offline, every control is hidden, the Lottie animation is shown and no request is made,
        // so cvTemplateList stays empty until the activity is recreated.
        if (isNetworkAvailable()) {
            progressBar!!.visibility = View.VISIBLE
            imgNext!!.visibility = View.VISIBLE
            imgPrevious!!.visibility = View.VISIBLE
            tvNumbring!!.visibility = View.VISIBLE
            btnSelectTemplate!!.visibility = View.VISIBLE
            no_internet_anim!!.visibility = View.GONE
            getTemplates()

        } else {
            progressBar!!.visibility = View.GONE
            imgNext!!.visibility = View.GONE
            imgPrevious!!.visibility = View.GONE
            tvNumbring!!.visibility = View.GONE
            btnSelectTemplate!!.visibility = View.GONE
            no_internet_anim!!.visibility = View.VISIBLE
        }

        // This back image only finishes the activity; unlike onBackPressed, it neither clears the
        // global resume data nor starts MainActivity.
        back_resume!!.setOnClickListener {
            finish()
        }
        // A value that matches no branch in checkTheme leaves the layout's default toolbar and
        // status-bar colors in place.
        colorName = TinyDB(this)?.getString("APP_THEME")!!
        checkTheme(colorName)
    }


    /**
     * Asynchronous fetch of the template catalogue; Retrofit on Android delivers onResponse and
     * onFailure on the main thread, so they can touch views directly.
     */
    fun getTemplates() {
        service!!.getAllResumeTemplates()
            .enqueue(object : Callback<CvTemplateListModel> {
                override fun onResponse(
                    call: Call<CvTemplateListModel>,
                    response: Response<CvTemplateListModel>,
                ) {
                    Log.e("onResponse: ", response.body().toString())

                    // Templates are appended, not replaced. A null body or null list still goes on
                    // to install an adapter over the empty list, and the label then reads "1/0".
                    if (response.body()?.list != null) {
                        for (templateModel in response.body()?.list!!) {
                            cvTemplateList?.add(templateModel)
                        }
                    }

                    // The adapter is only created here, after data arrives; until then viewPager2
                    // has no adapter and the arrows act on an empty list.
                    resumeAdapter = ResumeViewAdapter(this@ResumeActivity, cvTemplateList!!)
                    viewPager2?.adapter = resumeAdapter
                    if (progressBar != null) {
                        progressBar!!.visibility = View.GONE
                    }
                    // Starts the counter at the first page, for example "1/3" when the server
                    // returns three templates.
                    tvNumbring!!.text = "1/" + cvTemplateList!!.size
                }

                // On failure the progress bar is hidden and a message is shown. The list stays
                // empty, so the select button keeps showing the wait toast.
                override fun onFailure(call: Call<CvTemplateListModel>, t: Throwable) {
                    Log.d("REsponseddd", t.message.toString())
                    progressBar?.visibility = View.GONE
                    Toast.makeText(
                        this@ResumeActivity,
                        "Could not load templates, please try again",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            })
    }

    /**
     * Delegates to onBackPressed so the toolbar's up action does the same clearing and navigation
     * as the system back key.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return super.onSupportNavigateUp()
    }

    /**
     * Wipes the in-progress resume and CV data held by GlobalFunction, then returns to a fresh
     * MainActivity and closes this screen.
     */
    override fun onBackPressed() {
        GlobalFunction.clearResumeandCvData()
        startActivity(Intent(this@ResumeActivity, MainActivity::class.java))
        finish()
        super.onBackPressed()
    }

    /**
     * Maps the stored theme name to a color resource and applies it to both the toolbar tint and
     * the status bar. The six branches differ only in that resource, and unknown names fall
     * through with no change.
     */
    fun checkTheme(which: String) {
        when (which) {
            "purple" -> {
                toolbar!!.backgroundTintList =
                    ContextCompat.getColorStateList(this@ResumeActivity, R.color.purple_500)
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                    val window = this@ResumeActivity.window

                    // The status-bar color only takes effect when the window draws the system bar
                    // backgrounds, so the flag is set before the color.
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                    window.statusBarColor =
                        ContextCompat.getColor(this@ResumeActivity, R.color.purple_500)

                }
            }
            "orange" -> {
                toolbar!!.backgroundTintList =
                    ContextCompat.getColorStateList(this@ResumeActivity, R.color.orancethemecolor)
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                    val window = this@ResumeActivity.window

                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                    window.statusBarColor =
                        ContextCompat.getColor(this@ResumeActivity, R.color.orancethemecolor)

                }
            }
            "maroon" -> {
                toolbar!!.backgroundTintList =
                    ContextCompat.getColorStateList(this@ResumeActivity, R.color.redthemecolor)
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                    val window = this@ResumeActivity.window

                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                    window.statusBarColor =
                        ContextCompat.getColor(this@ResumeActivity, R.color.redthemecolor)

                }
            }
            "green" -> {
                toolbar!!.backgroundTintList =
                    ContextCompat.getColorStateList(this@ResumeActivity, R.color.greenthemecolor)
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                    val window = this@ResumeActivity.window

                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                    window.statusBarColor =
                        ContextCompat.getColor(this@ResumeActivity, R.color.greenthemecolor)

                }
            }
            "yellow" -> {
                toolbar!!.backgroundTintList =
                    ContextCompat.getColorStateList(this@ResumeActivity, R.color.yellowthemecolor)
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                    val window = this@ResumeActivity.window

                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                    window.statusBarColor =
                        ContextCompat.getColor(this@ResumeActivity, R.color.yellowthemecolor)

                }
            }
            "grey" -> {
                toolbar!!.backgroundTintList =
                    ContextCompat.getColorStateList(this@ResumeActivity, R.color.greythemecolor)
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                    val window = this@ResumeActivity.window

                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                    window.statusBarColor =
                        ContextCompat.getColor(this@ResumeActivity, R.color.greythemecolor)

                }
            }
        }
    }


    /**
     * On API 23 and above, this reports whether the active network declares internet capability,
     * not whether the template server is reachable. With no active network, the capabilities are
     * null and the result is false.
     */
    private fun isNetworkAvailable(): Boolean {
        val connectivityManager =
            getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val networkCapabilities = connectivityManager.getNetworkCapabilities(
                connectivityManager.activeNetwork
            )
            networkCapabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                ?: false
        } else {
            // Older API levels fall back to the deprecated NetworkInfo, where a connection that is
            // still being set up also counts as available.
            val activeNetworkInfo = connectivityManager.activeNetworkInfo
            activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // A new WebView is built here just to be loaded with about:blank and destroyed; it is
        // never attached to the layout.
        val webView = WebView(this)
        webView.webViewClient = WebViewClient()
        webView.webChromeClient = null

        webView.loadUrl("about:blank")
        webView.destroy()
    }
}
