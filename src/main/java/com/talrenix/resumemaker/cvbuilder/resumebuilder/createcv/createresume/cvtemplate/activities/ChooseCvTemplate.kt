/*
 * Lets the user pick a CV template, preview their CV in it, and save the preview as a PDF. In
 * onCreate, makeJsons turns the section lists held in the global CurrentCvConstants into JSON
 * arrays and comma-joined strings, once. getTemplates then fetches the template list through
 * Retrofit and previews the first one. setCvData POSTs the cached fields with Volley to the chosen
 * template's link and shows the HTML it gets back in the WebView. Tapping another template goes
 * through onClickIntem, which posts the same cached data to a new URL. The Save button prints the
 * WebView to an A4 PDF with makePdf, asking for storage permission first on Android versions
 * before 11.
 */
package com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.activities

import android.Manifest
import android.annotation.SuppressLint
import android.app.Dialog
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.print.PdfPrint
import android.print.PrintAttributes
import android.print.PrintManager
import android.provider.Settings
import android.util.Log
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.android.volley.Request
import com.android.volley.RequestQueue
import com.android.volley.Response
import com.android.volley.toolbox.StringRequest
import com.android.volley.toolbox.Volley
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.Interfaces.RecyclerViewClick
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.R
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.RetrofitWork.ClientServices
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.RetrofitWork.ModelClasess.CvModel
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.RetrofitWork.ModelClasess.CvTemplateListModel
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.RetrofitWork.RetrofitClientRequest
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.adapters.CvTemplateAdapter
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.constants.CurrentCvConstants
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.constants.GlobalFunction
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.constants.TinyDB
import com.google.gson.Gson

import java.io.File

import net.bohush.geometricprogressview.GeometricProgressView

import org.json.JSONArray

import retrofit2.Call

class ChooseCvTemplate : AppCompatActivity(), RecyclerViewClick {
    /**
     * Created in onCreate from the Retrofit client; getTemplates uses it with !!, so it has to be
     * set before that call.
     */
    var service: ClientServices? = null
    private var PERMISSION_REQUEST = 0
    var context: Context? = null
    var toolbar: Toolbar? = null
    /**
     * Shows the HTML returned by the template POST, and is also the source that makePdf prints to
     * PDF.
     */
    lateinit var webViewCv: WebView
    var volleyRequestQueue: RequestQueue? = null
    /**
     * Filled by getTemplates; the adapter's click positions index into this list in onClickIntem.
     */
    lateinit var cvTemplateList: ArrayList<CvModel>
    lateinit var rvTemplate: RecyclerView
    var cvTemplateAdapter: CvTemplateAdapter? = null
    var tinyDB: TinyDB? = null
    var progressDialog: ProgressDialog? = null
    lateinit var geometricProgressView: GeometricProgressView
    /**
     * Each element is a String produced by Gson, not a nested object. So a single experience entry
     * serializes through toString() as ["{\"title\":\"x\"}"]. The arrays are filled once by
     * makeJsons and reused for every template posted; calling makeJsons again would append
     * duplicates.
     */
    var experianceJsonArray = JSONArray()
    var qualificationsJsonArray = JSONArray()
    var skillsJsonArray = JSONArray()
    var achievementsJsonArray = JSONArray()
    var projectsJsonArray = JSONArray()
    var referenceJsonArray = JSONArray()
    /**
     * Target of the form POST: first the first template's link, then whichever template the user
     * taps.
     */
    var cvUrl = ""
    var iv_back_download: ImageView? = null
    /**
     * Built by makeJsons as names joined with a trailing comma; for example, Reading and Music
     * give "Reading,Music,".
     */
    var interests: String = ""
    var language = ""
    var iv_cv_download: AppCompatButton? = null
    /**
     * Selects a branch of the theme switch in initializeView; defaults to purple.
     */
    var colorName = "purple"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        tinyDB = TinyDB(this)

        colorName = tinyDB!!.getString("APP_THEME")!!
        // A stored name shorter than three characters falls back to purple. A longer unknown name
        // is kept and matches no branch of the theme switch, so the default colours stay.
        if (colorName.length < 3)
            colorName = "purple"

        getSupportActionBar()?.setDisplayHomeAsUpEnabled(true)
        service = RetrofitClientRequest.getRetrofitInstance()?.create<ClientServices>(
            ClientServices::class.java
        )
        // Must run before initializeView, since every findViewById there needs this layout
        // inflated.
        setContentView(R.layout.activity_choose_cv_template)
        initializeView()
        // Fills the section arrays that setCvData sends; it runs only here, so they are never
        // appended twice.
        makeJsons()
        // Only read later, by the save dialog's button handlers.
        context = this@ChooseCvTemplate

        // Asynchronous; the first preview is requested from its response callback, after the views
        // and cvTemplateList are already initialized.
        getTemplates()
    }

    private fun initializeView() {
        // Shown while makePdf runs and dismissed by both of its callbacks.
        progressDialog = ProgressDialog(this)
        progressDialog!!.setTitle("Please Wait")
        progressDialog!!.setCanceledOnTouchOutside(false)
        geometricProgressView = findViewById(R.id.progressView)

        toolbar = findViewById(R.id.toolbar)
        iv_back_download = findViewById(R.id.iv_back_download)
        iv_cv_download = findViewById(R.id.iv_cv_download)
        webViewCv = findViewById(R.id.wv_cv)
        // Scripts and DOM storage are enabled so the returned template HTML can run its scripts in
        // the preview.
        webViewCv.settings.javaScriptEnabled = true
        webViewCv.getSettings().setBuiltInZoomControls(true)
        webViewCv.settings.domStorageEnabled = true
        webViewCv.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)

            }

            // Hides the spinner once the template HTML has loaded; onClickIntem shows it again for
            // the next template.
            override fun onPageFinished(view: WebView?, url: String?) {
                geometricProgressView.visibility = View.INVISIBLE
                super.onPageFinished(view, url)
            }
        }


        // Owned by this activity and stopped in onDestroy.
        volleyRequestQueue = Volley.newRequestQueue(this)

        cvTemplateList = java.util.ArrayList<CvModel>()
        rvTemplate = findViewById(R.id.rv_template)
        // Templates scroll horizontally in a single row.
        rvTemplate.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)

        // Each branch applies one colour resource to the status bar, the progress view and the
        // toolbar tint; maroon uses the redthemecolor resource. Any other name leaves the layout's
        // defaults.
        when (colorName) {

            "yellow" -> {

                // The window must draw system bar backgrounds for statusBarColor to take effect.
                window.addFlags(
                    WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS
                )
                window.statusBarColor = ContextCompat.getColor(this, R.color.yellowthemecolor)
                geometricProgressView.setColor(ContextCompat.getColor(this, R.color.yellowthemecolor))


                toolbar!!.backgroundTintList =
                    ContextCompat.getColorStateList(this, R.color.yellowthemecolor)
            }
            "orange" -> {

                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                window.statusBarColor = ContextCompat.getColor(this, R.color.orancethemecolor)
                geometricProgressView.setColor(ContextCompat.getColor(this, R.color.orancethemecolor))


                toolbar!!.backgroundTintList =
                    ContextCompat.getColorStateList(this, R.color.orancethemecolor)
            }
            "maroon" -> {

                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                window.statusBarColor = ContextCompat.getColor(this, R.color.redthemecolor)
                geometricProgressView.setColor(ContextCompat.getColor(this, R.color.redthemecolor))


                toolbar!!.backgroundTintList =
                    ContextCompat.getColorStateList(this, R.color.redthemecolor)
            }
            "green" -> {

                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                window.statusBarColor = ContextCompat.getColor(this, R.color.greenthemecolor)
                geometricProgressView.setColor(ContextCompat.getColor(this, R.color.greenthemecolor))


                toolbar!!.backgroundTintList =
                    ContextCompat.getColorStateList(this, R.color.greenthemecolor)
            }

            "grey" -> {

                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                window.statusBarColor = ContextCompat.getColor(this, R.color.greythemecolor)
                geometricProgressView.setColor(ContextCompat.getColor(this, R.color.greythemecolor))


                toolbar!!.backgroundTintList =
                    ContextCompat.getColorStateList(this, R.color.greythemecolor)
            }

            "purple" -> {

                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                window.statusBarColor = ContextCompat.getColor(this, R.color.purple_500)
                geometricProgressView.setColor(ContextCompat.getColor(this, R.color.purple_500))


                toolbar!!.backgroundTintList =
                    ContextCompat.getColorStateList(this, R.color.purple_500)
            }

        }


        // The label is Save when writing is already allowed, which is always true on Android 11+,
        // and Next otherwise; the permission callback switches it to Save once permission is
        // granted.
        if (checkPermission())
            iv_cv_download!!.setText("Save")
        else
            iv_cv_download!!.setText("Next")

        iv_cv_download!!.setOnClickListener {
            // Permission is checked again at click time, because the user may have changed it in
            // settings since the label was set.
            if (checkPermission()) {
                makePdf(webViewCv)
            } else {
                requestPermission()
            }
        }
        iv_back_download!!.setOnClickListener {
            // Clearing the shared personal info means a later visit finds no data, so makeJsons
            // and setCvData do nothing until it is filled again.
            CurrentCvConstants.personalInfo.clear()
            startActivity(Intent(this, MainActivity::class.java))
            finish()

        }

    }


    private fun makeJsons() {
        // With no personal info, every array stays empty and interests and language stay empty
        // strings.
        if (CurrentCvConstants.personalInfo.size > 0) {
            // The picture is replaced by the gender default when it is shorter than 50 characters,
            // when chk_profile is set, or when it already equals one of the two defaults. For
            // example, gender "male" with an empty picture gets the male default, because the
            // comparison ignores case. Genders other than Male or Female keep their current
            // picture.
            if (CurrentCvConstants.personalInfo[0].userProfilePicture.length < 50 || CurrentCvConstants.chk_profile || CurrentCvConstants.personalInfo[0].userProfilePicture.equals(
                    getString(R.string.male_base64code)
                ) || CurrentCvConstants.personalInfo[0].userProfilePicture.equals(
                    getString(
                        R.string.female_base64code
                    )
                )
            ) {
                if (CurrentCvConstants.personalInfo[0].gender.equals("Male", true)) {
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

            // A set chk_ flag skips its section, so the array stays empty and the template
            // receives "[]" for it.
            if (!CurrentCvConstants.chk_experiance) {
                for (experiance in CurrentCvConstants.experianceList) {
                    experianceJsonArray.put(Gson().toJson(experiance))
                }
            }
            if (!CurrentCvConstants.chk_qualification) {
                for (iteam in CurrentCvConstants.qualificationList) {
                    qualificationsJsonArray.put(Gson().toJson(iteam))
                }
            }
            if (!CurrentCvConstants.chk_skills) {
                for (iteam in CurrentCvConstants.skillsList) {
                    skillsJsonArray.put(Gson().toJson(iteam))
                }
            }
            if (!CurrentCvConstants.chk_achievement) {
                for (iteam in CurrentCvConstants.acheivementList) {
                    achievementsJsonArray.put(Gson().toJson(iteam))
                }
            }
            if (!CurrentCvConstants.chk_project) {
                for (iteam in CurrentCvConstants.projectsList) {
                    projectsJsonArray.put(Gson().toJson(iteam))
                }
            }
            if (!CurrentCvConstants.chk_reference) {
                for (iteam in CurrentCvConstants.referenceList) {
                    referenceJsonArray.put(Gson().toJson(iteam))
                }
            }
            if (!CurrentCvConstants.chk_interest) {
                for (iteam in CurrentCvConstants.interestsList) {
                    // Each name is followed by a comma, including the last one.
                    interests = interests + iteam.interestName + ","
                }
            }
            if (!CurrentCvConstants.chk_language) {
                for (iteam in CurrentCvConstants.languageList) {
                    language += iteam.languageName + ","
                }
            }
        }

    }

    fun setCvData() {
        // No request is sent when personal info is empty, for example after a back navigation has
        // cleared it.
        if (CurrentCvConstants.personalInfo.size != 0) {
            // Drops cached resources, including disk files, so the previous template's assets are
            // not reused for the new one.
            webViewCv.clearCache(true)

            // Volley sends this map, through getParams, as the URL-encoded form body of the POST.
            val jsonParams = HashMap<String, String>()
            jsonParams.put("profilePic", CurrentCvConstants.personalInfo[0].userProfilePicture)
            jsonParams.put("fullName", CurrentCvConstants.personalInfo[0].fullname)
            jsonParams.put("profession", CurrentCvConstants.personalInfo[0].profession)
            jsonParams.put("gender", CurrentCvConstants.personalInfo[0].gender)
            jsonParams.put("maritalStatus", CurrentCvConstants.personalInfo[0].maritalStatus)
            // Code and number are joined with no separator; for example, "+1" and "5550100" become
            // "+15550100".
            jsonParams.put(
                "phoneNumber",
                CurrentCvConstants.personalInfo[0].countryCode + CurrentCvConstants.personalInfo[0].phoneNumber
            )
            jsonParams.put("email", CurrentCvConstants.personalInfo[0].email)
            jsonParams.put("dob", CurrentCvConstants.personalInfo[0].dateOfBirth)
            jsonParams.put("idCardNo", CurrentCvConstants.personalInfo[0].idCardNo)
            jsonParams.put("nationality", CurrentCvConstants.personalInfo[0].nationality)
            jsonParams.put("address", CurrentCvConstants.personalInfo[0].address)
            jsonParams.put("objective", CurrentCvConstants.personalInfo[0].objective)
            jsonParams.put("interest", interests)
            jsonParams.put("language", language)

            jsonParams.put("experience", experianceJsonArray.toString())
            jsonParams.put("reference", referenceJsonArray.toString())
            jsonParams.put("qualification", qualificationsJsonArray.toString())
            jsonParams.put("skill", skillsJsonArray.toString())
            jsonParams.put("achievement", achievementsJsonArray.toString())
            jsonParams.put("project", projectsJsonArray.toString())
            // The font sizes are stored as ints and sent as decimal strings.
            jsonParams.put("headerSize", tinyDB!!.getInt("headerSize").toString())
            jsonParams.put("bodySize", tinyDB!!.getInt("bodySize").toString())

            val strReq: StringRequest =
                object : StringRequest(Request.Method.POST, cvUrl,
                    Response.Listener<String> { response ->
                        if (response != null) {
                            // With a null base URL the page loads as about:blank, so relative
                            // links in the returned HTML have no server base to resolve against.
                            // The Save button is made visible only after a response arrives.
                            webViewCv.loadDataWithBaseURL(null, response, "text/html", "utf-8", null)
                            iv_cv_download!!.visibility = View.VISIBLE

                        }
                    },
                    Response.ErrorListener { error ->
                        Log.e(
                            "TAG",
                            "problem occurred, volley error: " + error.message
                        )
                        // On a network or server error the spinner is hidden and the previous
                        // preview stays in place.
                        geometricProgressView.visibility = View.INVISIBLE
                        Toast.makeText(applicationContext, "Failed", Toast.LENGTH_LONG).show()
                    }) {
                    // Volley calls this to build the form body for the POST.
                    protected override fun getParams(): MutableMap<String, String> {
                        return jsonParams
                    }
                }
            // The queue is created in initializeView, so the request is queued whenever this
            // method gets this far.
            volleyRequestQueue?.add(strReq)
        }
    }

    fun getTemplates() {
        // Retrofit on Android delivers these callbacks on the main thread, so they can touch views
        // directly.
        service!!.getAllCvTemplates().enqueue(object : retrofit2.Callback<CvTemplateListModel?> {
            override fun onResponse(
                call: Call<CvTemplateListModel?>,
                response: retrofit2.Response<CvTemplateListModel?>
            ) {
                val templateListModel = response.body()
                // A missing body, such as after a non-2xx response, or a null list adds nothing,
                // but an adapter is still attached with an empty list.
                if (templateListModel?.list != null) {
                    for (item in templateListModel.list) {
                        cvTemplateList.add(item)
                    }
                }
                // The activity is passed as the click listener, so template taps come back through
                // onClickIntem with positions in cvTemplateList.
                cvTemplateAdapter = CvTemplateAdapter(
                    this@ChooseCvTemplate,
                    cvTemplateList,
                    this@ChooseCvTemplate,
                    colorName
                )
                rvTemplate.adapter = cvTemplateAdapter
                // The first template is previewed automatically, without the user tapping it.
                if (cvTemplateList.size > 0) {
                    cvUrl = cvTemplateList[0].templateLink
                    setCvData()

                }
                // A null body logs as the text "null" here, because Kotlin's toString on a
                // nullable value handles null.
                Log.e("onResponse: ", "" + templateListModel.toString())
            }

            override fun onFailure(call: Call<CvTemplateListModel?>, t: Throwable) {
                // On failure the reason is logged, no template is loaded and the progress view is
                // hidden.
                Log.d("REsponseddd", t.message.toString())
                geometricProgressView.visibility = View.INVISIBLE
            }
        })
    }

    @SuppressLint("NewApi")
    private fun makePdf(webView: WebView) {
        try {
            // The dialog is shown before printing starts; the success and failure callbacks below
            // dismiss it.
            progressDialog!!.show()
            val printManager = getSystemService(PRINT_SERVICE)
            // If the service is not a PrintManager, no PDF is produced.
            if (printManager is PrintManager) {
                // The name has the form fullname_millis.pdf, for example Sam_1700000000000.pdf.
                // The timestamp keeps successive saves from sharing a name.
                val jobName: String =
                    CurrentCvConstants.personalInfo[0].fullname + "_" + System.currentTimeMillis() + ".pdf"
                val printAdapter = webView.createPrintDocumentAdapter(jobName)
                val builder: PrintAttributes.Builder = PrintAttributes.Builder()
                // A4 page, 600 by 600 dpi, with no minimum margins.
                builder.setMediaSize(PrintAttributes.MediaSize.ISO_A4)
                    .setResolution(PrintAttributes.Resolution("pdf", "pdf", 600, 600))
                    .setMinMargins(PrintAttributes.Margins.NO_MARGINS)
                var file: File? = null
                // On Android 11+ the PDF goes under the app-specific external directory. Earlier
                // versions write under the shared external storage root, which is why
                // checkPermission asks for write permission only there.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    file = File(getExternalFilesDir(null).toString() + "/TalreNix/Resume/Pdf/")

                } else {
                    file = File(
                        Environment.getExternalStorageDirectory()
                            .getAbsolutePath() + "/TalreNix/Resume/Pdf/"
                    )
                }
                // The builder's attributes are passed to PdfPrint, which reports back through
                // either success or onFailure.
                PdfPrint(builder.build()).print(
                    printAdapter,
                    file,
                    jobName,
                    object : PdfPrint.CallbackPrint {
                        override fun success(path: String) {
                            progressDialog!!.dismiss()

                            // The dialog cannot be cancelled, so the user must choose one of its
                            // two buttons. Both save the CV data through
                            // GlobalFunction.SaveDataToDB and finish this activity; they differ
                            // only in which screen opens next.
                            val dialog = Dialog(this@ChooseCvTemplate, R.style.DialogStyle)
                            dialog.setContentView(R.layout.dialog_save)
                            dialog.setCancelable(false)
                            val window: Window? = dialog.getWindow()
                            if (window != null) {
                                window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                            }
                            dialog.show()
                            val btn_later: AppCompatButton =
                                dialog.findViewById(R.id.btn_later)
                            val btn_view_now: AppCompatButton =
                                dialog.findViewById(R.id.btn_view_now)
                            val dialogTitle: TextView =
                                dialog.findViewById(R.id.textView3)
                            dialogTitle.setText("Your CV saved successfully")
                            btn_later.setOnClickListener {
                                dialog.dismiss()
                                // context was set in onCreate, so this !! holds once the activity
                                // has been created.
                                GlobalFunction.SaveDataToDB(context!!)
                                startActivity(
                                    Intent(
                                        this@ChooseCvTemplate,
                                        MainActivity::class.java
                                    )
                                )
                                finish()
                            }
                            btn_view_now.setOnClickListener {
                                dialog.dismiss()
                                GlobalFunction.SaveDataToDB(context!!)
                                startActivity(
                                    Intent(
                                        this@ChooseCvTemplate,
                                        SavedCVResumeActivity::class.java
                                    )
                                )
                                finish()
                            }
                        }

                        // A failed print only shows a toast and dismisses the progress dialog; the
                        // user stays on the preview and can try again.
                        override fun onFailure(errorMsg: String?) {
                            Toast.makeText(
                                applicationContext,
                                java.lang.String.format("Failed"),
                                Toast.LENGTH_LONG
                            ).show()
                            progressDialog!!.dismiss()
                        }
                    })
            }
        } catch (e: java.lang.Exception) {

            // Any exception during setup is printed rather than propagated, so the activity stays
            // open.
            e.printStackTrace()
        }
    }

    /**
     * The position comes from CvTemplateAdapter and indexes cvTemplateList. The same cached
     * section data is posted again to the new template's URL.
     */
    override fun onClickIntem(position: Int) {
        geometricProgressView.visibility = View.VISIBLE
        cvUrl = cvTemplateList[position].templateLink
        setCvData()
    }

    override fun onBackPressed() {
        // By default super finishes the activity; it then clears the shared personal info and
        // opens MainActivity, like the toolbar back button.
        super.onBackPressed()
        CurrentCvConstants.personalInfo.clear()
        startActivity(Intent(this, MainActivity::class.java))
    }

    // Checking Permission for Download
    private fun checkPermission(): Boolean {
        // From Android 11 the PDF goes to the app-specific directory, which needs no permission.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) return true
        // Only reached below Android 11, where writing the PDF needs WRITE_EXTERNAL_STORAGE.
        return ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        ) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Registered as a property initializer, so it exists before the activity starts, as
     * registerForActivityResult requires.
     */
    private val requestPermissionLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { isGranted: Boolean ->
            if (isGranted) {
                // Granting only relabels the button; the user taps it again to save.
                iv_cv_download!!.text = "Save"
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                    // A result of 0 is PERMISSION_GRANTED, so the settings dialog appears only
                    // when permission is still missing after a denial.
                    if (ContextCompat.checkSelfPermission(
                            this,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                        ) != 0
                    )
                        ShowDialog()
            }
        }

    // Requesting Permission for Download
    private fun requestPermission() {
        requestPermissionLauncher.launch(
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
    }

    /**
     * Shown after a denial, offering to open this app's settings page so the permission can be
     * granted there.
     */
    private fun ShowDialog() {
        AlertDialog.Builder(this)
            .setTitle("Permissions Required")
            .setMessage("Write External Permission is used" + "for this action. Please open settings, go to permissions and allow them.")
            .setPositiveButton("Settings") { dialog, which ->
                val intent = Intent()
                intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                // The package: scheme with this app's package name selects this app's details
                // page.
                val uri = Uri.fromParts("package", packageName, null)
                intent.setData(uri)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(intent)
            }
            .setNegativeButton("Cancel") { dialog, which -> }
            .setCancelable(false)
            .create()
            .show()
    }

    override fun onDestroy() {
        // Stops the queue's dispatchers before teardown, so queued template requests are not
        // dispatched after the activity is gone.
        volleyRequestQueue?.stop()
        super.onDestroy()
    }
}
