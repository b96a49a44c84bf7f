/*
 * Shows a live camera preview, saves one JPEG per capture into the cache directory and, once the
 * file is written, stores its uri in GlobalFunction.captureUri and closes. onCreate starts the
 * camera and wires the capture and switch buttons. startCamera binds preview, capture and analysis
 * to the current cameraSelector, replacing any earlier binding, and takePhoto uses the capture
 * object that binding left in imageCapture. Analysis frames run on cameraExecutor, one background
 * thread that lives as long as the activity.
 */
package com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.activities

import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.constants.GlobalFunction
import com.talrenix.resumemaker.databinding.ActivityCamerPreviewBinding
import java.io.File
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Shows the camera, takes one photo into a file and hands its uri back through
 * GlobalFunction.captureUri; the personal-info page that started it crops it when it resumes.
 */
class CameraPreviewActivity : AppCompatActivity() {
    private lateinit var binding: ActivityCamerPreviewBinding
    private lateinit var cameraExecutor: ExecutorService
    /**
     * Null until the first provider callback has run, so an early tap on capture does nothing;
     * each startCamera replaces it with a new capture object.
     */
    private var imageCapture: ImageCapture? = null
    /**
     * Read at bind time; the switch button flips it between back and front.
     */
    private var cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCamerPreviewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar?.hide()
        // Keeps analyzer work off the main thread; it is shut down in onDestroy.
        cameraExecutor = Executors.newSingleThreadExecutor()
        startCamera()

        binding.ivImgCapture.setOnClickListener { takePhoto() }
        binding.ivChangeCamera.setOnClickListener {
            cameraSelector = if (cameraSelector == CameraSelector.DEFAULT_BACK_CAMERA) {
                CameraSelector.DEFAULT_FRONT_CAMERA
            } else {
                CameraSelector.DEFAULT_BACK_CAMERA
            }
            // Rebinding makes the flip take effect, since the old selector's use cases stay bound
            // until startCamera unbinds them.
            startCamera()
        }
    }

    /** Binds the preview, the photo capture and the luminosity analyzer to this activity. */
    private fun startCamera() {
        val cameraProviderFuture = ProcessCameraProvider.getInstance(this)
        // The provider arrives asynchronously; the listener runs on the main executor, so binding
        // and the Toast happen on the UI thread.
        cameraProviderFuture.addListener({
            try {
                val cameraProvider = cameraProviderFuture.get()
                val preview = Preview.Builder().build()
                preview.setSurfaceProvider(binding.viewFinder.surfaceProvider)
                imageCapture = ImageCapture.Builder().build()
                val imageAnalyzer = ImageAnalysis.Builder().build()
                imageAnalyzer.setAnalyzer(cameraExecutor, LuminosityAnalyzer { luma ->
                    Log.d(TAG, "Average luminosity: $luma")
                })
                // Unbinding first lets the same three use cases be bound again after a camera
                // switch.
                cameraProvider.unbindAll()
                cameraProvider.bindToLifecycle(this, cameraSelector, preview, imageCapture, imageAnalyzer)
            } catch (e: Exception) {
                // Any exception from getting the provider or from binding is logged and shown
                // briefly, and the activity stays open.
                Log.e(TAG, "Camera could not start", e)
                Toast.makeText(this, "Camera not available", Toast.LENGTH_SHORT).show()
            }
        }, ContextCompat.getMainExecutor(this))
    }

    private fun takePhoto() {
        val capture = imageCapture ?: return
        // The millisecond timestamp gives each capture its own file name.
        val photoFile = File(cacheDir, "capture_${System.currentTimeMillis()}.jpg")
        val outputOptions = ImageCapture.OutputFileOptions.Builder(photoFile).build()
        capture.takePicture(outputOptions, ContextCompat.getMainExecutor(this),
            object : ImageCapture.OnImageSavedCallback {
                override fun onImageSaved(output: ImageCapture.OutputFileResults) {
                    GlobalFunction.captureUri = Uri.fromFile(photoFile)
                    finish()
                }

                override fun onError(exception: ImageCaptureException) {
                    // On error the activity stays open, so capture can be tapped again.
                    Log.e(TAG, "Photo capture failed", exception)
                    Toast.makeText(this@CameraPreviewActivity, "Photo capture failed", Toast.LENGTH_SHORT).show()
                }
            })
    }

    override fun onDestroy() {
        super.onDestroy()
        cameraExecutor.shutdown()
    }

    companion object {
        private const val TAG = "CameraPreviewActivity"
    }
}
