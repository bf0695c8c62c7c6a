/*
 * Shows an image in a crop view, lets the user mirror it, and stores the cropped result in
 * AppConfig.selectedBitmap before moving on. onCreateView builds the binding by hand after
 * checking that each required child view exists. onViewCreated then loads the source image and
 * wires the crop and flip buttons. The flip button's scaleX is the shared mirror flag, which
 * cropImage reads. Cropping runs on an IO coroutine, then returns to the main thread to show the
 * upgrade dialog, whose callback navigates to bgRemoveFragment.
 */
package com.telvinia.wedding.dress.women.photo.editor.activities.coupleEditing

import android.graphics.Bitmap
import android.graphics.Matrix
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.viewbinding.ViewBindings
import app.binding.CropBinding
import app.camera.CropCoupleArgs
import crop.CropErrorRunnable
import config.AppConfig
import com.canhub.cropper.CropImageView
import com.telvinia.wedding.dress.women.photo.editor.R
import com.telvinia.wedding.dress.women.photo.editor.ads.showUpgradeDialog
import com.telvinia.wedding.dress.women.photo.editor.activities.SuitEditCoupleActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import analytics.AnalyticsProvider
import java.io.File

class CropCoupleFragment : Fragment() {
    /**
     * Set only in onCreateView, and only once every required view is found, so it must not be read
     * before that call.
     */
    internal lateinit var binding: CropBinding
    private val navArgs: CropCoupleArgs by navArgs()

    internal fun cropImage() {
        CoroutineScope(Dispatchers.IO).launch {
            // Any exception thrown by getCroppedImage is caught here and sends control to the
            // error branch instead of crashing the coroutine.
            val resultImage = runCatching {
                binding.cropView.getCroppedImage()
            }
            if (resultImage.isSuccess) {
                val croppedBitmap: Bitmap? = resultImage.getOrNull()
                val matrix = Matrix()

                // A flag of -1 gives a horizontal mirror, and any other value gives the identity
                // scale.
                if (binding.flipBtn.scaleX == -1f) {
                    matrix.preScale(-1f, 1f)
                } else matrix.preScale(1f, 1f)

                // Rebuilding through the matrix keeps the size, so a 300x200 crop stays 300x200,
                // mirrored or not; a null crop leaves AppConfig.selectedBitmap null.
                AppConfig.selectedBitmap = croppedBitmap?.let {
                    Bitmap.createBitmap(
                        it,
                        0,
                        0,
                        it.width,
                        it.height,
                        matrix,
                        true
                    )
                }
                withContext(Dispatchers.Main) {
                    // If the fragment is no longer attached, activity is null, so no dialog is
                    // shown and no navigation happens.
                    activity?.let { activity ->
                        showUpgradeDialog(activity, activity) {
                            findNavController().navigate(R.id.bgRemoveFragment)
                        }
                    }

                }
            } else{
                // The error runnable is posted to the UI thread only while an activity is
                // attached.
                activity?.runOnUiThread(CropErrorRunnable(this@CropCoupleFragment))
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val view = layoutInflater.inflate(R.layout.fragment_crop_couple, container, false)
        // Tracks the id of the view being checked, for the error message
        var missingId = R.id.backBtn
        // Each successful lookup moves missingId on to the next view to check. For example, if
        // cropContainer is absent, missingId is still R.id.cropContainer when the checks fall
        // through, and the exception names that view.
        if (ViewBindings.findChildViewById<ImageView>(view, R.id.backBtn) != null) {
            missingId = R.id.cropBtn
            val cropBtn = ViewBindings.findChildViewById<TextView>(view, R.id.cropBtn)
            if (cropBtn != null) {
                missingId = R.id.cropContainer
                val cropView = ViewBindings.findChildViewById<CropImageView>(view, R.id.cropContainer)
                if (cropView != null) {
                    missingId = R.id.flipBtn
                    val flipBtn = ViewBindings.findChildViewById<ImageView>(view, R.id.flipBtn)
                    if (flipBtn != null) {
                        missingId = R.id.textView9
                        // textView9 is only checked for presence and is not kept in the binding.
                        if (ViewBindings.findChildViewById<TextView>(view, R.id.textView9) != null) {
                            // The cast assumes the layout's root is a ConstraintLayout.
                            val root = view as ConstraintLayout
                            binding = CropBinding(root, cropBtn, cropView, flipBtn)
                            return root
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the crop view's children when the fragment's view is torn down.
        binding.cropView.removeAllViews()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Any analytics failure is swallowed, so the screen loads either way.
        runCatching {
            val analytics = AnalyticsProvider.get()
            val bundle = Bundle()
            bundle.putString("screen_name", "")
            analytics.logEvent("CropCoupleActivity", bundle)
        }
        // Before background removal, the image comes from the shared AppConfig.selectedBitmap.
        // After it, the image is loaded asynchronously from the file path in the navigation
        // arguments, and a null path leaves the view empty.
        if (!SuitEditCoupleActivity.isBgRemoved) {
            binding.cropView.setImageBitmap(AppConfig.selectedBitmap)
        } else {
            navArgs.savedUri?.let { path ->
                val uri = Uri.fromFile(File(path))
                binding.cropView.setImageUriAsync(uri)
            }
        }
        binding.cropBtn.setOnClickListener {
            cropImage()
        }
        binding.flipBtn.setOnClickListener {
            // The flip button's scaleX marks whether the crop is mirrored
            val scale = if (binding.flipBtn.scaleX == -1f) 1f else -1f
            binding.flipBtn.scaleX = scale
            binding.cropView.scaleX = scale
        }
    }

    companion object {
        const val defaultCropState = 0
    }
}
