/*
 * Lets the user pick a resume template, previewing each template filled with the CV data the app
 * currently holds. On create it applies the stored theme and checks connectivity. When online, it
 * turns the shared CurrentCvConstants lists into JSON arrays and comma-joined strings with
 * makeJsons, then fetches the template list with Retrofit. The first template, or one the user
 * taps, becomes cvUrl. setCvData then posts the CV fields there with Volley and loads the returned
 * HTML into the WebView. makeJsons must run before any setCvData call because the posted params
 * read the arrays it fills, and Next hands the chosen template to
 * MyApplication.resumeTemplateModel before closing.
 */
package com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.activities

import android.content.Context
import android.graphics.Bitmap
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.android.volley.Response
import com.android.volley.RequestQueue
import com.android.volley.toolbox.StringRequest
import com.android.volley.toolbox.Volley
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.Interfaces.RecyclerViewClick
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.MyApplication
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.R
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.RetrofitWork.ClientServices
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.RetrofitWork.ModelClasess.CvModel
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.RetrofitWork.ModelClasess.CvTemplateListModel
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.RetrofitWork.RetrofitClientRequest
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.adapters.CvTemplateAdapter
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.constants.CurrentCvConstants
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.constants.TinyDB
import com.google.gson.Gson
import net.bohush.geometricprogressview.GeometricProgressView
import org.json.JSONArray
import retrofit2.Call
import retrofit2.Callback

class ChooseResumeTemplate : AppCompatActivity(), RecyclerViewClick {
    lateinit var rvTemplate: RecyclerView
    var btnNext: TextView? = null
    var btnBack: ImageView? = null
    var no_internet_anim_choose_RT: LottieAnimationView? = null
    /**
     * Filled once by getTemplates; adapter positions and myPosition index into it.
     */
    lateinit var cvTemplateList: ArrayList<CvModel>
    var cvTemplateAdapter: CvTemplateAdapter? = null
    lateinit var webViewCv: WebView
    private var PERMISSION_REQUEST = 0
    /**
     * Index of the last tapped template; it starts at 0, so Next picks the first template when
     * nothing was tapped.
     */
    var myPosition = 0
    lateinit var geometricProgressView: GeometricProgressView
    var volleyRequestQueue: RequestQueue? = null
    var context: Context? = null
    var service: ClientServices? = null
    /**
     * Each element is a string that Gson produced, not a nested object, so the posted value is a
     * JSON array of JSON strings. These arrays are only appended to, never cleared.
     */
    var experianceJsonArray: JSONArray = JSONArray()
    var qualificationsJsonArray: JSONArray = JSONArray()
    var skillsJsonArray: JSONArray = JSONArray()
    var achievementsJsonArray: JSONArray = JSONArray()
    var projectsJsonArray: JSONArray = JSONArray()
    var referenceJsonArray: JSONArray = JSONArray()
    /**
     * Comma-joined names with a trailing comma, built by makeJsons.
     */
    var interests = ""
    var language = ""
    var tinyDB: TinyDB? = null
    var colorName = "purple"
    /**
     * Template link being previewed; it is both the POST target and the token setCvData uses to
     * drop stale responses.
     */
    var cvUrl = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        tinyDB = TinyDB(this)
        colorName = tinyDB!!.getString("APP_THEME")!!
        supportActionBar!!.hide()
        // A stored name shorter than three characters falls back to purple before the theme is
        // chosen.
        if (colorName.length < 3) {
            colorName = "purple"
        }
        // The theme must be set before setContentView so the inflated views pick up its
        // attributes.
        checkTheme(colorName)
        service = RetrofitClientRequest.getRetrofitInstance()?.create(ClientServices::class.java)
        setContentView(R.layout.activity_choose_resume_template)
        // initializeView colours the progress view from colorName, so colorName must already be
        // final here.
        initializeView()
        context = this
        btnBack!!.setOnClickListener(View.OnClickListener {
            finish()
        })
        btnNext!!.setOnClickListener(View.OnClickListener {
            // The loop only copies the list size into l, so l stays 0 when the list is empty and
            // Next then does nothing.
            var l = 0
            for (cvD in cvTemplateList) {
                l = cvTemplateList.size
            }
            if (l != 0 && myPosition <= cvTemplateList.size) {
                // The chosen template is handed over through the application-wide field rather
                // than an intent result.
                MyApplication.resumeTemplateModel = cvTemplateList.get(myPosition)
                finish()
            }
        })

        // Offline, only the animation is shown: no JSON is built and no templates are fetched.
        if (isNetworkAvailable()) {
            no_internet_anim_choose_RT!!.visibility = View.GONE
            geometricProgressView.visibility = View.VISIBLE
            makeJsons()
            getTemplates()
        } else {
            no_internet_anim_choose_RT!!.visibility = View.VISIBLE
            geometricProgressView.visibility = View.GONE
        }
    }

    private fun initializeView() {
        geometricProgressView = findViewById(R.id.progressView)
        no_internet_anim_choose_RT = findViewById(R.id.no_internet_anim_choose_RT)
        webViewCv = findViewById(R.id.wv_cv)
        btnNext = findViewById(R.id.btnNext)
        btnBack = findViewById(R.id.btnBack)
        // JavaScript is enabled so scripts inside the returned template HTML can run.
        webViewCv.settings.javaScriptEnabled = true
        webViewCv.settings.builtInZoomControls = true
        webViewCv.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                // The page finishes after setCvData calls loadDataWithBaseURL, which ends the
                // spinner shown by onCreate or onClickIntem.
                geometricProgressView.visibility = View.INVISIBLE
                super.onPageFinished(view, url)
            }
        }
        // One queue serves every preview request for the activity's lifetime and is stopped in
        // onDestroy.
        volleyRequestQueue = Volley.newRequestQueue(this)
        cvTemplateList = ArrayList()
        rvTemplate = findViewById(R.id.rv_template)
        rvTemplate.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        // The spinner colour mirrors the theme; an unknown name leaves the view's default colour.
        when (colorName) {
            "purple" -> {
                geometricProgressView.color = ContextCompat.getColor(this, R.color.purple_500)
            }
            "green" -> {
                geometricProgressView.color = ContextCompat.getColor(this, R.color.greenthemecolor)
            }
            "grey" -> {
                geometricProgressView.color = ContextCompat.getColor(this, R.color.greythemecolor)
            }
            "yellow" -> {
                geometricProgressView.color = ContextCompat.getColor(this, R.color.yellowthemecolor)
            }
            "maroon" -> {
                geometricProgressView.color = ContextCompat.getColor(this, R.color.redthemecolor)
            }
            "orange" -> {
                geometricProgressView.color = ContextCompat.getColor(this, R.color.orancethemecolor)
            }
        }
    }

    private fun makeJsons() {
        // Without a real photo, use the default avatar matching the gender
        if (CurrentCvConstants.personalInfo.size != 0) {
            // Any picture string under 50 characters (for example an empty one), a set chk_profile
            // flag, or a picture that is already one of the two default avatars is replaced by the
            // avatar for the gender. A gender other than Male or Female (case-insensitive) leaves
            // the picture untouched.
            if (CurrentCvConstants.personalInfo[0].userProfilePicture.length < 50 || CurrentCvConstants.chk_profile || (CurrentCvConstants.personalInfo[0].userProfilePicture == getString(R.string.male_base64code)) || (CurrentCvConstants.personalInfo[0].userProfilePicture == getString(R.string.female_base64code))) {
                if (CurrentCvConstants.personalInfo[0].gender.equals("Male", true)) {
                    CurrentCvConstants.personalInfo[0].userProfilePicture = getString(R.string.male_base64code)
                } else if (CurrentCvConstants.personalInfo[0].gender.equals("Female", true)) {
                    CurrentCvConstants.personalInfo[0].userProfilePicture = getString(R.string.female_base64code)
                }
            }

        }
        if (CurrentCvConstants.experianceList.size != 0) {
            for (exp in CurrentCvConstants.experianceList) {
                // Each item is serialised separately, so the array holds strings such as "{...}"
                // rather than objects.
                experianceJsonArray.put(Gson().toJson(exp))
            }
        }
        if (CurrentCvConstants.qualificationList.size != 0) {
            for (qualification in CurrentCvConstants.qualificationList) {
                qualificationsJsonArray.put(Gson().toJson(qualification))
            }
        }
        // A set chk_ flag leaves that section's array empty. Experience, qualifications and
        // references have no flag and are always included.
        if (!CurrentCvConstants.chk_skills) {
            for (skill in CurrentCvConstants.skillsList) {
                skillsJsonArray.put(Gson().toJson(skill))
            }
        }
        if (!CurrentCvConstants.chk_achievement) {
            if (CurrentCvConstants.acheivementList.size != 0) {
                for (achievement in CurrentCvConstants.acheivementList) {
                    achievementsJsonArray.put(Gson().toJson(achievement))
                }
            }
        }
        if (!CurrentCvConstants.chk_project) {
            if (CurrentCvConstants.projectsList.size != 0) {
                for (project in CurrentCvConstants.projectsList) {
                    projectsJsonArray.put(Gson().toJson(project))
                }
            }

        }
        if (CurrentCvConstants.referenceList.size != 0) {
            for (reference in CurrentCvConstants.referenceList) {
                referenceJsonArray.put(Gson().toJson(reference))
            }
        }
        if (!CurrentCvConstants.chk_interest) {
            if (CurrentCvConstants.interestsList.size != 0) {
                for (i in CurrentCvConstants.interestsList) {
                    // For interests Chess and Music this yields "Chess,Music,".
                    interests = "$interests${i.interestName},"
                }
            }
        }
        if (!CurrentCvConstants.chk_language) {
            if (CurrentCvConstants.languageList.size != 0) {
                for (i in CurrentCvConstants.languageList) {
                    language = "$language${i.languageName},"
                }
            }
        }
    }

    fun setCvData() {

        // Without personal info no request is sent, so the WebView keeps whatever it showed
        // before.
        if (CurrentCvConstants.personalInfo.size != 0) {
            // The cache is cleared so a previously rendered template does not linger when the same
            // view loads a new one.
            webViewCv.clearCache(true)
            val params = HashMap<String, String>()
            params["profilePic"] = CurrentCvConstants.personalInfo[0].userProfilePicture
            params["fullName"] = CurrentCvConstants.personalInfo[0].fullname
            params["profession"] = CurrentCvConstants.personalInfo[0].profession
            params["gender"] = CurrentCvConstants.personalInfo[0].gender
            params["maritalStatus"] = CurrentCvConstants.personalInfo[0].maritalStatus
            // Country code and number are joined with no separator, for example "+44" and
            // "7000000000" give "+447000000000".
            params["phoneNumber"] = CurrentCvConstants.personalInfo[0].countryCode + CurrentCvConstants.personalInfo[0].phoneNumber
            params["email"] = CurrentCvConstants.personalInfo[0].email
            params["dob"] = CurrentCvConstants.personalInfo[0].dateOfBirth
            params["idCardNo"] = CurrentCvConstants.personalInfo[0].idCardNo
            params["nationality"] = CurrentCvConstants.personalInfo[0].nationality
            params["address"] = CurrentCvConstants.personalInfo[0].address
            params["objective"] = CurrentCvConstants.personalInfo[0].objective
            params["interest"] = interests
            params["language"] = language
            params["experience"] = experianceJsonArray.toString()
            params["reference"] = referenceJsonArray.toString()
            params["qualification"] = qualificationsJsonArray.toString()
            params["skill"] = skillsJsonArray.toString()
            params["achievement"] = achievementsJsonArray.toString()
            params["project"] = projectsJsonArray.toString()
            // Font sizes saved in TinyDB are sent as decimal strings.
            params["headerSize"] = tinyDB!!.getInt("headerSize").toString()
            params["bodySize"] = tinyDB!!.getInt("bodySize").toString()
            // The URL is captured at send time. If the user taps another template before this
            // reply arrives, cvUrl no longer matches, and the late response or error is ignored
            // instead of overwriting the newer preview.
            val requestUrl = cvUrl
            val request: StringRequest = object : StringRequest(
                    Method.POST,
                    cvUrl,
                    Response.Listener { response: String? ->
                        if (response != null && requestUrl == cvUrl) {
                            webViewCv.loadDataWithBaseURL(null, response, "text/html", "utf-8", null)
                            // Next appears only once a preview has loaded, so a template can't be
                            // confirmed while its preview is pending.
                            btnNext!!.visibility = View.VISIBLE
                        }
                    },
                    Response.ErrorListener { error ->
                        if (requestUrl == cvUrl) {
                            geometricProgressView.visibility = View.INVISIBLE
                        }
                        Log.e(
                                "TAG", "problem occurred, volley error: " +
                                error.message
                        )
                    }
            ) {
                // Overriding getParams makes Volley send the map as a form-encoded POST body.
                override fun getParams(): Map<String, String> {
                    return params
                }
            }
            volleyRequestQueue?.add(request)
        }
    }

    /**
     * Runs once from onCreate; items are appended to cvTemplateList, so calling it again would
     * duplicate them.
     */
    fun getTemplates() {
        service!!.getAllResumeTemplates()
                .enqueue(object : Callback<CvTemplateListModel> {
                    override fun onResponse(call: Call<CvTemplateListModel>, response: retrofit2.Response<CvTemplateListModel>) {
                        Log.e("onResponse: ", "" + response.body())
                        val res = response.body()
                        val list = res?.list
                        // A missing body or list leaves cvTemplateList empty. The adapter is still
                        // attached, but nothing is previewed.
                        if (list != null) {
                            for (l in list) {
                                cvTemplateList.add(l)
                            }
                        }
                        // Passing the activity as the RecyclerViewClick routes item taps back to
                        // onClickIntem.
                        cvTemplateAdapter = CvTemplateAdapter(this@ChooseResumeTemplate, cvTemplateList, this@ChooseResumeTemplate, colorName)
                        rvTemplate.adapter = cvTemplateAdapter
                        if (cvTemplateList.size > 0) {
                            // The first template is previewed automatically so the screen is not
                            // blank after loading.
                            cvUrl = cvTemplateList[0].templateLink
                            setCvData()
                        }
                    }

                    // A failure logs and hides the progress view.
                    override fun onFailure(call: Call<CvTemplateListModel>, t: Throwable) {
                        geometricProgressView.visibility = View.GONE
                        Log.d("REsponseddd", "" + t.message)
                    }
                })
    }

    /**
     * Names outside these six keep the activity's default theme; super.setTheme only affects views
     * inflated afterwards.
     */
    fun checkTheme(which: String) {
        when (which) {
            "purple" -> {
                super.setTheme(R.style.Theme_TheBestTalreNix)
            }
            "green" -> {
                super.setTheme(R.style.Theme_Green)
            }
            "grey" -> {
                super.setTheme(R.style.Theme_Grey)
            }
            "yellow" -> {
                super.setTheme(R.style.Theme_Yellow)
            }
            "maroon" -> {
                super.setTheme(R.style.Theme_Red)
            }
            "orange" -> {
                super.setTheme(R.style.Theme_Orange)
            }
        }
    }

    /**
     * Shows the spinner, records the tapped index for Next, hides Next until the new preview
     * loads, then posts the CV data to the tapped template's link.
     */
    override fun onClickIntem(position: Int) {
        geometricProgressView.visibility = View.VISIBLE
        cvUrl = cvTemplateList[position].templateLink
        myPosition = position
        btnNext!!.visibility = View.GONE
        setCvData()
    }

    private fun isNetworkAvailable(): Boolean {
        val connectivityManager = getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
        // From API 23 on, the active network's capabilities are checked; NET_CAPABILITY_INTERNET
        // means the network claims internet access, not that access was verified. With no active
        // network the result is false.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
            capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) ?: false
        } else {
            // Older versions use the deprecated NetworkInfo, and a connecting state also counts as
            // available.
            connectivityManager.activeNetworkInfo?.isConnectedOrConnecting ?: false
        }
    }

    override fun onDestroy() {
        // Stopping the queue halts its dispatchers, so no further preview requests are processed
        // once the activity is gone.
        volleyRequestQueue?.stop()
        super.onDestroy()
    }

}
