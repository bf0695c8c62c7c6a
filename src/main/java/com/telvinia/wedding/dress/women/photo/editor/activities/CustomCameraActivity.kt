/*
 * Runs a CameraX capture screen. onCreate reads the source extra, prepares the save folder and
 * wires the buttons and banner. It then starts the camera at once if the first listed permission
 * is held, or requests the permissions first. startCamera fetches the provider asynchronously and
 * hands it to ActivityTaskRunnable. A refusal finishes the screen.
 */
package com.telvinia.wedding.dress.women.photo.editor.activities

import android.content.pm.PackageManager
import android.os.Bundle
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import app.binding.CameraScreenBinding
import base.BaseActivity
import com.telvinia.wedding.dress.women.photo.editor.ads.Banner
import com.telvinia.wedding.dress.women.photo.editor.R
import listeners.ActivityTaskRunnable
import listeners.CameraControlListener
import utils.NetworkUtils
import java.io.File

/**
 * Takes a photo for the flow named by the "from" extra (camera, suit or coupleSuit); the saved
 * file goes on to that flow's crop screen (PhotoSaveCallback).
 */
class CustomCameraActivity : BaseActivity<CameraScreenBinding>(CameraScreenBinding::inflate) {
    val logTag = "CustomCameraActivity"
    /**
     * Starts null, and nothing in this class assigns it.
     */
    var imageCapture: ImageCapture? = null
    var cameraSelector: CameraSelector = CameraSelector.DEFAULT_BACK_CAMERA
    var source: String = ""
    lateinit var outputDirectory: File

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Kotlin's toString on a null String? gives the text "null", so a missing extra leaves
        // source as "null", never empty.
        source = intent.getStringExtra("from").toString()
        // Set before any listener is attached, so the lateinit field is ready before any button
        // can be pressed.
        outputDirectory = makeOutputDirectory()

        binding.takePictureBtn.setOnClickListener(CameraControlListener(this, 0))
        binding.flashIcon.setOnClickListener(CameraControlListener(this, 1))
        binding.switchBtn.setOnClickListener(ActionClickListener(this, 2))
        binding.closeCameraBtn.setOnClickListener(ActivityClickListener(this, 2))
        Banner.showBannerMax(this, binding.adView, this, binding.loading.loadingRoot)

        // Only the first entry of NetworkUtils.permissions decides here. If it is not granted, the
        // whole array is requested.
        if (ContextCompat.checkSelfPermission(this, NetworkUtils.permissions[0]) == PackageManager.PERMISSION_GRANTED) {
            startCamera()
        } else {
            ActivityCompat.requestPermissions(this, NetworkUtils.permissions, CAMERA_REQUEST_CODE)
        }
    }

    /** Binds the preview and the capture to [cameraSelector] once the provider is ready (ActivityTaskRunnable type 1). */
    fun startCamera() {
        val cameraProviderFuture = ProcessCameraProvider.getInstance(this)
        // The listener runs on the main thread once the future completes, so the runnable can work
        // with views directly.
        cameraProviderFuture.addListener(
            ActivityTaskRunnable(1, cameraProviderFuture, this),
            ContextCompat.getMainExecutor(this)
        )
    }

    /** An app-named folder under the first external media dir, else filesDir. */
    private fun makeOutputDirectory(): File {
        // firstOrNull gives null when there are no external media dirs, which skips folder
        // creation.
        val mediaDir = externalMediaDirs.firstOrNull()?.let {
            File(it, resources.getString(R.string.app_name)).apply { mkdirs() }
        }
        // Falls back to filesDir when there is no external dir or the folder was not created.
        // mkdirs' result is ignored and exists is checked instead.
        return if (mediaDir != null && mediaDir.exists()) mediaDir else filesDir
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == CAMERA_REQUEST_CODE) {
            // An empty grantResults, as when the request is interrupted, counts as refusal and
            // finishes the activity.
            if (grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED) startCamera() else finish()
        }
    }

    companion object {
        /**
         * Matched in onRequestPermissionsResult to tell this request apart from any other.
         */
        const val CAMERA_REQUEST_CODE = 10
    }
}
