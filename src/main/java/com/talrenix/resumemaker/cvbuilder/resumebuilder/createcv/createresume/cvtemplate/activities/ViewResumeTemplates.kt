/*
 * Previews the user's CV in server-rendered templates and saves the chosen one as a PDF. On
 * creation it reads the theme name, builds the Retrofit service, sets up the views, turns the CV
 * sections held in CurrentCvConstants into JSON once, and then asks for the template list. When
 * the list arrives, the first template's link becomes cvUrl and setCvData posts the CV fields
 * there with Volley; the HTML that comes back is loaded into the WebView. Tapping another template
 * repeats that post with its link. The Next/Save button checks storage permission, then prints the
 * WebView to a PDF and offers navigation once the data is saved.
 */
package com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.activities

import android.Manifest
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
import net.bohush.geometricprogressview.GeometricProgressView
import org.json.JSONArray
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.io.File

/**
 * Implements RecyclerViewClick so that CvTemplateAdapter can report template taps back through
 * onClickIntem.
 */
class ViewResumeTemplates : AppCompatActivity(), RecyclerViewClick {
    lateinit var webViewCv: WebView
    var btn_next: AppCompatButton? = null
    var iv_back_download: ImageView? = null
    var service: ClientServices? = null
    lateinit var rvTemplate: RecyclerView
    /**
     * This same list instance is handed to the adapter, so positions reported by onClickIntem
     * index straight into it; it is filled only in getTemplates.
     */
    lateinit var cvTemplateList: ArrayList<CvModel>
    var cvTemplateAdapter: CvTemplateAdapter? = null
    var volleyRequestQueue: RequestQueue? = null
    private var PERMISSION_REQUEST = 0
    var toolbar: Toolbar? = null
    var context: Context? = null
    var myPosition = 0
    /**
     * Each element is put as a Gson JSON string, not a JSONObject, so toString yields an array of
     * quoted strings such as ["{\"title\":\"x\"}"]; an excluded or empty section stays as "[]".
     */
    var experianceJsonArray = JSONArray()
    var qualificationsJsonArray = JSONArray()
    var skillsJsonArray = JSONArray()
    var achievementsJsonArray = JSONArray()
    var projectsJsonArray = JSONArray()
    var referenceJsonArray = JSONArray()
    /**
     * Built by makeJsons as names each followed by a comma, so interests "Reading" and "Chess"
     * give "Reading,Chess,"; it stays empty when the section is excluded or has no entries.
     */
    var interests:String=""
    var language:String=""
    /**
     * Chooses which colour branch initializeView applies and is passed to the adapter.
     */
    var colorName: String = "purple"
    /**
     * Target of the POST in setCvData; set from a template's templateLink before every call to
     * setCvData.
     */
    var cvUrl: String = ""
    var progressDialog: ProgressDialog? =null
    lateinit var geometricProgressView: GeometricProgressView
    var tinyDB:TinyDB?=null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        tinyDB= TinyDB(this)
        // Any stored theme name shorter than three characters falls back to purple, so the colour
        // switch in initializeView has a known value.
        colorName = tinyDB!!.getString("APP_THEME")!!
        if (colorName.length < 3) {
            colorName = "purple"
        }
        // The service must exist before getTemplates, which dereferences it with !!.
        val apiInterface = RetrofitClientRequest.getRetrofitInstance()?.create(ClientServices::class.java)
        service = apiInterface
        setContentView(R.layout.activity_view_resume_templates)
        initializeView()
        // Must run before getTemplates, because the template response triggers setCvData, which
        // reads the arrays and strings filled here.
        makeJsons()
        // Set before any network or print callback can run, since the save dialog's buttons use
        // context!!.
        context=this
        getTemplates()

    }

    private fun initializeView() {

        // Shown only while a PDF is being produced and dismissed on success, on failure or when
        // starting the print throws.
        progressDialog= ProgressDialog(this)
        progressDialog!!.setTitle("Please Wait")

        progressDialog!!.setCanceledOnTouchOutside(false)

        geometricProgressView=findViewById(R.id.progressView)
        toolbar=findViewById(R.id.toolbar)
        iv_back_download = findViewById(R.id.iv_back_download)
        webViewCv = findViewById(R.id.wv_cv)
        btn_next = findViewById(R.id.btn_next)
        // Lets the returned template HTML run scripts, use DOM storage and be zoomed.
        webViewCv.settings.javaScriptEnabled = true
        webViewCv.settings.builtInZoomControls = true
        webViewCv.settings.domStorageEnabled = true
        webViewCv.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
            }

            // Hides the spinner once a rendered template has loaded; onClickIntem makes it visible
            // again before each new request.
            override fun onPageFinished(view: WebView?, url: String?) {
                geometricProgressView.setVisibility(View.INVISIBLE)
                super.onPageFinished(view, url)
            }


        }
        volleyRequestQueue = Volley.newRequestQueue(this)
        cvTemplateList = ArrayList()
        rvTemplate = findViewById(R.id.rv_template)
        // Templates scroll sideways as a single row.
        rvTemplate.setLayoutManager(
            LinearLayoutManager(
                this,
                LinearLayoutManager.HORIZONTAL,
                false
            )
        )
        // Each branch tints the progress view, the toolbar and the status bar with the same colour
        // resource; a name matching no branch leaves the layout's own colours.
        when (colorName) {

            "purple" -> {
                geometricProgressView.setColor(ContextCompat.getColor(this,R.color.purple_500))

                toolbar!!.setBackgroundTintList(ContextCompat.getColorStateList(this,R.color.purple_500))
                val window: Window = window
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                window.setStatusBarColor(ContextCompat.getColor(this,R.color.purple_500))
            }

            "orange" -> {
                geometricProgressView.setColor(ContextCompat.getColor(this,R.color.orancethemecolor))

                toolbar!!.setBackgroundTintList(ContextCompat.getColorStateList(this,R.color.orancethemecolor))
                val window: Window = window
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                window.setStatusBarColor(ContextCompat.getColor(this,R.color.orancethemecolor))
            }

            "maroon" -> {
                geometricProgressView.setColor(ContextCompat.getColor(this,R.color.redthemecolor))

                toolbar!!.setBackgroundTintList(ContextCompat.getColorStateList(this,R.color.redthemecolor))
                val window: Window = window
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                window.setStatusBarColor(ContextCompat.getColor(this,R.color.redthemecolor))
            }
            "green" -> {
                geometricProgressView.setColor(ContextCompat.getColor(this,R.color.greenthemecolor))

                toolbar!!.setBackgroundTintList(ContextCompat.getColorStateList(this,R.color.greenthemecolor))
                val window: Window = window
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                window.setStatusBarColor(ContextCompat.getColor(this,R.color.greenthemecolor))
            }
            "yellow" -> {
                geometricProgressView.setColor(ContextCompat.getColor(this,R.color.yellowthemecolor))

                toolbar!!.setBackgroundTintList(ContextCompat.getColorStateList(this,R.color.yellowthemecolor))
                val window: Window = window
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                window.setStatusBarColor(ContextCompat.getColor(this,R.color.yellowthemecolor))
            }
            "grey" -> {
                geometricProgressView.setColor(ContextCompat.getColor(this,R.color.greythemecolor))

                toolbar!!.setBackgroundTintList(ContextCompat.getColorStateList(this,R.color.greythemecolor))
                val window: Window = window
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                window.setStatusBarColor(ContextCompat.getColor(this,R.color.greythemecolor))
            }

        }
        // Prints only when storage access is available; otherwise it asks for the permission, and
        // the user must tap again after granting it.
        btn_next!!.setOnClickListener {
            if(checkPermission())
            {
                makePdf(webViewCv)
            }
            else
            {
                requestPermission()
            }

        }

        // The label reflects permission at startup: "Next" when it is still missing, "Save" when
        // granted; from Android 11 checkPermission returns true, so the label is always "Save"
        // there.
        if (!checkPermission()) {
            btn_next!!.setText("Next")
        } else {
            btn_next!!.setText("Save")
        }

        // Same cleanup as onBackPressed: the shared CV data is cleared before leaving.
        iv_back_download!!.setOnClickListener {
          GlobalFunction.clearResumeandCvData()
            finish()
        }
    }

    /**
     * Does nothing unless at least one personal-info entry exists; the first entry's fullname
     * names the job, so a fullname "A B" at millisecond 1700000000000 gives "A
     * B_1700000000000.pdf".
     */
    private fun makePdf(webView: WebView) {
        var count=0
        if(CurrentCvConstants.personalInfo.size!=0){
            for (detailList in CurrentCvConstants.personalInfo){
                count=CurrentCvConstants.personalInfo.size
            }
            if(count!=0){
                progressDialog!!.show()
        val printManager = getSystemService(PRINT_SERVICE) as? PrintManager
        if (printManager != null) {
            val jobName = CurrentCvConstants.personalInfo[0].fullname + "_" + System.currentTimeMillis() + ".pdf"
            val printAdapter = webView.createPrintDocumentAdapter(jobName)
            // A4 paper at 600 by 600 dpi with no minimum margins, so the page layout comes only
            // from the template HTML.
            val attr = PrintAttributes.Builder()
                .setMediaSize(PrintAttributes.MediaSize.ISO_A4)
                .setResolution(PrintAttributes.Resolution("pdf", "pdf", 600, 600))
                .setMinMargins(PrintAttributes.Margins.NO_MARGINS).build()

            // From Android 11 the folder sits under the app's external files directory; on older
            // versions it is under shared external storage, which is why WRITE_EXTERNAL_STORAGE is
            // checked only below Android 11.
            val outputFile = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                File("${getExternalFilesDir(null)}" + "/ResumeMaker/Resume/")

            } else {
                File(Environment.getExternalStorageDirectory().absolutePath + "/ResumeMaker/Resume/")

            }
            // An exception thrown while starting the print is logged and reported to the user.
            try {

                val pdfPrint = PdfPrint(attr)
                 // The callback reports the outcome: success dismisses the progress dialog and
                 // opens the save dialog, and failure shows a toast.
                 pdfPrint.print(printAdapter, outputFile, jobName,object :PdfPrint.CallbackPrint{
                    override fun success(path: String?) {
                        progressDialog!!.dismiss()
                        val dialog = Dialog(this@ViewResumeTemplates, R.style.DialogStyle)
                        dialog.setContentView(R.layout.dialog_save)
                        dialog.setCancelable(false)
                        val window: Window? = dialog.window
                        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                        dialog.show()
                        // Both buttons call SaveDataToDB before finishing; "later" opens
                        // MainActivity and "view now" opens SavedCVResumeActivity with the action
                        // extra set to "choosetemp".
                        val btn_replace: AppCompatButton = dialog.findViewById(R.id.btn_later)
                        val text: TextView = dialog.findViewById(R.id.textView3)
                        val btn_view_now: AppCompatButton = dialog.findViewById(R.id.btn_view_now)
                        text.text = ("Your Resume Saved Successfully")
                        btn_replace.setOnClickListener {
                            dialog.dismiss()
                            startActivity(
                                Intent(
                                    this@ViewResumeTemplates,
                                    MainActivity::class.java
                                )
                            )

                            GlobalFunction.SaveDataToDB(context!!)
                            finish()

                        }
                        btn_view_now.setOnClickListener {
                            dialog.dismiss()
                            GlobalFunction.SaveDataToDB(context!!)
                            startActivity(
                                Intent(
                                    this@ViewResumeTemplates,
                                    SavedCVResumeActivity::class.java
                                ).putExtra(CurrentCvConstants.action, "choosetemp")
                            )
                            finish()
                        }
                    }

                    // The progress dialog is dismissed here too, so it never stays on screen after
                    // a failed print.
                    override fun onFailure(errorMsg: String?) {
                        Toast.makeText(applicationContext, String.format("Failed"), Toast.LENGTH_LONG).show()
                        progressDialog!!.dismiss()
                    }

                })

            } catch (e: Exception) {
                e.printStackTrace()
                progressDialog!!.dismiss()
                Toast.makeText(applicationContext, String.format("Failed"), Toast.LENGTH_LONG).show()
            }
        }
        }
        }

    }

    /**
     * Each section is serialised only when its chk_ flag is false; a true flag leaves that field
     * empty. Results are appended to the fields, so this must run only once per activity, as
     * onCreate does.
     */
    private fun makeJsons() {
        // Fall back to the default avatar for the gender when no usable profile picture is set
        if(CurrentCvConstants.personalInfo.size!=0){
            // The default avatar replaces the picture when the stored picture is shorter than 50
            // characters, when chk_profile is set, or when it already equals one of the two
            // default strings; a gender other than Male or Female leaves the picture unchanged.
            if ((CurrentCvConstants.personalInfo[0]?.userProfilePicture?.length!! < 50) || (CurrentCvConstants.chk_profile) || CurrentCvConstants.personalInfo[0].userProfilePicture.equals(getString(R.string.male_base64code)) || CurrentCvConstants.personalInfo[0].userProfilePicture.equals(getString(R.string.female_base64code))) {
        if (CurrentCvConstants.personalInfo[0]!!.gender.equals("Male", ignoreCase = true)) {
            CurrentCvConstants.personalInfo[0]?.userProfilePicture = (getString(R.string.male_base64code))
        }else  if (CurrentCvConstants.personalInfo[0]!!.gender.equals("Female", ignoreCase = true)) {
            CurrentCvConstants.personalInfo[0]?.userProfilePicture = (getString(R.string.female_base64code))

        }
    } 
        }
        
        
        // Experience entries become one JSON string each, in list order.
        if(!CurrentCvConstants.chk_experiance)
        {
            if (CurrentCvConstants.experianceList.size!=0){
                for (experianceEntity in CurrentCvConstants.experianceList) {
                    experianceJsonArray.put(
                        Gson().toJson(
                            experianceEntity
                        )
                    )
                }
            } 
        }

        // The size check guards only the loop; an empty list and an excluded section both leave
        // the array empty.
        if(!CurrentCvConstants.chk_qualification)
        {
           if( CurrentCvConstants.qualificationList.size!=0)
            for (qualificationEntity in CurrentCvConstants.qualificationList) {
                qualificationsJsonArray.put(
                    Gson().toJson(
                        qualificationEntity
                    )
                )
            }
        }
        if(!CurrentCvConstants.chk_skills){
            if (CurrentCvConstants.skillsList.size!=0){
                for (skillsEntity in CurrentCvConstants.skillsList) {
                    skillsJsonArray.put(
                        Gson().toJson(
                            skillsEntity
                        )
                    )
                }
            } 
        }
        // Without braces, the size check and loop form the single body of this if.
        if(!CurrentCvConstants.chk_achievement)
            if(CurrentCvConstants.acheivementList.size!=0){
            for (acheivements in CurrentCvConstants.acheivementList) {
                achievementsJsonArray.put(
                    Gson().toJson(
                        acheivements
                    )
                )
            }
        }
        if(!CurrentCvConstants.chk_project)
        {
            if(CurrentCvConstants.projectsList.size!=0)
            for (projectsEntity in CurrentCvConstants.projectsList) {
                projectsJsonArray.put(
                    Gson().toJson(
                        projectsEntity
                    )
                )
            }
        }
        if(!CurrentCvConstants.chk_reference)
        {
            if (CurrentCvConstants.referenceList.size!=0){
                for (referenceEntity in CurrentCvConstants.referenceList) {
                    referenceJsonArray.put(
                        Gson().toJson(
                            referenceEntity
                        )
            
                    )
                }
            } 
        }

        
        // Interest names are joined with a trailing comma and sent later as one plain form field,
        // not as JSON.
        if(!CurrentCvConstants.chk_interest){
            if (CurrentCvConstants.interestsList.size!=0){
                for ( interest in CurrentCvConstants.interestsList) {
                    interests=interests+interest.interestName+","
                }
            } 
        }
        
  

        // Languages follow the same joining rule as interests, for example "English,French,".
        if(!CurrentCvConstants.chk_language){
            if (CurrentCvConstants.languageList.size!=0){
                for ( languages in CurrentCvConstants.languageList) {
                    language=language+languages.languageName+","
                }
            } 
        }



    }

    /**
     * Sends the CV as form fields to cvUrl and shows the returned HTML; nothing is sent when there
     * is no personal-info entry. The WebView cache is cleared first so each template starts fresh.
     */
    fun setCvData() {
        if(CurrentCvConstants.personalInfo.size!=0){
            webViewCv.clearCache(true)

            val cvDataMap = HashMap<String, String>()
            cvDataMap.put("profilePic", CurrentCvConstants.personalInfo[0].userProfilePicture)
            cvDataMap.put("fullName", CurrentCvConstants.personalInfo[0].fullname)
            cvDataMap.put("profession", CurrentCvConstants.personalInfo[0].profession)
            cvDataMap.put("gender", CurrentCvConstants.personalInfo[0].gender)
            cvDataMap.put("maritalStatus", CurrentCvConstants.personalInfo[0].maritalStatus)
            // Country code and number are joined with no separator, so "+44" and "7000000000"
            // become "+447000000000".
            cvDataMap.put("phoneNumber", CurrentCvConstants.personalInfo[0].countryCode +CurrentCvConstants.personalInfo[0].phoneNumber)
            cvDataMap.put("email", CurrentCvConstants.personalInfo[0].email)
            cvDataMap.put("dob", CurrentCvConstants.personalInfo[0].dateOfBirth)
            cvDataMap.put("idCardNo", CurrentCvConstants.personalInfo[0].idCardNo)
            cvDataMap.put("nationality", CurrentCvConstants.personalInfo[0].nationality)
            cvDataMap.put("address", CurrentCvConstants.personalInfo[0].address)
            cvDataMap.put("objective", CurrentCvConstants.personalInfo[0].objective)


            cvDataMap.put("interest", interests)
            cvDataMap.put("language", language)


            cvDataMap.put("experience", experianceJsonArray.toString())
            cvDataMap.put("reference", referenceJsonArray.toString())
            cvDataMap.put("qualification", qualificationsJsonArray.toString())
            cvDataMap.put("skill", skillsJsonArray.toString())
            cvDataMap.put("achievement", achievementsJsonArray.toString())
            cvDataMap.put("project", projectsJsonArray.toString())
            // Font sizes stored in TinyDB are sent as decimal strings.
            cvDataMap.put("headerSize", tinyDB!!.getInt("headerSize").toString())
            cvDataMap.put("bodySize", tinyDB!!.getInt("bodySize").toString())
            Log.e("TAG", "problem occurred, volley error: " + interests+ language)

            // The template server renders the CV from the posted form fields and returns HTML
            val stringRequest: StringRequest = object : StringRequest(
                Request.Method.POST, cvUrl,
                { string ->
                    if (string != null) {
                        // The HTML is loaded with a null base URL, and the save button is shown
                        // only after a template has rendered.
                        webViewCv.loadDataWithBaseURL(null, string, "text/html", "utf-8", null)
                        btn_next!!.visibility = View.VISIBLE
                    }
                },
                { volleyError ->
                    geometricProgressView.setVisibility(View.INVISIBLE)
                    // A failed request hides the spinner and shows "Failed", and the previously
                    // loaded template stays in the WebView.
                    Toast.makeText(applicationContext, String.format("Failed"), Toast.LENGTH_LONG).show()
                    Log.e("TAG", "problem occurred, volley error: " + volleyError.message)
                }
            ) {
                // Volley form-encodes this map as the POST body, so every value sent must be a
                // string.
                override fun getParams(): MutableMap<String, String> {
                    return cvDataMap
                }
            }

            // Requests run on the queue created in initializeView; onDestroy stops that queue.
            volleyRequestQueue?.add(stringRequest)
        }
        
    }

    /**
     * Loads the template list, builds the adapter and previews the first template. A null body or
     * empty list still gets an adapter, but nothing is rendered and the spinner stays visible.
     */
    fun getTemplates() {
        service!!.getAllResumeTemplates().enqueue(object : Callback<CvTemplateListModel?> {
            override fun onResponse(
                call: Call<CvTemplateListModel?>,
                response: Response<CvTemplateListModel?>
            ) {
                val res = response.body()
                Log.e("onResponse: ", res.toString())
                val list = res?.list
                if (list != null) {
                    for (cvModel in list) {
                        cvTemplateList.add(cvModel)
                    }
                }
                cvTemplateAdapter = CvTemplateAdapter(
                    this@ViewResumeTemplates,
                    cvTemplateList,
                    this@ViewResumeTemplates,
                    colorName
                )
                rvTemplate.setAdapter(cvTemplateAdapter)
                if (cvTemplateList.size > 0) {
                    cvUrl = cvTemplateList[0].templateLink
                    setCvData()
                }
            }

            // A network failure only hides the spinner and logs the message; no template list
            // appears.
            override fun onFailure(call: Call<CvTemplateListModel?>, t: Throwable) {
                geometricProgressView.setVisibility(View.INVISIBLE)
                Log.d("REsponseddd", t.message.toString())
            }
        })
    }

    /**
     * Shows the spinner, switches cvUrl to the tapped template and posts the same prepared CV data
     * again; onPageFinished or the error handler hides the spinner afterwards.
     */
    override fun onClickIntem(position: Int) {
        geometricProgressView.setVisibility(View.VISIBLE)
        cvUrl = cvTemplateList[position].templateLink
        myPosition = position

        setCvData()
    }

    /**
     * Clears the shared CV data so the next resume starts empty.
     */
    override fun onBackPressed() {
        GlobalFunction.clearResumeandCvData()
        super.onBackPressed()
    }


    private fun checkPermission(): Boolean {
        // From Android 11 the PDF goes to the app-specific directory, which needs no permission.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return true
        }

        return ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED

    }
    /**
     * The answer arrives in requestPermissionLauncher's callback, not here.
     */
    private fun requestPermission() {
        requestPermissionLauncher.launch(
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
    }
    /**
     * Registered as a property initializer, so registration happens while the activity is
     * constructed, before it starts, as the Activity Result API requires. Granting switches the
     * label to "Save"; denying opens the settings dialog.
     */
    private val requestPermissionLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { isGranted: Boolean ->
            if (isGranted) {
                btn_next!!.setText("Save")

            } else {
                // Runtime permissions exist only from Android 6, so below that no dialog is shown.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {

                        ShowDialog()
                    }
                }

            }
        }

    /**
     * Non-cancelable dialog whose "Settings" button opens this app's details screen so the user
     * can grant storage access by hand; "Cancel" only closes it.
     */
    private fun ShowDialog() {
        AlertDialog.Builder(this)
            .setTitle("Permissions Required")
            .setMessage("Write External Permission is used for this action. Please open settings, go to permissions and allow them.")
            .setPositiveButton(
                "Settings"
            ) { dialog, which ->
                startActivity(
                    Intent().setAction(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                        .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .setData(
                            Uri.fromParts(
                                "package",
                                packageName,
                                null
                            ) as Uri
                        ))
            }.setNegativeButton(
                "Cancel"
            ) { dialog, which -> }
            .setCancelable(false)
            .create().show()
    }

    /**
     * Stops Volley's dispatchers when the activity is destroyed.
     */
    override fun onDestroy() {
        volleyRequestQueue?.stop()
        super.onDestroy()
    }

}
