/*
 * Collects a CV's personal details on the first page of a pager, checks them, and keeps them as
 * the single PersonalInfoEntity at index 0 of CurrentCvConstants.personalInfo. onViewCreated binds
 * the views and wires the listeners. onResume refills the form from that entry, and onPause and
 * the Next button both rebuild the entry from the form after the same chain of checks. A profile
 * picture comes from the gallery or from CameraPreviewActivity, goes through the cropper, and is
 * kept as a base64 data-URI string in base64Image. Next may show an interstitial ad first; in that
 * case the save and the move to page 1 happen only once the ad is dismissed or fails to show.
 */
package com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.fragments

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.ContentValues.TAG
import android.content.DialogInterface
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
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.activities.CvDataGather
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.activities.EditResumeCVActivity
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.activities.MainActivity
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.adimplementation.Ads
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.constants.CurrentCvConstants
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.constants.GlobalFunction
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.constants.TinyDB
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
 * The view fields are lateinit and assigned in views(), so they may only be touched after
 * onViewCreated has run.
 */
class PersonalInfoFragment : Fragment() {
     var iv_personalresume_next: AppCompatButton?=null
     var iv_back_personal: ImageView?=null
     var toolbar: Toolbar?=null
     /**
      * Shared by the two picture click handlers and the camera-permission callback; the callback
      * dismisses whichever sheet was last built here.
      */
     var bottomSheetDialog: BottomSheetDialog? = null
     /**
      * Picture as a "data:image/jpeg;base64," string. It stays empty until a crop succeeds or
      * onResume copies the saved picture, and it is written into the entry only when chk_profile
      * is false.
      */
     var base64Image: String = ""
    var nameClick=false
   /**
    * Checkbox for leaving the picture off the CV; its listener calls ImgCheckClicked.
    */
   lateinit var chkProfile: CheckBox
    lateinit var profileImg: CircleImageView
    lateinit var tvUploadImgText:TextView
    lateinit var etFullName: EditText
    lateinit var etProfession: EditText
    lateinit var ccp: CountryCodePicker
    lateinit var etNumber: EditText
    lateinit var etEmail: EditText
    lateinit var tvDateOfBirth: TextView
    lateinit var etNationalIdCardNo: EditText
    lateinit var etNationality: EditText
    lateinit var etAddress: EditText
     lateinit var genderRadioGroup: RadioGroup
    lateinit var maritalStatusRadioGroup:RadioGroup
    /**
     * Defaults used until a radio change arrives; the group listeners, including those fired by
     * check() in onResume, overwrite them.
     */
    var gender="Male"
    var maritalStatus="Single"
    var ivEditPencil:ImageView?=null
    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val v= inflater.inflate(R.layout.fragment_personal_info, container, false)
        return v
    }
    /**
     * Order matters: views() must assign the lateinit fields before CheckPreviousState() and the
     * listeners below touch them.
     */
    @SuppressLint("NewApi") override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        views(view)
        // Runs before onResume, so the date and the URI picture show first, and onResume may then
        // replace the picture with the saved base64 one.
        CheckPreviousState();


        //On Image Checkbox Clicked
        chkProfile.setOnCheckedChangeListener { _, isChecked ->
            ImgCheckClicked(isChecked) }

        //Back Button is Clicked
        iv_back_personal!!.setOnClickListener {
            // A non-empty list means the form was saved at least once, by onPause or Next, so the
            // user is asked whether to keep it.
            if (CurrentCvConstants.personalInfo.size!=0) {
                val dialog= Dialog(requireContext(),R.style.DialogStyle)
                dialog!!.setContentView(R.layout.dialog_back_press)
                dialog!!.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                dialog!!.show()
                val btn_no=dialog!!.findViewById<AppCompatButton>(R.id.btn_no)
                val btn_yes=dialog!!.findViewById<AppCompatButton>(R.id.btn_yes)
                // Leaving with No skips SaveDataToDB and always returns to MainActivity.
                btn_no.setOnClickListener {
                    dialog!!.dismiss()
                    startActivity(Intent(requireContext(),MainActivity::class.java))
                    requireActivity().finish()
                }
                btn_yes.setOnClickListener {
                    // Saves before the dialog closes and the activity finishes. The destination
                    // then depends on whether CvDataGather.intentData contains "editcv".
                    GlobalFunction.SaveDataToDB(requireContext())
                    dialog!!.dismiss()
                    if (CvDataGather.intentData.contains("editcv")){
                        startActivity(Intent(requireContext(),EditResumeCVActivity::class.java))
                        requireActivity().finish()
                    }else {
                        startActivity(Intent(requireContext(),MainActivity::class.java))
                        requireActivity().finish()
                    }
                }

            }else{
                // Nothing has been saved yet, so there is nothing to ask about.
                startActivity(Intent(requireContext(),MainActivity::class.java))
                requireActivity().finish()
            }
        }

        //Next Button is Clicked
        iv_personalresume_next!!.setOnClickListener {
            btnNextFunction()
        }

        //// Set listener for changes in gender selection
        genderRadioGroup.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                // Only these three ids change gender. Any other id, including -1 after a
                // clearCheck, keeps the last value.
                R.id.rb_male -> {
                    gender="Male"
                }
                R.id.rb_female -> {
                    gender="Female"
                }
                R.id.rb_others -> {
                    gender="Others"
                }
            }
            }
        // The stored strings match the ones onResume compares, ignoring case, to restore the
        // selection.
        maritalStatusRadioGroup.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.rb_single -> {
                    maritalStatus="Single"
                }
                R.id.rb_married -> {
                    maritalStatus="Married"
                }
                R.id.rb_widowed -> {
                    maritalStatus="Widowed"
                }
            }
        }

        //Date Picker Pressed
        tvDateOfBirth.setOnClickListener {

            val builder = MaterialDatePicker.Builder.datePicker()

            builder.setTitleText("Select Date")
            // Preselects today, given as UTC midnight in milliseconds.
            builder.setSelection(MaterialDatePicker.todayInUtcMilliseconds())

            val picker = builder.build()

            picker.show(requireActivity().supportFragmentManager, picker.toString())

            picker.addOnPositiveButtonClickListener {
                // Black text marks the field as filled; onResume does the same when it restores a
                // saved date.
                tvDateOfBirth.setTextColor(Color.BLACK) // Change the text color here
                // Formats in UTC because the picker's selection is UTC midnight of the chosen day.
                // With the device zone, a zone west of UTC would print the previous day. For
                // example, a selection of 0 formats as 01/01/1970.
                val simpleFormat = SimpleDateFormat("dd/MM/yyyy")
                simpleFormat.timeZone = TimeZone.getTimeZone("UTC")
                val date= Date(picker.selection!!)
                val dateText = simpleFormat.format(date)
                // "dateText" now holds the selected date in "dd/MM/yyyy" format

                tvDateOfBirth.setText(dateText)
            }
        }

        //// User click on img gallery/camera dialog will open
        profileImg.setOnClickListener {
            try {
                // A fresh sheet is built on every tap and stored in the field so the permission
                // callback can dismiss it later.
                bottomSheetDialog = BottomSheetDialog(requireContext())
                val view = layoutInflater.inflate(R.layout.dialog_bottom_sheet, null)
                bottomSheetDialog!!.setContentView(view)

                bottomSheetDialog!!.findViewById<ImageView>(R.id.iv_gallery)?.setOnClickListener {
                    bottomSheetDialog!!.dismiss()
                    PickFromGallery()
                }

                bottomSheetDialog!!.findViewById<ImageView>(R.id.iv_camera)?.setOnClickListener {
                   // With CAMERA already granted, the camera screen opens directly. Otherwise the
                   // launcher asks, and its callback opens the screen if access is granted.
                   if (checkPermission()){
                       startActivity(Intent(requireContext(),CameraPreviewActivity::class.java))
                       bottomSheetDialog!!.dismiss()
                   }else{
                       requestPermission()
                   }
                }

                // Any exception while building the sheet is only printed, so the tap then shows
                // nothing.
                bottomSheetDialog!!.show()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // Same sheet as the picture tap, so the pencil and the picture offer the same gallery and
        // camera choices.
        ivEditPencil!!.setOnClickListener {
            try {
                bottomSheetDialog = BottomSheetDialog(requireContext())
                val view = layoutInflater.inflate(R.layout.dialog_bottom_sheet, null)
                bottomSheetDialog!!.setContentView(view)

                bottomSheetDialog!!.findViewById<ImageView>(R.id.iv_gallery)?.setOnClickListener {
                    bottomSheetDialog!!.dismiss()
                    PickFromGallery()
                }

                bottomSheetDialog!!.findViewById<ImageView>(R.id.iv_camera)?.setOnClickListener {
                    if (checkPermission()){
                        startActivity(Intent(requireContext(),CameraPreviewActivity::class.java))
                        bottomSheetDialog!!.dismiss()
                    }else{
                        requestPermission()
                    }
                }

                bottomSheetDialog!!.show()
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
  }


    /**
     * True only when CAMERA is granted at the moment of the call.
     */
    private fun checkPermission():Boolean{
        return ContextCompat.checkSelfPermission(requireContext(), android.Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED

    }
    private fun requestPermission(){
        requestPermissionLauncher.launch(Manifest.permission.CAMERA)
    }
    /**
     * Registered in a property initializer, during construction, because activity-result launchers
     * must be registered before the fragment is created.
     */
    private val requestPermissionLauncher: ActivityResultLauncher<String> = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted: Boolean ->
        if (isGranted) {
            // Permission is granted
            startActivity(Intent(requireContext(),CameraPreviewActivity::class.java))
            bottomSheetDialog!!.dismiss()
        } else {
            // On a denial, the settings dialog appears when CAMERA is still not granted; the
            // version check limits this to platforms with runtime permissions.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && ContextCompat.checkSelfPermission(requireContext(),
                    android.Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                ShowDialog()
            }
        }
    }
    /**
     * Not cancelable, so the user must pick Settings or Cancel. Settings opens this app's details
     * screen, found by package name.
     */
    private fun ShowDialog() {
        AlertDialog.Builder(requireContext())
            .setTitle("Permissions Required")
            .setMessage("Camera Permission is used" +
                    "for this action. Please open settings, go to permissions and allow them.")
            .setPositiveButton("Settings") { _: DialogInterface, _: Int ->
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", requireContext().packageName, null))
                // NEW_TASK starts the settings screen in its own task.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(intent)
            }
            .setNegativeButton("Cancel") { _: DialogInterface, _: Int -> }
            .setCancelable(false)
            .create()
            .show()
    }
    //Initialize views
    private fun views(v:View){
        // Logged each time the view is created, not once per visit to the page.
        MyApplication.firbaseAnalaytics(requireContext(),"36","CVPersonalInfoScreen") //Firebase analytics event for this screen

        iv_personalresume_next = v.findViewById<AppCompatButton>(R.id.iv_personalresume_next)
        iv_back_personal = v.findViewById<ImageView>(R.id.iv_back_personal)
        toolbar = v.findViewById<Toolbar>(R.id.toolbar)
        val tinydb= TinyDB(requireContext())
        // The !! throws if getString returns null. A stored value other than checkTheme's six
        // names leaves the toolbar as it is.
        checkTheme(tinydb.getString("APP_THEME")!!) //Check Theme of Toolbar

        chkProfile=v.findViewById<CheckBox>(R.id.chk_profile)
        profileImg=v.findViewById<CircleImageView>(R.id.profile_img)
        tvUploadImgText=v.findViewById<TextView>(R.id.tv_upload_img_text)
        etFullName=v.findViewById<EditText>(R.id.et_fullname)
        etProfession=v.findViewById<EditText>(R.id.et_profession)
        ccp=v.findViewById<CountryCodePicker>(R.id.ccp)
        etNumber=v.findViewById<EditText>(R.id.et_number)
        etEmail=v.findViewById<EditText>(R.id.et_email)
        tvDateOfBirth=v.findViewById<TextView>(R.id.tv_date_of_birth)
        etNationalIdCardNo=v.findViewById<EditText>(R.id.et_idcard_no)
        etNationality=v.findViewById<EditText>(R.id.et_nationality)
        etAddress=v.findViewById<EditText>(R.id.et_address)
       genderRadioGroup=v.findViewById<RadioGroup>(R.id.rg_gender)
        maritalStatusRadioGroup=v.findViewById<RadioGroup>(R.id.rg_marital_status)
        ivEditPencil=v.findViewById<ImageView>(R.id.iv_edit_pencil)

        // Marks that the name field has been tapped.
        etFullName.setOnClickListener {
            nameClick=true
        }
    }


    /**
     * Checked means no picture on the CV. The picture, its caption and the pencil are hidden, and
     * chk_profile makes both save paths store an empty image instead of base64Image.
     */
    private fun ImgCheckClicked(cheked:Boolean) {
        if (cheked) {

			profileImg.visibility = View.GONE
			tvUploadImgText.visibility = View.GONE
			CurrentCvConstants.chk_profile = true
			if (ivEditPencil != null) ivEditPencil!!.visibility = View.GONE
        }else {

            profileImg.visibility = View.VISIBLE
			tvUploadImgText.visibility = View.VISIBLE
			CurrentCvConstants.chk_profile = false
            if (ivEditPencil != null) ivEditPencil!!.visibility = View.VISIBLE
        }

    }

    private fun checkValidEmail(target: String?): Boolean {
        return !TextUtils.isEmpty(target) && Patterns.EMAIL_ADDRESS.matcher(target).matches()
    }


    //User will pick profile from galery
    private fun PickFromGallery() {
        // Request code 1 is what onActivityResult matches to recognise a gallery pick.
        val intent = Intent()
        intent.type = "image/*"
        intent.action = Intent.ACTION_GET_CONTENT
        startActivityForResult(intent, 1)
    }

    /**
     * Two results arrive here. A gallery pick (code 1) is passed on to the cropper, and the
     * cropper's own result turns the cropped file into the picture.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        //From Gallery
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            var selectedImage: Uri? = null
            if (data != null) {
                selectedImage = data.data
            }
            // A cancelled pick or missing data leaves the current picture untouched.
            if (selectedImage != null){
                startCrop(selectedImage)
            }

        }  else if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            // The result is read before resultCode is checked. Only OK and the cropper's error
            // code are handled, so a cancelled crop changes nothing.
            val result = CropImage.getActivityResult(data)

                if (resultCode == Activity.RESULT_OK) {
                    if (result.uri != null) {
                        try {
                            // Get the original bitmap from the URI
                            val originalBitmap = MediaStore.Images.Media.getBitmap(requireActivity().contentResolver, result.uri)
                            // The cropped bitmap is compressed and encoded into base64Image, while
                            // the view shows the crop file directly by URI.
                            base64Image= getBase64Image(originalBitmap)
                            // Display the original Bitmap in the ImageView
                            profileImg.setImageURI(result.uri)
                            profileImg.setPadding(0,0,0,0)
                            profileImg.background=null
                            // The URI is kept so CheckPreviousState can show the picture when the
                            // view is rebuilt.
                            CurrentCvConstants.userProfileURI=result.uri
                            // When an entry is already saved, its picture is updated at once, so
                            // the new picture stays even if the next save is stopped by the
                            // checks.
                            if (CurrentCvConstants.personalInfo.size!=0){
                                CurrentCvConstants.personalInfo[0].userProfilePicture=base64Image
                            }
                            tvUploadImgText.setText(getString(R.string.edit_photo))
                            ivEditPencil?.visibility = View.VISIBLE

                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                    val error = result.error

                    Log.e(TAG, "onActivityResult: " + error)
                }
            }

    }





    /**
     * Runs after onViewCreated and each time the page comes back, for example after the camera or
     * cropper returns. It refills every field from the saved entry.
     */
    override fun onResume() {
        super.onResume()
        // Swiping between pages is turned off while this page is shown; btnNextFunction moves on
        // with setCurrentItem(1, false).
        CvDataGather.viewPager.isUserInputEnabled =false

        if(CurrentCvConstants.personalInfo.size!=0) {
            // countryCode holds the digits from ccp.selectedCountryCode, such as "44". parseInt
            // throws if the stored value is not a number.
            ccp.setCountryForPhoneCode(Integer.parseInt(CurrentCvConstants.personalInfo[0].countryCode))
            // Strings of 50 characters or fewer are not decoded, and a decode that returns null
            // keeps the current image.
            if (CurrentCvConstants.personalInfo[0].userProfilePicture.length > 50){
                val bitmap = GlobalFunction.convertBase64toBitmap(CurrentCvConstants.personalInfo[0].userProfilePicture)
                if (bitmap!=null){
                    profileImg.setImageBitmap(GlobalFunction.convertBase64toBitmap(CurrentCvConstants.personalInfo[0].userProfilePicture))
                }
            }
            etFullName.setText(CurrentCvConstants.personalInfo[0].fullname)
            etProfession.setText(CurrentCvConstants.personalInfo[0].profession)
            // check() fires the listener set in onViewCreated, which copies the value back into
            // gender. A stored value outside the three names keeps the previous selection.
            if (CurrentCvConstants.personalInfo[0].gender.equals("Male",true)){
                genderRadioGroup.check(R.id.rb_male)
            }
            if (CurrentCvConstants.personalInfo[0].gender.equals("Female",true)){
                genderRadioGroup.check(R.id.rb_female)
            }
            if (CurrentCvConstants.personalInfo[0].gender.equals("Others",true)){
                genderRadioGroup.check(R.id.rb_others)
            }
            if (CurrentCvConstants.personalInfo[0].maritalStatus.equals("Single",true)){
                maritalStatusRadioGroup.check(R.id.rb_single)
            }
            if (CurrentCvConstants.personalInfo[0].maritalStatus.equals("Married",true)){
                maritalStatusRadioGroup.check(R.id.rb_married)
            }
            if (CurrentCvConstants.personalInfo[0].maritalStatus.equals("Widowed",true)){
                maritalStatusRadioGroup.check(R.id.rb_widowed)
            }
            etNumber.setText(CurrentCvConstants.personalInfo[0].phoneNumber)
            etEmail.setText(CurrentCvConstants.personalInfo[0].email)
            tvDateOfBirth.setText(CurrentCvConstants.personalInfo[0].dateOfBirth)
            tvDateOfBirth.setTextColor(Color.BLACK) // Change the text color here
            etNationalIdCardNo.setText(CurrentCvConstants.personalInfo[0].idCardNo)
            etNationality.setText(CurrentCvConstants.personalInfo[0].nationality)
            etAddress.setText(CurrentCvConstants.personalInfo[0].address)
            // Keeps the saved picture, so the next save writes it back when no new crop has been
            // made.
            base64Image=CurrentCvConstants.personalInfo[0].userProfilePicture
        }
        // A URI left in GlobalFunction.captureUri is cropped and then cleared, so a later resume
        // does not crop the same photo again.
        if (GlobalFunction.captureUri!=null) {
            startCrop(GlobalFunction.captureUri!!)
            GlobalFunction.captureUri = null // Clearing the value after processing
        }

    }


    /**
     * Square crop with guidelines at quality 70. It is started through this fragment, so the
     * result returns to onActivityResult with CROP_IMAGE_ACTIVITY_REQUEST_CODE.
     */
    private fun startCrop(uri: Uri) {
        CropImage.activity(uri)
            .setGuidelines(CropImageView.Guidelines.ON)
            .setAspectRatio(1, 1) // Set the aspect ratio (e.g., square crop)
            .setOutputCompressQuality(70) // Set the output image quality
            .start(requireActivity(), this)
    }


    /**
     * Compresses to WEBP at quality 50, encodes the bytes with Base64.DEFAULT and adds the
     * data-URI header. Every 3 bytes become 4 characters, so 300 bytes give 400 characters plus
     * line breaks, which DEFAULT inserts every 76 characters.
     */
    fun getBase64Image(bitmap: Bitmap):String{
        val outputStream = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.WEBP, 50, outputStream) // Adjust quality as needed
        val byteArray = outputStream.toByteArray()
        val mimeType = "image/jpeg" // Change this to your specific image type if needed
        val base64String = "data:$mimeType;base64," + Base64.encodeToString(byteArray, Base64.DEFAULT)
        return base64String
    }
    /**
     * Called from onViewCreated before onResume. It shows the saved date and the URI picture,
     * clearing padding and background so the picture fills the circle.
     */
    fun CheckPreviousState(){
        if (CurrentCvConstants.personalInfo.size!=0) {
            tvDateOfBirth.setText(CurrentCvConstants.personalInfo[0].dateOfBirth)
            profileImg.setImageURI(CurrentCvConstants.userProfileURI)
            profileImg.setPadding(0,0,0,0)
            profileImg.background=null
        }
    }

    /**
     * Each pause runs the same checks as Next and saves when they pass, so edits survive leaving
     * the page without any ad or page change.
     */
    override fun onPause() {
        super.onPause()
        onPauseFuction()
    }
    fun onPauseFuction(){
        val fullname=    etFullName.text.toString()
        val profession=etProfession.text.toString()
        val countryCode=ccp.selectedCountryCode
        val phoneNumber= etNumber.text.toString()
        val email=  etEmail.text.toString().trim()
        val nationalIdCardNo= etNationalIdCardNo.text.toString()
        val nationality=etNationality.text.toString()
        val address= etAddress.text.toString()
        // When chk_profile is true, an empty picture is stored whatever base64Image holds.
        val img=if (CurrentCvConstants.chk_profile){ "" }else{ base64Image }
        // Checks run in order and stop at the first failure, which is flagged, and then nothing is
        // saved. A name under 3 characters stops the save without marking the field.
        if (fullname.length<3){
        } else if (profession.length<2){
            etProfession.error="Invalid Profession"
        }else if (phoneNumber.length<4){
            etNumber.error="Invalid Number"
        }else if (!checkValidEmail(email)){
            etEmail.error="Invalid Email"
        }else if (tvDateOfBirth.text.equals("Date of Birth")){
            Toast.makeText(requireContext(),"Please Select Date of Birth",Toast.LENGTH_SHORT).show()
        }else if (nationalIdCardNo.length<5){
            etNationalIdCardNo.error="Invalid ID card No"
        } else{
            // The list is kept at one entry. A new entry gets userId 0 and an empty objective,
            // while a replacement keeps the old entry's userId and objective.
            if (CurrentCvConstants.personalInfo.size==0){
                CurrentCvConstants.personalInfo.add( PersonalInfoEntity(
                    0, img, fullname, profession,gender,maritalStatus,
                    countryCode, phoneNumber, email, tvDateOfBirth.text.toString(),
                    nationalIdCardNo, nationality, address,  "",
                    "cv")
                )
            }else{
                //already in  added but changing value
                val cn=CurrentCvConstants.personalInfo[0]
                // cn has already read the values to carry over, so clear() and add() replace the
                // entry rather than change it in place.
                CurrentCvConstants.personalInfo.clear()
                CurrentCvConstants.personalInfo.add( PersonalInfoEntity(cn.userId,  img, fullname, profession,
                    gender,maritalStatus,countryCode, phoneNumber, email, tvDateOfBirth.text.toString(),
                    nationalIdCardNo, nationality, address,  cn.objective,
                    "cv"))
           }

        }

    }

    /**
     * Validates the same way as onPauseFuction, but also marks a short name. When every check
     * passes, it saves and moves the pager to page 1.
     */
    fun btnNextFunction(){
        MyApplication.firbaseAnalaytics(requireContext(),"37","CVPersonalInfoNextButton") //Firebase analytics event for the Next button

        val fullname=    etFullName.text.toString()
        val profession=etProfession.text.toString()
        val countryCode=ccp.selectedCountryCode
        val phoneNumber= etNumber.text.toString()
        val email=  etEmail.text.toString().trim()
        val nationalIdCardNo= etNationalIdCardNo.text.toString()
        val nationality=etNationality.text.toString()
        val address= etAddress.text.toString()
        val img=if (CurrentCvConstants.chk_profile){ "" }else{ base64Image }

        //Checking user has filled all the empty fields
        if (fullname.length<3){
            etFullName.error="Enter a Valid Name"
        } else if (profession.length<2){
            etProfession.error="Invalid Profession"
        }else if (phoneNumber.length<4){
            etNumber.error="Invalid Number"
        }else if (!checkValidEmail(email)){
            etEmail.error="Invalid Email"
        }else if (tvDateOfBirth.text.equals("Date of Birth")){
            Toast.makeText(requireContext(),"Please Select Date of Birth",Toast.LENGTH_SHORT).show()
        }else if (nationalIdCardNo.length<5){
            etNationalIdCardNo.error="Invalid ID card No"
        } else if (isAdded) {

            // When an ad is loaded, the save and the page change wait for its dismissal or a
            // failure to show. The callbacks then use the values captured above, not the current
            // form.
            if (Ads.mInterstitialAd!= null) {
                Ads.mInterstitialAd?.show(requireActivity());
                Ads.mInterstitialAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
                    override fun onAdDismissedFullScreenContent() {
                        // Cleared so the same ad is never shown twice.
                        Ads.mInterstitialAd = null

                        if (CurrentCvConstants.personalInfo.size==0) {
                            CurrentCvConstants.personalInfo.add( PersonalInfoEntity(0, img, fullname, profession,gender,
                                maritalStatus,countryCode, phoneNumber, email, tvDateOfBirth.text.toString(), nationalIdCardNo, nationality, address,  "",
                                "cv")
                            )
                            CvDataGather.viewPager.setCurrentItem(1, false);
                        }else{

                            //already in  added but changing value
                            val index=0
                            val cn=CurrentCvConstants.personalInfo[index]
                            CurrentCvConstants.personalInfo.clear()
                            CurrentCvConstants.personalInfo.add( PersonalInfoEntity(cn.userId,  img, fullname, profession,
                                gender,maritalStatus,countryCode, phoneNumber, email, tvDateOfBirth.text.toString(),
                                nationalIdCardNo, nationality, address,  cn.objective,
                                "cv"))
                            CvDataGather.viewPager.setCurrentItem(1, false);
                        }
                    }

                    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                        // Called when ad fails to show.
                        if (CurrentCvConstants.personalInfo.size==0) {
                            CurrentCvConstants.personalInfo.add( PersonalInfoEntity(0, img, fullname, profession,
                                gender,maritalStatus,countryCode, phoneNumber, email, tvDateOfBirth.text.toString(),
                                nationalIdCardNo, nationality, address,  "",
                                "cv")
                            )
                            CvDataGather.viewPager.setCurrentItem(1, false);
                        }else{
                            //already in  added but changing value
                            val index=0
                            val cn=CurrentCvConstants.personalInfo[index]
                            CurrentCvConstants.personalInfo.clear()
                            CurrentCvConstants.personalInfo.add( PersonalInfoEntity(cn.userId,  img, fullname, profession,
                                gender,maritalStatus,countryCode, phoneNumber, email, tvDateOfBirth.text.toString(),
                                nationalIdCardNo, nationality, address,  cn.objective,
                                "cv"))
                            CvDataGather.viewPager.setCurrentItem(1, false);
                        }

                    }

                    override fun onAdShowedFullScreenContent() {
                        // Called when fullscreen content is shown.
                        // Make sure to set your reference to null so you don't
                        // show it a second time.
                        Ads.mInterstitialAd = null
                    }
                }
            } else {
                // No ad is loaded, so the entry is saved and the page moves on at once.
                Log.d("TAG", "The interstitial ad wasn't ready yet.")
                if (CurrentCvConstants.personalInfo.size==0) {
                    CurrentCvConstants.personalInfo.add( PersonalInfoEntity(0, img, fullname, profession,gender,
                        maritalStatus,countryCode, phoneNumber, email, tvDateOfBirth.text.toString(),
                        nationalIdCardNo, nationality, address,  "",
                        "cv")
                    )


                }else{
                    //already in  added but changing value
                    val index=0
                    val cn=CurrentCvConstants.personalInfo[index]
                    CurrentCvConstants.personalInfo.clear()
                    CurrentCvConstants.personalInfo.add( PersonalInfoEntity(cn.userId,  img, fullname, profession,
                        gender,maritalStatus,countryCode, phoneNumber, email, tvDateOfBirth.text.toString(),
                        nationalIdCardNo, nationality, address,  cn.objective,
                        "cv"))
                }
                CvDataGather.viewPager.setCurrentItem(1, false);
            }

        }

    }

    /**
     * Tints the toolbar and colours the status bar with the theme's colour;
     * FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is needed for statusBarColor to take effect. A name other
     * than these six changes nothing.
     */
    fun checkTheme(which:String){
        when (which){
            "purple"->{
                toolbar!!.backgroundTintList=   ContextCompat.getColorStateList(requireContext(), R.color.purple_500)
                val window: Window = requireActivity().window
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                window.statusBarColor = ContextCompat.getColor(requireContext(), R.color.purple_500)
            }
            "grey"->{
                toolbar!!.backgroundTintList=   ContextCompat.getColorStateList(requireContext(), R.color.greythemecolor)
                val window: Window = requireActivity().window
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                window.statusBarColor = ContextCompat.getColor(requireContext(), R.color.greythemecolor)
            }
            "orange"->{
                toolbar!!.backgroundTintList=   ContextCompat.getColorStateList(requireContext(), R.color.orancethemecolor)
                val window: Window = requireActivity().window
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                window.statusBarColor = ContextCompat.getColor(requireContext(), R.color.orancethemecolor)
            }
            "yellow"->{
                toolbar!!.backgroundTintList=   ContextCompat.getColorStateList(requireContext(), R.color.yellowthemecolor)
                val window: Window = requireActivity().window
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                window.statusBarColor = ContextCompat.getColor(requireContext(), R.color.yellowthemecolor)
            }
            "maroon"->{
                toolbar!!.backgroundTintList=   ContextCompat.getColorStateList(requireContext(), R.color.redthemecolor)
                val window: Window = requireActivity().window
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                window.statusBarColor = ContextCompat.getColor(requireContext(), R.color.redthemecolor)
            }
            "green"->{
                toolbar!!.backgroundTintList=   ContextCompat.getColorStateList(requireContext(), R.color.greenthemecolor)
                val window: Window = requireActivity().window
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                window.statusBarColor = ContextCompat.getColor(requireContext(), R.color.greenthemecolor)
            }
        }
    }
    /**
     * Builds a throwaway WebView, loads about:blank into it and destroys it when the fragment is
     * destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        val webView = WebView(requireContext())
        webView.webViewClient = WebViewClient()
        webView.webChromeClient = null
        webView.loadUrl("about:blank")
        webView.destroy()
    }
}
