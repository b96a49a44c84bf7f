/*
 * Collects the personal details section of a resume (photo, name, profession, phone, email, birth
 * date, ID number, nationality, address, gender and marital status) and keeps them in the shared
 * CurrentCvConstants.personalInfo list, which this fragment keeps to a single entry at index 0.
 * The lifecycle sets the order of work: onViewCreated binds views and wires listeners, onResume
 * refills the form from the shared entry, and onPause writes the form back when it passes
 * validation. The Next button runs the same checks, shows an interstitial ad if one is loaded,
 * then stores the entry and moves the ViewPager to page 1. Photos come from the gallery or a
 * camera screen, go through a square crop, and are stored as a Base64 JPEG data URI.
 */
package com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.fragments

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.ContentValues.TAG
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.provider.Settings
import android.text.TextUtils
import android.util.Base64
import android.util.Log
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.RadioGroup
import android.widget.TextView
import android.widget.Toast

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.MyApplication
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.R
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.activities.CameraPreviewActivity
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.activities.ChooseActivity
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.activities.EditResumeCVActivity
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.activities.MainActivity
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.activities.ResumeDataGather
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.adimplementation.Ads
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.constants.CurrentCvConstants
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.constants.GlobalFunction
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.constants.TinyDB
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.roomdbclasess.AppDatabase
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.roomdbclasess.PersonalInfoEntity
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.datepicker.MaterialDatePicker
import com.hbb20.CountryCodePicker
import com.theartofdev.edmodo.cropper.CropImage
import com.theartofdev.edmodo.cropper.CropImageView

import de.hdodenhof.circleimageview.CircleImageView

import java.io.ByteArrayOutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

/**
 * Hosted as page 0 of ResumeDataGather.viewPager; moving on means calling setCurrentItem(1) on
 * that shared pager, not starting a new screen.
 */
class ResumePersonalInfoFragment : Fragment() {

    /**
     * All lateinit views are assigned in views(), so any code that touches them must run after
     * onViewCreated has called views().
     */
    lateinit var chkProfile: CheckBox
    lateinit var profileImg: CircleImageView
    lateinit var etFullName: EditText
    lateinit var tvUploadImgText: TextView
    lateinit var etProfession: EditText
    lateinit var ccp: CountryCodePicker
    lateinit var etNumber: EditText
    lateinit var etEmail: EditText
    lateinit var tvDateOfBirth: TextView
    lateinit var etNationalIdCardNo: EditText
    lateinit var etNationality: EditText
    lateinit var etAddress: EditText
    /**
     * The nullable views are also assigned in views() and then dereferenced with !!, so they must
     * exist in fragment_personal_info.
     */
    var iv_personalresume_next: AppCompatButton? = null
    var iv_back_personal: ImageView? = null
    /**
     * Holds the current photo as a Base64 data URI; it is set by onActivityResult after a crop or
     * by onResume from the stored entry, and saved only while CurrentCvConstants.chk_profile is
     * false.
     */
    var base64Image = ""
    lateinit var database: AppDatabase
    lateinit var genderRadioGroup: RadioGroup
    lateinit var maritalStatusRadioGroup: RadioGroup
    /**
     * Defaults used if the user never touches the radio groups; onResume replaces them indirectly
     * by checking the matching radio button, which fires the listeners below.
     */
    var gender = "Male"
    var maritalStatus = "Single"
    var ivEditPencil: ImageView? = null
    var toolbar: Toolbar? = null
    /**
     * Kept as a field because the camera permission callback dismisses it after the user grants
     * access from inside the sheet.
     */
    var bottomSheetDialog: BottomSheetDialog? = null
    /**
     * Not read by any code shown here; the camera permission goes through
     * requestPermissionLauncher instead.
     */
    private val PERMISSION_REQUEST = 1

    /**
     * Only inflates the layout; view lookup and listener setup wait for onViewCreated, where the
     * view is known to exist.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val view: View = inflater.inflate(R.layout.fragment_personal_info, container, false)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must come first: every listener and CheckPreviousState below reads the lateinit views
        // that views() assigns.
        views(view)
        // Runs before onResume, which later overwrites the same fields with the full stored entry.
        CheckPreviousState()//restore the previously entered date of birth and profile image
        MyApplication.firbaseAnalaytics(requireContext(), "12", "ResumePersonalInfoScreen")

        // The checkbox switches the photo off for the resume; ImgCheckClicked records this in
        // CurrentCvConstants.chk_profile, which the save paths read to decide whether to write the
        // photo.
        chkProfile.setOnCheckedChangeListener { _, isChecked ->
            ImgCheckClicked(
                isChecked
            )
        }

        iv_personalresume_next!!.setOnClickListener {
            btnNextFunction()
        }


        // Maps the checked radio id to the stored text; an id outside the three cases leaves the
        // previous value unchanged.
        genderRadioGroup.setOnCheckedChangeListener { radioGroup, i ->
            when (i) {
                R.id.rb_male -> gender = "Male"
                R.id.rb_female -> gender = "Female"
                R.id.rb_others -> gender = "Others"
            }
        }

        maritalStatusRadioGroup.setOnCheckedChangeListener { radioGroup, i ->
            when (i) {
                R.id.rb_single -> maritalStatus = "Single"
                R.id.rb_married -> maritalStatus = "Married"
                R.id.rb_widowed -> maritalStatus = "Widowed"
            }
        }

        // A new MaterialDatePicker is built on every tap, so it always opens on today rather than
        // on the date already shown.
        tvDateOfBirth.setOnClickListener {
            val builder: MaterialDatePicker.Builder<Long?> =
                MaterialDatePicker.Builder.datePicker()
            builder.setTitleText("Select Date")
            builder.setSelection(MaterialDatePicker.todayInUtcMilliseconds())
            val materialDatePicker = builder.build()
            materialDatePicker.show(requireActivity().supportFragmentManager, materialDatePicker.toString())
            // on below line we are adding
            // click listener for positive button
            // in our material date picker.
            materialDatePicker.addOnPositiveButtonClickListener {
                tvDateOfBirth.setTextColor(Color.BLACK)
                val dateFormat: SimpleDateFormat = SimpleDateFormat("dd/MM/yyyy")
                // The picker returns midnight UTC in milliseconds, so formatting in UTC keeps the
                // chosen day; for example a selection of 0 gives "01/01/1970", while a zone west
                // of UTC would show the day before.
                dateFormat.timeZone = TimeZone.getTimeZone("UTC")
                // format the selected milliseconds as a date
                val date: String = dateFormat.format(materialDatePicker.selection?.let {
                    Date(
                        it
                    )
                })
                tvDateOfBirth.setText(date)
            }
        }

        // Opens a bottom sheet with two choices: gallery goes straight to PickFromGallery, camera
        // opens CameraPreviewActivity only if CAMERA is already granted and otherwise asks for it
        // first.
        ivEditPencil!!.setOnClickListener {
            bottomSheetDialog = BottomSheetDialog(requireContext())
            bottomSheetDialog!!.setContentView(R.layout.dialog_bottom_sheet)
            bottomSheetDialog!!.findViewById<ImageView>(R.id.iv_gallery)?.setOnClickListener {
                bottomSheetDialog!!.dismiss()
                PickFromGallery()
            }

            bottomSheetDialog!!.findViewById<ImageView>(R.id.iv_camera)?.setOnClickListener {
                if (checkPermission()) {
                    startActivity(Intent(requireContext(), CameraPreviewActivity::class.java))
                    bottomSheetDialog!!.dismiss()
                } else {
                    requestPermission()
                }
            }
            bottomSheetDialog!!.show()
        }

        // Same sheet and actions as the pencil icon, so tapping the photo itself also lets the
        // user replace it.
        profileImg.setOnClickListener {
            bottomSheetDialog = BottomSheetDialog(requireContext())
            bottomSheetDialog!!.setContentView(R.layout.dialog_bottom_sheet)
            bottomSheetDialog!!.findViewById<ImageView>(R.id.iv_gallery)?.setOnClickListener {
                bottomSheetDialog!!.dismiss()
                PickFromGallery()
            }

            bottomSheetDialog!!.findViewById<ImageView>(R.id.iv_camera)?.setOnClickListener {
                if (checkPermission()) {
                    startActivity(Intent(requireContext(), CameraPreviewActivity::class.java))
                    bottomSheetDialog!!.dismiss()
                } else {
                    requestPermission()
                }
            }
            bottomSheetDialog!!.show()
        }

        // The back arrow's target depends on whether an entry exists: with one, a dialog asks
        // whether to save; with none, the user returns to ChooseActivity.
        iv_back_personal!!.setOnClickListener {

            if (CurrentCvConstants.personalInfo.size != 0) {
                val dialog = Dialog(requireContext(), R.style.DialogStyle)
                dialog.setContentView(R.layout.dialog_back_press)
                dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                dialog.show()
                val btnNo = dialog.findViewById<AppCompatButton>(R.id.btn_no)
                val btnYes = dialog.findViewById<AppCompatButton>(R.id.btn_yes)

                // "No" leaves without calling SaveDataToDB, so anything not yet written to the
                // database is not saved by this path.
                btnNo.setOnClickListener {
                    dialog.dismiss()
                    startActivity(Intent(requireContext(), MainActivity::class.java))
                    requireActivity().finish()
                }

                // "Yes" persists through GlobalFunction.SaveDataToDB, then returns to the edit
                // screen when the launch data held "editresume", or to MainActivity otherwise.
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
                // With no stored entry there is nothing to save, so the dialog is skipped and
                // ChooseActivity is opened with RESUME_CHECK set to 1.
                startActivity(
                    Intent(requireContext(), ChooseActivity::class.java).putExtra(
                        "RESUME_CHECK",
                        1
                    )
                )
                requireActivity().finish()
            }
        }

    }


    /**
     * Checks only the CAMERA permission; the gallery path needs no permission check here.
     */
    private fun checkPermission(): Boolean {
        val result: Int = ContextCompat.checkSelfPermission(
            requireContext(),
            Manifest.permission.CAMERA

        )

        return result == PackageManager.PERMISSION_GRANTED

    }

    /**
     * Creates a short-lived WebView, loads about:blank into it and destroys it again; no other
     * code here keeps a reference to it.
     */
    override fun onDestroy() {
        super.onDestroy()
        val mWebView = WebView(requireContext())
        mWebView.webViewClient = WebViewClient()
        mWebView.webChromeClient = null
        mWebView.loadUrl("about:blank")
        mWebView.destroy()
    }

    private fun requestPermission() {
        requestPermissionLauncher.launch(Manifest.permission.CAMERA)
    }

    /**
     * Registered as a property initializer because registerForActivityResult has to be called
     * before the fragment is started. When granted it opens the camera screen and dismisses the
     * sheet; when denied it falls back to the settings dialog.
     */
    private val requestPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { granted ->
        if (granted) {
            startActivity(Intent(requireContext(), CameraPreviewActivity::class.java))
            bottomSheetDialog!!.dismiss()
        } else {

            // The check repeats the permission test after denial, so the settings dialog appears
            // only when the permission is still missing on API 23 or newer.
            if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && ContextCompat.checkSelfPermission(
                    requireContext(),
                    Manifest.permission.CAMERA,
                ) != PackageManager.PERMISSION_GRANTED)) {
                ShowDialog()
            }
        }
    }

    /**
     * Not cancelable, so the user has to pick Settings or Cancel; Cancel does nothing more.
     */
    private fun ShowDialog() {
        AlertDialog.Builder(requireContext())
            .setTitle("Permissions Required")
            .setMessage("Camera Permission is used for this action. Please open settings, go to permissions and allow them.")
            .setPositiveButton("Settings") { dialog, which ->
                val intent = Intent(
                    Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", requireContext().packageName, null)
                )
                // NEW_TASK opens the app details screen as its own task, built from the
                // package-scheme Uri of this app.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(intent)
            }
            .setNegativeButton("Cancel") { dialog, which -> }
            .setCancelable(false)
            .create()
            .show()

    }


    /**
     * Binds every view by id, opens the Room database handle and applies the saved colour theme,
     * in one step that all later code depends on.
     */
    private fun views(v: View) {
        chkProfile = v.findViewById(R.id.chk_profile)
        profileImg = v.findViewById(R.id.profile_img)
        tvUploadImgText = v.findViewById(R.id.tv_upload_img_text)
        etFullName = v.findViewById(R.id.et_fullname)
        etProfession = v.findViewById(R.id.et_profession)
        ccp = v.findViewById(R.id.ccp)
        etNumber = v.findViewById(R.id.et_number)
        etEmail = v.findViewById(R.id.et_email)
        tvDateOfBirth = v.findViewById(R.id.tv_date_of_birth)
        etNationalIdCardNo = v.findViewById(R.id.et_idcard_no)
        etNationality = v.findViewById(R.id.et_nationality)
        etAddress = v.findViewById(R.id.et_address)
        iv_personalresume_next = v.findViewById(R.id.iv_personalresume_next)
        iv_back_personal = v.findViewById(R.id.iv_back_personal)
        database = AppDatabase.getDatabase(requireContext())
        genderRadioGroup = v.findViewById(R.id.rg_gender)
        maritalStatusRadioGroup = v.findViewById(R.id.rg_marital_status)
        ivEditPencil = v.findViewById(R.id.iv_edit_pencil)
        toolbar = v.findViewById(R.id.toolbar)
        var mTinyDB = TinyDB(requireContext())
        // The stored APP_THEME value is force-unwrapped, so a null string from TinyDB throws here;
        // a value outside the six names in checkTheme keeps the layout's default colours.
        checkTheme(mTinyDB.getString("APP_THEME")!!)
    }

    /**
     * Checked hides the photo, its caption and the edit pencil and sets chk_profile to true, so
     * both save paths write an empty picture; unchecked shows them again and lets base64Image be
     * saved.
     */
    private fun ImgCheckClicked(cheked: Boolean) {
        if (cheked) {
            profileImg.visibility = View.GONE
            tvUploadImgText.visibility = View.GONE
            CurrentCvConstants.chk_profile = true
            ivEditPencil?.visibility = View.GONE
        } else
        {
            profileImg.visibility = View.VISIBLE
            tvUploadImgText.visibility = View.VISIBLE
            CurrentCvConstants.chk_profile = false
            ivEditPencil?.visibility = View.VISIBLE
        }

    }

    /**
     * An email is valid only if it is non-empty and matches Android's Patterns.EMAIL_ADDRESS; the
     * callers trim surrounding spaces first.
     */
    private fun checkValidEmail(text: String): Boolean {
        return if ( TextUtils.isEmpty(text) || !Patterns.EMAIL_ADDRESS.matcher(text).matches())
            false
        else
            true
    }

    /**
     * Uses the older startActivityForResult with request code 1; the chosen image returns through
     * onActivityResult, which sends it on to startCrop.
     */
    private fun PickFromGallery() {
        val intent = Intent()
        intent.type = "image/*"
        intent.action = Intent.ACTION_GET_CONTENT
        startActivityForResult(intent, 1)
    }

    /**
     * GetContent launcher whose result, when a non-null Uri comes back, is sent straight to
     * startCrop.
     */
    val adAction = registerForActivityResult(
        ActivityResultContracts.GetContent()) { uri: Uri? ->

        uri?.let {
            startCrop(uri)
        }
    }

    /**
     * Handles two results in order: request code 1 is the gallery pick, which starts a crop, and
     * the cropper's own request code carries the cropped image back.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            val resultUri = data?.data
            if (resultUri != null) {
                startCrop(resultUri) // start cropping activity for pre-acquired image saved on the device
            }
        }

        // This branch also runs when the crop was cancelled; then resultCode is neither OK nor the
        // error code and nothing changes.
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            val result = CropImage.getActivityResult(data)
            if (resultCode == Activity.RESULT_OK) {
                if (result.uri != null) {
                    try {
                        val resultUri = result.uri // get image uri
                        if (resultUri != null) {
                            // update imageView with cropped image
                            val bitmap = MediaStore.Images.Media.getBitmap(requireActivity().contentResolver, resultUri) // initialize bitmap
                            // The encoding is kept in base64Image and also written straight into
                            // the stored entry when one exists, so the new photo survives even
                            // before the next save.
                            base64Image = getBase64Image(bitmap) // get base64 encoded string of image
                            profileImg.setImageURI(resultUri)
                            profileImg.setPadding(0,0,0,0)
                            profileImg.background = null
                            // The Uri is kept in shared state so CheckPreviousState can show the
                            // photo again when this fragment's view is recreated.
                            CurrentCvConstants.userProfileURI = resultUri
                            if (CurrentCvConstants.personalInfo.size!=0){
                                CurrentCvConstants.personalInfo[0].userProfilePicture = base64Image
                            }
                            // Swaps the caption to the edit text and shows the pencil, since a
                            // photo now exists.
                            tvUploadImgText.text = getString(R.string.edit_photo)
                            ivEditPencil?.visibility = View.VISIBLE
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                // A crop error is only logged under the ContentValues TAG; the form is left as it
                // was.
                val error = result.error
                Log.e(TAG, "onActivityResult: $error")
            }
        }
    }

    /**
     * Refills the form from the stored entry each time the page becomes visible, then picks up a
     * photo taken by the camera screen.
     */
    override fun onResume() {
        super.onResume()

        // Turns off swiping on the shared pager, so the only way forward is the validated Next
        // button.
        ResumeDataGather.viewPager.isUserInputEnabled = false

        if (CurrentCvConstants.personalInfo.size != 0) {
            // The stored country code must be a numeric string, since toInt throws otherwise.
            ccp!!.setCountryForPhoneCode((CurrentCvConstants.personalInfo[0].countryCode).toInt())
            // A Base64 data URI needs more than 50 characters to be treated as a photo; the
            // "data:image/jpeg;base64," prefix alone is 23, so an empty or prefix-only value is
            // skipped, as is any string that does not decode to a Bitmap.
            if (CurrentCvConstants.personalInfo[0].userProfilePicture.length > 50 && GlobalFunction.convertBase64toBitmap(CurrentCvConstants.personalInfo[0].userProfilePicture) != null) {
                profileImg.setImageBitmap(
                    GlobalFunction.convertBase64toBitmap(
                        CurrentCvConstants.personalInfo[0].userProfilePicture
                    )
                )

            }

            etFullName.setText(CurrentCvConstants.personalInfo[0].fullname.toString())
            etProfession.setText(CurrentCvConstants.personalInfo[0].profession.toString())


            // Checking a radio button fires the group listener set in onViewCreated, which updates
            // the gender field; the comparison ignores case, so "male" also selects Male.
            if (CurrentCvConstants.personalInfo[0].gender.equals("Male", true)) {
                genderRadioGroup.check(R.id.rb_male)
            }
            if (CurrentCvConstants.personalInfo[0].gender.equals("Female", true)) {
                genderRadioGroup.check(R.id.rb_female)
            }
            if (CurrentCvConstants.personalInfo[0].gender.equals("Others", true)) {
                genderRadioGroup.check(R.id.rb_others)
            }



            // Same pattern for marital status; a stored value other than the three known ones
            // leaves the group and maritalStatus unchanged.
            if (CurrentCvConstants.personalInfo[0].maritalStatus.equals("Single", true)) {
                maritalStatusRadioGroup.check(R.id.rb_single)
            }
            if (CurrentCvConstants.personalInfo[0].maritalStatus.equals("Married", true)) {
                maritalStatusRadioGroup.check(R.id.rb_married)
            }
            if (CurrentCvConstants.personalInfo[0].maritalStatus.equals("Widowed", true)) {
                maritalStatusRadioGroup.check(R.id.rb_widowed)
            }


            etNumber.setText(CurrentCvConstants.personalInfo[0].phoneNumber.toString())
            etEmail.setText(CurrentCvConstants.personalInfo[0].email.toString())
            tvDateOfBirth.text = CurrentCvConstants.personalInfo[0].dateOfBirth
            // A restored date is shown in black to mark it as a real value rather than the
            // placeholder.
            tvDateOfBirth.setTextColor(Color.BLACK)
            etNationalIdCardNo.setText(CurrentCvConstants.personalInfo[0].idCardNo.toString())
            etNationality.setText(CurrentCvConstants.personalInfo[0].nationality.toString())
            etAddress.setText(CurrentCvConstants.personalInfo[0].address.toString())
            // Restores base64Image so a later save keeps the stored photo even when no new one was
            // picked.
            base64Image = CurrentCvConstants.personalInfo[0].userProfilePicture
        }
        // A non-null captureUri marks a fresh camera shot; it is cleared right after the crop
        // starts so returning to this page does not crop the same image again.
        if (GlobalFunction.captureUri != null) {
            startCrop(GlobalFunction.captureUri!!)
            GlobalFunction.captureUri = null
        }

    }


    /**
     * Opens the cropper locked to a 1:1 square with guidelines and 70% output quality; passing
     * this fragment sends the result to its onActivityResult rather than the activity's.
     */
    private fun startCrop(resultUri: Uri) {
        CropImage.activity(resultUri)
            .setGuidelines(CropImageView.Guidelines.ON)
            .setAspectRatio(1, 1)
            .setOutputCompressQuality(70)
            .start(requireActivity(), this@ResumePersonalInfoFragment)
    }

    /**
     * Compresses to JPEG at quality 80, encodes the bytes as Base64 and adds a data URI prefix;
     * Base64.DEFAULT inserts line breaks, and every 3 input bytes become 4 characters.
     */
    fun getBase64Image(bitmap: Bitmap): String {
        val baos = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, baos)
        val b: ByteArray = baos.toByteArray()
        return "data:image/jpeg;base64," + Base64.encodeToString(b, Base64.DEFAULT)
    }


    /**
     * Shows the stored birth date and the last cropped photo Uri on the fresh view, but only when
     * an entry already exists.
     */
    fun CheckPreviousState() {
        if (CurrentCvConstants.personalInfo.size != 0 && CurrentCvConstants.personalInfo.size != 0) {
            tvDateOfBirth.text = CurrentCvConstants.personalInfo[0].dateOfBirth
            profileImg.setImageURI(CurrentCvConstants.userProfileURI)
            profileImg.setPadding(0,0,0,0)
            profileImg.background = null
        }
    }

    /**
     * Saves on every pause, so switching pages or leaving the app keeps valid input without
     * pressing Next.
     */
    override fun onPause() {
        super.onPause()
        onPauseFuction()
    }

    /**
     * Runs the same checks as btnNextFunction but saves without advancing. A name shorter than 3
     * characters skips saving with no error shown; any other failed check marks that field and
     * saves nothing.
     */
    fun onPauseFuction(){
        var fullName = etFullName.text.toString()
        var profession = etProfession.text.toString()
        var selectedCountryCode = ccp.selectedCountryCode
        var number = etNumber.text.toString()
        var email = etEmail.text.toString().trim()
        var dateOfBirth = tvDateOfBirth.text.toString()
        var idCardNo = etNationalIdCardNo.text.toString()
        var nationality = etNationality.text.toString()
        var address = etAddress.text.toString()
        var profilePicture = ""

        // chk_profile true means the user opted out of a photo, so an empty string is saved even
        // if base64Image holds an image.
        if (!CurrentCvConstants.chk_profile) {
            profilePicture = base64Image

        }
        else
        {
            profilePicture = ""
        }


        if (fullName.length >= 3){ // Save the entered data only when it is valid.
            if (profession.length < 2) {
                etProfession.error = "Invalid Profession"
            } else if (number.length <4) {
                etNumber?.error = "Invalid Number"
            } else if (!checkValidEmail(email)) {
                etEmail?.error = "Invalid Email"
            }  else if (tvDateOfBirth.text == "Date of Birth") {

                Toast.makeText(
                    requireContext(),
                    "Please Select Date of Birth",
                    Toast.LENGTH_SHORT
                ).show()

            } else if (idCardNo.length<5){
                etNationalIdCardNo.error = "Invalid ID card No"

            } else {

                // With no entry a new one is added with id 0 and an empty objective; otherwise the
                // list is cleared and refilled with a copy that keeps the old userId and
                // objective, so there is still one entry.
                if (CurrentCvConstants.personalInfo.size==0){

                    var mpersonalInfo = PersonalInfoEntity(
                        0,
                        profilePicture,
                        fullName,
                        profession,
                        gender,
                        maritalStatus,

                        selectedCountryCode,
                        number,
                        email,
                        dateOfBirth,
                        idCardNo,
                        nationality,
                        address,
                        "",
                        "resume"
                    )
                    CurrentCvConstants.personalInfo.add(mpersonalInfo)
                }

                else{

                    var mPersonalInfo = PersonalInfoEntity(
                        CurrentCvConstants.personalInfo[0].userId,
                        profilePicture,
                        fullName,
                        profession,
                        gender,
                        maritalStatus,
                        selectedCountryCode,
                        number,
                        email,
                        dateOfBirth,
                        idCardNo,
                        nationality,
                        address,
                        CurrentCvConstants.personalInfo[0].objective,
                        "resume"
                    )
                    CurrentCvConstants.personalInfo.clear()
                    CurrentCvConstants.personalInfo.add(mPersonalInfo)

                }

            }
        }
    }

    /**
     * Checks the fields in a fixed order and stops at the first failure: name at least 3
     * characters, profession 2, number 4, a valid email, a picked date, ID number 5. For example
     * "Al" fails on the name even if every other field is empty.
     */
    fun btnNextFunction(){
        var fullName = etFullName.text.toString()
        var profession = etProfession.text.toString()
        var selectedCountryCode = ccp.selectedCountryCode
        var number = etNumber.text.toString()
        var email = etEmail.text.toString().trim()
        var dateOfBirth = tvDateOfBirth.text.toString()
        var idCardNo = etNationalIdCardNo.text.toString()
        var nationality = etNationality.text.toString()
        var address = etAddress.text.toString()
        var profilePicture = ""

        if (!CurrentCvConstants.chk_profile) {
            profilePicture = base64Image

        }
        else
        {
            profilePicture = ""
        }

        if (fullName.length < 3) {
            etFullName.error = "Enter a Valid Name"
        } else if (profession.length < 2) {
            etProfession.error = "Invalid Profession"
        } else if (number.length <4) {
            etNumber?.error = "Invalid Number"
        } else if (!checkValidEmail(email)) {
            etEmail?.error = "Invalid Email"
        }  else if (tvDateOfBirth.text == "Date of Birth") {

            Toast.makeText(
                requireContext(),
                "Please Select Date of Birth",
                Toast.LENGTH_SHORT
            ).show()

        } else if (idCardNo.length<5){
            etNationalIdCardNo.error = "Invalid ID card No"

        } else {
            // Logs analytics event "13" once all checks pass and before any ad or save.
            MyApplication.firbaseAnalaytics(
                requireContext(),
                "13",
                "ResumePersonalInfoNextButton"
            )

            // Guards against the fragment being detached, since the steps below need its activity.
            if (isAdded) {

                // With an interstitial loaded, saving and moving to page 1 wait for the ad's
                // callback; with none, they happen at once in the else branch.
                if (Ads.mInterstitialAd != null) {
                    Ads.mInterstitialAd?.show(requireActivity())
                    // The callback is attached after show(), and every save path inside it reads
                    // the date from tvDateOfBirth at callback time, not from the captured
                    // dateOfBirth.
                    Ads.mInterstitialAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
                        override fun onAdDismissedFullScreenContent() {
                            // Clearing the shared ad reference after dismissal stops the same ad
                            // from being shown again.
                            Ads.mInterstitialAd = null


                            // Same add-or-replace step as in onPauseFuction, followed by a jump to
                            // page 1 without animation.
                            if (CurrentCvConstants.personalInfo.size==0){

                                var mpersonalInfo = PersonalInfoEntity(
                                    0,
                                    profilePicture,
                                    fullName,
                                    profession,
                                    gender,
                                    maritalStatus,

                                    selectedCountryCode,
                                    number,
                                    email,
                                    tvDateOfBirth.text.toString(),
                                    idCardNo,
                                    nationality,
                                    address,
                                    "",
                                    "resume"
                                )
                                CurrentCvConstants.personalInfo.add(mpersonalInfo)
                                ResumeDataGather.viewPager.setCurrentItem(1, false)
                            }

                            else{

                                var mPersonalInfo = PersonalInfoEntity(
                                    CurrentCvConstants.personalInfo[0].userId,
                                    profilePicture,
                                    fullName,
                                    profession,
                                    gender,
                                    maritalStatus,
                                    selectedCountryCode,
                                    number,
                                    email,
                                    tvDateOfBirth.text.toString(),
                                    idCardNo,
                                    nationality,
                                    address,
                                    CurrentCvConstants.personalInfo[0].objective,
                                    "resume"
                                )
                                CurrentCvConstants.personalInfo.clear()
                                CurrentCvConstants.personalInfo.add(mPersonalInfo)
                                ResumeDataGather.viewPager.setCurrentItem(1, false)

                            }
                        }

                        // If the ad cannot be shown the user still moves forward: the entry is
                        // saved and the pager goes to page 1 as if the ad had been dismissed.
                        override fun onAdFailedToShowFullScreenContent(adError: AdError) {

                            if (CurrentCvConstants.personalInfo.size==0){

                                var mpersonalInfo = PersonalInfoEntity(
                                    0,
                                    profilePicture,
                                    fullName,
                                    profession,
                                    gender,
                                    maritalStatus,

                                    selectedCountryCode,
                                    number,
                                    email,
                                    tvDateOfBirth.text.toString(),
                                    idCardNo,
                                    nationality,
                                    address,
                                    "",
                                    "resume"
                                )
                                CurrentCvConstants.personalInfo.add(mpersonalInfo)
                                ResumeDataGather.viewPager.setCurrentItem(1, false)
                            }

                            else{

                                var mPersonalInfo = PersonalInfoEntity(
                                    CurrentCvConstants.personalInfo[0].userId,
                                    profilePicture,
                                    fullName,
                                    profession,
                                    gender,
                                    maritalStatus,
                                    selectedCountryCode,
                                    number,
                                    email,
                                    tvDateOfBirth.text.toString(),
                                    idCardNo,
                                    nationality,
                                    address,
                                    CurrentCvConstants.personalInfo[0].objective,
                                    "resume"
                                )
                                CurrentCvConstants.personalInfo.clear()
                                CurrentCvConstants.personalInfo.add(mPersonalInfo)
                                ResumeDataGather.viewPager.setCurrentItem(1, false)

                            }

                        }

                        // Clears the shared reference as soon as the ad appears, so it is never
                        // shown twice.
                        override fun onAdShowedFullScreenContent() {
                            Ads.mInterstitialAd = null
                        }
                    }
                } else {

                    // No ad loaded: save the entry and move to page 1 immediately.
                    if (CurrentCvConstants.personalInfo.size==0){

                        var mpersonalInfo = PersonalInfoEntity(
                            0,
                            profilePicture,
                            fullName,
                            profession,
                            gender,
                            maritalStatus,

                            selectedCountryCode,
                            number,
                            email,
                            dateOfBirth,
                            idCardNo,
                            nationality,
                            address,
                            "",
                            "resume"
                        )
                        CurrentCvConstants.personalInfo.add(mpersonalInfo)
                        ResumeDataGather.viewPager.setCurrentItem(1, false)
                    }

                    else{

                        var mPersonalInfo = PersonalInfoEntity(
                            CurrentCvConstants.personalInfo[0].userId,
                            profilePicture,
                            fullName,
                            profession,
                            gender,
                            maritalStatus,
                            selectedCountryCode,
                            number,
                            email,
                            dateOfBirth,
                            idCardNo,
                            nationality,
                            address,
                            CurrentCvConstants.personalInfo[0].objective,
                            "resume"
                        )
                        CurrentCvConstants.personalInfo.clear()
                        CurrentCvConstants.personalInfo.add(mPersonalInfo)
                        ResumeDataGather.viewPager.setCurrentItem(1, false)

                    }

                }

            }
        }
    }

    /**
     * Tints the toolbar and colours the status bar for one of six theme names; matching is exact
     * and case-sensitive, so any other value does nothing.
     */
    fun checkTheme(which: String) {
        when (which) {
            "maroon" -> {
                toolbar!!.backgroundTintList =
                    ContextCompat.getColorStateList(requireContext(), R.color.redthemecolor)

                val window: Window = requireActivity().window

                // statusBarColor only takes effect when the window draws the system bar
                // backgrounds, so this flag must be set first.
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                window.statusBarColor = ContextCompat.getColor(requireContext(), R.color.redthemecolor)
            }
            "orange" -> {
                toolbar!!.backgroundTintList =
                    ContextCompat.getColorStateList(requireContext(), R.color.orancethemecolor)

                val window: Window = requireActivity().window

                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                window.statusBarColor = ContextCompat.getColor(requireContext(), R.color.orancethemecolor)
            }
            "purple" -> {
                toolbar!!.backgroundTintList =
                    ContextCompat.getColorStateList(requireContext(), R.color.purple_500)

                val window: Window = requireActivity().window

                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                window.statusBarColor = ContextCompat.getColor(requireContext(), R.color.purple_500)
            }
            "yellow" -> {
                toolbar!!.backgroundTintList =
                    ContextCompat.getColorStateList(requireContext(), R.color.yellowthemecolor)

                val window: Window = requireActivity().window

                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                window.statusBarColor = ContextCompat.getColor(requireContext(), R.color.yellowthemecolor)
            }
            "grey" -> {
                toolbar!!.backgroundTintList =
                    ContextCompat.getColorStateList(requireContext(), R.color.greythemecolor)

                val window: Window = requireActivity().window

                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                window.statusBarColor = ContextCompat.getColor(requireContext(), R.color.greythemecolor)
            }
            "green" -> {
                toolbar!!. backgroundTintList =
                    ContextCompat.getColorStateList(requireContext(), R.color.greenthemecolor)

                val window: Window = requireActivity().window

                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                window.statusBarColor = ContextCompat.getColor(requireContext(), R.color.greenthemecolor)
            }
        }
    }

}
