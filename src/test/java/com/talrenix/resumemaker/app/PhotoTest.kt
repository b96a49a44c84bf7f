/*
 * Drives the profile-photo flow of both wizards under Robolectric: the photo sheet, the crop
 * screen, the picture on page 0 and the stored personal info. Helpers make a 200x100 JPEG, open
 * the sheet, then build the crop activity from the intent the wizard started and return its result
 * with receiveResult. Each test ends by checking for a 100x100 image both on the page and as a
 * base64 JPEG in CurrentCvConstants.personalInfo. The camera test grants CAMERA, stops the wizard
 * behind CameraPreviewActivity, sets GlobalFunction.captureUri itself and restarts the wizard,
 * which then asks for the crop.
 */
package com.talrenix.resumemaker.app

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.R
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.activities.CameraPreviewActivity
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.activities.CvDataGather
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.activities.ResumeDataGather
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.constants.CurrentCvConstants
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.constants.GlobalFunction
import com.theartofdev.edmodo.cropper.CropImageActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

/** The profile photo of both personal-info pages: from the gallery or the camera, through the cropper, shown and stored. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [FdImageDecoderShadow::class])
class PhotoTest {
    @After
    fun close() = AppDriver.closeAll()

    @Before
    fun reset() {
        // Runs before each test so that the single() lookups of personalInfo below can only find
        // what this test stored.
        GlobalFunction.clearResumeandCvData()
        // captureUri is static and the wizard acts on it when resumed, so a leftover value would
        // reach the next test.
        GlobalFunction.captureUri = null
    }

    /** A 200x100 JPEG in the app's cache, as a gallery or the camera leaves one. */
    private fun jpeg(name: String): Uri {
        val file = File(AppDriver.app.cacheDir, name)
        // Twice as wide as high, while the cropped result is 100x100, so a square picture proves
        // the crop ran.
        val bitmap = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        return Uri.fromFile(file)
    }

    private fun page0(wizard: FragmentActivity): View = wizard.supportFragmentManager.findFragmentByTag("f0")!!.requireView()

    /** Opens the photo sheet from the profile picture and taps one of its options. */
    private fun sheetOption(page: View, option: Int) {
        page.findViewById<View>(R.id.profile_img).performClick()
        AppDriver.idle()
        val sheet = ShadowDialog.getLatestDialog() as BottomSheetDialog
        sheet.findViewById<View>(option)!!.performClick()
        AppDriver.idle()
    }

    /** Runs the cropper the page asked for and hands its result back to the page, as the system does. */
    private fun cropFor(host: Activity) {
        // Takes the next start-for-result the host recorded; in the gallery test the pick request
        // was taken just before, leaving the crop request.
        val request = shadowOf(host).nextStartedActivityForResult
        assertEquals(CropImageActivity::class.java.name, request.intent.component!!.className)
        val crop = Robolectric.buildActivity(CropImageActivity::class.java, request.intent).setup().get()
        // Under Robolectric the cropper finishes during setup with RESULT_OK, which both asserts
        // require before its result is passed on.
        assertTrue(crop.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(crop).resultCode)
        // Delivers the crop result to the host as the system would, matched to the request by its
        // intent.
        shadowOf(host).receiveResult(request.intent, shadowOf(crop).resultCode, shadowOf(crop).resultIntent)
        AppDriver.idle()
    }

    /** The picture the page shows is the square crop, and the label offers editing it. */
    private fun assertShownCropped(page: View) {
        val drawable = page.findViewById<ImageView>(R.id.profile_img).drawable
        assertEquals(100, drawable.intrinsicWidth)
        assertEquals(100, drawable.intrinsicHeight)
        assertEquals(AppDriver.app.getString(R.string.edit_photo), page.findViewById<TextView>(R.id.tv_upload_img_text).text.toString())
    }

    private fun assertStoredCropped(picture: String) {
        // Stored as a data uri; decoding it back checks that the stored image was cropped, not
        // only the one shown.
        assertTrue(picture.startsWith("data:image/jpeg;base64,"))
        val bitmap = GlobalFunction.convertBase64toBitmap(picture)
        assertEquals(listOf(100, 100), listOf(bitmap.width, bitmap.height))
    }

    private fun fill(page: View, name: String) {
        page.findViewById<EditText>(R.id.et_fullname).setText(name)
        page.findViewById<EditText>(R.id.et_profession).setText("Engineer")
        page.findViewById<EditText>(R.id.et_number).setText("5551234")
        page.findViewById<EditText>(R.id.et_email).setText("someone@example.com")
        page.findViewById<TextView>(R.id.tv_date_of_birth).text = "01/02/1990"
        page.findViewById<EditText>(R.id.et_idcard_no).setText("ID-12345")
    }

    @Test
    fun galleryPhotoIsCroppedShownAndStored() {
        val wizard = AppDriver.start(Intent(AppDriver.app, CvDataGather::class.java)) as CvDataGather
        val page = page0(wizard)
        sheetOption(page, R.id.iv_gallery)
        val pick = shadowOf(wizard).nextStartedActivityForResult
        // The gallery option asks for any image through ACTION_GET_CONTENT; the reply below
        // returns the JPEG as the picked content.
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
        assertEquals("image/*", pick.intent.type)
        shadowOf(wizard).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(jpeg("picked.jpg")))
        AppDriver.idle()

        cropFor(wizard)
        assertShownCropped(page)
        fill(page, "Ada Lovelace")
        page.findViewById<View>(R.id.iv_personalresume_next).performClick()
        // A one-second idle lets the page change and the storing of personal info run before they
        // are checked.
        AppDriver.idle(Duration.ofSeconds(1))
        assertEquals(1, CvDataGather.viewPager.currentItem)
        assertStoredCropped(CurrentCvConstants.personalInfo.single().userProfilePicture)
    }

    @Test
    fun cameraOpensOncePermittedAndItsPhotoIsCroppedWhenThePageResumes() {
        // Built through a controller rather than AppDriver.start because the test later pauses,
        // stops and restarts this same wizard.
        val controller = Robolectric.buildActivity(ResumeDataGather::class.java,
            Intent(AppDriver.app, ResumeDataGather::class.java).putExtra("activity", "main")).setup()
        AppDriver.idle()
        val wizard = controller.get()
        val page = page0(wizard)
        fill(page, "Grace Hopper")
        page.findViewById<View>(R.id.iv_personalresume_next).performClick()
        AppDriver.idle(Duration.ofSeconds(1))
        wizard.supportFragmentManager.findFragmentByTag("f1")!!.requireView().findViewById<View>(R.id.iv_back_objective).performClick()
        AppDriver.idle(Duration.ofSeconds(1))
        assertEquals(0, ResumeDataGather.viewPager.currentItem)

        sheetOption(page, R.id.iv_camera)
        val asked = shadowOf(wizard).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.CAMERA), asked.requestedPermissions.toList())
        // Robolectric records the permission request as a started activity carrying this action;
        // this call also takes it off the started-activity queue.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(wizard).nextStartedActivity.action)
        shadowOf(AppDriver.app).grantPermissions(Manifest.permission.CAMERA)
        // The grant is made in the shadow application as well as passed to
        // onRequestPermissionsResult by hand, since no system dialog runs to do either.
        wizard.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        AppDriver.idle()

        // Pausing and stopping the wizard mirrors the camera screen covering it, so the later
        // restart runs its resume path.
        controller.pause().stop()
        val camera = AppDriver.next(wizard)
        assertEquals(CameraPreviewActivity::class.java, camera.javaClass)
        // No camera device under Robolectric: CameraX starts, finds no camera to bind, and the screen says so.
        repeat(100) { if (ShadowToast.getTextOfLatestToast() == null) { AppDriver.idle(); Thread.sleep(100) } }
        // The camera screen reports the missing camera in a toast and stays open.
        assertEquals("Camera not available", ShadowToast.getTextOfLatestToast())
        assertTrue(!camera.isFinishing)

        // What ivImgCapture's saved-image callback does: the photo file's uri, then finish.
        GlobalFunction.captureUri = jpeg("capture.jpg")
        camera.finish()
        // Finishing the camera and restarting the wizard lets its resume path find captureUri and
        // start the crop that cropFor then runs.
        controller.restart().start().resume()
        AppDriver.idle()
        cropFor(wizard)
        assertShownCropped(page)
        assertStoredCropped(CurrentCvConstants.personalInfo.single().userProfilePicture)
        // The uri is cleared once used, so a later resume does not start another crop.
        assertEquals(null, GlobalFunction.captureUri)
    }
}
