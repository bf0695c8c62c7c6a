/*
 * Shows a CameraX preview and builds an image-capture use case, both bound to the fragment's view
 * lifecycle. onCreateView looks up each child view, throws if any is absent, and assembles
 * CameraBinding from them. onViewCreated logs two analytics events and resolves the output folder
 * on IO. It then switches to Main, creates the executor and provider future, and either starts the
 * camera or requests permissions with code 123. onRequestPermissionsResult rechecks the first
 * permission for that code and calls startCamera. The click listeners are attached right after
 * that coroutine is launched, so they are in place before the camera is bound.
 */
package com.telvinia.wedding.dress.women.photo.editor.activities.coupleEditing

import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast
import androidx.camera.core.AspectRatio
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import app.binding.CameraBinding
import app.camera.CameraControlsListener
import com.applovin.impl.a.a.b_2
import com.google.common.util.concurrent.ListenableFuture
import com.telvinia.wedding.dress.women.photo.editor.R
import analytics.AnalyticsProvider
import utils.NetworkUtils
import java.io.File
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.telvinia.wedding.dress.women.photo.editor.activities.SuitEditCoupleActivity
import com.telvinia.wedding.dress.women.photo.editor.activities.SuitEditCoupleNavClickListener

/**
∞ class : CameraFragment
- description :  This class is responsible to show the camera view
*/

class CameraFragment : Fragment() {
    /**
     * Assigned in onCreateView and read in onViewCreated and startCamera's provider listener, so
     * both must run after onCreateView.
     */
    lateinit var binding : CameraBinding
    /**
     * Stays null until startCamera's provider listener builds it, and each startCamera call
     * replaces it.
     */
    var imageCapture: ImageCapture? = null
    /**
     * Assigned inside the IO coroutine of onViewCreated; reading it before that finishes throws
     * UninitializedPropertyAccessException.
     */
    lateinit var outputDirectory: File
    var cameraExecutor: ExecutorService? = null
    /**
     * The provider listener reads this when it binds, so a new value takes effect only on the next
     * startCamera call.
     */
    var cameraSelector: CameraSelector = CameraSelector.DEFAULT_FRONT_CAMERA
    var cameraProviderFuture: ListenableFuture<ProcessCameraProvider>? = null

    /** Use external media if it is available, our app's file directory otherwise */
    private suspend fun getOutputDirectory(): File {
        // Runs on IO because mkdirs touches storage.
        return withContext(Dispatchers.IO) {
            // firstOrNull yields null when no external media folder exists, which sends the result
            // to filesDir.
            val mediaDir = requireContext().externalMediaDirs.firstOrNull()?.let {
                File(it, resources.getString(R.string.app_name)).apply { mkdirs() }
            }
            // The result of mkdirs is ignored, so exists() decides; if creating the folder failed,
            // filesDir is returned instead.
            if (mediaDir != null && mediaDir.exists())
                mediaDir else requireActivity().filesDir
        }
    }

    @SuppressLint("UnsafeOptInUsageError", "RestrictedApi")
    fun startCamera() {
        // Any exception from getInstance or addListener is swallowed, and a null activity means
        // nothing happens.
        runCatching {
            activity?.apply {
                val processCameraProvider = ProcessCameraProvider.getInstance(this)
                 /* Initialize Camera Provider */
                processCameraProvider.addListener({
                    // Used to bind the lifecycle of cameras to the lifecycle owner
                    val cameraProvider: ProcessCameraProvider = processCameraProvider.get()

                    val imageCaptureBuilder = ImageCapture.Builder()
                        .setTargetAspectRatio(AspectRatio.RATIO_16_9)
                        .setFlashMode(ImageCapture.FLASH_MODE_AUTO)
                        .setCaptureMode(ImageCapture.CAPTURE_MODE_ZERO_SHUTTER_LAG)

                    // Rotation is read from the preview's display when the camera is bound, so
                    // captures follow the orientation at that moment.
                    imageCaptureBuilder.setTargetRotation(binding.viewFinder.display.rotation)

                    imageCapture = imageCaptureBuilder.build()

                    val preview = Preview.Builder()
                        .setTargetAspectRatio(AspectRatio.RATIO_16_9)

                        .build()

                    preview.setSurfaceProvider(binding.viewFinder.surfaceProvider)
                    // Unbind use cases before rebinding
                    cameraProvider.unbindAll()

                    // A failed bind is swallowed, leaving the viewfinder empty with no message.
                    runCatching {
                        cameraProvider.bindToLifecycle(
                            viewLifecycleOwner, cameraSelector, preview, imageCapture
                        )
                    }

                }, ContextCompat.getMainExecutor(this))
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflates with the fragment's own layoutInflater rather than the inflater parameter.
        val v = layoutInflater.inflate(R.layout.fragment_camera, container, false)
        // a missing view fails the same way generated view bindings do
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: ".plus(v.resources.getResourceName(id)))
        val closeCamera = ViewBindings.findChildViewById<ImageView>(v, R.id.closeCameraBtn)
            ?: missingView(R.id.closeCameraBtn)
        val flashIcon = ViewBindings.findChildViewById<ImageView>(v, R.id.flash_icon)
            ?: missingView(R.id.flash_icon)
        // only checked for presence; the binding does not keep it
        ViewBindings.findChildViewById<LinearLayout>(v, R.id.linearLayout6)
            ?: missingView(R.id.linearLayout6)
        val switchBtn = ViewBindings.findChildViewById<ImageView>(v, R.id.switchBtn)
            ?: missingView(R.id.switchBtn)
        val takePicture = ViewBindings.findChildViewById<ImageView>(v, R.id.takePictureBtn)
            ?: missingView(R.id.takePictureBtn)
        val viewFinder = ViewBindings.findChildViewById<PreviewView>(v, R.id.viewFinder)
            ?: missingView(R.id.viewFinder)
        // The root cast throws ClassCastException unless fragment_camera's root is a FrameLayout.
        binding = CameraBinding(
            v as FrameLayout,
            closeCamera, flashIcon,
            switchBtn, takePicture, viewFinder
        )
        return v
    }

    override fun onDestroy() {
        super.onDestroy()
        // The ?. call skips shutdown when the fragment is destroyed before onViewCreated's
        // coroutine reaches Main and creates the executor.
        cameraExecutor?.shutdown()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            // Matches the request code used in onViewCreated; only the first entry of
            // NetworkUtils.permissions is checked, and grantResults is not read.
            123 -> {
                if (ContextCompat.checkSelfPermission(
                        requireContext(), NetworkUtils.permissions[0],
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    startCamera()
                } else {
                    Toast.makeText(requireContext(), "permission not granted", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs in the view lifecycle scope, so the work is cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            AnalyticsProvider.get().logEvent("CameraCouple", Bundle())
            AnalyticsProvider.get().logEvent("C_G_E", Bundle())
            outputDirectory = getOutputDirectory()
            withContext(Dispatchers.Main) {

                // A new single-thread executor is created each time the view is created.
                cameraExecutor = Executors.newSingleThreadExecutor()
                cameraProviderFuture = ProcessCameraProvider.getInstance(requireContext())
                if (ContextCompat.checkSelfPermission(
                        requireContext(),
                        NetworkUtils.permissions[0]
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    startCamera()
                } else
                    requestPermissions(
                        NetworkUtils.permissions,
                        123
                    )
            }
        }

        // Attached right away, before the coroutine above has started the camera, so imageCapture
        // may still be null when this button is first clicked.
        binding.takePictureBtn.setOnClickListener(CameraControlsListener(this,INITIAL_FLAG))
        binding.switchBtn.setOnClickListener(b_2(this,6))
        binding.closeCameraBtn.setOnClickListener(SuitEditCoupleNavClickListener(requireActivity() as SuitEditCoupleActivity, 1))
        binding.flashIcon.setOnClickListener(CameraControlsListener(this,1))
    }

    companion object {
        /**
         * Passed as the second argument to CameraControlsListener for the take-picture button; the
         * flash button uses 1.
         */
        const val INITIAL_FLAG = 0
    }

}
