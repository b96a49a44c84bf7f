/*
 * Builds a live resume preview and saves it as a PDF. It reads the resume being edited from the
 * shared CurrentCvConstants state, posts it as form fields to the selected template's URL with
 * Volley, shows the returned HTML in the WebView kept in ResumeDataGather.webViewResume, and
 * prints that WebView to an A4 PDF when Next is tapped. onCreateView runs initializeView, which
 * binds views, sets up the WebView and colours the theme. onViewCreated then creates TinyDB and
 * the progress dialog and adds the button listeners. onResume fetches the preview whenever the
 * device is online, so setCvData and makePdf rely on those earlier steps having run.
 */
package com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.fragments

import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.app.Dialog
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.print.PdfPrint
import android.print.PrintAttributes
import android.print.PrintManager
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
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
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.Interfaces.RecyclerViewClick
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.MyApplication
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.R
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.RetrofitWork.ClientServices
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.RetrofitWork.ModelClasess.CvModel
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.activities.ChooseResumeTemplate
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.activities.EditResumeCVActivity
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.activities.MainActivity
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.activities.ResumeDataGather
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.activities.SavedCVResumeActivity
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.adapters.CvTemplateAdapter
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.constants.CurrentCvConstants
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.constants.GlobalFunction
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.constants.TinyDB
import com.google.gson.Gson

import java.io.File

import net.bohush.geometricprogressview.GeometricProgressView

import org.json.JSONArray

/**
 * Implements RecyclerViewClick so a template list adapter can report a tapped position through
 * onClickIntem.
 */
class ResumeChooseTemplateFragment : Fragment(), RecyclerViewClick {


    var cvTemplateAdapter: CvTemplateAdapter? = null

    var btnChooseTemplate: AppCompatButton? = null

    /**
     * Replaced by an empty list in initializeView; onClickIntem reads the template link at the
     * tapped position from it, so the position must be in range.
     */
    lateinit var cvTemplateList: ArrayList<CvModel>

    lateinit var rvTemplate: RecyclerView

    lateinit var tvEmpty: TextView

    /**
     * The six arrays below are rebuilt by makeJsons on every load. Each element is the Gson JSON
     * text of one entry added as a string, so one experience entry sends ["{...escaped json...}"]
     * rather than a nested object.
     */
    var experianceJsonArray = JSONArray()

    var qualificationsJsonArray = JSONArray()

    var skillsJsonArray = JSONArray()

    var achievementsJsonArray = JSONArray()

    var projectsJsonArray = JSONArray()

    var referenceJsonArray = JSONArray()

    /**
     * Comma-joined names with a trailing comma, for example "Reading,Music," for two interests;
     * empty when the section is switched off.
     */
    var interests: String = ""

    var language: String = ""

    /**
     * Created in onViewCreated and shown while makePdf runs; makePdf dereferences it with !!, so
     * it must exist before Save is tapped.
     */
    var progressDialog: ProgressDialog? = null

    /**
     * Defaults to purple and is overwritten from the "APP_THEME" preference in initializeView; it
     * only picks the spinner colour.
     */
    var colorName = "purple"

    /**
     * Null until onViewCreated, which runs after initializeView, so initializeView builds its own
     * TinyDB instances; setCvData reads the font sizes through this field.
     */
    var tinyDB: TinyDB? = null
    var toolbar: Toolbar? = null
    /**
     * Its visibility also acts as the loading flag: the Next listener ignores taps while the
     * spinner is visible.
     */
    lateinit var geometricProgressView: GeometricProgressView

    var iv_back_download: ImageView? = null

    var btnNext: AppCompatButton? = null


    /**
     * Visible only when onResume finds no network, and while visible it blocks saving.
     */
    var no_internet_anim_choose_RESUME: LottieAnimationView? = null

    var service: ClientServices? = null

    /**
     * Created per view in initializeView and stopped in onDestroyView.
     */
    var volleyRequestQueue: RequestQueue? = null

    /**
     * Endpoint for the preview POST; setCvData overwrites it from
     * MyApplication.resumeTemplateModel before sending.
     */
    var cvUrl = ""

    private var PERMISSION_REQUEST = 0

    // Register the launcher and result handler
    private val requestPermissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()
        ) { isGranted: Boolean ->
            if (isGranted) {
                // A granted permission changes the Next label to "Save", matching the label
                // initializeView sets when the permission is already held.
                btnNext!!.setText("Save")
            } else {
                // On denial, the settings dialog appears only on API 23 and above and only while
                // the permission is still not held.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (ContextCompat.checkSelfPermission(requireContext(), WRITE_EXTERNAL_STORAGE) !=
                        PackageManager.PERMISSION_GRANTED) {
                        ShowDialog()
                    }
                }

            }
        }

    /**
     * initializeView runs here, before returning the view, so every view field is bound before
     * onViewCreated adds listeners that use them.
     */
    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        val rootView: View =
            inflater.inflate(R.layout.fragment_resume_choose_template, container, false)
        initializeView(rootView)
        return rootView
    }
    /**
     * Runs after onCreateView and before onResume, so tinyDB and progressDialog exist before
     * setCvData or makePdf dereference them.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        tinyDB = TinyDB(requireContext())
        progressDialog = ProgressDialog(requireContext())
        progressDialog!!.setTitle("Please Wait")
        progressDialog!!.setCanceledOnTouchOutside(false)
        btnChooseTemplate?.setOnClickListener {
            // Choosing a template needs at least one personal-info record, because the preview
            // reads personalInfo[0].
            if (CurrentCvConstants.personalInfo.size > 0) {
                startActivity(Intent(requireContext(), ChooseResumeTemplate::class.java))
            } else {
                Toast.makeText(requireContext(), "Fill Your Information First", Toast.LENGTH_SHORT)
                    .show()
            }
        }
        btnNext?.setOnClickListener {
            if (isAdded) {
                // On Android 11 and above makePdf writes into the app-specific external directory,
                // so no storage permission is checked; older versions need the write permission
                // first.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R || checkPermission()) {
                    // Saving is skipped while offline or while a preview is still loading, so only
                    // a finished preview is printed.
                    if (no_internet_anim_choose_RESUME!!.visibility != View.VISIBLE && geometricProgressView.visibility != View.VISIBLE) {
                        // Uses the WebView that initializeView stored in the shared
                        // ResumeDataGather field.
                        makePdf(ResumeDataGather.webViewResume!!)
                    }
                } else {
                    requestPermission()
                }
            }
        }
    }

    /**
     * Returns true only when WRITE_EXTERNAL_STORAGE is currently granted.
     */
    private fun checkPermission(): Boolean {
        return ContextCompat.checkSelfPermission(requireContext(), WRITE_EXTERNAL_STORAGE) ==
                PackageManager.PERMISSION_GRANTED
    }

    private fun requestPermission() {
        requestPermissionLauncher.launch(WRITE_EXTERNAL_STORAGE)
    }

    /**
     * Shown after a denial; it cannot be dismissed by tapping outside, Cancel does nothing, and
     * Settings opens this app's details screen in a new task so the user can grant the permission
     * by hand.
     */
    private fun ShowDialog() {
        val builder = AlertDialog.Builder(requireContext())
        builder
            .setTitle("Permissions Required")
            .setMessage("Write External Permission is used for this action. Please open settings, go to permissions and allow them.")
            .setPositiveButton("Settings") { dialog, which ->
                val intent = Intent(
                    Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", requireContext().packageName, null)
                )
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(intent)
            }
            .setNegativeButton("Cancel") { dialog, which ->
            }
            .setCancelable(false)
            .create()
            .show()
    }

    /**
     * Called from onCreateView; it logs an analytics event, binds views, sets up the WebView and
     * the back button, and applies theme colours.
     */
    private fun initializeView(rootView: View) {
        MyApplication.firbaseAnalaytics(
            requireContext(),
            "32",
            "ResumeChooseTemplate"
        )

        // The toolbar must be bound before checkTheme runs on the next line, since checkTheme
        // dereferences it with !!.
        toolbar = rootView.findViewById(R.id.toolbar)
        // The raw theme name is passed on; a name that matches none of checkTheme's branches
        // leaves the toolbar and status bar unchanged, and a null preference throws here.
        checkTheme(TinyDB(requireContext()).getString("APP_THEME")!!)
        geometricProgressView = rootView.findViewById(R.id.progressView)

        // Stored in shared state so the Next listener and makePdf print the same view; each new
        // view replaces the stored one.
        ResumeDataGather.webViewResume = rootView.findViewById<WebView>(R.id.wv_cv)

        tvEmpty = rootView.findViewById(R.id.tv_empty)
        btnChooseTemplate = rootView.findViewById(R.id.btn_choose_template)
        no_internet_anim_choose_RESUME = rootView.findViewById(R.id.no_internet_anim_choose_RESUME)
        btnNext = rootView.findViewById(R.id.btn_next)
        iv_back_download = rootView.findViewById(R.id.iv_back_download)
        // JavaScript and DOM storage are enabled so scripts and storage used by the server's
        // template HTML can run.
        ResumeDataGather.webViewResume?.settings?.javaScriptEnabled = true
        ResumeDataGather.webViewResume?.settings?.builtInZoomControls = true
        ResumeDataGather.webViewResume?.settings?.domStorageEnabled = true
        ResumeDataGather.webViewResume?.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
            }

            // Hiding the spinner here ends the loading state, which re-enables the Save path
            // guarded in the Next listener.
            override fun onPageFinished(view: WebView?, url: String?) {
                geometricProgressView.visibility = View.INVISIBLE
                super.onPageFinished(view, url)

            }
        }

        volleyRequestQueue = Volley.newRequestQueue(requireContext())
        cvTemplateList = ArrayList()
        rvTemplate = rootView.findViewById(R.id.rv_template)
        // Templates scroll horizontally.
        rvTemplate.layoutManager =
            LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        // Read again into colorName so the spinner colour follows the same theme as the toolbar.
        colorName = TinyDB(requireContext()).getString("APP_THEME")!!
        // Any stored value shorter than three characters falls back to "purple"; for example, a
        // two-letter value becomes "purple".
        if (colorName.length < 3) {
            colorName = "purple"
        }
        // A name outside these six leaves the spinner at its default colour.
        when (this.colorName) {
            "maroon" -> {
                geometricProgressView.setColor(ContextCompat.getColor(requireContext(), R.color.redthemecolor))
            }
            "orange" -> {
                geometricProgressView.setColor(ContextCompat.getColor(requireContext(), R.color.orancethemecolor))
            }
            "purple" -> {
                geometricProgressView.setColor(ContextCompat.getColor(requireContext(), R.color.purple_500))
            }
            "yellow" -> {
                geometricProgressView.setColor(ContextCompat.getColor(requireContext(), R.color.yellowthemecolor))
            }
            "grey" -> {
                geometricProgressView.setColor(ContextCompat.getColor(requireContext(), R.color.greythemecolor))
            }
            "green" -> {
                geometricProgressView.setColor(ContextCompat.getColor(requireContext(), R.color.greenthemecolor))
            }
        }
     // The back or download icon asks whether to keep the data when personal info exists. "No"
     // returns to MainActivity without saving. "Yes" saves through GlobalFunction.SaveDataToDB,
     // then returns to EditResumeCVActivity when the intent data contains "editresume", or to
     // MainActivity otherwise. Every path finishes the host activity.
     iv_back_download!!.setOnClickListener {

         MyApplication.firbaseAnalaytics(requireContext(),"33", "ResumeChooseTemplateDownloadClick")
            if (CurrentCvConstants.personalInfo.size != 0) {
                val dialog = Dialog(requireContext(), R.style.DialogStyle)
                dialog.setContentView(R.layout.dialog_back_press)
                val window: Window? = dialog.getWindow()
                window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                dialog.show()
                val btnNo: AppCompatButton = dialog.findViewById(R.id.btn_no)
                val btnYes: AppCompatButton = dialog.findViewById(R.id.btn_yes)
                btnNo.setOnClickListener {
                    dialog.dismiss()
                    startActivity(Intent(requireContext(), MainActivity::class.java))
                    requireActivity().finish()
                }
                btnYes.setOnClickListener {
                    GlobalFunction.SaveDataToDB(requireContext())
                    dialog.dismiss()
                    if (ResumeDataGather.intentData.contains("editresume")) {
                        startActivity(Intent(requireContext(), EditResumeCVActivity::class.java))
                        requireActivity().finish()
                    } else {
                        startActivity(Intent(requireContext(), MainActivity::class.java))
                        requireActivity().finish()
                    }
                }
            } else {
                // With no personal info there is nothing to save, so it goes straight back to
                // MainActivity.
                startActivity(Intent(requireContext(), MainActivity::class.java))
                requireActivity().finish()
            }
        }
        // Otherwise the label keeps its layout text until the permission result callback changes
        // it.
        if (checkPermission()) {
            btnNext!!.setText("Save")
        }
    }


    /**
     * Precondition: personalInfo must hold at least one record, since index 0 is read; both
     * callers check this. Every field is reset first, so repeated loads do not pile up entries.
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
        // The picture is replaced by a gender default when it is shorter than 50 characters, when
        // chk_profile is set, or when it already equals one of the defaults. For example, a "male"
        // gender with a 10-character picture gets the male default. A gender other than Male or
        // Female keeps its picture. This changes the shared personalInfo[0] in place.
        if (CurrentCvConstants.personalInfo[0].userProfilePicture.length < 50 || CurrentCvConstants.chk_profile
            || CurrentCvConstants.personalInfo[0].userProfilePicture.equals(
                getString(R.string.male_base64code)
            )
            || CurrentCvConstants.personalInfo[0].userProfilePicture.equals(
                getString(R.string.female_base64code)
            )
        ) {
            if (CurrentCvConstants.personalInfo[0].gender.equals(
                    "Male",
                    true
                )
            ) {
                CurrentCvConstants.personalInfo[0].userProfilePicture =
                    getString(R.string.male_base64code)
            } else if (CurrentCvConstants.personalInfo[0].gender.equals(
                    "Female",
                    true
                )
            ) {
                CurrentCvConstants.personalInfo[0].userProfilePicture =
                    getString(R.string.female_base64code)
            }

        }
        // A true chk_ flag leaves that section out, so its array is sent as "[]" and its string as
        // empty.
        if (!CurrentCvConstants.chk_experiance) {
            for (experienceEntity in CurrentCvConstants.experianceList) {
                experianceJsonArray.put(Gson().toJson(experienceEntity))
            }
        }
        if (!CurrentCvConstants.chk_qualification) {
            for (qualificationEntity in CurrentCvConstants.qualificationList) {
                qualificationsJsonArray.put(Gson().toJson(qualificationEntity))
            }
        }
        if (!CurrentCvConstants.chk_skills) {
            for (SkillsEntity in CurrentCvConstants.skillsList) {
                skillsJsonArray.put(Gson().toJson(SkillsEntity))
            }
        }
        if (!CurrentCvConstants.chk_achievement) {
            for (skillsAchievement in CurrentCvConstants.acheivementList) {
                achievementsJsonArray.put(Gson().toJson(skillsAchievement))
            }
        }
        if (!CurrentCvConstants.chk_project) {
            for (projectsAchievement in CurrentCvConstants.projectsList) {
                projectsJsonArray.put(Gson().toJson(projectsAchievement))
            }
        }
        if (!CurrentCvConstants.chk_reference) {
            for (refrenceAchievement in CurrentCvConstants.referenceList) {
                referenceJsonArray.put(Gson().toJson(refrenceAchievement))
            }
        }
        if (!CurrentCvConstants.chk_interest) {
            for (interestEntity in CurrentCvConstants.interestsList) {
                // Each name is followed by a comma, so the last one is too.
                interests += interestEntity.interestName + ","
            }
        }
        if (!CurrentCvConstants.chk_language) {
            for (languageEntity in CurrentCvConstants.languageList) {
                language += languageEntity.languageName + ","
            }
        }
    }

    // Posts the CV data to the selected template URL and shows the returned HTML
    fun setCvData() {
        // Both buttons stay hidden until the server returns HTML. The error listener logs, hides
        // the spinner and shows a message, and after a failed request the buttons remain hidden
        // until a later load succeeds.
        iv_back_download!!.visibility = View.GONE
        btnNext!!.visibility = View.GONE
        // Without personal info or a selected template nothing is sent, and both buttons stay
        // hidden.
        if (CurrentCvConstants.personalInfo.size > 0 &&
            MyApplication.resumeTemplateModel != null) {
            makeJsons()
            // The URL always comes from the shared selected-template model; a null templateLink
            // throws here.
            cvUrl = MyApplication.resumeTemplateModel?.templateLink!!
            // Passing true also clears the WebView's disk cache, not just memory.
            ResumeDataGather.webViewResume?.clearCache(true)
            val parameters: MutableMap<String, String> = HashMap()
            parameters["profilePic"] =
                CurrentCvConstants.personalInfo[0].userProfilePicture
            parameters["fullName"] =
                CurrentCvConstants.personalInfo[0].fullname
            parameters["profession"] =
                CurrentCvConstants.personalInfo[0].profession
            parameters["gender"] = CurrentCvConstants.personalInfo[0].gender
            parameters["maritalStatus"] =
                CurrentCvConstants.personalInfo[0].maritalStatus
            // Country code and number are joined with no separator; for example "+1" and "5550100"
            // give "+15550100".
            parameters["phoneNumber"] =
                CurrentCvConstants.personalInfo[0].countryCode +
                CurrentCvConstants.personalInfo[0].phoneNumber

            parameters["email"] =
                CurrentCvConstants.personalInfo[0].email
            parameters["dob"] =
                CurrentCvConstants.personalInfo[0].dateOfBirth
            parameters["idCardNo"] =
                CurrentCvConstants.personalInfo[0].idCardNo
            parameters["nationality"] =
                CurrentCvConstants.personalInfo[0].nationality
            parameters["address"] =
                CurrentCvConstants.personalInfo[0].address
            parameters["objective"] =
                CurrentCvConstants.personalInfo[0].objective
            parameters["interest"] = interests
            parameters["language"] = language
            parameters["experience"] = experianceJsonArray.toString()
            parameters["reference"] = referenceJsonArray.toString()
            parameters["qualification"] = qualificationsJsonArray.toString()
            parameters["skill"] = skillsJsonArray.toString()
            parameters["achievement"] = achievementsJsonArray.toString()
            parameters["project"] = projectsJsonArray.toString()
            // Font sizes stored as ints in TinyDB are sent as decimal strings.
            parameters["headerSize"] = tinyDB!!.getInt("headerSize").toString()
            parameters["bodySize"] = tinyDB!!.getInt("bodySize").toString()
            // On success the HTML is loaded with a null base URL, so the page has no origin for
            // relative links. Both buttons are revealed here, and the spinner is hidden later by
            // onPageFinished.
            val resultReceived =
                Response.Listener<String> { response ->
                    ResumeDataGather.webViewResume?.loadDataWithBaseURL(
                        null,
                        response,
                        "text/html",
                        "utf-8",
                        null
                    )
                    btnNext!!.visibility = View.VISIBLE
                    iv_back_download!!.visibility = View.VISIBLE
                }
            // Volley failures end loading without showing a preview. The context check avoids a
            // toast after the fragment has been detached.
            val volleyErrorListener = Response.ErrorListener { error ->
                Log.e(
                    "TAG",
                    "problem occurred, volley error: " + error.message
                )
                geometricProgressView.visibility = View.INVISIBLE
                context?.let {
                    Toast.makeText(it, "Could not load the resume, please try again", Toast.LENGTH_SHORT).show()
                }
            }
            // Overriding getParams makes Volley send the map as a form-encoded POST body.
            val request: StringRequest =
                object : StringRequest(
                    Method.POST,
                    cvUrl,
                    resultReceived,
                    volleyErrorListener
                ) {
                    override fun getParams(): MutableMap<String, String> {
                        return parameters
                    }
                }
            // Volley delivers the listeners on the main thread, so they can touch views directly.
            volleyRequestQueue?.add(request)
        }
    }

    /**
     * A template tap shows the spinner and hides Next. It reloads the preview only when personal
     * info exists, and the spinner is shown under the same condition so it is not left spinning.
     */
    override fun onClickIntem(position: Int) {
        if (CurrentCvConstants.personalInfo.size > 0) {
            geometricProgressView.visibility = View.VISIBLE
        }
        cvUrl = cvTemplateList[position].templateLink
        btnNext!!.visibility = View.GONE
        if (CurrentCvConstants.personalInfo.size > 0) {
            setCvData()
        }
    }

    /**
     * Each resume re-fetches the preview when online. It also turns off swiping on the shared
     * ViewPager so pages change only by code. When offline it shows the animation, which also
     * blocks Save.
     */
    override fun onResume() {
        if (isNetworkAvailable()) {
            no_internet_anim_choose_RESUME!!.visibility = View.GONE
            if (CurrentCvConstants.personalInfo.size > 0) {
                tvEmpty.visibility = View.GONE
                geometricProgressView.visibility = View.VISIBLE
                setCvData()
            } else {
                tvEmpty.visibility = View.VISIBLE
                geometricProgressView.visibility = View.GONE
            }
            ResumeDataGather.viewPager.setUserInputEnabled(false)
        } else {
            no_internet_anim_choose_RESUME!!.visibility = View.VISIBLE
            geometricProgressView.visibility = View.GONE
        }

        super.onResume()
    }

    /**
     * Stops the queue's dispatchers with the view; initializeView creates a new queue for the next
     * view.
     */
    override fun onDestroyView() {
        volleyRequestQueue?.stop()
        super.onDestroyView()
    }

    // Prints the web view into an A4 PDF in the ResumeMaker/Resume folder
      fun makePdf(webView: WebView) {
        try {
            // The dialog and the non-clickable button block repeated taps; success, failure and
            // the catch block each re-enable the button and dismiss the dialog.
            progressDialog!!.show()
            btnNext?.isClickable = false
            Log.e("SIZE", "makePdf: " + CurrentCvConstants.personalInfo.size)
            if (CurrentCvConstants.personalInfo.size != 0) {
                val printManager =
                    requireContext().getSystemService(Context.PRINT_SERVICE) as? PrintManager
                if (printManager != null) {
                    // Job and file name are the full name plus the current time in milliseconds,
                    // for example "Sam_123456.pdf" for fullname "Sam" at time 123456.
                    val jobName: String =
                        CurrentCvConstants.personalInfo[0].fullname + "_" + System.currentTimeMillis() + ".pdf"
                    val printAdapter = webView.createPrintDocumentAdapter(jobName)

                    // A4 paper at 600 by 600 dpi with no minimum margins.
                    val printAttributes = PrintAttributes.Builder()
                        .setMediaSize(PrintAttributes.MediaSize.ISO_A4)
                        .setResolution(
                            PrintAttributes.Resolution(
                                "pdf",
                                "pdf",
                                600, 600
                            )
                        )
                        .setMinMargins(PrintAttributes.Margins.NO_MARGINS).build()
                    var directory: File
                    // Android 11 and above writes under the app-specific external files directory.
                    // Older versions write under the shared external storage root, which is why
                    // the Next listener asks for the write permission there.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        directory = File(
                            requireContext().getExternalFilesDir(
                                null
                            ).toString() + "/ResumeMaker/Resume/"
                        )

                    } else {
                        directory =
                            File(Environment.getExternalStorageDirectory().absolutePath + "/ResumeMaker/Resume/")
                    }
                    // PdfPrint receives the WebView's print adapter, target folder and file name,
                    // and reports back through success or onFailure.
                    PdfPrint(printAttributes).print(printAdapter, directory, jobName, object : PdfPrint.CallbackPrint {
                        // After a save, "Later" and "View now" both store the resume through
                        // SaveDataToDB and finish the activity. "Later" goes to MainActivity, and
                        // "View now" opens SavedCVResumeActivity.
                        override fun success(path: String?) {
                            val dialog = Dialog(requireContext(), R.style.DialogStyle)
                            dialog.setContentView(R.layout.dialog_save)
                            dialog.setCancelable(false)
                            val window: Window? = dialog.window
                            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                            dialog.show()

                            val btnLayter: AppCompatButton = dialog.findViewById(R.id.btn_later)
                            val tvMessage: TextView = dialog.findViewById(R.id.textView3)
                            val btnViewNow: AppCompatButton =
                                dialog.findViewById(R.id.btn_view_now)
                            tvMessage.text = "Your Resume Saved Successfully"
                            btnLayter.setOnClickListener {
                                dialog.dismiss()
                                GlobalFunction.SaveDataToDB(context!!)
                                startActivity(Intent(requireContext(), MainActivity::class.java))
                                requireActivity().finish()
                            }
                            btnViewNow.setOnClickListener {
                                dialog.dismiss()
                                GlobalFunction.SaveDataToDB(context!!)
                                // The stored ResumeDataGather.activity value is passed under the
                                // "activity" extra.
                                startActivity(
                                    Intent(
                                        requireContext(),
                                        SavedCVResumeActivity::class.java
                                    )
                                        .putExtra("activity", ResumeDataGather.activity)
                                )
                                requireActivity().finish()
                            }

                           btnNext?.isClickable = true
                            progressDialog!!.dismiss()
                        }

                        // On failure the user stays on this screen with the button re-enabled and
                        // can retry.
                        override fun onFailure(errorMsg: String?) {
                           btnNext?.isClickable = true
                            Toast.makeText(
                                requireContext(),
                                String.format("Failed"),
                                Toast.LENGTH_LONG
                            ).show()
                            progressDialog!!.dismiss()
                        }
                    })
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e("ERROR_RESUME", "makePdf: $Unit")
            e.printStackTrace()
            btnNext?.isClickable = true
            progressDialog!!.dismiss()
        }
    }

    /**
     * On API 23 and above it asks whether the active network has the INTERNET capability, with no
     * active network counting as false. Older versions use the deprecated NetworkInfo
     * connected-or-connecting state.
     */
    private fun isNetworkAvailable(): Boolean {
        val connectivityManager =
            requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val network = connectivityManager.activeNetwork
            val capabilities = connectivityManager.getNetworkCapabilities(network)
            return capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) ?: false
        } else {
            @Suppress("DEPRECATION")
            val networkInfo = connectivityManager.activeNetworkInfo
            @Suppress("DEPRECATION")
            return networkInfo != null && networkInfo.isConnectedOrConnecting
        }
    }


    /**
     * Tints the toolbar and colours the status bar for one of six theme names; any other name
     * changes nothing. FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is added because the window draws
     * statusBarColor only with that flag set.
     */
    fun checkTheme(which: String) {
        when (which) {
            "maroon" -> {
                toolbar!!.backgroundTintList =
                    ContextCompat.getColorStateList(requireContext(), R.color.redthemecolor)
                val window: Window = requireActivity().window
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                window.statusBarColor =
                    ContextCompat.getColor(requireContext(), R.color.redthemecolor)
            }
            "orange" -> {
                toolbar!!.backgroundTintList =
                    ContextCompat.getColorStateList(requireContext(), R.color.orancethemecolor)
                val window: Window = requireActivity().window
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                window.statusBarColor =
                    ContextCompat.getColor(requireContext(), R.color.orancethemecolor)
            }
            "purple" -> {
                toolbar!!.backgroundTintList =
                    ContextCompat.getColorStateList(requireContext(), R.color.purple_500)
                val window: Window = requireActivity().window
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                window.statusBarColor =
                    ContextCompat.getColor(requireContext(), R.color.purple_500)
            }
            "yellow" -> {
                toolbar!!.backgroundTintList =
                    ContextCompat.getColorStateList(requireContext(), R.color.yellowthemecolor)
                val window: Window = requireActivity().window
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                window.statusBarColor =
                    ContextCompat.getColor(requireContext(), R.color.yellowthemecolor)
            }
            "grey" -> {
                toolbar!!.backgroundTintList =
                    ContextCompat.getColorStateList(requireContext(), R.color.greythemecolor)
                val window: Window = requireActivity().window
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                window.statusBarColor =
                    ContextCompat.getColor(requireContext(), R.color.greythemecolor)
            }
            "green" -> {
                toolbar!!.backgroundTintList =
                    ContextCompat.getColorStateList(requireContext(), R.color.greenthemecolor)
                val window: Window = requireActivity().window
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                window.statusBarColor =
                    ContextCompat.getColor(requireContext(), R.color.greenthemecolor)
            }
        }
    }
}
