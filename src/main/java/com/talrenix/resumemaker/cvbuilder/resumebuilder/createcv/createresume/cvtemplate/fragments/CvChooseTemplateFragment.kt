/*
 * Renders the user's CV in a shared WebView by posting the collected CV data to the selected
 * template's server URL, then saves the rendered page as an A4 PDF. onCreateView builds the views
 * through initializeView, onViewCreated creates the TinyDB and Retrofit service, and onResume,
 * when online and personal info exists, serializes the CV sections with makeJsons and fetches
 * templates with getTemplates, which picks the first template and calls setCvData. Tapping a
 * template in the horizontal list calls onClickIntem, which replaces cvUrl and posts again. State
 * is shared through CurrentCvConstants and CvDataGather, including the WebView itself, and saving
 * goes through a permission check and then makePdf.
 */
package com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.fragments

import android.Manifest
import android.app.Dialog
import android.app.ProgressDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.print.PdfPrint
import android.print.PrintAttributes
import android.print.PrintDocumentAdapter
import android.print.PrintManager
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.airbnb.lottie.LottieAnimationView
import com.android.volley.RequestQueue
import com.android.volley.Response
import com.android.volley.toolbox.StringRequest
import com.android.volley.toolbox.Volley
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.R
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.Interfaces.RecyclerViewClick
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.MyApplication
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.RetrofitWork.ClientServices
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.RetrofitWork.ModelClasess.CvModel
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.RetrofitWork.ModelClasess.CvTemplateListModel
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.RetrofitWork.RetrofitClientRequest
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.activities.CvDataGather
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.activities.EditResumeCVActivity
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.activities.MainActivity
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.activities.SavedCVResumeActivity
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.adapters.CvTemplateAdapter
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.constants.CurrentCvConstants
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.constants.GlobalFunction
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.constants.TinyDB
import com.google.gson.Gson

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import net.bohush.geometricprogressview.GeometricProgressView

import org.json.JSONArray

import retrofit2.Call
import retrofit2.Callback

/**
 * Passed to CvTemplateAdapter as its RecyclerViewClick, so taps on the template list come back
 * through onClickIntem with the tapped position.
 */
class CvChooseTemplateFragment : Fragment(), RecyclerViewClick {


    var toolbar: Toolbar? = null
    var iv_back_download: ImageView? = null
    private var PERMISSION_REQUEST = 0
    var iv_cv_download: AppCompatButton? = null
    var geometricProgressView: GeometricProgressView? = null
    var volleyRequestQueue: RequestQueue? = null
    /**
     * Assigned in initializeView. getTemplates and onClickIntem rely on it, and the adapter is
     * given this same list instance.
     */
    lateinit var cvTemplateList: ArrayList<CvModel>
    var cvTemplateAdapter: CvTemplateAdapter? = null

    var tvEmpty: TextView? = null
    var no_internet_anim_choose_CV: LottieAnimationView? = null
    var tinyDB: TinyDB? = null
    /**
     * Overwritten from the stored APP_THEME in initializeView and handed to each new
     * CvTemplateAdapter.
     */
    var colorName = "purple"
    var rvTemplate: RecyclerView? = null

    /**
     * A new dialog is created on every makePdf call, and the PdfPrint callbacks dismiss it.
     */
    var progressDialog: ProgressDialog? = null
    var service: ClientServices? = null


    /**
     * These six arrays and the two strings below hold the serialized CV sections. makeJsons fills
     * them and setCvData reads them, so a post made before makeJsons has run sends empty sections.
     */
    var experianceJsonArray = JSONArray()
    var qualificationsJsonArray = JSONArray()
    var skillsJsonArray = JSONArray()
    var achievementsJsonArray = JSONArray()
    var projectsJsonArray = JSONArray()
    var referenceJsonArray = JSONArray()
    var interests = ""
    var language = ""

    /**
     * Registered as a property initializer so the launcher exists before the fragment starts,
     * which registerForActivityResult requires.
     */
    private val requestPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted: Boolean ->
        if (isGranted) {
            // Once permission is granted the label reads "Save", and the next tap passes
            // checkPermission and goes on to makePdf.
            iv_cv_download!!.text = "Save"
        } else {
            // On a denial, from API 23 up, the permission is checked once more, and if it is still
            // missing the user is pointed to app settings through ShowDialog.
            if (Build.VERSION.SDK_INT >= 23) {
                if (ContextCompat.checkSelfPermission(
                        requireContext(),
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ) != PackageManager.PERMISSION_GRANTED
                ) ShowDialog()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_cv_choose_template, container, false)
        // initializeView runs before onViewCreated, so the tinyDB and service fields are still
        // null here, and initializeView reads the theme through its own TinyDB instances.
        initializeView(view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        tinyDB = TinyDB(requireContext())
        // getTemplates force-unwraps this field, so if getRetrofitInstance returns null, the later
        // fetch throws.
        service = RetrofitClientRequest.getRetrofitInstance()?.create(ClientServices::class.java)
    }

    private fun initializeView(v:View) {

        MyApplication.firbaseAnalaytics(requireContext(), "56", "CVChooseTemplateScreen")
        toolbar = v.findViewById(R.id.toolbar)
        // The raw stored theme goes to checkTheme before the purple fallback below. A value
        // shorter than three characters therefore matches no branch there and leaves the toolbar
        // and status bar untouched.
        checkTheme(TinyDB(requireContext()).getString("APP_THEME")!!)


        iv_back_download = v.findViewById(R.id.iv_back_download)
        iv_cv_download = v.findViewById(R.id.iv_cv_download)
        geometricProgressView = v.findViewById(R.id.progressView)
        // Stores the WebView in CvDataGather so setCvData, the download click and makePdf all
        // reach the same view. Each newly created view replaces the stored one.
        CvDataGather.webViewCv = v.findViewById(R.id.wv_cv)
        tvEmpty = v.findViewById(R.id.tv_empty)
        no_internet_anim_choose_CV=v.findViewById(R.id.no_internet_anim_choose_CV)


        val cvWebView = CvDataGather.webViewCv
        // Enables JavaScript, zoom controls and DOM storage for the template HTML that setCvData
        // loads.
        cvWebView?.settings?.javaScriptEnabled = true
        cvWebView?.settings?.builtInZoomControls = true
        cvWebView?.settings?.domStorageEnabled = true
        cvWebView?.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
            }

            // Hides the spinner that onResume or onClickIntem showed, once the loaded HTML has
            // finished rendering.
            override fun onPageFinished(view: WebView?, url: String?) {
                geometricProgressView?.visibility = View.INVISIBLE
                super.onPageFinished(view, url)
            }
        }
        // One queue per view. onDestroyView stops it and sets it to null.
        volleyRequestQueue = Volley.newRequestQueue(requireContext())
        cvTemplateList = ArrayList<CvModel>()
        rvTemplate = v.findViewById(R.id.rv_template)
        // Lays the template list out horizontally. Its adapter is attached only when getTemplates
        // gets a response.
        rvTemplate?.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)


        /*Set Progress Bar Color*/
        // A stored theme name shorter than three characters falls back to purple. The stored value
        // is force-unwrapped.
        colorName = TinyDB(requireContext()).getString("APP_THEME")!!
        if (colorName.length < 3) {
            colorName = "purple"
        }
        // Any theme name without a branch leaves the progress view's own default color.
        when (colorName) {
            "purple" -> {
                geometricProgressView?.color = ContextCompat.getColor(requireContext(), R.color.purple_500)
            }
            "grey" -> {
                geometricProgressView?.color = ContextCompat.getColor(requireContext(), R.color.greythemecolor)
            }
            "orange" -> {
                geometricProgressView?.color = ContextCompat.getColor(requireContext(), R.color.orancethemecolor)
            }
            "yellow" -> {
                geometricProgressView?.color = ContextCompat.getColor(requireContext(), R.color.yellowthemecolor)
            }
            "maroon" -> {
                geometricProgressView?.color = ContextCompat.getColor(requireContext(), R.color.redthemecolor)
            }
            "green" -> {
                geometricProgressView?.color = ContextCompat.getColor(requireContext(), R.color.greenthemecolor)
            }
        }

        // Back handling: with personal info present it asks before leaving, and without it goes
        // straight to MainActivity.
        iv_back_download!!.setOnClickListener(View.OnClickListener {
            MyApplication.firbaseAnalaytics(requireContext(), "57", "CVChooseTemplateDownloadButton")
            if (CurrentCvConstants.personalInfo.size != 0) {
                val dialog = Dialog(requireContext(), R.style.DialogStyle)
                dialog.setContentView(R.layout.dialog_back_press)
                dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                dialog.show()
                // The button with id btn_no is bound to btnYes and leaves without saving, while
                // the button with id btn_yes is bound to btnNo and saves first.
                val btnYes = dialog.findViewById<AppCompatButton>(R.id.btn_no)
                val btnNo = dialog.findViewById<AppCompatButton>(R.id.btn_yes)
                btnYes.setOnClickListener {
                    dialog.dismiss()
                    requireActivity().finish()
                }
                btnNo.setOnClickListener(View.OnClickListener {
                    // Saves the current CV data before navigating away, so neither branch below
                    // loses it.
                    GlobalFunction.SaveDataToDB(requireContext())
                    dialog.dismiss()
                    // In edit mode this activity is finished and EditResumeCVActivity is opened.
                    // Otherwise MainActivity is started and this activity is finished.
                    if (CvDataGather.intentData.contains("editcv")) {
                        requireActivity().finish()
                        startActivity(Intent(requireContext(), EditResumeCVActivity::class.java))
                    } else {
                        startActivity(Intent(requireContext(), MainActivity::class.java))
                        requireActivity().finish()
                    }
                })
            } else {
                startActivity(Intent(requireContext(), MainActivity::class.java))
                requireActivity().finish()
            }
        })

        // Download flow: with permission and personal info it prints the WebView, and without
        // permission it asks for it.
        iv_cv_download?.setOnClickListener {
            // Guards against clicks that arrive after the fragment has been detached, when
            // requireContext would throw.
            if(isAdded) {
                if (checkPermission()) {
                    if (CurrentCvConstants.personalInfo.size > 0) {
                        // The button only becomes visible after setCvData has loaded a response,
                        // so the WebView normally holds a rendered CV when this runs.
                        makePdf(CvDataGather.webViewCv!!)
                    } else {
                        Toast.makeText(
                            requireContext(),
                            "Fill Your Information First",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                } else {
                    // The result comes back through requestPermissionLauncher, not through this
                    // click.
                    requestPermission()
                }
            }
        }

        // Sets the initial label when permission is already held. Otherwise the layout's own text
        // stays until a grant.
        if (checkPermission()) {
            iv_cv_download!!.text = "Save"
        }
    }



    /**
     * Rebuilds the posted payload from CurrentCvConstants. Every buffer is reset first so that
     * repeated onResume calls do not append the same entries twice. It reads personalInfo[0], so
     * callers must make sure personal info exists.
     */
    private fun makeJsons() {
        experianceJsonArray = JSONArray()
        qualificationsJsonArray = JSONArray()
        skillsJsonArray = JSONArray()
        achievementsJsonArray = JSONArray()
        projectsJsonArray = JSONArray()
        referenceJsonArray = JSONArray()
        interests = ""
        language = ""
        Log.e("TAGGGGG", "SaveDataToDB: if run")
        // Swaps in a gender default picture when the stored one is shorter than 50 characters,
        // when chk_profile is set, or when it already equals one of the two defaults. For example,
        // an empty picture with gender "female" becomes the female default, because the gender
        // match ignores case.
        if (CurrentCvConstants.personalInfo[0].userProfilePicture.length < 50 || CurrentCvConstants.chk_profile ||
            CurrentCvConstants.personalInfo[0].userProfilePicture.equals(
                getString(
                    R.string.male_base64code
                )
            ) || CurrentCvConstants.personalInfo[0].userProfilePicture.equals(
                getString(R.string.female_base64code)
            )
        ) {
            // A gender other than Male or Female leaves the picture as it was, even when the
            // condition above matched.
            if (CurrentCvConstants.personalInfo[0].gender.equals("Male", ignoreCase = true)) {
                CurrentCvConstants.personalInfo[0].userProfilePicture =
                    getString(R.string.male_base64code)
            } else if (CurrentCvConstants.personalInfo[0].gender.equals(
                    "Female",
                    ignoreCase = true
                )
            ) {
                CurrentCvConstants.personalInfo[0].userProfilePicture =
                    getString(R.string.female_base64code)
            }
        }
        // A set chk_ flag skips the section, so its array stays empty and is posted as "[]". The
        // same applies to each block below.
        if (!CurrentCvConstants.chk_experiance) {
            for (i in CurrentCvConstants.experianceList) {
                // Gson turns each item into a JSON string, and JSONArray.put stores it as a
                // string. The posted array therefore holds encoded strings, not nested objects.
                experianceJsonArray.put(Gson().toJson(i))
            }
        }



        if (!CurrentCvConstants.chk_qualification) {
            for (i in CurrentCvConstants.qualificationList) {
                qualificationsJsonArray.put(Gson().toJson(i))
            }
        }

        if (!CurrentCvConstants.chk_skills) {
            for (i in CurrentCvConstants.skillsList) {
                skillsJsonArray.put(Gson().toJson(i))
            }
        }

        if (!CurrentCvConstants.chk_achievement) {
            for (i in CurrentCvConstants.acheivementList) {
                achievementsJsonArray.put(Gson().toJson(i))
            }
        }


        if (!CurrentCvConstants.chk_project) {
            for (i in CurrentCvConstants.projectsList) {
                projectsJsonArray.put(Gson().toJson(i))
            }
        }

        if (!CurrentCvConstants.chk_reference) {
            for (i in CurrentCvConstants.referenceList) {
                referenceJsonArray.put(Gson().toJson(i))
            }
        }

        if (!CurrentCvConstants.chk_interest) {
            for (i in CurrentCvConstants.interestsList) {
                // Names are joined with a trailing comma. For example, Chess and Music give
                // "Chess,Music,", and an empty or skipped list gives "".
                interests += i.interestName + ","
            }
        }

        if (!CurrentCvConstants.chk_language) {
            for (i in CurrentCvConstants.languageList) {
                language += i.languageName + ","
            }
        }
    }

    /**
     * Empty until getTemplates or onClickIntem sets it, and setCvData posts to whatever it holds
     * at that moment.
     */
    var cvUrl = ""

    /**
     * Posts the CV fields as form parameters to cvUrl and loads the returned HTML into the shared
     * WebView. The download button stays hidden until a response arrives. On an error it stays
     * hidden, the spinner is hidden and a message is shown. The payload comes from the last
     * makeJsons run.
     */
    fun setCvData() {
        // The download button is hidden until a response arrives, so a half-loaded or stale page
        // cannot be saved.
        iv_cv_download?.visibility = View.GONE
        // Without personal info nothing is posted, and the button stays hidden.
        if (CurrentCvConstants.personalInfo.size != 0) {
            // Clears the WebView cache, including disk files, before the new HTML replaces the old
            // page.
            CvDataGather.webViewCv?.clearCache(true)

            val param = HashMap<String, String>()
            // Sends the picture as makeJsons left it, which may be one of the gender defaults.
            param["profilePic"] = CurrentCvConstants.personalInfo[0].userProfilePicture
            param["fullName"] = CurrentCvConstants.personalInfo[0].fullname
            param["profession"] = CurrentCvConstants.personalInfo[0].profession
            param["gender"] = CurrentCvConstants.personalInfo[0].gender
            param["maritalStatus"] = CurrentCvConstants.personalInfo[0].maritalStatus
            // The country code and number are joined with no separator. For example, "+44" and
            // "7000" become "+447000".
            param["phoneNumber"] =
                CurrentCvConstants.personalInfo[0].countryCode + CurrentCvConstants.personalInfo[0].phoneNumber
            param["email"] = CurrentCvConstants.personalInfo[0].email
            param["dob"] = CurrentCvConstants.personalInfo[0].dateOfBirth
            param["idCardNo"] = CurrentCvConstants.personalInfo[0].idCardNo
            param["nationality"] = CurrentCvConstants.personalInfo[0].nationality
            param["address"] = CurrentCvConstants.personalInfo[0].address
            param["objective"] = CurrentCvConstants.personalInfo[0].objective
            param["interest"] = interests
            param["language"] = language
            param["experience"] = experianceJsonArray.toString()
            param["reference"] = referenceJsonArray.toString()
            param["qualification"] = qualificationsJsonArray.toString()
            param["skill"] = skillsJsonArray.toString()
            param["achievement"] = achievementsJsonArray.toString()
            param["project"] = projectsJsonArray.toString()
            // Font sizes are sent as text. tinyDB is set in onViewCreated, so this path needs that
            // step to have run.
            param["headerSize"] = tinyDB!!.getInt("headerSize").toString()
            param["bodySize"] = tinyDB!!.getInt("bodySize").toString()

            // Volley sends the map from getParams as a form-encoded POST body.
            val stringRequest: StringRequest = object : StringRequest(
                Method.POST, cvUrl,
                Response.Listener { response ->
                    CvDataGather.webViewCv?.loadDataWithBaseURL(
                        null,
                        response,
                        "text/html",
                        "utf-8",
                        null
                    )
                    // The only place the download button becomes visible again.
                    iv_cv_download?.visibility = View.VISIBLE
                    Log.e("TAG", "problem occurred, volley: $response")
                }, Response.ErrorListener { error ->
                    Log.e("TAG", "problem occurred, volley error: " + error.message)
                    geometricProgressView?.visibility = View.INVISIBLE
                    // The context may be gone when the error arrives, so the toast is skipped in
                    // that case instead of throwing.
                    context?.let {
                        Toast.makeText(it, "Could not load the CV, please try again", Toast.LENGTH_SHORT).show()
                    }
                }) {
                override fun getParams(): MutableMap<String, String> {

                    return param
                }
            }
            // After onDestroyView the queue is null, so the request is silently not sent.
            volleyRequestQueue?.add(stringRequest)
        }
    }

    /**
     * Builds the template list with the templates in MyApplication.cvTemplateModelList first and
     * the server's templates after them. If the body is null, only the local ones are listed. On
     * failure the spinner is hidden, a message is shown and the list and adapter keep their old
     * state. The first
     * entry becomes cvUrl and is rendered at once when personal info exists.
     */
    fun getTemplates() {
        // Retrofit runs the call asynchronously and delivers both callbacks on the Android main
        // thread, so the callbacks may touch views.
        service!!.getAllCvTemplates().enqueue(object : Callback<CvTemplateListModel> {
            override fun onResponse(
                call: Call<CvTemplateListModel>,
                response: retrofit2.Response<CvTemplateListModel>
            ) {
                // The response can arrive after the fragment is detached, when requireActivity
                // would throw.
                if (isAdded) {
                    // The list is cleared before it is refilled, so repeated fetches do not
                    // duplicate entries. For example, two local templates and three from the
                    // server give five entries with a local one first.
                    cvTemplateList.clear()
                    val templatesModel = response.body()
                    val returnedList = templatesModel?.list
                    for (i in MyApplication.cvTemplateModelList) {
                        cvTemplateList.add(i)
                    }
                    returnedList?.let { returnList ->
                        for (i in returnList) {
                            cvTemplateList.add(i)
                        }
                    }
                    // A fresh adapter is built on every response, wrapping the same cvTemplateList
                    // instance.
                    cvTemplateAdapter = CvTemplateAdapter(
                        requireActivity(),
                        cvTemplateList,
                        this@CvChooseTemplateFragment,
                        colorName
                    )
                    rvTemplate?.adapter = cvTemplateAdapter
                    // An empty result leaves cvUrl unchanged and renders nothing.
                    if (cvTemplateList.size > 0) {
                        cvUrl = cvTemplateList[0].templateLink
                        Log.d("SelectedReturnedURL", cvUrl)
                        if (CurrentCvConstants.personalInfo.size > 0) {
                            setCvData()
                        }
                    }
                }
            }

            override fun onFailure(call: Call<CvTemplateListModel>, t: Throwable) {
                Log.d("REsponseddd", t.message.toString())
                if (isAdded) {
                    geometricProgressView?.visibility = View.INVISIBLE
                    Toast.makeText(requireContext(), "Could not load templates, please try again", Toast.LENGTH_SHORT).show()
                }
            }
        })
    }

    /**
     * position indexes cvTemplateList as filled by the last getTemplates response.
     */
    override fun onClickIntem(position: Int) {
        if (CurrentCvConstants.personalInfo.size > 0) {
            // The spinner is shown only when a render will follow. Otherwise nothing would hide
            // it.
            geometricProgressView?.visibility = View.VISIBLE
        }
        cvUrl = cvTemplateList[position].templateLink
        // Hidden until the new template's response arrives in setCvData.
        iv_cv_download?.visibility = View.GONE
        if (CurrentCvConstants.personalInfo.size > 0) {
            setCvData()
        }
        Log.d("SelectedReturnedURL onclick", cvUrl)
    }

    /**
     * Offline, the download button is made unclickable, the no-internet animation is shown and
     * nothing is fetched. Online, the CV is serialized and templates are fetched when personal
     * info exists.
     */
    override fun onResume() {
        if (isNetworkAvailable()) {
            iv_cv_download!!.isClickable=true
            no_internet_anim_choose_CV!!.visibility = View.GONE
            if (CurrentCvConstants.personalInfo.size > 0) {
                // makeJsons runs before any fetch, so setCvData posts the current data.
                makeJsons()
                GlobalScope.launch(Dispatchers.IO) {
                    getTemplates()
                }
            }
            if (CurrentCvConstants.personalInfo.size > 0) {
                tvEmpty?.visibility = View.GONE
                geometricProgressView?.visibility = View.VISIBLE
                GlobalScope.launch(Dispatchers.IO) {
                    getTemplates()
                }
            } else {
                // Without personal info the empty-state text replaces the spinner, and no template
                // request is made.
                tvEmpty?.visibility = View.VISIBLE
                geometricProgressView?.visibility = View.GONE
            }
            // Turns off swiping on the shared pager while this fragment is resumed online. The
            // offline branch leaves it as it was.
            CvDataGather.viewPager.isUserInputEnabled = false
        } else {
            iv_cv_download!!.isClickable=false
            no_internet_anim_choose_CV!!.visibility = View.VISIBLE
            geometricProgressView!!.visibility = View.GONE
        }
        super.onResume()
    }

    /**
     * Stops pending Volley requests so their listeners do not touch the destroyed view. A new
     * queue is built in the next initializeView.
     */
    override fun onDestroyView() {
        volleyRequestQueue?.stop()
        volleyRequestQueue = null
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // Hidden on pause, and shown again only after the next successful response in setCvData.
        iv_cv_download?.visibility = View.GONE
    }

    /**
     * From Android M up, it asks whether the active network has the internet capability, and a
     * missing network or missing capabilities count as offline. Older versions accept a network
     * that is connected or still connecting.
     */
    private fun isNetworkAvailable(): Boolean {
        val connectivityManager =
            requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            val activeNetwork: Network? = connectivityManager.activeNetwork
            val capabilities: NetworkCapabilities? =
                connectivityManager.getNetworkCapabilities(activeNetwork)
            return capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) ?: false
        } else {
            val activeNetworkInfo: NetworkInfo? = connectivityManager.activeNetworkInfo
            return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting
        }
    }

    /**
     * Tints the toolbar and the status bar for the known theme names, and leaves both alone for
     * any other name. FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS must be set for statusBarColor to take
     * effect. toolbar must already be assigned, which initializeView does before calling this.
     */
    fun checkTheme(which: String) {
        when (which) {
            "purple" -> {
                toolbar!!.backgroundTintList = ContextCompat.getColorStateList(requireContext(), R.color.purple_500)
                requireActivity().window.apply {
                    addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                    statusBarColor = ContextCompat.getColor(requireContext(), R.color.purple_500)
                }
            }
            "grey" -> {
                toolbar!!.backgroundTintList =
                    ContextCompat.getColorStateList(requireContext(), R.color.greythemecolor)
                requireActivity().window.apply {
                    addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                    statusBarColor =
                        ContextCompat.getColor(requireContext(), R.color.greythemecolor)
                }

            }
            "orange" -> {
                toolbar!!.backgroundTintList =
                    ContextCompat.getColorStateList(requireContext(), R.color.orancethemecolor)
                requireActivity().window.apply {
                    addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                    statusBarColor =
                        ContextCompat.getColor(requireContext(), R.color.orancethemecolor)
                }
            }
            "yellow" -> {
                toolbar!!.backgroundTintList =
                    ContextCompat.getColorStateList(requireContext(), R.color.yellowthemecolor)
                requireActivity().window.apply {
                    addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                    statusBarColor =
                        ContextCompat.getColor(requireContext(), R.color.yellowthemecolor)
                }
            }
            "maroon" -> {
                toolbar!!.backgroundTintList =
                    ContextCompat.getColorStateList(requireContext(), R.color.redthemecolor)
                requireActivity().window.apply {
                    addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                    statusBarColor =
                        ContextCompat.getColor(requireContext(), R.color.redthemecolor)
                }
            }
            "green" -> {
                toolbar!!.backgroundTintList =
                    ContextCompat.getColorStateList(requireContext(), R.color.greenthemecolor)
                requireActivity().window.apply {
                    addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                    statusBarColor =
                        ContextCompat.getColor(requireContext(), R.color.greenthemecolor)
                }
            }
        }
    }

    private fun checkPermission(): Boolean {
        // From Android R onward the PDF goes to the app-specific folder, which needs no permission.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) return true
        // Below Android R the PDF goes to shared storage, so the write permission must be granted.
        val result = ContextCompat.checkSelfPermission(
            requireContext(),
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
        return result == PackageManager.PERMISSION_GRANTED
    }

    private fun requestPermission() {
        requestPermissionLauncher.launch(
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
    }

    /**
     * A non-cancelable prompt. Settings opens this app's details page in a new task, and Cancel
     * only closes the dialog.
     */
    private fun ShowDialog() {
        AlertDialog.Builder(requireContext())
            .setTitle("Permissions Required")
            .setMessage("Write External Permission is usedfor this action. Please open settings, go to permissions and allow them.")
            .setPositiveButton("Settings",
                DialogInterface.OnClickListener { dialog, which ->
                    val intent = Intent(
                        Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.fromParts("package", requireContext().packageName, null)
                    )
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    startActivity(intent)
                })
            .setNegativeButton(
                "Cancel",
                DialogInterface.OnClickListener { dialog, which -> })
            .setCancelable(false)
            .create()
            .show()
    }
    /**
     * Shows a progress dialog, then prints the given WebView to a PDF through PdfPrint. The
     * success callback offers navigation and the failure callback shows a toast, and both dismiss
     * the progress dialog.
     */
    private fun makePdf(webView: WebView) {
        progressDialog = ProgressDialog(requireContext())
        progressDialog!!.setTitle("Please Wait")
        progressDialog!!.setCanceledOnTouchOutside(false)
        progressDialog!!.show()
        val printManager =
            requireContext().getSystemService(Context.PRINT_SERVICE) as? PrintManager
        if (printManager != null) {
            // The job name is "Cv_", the current epoch milliseconds and ".pdf", so each save gets
            // a new name.
            val jobName: String = "Cv_" + System.currentTimeMillis().toString() + ".pdf"
            val mPrintDocumentAdapter: PrintDocumentAdapter =
                webView.createPrintDocumentAdapter(jobName)

            //setting the medias
            val printAttributes: PrintAttributes = PrintAttributes.Builder()
                .setMediaSize(PrintAttributes.MediaSize.ISO_A4) //Size of paper is A4
                .setResolution(PrintAttributes.Resolution("pdf", "pdf", 600, 600)) // 600dpi resolutions
                .setMinMargins(PrintAttributes.Margins.NO_MARGINS)
                .build()
            /* pdf folder: app-specific external files on Android R and above, shared external storage below */
            val file = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                // The target is a folder, and PdfPrint receives jobName separately as the file
                // name.
                File(
                    requireContext().getExternalFilesDir(null)
                        .toString() + "/TalreNix/Resume/Pdf/"
                )
            } else {
                File(
                    Environment.getExternalStorageDirectory().absolutePath + "/TalreNix/Resume/Pdf/"
                )
            }

            val pdfPrint = PdfPrint(printAttributes)
            pdfPrint.print(
                mPrintDocumentAdapter,
                file, jobName, object : PdfPrint.CallbackPrint {
                    override fun success(path: String) {
                        // A non-cancelable dialog, so the user has to pick one of its two buttons.
                        val dialog = Dialog(requireContext(), R.style.DialogStyle)
                        dialog.setContentView(R.layout.dialog_save)
                        dialog.setCancelable(false)
                        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                        dialog.show()
                        val btnLater = dialog.findViewById<AppCompatButton>(R.id.btn_later)
                        val btnViewNow = dialog.findViewById<AppCompatButton>(R.id.btn_view_now)
                        val msgText = dialog.findViewById<TextView>(R.id.textView3)
                        msgText.text = "Your CV saved successfully"
                        // Both buttons save the CV data and then leave: this one goes to
                        // MainActivity.
                        btnLater.setOnClickListener {
                            dialog.dismiss()
                            GlobalFunction.SaveDataToDB(requireContext())
                            startActivity(
                                Intent(
                                    requireContext(),
                                    MainActivity::class.java
                                )
                            )
                            requireActivity().finish()
                        }
                        // Opens SavedCVResumeActivity and passes on the CvDataGather.activity
                        // value as the "activity" extra.
                        btnViewNow.setOnClickListener { view ->
                            dialog.dismiss()
                            GlobalFunction.SaveDataToDB(requireContext())
                            startActivity(
                                Intent(
                                    requireContext(),
                                    SavedCVResumeActivity::class.java
                                ).putExtra("activity", CvDataGather.activity)
                            )
                            requireActivity().finish()
                        }
                        // Dismissed only after the result dialog is up.
                        progressDialog!!.dismiss()
                    }

                    override fun onFailure(mesg: String) {
                        // The message reads "Failed" followed directly by mesg, with no separator.
                        Toast.makeText(requireContext(), java.lang.String.format("Failed" + mesg), Toast.LENGTH_LONG)
                            .show()
                        progressDialog!!.dismiss()
                    }

                })
        }
    }

}
